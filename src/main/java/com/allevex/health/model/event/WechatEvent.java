/*
 * Carries a message, a code and a success flag, all public.
 */
package com.allevex.health.model.event;

public class WechatEvent {
    public String msg;
    public String code;
    public boolean success;
}
