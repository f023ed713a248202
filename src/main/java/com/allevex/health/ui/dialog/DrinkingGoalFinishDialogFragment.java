/*
 * Congratulation dialog that shows the goal value passed to newInstance, formatted into a string
 * resource. The value travels through the fragment arguments, is read back in onCreate and is put
 * into the text view by initViews. The share button reports TYPE_DRINKING_SHARE to the listener and
 * closes; the close icon only closes.
 */
package com.allevex.health.ui.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.allevex.health.R;
import com.allevex.health.ui.base.BaseDialogFragment;

/**
 * 饮水目标达成
 */
public class DrinkingGoalFinishDialogFragment extends BaseDialogFragment {
    @BindView(R.id.tv_goal)
    TextView goalText;
    private int goal;

    /**
     * Stores the goal under "INTENT_GOAL" in the arguments, so the value stays with the fragment
     * rather than a field set from outside.
     */
    public static DrinkingGoalFinishDialogFragment newInstance(int goal) {
        Bundle bundle = new Bundle();
        bundle.putInt("INTENT_GOAL",goal);
        DrinkingGoalFinishDialogFragment fragment = new DrinkingGoalFinishDialogFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected boolean hasBottomAnimation() {
        return false;
    }

    @Override
    protected boolean shouldCancelOnTouchOutside() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_drinking_goal_finish;
    }

    @Override
    protected void initViews(View dialogView) {
        // Relies on goal having already been read in onCreate. The string resource supplies the
        // format the value is inserted into.
        goalText.setText(String.format(getString(R.string.today_already_drinking),goal));
    }

    @Override
    public void setDialogListener(DialogListener listener) {
        super.setDialogListener(listener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment must be created through newInstance for arguments to exist. A Bundle
        // without the key yields 0.
        goal = getArguments().getInt("INTENT_GOAL");
    }

    @OnClick({ R.id.iv_close, R.id.btn_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_close:
                dialog.dismiss();
                break;
            case R.id.btn_share:
                if (dialogListener != null) {
                    // Share sends no payload (null); the type alone identifies the action.
                    dialogListener.onResult(TYPE_DRINKING_SHARE, null);
                }
                dialog.dismiss();
                break;
        }
    }

}
