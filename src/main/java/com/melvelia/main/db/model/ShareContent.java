package com.melvelia.main.db.model;

/**
 * Plain holder; every field is null or zero until the caller sets it.
 */
public class ShareContent {
    public int type; // 平台类型
    public String image; // 分享使用的图片地址
    public String title; // 分享标题
    public String content; // 分享内容
    public String url; // 分享的链接地址
}
