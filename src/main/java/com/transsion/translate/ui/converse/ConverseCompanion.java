/*
 * An empty final class with no members or behaviour.
 */
package com.transsion.translate.ui.converse;

public final class ConverseCompanion {
}
