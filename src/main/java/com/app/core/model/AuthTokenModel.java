package com.app.core.model;

import lombok.Data;

/**
 * 登录凭证(OAuth token), with the user's info kept beside it once loaded.
 */
@Data
public class AuthTokenModel {
    private String access_token;
    private String token_type;
    private String refresh_token;
    private long expires_in;
    private String scope;
    private String userId;
    private String username;
    private boolean student;
    private UserInfoModel userInfo;
    private TeachInfoModel teacherInfo;
}
