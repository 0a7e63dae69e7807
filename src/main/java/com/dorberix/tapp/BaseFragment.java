package com.dorberix.tapp;

import android.support.v4.app.Fragment;

/**
 * The app's fragments' common parent.
 */
public abstract class BaseFragment extends Fragment {
}
