/*
 * Shows a year wheel and a month wheel in a bottom-anchored DialogFragment, fills them in
 * onCreateView from the labels and colours its Builder stored, and on confirm turns the two wheel
 * indexes back into a time for the callback. The Builder writes straight into one dialog's fields,
 * so its settings take effect only if set before the view is created. firstYear is worked out when
 * the view is made and shared with the confirm handler, which uses it to map a year index back to
 * a year.
 */
package com.dorberix.tapp.core.widget.pickerview;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.dorberix.tapp.core.R;
import com.dorberix.tapp.core.widget.pickerview.data.Type;
import com.dorberix.tapp.core.widget.pickerview.listener.OnDateSetListener;

import java.util.Calendar;

/**
 * A bottom sheet with a year wheel (the last ten years) and a month wheel, opening on the current
 * month; confirm hands the first moment of the picked month to the callback. Made through its
 * Builder.
 */
public class TimePickerDialog extends DialogFragment {

    /**
     * Count of year entries; the wheel ends with the current year.
     */
    private static final int YEARS = 10;

    private OnDateSetListener callBack;
    /**
     * Title and button texts stay null unless set, while the suffixes default to empty so entries
     * read as bare numbers.
     */
    private String cancelString, sureString, titleString, yearText = "", monthText = "";
    private boolean cyclic = true;
    private Type type = Type.YEAR_MONTH;
    private int normalColor, selectorColor, textSize;

    private NumberPicker yearPicker, monthPicker;
    private int firstYear;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.BottomDialogStyle);
    }

    @Override
    public void onStart() {
        super.onStart();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.timepicker_layout, container, false);
        TextView cancel = view.findViewById(R.id.tv_cancel);
        TextView sure = view.findViewById(R.id.tv_sure);
        ((TextView) view.findViewById(R.id.tv_title)).setText(titleString);
        cancel.setText(cancelString);
        sure.setText(sureString);
        Calendar now = Calendar.getInstance();
        // Example: with current year Y, firstYear is Y - 9 and index i shows Y - 9 + i, so index 9
        // is Y.
        firstYear = now.get(Calendar.YEAR) - YEARS + 1;
        String[] years = new String[YEARS];
        for (int i = 0; i < YEARS; i++) {
            years[i] = (firstYear + i) + yearText;
        }
        String[] months = new String[12];
        for (int i = 0; i < 12; i++) {
            months[i] = (i + 1) + monthText;
        }
        yearPicker = wheel(view, R.id.year, years);
        yearPicker.setValue(YEARS - 1);
        monthPicker = wheel(view, R.id.month, months);
        // Calendar.MONTH is zero-based like the wheel index, whose label shows index + 1, so no
        // offset is needed here or on confirm.
        monthPicker.setValue(now.get(Calendar.MONTH));
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Calendar picked = Calendar.getInstance();
                // clear() drops the current time-of-day fields, so the result is midnight on the
                // first of the month in the default time zone.
                picked.clear();
                // Example: year index 3 and month index 0 give January of firstYear + 3, day 1.
                picked.set(firstYear + yearPicker.getValue(), monthPicker.getValue(), 1);
                // The sheet closes before the callback runs; without a callback, confirm only
                // closes it.
                dismiss();
                if (callBack != null) {
                    callBack.onDateSet(TimePickerDialog.this, picked.getTimeInMillis());
                }
            }
        });
        return view;
    }

    private NumberPicker wheel(View root, int id, String[] values) {
        NumberPicker picker = root.findViewById(id);
        picker.setMinValue(0);
        picker.setMaxValue(values.length - 1);
        picker.setDisplayedValues(values);
        // cyclic is read while the view is built, so setCyclic counts only before the dialog is
        // shown.
        picker.setWrapSelectorWheel(cyclic);
        // Blocking descendant focus keeps the entries from being typed into, so they can only be
        // scrolled.
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        // NumberPicker's text colour and size setters exist only from API 29, so older devices
        // keep the theme's look. The selector colour wins when non-zero, and zero means unset.
        if (Build.VERSION.SDK_INT >= 29) {
            picker.setTextColor(selectorColor != 0 ? selectorColor : normalColor);
            if (textSize > 0) {
                // setTextSize takes pixels, so the sp value is scaled: 16 sp at a scaledDensity of
                // 2.0 gives 32 px.
                picker.setTextSize(textSize * root.getResources().getDisplayMetrics().scaledDensity);
            }
        }
        return picker;
    }

    public static class Builder {

        private final TimePickerDialog dialog = new TimePickerDialog();

        public Builder setCallBack(OnDateSetListener listener) {
            dialog.callBack = listener;
            return this;
        }

        public Builder setCancelStringId(String text) {
            dialog.cancelString = text;
            return this;
        }

        public Builder setSureStringId(String text) {
            dialog.sureString = text;
            return this;
        }

        public Builder setTitleStringId(String text) {
            dialog.titleString = text;
            return this;
        }

        public Builder setYearText(String text) {
            dialog.yearText = text;
            return this;
        }

        public Builder setMonthText(String text) {
            dialog.monthText = text;
            return this;
        }

        public Builder setCyclic(boolean cyclic) {
            dialog.cyclic = cyclic;
            return this;
        }

        public Builder setType(Type type) {
            dialog.type = type;
            return this;
        }

        public Builder setWheelItemTextNormalColor(int color) {
            dialog.normalColor = color;
            return this;
        }

        public Builder setWheelItemTextSelectorColor(int color) {
            dialog.selectorColor = color;
            return this;
        }

        /**
         * In sp.
         */
        public Builder setWheelItemTextSize(int size) {
            dialog.textSize = size;
            return this;
        }

        public TimePickerDialog build() {
            return dialog;
        }
    }
}
