package com.allevex.health.model;

public class QuestionInfo {
}
