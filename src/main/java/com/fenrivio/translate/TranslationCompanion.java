/*
 * Empty final class; it declares no fields, methods or state.
 */
package com.fenrivio.translate;

public final class TranslationCompanion {
}
