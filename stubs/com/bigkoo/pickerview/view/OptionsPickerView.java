// Stand-in for Android-PickerView's OptionsPickerView: one wheel of options (the items'
// toString); submit reports the chosen position.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private NumberPicker wheel;

    public OptionsPickerView(Context context, PickerOptions options) {
        super(context, options);
    }

    public void setPicker(List<T> optionsItems) {
        wheels.removeAllViews();
        wheel = null;
        if (optionsItems == null || optionsItems.isEmpty()) {
            return;
        }
        String[] names = new String[optionsItems.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = String.valueOf(optionsItems.get(i));
        }
        wheel = addWheel(0, names.length - 1, null);
        wheel.setDisplayedValues(names);
    }

    @Override
    protected void onSubmit(View submit) {
        if (wheel != null && options.optionsSelectListener != null) {
            // There is one level only here, so the second and third positions are always 0; the
            // real view also links up to three levels.
            options.optionsSelectListener.onOptionsSelect(wheel.getValue(), 0, 0, submit);
        }
    }
}
