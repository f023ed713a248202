/*
 * Lets the user pick an hour and minute on two picker wheels and type a note for a drinking
 * reminder, either new or already existing. The existing one arrives in the "INTENT_BEAN" extra.
 * initViews relies on readIntentExtras having already set clockBean, because that field decides
 * whether the wheels start at the current time or at the bean's values. The wheel listeners keep
 * the hour and minute strings in step with the wheels. Saving parses those strings back to ints.
 * It returns either a new bean under "INTENT_ADD" or the edited bean under "INTENT_BEAN", always
 * with RESULT_OK.
 */
package com.allevex.health.ui.home.drinking;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;

import butterknife.BindView;

import com.allevex.health.R;
import com.allevex.health.component.ComponentProvider;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.widget.PickerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 添加闹钟界面
 */

public class DrinkingTimeAddActivity extends BaseActivity {

    @BindView(R.id.et_notice_content)
    EditText contentEdit;
    @BindView(R.id.np_hour)
    PickerView hourPicker;
    @BindView(R.id.np_minite)
    PickerView minutePicker;

    /**
     * Two-digit strings for the current wheel choice. They must match entries of hourList and
     * minuteList so findIndex can find them, and they are parsed with Integer.parseInt on save.
     */
    private String hour = "00", minute = "00";
    private List<String> hourList;
    private List<String> minuteList;
    /**
     * Null means a new clock is being added. Non-null means an existing clock is being edited, and
     * that same object is changed and sent back.
     */
    private DrinkingClockBean clockBean = null;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_drinking_setting_time_add;
    }

    @Override
    protected void injectDependencies(ComponentProvider componentProvider) {

    }

    @Override
    protected void initViews() {
        // A new clock defaults to the current time. For example, 9:05 formats as "09:05" and
        // splits into "09" and "05", already padded like the list entries.
        if (clockBean == null) {
            String format = "HH:mm";
            SimpleDateFormat sdf = new SimpleDateFormat(format);
            Date currentTime = new Date();//获取当前时间
            String date = sdf.format(currentTime);
            if (date != null) {
                hour = date.split(":")[0];
                minute = date.split(":")[1];
            }
        } else {
            // Pads the stored ints so they match list entries, e.g. hour 7 becomes "07".
            hour = formatTwoDigits(clockBean.getHour());
            minute = formatTwoDigits(clockBean.getMinute());
            contentEdit.setText(clockBean.getTag());
        }
        // Gives 24 entries "00" to "23" and 60 entries "00" to "59". Entry i holds value i, so
        // list position equals the number.
        hourList = buildNumberList(24);
        minuteList = buildNumberList(60);
        hourPicker.setData(hourList);
        minutePicker.setData(minuteList);
        hourPicker.setSelected(findIndex(hour, hourList));
        minutePicker.setSelected(findIndex(minute, minuteList));

        hourPicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onItemSelected(String text) {
                // Keeps the field current, so save reads the last wheel choice rather than the
                // starting one.
                hour = text;
            }
        });
        minutePicker.setOnSelectListener(new PickerView.OnSelectListener() {
            @Override
            public void onItemSelected(String text) {
                minute = text;
            }
        });
    }

    /**
     * Returns the position of the string in the list, or -1 when it is absent, as List.indexOf
     * does.
     */
    private int findIndex(String value, List<String> list) {
        int index = list.indexOf(value);
        return index;
    }

    /**
     * Pads single-digit numbers with a leading zero: 5 gives "05" and 12 stays "12".
     */
    public static String formatTwoDigits(int i) {
        String s = String.valueOf(i);
        return s.length() == 1 ? "0" + i : String.valueOf(i);
    }

    @Override
    protected void readIntentExtras() {
        super.readIntentExtras();
        if (getIntent() != null) {
            // Only startWithBean puts this extra. When start() is used the key is missing,
            // getParcelableExtra returns null, and the screen works in add mode.
            clockBean = getIntent().getParcelableExtra("INTENT_BEAN");
        }
    }

    @Override
    protected String getToolbarTitle() {
        return getString(R.string.time_setting);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_drinking_save_time, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_save:
                Intent intent = new Intent();
                if (clockBean == null) {
                    intent.putExtra("INTENT_ADD", buildClock());
                } else {
                    clockBean.setHour(Integer.parseInt(hour));
                    clockBean.setMinute(Integer.parseInt(minute));
                    // In edit mode an empty note is stored as typed. Only buildClock() swaps in the
                    // hint text.
                    clockBean.setTag(contentEdit.getText().toString());
                    intent.putExtra("INTENT_BEAN", clockBean);
                }
                // The result goes to the caller's onActivityResult under the request code that
                // caller passed to start or startWithBean.
                setResult(RESULT_OK, intent);
                finish();
                break;
            default:
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds zero-padded strings from 0 to num-1, e.g. num 3 gives "00", "01", "02".
     */
    private List<String> buildNumberList(int num) {
        List<String> numbers = new ArrayList<>();
        for (int i = 0; i < num; i++) {
            if (i < 10) {
                numbers.add("0" + i);
            } else {
                numbers.add(String.valueOf(i));
            }
        }
        return numbers;
    }

    private DrinkingClockBean buildClock() {
        String content = contentEdit.getText().toString();
        // An empty note falls back to the hint string resource as the tag.
        String tag = TextUtils.isEmpty(content) ? getString(R.string.hint_drinking_notice_msg) : content;
        DrinkingClockBean drinkingClockBean = new DrinkingClockBean();
        drinkingClockBean.setHour(Integer.parseInt(hour));
        drinkingClockBean.setMinute(Integer.parseInt(minute));
        drinkingClockBean.setTag(tag);
        // New clocks always start switched on.
        drinkingClockBean.setOnOff(true);
        return drinkingClockBean;
    }

    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, DrinkingTimeAddActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The bean travels as a Parcelable under the same key that readIntentExtras reads back.
     */
    public static void startWithBean(Activity activity, DrinkingClockBean clockBean, int requestCode) {
        Intent intent = new Intent(activity, DrinkingTimeAddActivity.class);
        intent.putExtra("INTENT_BEAN", clockBean);
        activity.startActivityForResult(intent, requestCode);
    }
}
