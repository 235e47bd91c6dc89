// Stand-in for an event of the vendor GA SDK under its R8 name (not served): a name and its
// parameters.
package com.transsion.ga;

import android.os.Bundle;

public final class d_2 {
    public final String name;
    public final Bundle params;

    public d_2(String name, Bundle params) {
        this.name = name;
        this.params = params;
    }
}
