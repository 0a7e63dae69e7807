/*
 * Collects a feedback text and submits it with NyManage.getFeedback. initView sets up the toolbar,
 * whose navigation button finishes the activity, and a watcher that warns once the text passes 200
 * characters. onViewClicked, bound to the commit button, checks and sends the trimmed text and
 * clears the field after a reply.
 */
package com.dorberix.tapp.ui.news.mine;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.Objects;

import org.apache.commons.lang.StringUtils;

public class FeedbackActivity extends BaseActivity {


    @BindView(R.id.toolBar)
    Toolbar toolBar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.iv_toolbar_delete)
    ImageView ivToolbarDelete;
    @BindView(R.id.et_feedback)
    EditText etFeedback;
    @BindView(R.id.bt_commit)
    Button btCommit;

    @Override
    public void initView(Bundle savedInstanceState) {

        setSupportActionBar(toolBar);
        // requireNonNull fails fast here if no action bar was installed, and the later
        // getSupportActionBar calls rely on this check.
        Objects.requireNonNull(getSupportActionBar()).setDisplayShowTitleEnabled(false);

        tvToolbarTitle.setText("帮助与反馈");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolBar.setNavigationOnClickListener(view1 -> finish());

        etFeedback.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only warns, on every edit while the text is longer than 200 characters; the text
                // itself is not shortened and can still be submitted.
                if (s.length() > 200){
                    ToastUtils.showLongToastCenter(FeedbackActivity.this,  "输入的内容不能超过200字");
                }
            }
        });

    }



    @Override
    public int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @OnClick(R.id.bt_commit)
    public void onViewClicked() {
        // Trimming first means input made only of spaces or line breaks counts as empty and is
        // rejected.
        String str = etFeedback.getText().toString().trim();


        if (StringUtils.isEmpty(str)){
            ToastUtils.showLongToastCenter(this,  "输入的内容不能为空");

        }else {

        // Success and null-data replies are handled alike: the field is cleared and the hint
        // changed to say the feedback was sent. A failure leaves the text in place with no
        // message.
        NyManage.getInstance(FeedbackActivity.this).getFeedback(str, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
            ToastUtils.showLongToastCenter(FeedbackActivity.this,  "提交成功");
            etFeedback.setText("");
                etFeedback.setHint("您的反馈已提交!编辑提交您的想法...");
        }

            @Override
            public void onFailure(String s) {

            }

            @Override
            public void OnNullData(int i, String s) {
                ToastUtils.showLongToastCenter(FeedbackActivity.this,  "提交成功");
                etFeedback.setText("");
                etFeedback.setHint("您的反馈已提交!编辑提交您的想法...");

            }
        });
        }

    }

}
