package com.tornetra.mediation.handler;

import android.content.Context;
import android.os.Bundle;

import com.tornetra.common.base.BaseQueryPrice;
import com.tornetra.common.bean.AdCache;
import com.tornetra.common.bean.Network;
import com.tornetra.common.bean.TAdErrorCode;
import com.tornetra.common.bean.TAdRequestBody;
import com.tornetra.common.interfacz.IBaseAdSummary;
import com.tornetra.common.interfacz.ICacheAd;
import com.tornetra.common.interfacz.Iad;
import com.tornetra.common.interfacz.TAdListener;
import com.tornetra.common.interfacz.WrapTAdAllianceListener;
import com.tornetra.common.utils.AdLogUtil;
import com.tornetra.mediation.ad.TAdListenerAdapter;
import com.tornetra.mediation.manager.AdSdkManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one ad unit of a pooled format and holds what it filled (mCachedAd). A load makes an ad for
 * each of the unit's sources, lets the bidding sources bid (the highest price wins and is told so,
 * the other bids lose), then loads the sources by price, highest first, until one fills; the
 * filled ad goes into the format's pool. A format whose pool may answer a load (isReusable) takes
 * an ad that is already waiting there instead.
 */
public abstract class CacheHandler {
    public final String mAdUnit;
    public TAdListenerAdapter mListenerAdapter;
    public Object mCachedAd;
    /** The app's show trigger (trigger_id, trigger_ts), copied onto the ad it shows. */
    public Bundle mTriggerBundle;
    /** Ads made for the sources of the current load (its own copies of the networks) that have not filled. */
    private final Map<Network, Iad> mMadeAds = new HashMap<>();
    private boolean mLoading;

    public CacheHandler(String adUnit, TAdListenerAdapter listenerAdapter) {
        mAdUnit = adUnit;
        mListenerAdapter = listenerAdapter;
    }

    /** The ad for one source, set up to live secondTtl minutes (60 when not above 0). */
    public abstract Iad loadAd(Context context, Network network, int maxTtl, int secondTtl);

    /** Whether an ad waiting in the pool may answer a load. */
    public abstract boolean isReusable();

    /** The oldest unexpired ad in the unit's pool, left there. */
    public abstract Object peekAdObject();

    /** The held ad, out of the pool, with its callbacks now going to this handler's listener; null if none or expired. */
    public abstract Object consumeAdObject();

    /** Told of each ad this handler puts into the pool. */
    public abstract void addCachedAd(Object ad);

    /** Destroys the ad unless it still waits in the pool. */
    public abstract void releaseAdObject(Object ad);

    public abstract AdCache<?> getAdCache();

    public abstract boolean isExpired();

    /** A request whose callbacks go to listener; requestType is WrapTAdAllianceListener.LOAD or SHOW. */
    public TAdRequestBody buildRequestBody(TAdListener listener, int requestType) {
        return new TAdRequestBody(new WrapTAdAllianceListener(listener, requestType));
    }

    public Object findCachedAd(Network network) {
        return mMadeAds.get(network);
    }

    /** Loads the unit from its sources; the listener adapter hears of the fill or of the last error. */
    public void startLoad(Context context, List<Network> networks, int ttl) {
        if (mLoading) {
            return;
        }
        if (isReusable()) {
            Object pooled = peekAdObject();
            if (pooled != null) {
                mCachedAd = pooled;
                mListenerAdapter.onFilled(TAdListenerAdapter.FILL_CACHED);
                return;
            }
        }
        // An earlier load's ads belong to its own network copies, which no later load asks for.
        mMadeAds.clear();
        List<Network> ready = new ArrayList<>();
        for (Network network : networks) {
            Iad ad = loadAd(context, network, ttl, ttl);
            if (ad != null) {
                mMadeAds.put(network, ad);
                ready.add(network);
            }
        }
        if (ready.isEmpty()) {
            mListenerAdapter.onError(TAdErrorCode.AD_FILL_FAILED);
            return;
        }
        mLoading = true;
        queryPrices(context, ready);
    }

    private void queryPrices(Context context, final List<Network> networks) {
        final List<BaseQueryPrice> queries = new ArrayList<>();
        final List<Network> bidders = new ArrayList<>();
        for (Network network : networks) {
            IBaseAdSummary summary = AdSdkManager.getInstance().getAdSummary(network.getSource());
            BaseQueryPrice query = summary != null ? summary.getQueryPrice() : null;
            if (query != null) {
                queries.add(query);
                bidders.add(network);
            }
        }
        if (queries.isEmpty()) {
            loadInPriceOrder(networks);
            return;
        }
        final int[] pending = {queries.size()};
        for (int i = 0; i < queries.size(); i++) {
            final BaseQueryPrice query = queries.get(i);
            query.mQueryPriceListener = new BaseQueryPrice.QueryPriceListener() {
                @Override
                public void onQueryPriceFailed() {
                    answered();
                }

                @Override
                public void onQueryPriceSuccess(List<Network> priced) {
                    answered();
                }

                private void answered() {
                    query.destroy();
                    if (--pending[0] == 0) {
                        loadInPriceOrder(networks);
                    }
                }
            };
            query.queryPrice(context, bidders.get(i));
        }
    }

    private void loadInPriceOrder(List<Network> networks) {
        List<Network> ordered = new ArrayList<>(networks);
        Collections.sort(ordered, (a, b) -> Double.compare(b.getPrice(), a.getPrice()));
        for (int i = 0; i < ordered.size(); i++) {
            Network network = ordered.get(i);
            if (network.getBidInfo() == null) {
                continue;
            }
            if (i == 0 && !network.getBidInfo().isExpired()) {
                network.getBidInfo().notifyWin();
            } else {
                network.getBidInfo().notifyLoss();
                network.setBidInfo(null);
            }
        }
        loadFrom(ordered, 0, TAdErrorCode.AD_FILL_FAILED);
    }

    private void loadFrom(final List<Network> networks, final int index, TAdErrorCode lastError) {
        if (index >= networks.size()) {
            mLoading = false;
            mListenerAdapter.onError(lastError);
            return;
        }
        final Network network = networks.get(index);
        final Iad ad = mMadeAds.get(network);
        AdLogUtil.Log().d("CacheHandler", mAdUnit + " loads source " + network.getSource() + " at " + network.getPrice());
        ad.setRequestBody(buildRequestBody(new TAdListener() {
            @Override
            public void onLoad() {
                mMadeAds.remove(network);
                filled(ad);
            }

            @Override
            public void onError(TAdErrorCode errorCode) {
                loadFrom(networks, index + 1, errorCode);
            }
        }, WrapTAdAllianceListener.LOAD));
        ad.loadAd();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void filled(Iad ad) {
        mLoading = false;
        ((AdCache) getAdCache()).addCache(mAdUnit, (ICacheAd) ad);
        addCachedAd(ad);
        mCachedAd = ad;
        mListenerAdapter.onFilled(TAdListenerAdapter.FILL_LOADED);
    }
}
