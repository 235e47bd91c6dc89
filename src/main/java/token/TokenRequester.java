package token;

import android.content.SharedPreferences;

import androidx.room.SignedPostRequest;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.GatwayBean;
import com.cloud.tmc.vuid.data.RefreshBean;
import com.google.gson.Gson;

import java.util.LinkedHashMap;
import java.util.Vector;

import api.ResponseCallback;
import app.core.VuidManager;
import app.vuid.gateway.GatewayTypeToken;
import app.vuid.refresh.RefreshTypeToken;
import callbacks.ResultCallback;
import events.EventNames;

/**
 * Gets the vuid token from the gateway: a new one (ActionRunnable kind 1 with TokenHandler, the
 * callbacks waiting meanwhile in pending) or a refreshed one for a stored token (requestToken).
 * A gateway answer with code 0 is a success; the token, its time and the vuid are stored.
 */
public final class TokenRequester {
    public final Vector<ResultCallback> pending = new Vector<>();

    public void requestToken(String token, final ResultCallback callback) {
        LinkedHashMap<String, String> fields = new LinkedHashMap<>();
        fields.put("vuidToken", token);
        new SignedPostRequest().post(EventNames.refreshEvent, fields, new ResponseCallback() {
            @Override
            public void onSuccess(int statusCode, String responseString) {
                BaseBean<RefreshBean> answer = new Gson().fromJson(responseString, new RefreshTypeToken().getType());
                RefreshBean refresh = answer.getData();
                if (answer.getCode() != 0 || refresh == null || refresh.getNewVuidToken() == null) {
                    callback.onError(answer.getCode(), answer.getMessage());
                    return;
                }
                store(null, refresh.getNewVuidToken());
                callback.onResult(true);
            }

            @Override
            public void onFailure(int statusCode, String responseString, Throwable throwable) {
                callback.onError(statusCode, errorMessage(responseString, throwable));
            }
        });
    }

    /** Keeps a new token with its time (and the vuid, when the gateway sent one). */
    static void store(String vuid, String token) {
        VuidManager.vToken = token;
        SharedPreferences.Editor editor = VuidManager.getStorage2().prefs.edit()
                .putString("vTokenInfo", token)
                .putLong("vTokenTime", System.currentTimeMillis());
        if (vuid != null) {
            VuidManager.vuid = vuid;
            editor.putString("vtoken_vuid", vuid);
        }
        editor.apply();
    }

    /** The gateway's error message from a failed answer, else the exception's. */
    static String errorMessage(String responseString, Throwable throwable) {
        try {
            GatwayBean error = new Gson().fromJson(responseString, new GatewayTypeToken().getType());
            if (error != null && error.getError_message() != null) {
                return error.getError_message();
            }
        } catch (RuntimeException e) {
            // not the gateway's error body
        }
        return throwable == null ? responseString : String.valueOf(throwable.getMessage());
    }
}
