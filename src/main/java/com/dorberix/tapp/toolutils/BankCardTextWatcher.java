/*
 * Reformats the edited text in place after every change, rebuilding it from its non-space
 * characters with a space before each full group of groupSize, then restoring the cursor. It
 * writes back through the same Editable, which calls this watcher again, so the formatting flag
 * turns that nested call into a no-op.
 */
package com.dorberix.tapp.toolutils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Shows a card number in groups ("6222 0200 1234") while it is typed; the screens strip the
 * spaces again before sending.
 */
public class BankCardTextWatcher implements TextWatcher {

    private final EditText editText;
    private final int groupSize;
    /**
     * True only while this watcher writes its own result back into the field.
     */
    private boolean formatting;

    public BankCardTextWatcher(EditText editText, int groupSize) {
        this.editText = editText;
        this.groupSize = groupSize;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The replace below re-enters afterTextChanged synchronously; without this return it would
        // format its own output again.
        if (formatting) {
            return;
        }
        String text = s.toString();
        int cursor = editText.getSelectionEnd();
        // Digits before the cursor, so the cursor stays after the same digit once the spaces move.
        int digitsBeforeCursor = text.substring(0, Math.min(cursor, text.length())).replace(" ", "").length();
        String digits = text.replace(" ", "");
        StringBuilder grouped = new StringBuilder();
        int newCursor = 0;
        // With groupSize 4, typing "622202" with the cursor at the end gives "6222 02"; the sixth
        // digit ends at length 7, so newCursor is 7.
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && i % groupSize == 0) {
                grouped.append(' ');
            }
            grouped.append(digits.charAt(i));
            if (i < digitsBeforeCursor) {
                newCursor = grouped.length();
            }
        }
        // Already grouped: returning here keeps the field and cursor untouched.
        if (grouped.toString().equals(text)) {
            return;
        }
        formatting = true;
        s.replace(0, s.length(), grouped);
        formatting = false;
        // Clamped to the field's length as it stands after the replace.
        editText.setSelection(Math.min(newCursor, editText.getText().length()));
    }
}
