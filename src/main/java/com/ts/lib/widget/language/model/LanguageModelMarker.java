/*
 * Empty final class declaring no members of its own.
 */
package com.ts.lib.widget.language.model;

public final class LanguageModelMarker {
}
