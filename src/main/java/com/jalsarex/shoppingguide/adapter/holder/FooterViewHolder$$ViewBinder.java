/*
 * Binds FooterViewHolder's progress, tv_load_prompt and image_net_error_wifi fields to the views
 * with those ids in the source, and clears all three on unbind. Each lookup fails with an error
 * quoting the field name when the view is missing or not of the field's type, so the footer layout
 * must contain all three views.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class FooterViewHolder$$ViewBinder<T extends FooterViewHolder> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.progress, "field 'progress'");
        target.progress = finder.castView(view, R.id.progress, "field 'progress'");
        view = finder.findRequiredView(source, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        target.tv_load_prompt = finder.castView(view, R.id.tv_load_prompt, "field 'tv_load_prompt'");
        view = finder.findRequiredView(source, R.id.image_net_error_wifi, "field 'image_net_error_wifi'");
        target.image_net_error_wifi = finder.castView(view, R.id.image_net_error_wifi, "field 'image_net_error_wifi'");
    }

    @Override
    public void unbind(T target) {
        target.progress = null;
        target.tv_load_prompt = null;
        target.image_net_error_wifi = null;
    }
}
