package com.dorberix.tapp.ui.news.utils.base;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * A fragment that hosts other fragments in one container and switches between them by showing
 * one and hiding the rest, so each keeps its view and state. Fragments are found again by class,
 * e.g. after the system recreated them.
 */
public class MySupportFragment extends Fragment {

    /** The hosting activity, set on attach. */
    protected FragmentActivity _mActivity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        _mActivity = getActivity();
    }

    /** Fills this fragment with data handed over in its arguments; switched-to fragments override it. */
    public void showData() {
    }

    /** Empties this fragment's form; switched-to fragments override it. */
    public void clearData() {
    }

    /** A fragment of this class beside this one, in the same manager. */
    public <T extends MySupportFragment> T findFragment(Class<T> fragmentClass) {
        return find(getFragmentManager(), fragmentClass);
    }

    /** A fragment of this class among this one's children. */
    public <T extends MySupportFragment> T findChildFragment(Class<T> fragmentClass) {
        return find(getChildFragmentManager(), fragmentClass);
    }

    /** A fragment of this class beside this one's parent (the parent itself included). */
    public <T extends MySupportFragment> T findParentFragment(Class<T> fragmentClass) {
        Fragment parent = getParentFragment();
        // Returns null for a fragment that has no parent.
        return parent == null ? null : find(parent.getFragmentManager(), fragmentClass);
    }

    /** Adds the children to the container, showing the one at showPosition and hiding the others. */
    public void loadMultipleRootFragment(int containerId, int showPosition, MySupportFragment... fragments) {
        loadRoots(getChildFragmentManager(), containerId, showPosition, fragments);
    }

    /** Shows this child and hides every other child. */
    public void showHideFragment(MySupportFragment showFragment) {
        showHide(getChildFragmentManager(), showFragment, null);
    }

    /** Shows one child and hides another. */
    public void showHideFragment(MySupportFragment showFragment, MySupportFragment hideFragment) {
        showHide(getChildFragmentManager(), showFragment, hideFragment);
    }

    static <T extends MySupportFragment> T find(FragmentManager manager, Class<T> fragmentClass) {
        if (manager == null) {
            return null;
        }
        for (Fragment fragment : manager.getFragments()) {
            // The match is on the exact class, so a subclass instance is not found by its parent
            // class. The null check skips empty slots in the manager's list.
            if (fragment != null && fragment.getClass() == fragmentClass) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    static void loadRoots(FragmentManager manager, int containerId, int showPosition, MySupportFragment... fragments) {
        FragmentTransaction transaction = manager.beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            // Each fragment is tagged with its class name, so two fragments of one class share a
            // tag.
            transaction.add(containerId, fragments[i], fragments[i].getClass().getName());
            // A showPosition outside the array hides every fragment.
            if (i != showPosition) {
                transaction.hide(fragments[i]);
            }
        }
        // Allowing state loss lets a call after onSaveInstanceState go through, but the change may
        // be lost when state is restored.
        transaction.commitAllowingStateLoss();
    }

    /** With no fragment to hide, every other fragment in the manager is hidden. */
    static void showHide(FragmentManager manager, MySupportFragment showFragment, MySupportFragment hideFragment) {
        // Showing and hiding the same fragment would cancel out, so nothing is committed.
        if (showFragment == hideFragment) {
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction().show(showFragment);
        if (hideFragment != null) {
            transaction.hide(hideFragment);
        } else {
            // Hides only fragments in this manager, whatever their container.
            for (Fragment fragment : manager.getFragments()) {
                if (fragment != null && fragment != showFragment) {
                    transaction.hide(fragment);
                }
            }
        }
        transaction.commitAllowingStateLoss();
    }
}
