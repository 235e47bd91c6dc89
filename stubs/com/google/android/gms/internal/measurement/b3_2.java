// Stand-in for the GMS logger (R8 name) that app.sdk.AppVersionUtils uses: its tag (b) and the
// message prefixing (n); this logger has no prefix.
package com.google.android.gms.internal.measurement;

public final class b3_2 {
    public final Object b;

    public b3_2(String tag) {
        this.b = tag;
    }

    public String n(String message) {
        return message;
    }
}
