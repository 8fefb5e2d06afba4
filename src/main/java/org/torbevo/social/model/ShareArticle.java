/*
 * Holds one web link to share: its text, target link and cover.
 */
package org.torbevo.social.model;

/**
 * 要分享的一篇文章(网页链接)
 */
public class ShareArticle {
    public String title;
    public String desc;
    /** 点开后跳转的链接 */
    public String redirectUrl;
    /** 封面图，空时用默认图 */
    public String imageUrl;
}
