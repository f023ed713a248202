package com.allevex.health.model.area;

public class AreaBean {
}
