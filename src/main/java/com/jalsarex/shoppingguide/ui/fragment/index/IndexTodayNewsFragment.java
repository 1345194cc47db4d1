/*
 * Shows a home-page tab whose content is a swipeable pager with a tab strip, a drop-down grid for
 * jumping to a page, a floating position/back-to-top button, a draggable floating ad and an error
 * reload area. ButterKnife fills the instance view fields in onCreateView, while createView fills
 * static fields with findViewById so that static helpers such as refreshData, resetData and
 * handleKeyDown can reach them. A TodayNewsPresenter, created in initPresenter and held
 * statically, does the loading and works on the views through the IndexPageViews getters. The
 * static deployState records whether the drop-down is open, and togglePopAnimation keeps it in
 * step with the layout.
 */
package com.jalsarex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.fragment.TodayNewsPresenter;
import com.jalsarex.shoppingguide.ui.fragment.views.IndexPageViews;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;
import com.jalsarex.shoppingguide.ui.widget.DragFloatView;
import com.jalsarex.shoppingguide.ui.widget.HackyViewPager;
import com.jalsarex.shoppingguide.ui.widget.tablayout.CustomTabLayout;
import com.jalsarex.shoppingguide.util.base.LogUtil;
import com.xckj.stat.sdk.agent.StatAgent;

/**
 * 首页-今日上新
 */

public class IndexTodayNewsFragment extends BaseFragment implements View.OnClickListener, IndexPageViews {

    @Bind(R.id.image_title_today_logo)
    ImageView imageTitleTodayLogo;//Logo

    @Bind(R.id.linear_title_search_rec)
    LinearLayout linearTitleTodayRec;//大搜索栏

    @Bind(R.id.linear_index_title_logo)
    LinearLayout linearIndexTitleLogo;
    @Bind(R.id.tv_title_today_hot_search_desc)
    TextView tvTitleTodayHotSearchDesc;//标题栏描述

    @Bind(R.id.linear_today_deploy)
    LinearLayout linearTodayDeploy;//展开收起布局

    @Bind(R.id.linear_tab)
    LinearLayout linearTab;

    @Bind(R.id.tab)
    FrameLayout tab;

    @Bind(R.id.image_error_reminder)
    ImageView imageErrorReminder;

    @Bind(R.id.tv_error_reminder)
    TextView tvErrorReminder;

    @Bind(R.id.btn_error_reload)
    Button btnErrorReload;

    @Bind(R.id.linear_error_reload)
    LinearLayout linearErrorReload;

    @Bind(R.id.image_float_index_ad)
    ImageView imageFloatIndexAd;

    @Bind(R.id.drag_float_view_index_ad)
    DragFloatView dragFloatViewIndexAd;

    @Bind(R.id.view_cut_line_indicator)
    View viewCutLineIndicator;

    /**
     * Returns the static pager, so it reflects whichever instance ran createView last, and it is
     * null before any createView call.
     */
    @Override
    public HackyViewPager getViewPager() {
        return viewPager;
    }

    public static RelativeLayout getRelativeFloatBtn() {
        return relativeFloatBtn;
    }

    public static View getDividerView() {
        return viewCutLine;
    }

    /**
     * Static views like this one are reassigned on every createView call, so with more than one
     * instance they point at the most recently created view hierarchy.
     */
    private static RelativeLayout relativeFloatBtn;//悬浮块

    private static View viewCutLine;


    public static LinearLayout getLinearFloatBtnNum() {
        return linearFloatBtnNum;
    }

    public static TextView getTvFloatBtnNumCurrent() {
        return tvFloatBtnNumCurrent;
    }

    public static TextView getTvFloatBtnNumTotal() {
        return tvFloatBtnNumTotal;
    }

    public static LinearLayout getLinearFloatBtnToTop() {
        return linearFloatBtnToTop;
    }

    private static LinearLayout linearFloatBtnNum;//悬浮块里面的数字标签

    private static TextView tvFloatBtnNumCurrent;//悬浮块当前位置
    private static TextView tvFloatBtnNumTotal;//悬浮块最大值

    private static LinearLayout linearFloatBtnToTop;//悬浮块回到顶部

    private static LinearLayout layoutTodayPop;//下拉布局

    private static ImageView imgTodayDeploy;//展开收起按钮

    private static GridView gridTodayDeployPop;//下拉网格
    private static TextView tvTodayChoseType;//请选择

    public static HackyViewPager viewPager;//容器

    private static TodayNewsPresenter presenter;

    private static Animation rotateDeployAnim;//倒三角标旋转动画
    private static Animation popRdgpAnim;//出/消失动画
    private static Animation popLayoutDismissAnim;//消失

    private static View viewPopClose;//整个下拉页面-关闭

    private static int deployState;//0：收起，1：展开

    private static LinearLayout linearTitleTodayNew;//大搜索栏_新
    private CustomTabLayout customTabLayout;

    /**
     * Needs presenter to have been set by initPresenter. It only reloads data, while resetData
     * also reloads the tabs.
     */
    public static void refreshData() {
        presenter.loadData();
    }

    /**
     * Tabs are loaded before data, and reset runs last, after both loads have been started.
     */
    public static void resetData() {
        presenter.loadTabs();
        presenter.loadData();
        presenter.reset();
    }

    /**
     * Uses presenter, the ButterKnife fields and the static viewPopClose without null checks, so
     * initPresenter, bind and createView must all have run before this.
     */
    @Override
    protected void initViews() {
        // Inflating with attachToRoot false and then calling addView puts the tab layout inside
        // tab exactly once; the following findViewById searches only within tab.
        View view = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_indicator_custom_tab_new, tab, false);
        tab.addView(view);
        customTabLayout = (CustomTabLayout) tab.findViewById(R.id.custom_smart_text_tab);

        presenter.loadTabs();
        presenter.loadData();
        presenter.initFloatButton();
        presenter.initIndexAd();
        linearTitleTodayRec.setOnClickListener(this);

        deployState = 0;//表示标签没有展开

        viewPopClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                togglePopAnimation(false);
            }
        });
        //展开收起按钮
        linearTodayDeploy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Assigning the animation here makes sure rotateDeployAnim is non-null before
                // togglePopAnimation calls reset on it; togglePopAnimation then replaces it with a
                // freshly loaded one.
                rotateDeployAnim = AnimationUtils.loadAnimation(activity, R.anim.anim_rorate_deploy_0_180);
                imgTodayDeploy.setAnimation(rotateDeployAnim);
                if (deployState == 0) {
                    setupPopClickListener();
                    togglePopAnimation(true);
                } else if (deployState == 1) {
                    togglePopAnimation(false);
                    viewPager.setFocusable(false);
                }
            }
        });
    }

    /**
     * Grid positions map one to one onto pager pages, so item 2 in the grid shows page 2. The
     * drop-down is closed first, then the pager scrolls with animation.
     */
    private void switchToPage(int position) {
        togglePopAnimation(false);
        viewPager.setCurrentItem(position, true);
    }

    /**
     * Returns whether the key was consumed. Back with the drop-down shown closes it and returns
     * true; back with it hidden returns false so the host can handle it. Any other key returns
     * true, because result starts as true.
     */
    public static boolean handleKeyDown(int keyCode, KeyEvent event) {
        boolean result = true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (layoutTodayPop.isShown()) {
                togglePopAnimation(false);
            } else {
                result = false;
            }
        }
        return result;
    }


    @Override
    public void initPresenter() {
        // Must run before initViews, refreshData and resetData, which all dereference presenter.
        presenter = new TodayNewsPresenter(this);

    }

    private void setupPopClickListener() {
        // Runs on each opening, so the grid is re-initialized and its item listener set again
        // every time the drop-down opens.
        presenter.initDeployGrid();
        gridTodayDeployPop.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, final int position, long l) {
                switchToPage(position);
                relativeFloatBtn.setVisibility(View.GONE);
            }
        });
    }

    /**
     * <p>
     * 触发搜索之后的操作
     */
    private void onSearchClicked() {
        StatAgent.onEvent(activity, "linear_click_index_to_search", "index_to_search");
        togglePopAnimation(false);
        presenter.toSearch();
    }

    public static IndexTodayNewsFragment newInstance(String tag) {
        Bundle b = new Bundle();
        // The tag is kept in the arguments under the key "tag", which the framework keeps when it
        // re-creates the fragment.
        b.putString("tag", tag);
        IndexTodayNewsFragment f = new IndexTodayNewsFragment();
        f.setArguments(b);
        return f;
    }


    /**
     * Opening always runs. Closing only runs while layoutTodayPop is shown, so a close request
     * while it is hidden changes nothing, including deployState. Both branches call reset on
     * rotateDeployAnim. The open path is only reached from the deploy click, which assigns it
     * first, and the close path needs the layout shown, which needs an earlier open.
     */
    private static void togglePopAnimation(boolean isShow) {
        if (isShow) {
            //展开
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_0_180);
            imgTodayDeploy.startAnimation(rotateDeployAnim);
            layoutTodayPop.setVisibility(View.VISIBLE);
            popRdgpAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_show);
            gridTodayDeployPop.startAnimation(popRdgpAnim);

            tvTodayChoseType.setVisibility(View.VISIBLE);

            deployState = 1;
        } else if (layoutTodayPop.isShown()) {//如果下拉栏展示，再去关闭
            //关闭
            rotateDeployAnim.reset();
            rotateDeployAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_rorate_deploy_180_360);
            imgTodayDeploy.startAnimation(rotateDeployAnim);

            // The layout is not hidden here. It becomes GONE only when the grid's dismiss
            // animation ends, so it stays visible while the grid animates out.
            popRdgpAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_rdgp_dismiss);
            gridTodayDeployPop.startAnimation(popRdgpAnim);
            popLayoutDismissAnim = AnimationUtils.loadAnimation(layoutTodayPop.getContext(), R.anim.anim_pop_layout_dismiss);

            popRdgpAnim.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    tvTodayChoseType.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewPopClose.setClickable(true);
                    layoutTodayPop.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

            // deployState returns to 0 at once, before the dismiss animation finishes, so a deploy
            // click during that animation takes the open branch.
            deployState = 0;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // bind needs the view returned by super.onCreateView, and the ButterKnife fields stay null
        // until bind returns.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, view);
        LogUtil.log("Frag_status------->", "onCreateView");
        return view;
    }

    /**
     * These getters implement IndexPageViews. The ButterKnife-backed ones return null once
     * onDestroyView has unbound.
     */
    @Override
    public LinearLayout getHeaderLayout() {
        return linearIndexTitleLogo;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public TextView getHotSearchText() {
        return tvTitleTodayHotSearchDesc;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls only the ButterKnife fields; the static views set in createView keep
        // referring to the old hierarchy.
        ButterKnife.unbind(this);
        LogUtil.log("Frag_status------->", "onDestroyView");
    }

    @Override
    public ImageView getImageView() {
        return imageTitleTodayLogo;
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(false);
        }
        // The end log is written only if the tab has loaded once, pairing it with the start log
        // written in lazyLoad.
        if (hasLoadedOnce) {
            LogUtil.log("STAT_LOG_TAG-END->" + "tab_today");
        }
    }

    @Override
    public BaseFragment getFragment() {
        return this;
    }

    @Override
    public Activity getHostActivity() {
        return activity;
    }

    @Override
    public GridView getGridView() {
        return gridTodayDeployPop;
    }

    @Override
    protected void createView(LayoutInflater inflater, ViewGroup container,
                              Bundle savedInstanceState) {
        // rootView is inflated without attaching to container. Each static view below is looked up
        // in it, and findViewById gives null for an id not in this layout.
        rootView = inflater.inflate(R.layout.fragment_index_today, container, false);

        viewPager = (HackyViewPager) rootView.findViewById(R.id.viewpager);
        layoutTodayPop = (LinearLayout) rootView.findViewById(R.id.layout_today_pop);
        imgTodayDeploy = (ImageView) rootView.findViewById(R.id.img_today_deploy);
        gridTodayDeployPop = (GridView) rootView.findViewById(R.id.grid_today_deploy_pop);
        tvTodayChoseType = (TextView) rootView.findViewById(R.id.tv_today_chose_type);
        viewPopClose = rootView.findViewById(R.id.view_pop_close);
        tvFloatBtnNumCurrent = (TextView) rootView.findViewById(R.id.tv_float_btn_num_current);
        tvFloatBtnNumTotal = (TextView) rootView.findViewById(R.id.tv_float_btn_num_total);
        linearFloatBtnNum = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_num);
        linearFloatBtnToTop = (LinearLayout) rootView.findViewById(R.id.linear_float_btn_to_top);
        relativeFloatBtn = (RelativeLayout) rootView.findViewById(R.id.relative_float_btn);
        linearTitleTodayNew = (LinearLayout) rootView.findViewById(R.id.linear_title_today_new);
        viewCutLine = rootView.findViewById(R.id.view_cut_line);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        LogUtil.log("STAT_LOG_TAG-START->" + "tab_today");
        if (visibilityListener != null) {
            visibilityListener.onVisibilityChanged(true);
        }
    }

    @Override
    protected void loadData() {

    }

    /**
     * customTabLayout is null until initViews has inflated the tab layout into tab.
     */
    @Override
    public CustomTabLayout getTabLayout() {
        return customTabLayout;
    }

    @Override
    public LinearLayout getErrorLayout() {
        return linearErrorReload;
    }

    @Override
    public DragFloatView getFloatView() {
        return dragFloatViewIndexAd;
    }

    @Override
    public ImageView getFloatAdImage() {
        return imageFloatIndexAd;
    }

    @Override
    public View getIndicatorDividerView() {
        return viewCutLineIndicator;
    }

    @Override
    public void onClick(View v) {
        // initViews registers only the search bar with this listener, so the default branch does
        // nothing.
        switch (v.getId()) {
            case R.id.linear_title_search_rec://大搜索框
                onSearchClicked();
                break;
            default:
                break;
        }
    }

    /**
     * Called with true when the tab is lazily shown and with false when it becomes invisible.
     */
    public interface VisibilityListener {

        public void onVisibilityChanged(boolean isVisible);
    }

    private VisibilityListener visibilityListener;

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.log("Frag_status------->","onResume");
    }
}
