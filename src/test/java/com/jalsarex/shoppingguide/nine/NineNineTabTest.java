/*
 * Hosts IndexNineNineFragment in a plain FragmentActivity and checks one sub-tab's list: a first
 * page of ten goods, a load on scrolling to the end that brings the total to fourteen, the
 * all-loaded footer, a tap that starts GoodsDetailActivity with the tapped goods' name, and an
 * error panel on a closed port that a reload clears. The static helpers page, rows, goodsCells,
 * prices and assertPricesIn are shared with NineNieActivityTest. Each helper reads the
 * RecyclerView swipe_target inside a pager page, and goodsCells binds fresh holders, so its
 * results do not depend on which rows are on screen.
 */
package com.jalsarex.shoppingguide.nine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.adapter.holder.CategoryListVH;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexNineNineFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineNineTabTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by openTab; the detail check reads the intents this activity started.
     */
    private FragmentActivity host;

    /** 像首页那样放入9.9包邮tab，返回第 index 个分组列表页的View */
    private View openTab(int index) {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so page() can find the viewpager straight
        // away.
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, IndexNineNineFragment.newInstance("9.9包邮")).commitNow();
        return page(host, index);
    }

    static View page(FragmentActivity activity, int index) {
        // Runs pending main-looper work first, so fragments the pager has just added have created
        // their views; otherwise getView() below may return null.
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(index).getView();
    }

    /** 列表的行数（头部、商品、底部） */
    static int rows(View page) {
        RecyclerView.Adapter adapter = ((RecyclerView) page.findViewById(R.id.swipe_target)).getAdapter();
        // A missing adapter counts as 0 rows, so polling before the list is set up keeps waiting
        // instead of throwing.
        return adapter == null ? 0 : adapter.getItemCount();
    }

    /** 列表中每件商品经 CategoryListVH 绑定后的格子 */
    static List<View> goodsCells(View page) {
        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        RecyclerView.Adapter adapter = list.getAdapter();
        List<View> cells = new ArrayList<>();
        // Every position gets a newly created and bound holder, so off-screen rows are counted
        // too; only CategoryListVH holders are kept, which drops header and footer rows, for
        // example 11 rows give 10 cells.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            if (holder instanceof CategoryListVH) {
                cells.add(holder.itemView);
            }
        }
        return cells;
    }

    static String text(View cell, int textId) {
        return ((TextView) cell.findViewById(textId)).getText().toString();
    }

    static List<Double> prices(List<View> cells) {
        List<Double> prices = new ArrayList<>();
        for (View cell : cells) {
            // Double.parseDouble throws NumberFormatException on any price text that is not a
            // plain number, which fails the test.
            prices.add(Double.parseDouble(text(cell, R.id.item_normal_recycler_tv_goods_price)));
        }
        return prices;
    }

    static void assertPricesIn(List<View> cells, double low, double high) {
        for (double price : prices(cells)) {
            // The interval is half-open, (low, high]: a price equal to high passes and one equal
            // to low fails.
            assertTrue(price + " not in (" + low + ", " + high + "]", price > low && price <= high);
        }
    }

    @Test
    public void subTabListsItsGoodsPageByPageAndATapOpensDetail() throws Exception {
        View page = openTab(0);
        // 11 rows with ten goods cells leave one row that is not goods.
        ServerRule.idleUntil(() -> rows(page) == 11, 5000);
        assertEquals(10, goodsCells(page).size());

        RecyclerView list = (RecyclerView) page.findViewById(R.id.swipe_target);
        // Scrolling to the last row is what requests the next page, so the wait is for the count
        // to rise above 11.
        list.scrollToPosition(rows(page) - 1);
        ServerRule.idleUntil(() -> rows(page) > 11, 5000);
        List<View> cells = goodsCells(page);
        assertEquals(14, cells.size()); // 9.9包邮 共14件
        // Fourteen distinct names show that the second page did not repeat goods from the first.
        assertEquals(14, cells.stream().map(c -> text(c, R.id.item_normal_recycler_tv_goods_name)).distinct().count());
        assertPricesIn(cells, -0.1, 9.9);
        list.scrollToPosition(rows(page) - 1);
        shadowOf(Looper.getMainLooper()).idle();
        // findViewByPosition only returns laid-out views, hence the scroll and idle just before.
        View footer = list.getLayoutManager().findViewByPosition(rows(page) - 1);
        assertEquals("— 已全部加载 —", text(footer, R.id.tv_load_prompt));

        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        // Position 0 is compared with cells.get(0), so in this list the first adapter row must be
        // the first goods cell.
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent detail = shadowOf(host).getNextStartedActivity();
        assertEquals("com.jalsarex.shoppingguide.ui.activity.GoodsDetailActivity", detail.getComponent().getClassName());
        assertEquals(text(cells.get(0), R.id.item_normal_recycler_tv_goods_name),
                ((IntentGoodsDetailBean) detail.getSerializableExtra("intentBean")).getGoodsName());
    }

    @Test
    public void unreachableServerShowsErrorPanelAndReloadFillsTheList() throws Exception {
        int closedPort;
        // Binding port 0 picks a free port, and closing the socket leaves a port that nothing
        // listens on, so the page's request is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        // Set before openTab so the fragment's first request already goes to the closed port.
        System.setProperty("guide.server", "http://127.0.0.1:" + closedPort + "/");
        View page = openTab(0);
        View error = page.findViewById(R.id.linear_error_reload);
        ServerRule.idleUntil(() -> error.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, error.getVisibility());
        // Once the error panel shows, the loading panel must be gone.
        assertEquals(View.GONE, page.findViewById(R.id.linear_loading).getVisibility());

        // Pointed back at the rule's server before the reload tap, so the retry succeeds.
        System.setProperty("guide.server", server.url());
        page.findViewById(R.id.btn_error_reload).performClick();
        ServerRule.idleUntil(() -> rows(page) == 11, 5000);
        assertEquals(11, rows(page));
        assertEquals(View.GONE, error.getVisibility());
    }
}
