// Stand-in for ML Kit's LanguageIdentifierImpl.Factory (its constructor takes language-id's
// internal types): the detector and the executor settings that identifiers are made from.
package app.util;

import app.sdk.ComponentConfig;

public final class LanguageIdentifierFactory {
    public final LanguageDetector detector;
    public final ComponentConfig config;

    public LanguageIdentifierFactory(LanguageDetector detector, ComponentConfig config) {
        this.detector = detector;
        this.config = config;
    }
}
