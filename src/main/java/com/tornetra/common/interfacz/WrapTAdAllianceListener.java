/*
 * Each callback reads the current listener once, does nothing if none is set, and otherwise
 * forwards the call unchanged; onError is the one callback whose target depends on the request
 * type fixed at construction.
 */
package com.tornetra.common.interfacz;

import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import java.util.List;

/**
 * Stands between a network ("alliance") ad and whoever wants its callbacks now, so that an ad
 * loaded for one request can be handed to another: setAdListener points it elsewhere. An ad asked
 * for to be shown (SHOW) reports its failures as show errors.
 */
public class WrapTAdAllianceListener implements TAdListener {
    public static final int LOAD = 1;
    public static final int SHOW = 2;

    private final int requestType;
    /**
     * Volatile so a listener swapped in by setAdListener on one thread is seen by callbacks
     * arriving on another; null silences every callback.
     */
    private volatile TAdListener adListener;

    public WrapTAdAllianceListener(TAdListener adListener, int requestType) {
        this.adListener = adListener;
        this.requestType = requestType;
    }

    public void setAdListener(TAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void onLoad() {
        // Read once into a local so a concurrent setAdListener(null) between the null check and
        // the call cannot cause a NullPointerException.
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onLoad();
        }
    }

    @Override
    public void onNativeLoad(List<TAdNativeInfo> natives) {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onNativeLoad(natives);
        }
    }

    @Override
    public void onError(TAdErrorCode errorCode) {
        TAdListener listener = adListener;
        if (listener != null) {
            // With SHOW, a network error such as code 1001 reaches the listener as
            // onShowError(1001); LOAD or any other request type value gets onError(1001).
            if (requestType == SHOW) {
                listener.onShowError(errorCode);
            } else {
                listener.onError(errorCode);
            }
        }
    }

    @Override
    public void onShow() {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onClicked() {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public void onClosed() {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onClosed();
        }
    }

    @Override
    public void onRewarded() {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onRewarded();
        }
    }

    /**
     * Show errors pass through as show errors whatever the request type.
     */
    @Override
    public void onShowError(TAdErrorCode errorCode) {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onShowError(errorCode);
        }
    }

    @Override
    public void onTimeReach() {
        TAdListener listener = adListener;
        if (listener != null) {
            listener.onTimeReach();
        }
    }
}
