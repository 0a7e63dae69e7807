/*
 * Shows one of two agreement pages in a WebView, selected by the "tags" intent extra. initView
 * reads that tag, sets the toolbar title and back navigation, then calls getUrl. getUrl asks
 * NyManage for a protocol JSON object and, on success, uses the tag to pick its "register" or
 * "privacy" string as the URL, configures the WebView and loads it. On failure or empty data, the
 * server message is shown as a toast.
 */
package com.dorberix.tapp.ui.news.login;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.JsonObject;
import com.dorberix.tapp.App;
import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;

public class AgreementActivity extends BaseActivity {
    @BindView(R.id.tv_toolbar_title)
	TextView tvToolbarTitle;

    @BindView(R.id.toolbar)
    Toolbar toolBar;



    @BindView(R.id.wb_agreement)
	WebView wbAgreement;

	String url;
    String tags;


	@Override
	public void initView(Bundle savedInstanceState) {
		setSupportActionBar(toolBar);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
        // Callers must pass "tags". Only "zhuce" and "yinsi" set a title here, and the same two
        // values pick the URL in getUrl.
        tags=getIntent().getStringExtra("tags");
        if(tags.equals("zhuce")){
            tvToolbarTitle.setText("牛运平台用户注册协议");

        }else if(tags.equals("yinsi")) {
            tvToolbarTitle.setText("牛运认隐私政策声明");
        }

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
		// Runs after tags is read, because the async callback branches on it.
		getUrl();
	}
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields through AgreementActivity_ViewBinding, which throws if any
        // view is absent from the layout.
        ButterKnife.bind(this);
    }

	private void getUrl() {
		NyManage.getInstance(this).getnyprotocol(new JsonCallback<JsonObject>() {
			@Override
			public void onSuccess(JsonObject object) {
                // For any other tag, url is not assigned here and keeps its earlier value, which
                // is null on first load.
                if(tags.equals("zhuce")){
                    url=object.get("register").getAsString();
                }else if(tags.equals("yinsi")){
                    url=object.get("privacy").getAsString();
                }
				WebSettings wSet = wbAgreement.getSettings();
				wSet.setLoadWithOverviewMode(true);
				wSet.setUseWideViewPort(true);

				wSet.setLoadWithOverviewMode(true); // 缩放至屏幕的大小

				wSet.setDisplayZoomControls(false); // 不显示缩放按钮

				wSet.setSupportZoom(true); // 设置可以支持缩放

				wSet.setTextSize(WebSettings.TextSize.SMALLER); // 设置字体大小

				wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
				// Keeps link clicks inside this WebView. Returning true stops the WebView from
				// handling the request again, because loadUrl has already started it.
				wbAgreement.setWebViewClient(new WebViewClient() {

					@Override
					public boolean shouldOverrideUrlLoading(WebView view, String url) {
						view.loadUrl(url);// 当打开新链接时，使用当前的 WebView，不会使用系统其他浏览器
						return true;
					}

				});
				wbAgreement.loadUrl(url);
			}

			@Override
			public void onFailure(String message) {
				// Appending "" turns a null message into the text "null" instead of passing null.
				ToastUtils.showLongToastCenter(App.getInstance(),message+"");
			}

			@Override
			public void OnNullData(int code, String message) {
				ToastUtils.showLongToastCenter(App.getInstance(),message+"");
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back closes the screen at once, rather than stepping back through pages opened from
		// links.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
			finish();
			return false;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public int getLayoutId() {
		return R.layout.activity_agreement;
	}

}
