/*
 * Checks that AmountView keeps its amount between 1 and the storage given to setGoods_storage,
 * both for the decrease and increase buttons and for text put into etAmount. It also checks that
 * the change listener receives the value that is kept.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dorberix.tapp.core.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AmountViewTest {

    private int reported;

    @Test
    public void amountStaysBetweenOneAndTheStorage() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AmountView view = new AmountView(activity, null);
        view.setGoods_storage(3);
        view.setOnAmountChangeListener(new AmountView.OnAmountChangeListener() {
            @Override
            public void onAmountChange(View v, int amount) {
                reported = amount;
            }
        });
        TextView amount = view.findViewById(R.id.etAmount);

        // Decreasing at the bottom leaves the amount at 1, and the listener is still told 1.
        view.findViewById(R.id.btnDecrease).performClick();
        assertEquals("1", amount.getText().toString());
        assertEquals(1, reported);

        // Four increases from 1 would reach 5, but the storage of 3 caps the amount, so both the
        // text and the listener stop at 3.
        for (int i = 0; i < 4; i++) {
            view.findViewById(R.id.btnIncrease).performClick();
        }
        assertEquals("3", amount.getText().toString());
        assertEquals(3, reported);

        // Text put straight into the field is pulled back to the storage as well: 9 becomes 3.
        amount.setText("9");
        assertEquals("3", amount.getText().toString());
        assertEquals(3, reported);
    }
}
