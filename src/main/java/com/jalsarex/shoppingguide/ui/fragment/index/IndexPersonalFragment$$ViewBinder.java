/*
 * Connects the views of a personal-page fragment to its fields and disconnects them again. bind
 * looks up seventeen views by resource id in the given source, casts each one to the declared
 * widget type and stores it directly into a package-visible field of the fragment. unbind sets the
 * same seventeen fields back to null. The two methods must always cover the same set of fields, so
 * a view added to one needs adding to the other.
 */
package com.jalsarex.shoppingguide.ui.fragment.index;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

/**
 * Fields are assigned through T, so this one binder serves IndexPersonalFragment or any subclass
 * of it.
 */
public class IndexPersonalFragment$$ViewBinder<T extends IndexPersonalFragment> implements ButterKnife.ViewBinder<T> {
    public IndexPersonalFragment$$ViewBinder() {
    }

    /**
     * source is the object the views are searched in; IndexPersonalFragment passes its root view
     * to ButterKnife.bind. finder decides how the lookup on that object is done.
     */
    @Override
    public void bind(ButterKnife.Finder finder, T fragment, Object source) {
        // Every line follows the same two steps. findRequiredView fails with an error naming the
        // quoted field if the id is absent from the layout. castView fails the same way if the
        // view it finds is not the declared type. A layout mismatch therefore stops binding at the
        // first bad id instead of leaving a null field.
        fragment.linearToMyorder = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_myorder, "field 'linearToMyorder'"), R.id.linear_to_myorder, "field 'linearToMyorder'");
        fragment.linearToMycar = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_mycar, "field 'linearToMycar'"), R.id.linear_to_mycar, "field 'linearToMycar'");
        fragment.linearToLogistics = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_logistics, "field 'linearToLogistics'"), R.id.linear_to_logistics, "field 'linearToLogistics'");
        fragment.linearToAfterSale = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_to_after_sale, "field 'linearToAfterSale'"), R.id.linear_to_after_sale, "field 'linearToAfterSale'");
        fragment.linearPersonalFoot = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_foot, "field 'linearPersonalFoot'"), R.id.linear_personal_foot, "field 'linearPersonalFoot'");
        fragment.linearPersonalSuggestion = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'"), R.id.linear_personal_suggestion, "field 'linearPersonalSuggestion'");
        fragment.linearPersonalService = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_service, "field 'linearPersonalService'"), R.id.linear_personal_service, "field 'linearPersonalService'");
        fragment.linearPersonalAboutUs = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'"), R.id.linear_personal_about_us, "field 'linearPersonalAboutUs'");
        fragment.linearPersonalClearCache = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'"), R.id.linear_personal_clear_cache, "field 'linearPersonalClearCache'");
        fragment.linearPersonalShare = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_share, "field 'linearPersonalShare'"), R.id.linear_personal_share, "field 'linearPersonalShare'");
        fragment.linearPersonalUpdate = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_personal_update, "field 'linearPersonalUpdate'"), R.id.linear_personal_update, "field 'linearPersonalUpdate'");
        // This ImageView and the four TextViews below are the views the fragment hands out through
        // its getters. An id here that points at another widget type shows up as a cast failure
        // when bind runs.
        fragment.imagePersonalTopLogo = (ImageView)finder.castView((View)finder.findRequiredView(source, R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'"), R.id.image_personal_top_logo, "field 'imagePersonalTopLogo'");
        fragment.tvPersonalCacheSize = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'"), R.id.tv_personal_cache_size, "field 'tvPersonalCacheSize'");
        fragment.tvPersonalVersionNameRemind = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'"), R.id.tv_personal_version_name_remind, "field 'tvPersonalVersionNameRemind'");
        fragment.tvPersonalVersionName = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name, "field 'tvPersonalVersionName'"), R.id.tv_personal_version_name, "field 'tvPersonalVersionName'");
        fragment.tvPersonalVersionNameNotification = (TextView)finder.castView((View)finder.findRequiredView(source, R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'"), R.id.tv_personal_version_name_notification, "field 'tvPersonalVersionNameNotification'");
        fragment.linearVersionName = (LinearLayout)finder.castView((View)finder.findRequiredView(source, R.id.linear_version_name, "field 'linearVersionName'"), R.id.linear_version_name, "field 'linearVersionName'");
    }

    /**
     * Clearing every field drops the fragment's references to the old view hierarchy, so those
     * views can be collected once the fragment's view is destroyed. Code that reads these fields
     * afterwards sees null until bind runs again.
     */
    @Override
    public void unbind(T fragment) {
        fragment.linearToMyorder = null;
        fragment.linearToMycar = null;
        fragment.linearToLogistics = null;
        fragment.linearToAfterSale = null;
        fragment.linearPersonalFoot = null;
        fragment.linearPersonalSuggestion = null;
        fragment.linearPersonalService = null;
        fragment.linearPersonalAboutUs = null;
        fragment.linearPersonalClearCache = null;
        fragment.linearPersonalShare = null;
        fragment.linearPersonalUpdate = null;
        fragment.imagePersonalTopLogo = null;
        fragment.tvPersonalCacheSize = null;
        fragment.tvPersonalVersionNameRemind = null;
        fragment.tvPersonalVersionName = null;
        fragment.tvPersonalVersionNameNotification = null;
        fragment.linearVersionName = null;
    }
}
