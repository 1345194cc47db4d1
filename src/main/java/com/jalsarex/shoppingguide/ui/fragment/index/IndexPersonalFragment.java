/*
 * Shows a personal page made of tappable rows and a header with a logo, cache size and version
 * texts, and hands all actions to a PersonalPresenter. onCreateView binds the @Bind fields through
 * ButterKnife. initViews registers the fragment as click listener on eleven rows and then triggers
 * loadData. onDestroyView unbinds the fields again. The presenter is built with this fragment as
 * its TopBarViews and reaches the header views through the getters, while onClick maps each row id
 * to one presenter call.
 */
package com.jalsarex.shoppingguide.ui.fragment.index;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.jalsarex.shoppingguide.presenter.fragment.contract.PersonalPresenter;
import com.jalsarex.shoppingguide.presenter.fragment.PersonalPresenterImpl;
import com.jalsarex.shoppingguide.ui.fragment.views.TopBarViews;
import com.jalsarex.shoppingguide.ui.fragment.base.BaseFragment;

public class IndexPersonalFragment extends BaseFragment implements View.OnClickListener, TopBarViews {

    @Bind(R.id.linear_to_myorder)
    LinearLayout linearToMyorder;
    @Bind(R.id.linear_to_mycar)
    LinearLayout linearToMycar;
    @Bind(R.id.linear_to_logistics)
    LinearLayout linearToLogistics;
    @Bind(R.id.linear_to_after_sale)
    LinearLayout linearToAfterSale;
    @Bind(R.id.linear_personal_foot)
    LinearLayout linearPersonalFoot;
    @Bind(R.id.linear_personal_suggestion)
    LinearLayout linearPersonalSuggestion;
    @Bind(R.id.linear_personal_service)
    LinearLayout linearPersonalService;
    @Bind(R.id.linear_personal_about_us)
    LinearLayout linearPersonalAboutUs;
    @Bind(R.id.linear_personal_clear_cache)
    LinearLayout linearPersonalClearCache;
    @Bind(R.id.linear_personal_share)
    LinearLayout linearPersonalShare;
    @Bind(R.id.linear_personal_update)
    LinearLayout linearPersonalUpdate;
    @Bind(R.id.image_personal_top_logo)
    ImageView imagePersonalTopLogo;
    @Bind(R.id.tv_personal_cache_size)
    TextView tvPersonalCacheSize;
    @Bind(R.id.tv_personal_version_name_remind)
    TextView tvPersonalVersionNameRemind;
    @Bind(R.id.tv_personal_version_name)
    TextView tvPersonalVersionName;
    @Bind(R.id.tv_personal_version_name_notification)
    TextView tvPersonalVersionNameNotification;
    @Bind(R.id.linear_version_name)
    LinearLayout linearVersionName;

    /**
     * Set by initPresenter. loadData and onClick both dereference it, so they rely on
     * initPresenter having run first.
     */
    private PersonalPresenter presenter;


/**
 * Returns true for every key code except KEYCODE_BACK; event is not consulted.
 */
public static boolean isNotBackKey(int keyCode, KeyEvent event) {
        return keyCode != KeyEvent.KEYCODE_BACK;
    }

/**
 * The tag is stored in the arguments bundle under the key "tag", so it is kept with the fragment's
 * arguments when the fragment is re-created.
 */
public static IndexPersonalFragment newInstance(String tag) {
        Bundle b = new Bundle();
        b.putString("tag", tag);
        IndexPersonalFragment newFragment = new IndexPersonalFragment();
        newFragment.setArguments(b);
        return newFragment;
        }

/**
 * isVisibleToUser and isCreated come from BaseFragment. A call made while the fragment is hidden,
 * or before initViews has set isCreated, does nothing.
 */
@Override
protected void loadData() {
    if (isVisibleToUser && isCreated) {
        presenter.loadPersonalData();
    }
}

@Override
protected void initViews() {
    linearToMyorder.setOnClickListener(this);
    linearToMycar.setOnClickListener(this);
    linearToLogistics.setOnClickListener(this);
    linearToAfterSale.setOnClickListener(this);
    linearPersonalFoot.setOnClickListener(this);
    linearPersonalSuggestion.setOnClickListener(this);
    linearPersonalService.setOnClickListener(this);
    linearPersonalAboutUs.setOnClickListener(this);
    linearPersonalClearCache.setOnClickListener(this);
    linearPersonalShare.setOnClickListener(this);
    linearPersonalUpdate.setOnClickListener(this);
    // isCreated is raised before the loadData call so that, if the fragment is already visible,
    // the guard passes and the data loads at once. The logo, the text views and the version row
    // get no listener.
    isCreated = true;
    loadData();
    }

@Override
public void initPresenter() {
        // Passing this gives the presenter access to the TopBarViews getters.
        presenter = new PersonalPresenterImpl(this);
        }

@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding after the super call fills every @Bind field from the returned view. If
        // fragment_index_personal lacks one of the ids, this call fails.
        ButterKnife.bind(this, view);
      return view;
        }

/**
 * This getter and the ones below return the bound header views. They return null before binding
 * and after onDestroyView.
 */
@Override
public TextView getCacheSizeText() {
        return tvPersonalCacheSize;
        }

@Override
public TextView getVersionRemindText() {
        return tvPersonalVersionNameRemind;
        }

@Override
protected void createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
                // Inflates with attachToRoot false, so the view is not added to container here.
                // The result is kept in the inherited rootView.
                rootView = inflater.inflate(R.layout.fragment_index_personal, container, false);
    }

@Override
public TextView getVersionNameText() {
        return tvPersonalVersionName;
        }

@Override
public ImageView getIconView() {
        return imagePersonalTopLogo;
        }

@Override
public TextView getVersionNotificationText() {
                return tvPersonalVersionNameNotification;
        }

@Override
public void onDestroyView() {
                super.onDestroyView();
                // Unbinding after the super call nulls all seventeen fields, so presenter code
                // that uses the getters later receives null.
                ButterKnife.unbind(this);
        }

@Override
public LinearLayout getVersionNameLayout() {
        return linearVersionName;
        }

@Override
public void onClick(View view) {
        // Dispatch is by view id. Four rows call openPersonalPage and four call openTradePage,
        // each with its own fixed code. The remaining three call clearCache, share or checkUpdate,
        // and any other id does nothing.
        switch(view.getId()) {
            case R.id.linear_personal_foot:
                this.presenter.openPersonalPage(20005);
            break;
            case R.id.linear_personal_suggestion:
                this.presenter.openPersonalPage(20006);
            break;
            case R.id.linear_personal_service:
                this.presenter.openPersonalPage(20007);
            break;
            case R.id.linear_personal_clear_cache:
                this.presenter.clearCache();
            break;
            case R.id.linear_personal_share:
                this.presenter.share();
            break;
            case R.id.linear_personal_update:
                this.presenter.checkUpdate();
            break;
            case R.id.linear_personal_about_us:
                this.presenter.openPersonalPage(20008);
            break;
            case R.id.linear_to_myorder:
                this.presenter.openTradePage(30002);
            break;
            case R.id.linear_to_mycar:
                this.presenter.openTradePage(30001);
            break;
            case R.id.linear_to_logistics:
                this.presenter.openTradePage(30003);
            break;
            case R.id.linear_to_after_sale:
                this.presenter.openTradePage(30004);
            default:
                break;
        }

    }
}
