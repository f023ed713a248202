/*
 * Checked exception type that carries no message or cause of its own.
 */
package com.allevex.health.util.exception;

/**
 * 网络连接异常
 */
@SuppressWarnings("serial")
public class NetworkException extends Exception
{
    public NetworkException()
    {
    }
}
