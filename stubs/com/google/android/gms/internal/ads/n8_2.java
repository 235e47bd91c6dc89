// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; the player: listeners, pending acknowledgements and playback state.
package com.google.android.gms.internal.ads;

import java.util.concurrent.CopyOnWriteArraySet;

public final class n8_2 {
    public final CopyOnWriteArraySet<Object> d = new CopyOnWriteArraySet<>();
    public boolean g;
    public int i;
    public int j;
    public int k;
    public Object l;
    public Object m;
    public u8_2 n;
    public p8_2 o;
}
