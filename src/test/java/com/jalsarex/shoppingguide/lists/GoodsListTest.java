/*
 * Drives the goods list screen against the test server. Every list has one extra footer row, so 10
 * goods give 11 adapter items. It checks sorting, paging and pull-to-refresh on the tag list, and
 * error and reload on the rush-sale list.
 */
package com.jalsarex.shoppingguide.lists;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.ui.activity.SnapUpGoodsListActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.ServerSocket;

@RunWith(RobolectricTestRunner.class)
public class GoodsListTest {
    @Rule
    public ServerRule server = new ServerRule();

    // 标签列表(关键字 包邮，21 件)：排序栏改变顺序，滑到底部加载第二页，下拉刷新回到第一页
    @Test
    public void tagListSortsPagesAndRefreshes() throws Exception {
        // A tag list is chosen by the intentTag extra. The title is shown as passed.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpGoodsListActivity.class)
                .putExtra("intentTag", "包邮").putExtra("title", "包邮");
        SnapUpGoodsListActivity activity = Robolectric.buildActivity(SnapUpGoodsListActivity.class, intent).setup().get();
        RecyclerView list = activity.getRecyclerView();
        waitForGoods(list, 10);
        assertEquals("包邮", ((TextView) activity.findViewById(R.id.tv_goods_list_title)).getText().toString());
        assertEquals("碎花雪纺连衣裙", name(list, 0));
        // The floating counter shows the server's total of 21, not the 10 already loaded.
        assertEquals("21", activity.getFloatBtnNumTotalView().getText().toString());

        activity.getOrderByView().getChildAt(3).performClick(); // 价格从低到高
        ServerRule.idleUntil(() -> "硅胶厨房刷".equals(name(list, 0)), 10000);
        assertEquals("硅胶厨房刷", name(list, 0));

        // Scrolling to position 10, the footer, loads page two. That gives 20 goods plus the
        // footer, so 21 items even though the total is also 21.
        list.scrollToPosition(10);
        waitForGoods(list, 20);
        assertEquals(21, list.getAdapter().getItemCount());

        // Refreshing drops back to the first page only: 10 goods plus the footer.
        activity.getSwipeLayout().setRefreshing(true);
        waitForGoods(list, 10);
        assertEquals(11, list.getAdapter().getItemCount());
        assertEquals(false, activity.getSwipeLayout().isRefreshing());
    }

    // 抢购列表(intentType 20002)：加载失败显示错误页，重新加载后显示全部 10 件，已到最后一页
    @Test
    public void failedLoadShowsErrorPanelUntilReloaded() throws Exception {
        // Binding and then closing a free port points guide.server at a port expected to refuse
        // connections, so the first load fails.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("guide.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        socket.close();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SnapUpGoodsListActivity.class)
                .putExtra("intentType", 20002).putExtra("title", "限时抢购");
        SnapUpGoodsListActivity activity = Robolectric.buildActivity(SnapUpGoodsListActivity.class, intent).setup().get();
        ServerRule.idleUntil(() -> activity.getErrorLayout().getVisibility() == View.VISIBLE, 10000);
        assertEquals(View.VISIBLE, activity.getErrorLayout().getVisibility());
        // The loading panel must be hidden while the error panel shows.
        assertEquals(View.GONE, activity.getLoadingLayout().getVisibility());

        // The URL is read again on reload, so the retry goes to the live server.
        System.setProperty("guide.server", server.url());
        activity.getErrorReloadButton().performClick();
        RecyclerView list = activity.getRecyclerView();
        waitForGoods(list, 10);
        assertEquals(View.GONE, activity.getErrorLayout().getVisibility());
        list.scrollToPosition(10);
        ServerRule.idleUntil(() -> list.findViewHolderForAdapterPosition(10) != null, 5000);
        // The list has exactly 10 goods, so position 10 is the footer. Its text shows that there
        // is no next page.
        assertEquals("— 已全部加载 —", ((TextView) list.findViewHolderForAdapterPosition(10).itemView
                .findViewById(R.id.tv_load_prompt)).getText().toString());
    }

    private static void waitForGoods(RecyclerView list, int goods) throws Exception {
        // Waits for goods + 1 items, counting the footer, and for the first row to be bound, so
        // name() can read it.
        ServerRule.idleUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == goods + 1
                && list.findViewHolderForAdapterPosition(0) != null, 10000);
        // Checked again because idleUntil returns quietly on timeout.
        assertEquals(goods + 1, list.getAdapter().getItemCount());
    }

    private static String name(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Returns null for a row that is not laid out, so idleUntil can keep polling until it is.
        return holder == null ? null
                : ((TextView) holder.itemView.findViewById(R.id.item_snap_recycler_tv_goods_name)).getText().toString();
    }
}
