package cn.jiguang.core.manager;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

/**
 * Hands a statistics report on; the statistics server can't be had, so the report is logged.
 */
public final class ReportUploader {
    private ReportUploader() {
    }

    public static void upload(Context context, JSONObject report) {
        Log.i("ReportUploader", "report: " + report);
    }
}
