/*
 * Renders reminder clock rows as "HH:mm" with an on/off switch. The editable flag decides whether
 * the update button, the switch and the swipe-to-delete menu are active. When editable, clicks on
 * the update button, the switch and the delete button are also routed to the adapter's child-click
 * listener. setEditable rebinds all rows so a mode change shows at once.
 */
package com.allevex.health.ui.home.drinking;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.allevex.health.R;
import com.allevex.health.model.home.drinking.DrinkingClockBean;
import com.mcxtzhang.swipemenulib.SwipeMenuLayout;

import java.util.List;

public class DrinkingClockAdapter extends BaseQuickAdapter<DrinkingClockBean, BaseViewHolder> {
    /**
     * False until setEditable(true) is called, so rows start out read-only.
     */
    private boolean editable;

    public DrinkingClockAdapter(int layoutResId, List<DrinkingClockBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DrinkingClockBean item) {
        convertClockItem(helper, item);
    }

    /**
     * Pads single-digit numbers with a leading zero: 9 gives "09" and 23 stays "23".
     */
    public static String padTwoDigits(int i) {
        String s = String.valueOf(i);
        return s.length() == 1 ? "0" + i : String.valueOf(i);
    }

    /**
     * For example, hour 7 and minute 5 give "07:05".
     */
    public static String formatTime(int hour, int minute) {
        return padTwoDigits(hour) + ":" + padTwoDigits(minute);
    }

    protected void convertClockItem(BaseViewHolder helper, DrinkingClockBean item) {
        helper.setText(R.id.tv_time, formatTime(item.getHour(), item.getMinute()))
                .setChecked(R.id.st_open, item.getOnOff());
        if (editable) {
            // Registers these three ids so taps on them reach the adapter's item child-click
            // listener instead of the row click.
            helper.addOnClickListener(R.id.tv_update)
                    .addOnClickListener(R.id.st_open)
                    .addOnClickListener(R.id.btn_delete);
            helper.getView(R.id.tv_update).setEnabled(true);
            helper.getView(R.id.st_open).setEnabled(true);
            ((SwipeMenuLayout) helper.getView(R.id.ll_root)).setSwipeEnable(true);
        } else {
            // In read-only mode the disabled views take no taps, and swiping is off, so the delete
            // button cannot be reached.
            helper.getView(R.id.tv_update).setEnabled(false);
            helper.getView(R.id.st_open).setEnabled(false);
            ((SwipeMenuLayout) helper.getView(R.id.ll_root)).setSwipeEnable(false);
        }
    }

    public void setEditable(boolean editable) {
        this.editable = editable;
        // Rebinds every row so each one picks up the new mode through convertClockItem.
        notifyDataSetChanged();
    }

}
