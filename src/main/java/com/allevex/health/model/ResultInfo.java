package com.allevex.health.model;

/**
 * 接口返回结果：code 为 0 或 2004 时 data 有效，1004 表示登录失效，其余为错误信息
 */
public class ResultInfo<T> {

    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
