/*
 * Lombok data bean for a sound token; every field, times included, is held as a string.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SoundTokenModel {
    private String requestSign;
    private String warrantId;
    private String userIp;
    private String expireAt;
    private String userId;
    private String timestamp;
}
