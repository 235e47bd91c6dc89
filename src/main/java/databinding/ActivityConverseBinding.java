/*
 * Inflates the conversation screen's layout without a parent and resolves each view by id once in
 * the constructor, so callers read fields instead of searching the tree again. getRoot returns the
 * inflated root, which the caller must attach itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.collo.translateapp.R;

/**
 * The views of layout activity_converse, looked up once.
 */
public final class ActivityConverseBinding {
    public final ConstraintLayout rootLayout;
    /**
     * Fields typed as plain View need a cast for anything beyond View's methods; only the two
     * language labels and speechText are typed TextView.
     */
    public final View ivBack;
    public final View ivSettings;
    public final View titleSettingsIconClick;
    public final View anchorView;
    public final View languageGroup;
    public final TextView tvFirstLanguage;
    public final TextView tvSecondLanguage;
    public final TextView speechText;
    public final View rotateBtn;
    public final View playBtn;
    public final View recordingIndicator;
    public final View micBackground;
    public final View micButton;
    public final View clGuideGesture;

    /**
     * Each lookup searches the tree below root; an id absent from the layout leaves its field null
     * instead of failing, so a renamed id shows up later as a NullPointerException where the field
     * is used.
     */
    private ActivityConverseBinding(ConstraintLayout root) {
        rootLayout = root;
        ivBack = root.findViewById(R.id.iv_back);
        ivSettings = root.findViewById(R.id.iv_settings);
        titleSettingsIconClick = root.findViewById(R.id.title_settings_icon_click);
        anchorView = root.findViewById(R.id.anchor_view);
        languageGroup = root.findViewById(R.id.language_group);
        tvFirstLanguage = root.findViewById(R.id.tv_first_language);
        tvSecondLanguage = root.findViewById(R.id.tv_second_language);
        speechText = root.findViewById(R.id.speech_text);
        rotateBtn = root.findViewById(R.id.rotate_btn);
        playBtn = root.findViewById(R.id.play_btn);
        recordingIndicator = root.findViewById(R.id.recording_indicator);
        micBackground = root.findViewById(R.id.mic_background);
        micButton = root.findViewById(R.id.mic_button);
        clGuideGesture = root.findViewById(R.id.cl_guide_gesture);
    }

    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * With a null parent the root's layout_* attributes are not turned into LayoutParams until the
     * view is attached; the cast throws ClassCastException if the layout's root is not a
     * ConstraintLayout.
     */
    public static ActivityConverseBinding inflate(LayoutInflater inflater) {
        return new ActivityConverseBinding((ConstraintLayout) inflater.inflate(R.layout.activity_converse, null, false));
    }
}
