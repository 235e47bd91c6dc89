/*
 * Handles clicks on the conversation screen, with one instance per control; the type given at
 * construction picks the action. Every action reads or changes state on the shared
 * ConverseActivity: its view binding, its clickGuard timestamp and its saved speechText rotation.
 * The language swap and speak actions pass through a 500 ms fast-click filter. Speaking and saving
 * that the guide was shown run as coroutines in the activity's lifecycle scope, so they are
 * cancelled when the activity is destroyed.
 */
package com.transsion.translate.ui.converse;

import android.content.Intent;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.Animation;
import android.widget.TextView;

import com.collo.translateapp.R;
import com.google.android.gms.internal.ads.ClickGuard;
import com.transsion.translate.ui.setting.SettingsActivity;
import com.ts.lib.widget.language.LanguageViewModel$UseSceneType;

import app.text.StringUtils;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.LifecycleOwnerKt;

import androidx.transition.TransitionManager;

import androidx.constraintlayout.widget.ConstraintSet;

/**
 * 对话页各控件的点击事件，按type分发
 */
public final class ConverseClickHandler implements View.OnClickListener {
    public final ConverseActivity activity;
    /**
     * Selects the action in onClick: 0 to 6 map to fixed actions, and any other value, negative
     * ones included, closes the gesture guide.
     */
    public final int type;

    @Override
    public void onClick(View v) {
        switch (this.type) {
            case 0:
                Back(v);
                break;
            case 1:
                Language1(v);
                break;
            case 2:
                Language2(v);
                break;
            case 3:
                ChangeLanguage(v);
                break;
            case 4:
                SpeakTranslation(v);
                break;
            case 5:
                VideoFullscreen(v);
                break;
            case 6:
                Settings(v);
                break;
            default:
                CloseGuide(v);
        }
    }

    // 距上次点击不超过500ms视为快速点击，否则记录本次点击时间
    private boolean isFastClick() {
        // The timestamp lives on the activity, so every handler shares it. Tapping swap right
        // after speak is also filtered. Only accepted clicks update the timestamp: if one is
        // accepted at 1000, a tap at 1400 is rejected and a tap at 1600 is accepted.
        ClickGuard clickGuard = activity.clickGuard;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        if (elapsedRealtime - clickGuard.lastClickTime <= 500L) {
            return true;
        }
        clickGuard.lastClickTime = elapsedRealtime;
        return false;
    }

    private void Back(View view) {
        activity.finish();
    }

    private void Language1(View view) {
        activity.selectLanguage(LanguageViewModel$UseSceneType.SCENE_TYPE_CONVERSE_SOURCE);
    }

    private void Language2(View view) {
        activity.selectLanguage(LanguageViewModel$UseSceneType.SCENE_TYPE_CONVERSE_TARGET);
    }

    private void ChangeLanguage(View view) {
        if (isFastClick()) {
            return;
        }
        Animation animation = activity.binding.speechText.getAnimation();
        // A swap is ignored while a view Animation on speechText is still running.
        if (animation != null && !animation.hasEnded()) {
            return;
        }
        ViewPropertyAnimator animator = activity.binding.speechText.animate();
        View speechText = activity.binding.speechText;
        // Centring the pivot makes rotationBy(180) flip the text in place over 400 ms. Rotations
        // add up, so the view turns to 180, then 360, and so on.
        speechText.setPivotX(speechText.getWidth() / 2.0f);
        speechText.setPivotY(speechText.getHeight() / 2.0f);
        speechText.getRotationX();
        animator.setDuration(400)
                .rotationBy(180).start();
    }

    private void SpeakTranslation(View view) {
        if (isFastClick()) {
            return;
        }

        TextView speechText = this.activity.binding.speechText;
        // Nothing is spoken when the text is blank or still shows the recognition hint
        // placeholder.
        if (StringUtils.isBlank(speechText.getText().toString()) || TextUtils.equals(speechText.getText().toString(), activity.getString(R.string.recognition_hint))) {
            return;
        }

        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SpeakTranslationCoroutineKt.speakTranslation(this.activity, speechText, continuation));
    }

    private void VideoFullscreen(View view) {
        // 500ms内连续两次点击切换全屏
        long now = SystemClock.elapsedRealtime();
        Long lastClickTime = (Long) view.getTag(R.id.view_click_time_id);
        // The last tap time is stored as a tag on the tapped view itself. After a double tap it is
        // reset to 0, so a third quick tap starts a new pair instead of toggling again: taps at
        // 1000 and 1300 toggle, and a tap at 1450 is only recorded.
        boolean isDoubleTap = lastClickTime != null && now - lastClickTime < 500L;
        view.setTag(R.id.view_click_time_id, isDoubleTap ? 0L : now);
        if (isDoubleTap) {
            if (view.getTag(R.id.view_fullscreen) != null &&
                    (boolean) view.getTag(R.id.view_fullscreen)) {

                // Leaving fullscreen pins speechText to both parent edges again, with wrap-content
                // height.
                ConstraintSet constraintSet = new ConstraintSet();

                constraintSet.clone(this.activity.binding.rootLayout);
                constraintSet.connect(this.activity.binding.speechText.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
                constraintSet.connect(this.activity.binding.speechText.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM);

                float screenHeight = this.activity.getResources().getDisplayMetrics().heightPixels;
                // The height is capped at 30% of the screen height; on a 2400 px screen that is
                // 720 px.
                int height = (int) (screenHeight * 0.3f);

                constraintSet.getConstraint(R.id.speech_text).layout.heightMax = height;
                constraintSet.getConstraint(R.id.speech_text).layout.heightDefault = ConstraintSet.MATCH_CONSTRAINT_WRAP;
                constraintSet.getConstraint(R.id.speech_text).layout.verticalBias = 0.3f;

                // The transition must begin before applyTo so that the constraint change animates
                // instead of jumping.
                TransitionManager.beginDelayedTransition(this.activity.binding.rootLayout, null);
                constraintSet.applyTo(this.activity.binding.rootLayout);

                this.activity.binding.speechText.setTag(R.id.view_fullscreen, false);
                this.activity.binding.speechText.setElevation(0);
                // Restores the rotation saved on entering fullscreen, so a flipped text stays
                // flipped.
                this.activity.binding.speechText.setRotation(this.activity.speechTextRotation);
                this.activity.binding.speechText.setText(this.activity.binding.speechText.getText());
            } else {
                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(this.activity.binding.rootLayout);
                // Entering fullscreen anchors the top below anchorView and lets the height stretch
                // to fill the space below it.
                constraintSet.connect(this.activity.binding.speechText.getId(), ConstraintSet.TOP, this.activity.binding.anchorView.getId(), ConstraintSet.BOTTOM);

                constraintSet.getConstraint(R.id.speech_text).layout.mHeight = ConstraintSet.MATCH_CONSTRAINT;
                constraintSet.getConstraint(R.id.speech_text).layout.heightMax = ConstraintSet.UNSET;
                constraintSet.getConstraint(R.id.speech_text).layout.heightDefault = ConstraintSet.MATCH_CONSTRAINT_SPREAD;

                TransitionManager.beginDelayedTransition(this.activity.binding.rootLayout, null);
                constraintSet.applyTo(this.activity.binding.rootLayout);

                // The current rotation is saved before being reset to 0, so the fullscreen text is
                // upright and can be restored on exit.
                this.activity.speechTextRotation = this.activity.binding.speechText.getRotation();
                this.activity.binding.speechText.setRotation(0);

                this.activity.binding.speechText.setText(this.activity.binding.speechText.getText());
                this.activity.binding.speechText.setTag(R.id.view_fullscreen, true);
                // The small elevation draws speechText above its siblings while it fills the
                // screen.
                this.activity.binding.speechText.setElevation(0.1f);
            }
        }
    }

    private void Settings(View view) {
        Intent intent = new Intent(this.activity, SettingsActivity.class);
        // The activity is not finished, so Back from settings returns here.
        this.activity.startActivity(intent);
    }

    private void CloseGuide(View view) {
        //关闭Gesture引导栏
        this.activity.binding.clGuideGesture.setVisibility(View.GONE);

        // The guide is hidden at once, while its shown flag is saved in the background.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> SaveGuideShownCoroutineKt.saveGuideShown(activity, continuation));
    }

    public ConverseClickHandler(ConverseActivity activity, int type) {
        super();
        this.activity = activity;
        this.type = type;
    }
}
