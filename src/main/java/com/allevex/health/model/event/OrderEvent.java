/*
 * Carries one public long order id, zero until assigned.
 */
package com.allevex.health.model.event;

public class OrderEvent {
    public long orderId;
}
