// Stand-in for an R8-merged class of the vendor gateway SDK (not served). Two roles: the ML Kit
// identified-language builder (kind, slots b = confidence and c = language code), and the
// gateway's preferences holder (shared instance d, b = its preferences, c = its context).
package com.transsion.infra.gateway.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

public final class d_2 {
    public static d_2 d;
    public final int kind;
    public Object b;
    public Object c;

    public d_2(int kind, int unused) {
        this.kind = kind;
    }

    public d_2(Context context) {
        this.kind = 0;
        this.c = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** The gateway's own preferences file. */
    public SharedPreferences m(Context context) {
        return context.getSharedPreferences("infra_gateway", Context.MODE_PRIVATE);
    }
}
