/*
 * Exercises IndexPersonalFragment hosted in a plain FragmentActivity: the cache size and version
 * labels, browse history recorded by opening GoodsDetailActivity and then cleared, clearing the
 * cache directory, the feedback address taken from stored config, and the update check that ends
 * in an installer intent. State is prepared before showTab reads it: writeCache fills the app
 * cache directory, and browse records a visit through the real detail screen. The update test
 * changes the shadow package's versionCode and the guide.server property partway through to make
 * the next check take its other two outcomes.
 */
package com.jalsarex.shoppingguide.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.ServerRule;
import com.jalsarex.shoppingguide.dao.ConfigDaoImpl;
import com.jalsarex.shoppingguide.dao.GoodsBrowseRecorderImpl;
import com.jalsarex.shoppingguide.model.IntentGoodsDetailBean;
import com.jalsarex.shoppingguide.ui.activity.BrowseGoodsListActivity;
import com.jalsarex.shoppingguide.ui.activity.GoodsDetailActivity;
import com.jalsarex.shoppingguide.ui.fragment.index.IndexPersonalFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class PersonalTabTest {
    @Rule
    public ServerRule server = new ServerRule();
    /**
     * Set by showTab; every lookup and started-intent check goes through this activity.
     */
    private FragmentActivity host;

    // 首页第三个标签页（此处由普通 FragmentActivity 承载，如 ViewPager 那样设为可见）
    private void showTab() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        IndexPersonalFragment tab = IndexPersonalFragment.newInstance("我的");
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        // Called only after commitNow, so the fragment is already attached when it is told it is
        // visible.
        tab.setUserVisibleHint(true);
    }

    private TextView text(int id) {
        return (TextView) host.findViewById(id);
    }

    private void writeCache(String name, int bytes) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        // Creates subfolders such as pics for "pics/b.tmp"; for a plain name the parent is the
        // cache directory itself.
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Writes that many zero bytes; only the file length matters for the size label.
            out.write(new byte[bytes]);
        }
    }

    // 打开商品详情页：详情加载后记入浏览记录
    private void browse(String id) throws Exception {
        IntentGoodsDetailBean bean = new IntentGoodsDetailBean();
        bean.setId(id);
        // Counting first makes the wait below look for a new record, not for any record.
        int before = new GoodsBrowseRecorderImpl().queryAll().size();
        Robolectric.buildActivity(GoodsDetailActivity.class,
                new Intent(host, GoodsDetailActivity.class).putExtra("intentBean", bean)).setup();
        ServerRule.idleUntil(() -> new GoodsBrowseRecorderImpl().queryAll().size() > before, 5000);
        // A short pause between visits; the history test expects 1008, browsed second, to be
        // listed above 1001.
        Thread.sleep(5);
    }

    @Test
    public void showsCacheVersionAndBrowseHistoryThatClears() throws Exception {
        writeCache("a.tmp", 3000);
        showTab();
        // The expected label comes from the same Formatter call, so units and locale match; 3000
        // is the only file written.
        assertEquals(Formatter.formatFileSize(host, 3000), text(R.id.tv_personal_cache_size).getText().toString());
        assertEquals("v1.0.0", text(R.id.tv_personal_version_name).getText().toString());

        browse("1001");
        browse("1008"); // 已失效
        host.findViewById(R.id.linear_personal_foot).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        BrowseGoodsListActivity history = Robolectric.buildActivity(BrowseGoodsListActivity.class, intent).setup().get();
        RecyclerView list = (RecyclerView) history.findViewById(R.id.recycler_browse_goods);
        // Position 0 holds the clear-failure button used further down, so records start at 1: 1008
        // browsed last, then 1001.
        View newest = list.findViewHolderForAdapterPosition(1).itemView;
        View older = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(((TextView) newest.findViewById(R.id.item_recycler_goods_name)).getText().length() > 0);
        // Only the record marked as expired in the comment above shows the failure marker.
        assertEquals(View.VISIBLE, newest.findViewById(R.id.item_linear_status_failure).getVisibility());
        assertEquals(View.GONE, older.findViewById(R.id.item_linear_status_failure).getVisibility());

        // Clicking the valid record must open its detail with id 1001.
        older.performClick();
        IntentGoodsDetailBean opened = (IntentGoodsDetailBean) shadowOf(history).getNextStartedActivity()
                .getSerializableExtra("intentBean");
        assertEquals("1001", opened.getId());

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_browse_btn_clear_failure).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the clear button no records are left, valid or expired.
        assertEquals(0, new GoodsBrowseRecorderImpl().queryAll().size());
        assertEquals(View.GONE, history.findViewById(R.id.item_browse_linear_clear_failure).getVisibility());
        // With no records the button row is hidden and the empty view shows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.relative_empty_base).getVisibility());
    }

    @Test
    public void clearCacheEmptiesCacheDirAndShowsNewSize() throws Exception {
        writeCache("pics/b.tmp", 5000);
        showTab();
        host.findViewById(R.id.linear_personal_clear_cache).performClick();
        // Formatting 0 gives the label the tab should show once the cache is gone.
        String empty = Formatter.formatFileSize(host, 0);
        ServerRule.idleUntil(() -> empty.equals(text(R.id.tv_personal_cache_size).getText().toString()), 5000);
        assertEquals(empty, text(R.id.tv_personal_cache_size).getText().toString());
        // Zero entries means the pics subfolder was removed as well, not only the file inside it.
        assertEquals(0, host.getCacheDir().listFiles().length);
    }

    // 意见反馈的地址取自应用配置：表为空时向服务器取来并存下
    @Test
    public void feedbackOpensConfigAddressFetchedWhenNoneStored() throws Exception {
        showTab();
        host.findViewById(R.id.linear_personal_suggestion).performClick();
        ServerRule.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 5000);
        assertTrue(shadowOf(host).getNextStartedActivity().getStringExtra("WebViewaddress").endsWith("/web/feedback"));
        // Exactly one config row must be stored after the fetch.
        assertEquals(1, new ConfigDaoImpl().query("id=id", "id").size());
    }

    // 服务器对 versionCode < 2 提供新版本：显示提醒，检查更新弹出更新窗口，更新则下载后交给安装器；
    // 否则提示已是最新；请求失败时提示失败
    @Test
    public void updateOfferedShowsReminderAndDialogElseToast() throws Exception {
        showTab();
        TextView remind = text(R.id.tv_personal_version_name_remind);
        // The reminder appears after opening the tab, without any tap.
        ServerRule.idleUntil(() -> remind.getVisibility() == View.VISIBLE, 5000);
        assertTrue(remind.getText().toString().startsWith("发现新版本"));
        host.findViewById(R.id.linear_personal_update).performClick();
        ServerRule.idleUntil(() -> ShadowDialog.getLatestDialog() != null, 5000);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The positive button starts the download; the wait below lasts until the install intent
        // appears.
        ShadowDialog.getLatestDialog().findViewById(R.id.custom_dialog_positive).performClick();
        ServerRule.idleUntil(() -> shadowOf(host).peekNextStartedActivity() != null, 5000);
        Intent install = shadowOf(host).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " application/vnd.android.package-archive",
                install.getAction() + " " + install.getType());
        // The APK is served through the package's fileprovider authority under update/, and the
        // next line checks a non-empty file exists in filesDir.
        assertEquals("content://" + host.getPackageName() + ".fileprovider/update/update-1.1.0.apk", install.getData().toString());
        assertTrue(new File(host.getFilesDir(), "update-1.1.0.apk").length() > 0);
        // The read-permission flag lets the installer open the content URI.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Raising the installed versionCode to 2 means no newer version is offered, per the rule
        // in the comment above.
        shadowOf(host.getPackageManager()).getInternalMutablePackageInfo(host.getPackageName()).versionCode = 2;
        host.findViewById(R.id.linear_personal_update).performClick();
        ServerRule.idleUntil(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // Loopback port 1 makes the next check's request fail.
        System.setProperty("guide.server", "http://127.0.0.1:1/");
        host.findViewById(R.id.linear_personal_update).performClick();
        // Waits until the latest toast text differs from the earlier one, then checks it is the
        // failure message.
        ServerRule.idleUntil(() -> !"已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 5000);
        assertEquals("检查更新失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }
}
