/*
 * Logs in through MoneyJobsTest.login against the backend from Screens.startBackend, then opens
 * ETCActivity. Its plate list must carry both plates and the combined total of their invoices.
 * Choosing one plate must open MakeInvoiceActivity showing only that plate's invoices and total.
 */
package com.dorberix.tapp.ui.news.etc;

import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.all;
import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.click;
import static com.dorberix.tapp.ui.news.money.MoneyJobsTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.R;
import com.dorberix.tapp.Screens;
import com.dorberix.tapp.backend.BackendServer;
import com.dorberix.tapp.ui.news.money.MoneyJobsTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** ETC (DmoreFragment tv_address): the plates with their invoices' total, and a plate's invoices. */
@RunWith(RobolectricTestRunner.class)
public class EtcJobsTest {

    private BackendServer server;

    @Before
    public void logIn() throws Exception {
        // A backend per test, stopped again in stopBackend.
        server = Screens.startBackend();
        MoneyJobsTest.login();
    }

    @After
    public void stopBackend() {
        server.stop();
    }

    @Test
    public void thePlatesShowTheTotalAndAPlateOpensItsInvoices() throws Exception {
        Activity etc = Robolectric.buildActivity(ETCActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ETCActivity.class)).setup().get();
        // Waits for the list to load, taking one plate's appearance as the signal.
        until(() -> Screens.texts(etc).contains("冀F67890"));
        assertTrue(Screens.texts(etc).contains("京A12345"));
        // 259.70 is the total across the plates, against 45.20 for the single plate chosen below.
        assertEquals("259.70", ((TextView) etc.findViewById(R.id.tv_etc_total_money)).getText().toString());

        // Finds the plate label by its text and clicks its parent, the row, rather than the label
        // itself.
        for (View plate : all(etc.getWindow().getDecorView(), R.id.tv_etc_license))
            if ("冀F67890".equals(((TextView) plate).getText().toString())) click((View) plate.getParent());
        Activity invoices = Screens.next(5000);
        assertTrue(invoices instanceof MakeInvoiceActivity);
        until(() -> Screens.texts(invoices).contains("45.20元"));
        assertEquals("冀F67890", ((TextView) invoices.findViewById(R.id.tv_etc_car_license)).getText().toString());
        assertEquals("45.20", ((TextView) invoices.findViewById(R.id.tv_etc_total_money)).getText().toString());
        // The 128.50 amount is not listed on this screen, so it shows this plate's invoices only.
        assertTrue(!Screens.texts(invoices).contains("128.50元"));
    }
}
