/*
 * Checked exception that can be created with or without a detail message.
 */
package com.allevex.health.util.exception;

/**
 * 返回的结果错误
 */
@SuppressWarnings("serial")
public class ResultException extends Exception
{
    public ResultException()
    {
    }

    public ResultException(String message)
    {
        super(message);
    }
}
