/*
 * A single shared instance holding a name and token, exposed only through getters.
 */
package com.melrimex.en.ui.account;

public class SessionInfo {
    public static final SessionInfo INSTANCE = new SessionInfo();

    private String name;
    private String token;

    public String getToken() {
        return token;
    }

    public String getName() {
        return name;
    }
}
