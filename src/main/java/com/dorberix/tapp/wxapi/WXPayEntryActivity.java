package com.dorberix.tapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.dorberix.tapp.ui.news.new_oil_activity.NewOilRechargeActivity;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat hands the result of a payment to this activity; it passes the result code on to
 * NewOilRechargeActivity as the "weiXinPay" broadcast, under "wechatResult".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

	private IWXAPI api;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The app id that NewOilRechargeActivity registers.
		api = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER");
		api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// The new intent replaces the stored one before it is handled, so getIntent stays current
		// for later results.
		setIntent(intent);
		api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
	}

	@Override
	public void onResp(BaseResp resp) {
		// Only payment responses are forwarded, but every response closes this activity.
		if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
			// errCode is passed on as WeChat reports it, and the receiver decides what it means.
			sendBroadcast(new Intent(NewOilRechargeActivity.PAYPARAM).putExtra("wechatResult", resp.errCode));
		}
		finish();
	}
}
