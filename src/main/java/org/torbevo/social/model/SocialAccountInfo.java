package org.torbevo.social.model;

/**
 * 第三方平台授权后拿到的账号信息
 */
public class SocialAccountInfo {
    /** 平台：2 qq, 3 qzone, 4 wechat, 5 moment (ShareManager 的平台表) */
    public int platform;
    public String accessToken;
    public String expiresIn;
    public String openid;
}
