// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): a class whose static field is read for its initialization only; as a player listener
// wrapper it holds the ad's listener m.
package com.google.android.gms.internal.ads;

public final class az {
    public static int w;

    public Listener m;

    /** The ad's player listener. */
    public interface Listener {
        void zzm(int playbackState);

        void zzk(String event, Exception error);
    }
}
