/*
 * Checks data that several screens share. The others-buy interval is written through one prefs
 * class and read through another. The ad cache DAO is checked for insert, ordered read,
 * conditional update and per-type delete.
 */
package com.jalsarex.shoppingguide;

import static org.junit.Assert.assertEquals;

import android.content.ContentValues;
import android.content.Context;

import com.jalsarex.shoppingguide.cache.prefs.AppPrefs;
import com.jalsarex.shoppingguide.config.prefs.IntervalConfig;
import com.jalsarex.shoppingguide.dao.AdPopularizeDaoImpl;
import com.jalsarex.shoppingguide.dao.iface.AdPopularizeDao;
import com.jalsarex.shoppingguide.model.db.Ad_Popularize_Data;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SharedStoreTest {
    // 首页写入的“买了又买”间隔，详情页和首页读到的是同一个值
    @Test
    public void othersBuyIntervalIsOneSetting() {
        Context context = RuntimeEnvironment.getApplication();
        // The value saved by AppPrefs must come back from IntervalConfig. The value saved by
        // IntervalConfig must come back through its other getter. Both store the same setting.
        AppPrefs.saveOthersBuyTimeLimit(context, 30);
        assertEquals(30, IntervalConfig.getIntervalSeconds(context));
        IntervalConfig.saveTimeLimit(context, 45);
        assertEquals(45, IntervalConfig.getIntervalTime(context));
    }

    // 广告缓存按类型替换，按展示次数排序，按条件更新
    @Test
    public void adCacheIsReplacedPerTypeAndReadInShowOrder() {
        AdPopularizeDao dao = new AdPopularizeDaoImpl();
        List<Ad_Popularize_Data> ads = new ArrayList<>();
        // Ads 1, 2 and 3 get show times 4, 3 and 2. Ads 1 and 2 are type 90001, and ad 3 is type
        // 90003.
        for (int i = 1; i <= 3; i++) {
            Ad_Popularize_Data ad = new Ad_Popularize_Data();
            ad.setAd_id(i);
            ad.setAd_type(i == 3 ? 90003 : 90001);
            ad.setShow_time(5 - i);
            ads.add(ad);
        }
        dao.insertAll(ads);
        // Ordering by show_time ascending puts ad 2 (3) ahead of ad 1 (4).
        assertEquals(2, dao.queryByType(90001, "show_time").get(0).getAd_id());
        ContentValues values = new ContentValues();
        values.put("show_time", 9);
        // Raising ad 2 to 9 moves ad 1 (4) to the front.
        dao.update(values, "ad_id=2");
        assertEquals(1, dao.queryByType(90001, "show_time").get(0).getAd_id());
        // Deleting type 90001 leaves the 90003 ad in place, and it is read through the other query
        // method.
        dao.deleteByType(90001);
        assertEquals(0, dao.queryByType(90001, "show_time").size());
        assertEquals(3, dao.queryByAdType(90003, "show_time").get(0).getAd_id());
    }
}
