package com.dorberix.tapp.ui.news.utils.base;

import android.os.Bundle;

import com.dorberix.tapp.core.base.BaseActivity;

/**
 * An activity that hosts several fragments in one container and switches between them by showing
 * one and hiding the rest. Its layout and set-up come from getLayoutResId/initViewAndData, unless
 * a subclass overrides BaseActivity's getLayoutId/initView instead.
 */
public abstract class MySupportActivity extends BaseActivity {

    protected abstract int getLayoutResId();

    protected abstract void initViewAndData(Bundle savedInstanceState);

    @Override
    public int getLayoutId() {
        return getLayoutResId();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        initViewAndData(savedInstanceState);
    }

    /** A fragment of this class in this activity. */
    public <T extends MySupportFragment> T findFragment(Class<T> fragmentClass) {
        // Searches only the activity's own manager, not its fragments' child managers. Returns the
        // first exact-class match, or null.
        return MySupportFragment.find(getSupportFragmentManager(), fragmentClass);
    }

    /** Adds the fragments to the container, showing the one at showPosition and hiding the others. */
    public void loadMultipleRootFragment(int containerId, int showPosition, MySupportFragment... fragments) {
        MySupportFragment.loadRoots(getSupportFragmentManager(), containerId, showPosition, fragments);
    }

    /** Shows this fragment and hides every other one. */
    public void showHideFragment(MySupportFragment showFragment) {
        MySupportFragment.showHide(getSupportFragmentManager(), showFragment, null);
    }
}
