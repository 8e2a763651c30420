// Stand-in for Android-PickerView's OptionsPickerView: up to three linked NumberPicker columns (the
// second lists the items of the first's choice, the third those of the second's).
package com.bigkoo.pickerview.view;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;

import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final OptionsPickerBuilder b;
    private final NumberPicker[] pickers = new NumberPicker[3];
    private List<T> options1;
    private List<List<T>> options2;
    private List<List<List<T>>> options3;

    public OptionsPickerView(OptionsPickerBuilder builder) {
        super(builder.context);
        this.b = builder;
        setContent(defaultLayout());
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        this.options1 = options1;
        this.options2 = options2;
        this.options3 = options3;
        wheels.removeAllViews();
        int columns = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < columns; i++) {
            pickers[i] = new NumberPicker(context);
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    refresh();
                }
            });
            wheels.addView(pickers[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        fill(pickers[0], options1);
        refresh();
    }

    private void refresh() {
        int i1 = pickers[0].getValue();
        if (pickers[1] != null) fill(pickers[1], i1 < options2.size() ? options2.get(i1) : Collections.<T>emptyList());
        if (pickers[2] != null) {
            List<List<T>> l = i1 < options3.size() ? options3.get(i1) : null;
            int i2 = pickers[1].getValue();
            fill(pickers[2], l != null && i2 < l.size() ? l.get(i2) : Collections.<T>emptyList());
        }
    }

    private static <T> void fill(NumberPicker p, List<T> items) {
        String[] names = new String[Math.max(1, items.size())];
        names[0] = "";
        // Items are labeled with String.valueOf. The library's wheels use getPickerViewText() for
        // items that implement IPickerViewData.
        for (int i = 0; i < items.size(); i++) names[i] = String.valueOf(items.get(i));
        int value = Math.min(p.getValue(), names.length - 1);
        p.setDisplayedValues(null);
        p.setMinValue(0);
        p.setMaxValue(names.length - 1);
        p.setDisplayedValues(names);
        p.setValue(value);
    }

    @Override
    public void returnData() {
        if (b.listener == null || options1 == null || options1.isEmpty()) return;
        b.listener.onOptionsSelect(pickers[0].getValue(), pickers[1] != null ? pickers[1].getValue() : 0,
                pickers[2] != null ? pickers[2].getValue() : 0, content);
    }
}
