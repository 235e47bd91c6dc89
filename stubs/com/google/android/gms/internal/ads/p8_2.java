// Stand-in for a Google Mobile Ads internal type under its R8 name (play-services-ads is not
// served): part of the ExoPlayer copy in the ads SDK that app.dispatch.MessageDispatcher (types 1, 2)
// handles messages for; the playback info.
package com.google.android.gms.internal.ads;

public final class p8_2 {
}
