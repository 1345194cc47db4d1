/*
 * Binds EmptyViewHolder's relative_empty_base field to the view with that id in the source and
 * nulls it again on unbind; bind fails with an error naming the field if that view is missing or
 * is not a RelativeLayout.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class EmptyViewHolder$$ViewBinder<T extends EmptyViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.relative_empty_base, "field 'relative_empty_base'");
        target.relative_empty_base = finder.castView(view, R.id.relative_empty_base, "field 'relative_empty_base'");
    }

    @Override
    public void unbind(T target) {
        target.relative_empty_base = null;
    }
}
