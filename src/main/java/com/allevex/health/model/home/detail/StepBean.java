package com.allevex.health.model.home.detail;

public class StepBean {
}
