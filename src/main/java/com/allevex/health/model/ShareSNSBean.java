package com.allevex.health.model;

public class ShareSNSBean {
//  分享标题
  public String title;
//  分享链接地址
  public String targetUrl;
//  分享内容
  public String shareContent;
//  缩略图
  public String imageUrl;
}
