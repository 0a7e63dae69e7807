/*
 * Runs a countdown on a verification-code button. Each tick disables the button and shows the
 * remaining whole seconds, and the finish callback re-enables it with a resend label.
 */
package com.dorberix.tapp.toolutils;

import android.os.CountDownTimer;
import android.widget.Button;

public class TimeCount extends CountDownTimer {

    Button rbGetCode;

    public TimeCount(long millisInFuture, long countDownInterval, Button rbGetCode) {
        super(millisInFuture, countDownInterval);
        this.rbGetCode = rbGetCode;

    }

    @Override
    public void onFinish() {
        rbGetCode.setText("重新获取");
        rbGetCode.setEnabled(true);
        rbGetCode.setClickable(true);
    }

    @Override
    public void onTick(long millisUntilFinished) {
        rbGetCode.setClickable(false);
        rbGetCode.setEnabled(false);
        // Integer division truncates, so 59500 ms shows as 59.
        rbGetCode.setText("已发送(" + millisUntilFinished / 1000 + "″)");
    }
}
