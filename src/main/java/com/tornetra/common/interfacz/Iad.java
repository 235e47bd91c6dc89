package com.tornetra.common.interfacz;

import com.tornetra.common.bean.TAdRequestBody;

/**
 * An ad that the mediation loads: what it reports to, load, destroy.
 */
public interface Iad {
    void setRequestBody(TAdRequestBody requestBody);

    void loadAd();

    void destroyAd();
}
