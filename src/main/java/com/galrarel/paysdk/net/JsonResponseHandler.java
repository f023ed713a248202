package com.galrarel.paysdk.net;

import org.json.JSONObject;

/**
 * Receives the JSON answer of an HttpRequest on the main thread; null when the request failed.
 */
public abstract class JsonResponseHandler {
    public abstract void onResponse(JSONObject response);
}
