package com.dorberix.tapp.core.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dorberix.tapp.core.R;

/**
 * Shows the page at the given address (the earnings rules) in a dialog, closed with its button.
 */
public class ExplanDialog extends Dialog {

    public ExplanDialog(Context context, String url) {
        super(context, R.style.dialogs);
        setContentView(R.layout.dialog_explan);
        WebView webView = findViewById(R.id.web_explan);
        // A plain WebViewClient keeps links opening inside the dialog rather than in a browser.
        webView.setWebViewClient(new WebViewClient());
        // A null address leaves the page blank; the button still closes the dialog.
        if (url != null) {
            webView.loadUrl(url);
        }
        findViewById(R.id.tv_know).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
