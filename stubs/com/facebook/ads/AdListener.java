// Stand-in for the Audience Network ad listener (the SDK is not served): the error callback that
// the fallback loader reports through.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);
}
