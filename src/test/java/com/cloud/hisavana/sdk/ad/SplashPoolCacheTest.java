/*
 * Tests the splash ad pool that SplashPoolCache keeps in SplashCacheStore as DiskAdBean JSON under
 * the code seat id. With an empty pool, a load fetches from the server, serves the ad and keeps it
 * pooled. With a pooled ad, a load serves that ad and refills the pool from the server.
 * removeShownAd drops an ad by uuid, and ads past their cache time are dropped without any ad
 * request.
 */
package com.cloud.hisavana.sdk.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.cloud.hisavana.sdk.AdTestRule;
import com.cloud.hisavana.sdk.common.listener.AdLoadListener;
import com.cloud.hisavana.sdk.data.bean.response.AdsDTO;
import com.cloud.hisavana.sdk.data.bean.response.DiskAdBean;
import com.cloud.hisavana.sdk.data.storage.SplashCacheStore;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import json.JsonHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SplashPoolCacheTest {
    @Rule
    public final AdTestRule ads = new AdTestRule();

    /**
     * Each callback's list is recorded in the order received.
     */
    private final List<List<AdsDTO>> served = new ArrayList<>();
    private final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onAdsLoaded(List<AdsDTO> list) {
            served.add(list);
        }
    };

    private static List<AdsDTO> pool() {
        String json = SplashCacheStore.getStore().getString("splash_home", null);
        // Reads the pool straight from storage; a missing key counts as an empty pool.
        return json == null ? new ArrayList<>() : ((DiskAdBean) JsonHelper.fromJson(DiskAdBean.class, json)).getList();
    }

    @Test
    public void servesFromThePoolAndRefillsIt() {
        SplashPoolCache cache = new SplashPoolCache("splash_home");
        cache.setListener(listener);
        cache.loadAd2("r1", 1, "t1", null, null, null);
        assertTrue(AdTestRule.await(() -> served.size() == 1));
        AdsDTO first = served.get(0).get(0);
        // The served ad's image is already downloaded when the listener receives it.
        assertTrue(first.getImageIsDownload());
        assertEquals(1, pool().size());

        // One pooled ad: it is served, and the pool is refilled from the network.
        cache.loadAd2("r2", 1, "t2", null, null, null);
        assertTrue(AdTestRule.await(() -> pool().size() == 2));
        assertEquals(2, served.size());
        // The second load serves the same ad as the first, since that ad stayed in the pool.
        assertEquals(first.getUuid(), served.get(1).get(0).getUuid());
        // Two ad requests were made: the first fill and the refill.
        assertEquals(2, ads.server.adRequests.get());

        cache.removeShownAd("splash_home", first.getUuid());
        assertEquals(1, pool().size());
        assertNotEquals(first.getUuid(), pool().get(0).getUuid());
    }

    private static AdsDTO pooled(String uuid, long ageMillis) {
        AdsDTO ad = new AdsDTO();
        ad.setUuid(uuid);
        // fill_ts is set ageMillis in the past against a 60 s cache time, so an age of 61000 is
        // expired while 1000 and 59000 are not.
        ad.setFill_ts(System.currentTimeMillis() - ageMillis);
        ad.setCacheTime(60_000);
        return ad;
    }

    @Test
    public void dropsExpiredAdsFromThePool() {
        DiskAdBean stored = new DiskAdBean();
        stored.setList(new ArrayList<>(Arrays.asList(pooled("old", 61_000), pooled("a", 1_000), pooled("b", 59_000))));
        SplashCacheStore.getStore().putString("splash_home", JsonHelper.toJson(stored));
        SplashPoolCache cache = new SplashPoolCache("splash_home");
        cache.setListener(listener);
        cache.loadAd2("r1", 1, "t1", null, null, null);

        // served is read right after loadAd2 without awaiting, so a load from the pool delivers on
        // the calling thread.
        assertEquals("a", served.get(0).get(0).getUuid());
        assertEquals(Arrays.asList("a", "b"), Arrays.asList(pool().get(0).getUuid(), pool().get(1).getUuid()));
        // Serving from the pool made no ad request.
        assertEquals(0, ads.server.adRequests.get());
    }
}
