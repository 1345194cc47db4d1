package com.jalsarex.shoppingguide.ui.widget;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsListOrderByViewTest {
    @Test
    public void tappingAnItemReportsItsSortCodeOnce() {
        GoodsListOrderByView orderBy = new GoodsListOrderByView(RuntimeEnvironment.getApplication(), null);
        final List<Integer> reported = new ArrayList<>();
        orderBy.setOnOrderChangedListener(new GoodsListOrderByView.OnOrderChangedListener() {
            @Override
            public void onOrderChanged(int sort) {
                reported.add(sort);
            }
        });
        orderBy.getChildAt(3).performClick(); // 价格
        orderBy.getChildAt(3).performClick();
        orderBy.getChildAt(2).performClick(); // 销量
        assertEquals("[3, 2]", reported.toString());
        assertEquals(2, orderBy.getSort());
    }
}
