package com.dorberix.tapp.ui.news.utils.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * A tab fragment with one layout: inflates getLayout(), binds its @BindView fields, then runs
 * loadBaseData and initView in that order (initView may use what loadBaseData built).
 */
public abstract class BaseFragment extends MySupportFragment {

    private Unbinder unbinder;
    private ProgressDialog dialog;

    protected abstract int getLayout();

    protected abstract void loadBaseData();

    protected abstract void initView();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayout(), container, false);
        // Binding happens before onViewCreated, so loadBaseData and initView already see the
        // views.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadBaseData();
        initView();
    }

    @Override
    public void onDestroyView() {
        // Dismissed here so that a dialog shown for this view does not stay up after the view is
        // gone.
        hideDialog();
        super.onDestroyView();
        // Throws if this fragment's view was already unbound.
        unbinder.unbind();
    }

    /** A blocking progress dialog with a message, until hideDialog. */
    public void showDialog(String message) {
        // One dialog is reused, so a second show only changes the message. This needs _mActivity,
        // so the fragment must be attached.
        if (dialog == null) {
            dialog = new ProgressDialog(_mActivity);
            dialog.setCancelable(false);
        }
        dialog.setMessage(message);
        dialog.show();
    }

    public void hideDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
