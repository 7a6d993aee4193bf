// Stand-in for Android-PickerView's TimePickerBuilder: configures a TimePickerView.
package com.bigkoo.pickerview.builder;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;

import java.util.Calendar;

public class TimePickerBuilder {
    private final Context context;
    private final PickerOptions options = new PickerOptions();

    public TimePickerBuilder(Context context, OnTimeSelectListener listener) {
        this.context = context;
        options.timeSelectListener = listener;
    }

    public TimePickerBuilder setDecorView(ViewGroup decorView) { options.decorView = decorView; return this; }
    public TimePickerBuilder setType(boolean[] type) { options.type = type; return this; }
    public TimePickerBuilder setCancelText(String text) { options.textContentCancel = text; return this; }
    public TimePickerBuilder setSubmitText(String text) { options.textContentConfirm = text; return this; }
    /**
     * As with every picker in this stub, content size and centre colour take effect only from API
     * 29, where NumberPicker gains those setters; the real wheel applies them at any API level.
     */
    public TimePickerBuilder setContentTextSize(int sp) { options.textSizeContent = sp; return this; }
    public TimePickerBuilder setTitleSize(int sp) { options.textSizeTitle = sp; return this; }
    public TimePickerBuilder setTitleText(String text) { options.textContentTitle = text; return this; }
    public TimePickerBuilder setOutSideCancelable(boolean cancelable) { options.outSideCancelable = cancelable; return this; }
    public TimePickerBuilder setLineSpacingMultiplier(float multiplier) { options.lineSpacingMultiplier = multiplier; return this; }
    public TimePickerBuilder isCyclic(boolean cyclic) { options.cyclic = cyclic; return this; }
    public TimePickerBuilder setTitleColor(int color) { options.textColorTitle = color; return this; }
    public TimePickerBuilder setSubmitColor(int color) { options.textColorConfirm = color; return this; }
    public TimePickerBuilder setCancelColor(int color) { options.textColorCancel = color; return this; }
    public TimePickerBuilder setTitleBgColor(int color) { options.bgColorTitle = color; return this; }
    public TimePickerBuilder setBgColor(int color) { options.bgColorWheel = color; return this; }
    public TimePickerBuilder setTextColorCenter(int color) { options.textColorCenter = color; return this; }
    public TimePickerBuilder setDate(Calendar date) { options.date = date; return this; }
    public TimePickerBuilder setRangDate(Calendar startDate, Calendar endDate) { options.startDate = startDate; options.endDate = endDate; return this; }

    public TimePickerBuilder setLabel(String year, String month, String day, String hours, String minutes, String seconds) {
        options.labels = new String[]{year, month, day, hours, minutes, seconds};
        return this;
    }

    public TimePickerBuilder isCenterLabel(boolean centerLabel) { options.centerLabel = centerLabel; return this; }

    public TimePickerView build() {
        return new TimePickerView(context, options);
    }
}
