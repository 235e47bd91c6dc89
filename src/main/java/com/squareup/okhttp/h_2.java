package com.squareup.okhttp;

import com.google.android.gms.internal.ads.ta1;

import headers.HeadersBuilder;

import app.net.ResponseTools;

/**
 * An HTTP request.
 */
public final class h_2 {
    public final f_2 a;
    public final String b;
    public final ResponseTools c;
    public final Object d;

    /**
     * The builder's a, b and c must hold an f_2, a String and a HeadersBuilder, or the casts throw
     * ClassCastException.
     */
    public h_2(androidx.fragment.app.f_2 builder) {
        this.a = (f_2) builder.a;
        this.b = (String) builder.b;
        HeadersBuilder headerBuilder = (HeadersBuilder) builder.c;
        headerBuilder.getClass();
        this.c = new ResponseTools(headerBuilder, 0);
        ta1.l(builder.d);
        Object obj = builder.e;
        // Without an explicit tag the request tags itself.
        this.d = obj != null ? obj : this;
    }

    @Override
    public final String toString() {
        // A self tag prints as null, since printing this would recurse into this toString.
        return "Request{method=" + this.b + ", url=" + this.a + ", tag=" + (this.d != this ? this.d : null) + '}';
    }
}
