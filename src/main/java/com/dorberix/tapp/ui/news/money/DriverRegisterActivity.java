/*
 * Registers a driver on the user's behalf: the register button checks the name, phone and ID card
 * fields in turn and, only when all pass, sends them with NyManage.helpregdriveruser, closing the
 * screen on success. The ID card field is filled through IDCardDiaglogs, which reports the entered
 * code back via IDCardClickListener. The agreement text gets a clickable colored span at its end
 * that forwards taps to callBack, which opens AgreementActivity.
 */
package com.dorberix.tapp.ui.news.money;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorberix.tapp.R;
import com.dorberix.tapp.core.base.BaseActivity;
import com.dorberix.tapp.core.clickListener.IDCardClickListener;
import com.dorberix.tapp.core.widget.IDCardDiaglogs;
import com.dorberix.tapp.network.JsonCallback;
import com.dorberix.tapp.network.NyManage;
import com.dorberix.tapp.ui.news.login.AgreementActivity;

import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/*注册司机：1.检查姓名正确不正确，2.手机号正确不正确，3.身份证不能为空*/
public class DriverRegisterActivity extends BaseActivity implements IDCardClickListener {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_toolbar_title)
    TextView tvToolbarTitle;
    @BindView(R.id.tv_driverregister_protocol)
    TextView tvDriverregisterProtocol;
    /**
     * Matches 1 to 9 characters, all in the range U+4E00 to U+9FA5; a three-character name in that
     * range passes, while Latin letters, spaces, digits or a tenth character fail.
     */
    public static final String REGEX_CHINESE = "^[\u4e00-\u9fa5]{1,9}$";
    /**
     * Found with findViewById in initview rather than by annotation, so they stay null until
     * initview runs.
     */
    private EditText Etname, Etphone;
    private Button Btzc;
    @BindView(R.id.ed_idcard)
    TextView Tvidcard;

    @Override
    public void initView(Bundle savedInstanceState) {
        setSupportActionBar(toolbar);
        //去掉默认的title
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        tvToolbarTitle.setText("注册司机");
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initview();


    }


    private void initview() {

        String protocal = getResources().getString(R.string.serviceAgreement);
        // Colors only the last 12 characters of the agreement string: for a 30-character string
        // the span covers 18 to 30. The string must be at least 12 characters long, or setSpan
        // gets a negative start.
        addStyle(tvDriverregisterProtocol, protocal,
                getResources().getColor(R.color.colorPrimary),
                false, protocal.length() - 12, protocal.length());
        // Span taps do nothing until this callback is set; it opens AgreementActivity with a tags
        // extra.
        setOnClickCallBack(new ClickCallBack() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.putExtra("tags", "zhuce");
                intent.setClass(DriverRegisterActivity.this, AgreementActivity.class);
                startActivity(intent);
            }
        });
        //找到相对应的Id
        Etname = (EditText) findViewById(R.id.et_name);
        Etphone = (EditText) findViewById(R.id.ed_phone);
        Btzc = (Button) findViewById(R.id.bt_zc);
        //注册的按钮点击后校验输入，继而提交数据
        Btzc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in the order name, phone, ID card; the first failure shows its toast
                // and returns, so at most one message appears per tap. An empty name gets the
                // empty-name message before any format check.
                String name = Etname.getText().toString();
                if (name != null && name.length() != 0) {
                    boolean nameisChinese = isChinese(name);
                    if (!nameisChinese) {
                        Toast.makeText(DriverRegisterActivity.this, "请输入正确的姓名", Toast.LENGTH_LONG).show();
                        return;
                    }
                    String phone = Etphone.getText().toString();
                    if (phone != null && phone.length() != 0) {
                        //手机不满足11位数字要求
                        boolean chinaPhoneLegal = isChinaPhoneLegal(phone);
                        if (!chinaPhoneLegal) {
                            Toast.makeText(DriverRegisterActivity.this, "注册手机号格式不正确", Toast.LENGTH_LONG).show();
                            return;
                        }
                        String idcard = Tvidcard.getText().toString();
                        // The ID card is only checked for being non-empty here before it is sent.
                        if (idcard != null && idcard.length() != 0) {
                            goregistered(name, phone, idcard);
                            return;
                        } else {
                            Toast.makeText(DriverRegisterActivity.this, "注册身份证不能为空", Toast.LENGTH_LONG).show();
                            return;
                        }
                    } else {
                        Toast.makeText(DriverRegisterActivity.this, "注册手机号不能为空", Toast.LENGTH_LONG).show();
                        return;
                    }
                } else {
                    Toast.makeText(DriverRegisterActivity.this, "注册姓名不能为空", Toast.LENGTH_LONG).show();
                    return;
                }

            }
        });
    }

    private void goregistered(String name, String phone, String idcard) {
        // On success a toast confirms and the screen closes; on failure the server message is
        // shown and the form stays filled; null data does nothing.
        NyManage.getInstance(this).helpregdriveruser(name, phone, idcard, new JsonCallback<String>() {
            @Override
            public void onSuccess(String s) {
                Toast.makeText(DriverRegisterActivity.this, "注册成功", Toast.LENGTH_LONG).show();
                finish();
            }

            @Override
            public void onFailure(String msg) {
                Toast.makeText(DriverRegisterActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void OnNullData(int code, String msg) {

            }
        });

    }

    //判断手机号11位数字匹配
    public static boolean IsPhoneNumber(String phone) {
        // Matches exactly 11 digits starting with 1, since 1[0-9][0-9] already covers the 15 and
        // 18 alternatives; Pattern.matches requires the whole string to match.
        String regex = "(1[0-9][0-9]|15[0-9]|18[0-9])\\d{8}";
        Pattern p = Pattern.compile(regex);
        return Pattern.matches(regex, phone);
    }

    //判断手机真实号码
    public static boolean isChinaPhoneLegal(String str) throws PatternSyntaxException {
        // Matches 11 digits whose first three form one of the listed prefixes, then any 8 digits:
        // 13800000000 passes, 15400000000 fails because 15[0-35-9] leaves out 154, and 12000000000
        // fails on its prefix.
        String regExp = "^((13[0-9])|(15[0-35-9])|(166)|(17[0-8])|(18[0-9])|(19[8-9])|(147)|(145))\\d{8}$";
        Pattern p = Pattern.compile(regExp);
        Matcher m = p.matcher(str);
        return m.matches();
    }

    //判断身份证正确不正确
    public static boolean checkIdCard(String idCard) {
        // Accepts exactly 18 characters, 17 digits then a digit, x or X; null or any other length
        // returns false before the regex runs.
        if (idCard == null) {
            return false;
        }
        if (idCard.length() != 18) {
            return false;
        }
        String wi = "\\d{17}[0-9xX]";
        Pattern idPattern = Pattern.compile(wi);
        return idPattern.matcher(idCard).matches();
    }

    //判断是不是汉字
    public static boolean isChinese(String str) {
        return Pattern.matches(REGEX_CHINESE, str);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * The dialog gets this activity as listener, and its IDCardClickListener callback writes the
     * code into the field.
     */
    @OnClick(R.id.ed_idcard)
    public void onViewClicked() {
        new IDCardDiaglogs(this, this).show();
    }

    @Override
    public void IDCardClickListener(String code) {
        Tvidcard.setText(code);
    }

    //隐私政策
    public interface ClickCallBack {
        void onClick(View view);
    }

    /**
     * Null until setOnClickCallBack is called; the span checks for null, so taps before then are
     * ignored.
     */
    ClickCallBack callBack;

    public void setOnClickCallBack(ClickCallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * colorId receives a resolved color value, applied in updateDrawState along with the underline
     * choice. Empty or null text leaves the TextView unchanged. LinkMovementMethod is what lets
     * the ClickableSpan receive taps.
     */
    private void addStyle(TextView textView, final String text1,
                          final int colorId, final boolean isUnderline, final int start, final int end) {
        if (!TextUtils.isEmpty(text1)) {
            SpannableString spannableString = new SpannableString(text1);
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void updateDrawState(TextPaint ds) {
                    super.updateDrawState(ds);
                    ds.setColor(colorId);
                    ds.setUnderlineText(isUnderline);
                }

                @Override
                public void onClick(View widget) {
                    if (callBack != null) {
                        callBack.onClick(widget);
                    }
                }
            };
            spannableString.setSpan(clickableSpan, start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            textView.setText(spannableString);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_driverregister;
    }

}
