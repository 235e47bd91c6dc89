// Stand-in for the component registrar of ML Kit's bundled language-id library (not served): it
// offers language-id-common (served) the identifier that runs ThickLanguageIdentifier, so that
// LanguageIdentification.getClient() works. The manifest lists it under MlKitComponentDiscoveryService.
package com.google.mlkit.nl.languageid.bundled.internal;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.mlkit.nl.languageid.IdentifiedLanguage;
import com.google.mlkit.nl.languageid.LanguageIdentificationOptions;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierCreatorDelegate;
import com.google.mlkit.nl.languageid.internal.LanguageIdentifierDelegate;

import java.util.Collections;
import java.util.List;

/**
 * Registers one language-identifier creator with priority 100, whose delegates pass identification
 * and init to a new ThickLanguageIdentifier; release() does nothing, so the static detector that
 * identifier loads stays in memory.
 */
public final class BundledLanguageIdRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.intoSet(new Creator(), LanguageIdentifierCreatorDelegate.class));
    }

    private static final class Creator implements LanguageIdentifierCreatorDelegate {
        @Override
        public int getPriority() {
            return 100;
        }

        @Override
        public LanguageIdentifierDelegate create(Context context, LanguageIdentificationOptions options) {
            ThickLanguageIdentifier model = new ThickLanguageIdentifier(context);
            return new LanguageIdentifierDelegate() {
                @Override
                public List<IdentifiedLanguage> identifyPossibleLanguages(String text, float threshold) {
                    return model.a(text, threshold);
                }

                @Override
                public void init() {
                    model.b();
                }

                @Override
                public void release() {
                }
            };
        }
    }
}
