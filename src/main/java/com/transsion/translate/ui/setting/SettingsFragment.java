/*
 * Inflates the settings layout through the Fragment constructor; once the view exists, it gets a
 * SettingsViewModel and binds the back, privacy, upgrade and share rows to SettingsClickListener
 * instances that differ only by their number.
 */
package com.transsion.translate.ui.setting;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.settings.SettingsClickListener;
import app.settings.SettingsViewModel;

import com.collo.translateapp.R;

/**
 * The settings screen's content: back, privacy, upgrade (or the update check) and share, each
 * handled by a SettingsClickListener of its kind.
 */
public final class SettingsFragment extends Fragment {

    public SettingsViewModel viewModel;

    public SettingsFragment() {
        super(R.layout.fragment_settings);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Public and scoped to this fragment, so it outlives view recreation, and it is assigned
        // before any row listener is bound.
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        view.findViewById(R.id.iv_back).setOnClickListener(new SettingsClickListener(this, 0));
        view.findViewById(R.id.tv_privacy).setOnClickListener(new SettingsClickListener(this, 1));
        view.findViewById(R.id.tv_upgrade).setOnClickListener(new SettingsClickListener(this, 2));
        view.findViewById(R.id.tv_share).setOnClickListener(new SettingsClickListener(this, 3));
    }
}
