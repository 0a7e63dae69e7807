/*
 * Shows one oil trade record handed over by the trade list screen. The litre amount is signed and
 * the counterpart is named from the current user's point of view.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.OilTradeRecord;
import com.dorberix.tapp.core.utils.SPUtils;

public class OilTradeRecordDetailActivity extends AppToolbarActivity {

  @BindView(R.id.iv_back) ImageView iv_back;
  @BindView(R.id.text_trade_name) TextView text_trade_name;
  @BindView(R.id.text_litre_num) TextView text_litre_num;
  @BindView(R.id.text_obj) TextView text_obj;
  @BindView(R.id.text_trade_time) TextView text_trade_time;
  @BindView(R.id.text_trade_id) TextView text_trade_id;
  private String currentUserId;

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_oil_trade_detail);
    ButterKnife.bind(this);
    iv_back.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        finish();
      }
    });
    // The activity must be started with an OilTradeRecord.Item under the "obj" key, as
    // OilTradeRecordActivity does. The record is used at once below, so a missing extra makes the
    // getTotjid call fail.
    OilTradeRecord.Item serializableExtra = (OilTradeRecord.Item) getIntent().getSerializableExtra("obj");
    // The user id stored under "TjId" is compared as text with the record's receiver id, the same
    // test the list uses to pick the sign.
    currentUserId = SPUtils.get("TjId", "");
    // For incoming transfers show the sender, otherwise the receiver
    if (TextUtils.equals(currentUserId , serializableExtra.getTotjid()+"")){
      text_litre_num.setText("+"+serializableExtra.getLitreNum()+"升");
      // The counterpart is shown as a name followed by an id in parentheses.
      text_obj.setText(serializableExtra.getFromusername()+"("+serializableExtra.getFromtjid()+")");
    }else {
      text_litre_num.setText("-"+serializableExtra.getLitreNum()+"升");
      text_obj.setText(serializableExtra.getUsername()+"("+serializableExtra.getTotjid()+")");
    }
    text_trade_time.setText(serializableExtra.getTradetime());
    text_trade_id.setText(serializableExtra.getTransid());
    text_trade_name.setText(serializableExtra.getTradeName());
  }
}
