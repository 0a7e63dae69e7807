package com.dorberix.tapp.ui.news.widget;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.cyvevo.refreshlayout.base.CommonRecyclerAdapter;

/**
 * The last row of a paged list: says whether the next page is loading, failed, or all rows are in.
 */
public class FooterView extends TextView implements CommonRecyclerAdapter.LoadMoreFooter {

    public FooterView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // Converts 12dp to pixels for this screen's density, e.g. 24px at density 2.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(padding, padding, padding, padding);
        // A fresh footer starts out reading 正在加载.
        loadingMore();
    }

    @Override
    public void loadingMore() {
        setText("正在加载...");
    }

    @Override
    public void loadComplete() {
        setText("没有更多了");
    }

    /** The page did not come; scrolling away and back asks for it again. */
    public void loadFailed() {
        setText("加载失败，上拉重试");
    }
}
