/*
 * Shows yesterday's ranking list together with the user's own rank and earnings. initView sets up
 * the toolbar and a vertical list with dividers, then makes one ranking request. A successful
 * response with rows appends them to ranks1, builds a summary line with highlighted parts, and
 * attaches a new adapter. A response with no rows hides the data panel and shows an empty message.
 * The null-data and failure callbacks leave the layout as it was inflated.
 */
package com.dorberix.tapp.ui.news.money;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.Ranking;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.adapter.money.RankingAdapter;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseActivity {


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_myranking)
    TextView tvMyranking;
    @BindView(R.id.rv_main)
    RecyclerView mRecyclerView;
    @BindView(R.id.lin_data)
    LinearLayout linData;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.lin_empty)
    LinearLayout linEmpty;
    private RankingAdapter rankingAdapter;
    /**
     * The latest response's list, which may be null; ranks1 is the list the adapter actually
     * displays.
     */
    private List<Ranking.RanksBean> ranks;
    private String tjid = "";
    /**
     * Filled with addAll; only one request is made per activity, so rows are not repeated.
     */
    private List<Ranking.RanksBean> ranks1=new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ranking;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbarTitle.setText("昨日排行榜");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        LinearLayoutManager manageryy = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(manageryy);
        getranklist();

    }

    /**
     * Rank text for the summary line, such as "第42" or the capped "第999+".
     */
    private String str1;

    private void getranklist() {
        NyManage.getInstance(this).getranking(new JsonCallback<Ranking>() {
            @Override
            public void onSuccess(Ranking ranking) {
                ranks = ranking.getRanks();
                // A null or empty list takes the empty-panel branch, and the summary text is left
                // untouched.
                if (ranks != null && ranks.size() > 0) {
                    ranks1.addAll(ranks);
                    linData.setVisibility(View.VISIBLE);
                    linEmpty.setVisibility(View.GONE);
                    // A rank of 0 means not ranked. Ranks of 1000 or more are capped, so 1500
                    // shows "第999+" while 42 shows "第42".
                    if (ranking.getMyrank().getRankno()!=0){
                        if (ranking.getMyrank().getRankno()>=1000){
                            str1="第999+";
                        }else {
                            str1="第"+ranking.getMyrank().getRankno();
                        }
                        String jj = "¥" + ranking.getYesdayprofittotal();
                        String str = "我昨日排名" + str1 + "，收益" + jj;
                        SpannableStringBuilder style = new SpannableStringBuilder(str);
                        // Span offsets come from the lengths of the string prefixes. With str1
                        // "第42", the 5-character lead-in puts the rank highlight at 5 to 8, and
                        // the amount highlight runs from 11 to the end of the string.
                        style.setSpan(new ForegroundColorSpan(Color.YELLOW), "我昨日排名".length(),("我昨日排名" + str1).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.YELLOW), ("我昨日排名" + str1 + "，收益").length(),
                                ("我昨日排名" + str1 + "，收益" + jj).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvMyranking.setText(style);
                    }else {
                        String jj = "¥" + ranking.getYesdayprofittotal();
                        String str = "我昨日排名未上榜，收益" + jj;
                        SpannableStringBuilder style = new SpannableStringBuilder(str);
                        // Same layout with the fixed 3-character "未上榜": the highlights cover 5 to
                        // 8 and 11 to the end.
                        style.setSpan(new ForegroundColorSpan(Color.YELLOW), "我昨日排名".length(),("我昨日排名" + "未上榜").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        style.setSpan(new ForegroundColorSpan(Color.YELLOW), ("我昨日排名" + "未上榜" + "，收益").length(),
                                ("我昨日排名未上榜，收益" + jj).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                        tvMyranking.setText(style);
                    }

                    // The adapter is created only after ranks1 is filled, so it starts with every
                    // row and needs no change notification.
                    rankingAdapter = new RankingAdapter(RankingActivity.this, ranks1);
                    mRecyclerView.setAdapter(rankingAdapter);

                } else {
                    linData.setVisibility(View.GONE);
                    linEmpty.setVisibility(View.VISIBLE);
                    tvEmpty.setText("哦，暂无排行榜数据，晚点再来吧!");

                }
            }

            // Nothing is shown for empty or failed responses; the panels keep their layout
            // defaults.
            @Override
            public void OnNullData(int code, String error) {
            }

            @Override
            public void onFailure(String result) {
            }
        });
    }

}
