package com.tornetra.common.bean;

/**
 * A loaded native ad as the mediation hands it on: the network's own ad object in its wrapper.
 */
public class AdNativeInfo {
    private final NativeAdWrapper nativeAdWrapper;

    public AdNativeInfo(NativeAdWrapper nativeAdWrapper) {
        this.nativeAdWrapper = nativeAdWrapper;
    }

    public NativeAdWrapper getNativeAdWrapper() {
        return nativeAdWrapper;
    }

    /** The network's native ad and how to destroy it. */
    public static class NativeAdWrapper {
        private final Object nativeAd;
        private final Runnable destroyer;

        public NativeAdWrapper(Object nativeAd, Runnable destroyer) {
            this.nativeAd = nativeAd;
            this.destroyer = destroyer;
        }

        public Object getNativeAd() {
            return nativeAd;
        }

        public void destroy() {
            if (destroyer != null) {
                destroyer.run();
            }
        }
    }
}
