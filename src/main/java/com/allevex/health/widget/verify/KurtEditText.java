/*
 * Limits an edit field to digit entry of at most six characters and passes its full text to one
 * listener after every change, deletions included.
 */
package com.allevex.health.widget.verify;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;

/**
 * 验证码输入框：最多六位数字，每次输入变化都通知监听者
 */
public class KurtEditText extends AppCompatEditText {

    public interface VerifyInputListener {
        void onVerifyInput(String input);
    }

    private VerifyInputListener kurtListener;

    public KurtEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setInputType(InputType.TYPE_CLASS_NUMBER);
        // The filter cuts longer input, such as a pasted eight-digit string, down to its first six
        // characters.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Changes made before a listener is set are not reported. The listener gets the
                // whole current text, e.g. "12" after the second digit, not only complete codes.
                if (kurtListener != null) {
                    kurtListener.onVerifyInput(s.toString());
                }
            }
        });
    }

    public void setKurtListener(VerifyInputListener listener) {
        this.kurtListener = listener;
    }
}
