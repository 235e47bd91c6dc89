/*
 * Wraps one Firebase Provider in a final field for later lookup.
 */
package app.sdk;

import com.google.firebase.inject.Provider;

public final class ComponentConfig {
    public final Provider config;
    public ComponentConfig(Provider config) {
        this.config = config;
    }
}
