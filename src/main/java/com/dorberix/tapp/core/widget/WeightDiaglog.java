/*
 * Shows a bottom-anchored dialog with two numeric fields and reports their values to a
 * WeightClicklistener when confirmed. The constructor does all the setup: it positions the window,
 * wires clear icons that follow each field's emptiness, fills the fields from the given strings,
 * then installs CashierInputFilter plus a five-character length limit on each field. On confirm,
 * both values are sent with the smaller one first. A single value with an empty second argument is
 * sent when a field is blank or both values are equal.
 */
package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.WeightClicklistener;
import com.dorberix.tapp.core.utils.PublicToolClass;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WeightDiaglog extends Dialog {

    private Context context;

    private EditText weights, weights1;
    private Button   btn_confirm;
    private String weight, weight1;
    private TextView tv_type;
    private final ImageView clear1;
    private final ImageView clear;
    private WeightClicklistener weightClicklistener;

    /**
     * weight and weight1 preset the two fields, and s is shown inside the parentheses of the label
     * text.
     */
    public WeightDiaglog(Context context, WeightClicklistener weightClicklistener, String weight, String weight1, String s) {
        super(context, R.style.dialog);
        this.setContentView(R.layout.diaglog_weight);
        this.context = context;
        this.weightClicklistener = weightClicklistener;
        this.weight = weight;
        this.weight1 = weight1;
        this.setCanceledOnTouchOutside(true);
        // Docks the dialog at the bottom of the screen, full width and only as tall as its
        // content.
        setProperty();
        tv_type = (TextView) findViewById(R.id.tv_type);
        weights =  findViewById(R.id.weight);
        weights1 =  findViewById(R.id.weight1);
        btn_confirm =  findViewById(R.id.btn_confirm);
        clear1 = findViewById(R.id.iv_clear_text1);
        clear = findViewById(R.id.iv_clear_text);
        // Each clear icon empties only its own field, and that field's watcher then hides the
        // icon.
        clear1.setOnClickListener(view -> {
            weights1.setText("");
        });
        clear.setOnClickListener(view -> {
            weights.setText("");
        });

        // The watchers are added before the preset text is set below, so each clear icon already
        // matches its field's initial value.
        weights.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(android.text.Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    clear.setVisibility(View.GONE);
                } else {
                    clear.setVisibility(View.VISIBLE);
                }
            }
        });
        weights1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(android.text.Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    clear1.setVisibility(View.GONE);
                } else {
                    clear1.setVisibility(View.VISIBLE);
                }
            }
        });
        weights.setText(weight);
        weights1.setText(weight1);
        // Puts the caret after the preset text rather than at position zero.
        setSelectionEnd(weights);
        setSelectionEnd(weights1);
        PublicToolClass.showKeyboard(weights);
        tv_type.setText("货物重量(" + s + ")");
        // The filters are installed after the preset text is set, so setText does not pass that
        // text through them. CashierInputFilter runs first, and LengthFilter(5) then trims
        // whatever it returns.
        InputFilter[] filters=new InputFilter[2];
        InputFilter[] filters1=new InputFilter[2];
        // The arguments (5,5,1) mean three digits before the point and one after, because the
        // filter constructor recomputes the before-length as 5 - 1 - 1.
        filters[0]=new CashierInputFilter(5,5,1,"tvTypeInputWeight");
        filters[1]=new InputFilter.LengthFilter(5);
        filters1[0]=new CashierInputFilter(5,5,1,"tvTypeInputVolume");
        filters1[1]=new InputFilter.LengthFilter(5);
        weights.setFilters(filters);
        weights1.setFilters(filters1);
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // At least one field is blank.
                if ("".equals(weights.getText().toString().trim()) || "".equals(weights1.getText().toString().trim())) {
                    // Only a filled first field is sent as itself. Otherwise the second field is
                    // sent, which is an empty string when both are blank.
                    if (!"".equals(weights.getText().toString().trim()) && "".equals(weights1.getText().toString().trim())) {
                        weightClicklistener.WeightClicklistener(weights.getText().toString().trim(), "");
                    } else {
                        weightClicklistener.WeightClicklistener(weights1.getText().toString().trim(), "");
                    }
                    dismiss();
                } else {
                    // Both fields are filled. The smaller value goes first, e.g. first "3" and
                    // second "1.5" send ("1.5", "3").
                    if (Float.valueOf(weights1.getText().toString().trim()) < Float.valueOf(weights.getText().toString().trim())) {
                        weightClicklistener.WeightClicklistener(weights1.getText().toString().trim(), weights.getText().toString().trim());
                        dismiss();
                    } else {
                        // diff is not negative here. Below 1E-8 the values count as equal, e.g.
                        // first "2" and second "2.0" send ("2.0", "").
                        float diff = Float.valueOf(weights1.getText().toString().trim()) - Float.valueOf(weights.
                                getText().toString().trim());
                        if (Math.abs(diff) < 1E-8) {
                            weightClicklistener.WeightClicklistener(weights1.getText().toString().trim(), "");
                            dismiss();
                        } else {
                            // The first value is smaller, so the fields are sent in their own
                            // order.
                            weightClicklistener.WeightClicklistener(weights.getText().toString().trim(), weights1.getText().toString().trim());
                            dismiss();
                        }
                    }
                }
            }
        });
        findViewById(R.id.im_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setProperty() {
        Window dialogWindow = this.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(lp);
    }


    /**
     * 设置光标始终在末尾
     */
    public static void setSelectionEnd(EditText etRemark) {
        etRemark.setSelection(etRemark.getText().length());
    }


    /**
     * 输入过滤器 数字
     */
    public class CashierInputFilter implements InputFilter {

        /**
         * Used only to derive the before-point length in the four-argument constructor.
         */
        private int _maxLength=10;

        /**
         * Keeps the field defaults of seven digits before the point and two after.
         */
        public CashierInputFilter() {

        }

        /**
         * Field initializers run before this body, so these assignments override the defaults. The
         * before-length argument is then replaced by maxLength - afterLength - 1.
         */
        public CashierInputFilter(int maxLength, int poitnerBeforeLength, int pointerAfterLength, String flag) {
            this._maxLength = maxLength;
            this.POINTER_BEFORE_LENGTH = poitnerBeforeLength;
            this.POINTER_AFTER_LENGTH = pointerAfterLength;
            this.flag = flag;
            POINTER_BEFORE_LENGTH = maxLength-POINTER_AFTER_LENGTH-1;
        }

        /**
         * Matches digits and points only, in any count, including an empty string.
         */
        private Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

        private static final String ZERO = "0";
        private final int MAX_VALUE = Integer.MAX_VALUE;
        private int POINTER_AFTER_LENGTH = 2;
        private int POINTER_BEFORE_LENGTH = 7;

        private String flag;
        private final String POINTER = ".";

        /**
         * Returns the text that replaces dest[dstart,dend). An empty string drops the typed text,
         * and dest.subSequence(dstart, dend) keeps the old range so the edit is undone. For a
         * plain insertion (dstart == dend), the final line lets the source through unchanged.
         */
        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            String sourceText = source.toString();
            String destText = dest.toString();
            double totalMoney = 0;
            // An empty source is a deletion, and returning an empty string lets it go ahead.
            if (TextUtils.isEmpty(sourceText)) {
                return "";
            }

            Matcher matcher = mPattern.matcher(source);

            if (destText.contains(".")) {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // A second point is rejected.
                    if (sourceText.contains(POINTER)) {
                        return "";
                    }
                    int index = destText.indexOf(POINTER);
                    // Measures where the edit ends relative to the point. For dest "12.5" typed at
                    // the end, index is 2 and dend is 4, so afterLength 2 exceeds 1 and the edit
                    // is undone.
                    int afterLength = dend - index;

                    // The integer part is already full and the caret sits just before the point,
                    // so the edit is undone.
                    if (dstart == POINTER_BEFORE_LENGTH && index == POINTER_BEFORE_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }

                    if (afterLength > POINTER_AFTER_LENGTH) {
                        return dest.subSequence(dstart, dend);
                    }
                }
            } else {
                if (!matcher.matches()) {
                    return "";
                } else {
                    // With no point yet, typing at the integer limit forces a point. Dest "123"
                    // plus "4" returns ".00", which LengthFilter(5) cuts to ".0", giving "123.0"
                    // and dropping the digit.
                    if (dstart == POINTER_BEFORE_LENGTH) {
                        if (sourceText.contains(POINTER)) {
                            return dest.subSequence(dstart, dend) + sourceText + "00";
                        }
                        return dest.subSequence(dstart, dend) + POINTER + "00";
                    }
                    // A first character of "." or "0" on an empty field becomes "0".
                    if ((POINTER.equals(sourceText) || ZERO.equals(sourceText)) && TextUtils.isEmpty(destText)) {
                        return "0";
                    }
                    // Blocks a leading "00": dest "0" plus source "0" compares "0" with "0" and is
                    // rejected. Only dest's first two characters are checked, not the insertion
                    // point.
                    if (!TextUtils.isEmpty(destText) && destText.length() >= 2 || ZERO.equals(sourceText)) {
                        String substring = destText.substring(0, 1);
                        String substring1;
                        if (destText.length() >= 2) {
                            substring1 = destText.substring(1, 2);
                        } else {
                            substring1 = "" + source;
                        }
                        if (ZERO.equals(substring) && ZERO.equals(substring1)) {
                            return "";
                        }
                    }
                }

            }
            // The range check appends the source to the end of dest rather than at dstart. At or
            // above Integer.MAX_VALUE the edit is undone.
            totalMoney = Double.parseDouble(destText + sourceText);
            if (totalMoney >= MAX_VALUE) {
                return dest.subSequence(dstart, dend);
            }
            return dest.subSequence(dstart, dend) + sourceText;
        }
    }
}
