/*
 * Opens XbtjActivity against the rule's server on a screen tall enough that every row is laid out,
 * then checks today's notes, liking and unliking with the count mirrored on the server and in the
 * local xbtj_like table, and appending yesterday's notes. serverNotes calls the server directly
 * through ApiClient, optionally setting a like first, so tests can seed state or compare with what
 * the list shows. likeRecord reads the local table with raw SQL, and icon reads the image model
 * Glide last received through reflection on the view's tag. Notes sit one row below their list
 * index, so note i is adapter position i + 1.
 */
package com.jalsarex.shoppingguide.xbtj;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.adapter.RecXbtjListAdapter;
import com.jalsarex.shoppingguide.model.XbtjBean;
import com.jalsarex.shoppingguide.model.response.ResponseXbtj;
import com.jalsarex.shoppingguide.network.ApiClient;
import com.jalsarex.shoppingguide.ui.activity.XbtjActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.tablemanager.Connector;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// 屏幕足够高，整个列表都能排开
@Config(qualifiers = "w360dp-h4000dp")
@RunWith(RobolectricTestRunner.class)
public class XbtjActivityTest {
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Set by open; every row lookup goes through it.
     */
    private RecyclerView list;

    // 今日推荐的入口打开本页（与 NewsArrivalHeaderVH.openRecommend 相同的 intent），列表为代替服务器今天的笔记
    private void open() throws Exception {
        XbtjActivity activity = Robolectric.buildActivity(XbtjActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), XbtjActivity.class)).setup().get();
        list = (RecyclerView) activity.findViewById(R.id.swipe_target);
        // Row 1 is the first note; a non-null holder there means the list has loaded and been laid
        // out.
        ServerRule.idleUntil(() -> row(1) != null, 5000);
    }

    private View row(int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        return holder == null ? null : holder.itemView;
    }

    private List<Integer> rids() {
        List<Integer> rids = new ArrayList<>();
        // Reads the adapter's xbtjList field directly, so the check covers the data and not only
        // the laid-out rows.
        for (XbtjBean bean : ((RecXbtjListAdapter) list.getAdapter()).xbtjList) {
            rids.add(bean.getRid());
        }
        return rids;
    }

    private String text(int position, int id) {
        return ((TextView) row(position).findViewById(id)).getText().toString();
    }

    // 点赞图标最近一次交给 Glide 加载的图片
    private static int icon(View row) {
        // The view's tag holds the Glide request; its private model field is read by reflection,
        // and the Integer cast requires that the model was a drawable resource id.
        Object request = row.findViewById(R.id.item_xbtj_img_praise).getTag();
        try {
            Field model = request.getClass().getDeclaredField("model");
            model.setAccessible(true);
            return (Integer) model.get(request);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private ResponseXbtj.XbtjData serverNotes(String... params) {
        Map<String, String> map = new HashMap<>();
        map.put("r", "home/xbtj");
        map.put("day", "0");
        // params[0] is the note id and params[1] the type; the like call blocks until its first
        // response, before the list request below.
        if (params.length > 0) {
            map.put("r", "home/setlike");
            map.put("id", params[0]);
            map.put("type", params[1]);
            ApiClient.create(server.url()).setXbtjLike(map).toBlocking().first();
        }
        // toBlocking().first() waits synchronously for the first emitted response.
        return ApiClient.create(server.url()).getXbtjList(map).toBlocking().first().getData();
    }

    private static int likeRecord(int rid) {
        Cursor cursor = Connector.getDatabase().rawQuery("select is_like from xbtj_like where rid=" + rid, null);
        try {
            // -1 when no row exists, so "never liked" differs from 0 ("unliked").
            return cursor.moveToFirst() ? cursor.getInt(0) : -1;
        } finally {
            cursor.close();
        }
    }

    @Test
    public void showsTodaysNotesAndLikeRaisesServerCount() throws Exception {
        open();
        assertEquals(Arrays.asList(1, 2, 3), rids());
        assertEquals("小美", text(1, R.id.item_xbtj_tv_xb_name));
        assertEquals(serverNotes().getList().get(0).getD_title(), text(1, R.id.item_xbtj_tv_goods_name));
        // 12 before the tap; the tap must make it 13 on screen and on the server, and store
        // is_like 1.
        assertEquals("12", text(1, R.id.item_xbtj_tv_praise_num));

        row(1).findViewById(R.id.item_xbtj_img_praise).performClick();
        ServerRule.idleUntil(() -> text(1, R.id.item_xbtj_tv_praise_num).equals("13"), 5000);
        assertEquals("13", text(1, R.id.item_xbtj_tv_praise_num));
        assertEquals(R.drawable.zan_selected, icon(row(1)));
        assertEquals(13, serverNotes().getList().get(0).getLike_num());
        assertEquals(1, likeRecord(1));
    }

    // 已点赞的笔记再点取消：数字减一，服务器同样减一；请求失败时图标恢复为未点赞
    @Test
    public void unlikeLowersCountAndFailedLikeRestoresIcon() throws Exception {
        // Seeding note 2 with type "1" makes the page open it already liked, showing 6 and the
        // selected icon.
        serverNotes("2", "1");
        open();
        assertEquals("6", text(2, R.id.item_xbtj_tv_praise_num));
        assertEquals(R.drawable.zan_selected, icon(row(2)));
        row(2).findViewById(R.id.item_xbtj_img_praise).performClick();
        ServerRule.idleUntil(() -> text(2, R.id.item_xbtj_tv_praise_num).equals("5"), 5000);
        assertEquals("5", text(2, R.id.item_xbtj_tv_praise_num));
        assertEquals(5, serverNotes().getList().get(1).getLike_num());
        // Unliking stores 0, which is different from the -1 of no record.
        assertEquals(0, likeRecord(2));

        // Binding port 0 and closing it leaves a port nothing listens on, so the like request
        // fails.
        ServerSocket socket = new ServerSocket(0);
        socket.close();
        System.setProperty("guide.server", "http://127.0.0.1:" + socket.getLocalPort() + "/");
        row(1).findViewById(R.id.item_xbtj_img_praise).performClick();
        // Checked before any idling: the tap shows the animated icon at once, before the request
        // answers.
        assertEquals(R.drawable.zan_gif, icon(row(1)));
        ServerRule.idleUntil(() -> icon(row(1)) == R.drawable.zan_default, 5000);
        assertEquals(R.drawable.zan_default, icon(row(1)));
        assertEquals("12", text(1, R.id.item_xbtj_tv_praise_num));
        // The failed like leaves the count at 12 and writes no local record.
        assertEquals(-1, likeRecord(1));
    }

    // 底部按钮把昨天的笔记追加在今天的之后，按钮随之隐藏（不会再追加一遍）
    @Test
    public void yesterdaysNotesAppend() throws Exception {
        open();
        // Position 4 is the bottom row that follows the three notes at 1 to 3.
        row(4).findViewById(R.id.item_xbtj_btn_load_yesterday).performClick();
        ServerRule.idleUntil(() -> rids().size() == 5, 5000);
        assertEquals(Arrays.asList(1, 2, 3, 4, 5), rids());
        assertEquals("阿杰", text(4, R.id.item_xbtj_tv_xb_name));
        // Position 6 is the bottom row after five notes; its yesterday section must now be hidden.
        ServerRule.idleUntil(() -> row(6) != null, 5000);
        assertEquals(View.GONE, row(6).findViewById(R.id.item_xbtj_linear_yesterday).getVisibility());
    }
}
