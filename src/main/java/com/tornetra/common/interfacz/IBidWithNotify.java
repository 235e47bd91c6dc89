package com.tornetra.common.interfacz;

/**
 * A network's bid: its payload for the load, whether it is too old to use, and the auction's
 * outcome to tell the bidder.
 */
public interface IBidWithNotify {
    String getPayload();

    boolean isExpired();

    void notifyLoss();

    void notifyWin();
}
