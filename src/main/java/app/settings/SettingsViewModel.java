package app.settings;

import androidx.lifecycle.f1_2;

/**
 * Adds no state or behaviour beyond f1_2.
 */
public final class SettingsViewModel extends f1_2 {
}
