/*
 * Runs PayTask.payV2 on a new thread, wraps its map in a PayResult, and posts the outcome to the
 * main looper. There it either calls the listener taken from the builder or shows a failure toast.
 * The builder is kept by reference, so the listener is read only when the answer arrives.
 */
package com.dorberix.tapp.toolutils.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.Map;

/**
 * Pays a signed order string with Alipay off the main thread; a paid order goes to the builder's
 * listener on the main thread, anything else shows the failure.
 */
public class AlipayUtils {

    /**
     * The result status of a completed payment.
     */
    private static final String PAID = "9000";
    private final ALiPayBuilder builder;

    private AlipayUtils(ALiPayBuilder builder) {
        this.builder = builder;
    }

    public void toALiPayService(final Activity activity, final String orderInfo) {
        // Created on the calling thread but bound to the main looper, so the posted result runs on
        // the UI thread.
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                // payV2 blocks until the payment flow ends, so it must stay off the main thread.
                Map<String, String> raw = new PayTask(activity).payV2(orderInfo, true);
                final PayResult payResult = new PayResult(raw);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        // A null or any other status, including a cancelled payment, takes the
                        // failure branch.
                        if (PAID.equals(payResult.getResultStatus())) {
                            // With no listener, a paid order produces no visible effect here.
                            if (builder.listener != null) {
                                builder.listener.success(payResult);
                            }
                        } else {
                            ToastUtils.showLongToastCenter(activity, "支付失败");
                        }
                    }
                });
            }
        }).start();
    }

    public static class ALiPayBuilder {

        public interface AliPaySuccessListener {
            void success(PayResult payResult);
        }

        private AliPaySuccessListener listener;

        public ALiPayBuilder setListener(AliPaySuccessListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * The new instance keeps this builder, so a later setListener still changes where results
         * go.
         */
        public AlipayUtils build() {
            return new AlipayUtils(this);
        }
    }
}
