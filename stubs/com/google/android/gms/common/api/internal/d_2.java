// Stand-in for an unidentified GMS api.internal client (R8 name) that app.sdk.MultiTypeHolder
// forwards connection events to: suspended (j) and connected (L0).
package com.google.android.gms.common.api.internal;

public class d_2 {
    public void j(int cause) {
    }

    public void L0() {
    }
}
