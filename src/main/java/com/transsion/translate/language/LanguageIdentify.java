/*
 * An empty class that @Keep protects from removal or renaming during shrinking.
 */
package com.transsion.translate.language;

import androidx.annotation.Keep;

@Keep
public final class LanguageIdentify {
}
