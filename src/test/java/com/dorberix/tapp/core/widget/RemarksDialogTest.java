/*
 * Builds RemarksDialog from public data with two handling options, two payment methods and three
 * remark labels. It checks that tapping labels builds the memo in ed_goods. It also checks that
 * confirm passes the chosen handling and payment labels, the memo and both ids to the
 * RemarksClickListener.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.RemarksClickListener;
import com.dorberix.tapp.core.utils.NetUtils;
import com.dorberix.tapp.core.utils.PublicData;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RemarksDialogTest {

    private String[] remarks;

    @Test
    public void labelsJoinTheMemoOnceAndConfirmSendsLabelsAndIds() {
        // The dialog takes its lists from NetUtils getters, so this data must be set first.
        // Handling and payment entries carry a label and a value; remarks are plain strings.
        NetUtils.setPublicData(new Gson().fromJson("{\"handling\":[{\"label\":\"一装一卸\",\"value\":\"1\"},{\"label\":\"两装一卸\",\"value\":\"2\"}],"
                + "\"paymethod\":[{\"label\":\"到付\",\"value\":\"10\"},{\"label\":\"回单付\",\"value\":\"20\"}],"
                + "\"remark\":[\"需要雨布\",\"可拼车\",\"急走\"]}", PublicData.class));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RemarksDialog dialog = new RemarksDialog(activity, NetUtils.getPublicDataForHandling(), NetUtils.getPublicDataForPayMethod(),
                NetUtils.getPublicDataForRemark(), "", "", "", new RemarksClickListener() {
            @Override
            public void RemarksClickListener(String unloadtype, String paytype, String memo, String handlingId, String payMethodId) {
                remarks = new String[]{unloadtype, paytype, memo, handlingId, payMethodId};
            }
        });
        // Shown and idled so the labels and both grids are laid out before they are clicked.
        dialog.show();
        shadowOf(Looper.getMainLooper()).idle();

        ViewGroup labels = dialog.findViewById(R.id.lineBreakLayout);
        // Taps label 0, then label 2, then label 0 again. The memo holds labels 0 and 2 joined by
        // 、, with label 0 only once, so tapping a label already in the memo does not add it a
        // second time.
        labels.getChildAt(0).performClick();
        labels.getChildAt(2).performClick();
        labels.getChildAt(0).performClick();
        assertEquals("需要雨布、急走", ((EditText) dialog.findViewById(R.id.ed_goods)).getText().toString());

        GridView handling = dialog.findViewById(R.id.GridView_toolbar);
        // Position 1 picks the second handling option, whose value is 2; position 0 of payMethod
        // picks the option with value 10.
        handling.performItemClick(handling.getChildAt(1), 1, 1);
        GridView payMethod = dialog.findViewById(R.id.GridView_payMethod);
        payMethod.performItemClick(payMethod.getChildAt(0), 0, 0);
        dialog.findViewById(R.id.btn_confirm).performClick();
        // The order is handling label, payment label, memo, handling id and payment id, as the
        // listener stores them.
        assertArrayEquals(new String[]{"两装一卸", "到付", "需要雨布、急走", "2", "10"}, remarks);
    }
}
