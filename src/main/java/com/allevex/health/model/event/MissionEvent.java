/*
 * Carries one public int mission type, which starts at zero.
 */
package com.allevex.health.model.event;

public class MissionEvent {
    public int missionType;
}
