// Stand-in for ML Kit's bundled language-identification model (com.google.mlkit:language-id is not
// served and no model ships): it loads nothing and identifies no language.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;

import java.util.Collections;
import java.util.List;

public final class ThickLanguageIdentifier {
    public ThickLanguageIdentifier(Context context) {
    }

    public void b() {
    }

    public List<IdentifiedLanguage> a(String text, float threshold) {
        return Collections.emptyList();
    }
}
