/*
 * A quantity stepper: a text field between decrease and increase buttons, sized from styled
 * attributes. The amount field and the field's text are kept in step. Button clicks keep the
 * amount within 1..goods_storage, while typed text is capped only at the top. Both clicks and
 * edits report the current amount to the OnAmountChangeListener, and setAmount goes through the
 * same text path.
 */
package com.dorberix.tapp.core.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

public class AmountView extends LinearLayout implements View.OnClickListener,TextWatcher {

    private TextView etAmount;
    private Button btnDecrease;
    private Button btnIncrease;
    /**
     * Current count. It starts at 1, which is also the floor the decrease button stops at.
     */
    private int amount = 1;
    /**
     * Upper bound for both the increase button and typed text. It defaults to 50.
     */
    private int goods_storage = 50;
    private OnAmountChangeListener mListener;
    private static final String TAG = "AmountView";
    public AmountView(Context context) {
        this(context, null);
    }

    public AmountView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_amount, this);
        etAmount = findViewById(R.id.etAmount);
        btnDecrease = findViewById(R.id.btnDecrease);
        btnIncrease = findViewById(R.id.btnIncrease);

        btnDecrease.setOnClickListener(this);
        btnIncrease.setOnClickListener(this);
        etAmount.addTextChangedListener(this);

        int btnWidth;
        int tvWidth;
        int tvTextSize;
        int btnTextSize;

        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.AmountView);
        // With no attribute set, btnWidth falls back to WRAP_CONTENT and tvWidth to 80 raw pixels.
        // A text size of 0 means the size from the layout is kept.
        btnWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        tvWidth = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvWidth, 80);
        tvTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_tvTextSize, 0);
        btnTextSize = typedArray.getDimensionPixelSize(R.styleable.AmountView_btnTextSize, 0);

        typedArray.recycle();

        // Both buttons share one LayoutParams instance, so they get the same width and full
        // height.
        LayoutParams params = new LayoutParams(btnWidth, ViewGroup.LayoutParams.MATCH_PARENT);

        btnDecrease.setLayoutParams(params);
        btnIncrease.setLayoutParams(params);

        if (btnTextSize != 0) {
            btnDecrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
            btnIncrease.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        }

        etAmount.setLayoutParams(new LayoutParams(tvWidth,ViewGroup.LayoutParams.MATCH_PARENT));

        if (tvTextSize != 0) {
            // Like the buttons, this size is applied in pixels.
            etAmount.setTextSize(TypedValue.COMPLEX_UNIT_PX, tvTextSize);
        }

    }

    public void setOnAmountChangeListener(OnAmountChangeListener onAmountChangeListener) {
        mListener = onAmountChangeListener;
    }

    /**
     * Changes only the cap. The current amount is not checked against it until the next click or
     * edit.
     */
    public void setGoods_storage(int storage){
        goods_storage = storage;
    }

    public void setAmount(int amount){
        // setText fires afterTextChanged, which parses the text back into amount and notifies the
        // listener, so a caller's own setAmount also produces a callback.
        this.amount = amount;
        etAmount.setText(amount+"");
    }

    /**
     * Steps amount by one within 1..goods_storage, then notifies the listener whether or not it
     * moved. When it did move, setText has already notified it once through afterTextChanged, so
     * going from 3 to 4 reports 4 twice.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btnDecrease) {
            if (amount > 1) {
                amount--;
                etAmount.setText(amount +"");
            }
        } else if (id == R.id.btnIncrease) {
            if (amount < goods_storage) {
                amount++;
                etAmount.setText(amount +"");
            }
        }
        etAmount.clearFocus();
        if (mListener != null) {
            mListener.onAmountChange(this, amount);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    /**
     * Parses the field into amount. Above the cap the text is rewritten: typing 70 with a cap of
     * 50 sets "50", whose own afterTextChanged stores 50 and notifies, so 70 is never reported.
     * Empty text returns early and leaves amount as it was.
     */
    @Override
    public void afterTextChanged(Editable s) {
        if (s.toString().isEmpty()) return;
        amount = Integer.valueOf(s.toString());
        if (amount > goods_storage){
            etAmount.setText(goods_storage+"");
        }else{
            if ((mListener != null)) {
                mListener.onAmountChange(this, amount);
            }
        }
    }


    public interface OnAmountChangeListener {

        void onAmountChange(View view, int amount);
    }
}
