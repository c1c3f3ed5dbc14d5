/*
 * A plain mutable bean: each setter stores its argument as given and each getter returns it, with
 * no checks and no defaults beyond Java's.
 */
package com.melvelia.main.share;

/**
 * Holds the share fields taken from the H5 page. Strings start null and shareType starts 0 until
 * set.
 */
public class ShareInfo {

    /**
     * Also used as the Alipay web page address and as the text of the QR code.
     */
    private String titleUrl; // 调带标题的链接的跳转地址
    private String title; // 标题
    private String text; // 分享的文
    private String url; // 调不带标题的链接的跳转地址
    /**
     * Holds only an address string; this class never loads the image.
     */
    private String imageUrl; // 网络图片地址
    private String site; // 站点名称
    private String siteUrl; // 站点链接
    /**
     * Only the WeChat share params receive this; QQ and Alipay ignore it.
     */
    private int shareType;


    /**
     * Returns null if the value was never set, so callers using it as a page address or QR text
     * must handle that.
     */
    public String getTitleUrl() {
        return titleUrl;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    /**
     * Independent of titleUrl; setting one never fills the other.
     */
    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setSite(String site) {
        this.site = site;
    }

    public String getSite() {
        return site;
    }

    public void setSiteUrl(String siteUrl) {
        this.siteUrl = siteUrl;
    }

    public String getSiteUrl() {
        return siteUrl;
    }

    /**
     * Any int is stored; no range is enforced here.
     */
    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public int getShareType() {
        return this.shareType;
    }

}
