// Stand-in for an unidentified library module (R8 residue) that retrofit2.a_2 creates when its
// options are enabled.
package features;

import android.content.Context;

public class FeatureModule {
    public final Context context;
    public final FeatureOptions options;

    public FeatureModule(Context context, FeatureOptions options) {
        this.context = context;
        this.options = options;
    }
}
