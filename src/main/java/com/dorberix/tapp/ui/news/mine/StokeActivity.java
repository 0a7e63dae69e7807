/*
 * Collects a start place and an end place through a bottom popup holding an AddressPickerView. It
 * keeps the city and district of each in fields and shows the full province, city and district
 * text in the two labels. query checks that both cities have been chosen and passes the four
 * values to StokeQueryActivity. A single popup method serves both ends, and a flag decides which
 * pair of fields a pick fills.
 */
package com.dorberix.tapp.ui.news.mine;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.widget.AddressPickerView;
import com.dorberix.tapp.ui.news.base.NYBaseActivity;

import java.util.Objects;

/**
 * 行程: the start and end city and district, picked from the address picker, then
 * StokeQueryActivity plans the route between them.
 */
public class StokeActivity extends NYBaseActivity {

    private TextView tvStart;
    private TextView tvEnd;
    /**
     * Null until a pick is made. query tests only the city fields, because a pick sets city and
     * district together.
     */
    private String sCity;
    private String sDistrict;
    private String eCity;
    private String eDistrict;

    @Override
    public int getLayoutId() {
        return R.layout.activity_stoke;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Toolbar toolBar = findViewById(R.id.toolBar);
        setSupportActionBar(toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);
        ((TextView) findViewById(R.id.tv_toolbar_title)).setText("行程");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view -> finish());

        tvStart = findViewById(R.id.tv_stoke_start);
        tvEnd = findViewById(R.id.tv_stoke_end);
        tvStart.setOnClickListener(v -> showAddressPicker(true));
        tvEnd.setOnClickListener(v -> showAddressPicker(false));
        findViewById(R.id.bt_stoke_query).setOnClickListener(v -> query());
    }

    /**
     * Each call builds a new popup, and a new pick overwrites the earlier values for that end.
     */
    private void showAddressPicker(boolean start) {
        View contentView = LayoutInflater.from(this).inflate(R.layout.pop_address_picker, null, false);
        PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        AddressPickerView apvAddress = contentView.findViewById(R.id.apvAddress);
        // Only city and district are kept for the query; the province appears in the label only.
        apvAddress.setOnAddressPickerSure((province, city, district, id) -> {
            if (start) {
                sCity = city;
                sDistrict = district;
                tvStart.setText(province + city + district);
            } else {
                eCity = city;
                eDistrict = district;
                tvEnd.setText(province + city + district);
            }
            popupWindow.dismiss();
        });
        // The popup needs a background for a touch outside it to dismiss it.
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        // Focusable lets the popup take touches and the back key, so it can be closed without a
        // pick, which leaves the earlier choice unchanged.
        popupWindow.setFocusable(true);
        // Anchored to the window's decor view at the bottom, full width and as tall as its
        // content.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    private void query() {
        if (sCity == null) {
            showToast("请选择出发地");
            return;
        }
        if (eCity == null) {
            showToast("请选择目的地");
            return;
        }
        // The extra keys are StokeQueryActivity's own constants, so sender and receiver use the
        // same names.
        Intent intent = new Intent(this, StokeQueryActivity.class);
        intent.putExtra(StokeQueryActivity.SCITY, sCity);
        intent.putExtra(StokeQueryActivity.SDISTRICT, sDistrict);
        intent.putExtra(StokeQueryActivity.ECITY, eCity);
        intent.putExtra(StokeQueryActivity.EDISTRICT, eDistrict);
        startActivity(intent);
    }
}
