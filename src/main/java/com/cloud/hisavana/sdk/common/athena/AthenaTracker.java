/*
 * Turns ad events into one text line each and passes it to Athena.log, which writes it at debug
 * level under the Athena tag. Most methods go through track, which adds the ad's code seat,
 * creative and trigger ids and an optional detail after the event name. trackMediaCallRequest
 * builds its line itself, since it gets its ids as plain arguments rather than an AdsDTO.
 */
package com.cloud.hisavana.sdk.common.athena;

import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;

import athena.Athena;

import java.util.List;
import java.util.Map;

/**
 * The SDK's tracking events, handed to the Athena tracker as one line each: the event name and the
 * ad's ids.
 */
public final class AthenaTracker {
    private AthenaTracker() {
    }

    private static void track(String event, AdsDTO ad, String detail) {
        // A null ad leaves the ids out: track("ssp_close", null, null) logs just "ssp_close".
        String ids = ad == null ? "" : " pmid=" + ad.getCodeSeatId() + " creative=" + ad.getAdCreativeId()
                + " trigger=" + ad.getTriggerId();
        Athena.log(event + ids + (detail == null ? "" : " " + detail));
    }

    public static void trackMediaCallRequest(int adt, String triggerId, String codeSeatId, int adPosition,
                                             int adSource, String gameName, String gameScene, Map<String, Object> extInfo) {
        Athena.log("ssp_media_call_request adt=" + adt + " pmid=" + codeSeatId + " trigger=" + triggerId
                + " position=" + adPosition + " source=" + adSource + " game=" + gameName + "/" + gameScene);
    }

    public static void trackSspReturn(List<AdsDTO> ads, String errorCode, String errorMessage) {
        // Only the first ad's ids are logged; a null or empty list gives count=0 and no ids, and
        // the error part appears only when errorCode is not null.
        track("ssp_return", ads == null || ads.isEmpty() ? null : ads.get(0),
                "count=" + (ads == null ? 0 : ads.size()) + (errorCode == null ? "" : " error=" + errorCode + " " + errorMessage));
    }

    public static void trackAdFillingResult(AdsDTO ad, String triggerId, int adSource) {
        trackAdFillingResult(ad, triggerId, adSource, null);
    }

    /**
     * Whether ad is null picks the event name: null logs ssp_fill_fail, otherwise
     * ssp_fill_success.
     */
    public static void trackAdFillingResult(AdsDTO ad, String triggerId, int adSource, String error) {
        track(ad == null ? "ssp_fill_fail" : "ssp_fill_success", ad,
                "trigger=" + triggerId + " source=" + adSource + (error == null ? "" : " error=" + error));
    }

    public static void trackSspCloseAd(AdsDTO ad) {
        track("ssp_close", ad, null);
    }

    public static void trackClick(String url, AdsDTO ad) {
        track("ssp_click", ad, "url=" + url);
    }

    public static void trackWebViewRedirect(AdsDTO ad) {
        track("ssp_webview_redirect", ad, null);
    }

    public static void trackH5Event(AdsDTO ad, String eventName, String params) {
        // The name is built from eventName, so each H5 event gets its own line name, e.g. "load"
        // gives ssp_h5_load.
        track("ssp_h5_" + eventName, ad, params);
    }

    public static void offLineWebComplete(AdsDTO ad, long durationMillis) {
        track("ssp_offline_web_complete", ad, "duration=" + durationMillis);
    }
}
