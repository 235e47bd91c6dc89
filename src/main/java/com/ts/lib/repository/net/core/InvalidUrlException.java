/*
 * Unchecked exception whose message names the rejected URL, or a placeholder when empty or null.
 */
package com.ts.lib.repository.net.core;

import android.text.TextUtils;

public class InvalidUrlException extends RuntimeException {
    public InvalidUrlException(String url) {
        super("You've configured an invalid url : " + (TextUtils.isEmpty(url) ? "EMPTY_OR_NULL_URL" : url));
    }
}
