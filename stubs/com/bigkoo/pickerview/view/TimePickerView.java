// Stand-in for Android-PickerView's TimePickerView: wheels for the fields that setType turns on
// (year, month, day, hour, minute, second), kept inside the range; submit reports the date.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final Calendar current = Calendar.getInstance();
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];

    public TimePickerView(Context context, PickerOptions options) {
        super(context, options);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        NumberPicker.OnValueChangeListener onChange = new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                for (int i = 0; i < FIELDS.length; i++) {
                    if (pickers[i] == picker) {
                        int value = i == 1 ? newVal - 1 : newVal;
                        if (i == 0 || i == 1) {
                            // keep the day valid when year or month changes, e.g. 31 March to February
                            int day = current.get(Calendar.DAY_OF_MONTH);
                            current.set(Calendar.DAY_OF_MONTH, 1);
                            current.set(FIELDS[i], value);
                            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
                        } else {
                            current.set(FIELDS[i], value);
                        }
                    }
                }
                refresh();
            }
        };
        for (int i = 0; i < FIELDS.length; i++) {
            if (i < options.type.length && options.type[i]) {
                pickers[i] = addWheel(0, 0, options.labels != null && i < options.labels.length ? options.labels[i] : null);
                pickers[i].setOnValueChangedListener(onChange);
            }
        }
        refresh();
    }

    /** Clamps the date into the range and sets each wheel's bounds and value from it. */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            NumberPicker picker = pickers[i];
            if (picker == null) {
                continue;
            }
            int min = current.getActualMinimum(FIELDS[i]);
            int max = current.getActualMaximum(FIELDS[i]);
            if (i == 0) {
                // Without a range this stub offers 100 years either side of the shown date,
                // whereas the real picker defaults to 1900 through 2100.
                min = start != null ? start.get(Calendar.YEAR) : current.get(Calendar.YEAR) - 100;
                max = end != null ? end.get(Calendar.YEAR) : current.get(Calendar.YEAR) + 100;
            } else if (i < 3) {
                if (start != null && sameUpTo(current, start, i)) {
                    min = start.get(FIELDS[i]);
                }
                if (end != null && sameUpTo(current, end, i)) {
                    max = end.get(FIELDS[i]);
                }
            }
            int offset = i == 1 ? 1 : 0;
            picker.setMinValue(min + offset);
            picker.setMaxValue(max + offset);
            picker.setValue(current.get(FIELDS[i]) + offset);
            picker.setWrapSelectorWheel(options.cyclic);
        }
    }

    /** Whether a and b agree in every field before field index i. */
    private static boolean sameUpTo(Calendar a, Calendar b, int i) {
        for (int j = 0; j < i; j++) {
            if (a.get(FIELDS[j]) != b.get(FIELDS[j])) {
                return false;
            }
        }
        return true;
    }

    @Override
    protected void onSubmit(View submit) {
        if (options.timeSelectListener != null) {
            // The reported Date keeps the milliseconds of the given date, or of construction time
            // when none is set, while the real picker parses its wheels to whole seconds.
            options.timeSelectListener.onTimeSelect(current.getTime(), submit);
        }
    }
}
