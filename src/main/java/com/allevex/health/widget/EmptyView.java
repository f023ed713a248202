/*
 * Shows a placeholder made of an icon, a title and an optional button, inflated from
 * layout_empty_hint into this layout. setState chooses the content: state 1 shows the
 * network-error title and icon with a reload button, state 2 shows the given title and the
 * empty-data icon, and the button appears whenever a click listener is passed.
 */
package com.allevex.health.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.allevex.health.R;

/**
 * 空数据控件
 */
public class EmptyView extends LinearLayout {

    private ImageView iconView;

    private Button button;

    private TextView titleView;

    private Context context;

    /**
     * -1 means no custom empty icon; it must be set before setState for state 2 to use it.
     */
    private int emptyResId = -1;

    public EmptyView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public EmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    private void initView() {

        LayoutInflater.from(context).inflate(R.layout.layout_empty_hint, this);

        button = (Button) findViewById(R.id.button);

        titleView = (TextView) findViewById(R.id.title);

        iconView = (ImageView) findViewById(R.id.icon);
    }

    public void setState(int stateType, String title, OnClickListener onClickListener, String buttonText) {

        // The button is hidden first, so it stays hidden unless a listener is given or the state
        // is 1.
        button.setVisibility(GONE);

        if (TextUtils.isEmpty(title)) {
            title = context.getText(R.string.label_empty_data).toString();
        }

        if (null == onClickListener) {
            button.setVisibility(GONE);
        } else {
            button.setVisibility(VISIBLE);
            button.setOnClickListener(onClickListener);
            button.setText(buttonText);
        }

        // Any state other than 1 or 2 only updates the button and leaves the title and icon
        // unchanged.
        switch (stateType) {
            // 网络错误
            case 1:
                // In the network state the button is shown even without a listener, and the passed
                // title is not used.
                button.setVisibility(VISIBLE);

                if (TextUtils.isEmpty(buttonText)) {
                    button.setText(context.getText(R.string.btn_reload).toString());
                }

                titleView.setText(context.getText(R.string.tv_error_network));

                iconView.setImageResource(R.drawable.ic_network_error);
                break;
            // 数据为空
            case 2:
                titleView.setText(title);

                int resId = emptyResId;

                if (resId == -1) {
                    resId = R.drawable.ic_data_empty;
                }

                iconView.setImageResource(resId);
                break;
        }
    }

    public void setEmptyResId(int emptyResId) {
        this.emptyResId = emptyResId;
    }

    public void setMessage(String message) {
        titleView.setText(message);
    }
}
