package com.allevex.health.model;

/**
 * Contract for types that expose an int id and a String name.
 */
public interface IArea {
    int getId();
    String getName();
}
