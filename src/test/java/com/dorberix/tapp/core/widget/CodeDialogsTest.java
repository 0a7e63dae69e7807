/*
 * Checks that CodeDialogs and CodeDialog each hand the typed verification code to their
 * CodeClickListener once six digits are in, and at no shorter length. The shared codes list
 * collects every call, so a call made too early would show up as an extra entry.
 */
package com.dorberix.tapp.core.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.EditText;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.clickListener.CodeClickListener;
import com.dorberix.tapp.core.clickListener.SendSmsClickistener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CodeDialogsTest {

    private final List<String> codes = new ArrayList<>();
    private final CodeClickListener onCode = new CodeClickListener() {
        @Override
        public void CodeClickListener(String code) {
            codes.add(code);
        }
    };
    private final SendSmsClickistener onResend = new SendSmsClickistener() {
        @Override
        public void SendSmsClickistener(String msg) {
        }
    };

    private void typeDigits(EditText field) {
        // Appending one character at a time, rather than setting the whole code, makes the field
        // pass through lengths 1 to 5 before it reaches 6.
        for (char c : "123456".toCharArray()) {
            field.append(String.valueOf(c));
        }
    }

    @Test
    public void bothCodeDialogsSubmitAtTheSixthDigitOnly() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        CodeDialogs codeDialogs = new CodeDialogs(activity, onCode, onResend, false);
        typeDigits((EditText) codeDialogs.findViewById(R.id.pet_bank));
        // Exactly one entry, the whole code, shows that no call came at lengths 1 to 5.
        assertEquals("[123456]", codes.toString());

        // Cleared so that the second dialog's calls are counted on their own.
        codes.clear();
        CodeDialog codeDialog = new CodeDialog(activity, onCode, onResend);
        typeDigits((EditText) codeDialog.findViewById(R.id.et_verify_code));
        assertEquals("[123456]", codes.toString());
    }
}
