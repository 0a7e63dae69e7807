package com.dorberix.tapp.core.widget.profit;

/**
 * The adapter ExpandableStickyListHeadersListView takes: the sticky-header contract of
 * ui.news.adapter.money.StickyListHeadersAdapter, under the name the list's package gives it.
 */
public interface StickyListHeadersAdapter extends com.dorberix.tapp.ui.news.adapter.money.StickyListHeadersAdapter {
}
