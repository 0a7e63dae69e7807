/*
 * Adds a shared loading and error layer on top of a toolbar activity's layout. Setting a layout by
 * resource id also inflates a progress bar and places it centered over the content. Subclasses
 * call showLoadingProgressBar and hideLoadingProgressBar around their work, and these swap the
 * spinner with the view whose id is content_panel. Error text goes into a centered TextView that
 * is created on first use, and hideLoadingProgressBar clears that view and removes it from the
 * layout.
 */
package com.dorberix.tapp.ui.news.activity.account;

import android.support.annotation.LayoutRes;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.ui.news.new_oil_activity.AppToolbarActivity;

public abstract class ProgressBarActivity extends AppToolbarActivity {

    private ContentLoadingProgressBar mContentLoadingProgressBar;
    private View mContentPanel;
    private TextView mErrorView;

    private void addContentLoadingView() {
        // The inflated layout's root must be a ContentLoadingProgressBar or this cast throws;
        // addContentView layers it above the existing content instead of replacing it.
        mContentLoadingProgressBar = (ContentLoadingProgressBar) this.getLayoutInflater().inflate(R.layout.content_loading_progress_bar_layout, null);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        this.addContentView(mContentLoadingProgressBar, params);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // This stays null when the layout has no content_panel, and every method that touches it
        // checks for null first.
        mContentPanel = findViewById(R.id.content_panel);
        addContentLoadingView();
    }

    private void ensureContentLoadingProgressBar() {
        // Fallback for when setContentView(int) never ran, which looks up the framework progress
        // id instead; if that view is also absent, the next show or hide call throws a
        // NullPointerException.
        if (mContentLoadingProgressBar == null) {
            mContentLoadingProgressBar = (ContentLoadingProgressBar) findViewById(android.R.id.progress);
        }
    }

    protected void showLoadingProgressBar() {
        ensureContentLoadingProgressBar();
        mContentLoadingProgressBar.show();
        if (mContentPanel != null) {
            // INVISIBLE rather than GONE keeps the panel's layout space, so the page does not
            // reflow when the content comes back.
            mContentPanel.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideContentView() {
        if (mContentPanel != null) {
            mContentPanel.setVisibility(View.INVISIBLE);
        }
    }

    protected void hideLoadingProgressBar() {
        ensureContentLoadingProgressBar();
        mContentLoadingProgressBar.hide();
        if (mContentPanel != null) {
            mContentPanel.setVisibility(View.VISIBLE);
        }
        if (mErrorView != null) {
            mErrorView.setText("");
            mErrorView.setVisibility(View.GONE);
        }
    }

    protected void showErrorMessageView(final CharSequence errorMsg) {
        if (mErrorView == null) {
            // The view is created only on first use and reused after that, so repeated errors
            // replace the text instead of stacking new views.
            mErrorView = new TextView(this);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addContentView(mErrorView, params);
        }
        mErrorView.setText(errorMsg);
        mErrorView.setVisibility(View.VISIBLE);
    }

}
