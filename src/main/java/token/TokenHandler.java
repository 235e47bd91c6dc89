/*
 * Parses the gateway's answer and fans one outcome out to every waiting callback. onSuccess
 * decodes the envelope, re-reads its data as LoginBean and stores vuid and token through
 * TokenRequester.store; onFailure reports the HTTP status with TokenRequester.errorMessage.
 */
package token;

import com.cloud.tmc.vuid.data.BaseBean;
import com.cloud.tmc.vuid.data.LoginBean;
import com.google.gson.Gson;

import java.util.ArrayList;

import api.ResponseCallback;
import app.vuid.gateway.BaseObjectTypeToken;
import callbacks.ResultCallback;

/**
 * The gateway's answer to a new-token request: the callback that started it, then every callback
 * that queued in the requester's pending meanwhile, get the result.
 */
public final class TokenHandler extends ResponseCallback {
    public final TokenRequester requester;
    public final ResultCallback callback;

    public TokenHandler(TokenRequester requester, ResultCallback callback) {
        this.requester = requester;
        this.callback = callback;
    }

    @Override
    public void onSuccess(int statusCode, String responseString) {
        Gson gson = new Gson();
        BaseBean<Object> answer = gson.fromJson(responseString, new BaseObjectTypeToken().getType());
        // data comes back as a generic object, so it is turned into a JSON tree and read again as
        // LoginBean; null data gives a null login.
        LoginBean login = answer.getData() == null ? null : gson.fromJson(gson.toJsonTree(answer.getData()), LoginBean.class);
        if (answer.getCode() != 0 || login == null || login.getVuidToken() == null) {
            deliver(answer.getCode(), answer.getMessage());
            return;
        }
        TokenRequester.store(login.getVuid(), login.getVuidToken());
        deliver(0, null);
    }

    @Override
    public void onFailure(int statusCode, String responseString, Throwable throwable) {
        deliver(statusCode, TokenRequester.errorMessage(responseString, throwable));
    }

    /** code 0 is a success. */
    private void deliver(int code, String message) {
        ArrayList<ResultCallback> waiting;
        // Copying and clearing under pending's lock means a callback queued after this point stays
        // for a later request. The starter is removed first in case it also queued, then put
        // first.
        synchronized (requester.pending) {
            requester.pending.remove(callback);
            waiting = new ArrayList<>(requester.pending);
            requester.pending.clear();
        }
        waiting.add(0, callback);
        // Callbacks run outside the lock: the starter first, then the rest in the order they
        // queued.
        for (ResultCallback each : waiting) {
            if (code == 0) {
                each.onResult(true);
            } else {
                each.onError(code, message);
            }
        }
    }
}
