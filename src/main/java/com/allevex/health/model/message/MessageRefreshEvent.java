/*
 * Carries one MessageEntity reference, stored as given without copying or null checks.
 */
package com.allevex.health.model.message;

public class MessageRefreshEvent {
    public MessageEntity messageEntity;

    public MessageRefreshEvent(MessageEntity messageEntity) {
        this.messageEntity = messageEntity;
    }
}
