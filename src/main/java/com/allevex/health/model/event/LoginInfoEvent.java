/*
 * Carries a login flag and a user model, both public, with no constructor.
 */
package com.allevex.health.model.event;

import com.allevex.health.model.login.UserInfoModel;

public class LoginInfoEvent {
    public boolean isLogin;
    public UserInfoModel model;
}
