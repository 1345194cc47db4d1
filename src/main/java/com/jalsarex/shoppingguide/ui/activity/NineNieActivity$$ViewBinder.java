/*
 * Binds the five @Bind fields of NineNieActivity to views found by resource id in the given
 * source, and clears them again in unbind. Each lookup goes through findRequiredView, which fails
 * with the quoted field description when the id is missing from the layout, and then castView
 * converts the view to the field's declared type. unbind nulls the same five fields so the
 * activity no longer holds its views.
 */
package com.jalsarex.shoppingguide.ui.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.dataoke.shoppingguide.app460684.R;

public class NineNieActivity$$ViewBinder<T extends NineNieActivity> implements ViewBinder<T> {
  @Override
  public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tab, "field 'tab'");
    target.tab = finder.castView(view, R.id.tab, "field 'tab'");
    view = finder.findRequiredView(source, R.id.linear_tab, "field 'linearTab'");
    target.linearTab = finder.castView(view, R.id.linear_tab, "field 'linearTab'");
    view = finder.findRequiredView(source, R.id.viewpager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.viewpager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.image_left_back, "field 'imageLeftBack'");
    target.imageLeftBack = finder.castView(view, R.id.image_left_back, "field 'imageLeftBack'");
    view = finder.findRequiredView(source, R.id.linear_left_back, "field 'linearLeftBack'");
    target.linearLeftBack = finder.castView(view, R.id.linear_left_back, "field 'linearLeftBack'");
  }

  @Override
  public void unbind(T target) {
    target.tab = null;
    target.linearTab = null;
    target.viewPager = null;
    target.imageLeftBack = null;
    target.linearLeftBack = null;
  }
}
