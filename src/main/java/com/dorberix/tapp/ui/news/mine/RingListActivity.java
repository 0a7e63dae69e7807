package com.dorberix.tapp.ui.news.mine;

import android.database.Cursor;
import android.media.RingtoneManager;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.ui.news.mine.Adapter.RangAdapter;

import java.util.ArrayList;
import java.util.List;

public class RingListActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_main)
    RecyclerView rvMain;
    @BindView(R.id.main_content)
    LinearLayout mainContent;
    private RangAdapter rankingAdapter;
    private RingtoneManager ringtoneManager;
    private ArrayList<String> listRong = new ArrayList<>();
    private List<Integer> listIds = new ArrayList<>();

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The two fixed entries take indexes 0 and 1, so ringtone titles start at index 2, and
        // listIds index i matches listRong index i + 2.
        listRong.add(0, "牛运来货了");
        listRong.add(1, "跟随系统");
        ringtoneManager = new RingtoneManager(this);
        ringtoneManager.setType(RingtoneManager.TYPE_NOTIFICATION);
        // A null cursor skips the loop and leaves only the two fixed entries; the title and _id
        // columns are looked up by name on each row.
        Cursor cursor = ringtoneManager.getCursor();
        while (cursor != null && cursor.moveToNext()) {
            listRong.add(cursor.getString(cursor
                    .getColumnIndex("title")));
            listIds.add(cursor.getInt(cursor
                    .getColumnIndex("_id")));
        }
        rvMain.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(this);
        rvMain.setLayoutManager(gridLayoutManager);
        // The adapter gets the titles and the same RingtoneManager whose cursor supplied them;
        // listIds is not passed on.
        rankingAdapter = new RangAdapter(listRong, this, ringtoneManager);
        rvMain.setAdapter(rankingAdapter);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_ring_list;
    }

}
