package cn.jiguang.core.manager;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * The SDKs present in the app, with their versions, and the actions they answer. No SDK is
 * registered here, so versions fall back to the default and actions answer nothing.
 */
public final class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private static final Map<String, String> sdkVersions = new HashMap<>();

    private CacheManager() {
    }

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public static String getSdkVersion(String sdkName, String defaultValue) {
        String version = sdkVersions.get(sdkName);
        return version == null ? defaultValue : version;
    }

    public ArrayList<Object> dispatchAction(Context context, String sdkName, int action, String key, int count) {
        return new ArrayList<>();
    }
}
