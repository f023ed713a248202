/*
 * Keeps the server's login cookies as a string set in SpUtil's preferences under one key.
 * getLoginCookie gives null before saveCookies runs and after clearLoginCookie.
 */
package com.allevex.health.util;

import java.util.HashSet;
import java.util.Set;

/**
 * 保存服务器下发的登录 cookie（含 JSESSIONID），请求时带上
 */
public class CookieStore {

    private static final String KEY_LOGIN_COOKIE = "login_cookie_session";

    public static Set<String> getLoginCookie() {
        return SpUtil.getInstance().getStringSet(KEY_LOGIN_COOKIE);
    }

    public static void saveCookies(Set<String> cookies) {
        // The stored value is a copy of the caller's set.
        SpUtil.getInstance().putStringSet(KEY_LOGIN_COOKIE, new HashSet<>(cookies));
    }

    public static void clearLoginCookie() {
        SpUtil.getInstance().remove(KEY_LOGIN_COOKIE);
    }
}
