/*
 * Declares view fields for a toolbar title, toolbar, list, swipe-to-refresh container and
 * empty-state views through ButterKnife id annotations; the class extends AppCompatActivity
 * directly and defines no methods of its own.
 */
package com.dorberix.tapp.ui.news.money;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.FinalRecyclerView;

/*收到的绑定*/
public class BindingsReceivedActivity extends AppCompatActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_main)
    FinalRecyclerView rvMain;
    @BindView(R.id.srl_index_refresh)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
}
