package com.dorberix.tapp.ui.news.adapter.money;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

/**
 * Adapter contract for sticky headers: consecutive rows with equal header ids share one header.
 */
public interface StickyListHeadersAdapter extends ListAdapter {
	/**
	 * 获取指定列表项位置的头视图
	 * @param position 列表项位置
	 * @param convertView 以前的视图回收
	 * @param parent 此视图父级
	 * @return 返回指定位置的视图列表的标题
	 */
	View getHeaderView(int position, View convertView, ViewGroup parent);
	/**
	 * 返回头标识
	 *相等的头id指定列表项应分组在一起
	 */
	long getHeaderId(int position);

}
