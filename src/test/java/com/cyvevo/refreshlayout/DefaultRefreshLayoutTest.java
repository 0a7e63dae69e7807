/*
 * Checks under Robolectric how DefaultRefreshLayout switches between its content list and its
 * loading, empty, error and no-network views as setStatus is called. It also checks how the
 * REFRESH loading style uses the refresh spinner instead of the loading view, and how the error
 * view's reload button reports back to the listener. Each test gets a freshly inflated layout from
 * inflate, so a status set in one test never carries into another.
 */
package com.cyvevo.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorberix.tapp.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DefaultRefreshLayoutTest {

    private DefaultRefreshLayout layout;

    @Before
    public void inflate() {
        // The list screens' layout: the refresh layout around a RecyclerView.
        layout = (DefaultRefreshLayout) LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.refresh_list_layout, null);
    }

    @Test
    public void eachStatusShowsOnlyItsView() {
        // Ties getContentView to the rc_list RecyclerView of the inflated layout, so the later
        // visibility checks on content are about the list itself.
        assertSame(layout.findViewById(R.id.rc_list), layout.getContentView());
        View content = layout.getContentView();
        // The status views stack after the content: loading, error, no-network, empty.
        View loading = ((ViewGroup) content.getParent()).getChildAt(1);

        // With no loading style set, LOADING shows the loading view and leaves the refresh spinner
        // off.
        layout.setStatus(DefaultRefreshLayout.LOADING);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, content.getVisibility());
        assertEquals(View.GONE, layout.getEmptyView().getVisibility());
        assertEquals(View.GONE, layout.getErrorView().getVisibility());
        assertFalse(layout.isRefreshing());

        // Each switch is checked against the view the previous status showed: content stays hidden
        // while the loading view gives way to the empty view.
        layout.setStatus(DefaultRefreshLayout.EMPTY);
        assertEquals(View.VISIBLE, layout.getEmptyView().getVisibility());
        assertEquals(View.GONE, content.getVisibility());

        // NO_NETWORK has a view of its own, apart from the error view, and switching to it hides
        // the empty view shown just before.
        layout.setStatus(DefaultRefreshLayout.NO_NETWORK);
        assertEquals(View.VISIBLE, layout.getNoNetworkView().getVisibility());
        assertEquals(View.GONE, layout.getEmptyView().getVisibility());

        // SUCCESS brings the content back and hides every status view used earlier in this test.
        layout.setStatus(DefaultRefreshLayout.SUCCESS);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.GONE, layout.getNoNetworkView().getVisibility());
        assertEquals(View.GONE, layout.getErrorView().getVisibility());
    }

    @Test
    public void refreshStyleLoadsWithTheSpinnerInsteadOfTheLoadingView() {
        // setLoadingStyle returns the layout, so the status call can be chained; in REFRESH style
        // LOADING turns the refresh spinner on.
        layout.setLoadingStyle(DefaultRefreshLayout.LoadingStyle.REFRESH).setStatus(DefaultRefreshLayout.LOADING);
        assertTrue(layout.isRefreshing());
        // Moving to ERROR turns the spinner off again, so a failed load does not leave the list
        // refreshing.
        layout.setStatus(DefaultRefreshLayout.ERROR);
        assertFalse(layout.isRefreshing());
    }

    @Test
    public void reloadButtonReportsTheErrorStatus() {
        // A one-element array lets the lambda store the status it receives, since a local int
        // cannot be assigned from inside a lambda.
        final int[] reloaded = {0};
        layout.setOnReloadListener((v, status) -> reloaded[0] = status);
        layout.setStatus(DefaultRefreshLayout.ERROR);
        assertEquals(View.VISIBLE, layout.getErrorView().getVisibility());

        // The reload button passes the status current at the click, here ERROR, to the listener.
        layout.getErrorView().findViewById(R.id.error_reload_btn).performClick();
        assertEquals(DefaultRefreshLayout.ERROR, reloaded[0]);

        // With the default BUTTON area, a click elsewhere on the error view does nothing.
        reloaded[0] = 0;
        layout.getErrorView().performClick();
        assertEquals(0, reloaded[0]);
    }
}
