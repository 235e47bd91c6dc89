// Stand-in for ML Kit's bundled language-identification model (com.google.mlkit:language-id is not
// served and no model ships): hands the work to the served offline detector
// com.optimaize.languagedetector, whose jar holds n-gram profiles of 70 languages.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.optimaize.langdetect.DetectedLanguage;
import com.optimaize.langdetect.LanguageDetector;
import com.optimaize.langdetect.LanguageDetectorBuilder;
import com.optimaize.langdetect.ngram.NgramExtractors;
import com.optimaize.langdetect.profiles.LanguageProfileReader;
import com.optimaize.langdetect.text.CommonTextObjectFactories;
import com.optimaize.langdetect.text.TextObjectFactory;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.List;

public final class ThickLanguageIdentifier {
    /** The detector with every built-in profile; loaded once, on first use, and shared. */
    private static LanguageDetector detector;
    private static final TextObjectFactory TEXTS = CommonTextObjectFactories.forDetectingShortCleanText();

    public ThickLanguageIdentifier(Context context) {
    }

    /** Loads the model. */
    public void b() {
        detector();
    }

    /** The languages of the text with at least the threshold's confidence, likeliest first. */
    public List<IdentifiedLanguage> a(String text, float threshold) {
        List<IdentifiedLanguage> languages = new ArrayList<>();
        for (DetectedLanguage language : detector().getProbabilities(TEXTS.forText(text))) {
            if (language.getProbability() >= threshold) {
                languages.add(new IdentifiedLanguage(language.getLocale().getLanguage(), (float) language.getProbability()));
            }
        }
        return languages;
    }

    private static synchronized LanguageDetector detector() {
        if (detector == null) {
            try {
                detector = LanguageDetectorBuilder.create(NgramExtractors.standard())
                        .withProfiles(new LanguageProfileReader().readAllBuiltIn()).build();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return detector;
    }
}
