/*
 * Tests IndexTodayNewsFragment hosted in a plain FragmentActivity, reaching its pager through the
 * static IndexTodayNewsFragment.viewPager: category titles, new goods paged on scroll until the
 * last page, refresh that starts again from page one, a closed notice that stays closed, sort
 * order kept across page switches, and navigation and search entries that start screens. This file
 * has its own idleUntil, which moves the paused main looper forward in 20 ms steps while sleeping
 * for real between steps. openPage builds the host, selects a page and waits for its list; list,
 * header and text then read back rows that are already laid out.
 */
package com.jalsarex.shoppingguide.today;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.ui.activity.NineNieActivity;
import com.jalsarex.shoppingguide.ui.activity.SnapUpGoodsListActivity;
import com.jalsarex.shoppingguide.ui.activity.XbtjActivity;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexTodayNewsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * 今日上新 tab（由普通 FragmentActivity 承载）：分类页、新品分页、分类排序、频道导航
 */
@RunWith(RobolectricTestRunner.class)
public class TodayTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openPage; started intents and header lookups go through it.
     */
    private FragmentActivity activity;

    /** 空转主线程(含界面刷新)直到条件成立，最多 20 秒 */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        // The loop ends on the condition or after 20 s and never fails by itself, so each caller
        // asserts afterwards.
        long end = System.currentTimeMillis() + 20000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            // idleFor moves the looper clock 20 ms per round so delayed posts such as animations
            // run, and the 5 ms sleep gives network threads real time to answer.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
        // Always idles 100 ms more after the condition holds, so idleUntil(() -> true) simply
        // flushes 100 ms of main-thread work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    /** 打开今日上新，返回第 page 页的商品列表（已载入第一页） */
    private RecyclerView openPage(int page) throws InterruptedException {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IndexTodayNewsFragment.newInstance("今日上新")).commitNow();
        // The pager gets its adapter only after the category list loads, so the page cannot be
        // selected before this.
        idleUntil(() -> IndexTodayNewsFragment.viewPager.getAdapter() != null);
        // false switches without smooth scrolling, so no scroll animation has to finish.
        IndexTodayNewsFragment.viewPager.setCurrentItem(page, false);
        PagerAdapter pages = IndexTodayNewsFragment.viewPager.getAdapter();
        // Waits for the page's fragment to have a view and for its list to hold more than three
        // rows.
        idleUntil(() -> list(pages, page) != null && list(pages, page).getAdapter().getItemCount() > 3);
        return list(pages, page);
    }

    private static RecyclerView list(PagerAdapter pages, int page) {
        View view = ((android.support.v4.app.FragmentPagerAdapter) pages).getItem(page).getView();
        // Returns null while the fragment has no view yet; openPage's wait checks this before
        // reading the adapter.
        return view == null ? null : (RecyclerView) view.findViewById(R.id.swipe_target);
    }

    private static int scrollToEnd(RecyclerView list, int expectedCount) throws InterruptedException {
        // Scrolling to the last row requests the next page; the actual count is returned, so a
        // wrong total still shows after the 20 s wait ends.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        idleUntil(() -> list.getAdapter().getItemCount() == expectedCount);
        return list.getAdapter().getItemCount();
    }

    /** 新品列表的头部（头部数据已绑定、列表动画已结束） */
    private View header(RecyclerView list) throws InterruptedException {
        // Waits for the header total to be filled and for list animations to end, so the holder at
        // 0 is bound and in place.
        idleUntil(() -> !list.isAnimating()
                && ((TextView) activity.findViewById(R.id.header_news_arrival_tv_total)).getText().length() > 0);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }

    /** 第 position 行里 id 的文字；该行尚未排好时为 "" */
    private static String text(RecyclerView list, int position, int id) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // "" when the row is not laid out, so a wait that compares text keeps polling instead of
        // throwing.
        return holder == null ? "" : ((TextView) holder.itemView.findViewById(id)).getText().toString();
    }

    @Test
    public void tabShowsCategoriesAndNewGoodsPagedOnScrollUntilTheLastPage() throws InterruptedException {
        RecyclerView list = openPage(0);
        PagerAdapter pages = IndexTodayNewsFragment.viewPager.getAdapter();
        assertEquals(6, pages.getCount());
        assertEquals("今日上新 女装 居家", pages.getPageTitle(0) + " " + pages.getPageTitle(1) + " " + pages.getPageTitle(5));
        // One header, ten goods and one footer; after each scroll: 12 to 22 (ten more goods), then
        // to 24 (two more).
        assertEquals(1 + 10 + 1, list.getAdapter().getItemCount());
        assertEquals(1 + 20 + 1, scrollToEnd(list, 22));
        assertEquals(1 + 22 + 1, scrollToEnd(list, 24));
        // The condition already holds, so this only idles 100 ms; a further load would show as a
        // count above 24.
        assertEquals(24, scrollToEnd(list, 24)); // 最后一页之后不再加载
        assertEquals("— 已全部加载 —", text(list, 23, R.id.tv_load_prompt));
        IndexTodayNewsFragment.viewPager.setCurrentItem(2, false); // 去两页之外再回来，列表仍在
        IndexTodayNewsFragment.viewPager.setCurrentItem(0, false);
        // The list is looked up again through the adapter rather than reusing the old reference.
        assertEquals(24, list(pages, 0).getAdapter().getItemCount());
    }

    @Test
    public void refreshStartsAgainFromPageOneAndClosedNoticeStaysClosed() throws InterruptedException {
        RecyclerView list = openPage(0);
        assertEquals(View.VISIBLE, header(list).findViewById(R.id.header_news_arrival_notice_base).getVisibility());
        // Closing the notice before the refresh is what the final header check relies on.
        header(list).findViewById(R.id.linear_notice_close).performClick();
        scrollToEnd(list, 22);
        list.scrollToPosition(0);
        // Only flushes 100 ms of main-thread work after scrolling back to the top.
        idleUntil(() -> true);

        GridView navigation = (GridView) header(list).findViewById(R.id.grid_news_arrival_navigation);
        navigation.performItemClick(navigation.getChildAt(2), 2, 2); // 9.9 页打开又关上，刷新仍用本页的 Activity
        // Builds the started NineNieActivity from the captured intent, takes it to resumed and
        // destroys it, all before the refresh begins.
        Robolectric.buildActivity(NineNieActivity.class, shadowOf(activity).getNextStartedActivity()).setup().destroy();
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) list.getParent();
        // Setting refreshing directly starts the same refresh a pull would.
        swipe.setRefreshing(true);
        idleUntil(() -> !swipe.isRefreshing());
        // 12 rows means the list was reset to header, ten goods and footer.
        assertEquals(12, list.getAdapter().getItemCount());
        assertEquals(View.GONE, header(list).findViewById(R.id.header_news_arrival_notice_base).getVisibility());
        assertEquals(View.GONE, ((IndexTodayNewsFragment) activity.getSupportFragmentManager().getFragments().get(0))
                .getErrorLayout().getVisibility());
        // After the refresh, paging continues from page two, giving 22 again.
        assertEquals(22, scrollToEnd(list, 22));
    }

    @Test
    public void categoryPageOrderFollowsTheSortBar() throws InterruptedException {
        RecyclerView list = openPage(1);
        // Position 2 is the first goods row, after the header at 0 and the sort row at 1 that the
        // next line taps.
        assertEquals("碎花雪纺连衣裙", text(list, 2, R.id.item_normal_recycler_tv_goods_name));
        ((ViewGroup) list.findViewHolderForAdapterPosition(1).itemView).getChildAt(3).performClick(); // 价格
        // Waits until the first goods row shows the price order's first item.
        idleUntil(() -> "蕾丝打底吊带".equals(text(list, 2, R.id.item_normal_recycler_tv_goods_name)));
        assertEquals("蕾丝打底吊带 纯色棉袜五双装", text(list, 2, R.id.item_normal_recycler_tv_goods_name)
                + " " + text(list, 3, R.id.item_normal_recycler_tv_goods_name));
        IndexTodayNewsFragment.viewPager.setCurrentItem(3, false); // 去两页之外再回来，排序仍在
        IndexTodayNewsFragment.viewPager.setCurrentItem(1, false);
        idleUntil(() -> true);
        // Reads the list again through the adapter after the switch and checks the sorted first
        // row is still there.
        assertEquals("蕾丝打底吊带", text(list(IndexTodayNewsFragment.viewPager.getAdapter(), 1), 2, R.id.item_normal_recycler_tv_goods_name));
    }

    @Test
    public void navigationEntriesAndSearchBoxOpenTheirScreens() throws InterruptedException {
        // The header is only reachable once openPage has loaded the first page.
        GridView navigation = (GridView) header(openPage(0)).findViewById(R.id.grid_news_arrival_navigation);
        navigation.performItemClick(navigation.getChildAt(4), 4, 4); // 爆款
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("爆款", intent.getStringExtra("intentTag"));
        navigation.performItemClick(navigation.getChildAt(5), 5, 5); // 推荐 (Recommend-1)
        assertEquals(XbtjActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // The hint text is read before the tap; the launched intent must carry the same non-empty
        // keyword.
        String keyword = ((TextView) activity.findViewById(R.id.tv_title_today_hot_search_desc)).getText().toString();
        activity.findViewById(R.id.linear_title_search_rec).performClick();
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(SnapUpGoodsListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(false, keyword.isEmpty());
        assertEquals(keyword, intent.getStringExtra("intentTag"));
    }
}
