package com.tornetra.common.base;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.tornetra.common.bean.AdNativeInfo;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdNativeInfo;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.common.utils.AdUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Native ads: a load asks for mAdCount ads of type mAdt (1 native, 10 native banner), keeps those
 * that pass filter() in mNatives and hands them on; binding their views goes through the source's
 * BaseNativeViewHolder.
 */
public abstract class BaseNative extends BaseAd {
    /** filter(): no ad info came out of the network's ad. */
    public static final int FILTER_NO_INFO = 1;
    /** filter(): the ad has no headline. */
    public static final int FILTER_NO_TITLE = 2;
    /** filter(): the ad has neither icon nor image. */
    public static final int FILTER_NO_ICON_OR_IMAGE = 3;

    public final List<TAdNativeInfo> mNatives = new ArrayList<>();
    public final int mAdt;
    public int mAdCount = 1;
    /** The app's seat type; "Hotapps" seats give up after 30 s. */
    public String adSeatType;

    public BaseNative(Context context, Network network, int adt) {
        super(context, network);
        mAdt = adt;
    }

    @Override
    protected void loadFormat() {
        mNatives.clear();
        initNative();
        onNativeAdStartLoad();
    }

    /** 0 keeps the ad; any other value is why it is dropped. */
    public int filter(TAdNativeInfo info) {
        if (info == null) {
            return FILTER_NO_INFO;
        }
        if (TextUtils.isEmpty(info.getTitle())) {
            return FILTER_NO_TITLE;
        }
        boolean hasImage = false;
        for (TAdNativeInfo.Image image : info.getImageList()) {
            hasImage |= image != null && (image.getDrawable() != null || !TextUtils.isEmpty(image.getUrl()));
        }
        TAdNativeInfo.Image icon = info.getIcon();
        boolean hasIcon = icon != null && (icon.getDrawable() != null || !TextUtils.isEmpty(icon.getUrl()));
        return hasIcon || hasImage ? 0 : FILTER_NO_ICON_OR_IMAGE;
    }

    public void adLoaded(List<TAdNativeInfo> natives) {
        adLoaded();
        TAdListener listener = listener();
        if (listener != null) {
            listener.onNativeLoad(new ArrayList<>(natives));
        }
    }

    /** Runs the task on the handler, or here when there is none. */
    public void post(Handler handler, Runnable task) {
        if (handler == null) {
            task.run();
        } else {
            handler.post(task);
        }
    }

    public void logTrigerShow(AdNativeInfo info) {
        AdLogUtil.Log().d("BaseNative", "show native " + (info instanceof TAdNativeInfo ? ((TAdNativeInfo) info).getAdId() : "") + getLogString());
    }

    @Override
    public void destroyAd() {
        super.destroyAd();
        for (TAdNativeInfo info : mNatives) {
            AdUtil.release(info);
        }
        mNatives.clear();
    }

    public void setChoicesPosition(int position) {
    }

    public boolean isSupportRtBidding() {
        return false;
    }

    public abstract void initNative();

    public abstract void onNativeAdStartLoad();

    public abstract void registerViewForInteraction(ViewGroup container, List<View> clickableViews, AdNativeInfo info);

    public abstract void unregisterView(AdNativeInfo info);

    /** A native banner (type 10) has no media view. */
    public boolean isNativeBanner() {
        return mAdt == 10;
    }
}
