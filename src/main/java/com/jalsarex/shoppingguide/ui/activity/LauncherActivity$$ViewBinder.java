/*
 * Binds LauncherActivity's seven annotated view fields to their layout views and clears them
 * again. bind and unbind handle the same seven fields and must be kept in step with the field
 * list.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;
import com.hanks.htextview.HTextView;

/**
 * ButterKnife.bind(this) in LauncherActivity.onCreate finds this class by name and calls bind with
 * the activity as the source.
 */
public class LauncherActivity$$ViewBinder<T extends LauncherActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id must exist in the layout: findRequiredView fails with the quoted field description
     * when an id is missing, and castView gives the found view the field's type, including
     * HTextView for the animated name.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
        target.imageLauncherGoods = finder.castView(view, R.id.image_launcher_goods, "field 'imageLauncherGoods'");
        view = finder.findRequiredView(source, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
        target.imageLauncherAppIcon = finder.castView(view, R.id.image_launcher_app_icon, "field 'imageLauncherAppIcon'");
        view = finder.findRequiredView(source, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
        target.tvLauncherAppName = finder.castView(view, R.id.tv_launcher_app_name, "field 'tvLauncherAppName'");
        view = finder.findRequiredView(source, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
        target.tvLauncherSlog = finder.castView(view, R.id.tv_launcher_slog, "field 'tvLauncherSlog'");
        view = finder.findRequiredView(source, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
        target.tvLauncherDisplaySecond = finder.castView(view, R.id.tv_launcher_display_second, "field 'tvLauncherDisplaySecond'");
        view = finder.findRequiredView(source, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
        target.linearLauncherSkip = finder.castView(view, R.id.linear_launcher_skip, "field 'linearLauncherSkip'");
        view = finder.findRequiredView(source, R.id.htv_app_name, "field 'htvAppName'");
        target.htvAppName = finder.castView(view, R.id.htv_app_name, "field 'htvAppName'");
    }

    /**
     * Nulls every field that bind set, so the getters return null after unbinding.
     */
    @Override
    public void unbind(T target) {
        target.imageLauncherGoods = null;
        target.imageLauncherAppIcon = null;
        target.tvLauncherAppName = null;
        target.tvLauncherSlog = null;
        target.tvLauncherDisplaySecond = null;
        target.linearLauncherSkip = null;
        target.htvAppName = null;
    }
}
