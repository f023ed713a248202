/*
 * Serializable holder for a web page's URL and title plus a flag saying whether login is required
 * first. needsLogin starts false and enabled starts true.
 */
package com.allevex.health.util.web;

import java.io.Serializable;

/**
 * 加载和显示Web的参数
 */
@SuppressWarnings("serial")
public class WebOptions implements Serializable
{
    private boolean needsLogin = false; // 访问Web之前是否需要登录验证
    private boolean enabled = true;

    private String url; // URL
    private String title; // 页面标题

    private Class targetClass = null;

    /**
     * Only the URL is required; the title stays null until setTitle is called.
     */
    public WebOptions(String url)
    {
        this.url = url;
    }

    public String getUrl()
    {
        return url;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }

    public String getTitle()
    {
        return title;
    }

    public void setNeedsLogin(boolean needsLogin)
    {
        this.needsLogin = needsLogin;
    }

    public boolean isNeedsLogin()
    {
        return needsLogin;
    }

    public boolean isEnabled()
    {
        return enabled;
    }
}
