package com.allevex.health.util.a;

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
