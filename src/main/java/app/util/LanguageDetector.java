/*
 * Identifies the language of a text with a bundled ML Kit identifier that is created lazily on
 * first use. The identifier is made in closeResources, which must run on the thread that owns the
 * inherited lock. identify triggers that setup when needed, picks the first result that is not
 * "unknown", and returns "und" when nothing usable is found.
 */
package app.util;

import android.content.Context;

import com.google.mlkit.common.MlKitException;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.bundled.internal.ThickLanguageIdentifier;

import com.google.android.gms.common.internal.Preconditions;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;

import java.util.Iterator;

import app.sdk.AbstractClosable;

public final class LanguageDetector extends AbstractClosable {

    public final Context context;
    public final LanguageIdentificationOptions options;
    /**
     * This is set to true in the constructor and never changes afterward.
     */
    public final boolean initialized;
    public ThickLanguageIdentifier identifier;

    public LanguageDetector(Context context, LanguageIdentificationOptions options) {
        this.context = context;
        this.options = options;
        options.getClass();
        this.initialized = true;
    }

    /**
     * Despite its name, this method builds and starts the identifier if none exists, and does
     * nothing once one is present. It fails its state check when called from a thread other than
     * the lock's owner.
     */
    @Override
    public final void closeResources() throws MlKitException {
        this.lock.getClass();
        Preconditions.checkState(Thread.currentThread().equals(this.lock.ownerThread.get()));
        if (identifier == null) {
            options.getClass();
            identifier = new ThickLanguageIdentifier(context);
            identifier.b();
        }
    }

    public final String identify(String text, float threshold) throws MlKitException {
        if (identifier == null) {
            closeResources();
        }
        // Empty text returns "und" only after the identifier has been set up, so the first call
        // still pays the setup cost.
        if (text.isEmpty()) {
            return "und";
        }
        ThickLanguageIdentifier identifier = this.identifier;
        Preconditions.checkNotNull(identifier);
        Iterator iterator = identifier.a(text, threshold).iterator();
        String languageTag;
        // The loop skips "unknown" tags and stops at the first real one. Results ["unknown", "fr"]
        // give "fr", and results that are only "unknown" leave the tag empty, which becomes "und".
        while (true) {
            if (iterator.hasNext()) {
                IdentifiedLanguage language = (IdentifiedLanguage) iterator.next();
                if ("unknown".equals(language.getLanguageTag())) {
                    continue;
                }

                languageTag = language.getLanguageTag();
                break;
            }

            languageTag = "";
            break;
        }

        if (languageTag.isEmpty()) {
            return "und";
        } else {
            // The tag "iw" is returned as "he", so results ["unknown", "iw"] give "he".
            return "iw".equals(languageTag) ? "he" : languageTag;
        }
    }
}
