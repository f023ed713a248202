/*
 * Birthday picker dialog with year, month and day NumberPickers. It starts from a "yyyy-MM-dd"
 * argument, or from today when that argument is empty or cannot be parsed. A shared Calendar
 * tracks the chosen year and month; changing either one re-ranges the day picker to that month's
 * length from ToastUtil.getDaysInMonth. Finish sends the picked date back in the same "yyyy-MM-dd"
 * form under TYPE_BIRTHDAY, and every button dismisses the dialog.
 */
package com.allevex.health.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.NumberPicker;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;
import com.allevex.health.util.NumberPickerUtils;
import com.allevex.health.util.ToastUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

// 生日选择dialog
public class BirthDialogFragment extends BaseDialogFragment {

    @BindView(R.id.np_year)
    NumberPicker yearPicker;
    @BindView(R.id.np_month)
    NumberPicker monthPicker;
    @BindView(R.id.np_day)
    NumberPicker dayPicker;

    private String birthday;

    /**
     * Holds the starting date and the year and month chosen since then; changes on the day picker
     * are never written back to it.
     */
    private Calendar calendar;
    private String[]  yearValues;
    private String[]  monthValues;
    /**
     * The label arrays are built once in initViews. dayValues always has 31 entries, so it covers
     * any month length.
     */
    private String[]  dayValues;

    public static BirthDialogFragment newInstance(String birthday) {
        Bundle args = new Bundle();
        args.putString("birthday", birthday);
        BirthDialogFragment fragment = new BirthDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Registered only on the year and month pickers. Calendar months are 0-based while the picker
     * shows 1 to 12, hence the +1 and -1 conversions. The day picker is re-ranged and keeps the
     * calendar's day of month as its value.
     */
    NumberPicker.OnValueChangeListener valueChangeListener = new NumberPicker.OnValueChangeListener() {
        @Override
        public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
            switch (picker.getId()) {
                case R.id.np_year:
                    // the day is kept within the new month first, so the lenient calendar does not roll over
                    calendar.set(Calendar.DAY_OF_MONTH, Math.min(calendar.get(Calendar.DAY_OF_MONTH),
                            ToastUtil.getDaysInMonth(newVal, calendar.get(Calendar.MONTH) + 1)));
                    calendar.set(Calendar.YEAR, newVal);
                    setupPicker(
                            dayPicker, ToastUtil.getDaysInMonth(newVal, calendar.get(Calendar.MONTH) + 1), 1, calendar.get(Calendar.DAY_OF_MONTH), dayValues);
                    break;
                case R.id.np_month:
                    calendar.set(Calendar.DAY_OF_MONTH, Math.min(calendar.get(Calendar.DAY_OF_MONTH),
                            ToastUtil.getDaysInMonth(calendar.get(Calendar.YEAR), newVal)));
                    calendar.set(Calendar.MONTH, newVal - 1);
                    setupPicker(
                            dayPicker, ToastUtil.getDaysInMonth(calendar.get(Calendar.YEAR), newVal), 1, calendar.get(Calendar.DAY_OF_MONTH), dayValues);
                    break;
            }
        }
    };

    /**
     * NumberPicker shows displayedValues[value - minValue], so the label array needs at least max
     * - min + 1 entries. Passing the 31 day labels with a max of 28 shows only the first 28.
     * Blocking descendant focus keeps the inner text field from taking input.
     */
    private void setupPicker(NumberPicker picker, int maxValue, int minValue, int value, String[] displayedValues) {
        picker.setMaxValue(maxValue);
        picker.setMinValue(minValue);
        picker.setValue(value);
        picker.setDisplayedValues(displayedValues);
        picker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(false);

        NumberPickerUtils.setDividerColor(picker, R.color.color_line_e4e4e4);
        NumberPickerUtils.setDividerHeight(picker, 1);
        // The selector text colour is a literal ARGB int, while the divider colour is passed as a
        // resource id.
        NumberPickerUtils.setSelectorTextColor(picker, 0xff28df8a);
    }

    /**
     * Builds a label for every integer from minValue to maxValue inclusive, with a suffix chosen
     * by type: 1 for years, 2 for months, any other value for days. For example, buildValues(12,
     * 1, 2) yields 12 labels, "1月" through "12月".
     */
    private String[] buildValues(int maxValue, int minValue, int type) {
        List<String> values = new ArrayList<>();
        String suffix;
        if (type == 1) {
            suffix = "年";
        } else if (type == 2) {
            suffix = "月";
        }
        else {
            suffix = "日";
        }

        for (int i = minValue; i < maxValue + 1; i++) {
            values.add(i + suffix);
        }
        return values.toArray(new String[values.size()]);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_birth;
    }

    @Override
    protected void initViews(View rootView) {
        // Starts at the current date; a parse failure is only printed, which leaves this default
        // in place.
        calendar = Calendar.getInstance();
        if (!TextUtils.isEmpty(birthday)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                calendar.setTime(sdf.parse(birthday));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Years run from 1900 to the current year inclusive, so if the current year is Y the array
        // holds Y - 1899 labels, matching the year picker's range below.
        yearValues = buildValues(Calendar.getInstance().get(Calendar.YEAR), 1900, 1);
        monthValues = buildValues(12, 1, 2);
        // Type 5 falls through to the day suffix in buildValues.
        dayValues = buildValues(31, 1, 5);

        setupPicker(yearPicker, Calendar.getInstance().get(Calendar.YEAR), 1900, calendar.get(Calendar.YEAR), yearValues);
        setupPicker(monthPicker, 12, 1, calendar.get(Calendar.MONTH) + 1, monthValues);
        // The day range is computed after the year and month are known, so the starting month gets
        // its real length.
        setupPicker(dayPicker, ToastUtil.getDaysInMonth(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH) + 1), 1, calendar.get(Calendar.DAY_OF_MONTH), dayValues);

        yearPicker.setOnValueChangedListener(valueChangeListener);
        monthPicker.setOnValueChangedListener(valueChangeListener);
    }

    @Override
    public void setDialogListener(DialogListener dialogListener) {
        super.setDialogListener(dialogListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read from the arguments set by newInstance; an empty value leaves initViews on the
        // current date.
        birthday = getArguments().getString("birthday");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @OnClick({R.id.iv_close, R.id.btn_cancel, R.id.btn_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
            case R.id.btn_cancel:
                dialog.dismiss();
                break;
            case R.id.btn_finish:
                if (dialogListener != null) {
                    // Month and day are zero-padded to two digits, so 3 becomes "03" and 12 stays
                    // "12". The result then parses with the same pattern initViews uses.
                    String month = monthPicker.getValue() < 10 ? "0" + monthPicker.getValue() : String.valueOf(monthPicker.getValue());
                    String day = dayPicker.getValue() < 10 ? "0" + dayPicker.getValue() : String.valueOf(dayPicker.getValue());
                    dialogListener.onResult(
                            TYPE_BIRTHDAY,
                            yearPicker.getValue() + "-" + month + "-" + day);
                }
                // Dismissed whether or not a listener was set.
                dialog.dismiss();
                break;
        }
    }
}
