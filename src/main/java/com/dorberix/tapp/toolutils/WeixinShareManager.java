/*
 * A lazily created single instance registers with WeChat once and keeps the API handle.
 * shareByWeixin wraps the bitmap in an image message with a small JPEG thumbnail and sends it,
 * choosing the scene from shareType. Any shareType other than 1 goes to a chat.
 */
package com.dorberix.tapp.toolutils;

import android.content.Context;
import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a picture through WeChat: shareType 0 sends it to a chat, 1 posts it to the moments. The
 * app id is the one WXEntryActivity registers with.
 */
public class WeixinShareManager {

    private static final String APP_ID = "YOUR_WECHAT_APP_ID";
    private static final int THUMB_SIZE = 150;
    /**
     * Created on the first getInstance call; the context of later calls is ignored.
     */
    private static WeixinShareManager instance;
    private final IWXAPI api;

    private WeixinShareManager(Context context) {
        // The application context, so the held API does not keep an activity alive.
        api = WXAPIFactory.createWXAPI(context.getApplicationContext(), APP_ID, true);
        api.registerApp(APP_ID);
    }

    public static WeixinShareManager getInstance(Context context) {
        if (instance == null) {
            instance = new WeixinShareManager(context);
        }
        return instance;
    }

    public class ShareContentPic {

        private final Bitmap bitmap;

        public ShareContentPic(Bitmap bitmap) {
            this.bitmap = bitmap;
        }
    }

    public void shareByWeixin(ShareContentPic content, int shareType) {
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(content.bitmap));
        // Scaled to exactly 150 by 150, whatever the source's aspect ratio.
        Bitmap thumb = Bitmap.createScaledBitmap(content.bitmap, THUMB_SIZE, THUMB_SIZE, true);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The thumbnail is sent as JPEG bytes at quality 80.
        thumb.compress(Bitmap.CompressFormat.JPEG, 80, out);
        msg.thumbData = out.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time makes each request's transaction tag distinct.
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        req.scene = shareType == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
