// Stand-in for a Facebook Bidding Kit logging sink under its R8 name (Bidding Kit is not served):
// lines in, flush at the end.
package com.facebook.biddingkit.logging;

public interface f_2 {
    void a(String line);

    void flush();
}
