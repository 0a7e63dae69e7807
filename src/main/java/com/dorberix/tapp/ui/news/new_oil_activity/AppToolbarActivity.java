/*
 * A base AppCompatActivity that leaves setContentView to subclasses and offers two progress
 * displays and a short toast helper. It keeps one lazily created instance of each progress view
 * for the activity's lifetime: the spinner is taken from the layout if the layout declares one,
 * and the dialog is created once and then reused with each new message. onDestroy dismisses a
 * dialog still showing. It also nests a generic RecyclerView adapter base whose holder offers id
 * lookups.
 */
package com.dorberix.tapp.ui.news.new_oil_activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.toolutils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A screen that sets up its own layout and shows progress while it loads: a spinner over the
 * content, or a blocking dialog with a message.
 */
public abstract class AppToolbarActivity extends AppCompatActivity {

    private ContentLoadingProgressBar mContentLoadingProgressBar;
    private ProgressDialog mProgressDialog;

    /** A spinner centred over the content, until hideContentLoadingProgressBar. */
    protected void showContentLoadingProgressBar() {
        // First call: reuse a spinner the subclass's layout declares with the android:id/progress
        // id, if there is one.
        if (mContentLoadingProgressBar == null) {
            mContentLoadingProgressBar = (ContentLoadingProgressBar) findViewById(android.R.id.progress);
        }
        if (mContentLoadingProgressBar == null) {
            // Otherwise inflate one with no parent and lay it over the existing content, centred;
            // the params are given here because inflating without a root drops the layout's own.
            mContentLoadingProgressBar = (ContentLoadingProgressBar) getLayoutInflater()
                    .inflate(R.layout.content_loading_progress_bar_layout, null);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            addContentView(mContentLoadingProgressBar, params);
        }
        // ContentLoadingProgressBar delays appearing and, once visible, stays for a minimum time,
        // so very short loads don't flicker.
        mContentLoadingProgressBar.show();
    }

    protected void hideContentLoadingProgressBar() {
        // Does nothing if the spinner was never shown.
        if (mContentLoadingProgressBar != null) {
            mContentLoadingProgressBar.hide();
        }
    }

    /** A blocking dialog with a message, until hideProgressDialog. */
    protected void showProgressDialog(String message) {
        if (mProgressDialog == null) {
            mProgressDialog = new ProgressDialog(this);
            // Not cancelable, so the back key doesn't dismiss it; only hideProgressDialog, also
            // reached from onDestroy, closes it.
            mProgressDialog.setCancelable(false);
        }
        // Calling again while it is showing just changes the text.
        mProgressDialog.setMessage(message);
        mProgressDialog.show();
    }

    protected void hideProgressDialog() {
        // The isShowing check makes repeated or unmatched hides do nothing.
        if (mProgressDialog != null && mProgressDialog.isShowing()) {
            mProgressDialog.dismiss();
        }
    }

    protected void toast(String message) {
        ToastUtils.showShortToast(this, message);
    }

    @Override
    protected void onDestroy() {
        // Dismissed before super.onDestroy so the dialog does not outlive the activity's window,
        // which Android reports as a leaked window.
        hideProgressDialog();
        super.onDestroy();
    }

    /**
     * A RecyclerView adapter over a list of items, each row inflated from one layout; subclasses
     * fill the rows in onBindViewHolder.
     */
    public abstract static class ArrayRecyclerAdapter<T> extends RecyclerView.Adapter<ArrayRecyclerAdapter.ViewHolder> {

        private final LayoutInflater mInflater;
        private final int mLayoutRes;
        /**
         * Owned by the adapter; setAll and addAll copy the given elements into it, so later
         * changes to the caller's list do not show here.
         */
        private final List<T> mObjects = new ArrayList<>();

        public ArrayRecyclerAdapter(Context context, int layoutRes) {
            mInflater = LayoutInflater.from(context);
            mLayoutRes = layoutRes;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false because RecyclerView adds the row itself, while parent still
            // supplies its layout params.
            return new ViewHolder(mInflater.inflate(mLayoutRes, parent, false));
        }

        @Override
        public int getItemCount() {
            return mObjects.size();
        }

        public T getItem(int position) {
            // Throws IndexOutOfBoundsException for a position outside 0 to getItemCount() minus
            // one.
            return mObjects.get(position);
        }

        /** The adapter's own list; changes to it show after notifyDataSetChanged. */
        public List<T> getObjects() {
            return mObjects;
        }

        /** Replaces the items; the caller calls notifyDataSetChanged. */
        public void setAll(List<T> items) {
            // A null list leaves the adapter empty.
            mObjects.clear();
            if (items != null) {
                mObjects.addAll(items);
            }
        }

        /** Appends the items and shows them. */
        public void addAll(List<T> items) {
            if (items != null) {
                mObjects.addAll(items);
            }
            // A full refresh rather than a range insert, so every visible row is bound again, even
            // when items was null.
            notifyDataSetChanged();
        }

        public static class ViewHolder extends RecyclerView.ViewHolder {

            public ViewHolder(View itemView) {
                super(itemView);
            }

            public View getView(int viewId) {
                // No caching; each call searches the row's view tree again.
                return itemView.findViewById(viewId);
            }

            public ViewHolder setText(int viewId, CharSequence text) {
                ((TextView) itemView.findViewById(viewId)).setText(text);
                // Returns this so calls can be chained, as in holder.setText(a, x).setText(b, y);
                // throws ClassCastException if the view is not a TextView.
                return this;
            }
        }
    }
}
