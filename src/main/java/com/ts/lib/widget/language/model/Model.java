/*
 * Generic mutable holder for a result code, a message and a payload; @Keep stops code shrinking
 * from removing or renaming it.
 */
package com.ts.lib.widget.language.model;

import androidx.annotation.Keep;

@Keep
public class Model<T> {

    private int code;
    private String msg;
    private T data;

    public Model(int code, String msg, T data) {
        this.code = code;
        this.msg = msg;
        this.data = data;
    }

    // Default constructor (for default values)
    public Model() {
        // The no-argument form gives code 0 with null message and data, so callers of the getters
        // must allow for null.
        this(0, null, null);
    }

    // Getters
    public final int getCode() {
        return code;
    }

    public final String getMsg() {
        return msg;
    }

    public final T getData() {
        return data;
    }

    // Setters
    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setData(T data) {
        this.data = data;
    }
}
