/*
 * Pairs an int result, with FAILED (0) and SUCCESSED (1) defined for it, and an error message.
 */
package com.allevex.health.model.event;

public class PayResultEvent {
    public static final int FAILED = 0;
    public static final int SUCCESSED = 1;
    public String errMessage;
    public int result;

    public PayResultEvent(int result, String errMessage) {
        this.result = result;
        this.errMessage = errMessage;
    }
}
