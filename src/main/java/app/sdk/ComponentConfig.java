package app.sdk;

import app.settings.ComponentSettings;

/**
 * The settings reference is fixed at construction.
 */
public final class ComponentConfig {
    public final ComponentSettings config;
    public ComponentConfig(ComponentSettings config) {
        this.config = config;
    }
}
