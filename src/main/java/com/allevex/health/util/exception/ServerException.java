/*
 * Checked exception type with only a no-argument constructor and no extra state.
 */
package com.allevex.health.util.exception;

/**
 * 服务器错误
 */
@SuppressWarnings("serial")
public class ServerException extends Exception
{
    public ServerException()
    {
    }
}
