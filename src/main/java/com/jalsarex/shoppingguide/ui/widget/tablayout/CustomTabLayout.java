/*
 * Horizontally scrolling tab bar tied to a ViewPager. setViewPager builds one tab per page inside
 * a single horizontal strip and registers this view as the pager's page-change listener. Each tab
 * is a vertical stack of title, optional subtitle and a short underline, and clicking it sets the
 * pager's current item. onPageSelected colors the chosen tab, shows only its underline and scrolls
 * the bar to center it. The pager calls it on page changes, and setViewPager calls it once after a
 * rebuild. The other two listener callbacks are empty.
 */
package com.jalsarex.shoppingguide.ui.widget.tablayout;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dataoke.shoppingguide.app460684.R;

import java.util.List;

/**
 * @desc : 可横向滚动的tab栏，跟随ViewPager，点击tab切换页面
 */
public class CustomTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {
    /**
     * Holds the tabs in page order, so a child index equals its page index.
     */
    private final LinearLayout tabStrip;
    private ViewPager viewPager;

    public CustomTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // Fill viewport stretches the strip to the bar's width when there are few tabs. The weight
        // of 1 on each tab then spreads the spare width evenly.
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 每页一个tab，标题取自items；items为null时取adapter的页标题
     */
    public void setViewPager(ViewPager pager, List<TabIndicator> items) {
        // Unregistering from the previous pager stops it from changing this bar's selection.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        viewPager = pager;
        pager.addOnPageChangeListener(this);
        tabStrip.removeAllViews();
        PagerAdapter adapter = pager.getAdapter();
        // The tab count follows the adapter when there is one; the items list supplies the count
        // only when there is no adapter.
        int count = adapter != null ? adapter.getCount() : items.size();
        for (int i = 0; i < count; i++) {
            CharSequence title = null;
            String subtitle = null;
            // Items supply the titles where they have an entry. Pages beyond the list fall back to
            // the adapter's page title, and without an adapter they get no title. Example: 5 pages
            // and 3 items give 3 item titles, then 2 adapter titles.
            if (items != null && i < items.size()) {
                title = items.get(i).getTabName();
                subtitle = items.get(i).getSubtitle();
            } else if (adapter != null) {
                title = adapter.getPageTitle(i);
            }
            tabStrip.addView(createTab(i, title, subtitle),
                    new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, 1));
        }
        // Marks the initial tab straight away, since the listener only fires on later changes.
        onPageSelected(pager.getCurrentItem());
    }

    private View createTab(final int position, CharSequence title, String subtitle) {
        LinearLayout tab = new LinearLayout(getContext());
        tab.setOrientation(LinearLayout.VERTICAL);
        tab.setGravity(Gravity.CENTER);
        int padding = dp(12);
        tab.setPadding(padding, 0, padding, 0);
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tab.addView(titleView);
        TextView subtitleView = new TextView(getContext());
        subtitleView.setText(subtitle);
        subtitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        // GONE rather than INVISIBLE lets the title sit centered on its own when there is no
        // subtitle.
        subtitleView.setVisibility(subtitle == null || subtitle.length() == 0 ? GONE : VISIBLE);
        tab.addView(subtitleView);
        View line = new View(getContext());
        line.setBackgroundColor(getResources().getColor(R.color.widget_accent));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(dp(24), dp(2));
        lineParams.topMargin = dp(4);
        tab.addView(line, lineParams);
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the viewPager field at click time, so the click goes to whichever pager
                // was set most recently.
                viewPager.setCurrentItem(position);
            }
        });
        return tab;
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel. For example, 12 dp at density 2.625 is 31.5, plus 0.5 gives
        // 32.
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            // Relies on createTab's child order: 0 is the title, 1 the subtitle, 2 the underline.
            LinearLayout tab = (LinearLayout) tabStrip.getChildAt(i);
            int color = getResources().getColor(i == position ? R.color.widget_accent : R.color.widget_text);
            ((TextView) tab.getChildAt(0)).setTextColor(color);
            ((TextView) tab.getChildAt(1)).setTextColor(color);
            // INVISIBLE keeps the underline's space, so tab heights do not shift when the
            // selection moves.
            tab.getChildAt(2).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
        // getChildAt returns null for an out-of-range position, which skips the scroll.
        final View selected = tabStrip.getChildAt(position);
        if (selected != null) {
            // Posted so it runs after any pending layout, once the tab's left edge and the widths
            // are known.
            post(new Runnable() {
                @Override
                public void run() {
                    // Centers the selected tab. Example: with a 1080 px bar and a 200 px tab at
                    // left 900, the scroll x is 900 - 440 = 460. HorizontalScrollView clamps
                    // values past either end.
                    smoothScrollTo(selected.getLeft() - (getWidth() - selected.getWidth()) / 2, 0);
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
