/*
 * Collects form parameters; execute then runs request on a new thread and posts the outcome to the
 * main looper, where the handler receives either the parsed JSON object or null for any failure.
 * POST sends the form as the body, and GET appends it as a query string.
 */
package com.galrarel.paysdk.net;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A form request to the pay server, sent on a background thread; the JSON answer goes to the
 * handler on the main thread.
 */
public class HttpRequest {
    private final boolean post;
    private final String url;
    private final JsonResponseHandler handler;
    /**
     * Insertion order is kept, so fields go out in the order they were added; adding a name again
     * replaces its value in place.
     */
    private final Map<String, String> params = new LinkedHashMap<>();

    public HttpRequest(boolean post, String url, JsonResponseHandler handler) {
        this.post = post;
        this.url = url;
        this.handler = handler;
    }

    public HttpRequest addParam(String name, String value) {
        // A null value is sent as an empty field, e.g. addParam("a", null) yields a=.
        params.put(name, value == null ? "" : value);
        return this;
    }

    public void execute() {
        // Each call starts its own thread, so calling execute twice sends the request twice.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final JSONObject response = request();
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onResponse(response);
                    }
                });
            }
        }).start();
    }

    private JSONObject request() {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> param : params.entrySet()) {
                if (form.length() > 0) form.append('&');
                // URLEncoder form-encodes both name and value, e.g. name "a" with value "x y"
                // becomes a=x+y.
                form.append(URLEncoder.encode(param.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(param.getValue(), "UTF-8"));
            }
            // With no fields a GET goes to url unchanged; otherwise, e.g., /pay becomes
            // /pay?a=x+y.
            String target = post || form.length() == 0 ? url : url + "?" + form;
            connection = (HttpURLConnection) new URL(target).openConnection();
            connection.setConnectTimeout(30000);
            connection.setReadTimeout(30000);
            if (post) {
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(form.toString().getBytes("UTF-8"));
                }
            }
            // HttpURLConnection throws here on HTTP error statuses, which ends in the null answer.
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream body = new ByteArrayOutputStream();
                byte[] buffer = new byte[4096];
                for (int n; (n = in.read(buffer)) > 0; ) body.write(buffer, 0, n);
                // The body must be a JSON object; an array or plain text throws and also yields
                // null.
                return new JSONObject(body.toString("UTF-8"));
            }
        } catch (Exception e) {
            Log.e("HttpRequest", "request to " + url + " failed", e);
            return null;
        } finally {
            if (connection != null) connection.disconnect();
        }
    }
}
