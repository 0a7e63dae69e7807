/*
 * Shows one system message on its own screen. initView sets up a toolbar whose back arrow finishes
 * the activity. It then fills the title, the formatted creation time and the content from a
 * parcelable MsgBean.ListBean passed under the "msgbean" extra. onCreate binds the annotated view
 * fields with ButterKnife.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.MsgBean;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.DateUtils;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.toolBar)
    Toolbar toolBar;

    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;

    @BindView(R.id.tv_message_title)
    TextView tvMessageTitle;

    @BindView(R.id.tv_message_time)
    TextView tvMessageTime;

    @BindView(R.id.tv_message_detail)
    TextView tvMessageDetail;

    /**
     * Holds the message passed in the intent; it is null when the extra is missing.
     */
    MsgBean.ListBean listBean;


    @Override
    public void initView(Bundle savedInstanceState) {


        initTollBar();

        // Without the extra the three message views keep whatever text the layout gives them.
        listBean = getIntent().getParcelableExtra("msgbean");
        if (listBean != null) {

            tvMessageTitle.setText(listBean.getTitle());
            // The creation time arrives as a number and is turned into display text by
            // DateUtils.longToDate2.
            tvMessageTime.setText(DateUtils.longToDate2(listBean.getCreatetime()));
            tvMessageDetail.setText(listBean.getContent());
        }

    }

    private void initTollBar() {
        setSupportActionBar(toolBar);
        // Hides the action bar's built-in title so only tvToolbarTitle shows a heading.
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolBar.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
        tvToolbarTitle.setText("系统消息");
        tvToolbarTitle.setTextColor(getResources().getColor(R.color.white));
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationIcon(R.drawable.ic_arrow_back_white_24dp);
        toolBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ButterKnife.bind(this) assigns every @BindView field from this activity's views; those
        // fields are null until it returns.
        ButterKnife.bind(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_message_detai;
    }

}
