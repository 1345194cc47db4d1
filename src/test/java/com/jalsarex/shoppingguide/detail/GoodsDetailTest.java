/*
 * Drives the goods detail screen against the test server. Each screen is opened with an intent
 * built by IntentUtil, just as the list does. Tests wait on the bottom buy button's text, which is
 * filled once loading is done, and then check the detail text, the browse record, the coupon link,
 * the goods-state texts, error recovery, dropped answers after close, and the recommendation
 * clicks.
 */
package com.jalsarex.shoppingguide.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.dao.GoodsBrowseRecorderImpl;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.model.db.Foot_Goods_Local;
import com.jalsarex.shoppingguide.ui.activity.GoodsDetailActivity;
import com.jalsarex.shoppingguide.ui.activity.WebViewAdActivity;
import com.jalsarex.shoppingguide.util.intent.IntentUtil;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GoodsDetailTest {
    /**
     * Starts a fresh server for each test and points guide.server at it.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /** 像商品列表那样经 IntentUtil 打开详情 */
    private GoodsDetailActivity open(String id, String name) {
        // setup() takes the activity through create, start, resume and visible, so loading has
        // already begun when it returns.
        return Robolectric.buildActivity(GoodsDetailActivity.class, intent(id, name)).setup().get();
    }

    private static Intent intent(String id, String name) {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        bean.setGoodsName(name);
        bean.setPrice("1");
        // A bare activity stands in as the caller. The intent it would start is taken from its
        // shadow, so the detail screen gets exactly what IntentUtil builds.
        Activity list = Robolectric.buildActivity(Activity.class).setup().get();
        IntentUtil.toGoodsDetail(list, bean);
        return shadowOf(list).getNextStartedActivity();
    }

    private static TextView text(Activity activity, int id) {
        return (TextView) activity.findViewById(id);
    }

    private static String buyText(GoodsDetailActivity activity) throws InterruptedException {
        // The buy text stays empty until the detail request finishes. So waiting up to 5 s for any
        // text means loading is done.
        TextView buy = text(activity, R.id.tv_bottom_buy_coupon);
        ServerRule.idleUntil(() -> buy.getText().length() > 0, 5000);
        return buy.getText().toString();
    }

    // 从商品点进详情：显示服务器的详情、可领券购买，记入浏览记录，购买打开领券网页
    @Test
    public void goodsTapShowsTheDetailAndBuyOpensTheCoupon() throws Exception {
        // The intent carries only the short name "连衣裙". The longer title shown after loading must
        // come from the server.
        GoodsDetailActivity activity = open("1001", "连衣裙");

        assertEquals("领券购买", buyText(activity));
        assertEquals("碎花雪纺连衣裙", text(activity, R.id.tv_top_goods_name).getText().toString());
        assertEquals("39.9", text(activity, R.id.tv_top_goods_price).getText().toString());
        // The first browse record is for this goods, and it is stored with the server title rather
        // than the preview name.
        List<Foot_Goods_Local> visits = new GoodsBrowseRecorderImpl().queryAll();
        assertEquals("1001", visits.get(0).getGoods_id());
        assertEquals("碎花雪纺连衣裙", visits.get(0).getTitle());

        activity.findViewById(R.id.linear_bottom_to_buy_coupon).performClick();
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewAdActivity.class.getName(), web.getComponent().getClassName());
        // The coupon link is the server base plus "web/coupon?id=" and the goods id.
        assertEquals(server.url() + "web/coupon?id=1001", web.getStringExtra("WebViewaddress"));
    }

    // 已失效、未开始、服务器没有的商品：按钮不可点，文字各不同；没有的商品保留预览
    @Test
    public void buyButtonFollowsTheGoodsState() throws Exception {
        // Each of the three ids maps to a different server state, so each gets its own button
        // text.
        GoodsDetailActivity expired = open("1008", "衬衫");
        assertEquals("商品已失效", buyText(expired));
        assertFalse(expired.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());

        GoodsDetailActivity forecast = open("2005", "腰带");
        assertEquals("10小时0分 后开始", buyText(forecast));
        assertFalse(forecast.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());
        // INVISIBLE rather than GONE keeps the sold-count row's space in the layout.
        assertEquals(View.INVISIBLE, forecast.findViewById(R.id.linear_top_sold_num).getVisibility());

        GoodsDetailActivity unknown = open("9999", "预览标题");
        assertEquals("数据不存在", buyText(unknown));
        // When the server has no data, the title passed in the intent stays on screen.
        assertEquals("预览标题", text(unknown, R.id.tv_top_goods_name).getText().toString());
    }

    // 网络失败：显示重新加载、按钮不可点；重新加载后恢复
    @Test
    public void failedLoadShowsTheErrorPanelAndReloadRecovers() throws Exception {
        // The socket binds a free port and is then closed. guide.server therefore points at a port
        // where nothing is expected to listen, and the load fails fast.
        ServerSocket socket = new ServerSocket(0);
        System.setProperty("guide.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        socket.close();
        GoodsDetailActivity activity = open("1002", "T恤");
        View error = activity.findViewById(R.id.linear_error_reload);
        ServerRule.idleUntil(() -> error.getVisibility() == View.VISIBLE, 5000);
        assertEquals(View.VISIBLE, error.getVisibility());
        assertFalse(activity.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());

        // The property is read again on reload, so pointing it back at the live server lets the
        // retry succeed.
        System.setProperty("guide.server", server.url());
        activity.findViewById(R.id.btn_error_reload).performClick();
        assertEquals("领券购买", buyText(activity));
        ServerRule.idleUntil(() -> error.getVisibility() == View.GONE, 5000);
        assertEquals(View.GONE, error.getVisibility());
        assertTrue(activity.findViewById(R.id.linear_bottom_to_buy_coupon).isEnabled());
    }

    // 间隔未知时打开就去取“买了又买”；应答未到就关掉页面，应答作废：不显示浮窗，不再定时去取
    @Test
    public void closingBeforeTheOthersBuyAnswerDropsIt() throws Exception {
        // visible() is not called here, unlike setup(). The screen only needs to be resumed for
        // the others-buy request to start.
        ActivityController<GoodsDetailActivity> detail = Robolectric.buildActivity(GoodsDetailActivity.class,
                intent("1001", "连衣裙")).create().start().resume();
        View bubble = detail.get().findViewById(R.id.layout_other_buy_base);
        // The activity is destroyed while the others-buy request may still be in flight.
        detail.pause().stop().destroy();
        // The wait is expected to time out. The bubble must never become visible after destroy.
        ServerRule.idleUntil(() -> bubble.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, bubble.getVisibility());
        // Advancing the main-looper clock 31 seconds runs any timer due in that time. The bubble
        // staying hidden shows that no repeat fetch acts on the destroyed screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
        ServerRule.idleUntil(() -> bubble.getVisibility() == View.VISIBLE, 3000);
        assertEquals(View.GONE, bubble.getVisibility());
    }

    // 精品推荐：同类商品，点开的是那件商品的详情
    @Test
    public void recommendationOpensItsDetail() throws Exception {
        GoodsDetailActivity activity = open("3005", "咖啡");
        RecyclerView recycler = (RecyclerView) activity.findViewById(R.id.recycler_view_recommend);
        // Waits until the recommendation list has rows, then takes the second row's name before
        // clicking it.
        ServerRule.idleUntil(() -> recycler.getChildCount() > 0, 5000);
        View cell = recycler.getChildAt(1);
        String name = ((TextView) cell.findViewById(R.id.item_normal_recycler_tv_goods_name)).getText().toString();
        cell.performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoodsDetailActivity.class.getName(), next.getComponent().getClassName());
        IntentGoodsDetailBean bean = (IntentGoodsDetailBean) next.getSerializableExtra("intentBean");
        // Goods opened from the recommendation list carry source type 20009.
        assertEquals(20009, bean.getFromType());
        GoodsDetailActivity detail = Robolectric.buildActivity(GoodsDetailActivity.class, next).setup().get();
        // Waiting for the buy text makes sure the new detail has loaded before its title is
        // compared.
        buyText(detail);
        assertEquals(name, text(detail, R.id.tv_top_goods_name).getText().toString());
    }
}
