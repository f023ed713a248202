/*
 * Stand-in for the TalkingData analytics SDK, which can't be had here: page views are not sent.
 */
package com.tendcloud.tenddata;

import android.content.Context;

public class TCAgent {
    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
