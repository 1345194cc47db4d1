/*
 * Opens the goods detail screen from any activity. The bean goes in the "intentBean" extra. The
 * second method is an alias that delegates to the first, so both paths build the same intent.
 */
package com.jalsarex.shoppingguide.util.intent;

import android.app.Activity;
import android.content.Intent;

import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.ui.activity.GoodsDetailActivity;

/**
 * 打开商品详情页，商品信息放在 "intentBean" 中
 */
public class IntentUtil {
    public static void toGoodsDetail(Activity activity, IntentGoodsDetailBean bean) {
        Intent intent = new Intent(activity, GoodsDetailActivity.class);
        // Tests read this extra back with getSerializableExtra, so the bean travels as a
        // Serializable value.
        intent.putExtra("intentBean", bean);
        activity.startActivity(intent);
    }

    public static void startGoodsDetailsActivity(Activity activity, IntentGoodsDetailBean bean) {
        toGoodsDetail(activity, bean);
    }
}
