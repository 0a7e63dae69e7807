/*
 * Receives WeChat OpenSDK callbacks. Each incoming intent goes to IWXAPI.handleIntent, which calls
 * back onReq or onResp on this activity. Every response closes it. Get-message and show-message
 * requests show a toast and then close it, while any other request leaves it open.
 */
package com.dorberix.tapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
	
	private final static int TIMELINE_SUPPORTED_VERSION = 0x21020001;

	private IWXAPI api;
	
	private Button gotoBtn, regBtn, launchBtn, checkBtn;

    @Override
	public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);

    	// The API object must exist before handleIntent, and onNewIntent reuses it for later
    	// intents.
    	api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes later getIntent calls return this new intent rather than the one that
		// first launched the activity.
		setIntent(intent);
        api.handleIntent(intent, this);
	}

	@Override
	public void onReq(BaseReq req) {
		switch (req.getType()) {
		case 3: // get message from WeChat
			goToGetMsg();		
			break;
		case 4: // show message from WeChat
			goToShowMsg((ShowMessageFromWX.Req) req);
			break;
		// Other request types are ignored and the activity stays open.
		default:
			break;
		}
	}

	@Override
	public void onResp(BaseResp resp) {
		// Every error code, listed or not, ends in finish.
		switch (resp.errCode) {
		case BaseResp.ErrCode.ERR_OK:
			finish();
			break;
		case BaseResp.ErrCode.ERR_USER_CANCEL:
			finish();
			break;
		case BaseResp.ErrCode.ERR_AUTH_DENIED:
			finish();
			break;
		default:
			finish();
			break;
		}
	}

	private void goToGetMsg() {
		Toast.makeText(this, "gotogetmsg", Toast.LENGTH_LONG).show();
		finish();
	}

	private void goToShowMsg(ShowMessageFromWX.Req showReq) {
		WXMediaMessage wxMsg = showReq.message;		
		// Assumes the media object is a WXAppExtendObject; any other type throws
		// ClassCastException here.
		WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
		
		StringBuffer msg = new StringBuffer(); // 组织一个待显示的消息内容
		msg.append("description: ");
		msg.append(wxMsg.description);
		msg.append("\n");
		msg.append("extInfo: ");
		msg.append(obj.extInfo);
		msg.append("\n");
		msg.append("filePath: ");
		msg.append(obj.filePath);

		Toast.makeText(this, "gotoshowmsg:" + msg.toString(), Toast.LENGTH_LONG).show();
		finish();
	}
}
