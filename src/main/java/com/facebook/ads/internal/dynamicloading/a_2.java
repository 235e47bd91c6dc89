/*
 * Initialization result that always reports failure, building its message from the stored
 * throwable through DynamicLoaderFactory.createErrorMessage.
 */
package com.facebook.ads.internal.dynamicloading;

import com.facebook.ads.AudienceNetworkAds;

public final class a_2 implements AudienceNetworkAds.InitResult {
    public final Throwable a;

    public a_2(final Throwable error) { this.a = error; }

    @Override
    public final String getMessage() { return DynamicLoaderFactory.createErrorMessage(a); }

    @Override
    public final boolean isSuccess() { return false; }
}
