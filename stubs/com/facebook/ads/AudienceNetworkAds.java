// Stand-in for the Audience Network SDK entry class (com.facebook.android:audience-network-sdk is
// not served): initialisation answers on the main thread; the init-result type is the one that the
// project's dynamic-loading pieces implement.
package com.facebook.ads;

import android.content.Context;

import server.MediatedAdServer;

public final class AudienceNetworkAds {
    private AudienceNetworkAds() {
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitResult {
        boolean isSuccess();

        String getMessage();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            final InitListener initListener = listener;
            if (initListener != null) {
                MediatedAdServer.MAIN.post(() -> initListener.onInitialized(new InitResult() {
                    @Override
                    public boolean isSuccess() {
                        return true;
                    }

                    @Override
                    public String getMessage() {
                        return "initialized";
                    }
                }));
            }
        }
    }
}
