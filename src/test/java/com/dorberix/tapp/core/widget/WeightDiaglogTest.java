/*
 * Checks WeightDiaglog's two weight fields. Confirm reports the lower value first, and a single
 * value, or two equal ones, gives one weight with an empty second value. It also checks that a
 * second decimal point is refused. Each confirm opens a new dialog on a new activity, so no text
 * carries over between cases.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.WeightClicklistener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class WeightDiaglogTest {

    private String[] range;

    private WeightDiaglog open() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        return new WeightDiaglog(activity, new WeightClicklistener() {
            @Override
            public void WeightClicklistener(String low, String high) {
                range = new String[]{low, high};
            }
        }, "", "", "吨");
    }

    /**
     * Returns the pair the listener last stored; if confirm did not call the listener, the
     * previous call's pair would come back.
     */
    private String[] confirm(String first, String second) {
        WeightDiaglog dialog = open();
        ((EditText) dialog.findViewById(R.id.weight)).append(first);
        ((EditText) dialog.findViewById(R.id.weight1)).append(second);
        dialog.findViewById(R.id.btn_confirm).performClick();
        return range;
    }

    @Test
    public void theLowerValueComesFirstAndOneOrEqualValuesGiveASingleWeight() {
        // 8 and 3 come back as 3 then 8 whichever field holds which.
        assertArrayEquals(new String[]{"3", "8"}, confirm("8", "3"));
        assertArrayEquals(new String[]{"3", "8"}, confirm("3", "8"));
        // 5 and 5.0 count as equal, so the values are compared as numbers and not as text; the
        // value kept is 5.0, from the second field.
        assertArrayEquals(new String[]{"5.0", ""}, confirm("5", "5.0"));
        // A single value in either field is reported first, with an empty second value.
        assertArrayEquals(new String[]{"6", ""}, confirm("", "6"));
        assertArrayEquals(new String[]{"7", ""}, confirm("7", ""));
    }

    @Test
    public void textWithAPointIsRefusedOnceTheWeightHasOne() {
        EditText weight = open().findViewById(R.id.weight);
        // Appending 0.5 after 2. would add a second point, so the whole append is refused and the
        // field keeps 2.
        weight.append("2.");
        weight.append("0.5");
        assertEquals("2.", weight.getText().toString());
    }
}
