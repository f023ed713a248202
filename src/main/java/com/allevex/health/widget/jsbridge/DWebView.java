/*
 * Bridges page script and native code in both directions. The page calls the single exposed call
 * method, which reflects onto the object given to setJavascriptInterface, and callHandler runs a
 * script that invokes a function the page keeps on window._dsf.
 */
package com.allevex.health.widget.jsbridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Method;

/**
 * 与网页互调的 WebView：网页通过 window._dsbridge.call(方法名, JSON 参数) 调用
 * setJavascriptInterface 注册对象上同名的 (JSONObject) 方法，原生通过 callHandler 调用网页注册的方法
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private Object javascriptInterface;

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    private void init() {
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // Only this wrapper is exposed to the page, and WebView runs it on a background thread,
        // not the main thread.
        addJavascriptInterface(new Object() {
            @JavascriptInterface
            public String call(String methodName, String args) {
                return invoke(methodName, args);
            }
        }, BRIDGE_NAME);
    }

    public void setJavascriptInterface(Object object) {
        this.javascriptInterface = object;
    }

    /**
     * 调用注册对象上的方法，返回其结果（无返回值时为空串）
     */
    public String invoke(String methodName, String args) {
        if (javascriptInterface == null) {
            return "";
        }
        try {
            // Missing or empty args become an empty object. Text that is not a JSON object throws,
            // is caught below, and yields an empty string.
            JSONObject data = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
            // Only a public method taking exactly one JSONObject matches, and it must itself carry
            // @JavascriptInterface.
            Method method = javascriptInterface.getClass().getMethod(methodName, JSONObject.class);
            if (!method.isAnnotationPresent(JavascriptInterface.class)) {
                return "";
            }
            Object result = method.invoke(javascriptInterface, data);
            return result == null ? "" : result.toString();
        } catch (Exception e) {
            Log.e("DWebView", "call " + methodName + " failed", e);
            return "";
        }
    }

    /**
     * 调用网页中注册的方法
     */
    public void callHandler(String method, Object[] args) {
        JSONArray arguments = new JSONArray();
        if (args != null) {
            for (Object arg : args) {
                arguments.put(arg);
            }
        }
        // Each step is guarded with &&, so nothing runs if the page has no _dsf or no function of
        // that name; the JSONArray text becomes apply's argument list.
        final String script = "window._dsf&&window._dsf['" + method + "']&&window._dsf['" + method
                + "'].apply(window._dsf," + arguments + ")";
        // The script is posted to the view's thread because WebView calls belong on the UI thread.
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript(script, null);
            }
        });
    }
}
