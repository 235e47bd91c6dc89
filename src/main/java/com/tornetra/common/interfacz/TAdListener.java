package com.tornetra.common.interfacz;

import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdNativeInfo;

import java.util.List;

/**
 * The callbacks of an ad; each does nothing unless implemented.
 */
public interface TAdListener {
    default void onLoad() {
    }

    /** A native load's ads. */
    default void onNativeLoad(List<TAdNativeInfo> natives) {
    }

    default void onError(TAdErrorCode errorCode) {
    }

    /** The ad was seen (its impression). */
    default void onShow() {
    }

    default void onClicked() {
    }

    default void onClosed() {
    }

    default void onRewarded() {
    }

    default void onShowError(TAdErrorCode errorCode) {
    }

    /** A splash ad's time is up, or it had nothing to show. */
    default void onTimeReach() {
    }
}
