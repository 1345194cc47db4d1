/*
 * Drives NineNieActivity in Robolectric against the rule's server and reads its pager pages
 * through the static helpers of NineNineTabTest, which find the RecyclerView swipe_target on a
 * page, count its adapter rows and bind its goods cells. The first test waits for page 0 to fill,
 * checks ten prices in (-0.1, 9.9], taps the second tab to load page 1 and checks (9.9, 19.9],
 * then taps back. The second test taps the price entry in the header sort row and expects a
 * refresh whose prices differ from the first load and come back in ascending order.
 */
package com.jalsarex.shoppingguide.nine;

import static com.jalsarex.shoppingguide.nine.NineNineTabTest.assertPricesIn;
import static com.jalsarex.shoppingguide.nine.NineNineTabTest.goodsCells;
import static com.jalsarex.shoppingguide.nine.NineNineTabTest.page;
import static com.jalsarex.shoppingguide.nine.NineNineTabTest.prices;
import static com.jalsarex.shoppingguide.nine.NineNineTabTest.rows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.ui.activity.NineNieActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NineNieActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    @Test
    public void bothPagesListTheirGroupsGoodsAndBackCloses() throws Exception {
        // setup() takes the activity through create, start and resume, so the first page's
        // fragment can have a view before page() reads it.
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        View first = page(activity, 0);
        ServerRule.idleUntil(() -> rows(first) == 13, 5000); // 分类图、排序栏、10件商品、底部
        List<View> cells = goodsCells(first);
        assertEquals(10, cells.size());
        // The lower bound -0.1 lets a price of 0 pass, because assertPricesIn compares strictly
        // above the lower bound and inclusively at the upper.
        assertPricesIn(cells, -0.1, 9.9);

        // The first child of the tab widget is taken as the strip that holds one view per tab, so
        // index 1 is the second tab.
        ViewGroup strip = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.custom_smart_text_tab)).getChildAt(0);
        strip.getChildAt(1).performClick(); // 19.9特惠
        View second = page(activity, 1);
        ServerRule.idleUntil(() -> rows(second) == 13, 5000);
        cells = goodsCells(second);
        assertEquals(10, cells.size());
        // The two ranges meet at 9.9 without overlapping: 9.9 passes the first page's check but
        // fails this one, and 19.9 passes here.
        assertPricesIn(cells, 9.9, 19.9);

        activity.findViewById(R.id.linear_left_back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void sortBarInTheListHeaderAsksTheServerForPriceOrder() throws Exception {
        NineNieActivity activity = Robolectric.buildActivity(NineNieActivity.class).setup().get();
        View first = page(activity, 0);
        ServerRule.idleUntil(() -> rows(first) == 13, 5000);
        List<Double> before = prices(goodsCells(first));

        RecyclerView list = (RecyclerView) first.findViewById(R.id.swipe_target);
        // Adapter position 1 is the sort row that follows the category image at 0;
        // findViewHolderForAdapterPosition only finds it because the first page has just been laid
        // out.
        ViewGroup orderBy = (ViewGroup) list.findViewHolderForAdapterPosition(1).itemView;
        orderBy.getChildAt(3).performClick(); // 价格
        SwipeToLoadLayout swipe = (SwipeToLoadLayout) first.findViewById(R.id.swipeToLoadLayout);
        // Checked before any idling, so the click itself must put the layout into refreshing, not
        // a later looper message.
        assertTrue(swipe.isRefreshing());
        ServerRule.idleUntil(() -> !swipe.isRefreshing(), 5000);
        List<Double> after = prices(goodsCells(first));
        // Both checks are needed: a server order that was already ascending would fail the first,
        // and an unsorted change would fail the second, for example [5.9, 3.9] sorts to [3.9, 5.9]
        // and is unequal.
        assertNotEquals(before, after);
        List<Double> ascending = new ArrayList<>(after);
        Collections.sort(ascending);
        assertEquals(ascending, after);
    }
}
