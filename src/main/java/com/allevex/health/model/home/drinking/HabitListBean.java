package com.allevex.health.model.home.drinking;

public class HabitListBean {
}
