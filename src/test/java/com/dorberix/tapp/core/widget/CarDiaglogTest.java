/*
 * The tests run the two car pickers, CarDiaglog and CarDiaglogs, over a fixed public data set of
 * four lengths and four car types. They tap grid cells and buttons the way a user would, then
 * check the five strings each dialog hands its CarClickListener on confirm: lengths, type names,
 * type ids, car count and mode. Each dialog is shown and the main looper idled before any grid is
 * touched, so its cells exist. CarDiaglog takes preset values; CarDiaglogs takes two anchor views
 * instead.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.CarClickListener;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.dorberix.tapp.core.utils.PublicList;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CarDiaglogTest {

    private Activity activity;
    private String[] picked;

    @Before
    public void setUp() {
        // Lengths are 不限, 4.2, 6.8 and 9.6, so length positions 1, 2 and 3 pick 4.2, 6.8 and 9.6.
        // Type positions 1, 2 and 3 pick the ids "1", "2" and "3".
        NetUtils.setPublicData(new Gson().fromJson("{\"carlen\":[\"不限\",\"4.2\",\"6.8\",\"9.6\"],"
                + "\"cartype\":[{\"id\":\"0\",\"name\":\"不限\"},{\"id\":\"1\",\"name\":\"平板\"},"
                + "{\"id\":\"2\",\"name\":\"高栏\"},{\"id\":\"3\",\"name\":\"厢式\"}]}", PublicData.class));
        // The custom-length list is static, so it is emptied here to keep lengths added by one
        // test out of the next.
        PublicList.customlist.clear();
        // A bare Activity is enough to host the dialog; the app's own screens are not needed.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The four presets are passed as the car count, mode, lengths and type ids; empty strings mean
     * none.
     */
    private CarDiaglog open(String count, String infoclass, String carlen, String typeIds) {
        CarDiaglog dialog = new CarDiaglog(activity, NetUtils.getPublicDataForCarLen(), NetUtils.getPublicDataForCarType(),
                new CarClickListener() {
                    @Override
                    public void CarClickListener(String len, String names, String ids, String carCount, String type) {
                        picked = new String[]{len, names, ids, carCount, type};
                    }
                }, count, infoclass, carlen, typeIds);
        dialog.show();
        // Until the main looper runs, the dialog's grids have no child views, and getChildAt in
        // tap would return null.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private static void tap(GridView grid, int position) {
        // The cell view itself is passed, so the grid's click listener receives the same view a
        // real tap would give.
        grid.performItemClick(grid.getChildAt(position), position, position);
    }

    @Test
    public void confirmHandsOnTheTappedLengthsTypeCountAndMode() {
        CarDiaglog dialog = open("", "", "", "");
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar), 1);
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar), 3);
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar1), 2);
        dialog.findViewById(R.id.btnIncrease).performClick();
        dialog.findViewById(R.id.btnIncrease).performClick();
        dialog.findViewById(R.id.tv_load).performClick();
        dialog.findViewById(R.id.btn_confirm).performClick();

        // Length cells 1 and 3 give "4.2,9.6". Type cell 2 gives 高栏 with id "2". Two increases
        // raise the count from 1 to 3, and tv_load switches the mode from "1" to "2".
        assertArrayEquals(new String[]{"4.2,9.6", "高栏", "2", "3", "2"}, picked);
    }

    @Test
    public void theDialogWithoutPresetsHandsOnItsPicksToo() {
        View anchor = new View(activity);
        CarDiaglogs dialog = new CarDiaglogs(activity, NetUtils.getPublicDataForCarLen(), NetUtils.getPublicDataForCarType(),
                new CarClickListener() {
                    @Override
                    public void CarClickListener(String len, String names, String ids, String carCount, String type) {
                        picked = new String[]{len, names, ids, carCount, type};
                    }
                }, anchor, anchor);
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar), 1);
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar), 3);
        tap((GridView) dialog.findViewById(R.id.GridView_toolbar1), 2);
        dialog.findViewById(R.id.tv_load).performClick();
        // The same taps as the first test, but CarDiaglogs joins the two lengths with "-" rather
        // than ",".
        dialog.findViewById(R.id.btn_confirm).performClick();

        // the count left as shown is 1
        assertArrayEquals(new String[]{"4.2-9.6", "高栏", "2", "1", "2"}, picked);
    }

    @Test
    public void presetValuesComeBackUntouchedWithAnUnlistedLengthAsCustom() {
        // "12.5" is not one of the listed lengths, so it is kept as a custom length. It comes back
        // joined with "," and with the type ids 1 and 3 named 平板 and 厢式.
        CarDiaglog dialog = open("2", "2", "6.8-12.5", "1,3");
        dialog.findViewById(R.id.btn_confirm).performClick();

        assertArrayEquals(new String[]{"6.8,12.5", "平板,厢式", "1,3", "2", "2"}, picked);
    }

    @Test
    public void aThirdLengthIsRefusedAndTheFirstItemClearsTheLengths() {
        CarDiaglog dialog = open("", "", "", "");
        GridView lengths = dialog.findViewById(R.id.GridView_toolbar);
        tap(lengths, 1);
        tap(lengths, 2);
        // Only two lengths can be chosen, so the tap on 9.6 is dropped. With no type picked, the
        // names and ids come back empty, and the count and mode stay at "1".
        tap(lengths, 3);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertArrayEquals(new String[]{"4.2,6.8", "", "", "1", "1"}, picked);

        dialog = open("", "", "", "");
        lengths = dialog.findViewById(R.id.GridView_toolbar);
        tap(lengths, 2);
        // Tapping 不限 at position 0 clears the lengths already chosen.
        tap(lengths, 0);
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertArrayEquals(new String[]{"", "", "", "1", "1"}, picked);
    }

    @Test
    public void aChosenCustomLengthStaysChosenWhenANewOnePushesOutTheOldest() {
        CarDiaglog dialog = open("", "", "", "");
        EditText custom = dialog.findViewById(R.id.ed_custom);
        // Four custom lengths are added one by one through the text field and tv_add.
        for (String length : new String[]{"10", "11", "12", "13"}) {
            custom.setText(length);
            dialog.findViewById(R.id.tv_add).performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
        GridView customs = dialog.findViewById(R.id.GridView_custom);
        // Position 1 of the custom grid is "11" at this point, since "10" is still first.
        tap(customs, 1);
        custom.setText("14");
        dialog.findViewById(R.id.tv_add).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // "11" is now first of 11, 12, 13, 14, and still the one drawn and handed on as chosen
        TextView first = customs.getChildAt(0).findViewById(R.id.item_text);
        assertEquals(activity.getResources().getColor(R.color.theme), first.getCurrentTextColor());
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertEquals("11", picked[0]);
    }
}
