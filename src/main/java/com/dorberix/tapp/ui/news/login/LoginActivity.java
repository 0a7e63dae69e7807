/*
 * Runs the login screen with two modes: member number or phone with password, and phone with a
 * four-digit SMS code. The int flag selects the mode, and changeType reconfigures the shared
 * username and password fields to match it. A successful login from either mode stores the
 * returned session fields in both NetworkLib and SPUtils. It then starts the gethytel then
 * publicdata request chain, opens MainDriverActivity and finishes this screen. The contact and
 * register links both lead to the same permission-gated customer service call.
 */
package com.dorberix.tapp.ui.news.login;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.JsonObject;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.bean.NetworkLib;
import com.dorberix.tapp.bean.UserInfoEntity;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.SPUtils;
import com.dorberix.tapp.core.widget.CommomDialog;
import com.dorberix.tapp.core.widget.LoadingDialog;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.RegexpUtil;
import com.dorberix.tapp.toolutils.SoftKeyBoardListener;
import com.dorberix.tapp.toolutils.TimeCount;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.toolutils.VersionUtil;
import com.dorberix.tapp.ui.news.activity.MainDriverActivity;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {
    @BindView(R.id.ll_content)
    LinearLayout llRoot;
	@BindView(R.id.et_login_username)
	EditText userText;

	@BindView(R.id.et_login_password)
	EditText pwdText;
	@BindView(R.id.tv_login_register)
	TextView registerText;
	@BindView(R.id.tv_login_forget)
	TextView tvLoginForget;
	@BindView(R.id.bt_login)
	Button loginBtn;

	@BindView(R.id.tv_login_type)
	TextView loginType;

	@BindView(R.id.tv_version)
	TextView versionText;

	@BindView(R.id.view_line)
	View dividelLine;

	@BindView(R.id.tv_contact_customer_service)
	TextView call;

	@BindView(R.id.iv_clear_text)
	ImageView clearText;
	@BindView(R.id.tv_login_getcode)
	Button tvLoginGetcode;
	/**
	 * Created on the first successful code send and reused afterwards, so later sends restart this
	 * same instance on the get-code button.
	 */
	TimeCount timeCount;
	/**
	 * Shared loading dialog for the password login, code login and SMS send requests; each
	 * callback path dismisses it, and onPause dismisses it too.
	 */
	private LoadingDialog dialog;
	private int flag = 1;// 1代表密码登录，0代表验证码登录
	@Override
	public void initView(Bundle savedInstanceState) {
		// The dialog can be cancelled by back or by an outside touch, so the user can dismiss it
		// while a request is still pending.
		dialog = new LoadingDialog.Builder(this).setMessage("登录中...").setShowMessage(false).setCancelable(true)
				.setCancelOutside(true).create();
	// Applies the layout for the starting value of flag (password mode) before the listeners below
	// are attached.
	changeType();

		versionText.setText("牛运信息部版："+VersionUtil.getVersionName(getApplicationContext()));
		userText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// In password mode the get-code button is hidden, so its state is only kept in
				// step with the typed text in code mode.
				if(flag==0){
					// Requires exactly 11 characters and a phone match; for example, typing a
					// tenth digit leaves the button grey and disabled until the eleventh arrives.
					if(editable.length()==11&& RegexpUtil.matchPhone(editable.toString())){

						tvLoginGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
						tvLoginGetcode.setEnabled(true);
					}else{
						tvLoginGetcode.setTextColor(getResources().getColor(R.color.colorTextLightGray));
						tvLoginGetcode.setEnabled(false);
					}
				}

			}
		});

		SoftKeyBoardListener.setListener(LoginActivity.this,
				new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
					@Override
					public void keyBoardShow(int height) {
						Rect r = new Rect();
						llRoot.getRootView().getHeight();
						int ybbh = r.bottom;

						// Fills r with the window area still visible above the keyboard; r.bottom
						// is only meaningful after this call.
						llRoot.getWindowVisibleDisplayFrame(r);
						int[] location = new int[2];
						loginBtn.getLocationInWindow(location);
						// Window y of the login button's lower edge; location[1] is its top edge.
						int viewBottom = location[1] + loginBtn.getHeight();
						int keyheight = r.bottom;
						//滚动使登录按钮露出键盘上方
						llRoot.scrollTo(0,viewBottom-keyheight+20);

					}

					@Override
					public void keyBoardHide(int height) {
						// Restores the unscrolled layout once the keyboard is gone.
						llRoot.scrollTo(0,0);
					}
				});
	}


	@OnClick(R.id.bt_login)
	public void login() {
		// Both fields are trimmed, so input made only of spaces counts as empty below.
		String username = userText.getText().toString().trim();
		String password = pwdText.getText().toString().trim();

		if (flag == 1) {
			if (TextUtils.isEmpty(username)) {
				ToastUtils.showLongToastCenter(getApplicationContext(), "请输入会员号或手机号");
			} else if (TextUtils.isEmpty(password)) {
				ToastUtils.showLongToastCenter(getApplicationContext(), getString(R.string.login_password));
			} else {
				dialog.show();
				// Checks run in order (empty username, then empty password), and only the first
				// failing one shows a toast.
				NyManage.getInstance(this).login(username, password, new JsonCallback<UserInfoEntity>() {
					@Override
					public void onSuccess(UserInfoEntity entity) {
						String secretKey = entity.getSecretKey();
						// The secret key goes both to the in-memory NetworkLib singleton and to
						// SPUtils, so it is kept beyond this process.
						NetworkLib.getInstance().setSecretKey(secretKey);
						SPUtils.put("secretKey", secretKey);
						NetworkLib.getInstance().setSessionId(entity.getSessionId());
						NetworkLib.getInstance().setTjId(entity.getTjId());
						NetworkLib.getInstance().setMobile(entity.getMobile());
						// Saves the identifier as the user typed it (member number or phone), not
						// a value from the response.
						SPUtils.put("name",username);
						// Stores an empty string when the response has no name, so "fullname" is
						// always written on success.
						if(entity.getName()!=null){
							SPUtils.put("fullname",entity.getName());
						}else {
							SPUtils.put("fullname","");
						}


						SPUtils.put("isone",1);
						SPUtils.put("sessionId",entity.getSessionId());

						SPUtils.put("TjId",entity.getTjId());
						SPUtils.put("imobile",entity.getMobile());
						// Starts the follow-up chain that stores "tel" and then the public data;
						// the navigation below does not wait for its callbacks.
						gethytel();

						dialog.dismiss();
						Intent intent = new Intent(LoginActivity.this, MainDriverActivity.class);
						startActivity(intent);
						finish();

					}

					@Override
					public void onFailure(String message) {
						dialog.dismiss();
						ToastUtils.showLongToastCenter(App.getAppContext(), message);
					}

					// OnNullData is handled the same way as a failure here: the server message is
					// shown and the dialog is dismissed.
					@Override
					public void OnNullData(int code, String message) {
						ToastUtils.showLongToastCenter(App.getAppContext(), message);
						dialog.dismiss();
					}
				});
			}
		} else if (flag == 0) {
			if (TextUtils.isEmpty(username)) {
				ToastUtils.showLongToastCenter(getApplicationContext(), "请输入手机号");
			} else if (TextUtils.isEmpty(password)||(!TextUtils.isEmpty(password)&&password.length() != 4)) {
				ToastUtils.showLongToastCenter(getApplicationContext(), "请输入四位数的验证码");
			} else if (!RegexpUtil.matchPhone(username)){
				ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的手机号");
			}else{
				yzmLogin( username,password);
			}

		}
	}




	@OnClick(R.id.tv_login_forget)
	public void toForget() {
		Intent mIntent = new Intent(LoginActivity.this, ResetPwdActivity.class);
		startActivity(mIntent);
	}

	@OnClick(R.id.tv_contact_customer_service)
	public void onCall(){
		call();
	}

	@OnClick(R.id.tv_login_register)
	public void onRegister(){
		call();
	}

	/**
	 * 拨打客服电话
	 */
	private void call() {

		//获取拨打电话的权限
		RxPermissions rxPermissions = RxPermissions.getInstance(this);
		// If the CALL_PHONE permission is denied, the subscriber does nothing, so no dialog and no
		// call follow.
		rxPermissions.request(Manifest.permission.CALL_PHONE)
				.subscribe(granted -> {
					if (granted) {
						// Confirmation dialog: the first listener handles confirm, the second
						// handles cancel.
						new CommomDialog(LoginActivity.this, new CommomDialog.OnCloseListener()
						{
							@SuppressLint("MissingPermission")
							@Override
							public void onClick(Dialog dialog, boolean confirm) {
								dialog.dismiss();
								// 用intent启动拨打电话
								Intent phoneIntent = new Intent("android.intent.action.CALL",
										Uri.parse("tel:" + "010-12345678"));
								startActivity(phoneIntent);
							}
						}, new CommomDialog.OnCloseListeners()
						{

							@Override
							public void onClicks(Dialog dialog, boolean confirm) {
								dialog.dismiss();
							}
						}).setTitle("")
								.setContent("是否拨打客服电话")
								.setPositiveButton("确认")
								.setNegativeButton("取消")
								.show();
					}
				});
	}




	@OnClick(R.id.tv_login_type)
	public void onLoginType() {
		// Toggles flag between 1 and 0, then rebuilds the form for the new mode.
		if (flag == 0) {
			flag = 1;
		} else if (flag == 1) {
			flag = 0;
		}
		changeType();

	}

	/**
	 * 更改界面
	 */
	private void changeType() {
		// Password mode shows the forgot-password link, hides the get-code button, lets the
		// password field take up to 20 characters and shows the clear icon.
		if (flag == 1) {
			loginType.setText("验证码登录");
			tvLoginForget.setVisibility(View.VISIBLE);
			tvLoginGetcode.setVisibility(View.GONE);
			userText.setHint("请输入会员号/手机号");
			pwdText.setInputType(129);
			pwdText.setHint("请输入密码");

			InputFilter[] filters1  = {new InputFilter.LengthFilter(20)};
			pwdText.setFilters(filters1);
			// The password field is cleared on every switch, so text entered in one mode never
			// carries into the other mode's length limit.
			pwdText.getText().clear();
			dividelLine.setVisibility(View.INVISIBLE);
			clearText.setVisibility(View.VISIBLE);
		} else if (flag == 0) {
			loginType.setText("密码登录");
			tvLoginForget.setVisibility(View.GONE);
			tvLoginGetcode.setVisibility(View.VISIBLE);
			// Sets the get-code button's initial state from the text already typed. Unlike the
			// text watcher, this check has no 11-character length test and no trim.
			if(RegexpUtil.matchPhone(userText.getText().toString())){
				tvLoginGetcode.setTextColor(getResources().getColor(R.color.colorPrimary));
				tvLoginGetcode.setEnabled(true);
			}else{
				tvLoginGetcode.setTextColor(getResources().getColor(R.color.colorTextLightGray));
				tvLoginGetcode.setEnabled(false);
			}
			userText.setHint("请输入手机号");
			// Code mode accepts numeric input limited to four characters, which matches the length
			// check in login.
			pwdText.setInputType(InputType.TYPE_CLASS_NUMBER);
			pwdText.setHint("请输入验证码");

			InputFilter[] filters1  = {new InputFilter.LengthFilter(4)};
			pwdText.setFilters(filters1);
			pwdText.getText().clear();
			dividelLine.setVisibility(View.VISIBLE);
			clearText.setVisibility(View.GONE);

		}
	}
	@OnClick(R.id.iv_clear_text)
	public void onClearText(){
		// Only clears the password field; the username is kept.
		if(pwdText!=null)
		pwdText.getText().clear();
	}
	/**
	 * On success saves the "tel" value from the response and only then requests the public data;
	 * on failure or no data, both steps stop silently.
	 */
	public void gethytel() {
		NyManage.getInstance( this).gethytel(new JsonCallback<JsonObject>() {
			@Override
			public void onSuccess(JsonObject object) {
				SPUtils.put("tel", object.get("tel").getAsString());
				publicdata();
			}
			@Override
			public void onFailure(String message) {
			}
			@Override
			public void OnNullData(int code, String message) {
			}
		});
	}

	public void publicdata() {
		NyManage.getInstance(this).publicdata(new JsonCallback<PublicData>() {
			@Override
			public void onSuccess(PublicData data) {
				// Hands the fetched PublicData to NetUtils; failures are only logged.
				NetUtils.setPublicData(data);
			}
			@Override
			public void onFailure(String message) {
			Logger.d(message);
			}
			@Override
			public void OnNullData(int code, String message) {
			}
		});
	}




	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Binds the @BindView fields and @OnClick handlers after super.onCreate has run.
		ButterKnife.bind(this);
	}

	@OnClick(R.id.tv_login_getcode)
	public void onClick() {
		String phone = userText.getText().toString().trim();
		if (TextUtils.isEmpty(phone)) {
			ToastUtils.showLongToastCenter(getApplicationContext(), "请输入手机号");
		}else if(!RegexpUtil.matchPhone(phone)){
			ToastUtils.showLongToastCenter(getApplicationContext(), "请输入正确的手机号");
		}else {
			// Sends the trimmed phone number that was just validated as non-empty and
			// phone-shaped.
			sendSms(userText.getText().toString().trim());
		}



	}
	private void sendSms(String phone) {
		dialog.show();
		// The send result arrives through OnNullData, not onSuccess: code 1 means the code was
		// sent, and any other code shows the server message.
		NyManage.getInstance(this).smsSend( "5",phone, new JsonCallback<String>() {
			@Override
			public void onSuccess(String data) {

			}

			@Override
			public void onFailure(String message) {
				dialog.dismiss();
				ToastUtils.showLongToastCenter(App.getInstance(), "" + message);
			}

			@Override
			public void OnNullData(int code, String message) {
				dialog.dismiss();
				if (code == 1) {
					ToastUtils.showLongToastCenter(App.getInstance(), "验证码发送成功，请注意查收");
					if (timeCount == null) {
						// The arguments are 60000, 1000 and the button the countdown drives.
						timeCount = new TimeCount(60000, 1000, tvLoginGetcode);
					}
					timeCount.start();
				} else {
					ToastUtils.showLongToastCenter(App.getInstance(), ""+message);
				}
			}
		});
	}

	private void yzmLogin(String tel,String code) {
		dialog.show();
		NyManage.getInstance(this).loginYzm( tel, code,new JsonCallback<UserInfoEntity>() {
			@Override
			public void onSuccess(UserInfoEntity entity) {

				String secretKey = entity.getSecretKey();
				NetworkLib.getInstance().setSecretKey(secretKey);
				SPUtils.put("secretKey",secretKey);
				NetworkLib.getInstance().setSessionId(entity.getSessionId());
				NetworkLib.getInstance().setTjId(entity.getTjId());
				NetworkLib.getInstance().setMobile(entity.getMobile());
				// Reports the TjId to MobclickAgent as the signed-in profile.
				MobclickAgent.onProfileSignIn(entity.getTjId());
				// Saves the phone used for the code login under "name", where the password flow
				// saves the typed identifier.
				SPUtils.put("name",tel);
				SPUtils.put("isone",1);
				SPUtils.put("sessionId",entity.getSessionId());
				SPUtils.put("TjId",entity.getTjId());
				SPUtils.put("imobile",entity.getMobile());

				gethytel();
				dialog.dismiss();

				Intent intent = new Intent(LoginActivity.this, MainDriverActivity.class);
				startActivity(intent);
				finish();
			}
			@Override
			public void onFailure(String message) {
				dialog.dismiss();
				ToastUtils.showLongToastCenter(LoginActivity.this, message);
			}
			@Override
			public void OnNullData(int codeValue, String message) {
				dialog.dismiss();
				ToastUtils.showLongToastCenter(LoginActivity.this, message);
			}
		});
	}

	@Override
	public void onPause() {
		super.onPause();
		// Dismisses a dialog left showing when the activity pauses, for example while it is
		// leaving for MainDriverActivity.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_login;
	}
}
