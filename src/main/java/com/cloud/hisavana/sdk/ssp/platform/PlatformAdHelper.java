/*
 * Drives one ad from download to display and close. loadAdResource fetches the image and reports
 * to the SspPlatformAd's listener; showAd hands the helper to AdActivity through the static field
 * and registers a close action under the helper's hash code; AdActivity builds its view in code,
 * reports show, click and close, and cuts the link on destroy. The static showing field and the
 * activity field are the shared state, and showAd should follow a successful load so the cached
 * image file exists when AdActivity reads it.
 */
package com.cloud.hisavana.sdk.ssp.platform;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.cloud.hisavana.sdk.R;
import com.cloud.hisavana.sdk.ad.load.AdResourceUtil;
import com.cloud.hisavana.sdk.common.AdLogger;
import com.cloud.hisavana.sdk.common.activity.TAdExposureActivity;
import com.cloud.hisavana.sdk.common.bean.AdImage;
import com.cloud.hisavana.sdk.common.constant.Constants;
import com.cloud.hisavana.sdk.common.constant.TaErrorCode;
import com.cloud.hisavana.sdk.common.http.DownLoadRequest;
import com.cloud.hisavana.sdk.common.http.listener.DrawableResponseListener;
import com.cloud.hisavana.sdk.common.tracking.DownUpPointBean;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.net.SessionManager;
import com.cloud.sdk.commonutil.util.NetworkUtils;
import com.cloud.sdk.commonutil.util.RunnableTask;

import app.core2.AppContextHolder;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Loads and shows the ad an SspPlatformAd holds: its image is downloaded first, then the ad shows
 * full screen (AdActivity). A click opens the landing page (TAdExposureActivity); the "Ad" label
 * opens the close-feedback page, which can close the ad (SessionManager).
 */
public class PlatformAdHelper {
    /** The helper whose ad AdActivity shows. */
    static PlatformAdHelper showing;
    /**
     * Supplies the ad and the listener that hears load, show, click and close.
     */
    private final SspPlatformAd platformAd;
    /**
     * Set by AdActivity.onCreate and cleared in onDestroy; the close action finishes it only while
     * it is set.
     */
    private Activity activity;

    public PlatformAdHelper(SspPlatformAd platformAd) {
        this.platformAd = platformAd;
    }

    /** Downloads the ad's image; then the loader hears onAdLoaded, or onError with why not. */
    public void loadAdResource() {
        final AdsDTO ad = platformAd.getCurrentAd();
        // A missing ad is reported as RESPONSE_AD_IS_EMPTY without any download.
        if (ad == null) {
            platformAd.getSspListener().onError(TaErrorCode.RESPONSE_AD_IS_EMPTY);
            return;
        }
        DownLoadRequest.downloadImage(ad.getAdImgUrl(), ad, Constants.ImageLoadType.IMAGE_DISK_INCLUDED, new DrawableResponseListener() {
            @Override
            public void onRequestError(TaErrorCode error) {
                platformAd.getSspListener().onError(error);
            }

            @Override
            public void onRequestSuccess(int downloadStatus, AdImage image) {
                // Flagged before onAdLoaded so a listener that shows at once already sees the
                // image as downloaded.
                ad.setImageIsDownload(true);
                platformAd.getSspListener().onAdLoaded();
            }
        });
    }

    public void showAd() {
        // Set before the activity starts because AdActivity.onCreate takes its helper from this
        // static field.
        showing = this;
        // The hash code is what AdActivity passes to the feedback page as close_hash_code, so
        // SessionManager.closeAd can finish the shown activity.
        SessionManager.getInstance().register(hashCode(), new Runnable() {
            @Override
            public void run() {
                NetworkUtils.postTask(new RunnableTask() {
                    @Override
                    public void onRun() {
                        if (activity != null) {
                            activity.finish();
                        }
                    }
                });
            }
        });
        // Started from the application context, which on Android requires FLAG_ACTIVITY_NEW_TASK.
        Context context = AppContextHolder.getContext();
        context.startActivity(new Intent(context, AdActivity.class)
                .putExtra("tag_ad_bean", platformAd.getCurrentAd())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    public void destroy() {
        SessionManager.getInstance().unregister(hashCode());
        // Clears the static link only if it still points here, leaving another helper's ad in
        // place.
        if (showing == this) {
            showing = null;
        }
    }

    /** The ad full screen: its image, a close button and the "Ad" label. */
    public static class AdActivity extends Activity {
        private PlatformAdHelper helper;
        private float downX;
        private float downY;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // If either the helper or the ad is missing, the activity finishes without showing
            // anything or calling the listener.
            helper = showing;
            final AdsDTO ad = getIntent().getParcelableExtra("tag_ad_bean");
            if (helper == null || ad == null) {
                finish();
                return;
            }
            helper.activity = this;
            FrameLayout root = new FrameLayout(this);
            root.setBackgroundColor(Color.BLACK);
            ImageView image = new ImageView(this);
            // Reads the file the earlier download cached; an unreadable file is logged and leaves
            // the image empty, and onAdShow is still reported.
            try (InputStream in = new FileInputStream(AdResourceUtil.getCachedFilePath(ad.getAdImgUrl(), ad.isOfflineAd()))) {
                image.setImageBitmap(BitmapFactory.decodeStream(in));
            } catch (IOException e) {
                AdLogger.getInstance().e("ssp", "ad image unreadable: " + e);
            }
            image.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent event) {
                    // DOWN stores where the touch began and UP reports a click with both points;
                    // returning true for DOWN is what lets the view receive the UP.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        downX = event.getX();
                        downY = event.getY();
                    } else if (event.getAction() == MotionEvent.ACTION_UP) {
                        click(ad, new DownUpPointBean(downX, downY, event.getX(), event.getY()));
                    }
                    return true;
                }
            });
            root.addView(image, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // The top-right close label only finishes the activity; onDestroy then reports the
            // close.
            root.addView(label(R.string.ssp_ad_close, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            }), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            root.addView(label(R.string.ssp_ad_label, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivity(new Intent(AdActivity.this, TAdExposureActivity.class)
                            .putExtra("tag_ad_bean", ad)
                            .putExtra("is_close_ad", true)
                            .putExtra("close_hash_code", helper.hashCode()));
                }
            }), new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
            setContentView(root);
            // Reported only once the view is set.
            helper.platformAd.getSspListener().onAdShow();
        }

        private TextView label(int text, View.OnClickListener listener) {
            TextView label = new TextView(this);
            label.setText(text);
            label.setTextColor(Color.WHITE);
            // 0x99 is the alpha of a translucent black behind the white text.
            label.setBackgroundColor(0x99000000);
            label.setPadding(24, 12, 24, 12);
            label.setOnClickListener(listener);
            return label;
        }

        private void click(AdsDTO ad, DownUpPointBean point) {
            helper.platformAd.getSspListener().onAdClicked();
            startActivity(new Intent(this, TAdExposureActivity.class)
                    .putExtra("tag_ad_bean", ad)
                    .putExtra("isAdClick", true)
                    .putExtra("pointBean", point));
        }

        @Override
        protected void onDestroy() {
            super.onDestroy();
            // helper is null when onCreate finished early, so nothing is reported then; otherwise
            // the close action is dropped before onAdClosed, so a later closeAd finds nothing to
            // run.
            if (helper != null) {
                helper.activity = null;
                SessionManager.getInstance().unregister(helper.hashCode());
                helper.platformAd.getSspListener().onAdClosed();
            }
        }
    }
}
