/*
 * Connects the single ImageView field of CategoryListHeader1VH to the header image id, throwing if
 * that id is missing or not castable, and nulls the field on unbind.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class CategoryListHeader1VH$$ViewBinder<T extends CategoryListHeader1VH> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.image_category_list_header1, "field 'toCategoryDesc'");
    target.toCategoryDesc = finder.castView(view, R.id.image_category_list_header1, "field 'toCategoryDesc'");
  }

  @Override
  public void unbind(T target) {
    target.toCategoryDesc = null;
  }
}
