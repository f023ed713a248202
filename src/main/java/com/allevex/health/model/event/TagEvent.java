/*
 * No fields or methods; the class itself is the signal.
 */
package com.allevex.health.model.event;

public class TagEvent {
}
