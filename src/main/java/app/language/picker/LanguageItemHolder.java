/*
 * View holder for one language row that turns a chosen language into effects across the app. A
 * click listener passes selectedLanguage to applySelectedLanguage. That method reaches the
 * fragment through the adapter's fragmentRef and reads the fragment's selection and navigation
 * view models. Then, depending on the view model's sceneType, it stores the language, broadcasts
 * its tag locally, updates the navigation LiveData and records it as recently used.
 * selectedLanguage must be set before a click, since the listeners ignore clicks while it is null.
 */
package app.language.picker;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ts.lib.widget.language.LanguageFragment;
import com.ts.lib.widget.language.LanguageViewModel$UseSceneType;
import com.ts.lib.widget.language.NavViewModel;
import com.ts.lib.widget.language.model.LanguageModel;

import kotlin.Pair;

import languagebinding.ItemLanguageContentBinding;

public final class LanguageItemHolder extends RecyclerView.ViewHolder {
    public final LanguageAdapter owner;
    public final ItemLanguageContentBinding binding;
    public final Context context;
    public final LanguageClickListener primaryClick;
    public final LanguageClickListener secondaryClick;
    /**
     * Language bound to this row; it is set from outside and read by both click listeners at click
     * time.
     */
    public LanguageModel.Language selectedLanguage;

    /**
     * LocalBroadcastManager delivers only to receivers registered in this app process. The tag
     * travels in the EXTRA_LANGUAGE_TAG extra.
     */
    public final void sendLocalBroadcast(String action, String languageTag) {
        Context context = this.context;
        Intent intent = (new Intent(action)).putExtra("EXTRA_LANGUAGE_TAG", languageTag);
        LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
        manager.sendBroadcast(intent);
    }

    public final void applySelectedLanguage(LanguageModel.Language language) {
        // The method returns without any effect if the fragment is gone.
        LanguageFragment fragment = (LanguageFragment)this.owner.fragmentRef.get();
        if (fragment != null) {
            LanguageSelectViewModel viewModel = fragment.viewModel;
            // Each lookup reads fragmentRef again. If any of the three returns null, nothing is
            // stored, broadcast or saved.
            LanguageFragment navFragment = (LanguageFragment)this.owner.fragmentRef.get();
            if (navFragment != null) {
                NavViewModel navViewModel = navFragment.navViewModel;

                LanguageFragment recentFragment = (LanguageFragment)this.owner.fragmentRef.get();
                if (recentFragment != null) {
                    LanguageSelectViewModel recentViewModel = recentFragment.viewModel;
                    String action;
                    String languageTag;
                    // Source scenes write the language into the view model's targetLanguage, and
                    // target scenes write it into sourceLanguage. The broadcast action, the
                    // navigation LiveData and the recent record all follow the scene's own side.
                    switch(viewModel.sceneType) {
                        case SCENE_TYPE_SOURCE:
                        case SCENE_TYPE_DOWNLOAD_SOURCE:
                            viewModel.setTargetLanguage(language);
                            languageTag = language.getLanguageTag();
                            this.sendLocalBroadcast("BROAD_ACTION_SCENE_TYPE_SOURCE", languageTag);
                            navViewModel.getSourceLanguage().setValue(languageTag);
                            // Both plain and download source scenes are recorded as
                            // SCENE_TYPE_SOURCE, so they share one recent-language entry.
                            recentViewModel.saveRecentLanguages(new Pair[]{new Pair(languageTag, LanguageViewModel$UseSceneType.SCENE_TYPE_SOURCE)});
                            return;
                        case SCENE_TYPE_TARGET:
                        case SCENE_TYPE_DOWNLOAD_TARGET:
                            viewModel.setSourceLanguage(language);
                            languageTag = language.getLanguageTag();
                            this.sendLocalBroadcast("BROAD_ACTION_SCENE_TYPE_TARGET", languageTag);
                            navViewModel.getTargetLanguage().setValue(language.getLanguageTag());
                            // As with the source case, download target picks are saved under
                            // SCENE_TYPE_TARGET.
                            recentViewModel.saveRecentLanguages(new Pair[]{new Pair(languageTag, LanguageViewModel$UseSceneType.SCENE_TYPE_TARGET)});
                            return;
                        // Conversation and human scenes only choose a broadcast action and then
                        // break to the shared send below. They change no view model, navigation or
                        // recent state.
                        case SCENE_TYPE_CONVERSE_SOURCE:
                            action = "BROAD_ACTION_SCENE_CONVERSE_TYPE_SOURCE";
                            break;
                        case SCENE_TYPE_CONVERSE_TARGET:
                            action = "BROAD_ACTION_SCENE_CONVERSE_TYPE_TARGET";
                            break;
                        case SCENE_TYPE_HUMAN_SOURCE:
                            action = "BROAD_ACTION_SCENE_HUMAN_TYPE_SOURCE";
                            break;
                        case SCENE_TYPE_HUMAN_TARGET:
                            action = "BROAD_ACTION_SCENE_HUMAN_TYPE_TARGET";
                            break;
                        // Dictionary scenes update the view model with the same crossover as above
                        // and broadcast. They do not touch navigation or recent records.
                        case SCENE_TYPE_DICT_SOURCE:
                            viewModel.setTargetLanguage(language);
                            languageTag = language.getLanguageTag();
                            this.sendLocalBroadcast("BROAD_ACTION_SCENE_TYPE_DICT_SOURCE", languageTag);
                            return;
                        case SCENE_TYPE_DICT_TARGET:
                            viewModel.setSourceLanguage(language);
                            languageTag = language.getLanguageTag();
                            this.sendLocalBroadcast("BROAD_ACTION_SCENE_TYPE_DICT_TARGET", languageTag);
                            return;
                        // Any other scene type is ignored.
                        default:
                            return;
                    }
                    // Reached only by the four conversation and human cases.
                    this.sendLocalBroadcast(action, language.getLanguageTag());
                }
            }
        }

    }

    public LanguageItemHolder(LanguageAdapter owner, ItemLanguageContentBinding binding) {
        super(binding.root);
        this.owner = owner;
        this.binding = binding;
        View root = binding.root;
        Context rootContext = root.getContext();
        this.context = rootContext;
        // Both listeners share this holder, so each acts on whatever selectedLanguage holds when
        // it is clicked.
        this.primaryClick = new LanguageClickListener(this, owner, 0);
        this.secondaryClick = new LanguageClickListener(this, owner, 1);
    }
}
