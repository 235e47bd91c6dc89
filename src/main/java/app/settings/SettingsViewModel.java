package app.settings;

import androidx.lifecycle.ViewModel;

/**
 * Adds no state or behaviour beyond ViewModel.
 */
public final class SettingsViewModel extends ViewModel {
}
