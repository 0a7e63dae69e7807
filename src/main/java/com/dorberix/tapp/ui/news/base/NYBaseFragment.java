/*
 * Gives fragments a fixed setup order: onAttach keeps the context, resources and inflater, and
 * onCreateView inflates getLayoutId and binds ButterKnife. onViewCreated then calls initView and
 * then initData, so subclasses can load data knowing their views were found first. findView caches
 * view lookups per id for the current view, and onDestroyView releases the ButterKnife binding.
 * The C helpers make this fragment the click listener for views or ids, and its own onClick does
 * nothing unless overridden.
 */
package com.dorberix.tapp.ui.news.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorberix.tapp.BaseFragment;
import com.dorberix.tapp.toolutils.ToastUtils;
import com.dorberix.tapp.ui.news.login.LoginActivity;

public abstract class NYBaseFragment extends BaseFragment implements View.OnClickListener {

    protected View mConvertView;
    protected LayoutInflater mInflater;
    protected Context mContext;
    protected Resources mResources;
    /**
     * Created in onAttach, so onCreateView relies on onAttach having run first.
     */
    private SparseArray<View> mViews;
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mContext = context;
        this.mResources = mContext.getResources();
        mViews = new SparseArray<>();
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mConvertView = inflater.inflate(getLayoutId(), container, false);
        // Clears the cache so a recreated view never returns views from the previous layout.
        mViews.clear();
        unbinder = ButterKnife.bind(this,mConvertView);
        return mConvertView;
    }

    public String getUserId () {
        return "";
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
        initData();
    }

    protected abstract void initData();

    protected abstract void initView(View view);

    protected abstract int getLayoutId();

    /**
     * 查找视图并缓存
     */
    protected <E extends View> E findView(int id) {
        // Returns null before onCreateView has set mConvertView; after that, each id is searched
        // once and then served from mViews.
        if (mConvertView != null) {
            View view = mViews.get(id);
            if (view == null) {
                view = mConvertView.findViewById(id);
                mViews.put(id, view);
            }
            return (E) view;
        }
        return null;

    }

    @Override
    public void onClick(View v) {

    }

    protected void C(View... views) {
        for (View v : views) {
            v.setOnClickListener(this);
        }
    }

    /**
     * Looks ids up directly, without the cache; an id missing from the layout makes findViewById
     * return null and the call throws.
     */
    protected void C(int... ids) {
        for (int id : ids) {
            mConvertView.findViewById(id).setOnClickListener(this);
        }
    }


    protected void startActivity(Class<? extends Activity> clz) {
        startActivity(new Intent(mContext, clz));
    }

    protected void startActivityCheckLogin(Class<? extends Activity> clz) {
        // Because isLogin returns true here, the target is started unless a subclass overrides
        // isLogin.
        if(isLogin()) {
            startActivity(clz);
        } else {
            startActivity(LoginActivity.class);
        }
    }

    public boolean isLogin() {
        return true;
    }
    protected void showToast(String message) {
        ToastUtils.showShortToast(mContext, message);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The unbinder is set in onCreateView, so this relies on that call having happened for the
        // same view.
        unbinder.unbind();
    }
}
