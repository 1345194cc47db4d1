/*
 * Drives the hourly rush-buy screen against the test server, with the default time zone set so
 * local time is 09:30. Each time slot is a tab with its own fragment and list. The tests read tab
 * texts and row states, open detail from a row, move between slots, and check error and reload in
 * one slot. The original zone is put back after each test.
 */
package com.jalsarex.shoppingguide.lists;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.adapter.BaseFragmentAdapter;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.ui.activity.RushBuyActivity;
import com.jalsarex.shoppingguide.ui.fragment.RushBuyGoodsListFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.net.ServerSocket;
import java.util.SimpleTimeZone;
import java.util.TimeZone;

/**
 * A 1400dp-tall screen gives room for more list rows to be laid out at once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1400dp")
public class RushBuyTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Holds the default zone so tearDown can restore it, because the test changes it globally.
     */
    private TimeZone zone;
    private RushBuyActivity activity;

    // 场次按本地时间排：把时区定在本地 09:30，08:00 场正在抢购，10:00 场即将开始
    @Before
    public void setUp() {
        zone = TimeZone.getDefault();
        // Counts minutes since UTC midnight.
        long utcMinutes = System.currentTimeMillis() / 60000 % 1440;
        // Picks an offset in the range from -720 up to, but not including, 720 minutes, so that
        // UTC plus the offset is 570 minutes, which is 09:30. At 01:00 UTC (60): (570 - 60 + 2160)
        // % 1440 = 1230, and 1230 - 720 = 510, or +8:30. At 16:40 UTC (1000) the offset is -430,
        // and 1000 - 430 = 570.
        long offset = (570 - utcMinutes + 1440 + 720) % 1440 - 720;
        TimeZone.setDefault(new SimpleTimeZone((int) (offset * 60000), "local"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RushBuyActivity.class).putExtra("title", "整点疯抢");
        activity = Robolectric.buildActivity(RushBuyActivity.class, intent).setup().get();
    }

    @After
    public void tearDown() {
        // Restores the zone so later tests see the real default again.
        TimeZone.setDefault(zone);
    }

    @Test
    public void slotsAreTabsAndEachSlotShowsItsGoodsState() throws Exception {
        RecyclerView current = page(1);
        assertEquals("整点疯抢", ((TextView) activity.findViewById(R.id.tv_title_rush_buy)).getText().toString());
        // There are seven slot tabs, and the current one is index 1.
        assertEquals(7, activity.getViewPager().getAdapter().getCount());
        assertEquals(1, activity.getViewPager().getCurrentItem());
        assertEquals("08:00 抢购中", tab(1));
        assertEquals("10:00 即将开始", tab(2));
        // 08:00 场：1002 开抢，1009 淘抢购标签，2006 已抢完；只有一页
        assertEquals("马上抢", text(current, 1, R.id.item_tv_rush_buy_goods_status));
        assertEquals(View.VISIBLE, current.findViewHolderForAdapterPosition(2).itemView
                .findViewById(R.id.item_linear_rush_buy_goods_tag1).getVisibility());
        assertEquals("已抢完", text(current, 3, R.id.item_tv_rush_buy_goods_status));
        current.scrollToPosition(8);
        ServerRule.idleUntil(() -> current.findViewHolderForAdapterPosition(8) != null, 5000);
        // Position 8 is the footer. Its text marks the end of the slot.
        assertTrue(text(current, 8, R.id.tv_load_prompt).startsWith("本场次商品已经加载完毕啦"));

        current.findViewHolderForAdapterPosition(3).itemView.performClick();
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) shadowOf(activity).getNextStartedActivity()
                .getSerializableExtra("intentBean");
        assertEquals("2006", bean.getId());
        // Goods opened from the rush-buy list carry source type 20012.
        assertEquals(20012, bean.getFromType());

        activity.getViewPager().setCurrentItem(2);
        assertEquals("即将开始", text(page(2), 1, R.id.item_tv_rush_buy_goods_status));
        activity.getViewPager().setCurrentItem(4, false); // 去两个场次之外再回来，商品仍在
        activity.getViewPager().setCurrentItem(1, false);
        // The count is the same 9 items as before, so the slot's list was not emptied when the
        // pager moved away.
        assertEquals(9, fragment(1).getRecyclerView().getAdapter().getItemCount());
    }

    // 场次商品(12:00 场)加载失败显示错误页，重新加载后显示商品
    @Test
    public void failedSlotShowsErrorPanelUntilReloaded() throws Exception {
        // Loads slot 1 first, while guide.server still points at the live server.
        page(1);
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("guide.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        socket.close();
        // Slot 3 only loads when selected. By then guide.server points at a closed port.
        activity.getViewPager().setCurrentItem(3);
        View error = fragment(3).getView().findViewById(R.id.linear_error_reload);
        ServerRule.idleUntil(() -> error.getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, error.getVisibility());

        System.setProperty("guide.server", server.url());
        error.findViewById(R.id.btn_error_reload).performClick();
        // page() waits until slot 3's goods are bound after the reload.
        RecyclerView list = page(3);
        assertEquals(View.GONE, error.getVisibility());
        assertEquals("即将开始", text(list, 1, R.id.item_tv_rush_buy_goods_status));
    }

    private RushBuyGoodsListFragment fragment(int position) throws Exception {
        ServerRule.idleUntil(() -> activity.getViewPager().getAdapter() != null, 10000);
        // Reads the fragment for a slot straight from the pager adapter, after waiting for the
        // adapter to be set.
        return (RushBuyGoodsListFragment) ((BaseFragmentAdapter) activity.getViewPager().getAdapter()).getItem(position);
    }

    private RecyclerView page(int position) throws Exception {
        RushBuyGoodsListFragment fragment = fragment(position);
        // Waits for the list, its adapter, more than two items, and a bound row at position 1
        // before returning.
        ServerRule.idleUntil(() -> fragment.getRecyclerView() != null && fragment.getRecyclerView().getAdapter() != null
                && fragment.getRecyclerView().getAdapter().getItemCount() > 2
                && fragment.getRecyclerView().findViewHolderForAdapterPosition(1) != null, 10000);
        return fragment.getRecyclerView();
    }

    private String tab(int position) {
        // The tab layout's first child holds the tabs. Each tab's first two children are the time
        // and the state, joined with a space, as in "08:00 抢购中".
        ViewGroup tab = (ViewGroup) ((ViewGroup) activity.getTabLayout().getChildAt(0)).getChildAt(position);
        return ((TextView) tab.getChildAt(0)).getText() + " " + ((TextView) tab.getChildAt(1)).getText();
    }

    private static String text(RecyclerView list, int position, int id) {
        // The row must already be laid out, or findViewHolderForAdapterPosition returns null.
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }
}
