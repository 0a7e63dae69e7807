/*
 * Asks the WeChat SDK, through an API object made with no app id, whether the WeChat app is
 * installed.
 */
package com.dorberix.tapp.toolutils.weichat_pay;

import android.content.Context;

import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Whether WeChat is on the device.
 */
public class IsWeChatInstalled {

    public static boolean isWeChatAppInstalled(Context context) {
        return WXAPIFactory.createWXAPI(context, null).isWXAppInstalled();
    }
}
