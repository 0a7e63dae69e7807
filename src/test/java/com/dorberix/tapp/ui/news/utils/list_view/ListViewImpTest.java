/*
 * Checks ListViewImp's paging against a fake request built in setUp. Each call is recorded as
 * "page/limit" and answered from SERVER, or with an error while failNext is set. The tests call
 * onRefresh and onLoadMore directly, with no looper run between calls, and compare the adapter's
 * data with the expected rows.
 */
package com.dorberix.tapp.ui.news.utils.list_view;

import static org.junit.Assert.assertEquals;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dorberix.tapp.ui.news.utils.model.PaginData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rx.Observable;

@RunWith(RobolectricTestRunner.class)
public class ListViewImpTest {

    /** Pages of rows the fake server hands out; page 2 is the last. */
    private static final List<List<String>> SERVER = Arrays.asList(
            Arrays.asList("a1", "a2"), Arrays.asList("b1"));

    /**
     * Every request made, in order, as "page/limit"; for example, "2/10" is page 2 with limit 10.
     */
    private final List<String> requests = new ArrayList<>();
    private boolean failNext;
    private BaseQuickAdapter<String, BaseViewHolder> adapter;
    private ListViewImp listView;

    @Before
    public void setUp() {
        ObservableControl<PaginData<String>> control = new ObservableControl<PaginData<String>>() {
            @Override
            protected PaginData<String> getModel() {
                return new PaginData<>();
            }
        };
        // Pages start at 1, so page p reads SERVER entry p-1. A request for page 3 would throw
        // IndexOutOfBoundsException.
        control.setBuildRequest((ObservableControl.BuildRequest<PaginData<String>>) (limit, page) -> {
            requests.add(page + "/" + limit);
            if (failNext) {
                return Observable.error(new RuntimeException("offline"));
            }
            PaginData<String> data = new PaginData<>();
            data.setPageNum(page);
            // A copy, so adding rows to the adapter cannot change SERVER.
            data.setRecords(new ArrayList<>(SERVER.get(page - 1)));
            data.setLastPage(page == SERVER.size());
            return Observable.just(data);
        });
        // convert does nothing, because the tests only read getData.
        adapter = new BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1) {
            @Override
            protected void convert(BaseViewHolder helper, String item) {
            }
        };
        listView = new ListViewImp(control, new RecyclerView(RuntimeEnvironment.getApplication()), adapter,
                new SwipeRefreshLayout(RuntimeEnvironment.getApplication()));
    }

    @Test
    public void refreshLoadsPageOneAndLoadMoreAppendsTheNextPage() {
        listView.defaultInit().onRefresh();
        assertEquals(Arrays.asList("a1", "a2"), adapter.getData());

        listView.onLoadMore();
        assertEquals(Arrays.asList("a1", "a2", "b1"), adapter.getData());

        // A refresh asks for page 1 again and replaces what was loaded.
        listView.onRefresh();
        assertEquals(Arrays.asList("a1", "a2"), adapter.getData());
        // Every request carried limit 10, the value defaultInit leaves in place.
        assertEquals(Arrays.asList("1/10", "2/10", "1/10"), requests);
    }

    @Test
    public void failedLoadMoreKeepsTheRowsAndAsksForTheSamePageAgain() {
        listView.defaultInit().onRefresh();
        failNext = true;
        listView.onLoadMore();
        assertEquals(Arrays.asList("a1", "a2"), adapter.getData());

        failNext = false;
        listView.onLoadMore();
        // The second "2/10" shows that the failed load did not advance the page.
        assertEquals(Arrays.asList("1/10", "2/10", "2/10"), requests);
        assertEquals(Arrays.asList("a1", "a2", "b1"), adapter.getData());
    }

    @Test
    public void fetchModeShowsPagesReversedWithOlderPagesOnTop() {
        // In fetch mode, page 1 is shown reversed as a2, a1. Load more puts page 2 above it, also
        // reversed.
        listView.fetch(true).defaultInit().onRefresh();
        assertEquals(Arrays.asList("a2", "a1"), adapter.getData());

        listView.onLoadMore();
        assertEquals(Arrays.asList("b1", "a2", "a1"), adapter.getData());
    }
}
