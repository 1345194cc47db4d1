/*
 * Looks up ten views of a news-arrival header inside a source view, stores each in a field of the
 * target holder, and clears those fields again. bind pairs findRequiredView with castView for each
 * id, so a missing id or a view of the wrong type stops binding with an error that names the
 * field. unbind sets the same ten fields to null.
 */
package com.jalsarex.shoppingguide.adapter.holder;

import android.view.View;

import butterknife.ButterKnife;

import com.dataoke.shoppingguide.app460684.R;

public class NewsArrivalHeaderVH$$ViewBinder<T extends NewsArrivalHeaderVH>
		implements ButterKnife.ViewBinder<T>
{
	/**
	 * Runs with the holder's item view as source. The one local view is reused for every lookup,
	 * and fields are filled top to bottom, so an error part way leaves the earlier fields set and
	 * the later ones untouched.
	 */
	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source)
	{
		View view;
		view = finder.findRequiredView(source, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
		target.grid_news_arrival_navigation = finder.castView(view, R.id.grid_news_arrival_navigation, "field 'grid_news_arrival_navigation'");
		view = finder.findRequiredView(source, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
		target.linear_news_arrival_navigation = finder.castView(view, R.id.linear_news_arrival_navigation, "field 'linear_news_arrival_navigation'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
		target.header_news_arrival_newsflash_base = finder.castView(view, R.id.header_news_arrival_newsflash_base, "field 'header_news_arrival_newsflash_base'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
		target.header_news_arrival_newsflash = finder.castView(view, R.id.header_news_arrival_newsflash, "field 'header_news_arrival_newsflash'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
		target.header_news_arrival_notice_base = finder.castView(view, R.id.header_news_arrival_notice_base, "field 'header_news_arrival_notice_base'");
		view = finder.findRequiredView(source, R.id.linear_notice_close, "field 'linear_notice_close'");
		target.linear_notice_close = finder.castView(view, R.id.linear_notice_close, "field 'linear_notice_close'");
		view = finder.findRequiredView(source, R.id.tv_notice_2, "field 'tv_notice_2'");
		target.tv_notice_2 = finder.castView(view, R.id.tv_notice_2, "field 'tv_notice_2'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
		target.header_news_arrival_banner_ad_base = finder.castView(view, R.id.header_news_arrival_banner_ad_base, "field 'header_news_arrival_banner_ad_base'");
		// These last two fields are named differently from their ids. The description string
		// carries the field name, so an error here reports mRecyclerViewHot or mTvTotal rather
		// than the id.
		view = finder.findRequiredView(source, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
		target.mRecyclerViewHot = finder.castView(view, R.id.header_news_arrival_recycler_hot, "field 'mRecyclerViewHot'");
		view = finder.findRequiredView(source, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");
		target.mTvTotal = finder.castView(view, R.id.header_news_arrival_tv_total, "field 'mTvTotal'");

	}

	/**
	 * Nulls exactly the fields that bind assigned, in the same order, so the holder drops its view
	 * references; any field added to bind needs a matching line here.
	 */
	@Override
	public void unbind(T target)
	{
		target.grid_news_arrival_navigation = null;
		target.linear_news_arrival_navigation = null;
		target.header_news_arrival_newsflash_base = null;
		target.header_news_arrival_newsflash = null;
		target.header_news_arrival_notice_base = null;
		target.linear_notice_close = null;
		target.tv_notice_2 = null;
		target.header_news_arrival_banner_ad_base = null;
		target.mRecyclerViewHot = null;
		target.mTvTotal = null;
	}
}
