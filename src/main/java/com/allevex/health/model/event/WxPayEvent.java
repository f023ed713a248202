/*
 * Carries one success flag, false unless a sender sets it true.
 */
package com.allevex.health.model.event;

public class WxPayEvent {
    public boolean isSuccess = false;
}
