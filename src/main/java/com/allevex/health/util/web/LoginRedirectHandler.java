/*
 * Recognises the web login-success URL and finishes a native login from it. It keeps the
 * JSESSIONID cookie, rebuilds user info from the data query parameter and stores it on the
 * application. It then posts a LoginInfoEvent, sets push tags and alias, and closes the activity
 * with RESULT_OK. It returns true only when the path matched; otherwise nothing is changed.
 */
package com.allevex.health.util.web;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.allevex.health.HealthApplication;
import com.allevex.health.model.event.LoginInfoEvent;
import com.allevex.health.model.login.UserInfoModel;
import com.allevex.health.ui.base.BaseActivity;
import com.allevex.health.util.CookieStore;
import com.allevex.health.util.push.PushUtils;
import com.google.gson.GsonBuilder;

import de.greenrobot.event.EventBus;

import java.util.HashSet;
import java.util.Set;

public class LoginRedirectHandler {

	public static boolean handleLoginRedirect(BaseActivity activity, String url) {
		boolean handled = false;
		Uri uri = Uri.parse(url);
		String host = uri.getHost();
		String path = uri.getPath();
		if (path != null && path.startsWith("/page/app/healthApp/login-success.htm")) {

			CookieManager cookieManager = CookieManager.getInstance();
			String cookieStr = cookieManager.getCookie(url);
			String[] cookies = TextUtils.isEmpty(cookieStr) ? new String[0] : cookieStr.split(";");
			StringBuffer cookieString=new StringBuffer();
			for (String cookie : cookies) {
				if(cookie.trim().startsWith("JSESSIONID")){
					// For example, JSESSIONID=abc on host h becomes
					// JSESSIONID=abc;domain=h;path=/. Only the first match is used.
					cookieString.append(cookie.trim()).append(String.format(";domain=%s",host)).append(String.format(";path=%s", "/"));
					break;
				}
			}
			// With no cookies nothing is saved. Otherwise the stored set is replaced by one entry,
			// which is empty text if no JSESSIONID was found.
			if (!TextUtils.isEmpty(cookieStr)) {
				cookieManager.setCookie(url, cookieStr);
				Set<String> sets = CookieStore.getLoginCookie();
				if (sets == null) {
					sets = new HashSet<String>();
					sets.add(cookieString.toString());
				} else {
					sets.clear();
					sets.add(cookieString.toString());
				}
				CookieStore.saveCookies(sets);
			}
			CookieSyncManager.getInstance().sync();

			String data = uri.getQueryParameter("data");
			// If the data parameter is missing, Gson returns null and the getUserId call below
			// throws NullPointerException.
			UserInfoModel userInfoModel = new GsonBuilder().create().fromJson(data, UserInfoModel.class);

            LoginInfoEvent event = new LoginInfoEvent();
            event.model=userInfoModel;
			event.isLogin=true;
			HealthApplication.getInstance().setUserId(userInfoModel.getUserId());
			HealthApplication.getInstance().setUserMobile(userInfoModel.getMobile());
			HealthApplication.getInstance().setUserInfo(userInfoModel);
			EventBus.getDefault().post(event);

            Set<String> tags = new HashSet<>();
            // A memberFlag of 1 gives ROLE_MEMBER; any other value gives ROLE_NOT_MEMBER.
            if(userInfoModel.getMemberFlag() ==1){ //1=会员
                tags.add("ROLE_MEMBER");
            }else {
                tags.add("ROLE_NOT_MEMBER");
            }
            PushUtils.setAlias(activity, tags, userInfoModel.getUserId());

			activity.setResult(Activity.RESULT_OK);
			activity.finish();
			handled = true;
		}
		return handled;
	}

}
