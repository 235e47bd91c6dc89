package com.tornetra.mediation.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.tornetra.common.bean.AdSourceConfig;
import com.tornetra.common.bean.Network;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.utils.AdLogUtil;

import app.core2.AppContextHolder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The mediation's entry: starts each ad source whose adapter the app holds (found by its
 * ExistsCheck class), and keeps each ad unit's sources and TTL.
 */
public final class AdSdkManager {
    public static final int SOURCE_ADMOB = 1;
    public static final int SOURCE_FACEBOOK = 2;
    private static final String[] ADAPTERS = {
            null,
            "com.tornetra.admoblibrary.check.ExistsCheck",
            "com.tornetra.fblibrary.excuter.check.ExistsCheck",
    };
    private static final AdSdkManager INSTANCE = new AdSdkManager();

    private final Map<Integer, IBaseAdSummary> summaries = new HashMap<>();
    private final Map<String, List<Network>> unitNetworks = new HashMap<>();
    private final Map<String, Integer> unitTtls = new HashMap<>();

    private AdSdkManager() {
    }

    public static AdSdkManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, AdSourceConfig config) {
        AppContextHolder.init(context);
        if (AdSourceConfig.handler == null) {
            AdSourceConfig.handler = new Handler(Looper.getMainLooper());
        }
        for (int source = 1; source < ADAPTERS.length; source++) {
            try {
                IBaseAdSummary summary = (IBaseAdSummary) Class.forName(ADAPTERS[source]).getDeclaredConstructor().newInstance();
                summary.init(context, config);
                summaries.put(source, summary);
            } catch (ReflectiveOperationException e) {
                AdLogUtil.Log().w("sdk_init", "no adapter for source " + source + ": " + e);
            }
        }
    }

    public synchronized IBaseAdSummary getAdSummary(int source) {
        return summaries.get(source);
    }

    /** The unit's sources, and the minutes a filled ad of it may wait to be shown. */
    public synchronized void setAdUnit(String adUnit, int ttl, List<Network> networks) {
        unitNetworks.put(adUnit, new ArrayList<>(networks));
        unitTtls.put(adUnit, ttl);
    }

    public synchronized List<Network> getNetworks(String adUnit) {
        // Each load gets its own copies at the configured price: a bid prices only its own load.
        List<Network> copies = new ArrayList<>();
        List<Network> networks = unitNetworks.get(adUnit);
        if (networks != null) {
            for (Network network : networks) {
                copies.add(new Network(network.getSource(), network.getApplicationId(), network.getCodeSeatId(), network.getPrice()));
            }
        }
        return copies;
    }

    public synchronized int getTtl(String adUnit) {
        Integer ttl = unitTtls.get(adUnit);
        return ttl != null ? ttl : 0;
    }
}
