package com.melrimex.teacher;

/**
 * 服务器地址与 OAuth 客户端设置
 */
public class AppConfig {
    /**
     * 业务接口地址
     */
    public static String baseUrl = "https://api.school.example";
    /**
     * OAuth 客户端的 Authorization 头 ("Basic " + base64(client:secret)). The real client value is not
     * part of the source; this placeholder is what the backend stand-in is set up with.
     */
    public static String basicAuth = "Basic c2Nob29sLWFwcDpwbGFjZWhvbGRlcg==";
    /**
     * 文件存储 (OSS): where uploads go, and the access key pair. The real keys are not part of the
     * source; these placeholders are what the backend stand-in's file host takes.
     */
    public static String ossEndpoint = "https://static.school.example";
    public static String ossAccessKeyId = "placeholder-key-id";
    public static String ossAccessKeySecret = "placeholder-key-secret";
    /**
     * 分享 (QQ / 微信): the app ids the share SDKs are registered with. The real ids are not part of the
     * source; these are made-up placeholders.
     */
    public static String qqAppId = "1000000000";
    public static String wechatAppId = "wx0000000000000000";
}
