package com.tornetra.common.bean;

import com.tornetra.common.interfacz.TAdListener;

/**
 * What an ad was asked for with: the listener its callbacks go to.
 */
public class TAdRequestBody {
    private final TAdListener adListener;

    public TAdRequestBody(TAdListener adListener) {
        this.adListener = adListener;
    }

    public TAdListener getAdListener() {
        return adListener;
    }
}
