// Stand-in for a Material text-field end-icon delegate (R8 name, package-private in Material)
// whose icon animation MultiTaskRunnable kind 13 runs. No job reaches it.
package com.google.android.material.textfield;

public class d_2 {
    public void t(boolean animate) {
    }
}
