/*
 * Binds IndexActivity's annotated view fields to views in its layout and clears them again. bind
 * looks up each view id in the source and casts it to the field's declared type, then stores it
 * straight into the activity's package-private field. unbind nulls exactly the fields that bind
 * filled, so the two methods must list the same fields. The activity's getters hand these fields
 * to its presenter, so they hold valid views only between bind and unbind.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

/**
 * Typed on IndexActivity or a subclass, so each cast result can be assigned directly to the
 * target's fields. ButterKnife.bind locates this class by name when it binds the activity.
 */
public class IndexActivity$$ViewBinder<T extends IndexActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Fourteen fields are filled in a fixed pattern: findRequiredView fails with the quoted field
     * description if the id is absent from the source, and castView converts the found view to the
     * field's type. The single local view is reused for each lookup. A layout missing any one of
     * these ids stops binding at that field, so every id listed here must exist in the activity's
     * layout.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.index_radio_group, "field 'indexRadioGroup'");
        target.indexRadioGroup = finder.castView(view, R.id.index_radio_group, "field 'indexRadioGroup'");
        view = finder.findRequiredView(source, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
        target.linearIndexTabNotification1 = finder.castView(view, R.id.linear_index_tab_notification1, "field 'linearIndexTabNotification1'");
        view = finder.findRequiredView(source, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
        target.linearIndexTabNotification2 = finder.castView(view, R.id.linear_index_tab_notification2, "field 'linearIndexTabNotification2'");
        view = finder.findRequiredView(source, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
        target.linearIndexTabNotification3 = finder.castView(view, R.id.linear_index_tab_notification3, "field 'linearIndexTabNotification3'");
        view = finder.findRequiredView(source, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
        target.linearIndexTabNotification4 = finder.castView(view, R.id.linear_index_tab_notification4, "field 'linearIndexTabNotification4'");
        view = finder.findRequiredView(source, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
        target.linearIndexTabNotification5 = finder.castView(view, R.id.linear_index_tab_notification5, "field 'linearIndexTabNotification5'");
        view = finder.findRequiredView(source, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
        target.imageIndexAdReminder = finder.castView(view, R.id.image_index_ad_reminder, "field 'imageIndexAdReminder'");
        view = finder.findRequiredView(source, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
        target.imageIndexAdClose = finder.castView(view, R.id.image_index_ad_close, "field 'imageIndexAdClose'");
        view = finder.findRequiredView(source, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
        target.linearIndexAdClose = finder.castView(view, R.id.linear_index_ad_close, "field 'linearIndexAdClose'");
        view = finder.findRequiredView(source, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
        target.relativeIndexAdBase = finder.castView(view, R.id.relative_index_ad_base, "field 'relativeIndexAdBase'");
        view = finder.findRequiredView(source, R.id.relative_index_welcome_base, "field 'relative_index_welcome_base'");
        target.relative_index_welcome_base = finder.castView(view, R.id.relative_index_welcome_base, "field 'relative_index_welcome_base'");
        view = finder.findRequiredView(source, R.id.image_index_welcome_reminder, "field 'image_index_welcome_reminder'");
        target.image_index_welcome_reminder = finder.castView(view, R.id.image_index_welcome_reminder, "field 'image_index_welcome_reminder'");
        view = finder.findRequiredView(source, R.id.linear_index_welcome_close, "field 'linear_index_welcome_close'");
        target.linear_index_welcome_close = finder.castView(view, R.id.linear_index_welcome_close, "field 'linear_index_welcome_close'");
        view = finder.findRequiredView(source, R.id.image_index_welcome_close, "field 'image_index_welcome_close'");
        target.image_index_welcome_close = finder.castView(view, R.id.image_index_welcome_close, "field 'image_index_welcome_close'");
    }

    /**
     * Releases the same fourteen references that bind set, so the activity no longer holds views
     * after unbinding. Getters such as getAdImage return null once this has run.
     */
    @Override
    public void unbind(T target) {
        target.indexRadioGroup = null;
        target.linearIndexTabNotification1 = null;
        target.linearIndexTabNotification2 = null;
        target.linearIndexTabNotification3 = null;
        target.linearIndexTabNotification4 = null;
        target.linearIndexTabNotification5 = null;
        target.imageIndexAdReminder = null;
        target.imageIndexAdClose = null;
        target.linearIndexAdClose = null;
        target.relativeIndexAdBase = null;
        target.relative_index_welcome_base = null;
        target.image_index_welcome_reminder = null;
        target.linear_index_welcome_close = null;
        target.image_index_welcome_close = null;
    }
}
