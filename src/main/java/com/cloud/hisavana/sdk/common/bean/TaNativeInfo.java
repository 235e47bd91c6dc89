package com.cloud.hisavana.sdk.common.bean;

/**
 * A loaded native ad as the app receives it (AdListener.onAdLoaded(List)).
 */
public class TaNativeInfo {
}
