// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; a player event listener.
package com.google.android.gms.internal.ads;

public interface l8_2 {
}
