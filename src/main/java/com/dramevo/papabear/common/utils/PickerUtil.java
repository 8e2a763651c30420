/*
 * Builds pickers with the pickerview library: a date/time picker that formats the chosen Date with
 * a caller-given SimpleDateFormat pattern, a single-column picker over a string list, and a
 * three-level province/city/area picker built from a JSON asset that Gson parses. Each picker
 * reports its choice through its own one-method callback interface. The first two return the built
 * view, which the caller must show; the address picker shows itself.
 */
package com.dramevo.papabear.common.utils;

import android.app.Activity;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 时间, 单项, 省市区选择器
 */
public class PickerUtil {

    /**
     * Receives the formatted date text and the view that the library passed to onTimeSelect.
     */
    public interface DateTimePickerLinstener {
        void onPickerItemSelect(String item, View view);
    }

    public interface OptionPickrtLinstener {
        void onOptionPicker(String s);
    }

    public interface AddressPickerLinstener {
        void onAddress(String address);
    }

    /**
     * 时间选择器, 选中后按 format 格式化
     *
     * @param year..seconds 显示的列
     */
    public static TimePickerView showDateTimePicker(Activity activity, final DateTimePickerLinstener linstener, final String format,
                                                    boolean year, boolean month, boolean day, boolean hour, boolean minutes, boolean seconds) {
        // The six booleans go into setType in the order year, month, day, hour, minute, second, so
        // the argument order must match.
        return new TimePickerBuilder(activity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // A new SimpleDateFormat is built on each selection, and an invalid pattern throws
                // IllegalArgumentException at that point; with "HH:mm", a time of 9:05 becomes
                // "09:05".
                linstener.onPickerItemSelect(new SimpleDateFormat(format, Locale.getDefault()).format(date), v);
            }
        }).setType(new boolean[]{year, month, day, hour, minutes, seconds}).build();
    }

    /**
     * 单列选择器
     */
    public static OptionsPickerView<String> showOptionPicker(Activity activity, final List<String> list, final OptionPickrtLinstener linstener) {
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is an index into list, so the list must keep its size after setPicker
                // or this lookup can go out of range.
                linstener.onOptionPicker(list.get(options1));
            }
        }).build();
        // The data is set after build.
        pickerView.setPicker(list);
        return pickerView;
    }

    /**
     * 省市区三级选择, 数据来自 assets/province.json, 选中后回调 "省 市 区"
     */
    public static void showAddressPicker(Activity activity, final AddressPickerLinstener linstener) {
        // If the JSON parses to null, the null check below leaves all three lists empty.
        Province[] provinces = new Gson().fromJson(new GetJsonDataUtil().getJson(activity, "province.json"), Province[].class);
        final List<String> provinceNames = new ArrayList<>();
        // The three lists run in parallel: entry i of cityNames holds the cities of province i,
        // and areaNames.get(i).get(j) holds the areas of city j.
        final List<List<String>> cityNames = new ArrayList<>();
        final List<List<List<String>>> areaNames = new ArrayList<>();
        if (provinces != null) {
            for (Province province : provinces) {
                provinceNames.add(province.name);
                List<String> cities = new ArrayList<>();
                List<List<String>> areas = new ArrayList<>();
                if (province.city != null) {
                    for (City city : province.city) {
                        cities.add(city.name);
                        List<String> area = new ArrayList<>();
                        // A city with no areas gets one empty-string entry, so get(options3)
                        // always finds an item, and the listener then leaves the area out.
                        if (city.area == null || city.area.isEmpty()) {
                            area.add("");
                        } else {
                            area.addAll(city.area);
                        }
                        areas.add(area);
                    }
                }
                // The lists are added even when a province has no cities, which keeps the indexes
                // aligned with provinceNames.
                cityNames.add(cities);
                areaNames.add(areas);
            }
        }
        OptionsPickerView<String> pickerView = new OptionsPickerBuilder(activity, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Picking P, C, A yields "P C A"; if the area entry is the empty placeholder, the
                // result is "P C".
                String address = provinceNames.get(options1) + " " + cityNames.get(options1).get(options2);
                String area = areaNames.get(options1).get(options2).get(options3);
                if (!area.isEmpty()) {
                    address += " " + area;
                }
                linstener.onAddress(address);
            }
        }).build();
        pickerView.setPicker(provinceNames, cityNames, areaNames);
        pickerView.show();
    }

    /**
     * Gson fills these fields by their names from the JSON objects.
     */
    private static class Province {
        String name;
        List<City> city;
    }

    private static class City {
        String name;
        List<String> area;
    }
}
