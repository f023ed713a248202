/*
 * Carries one public UserInfoModel, null until a sender assigns it.
 */
package com.allevex.health.model.event;

import com.allevex.health.model.login.UserInfoModel;

public class UpdateUserInfoEvent {
    public UserInfoModel model;
}
