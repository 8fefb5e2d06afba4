/*
 * Response envelope holding a status code, message, success flag and string payload.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * 公共返回实体
 */
@Data
public class CommonResponse {
    private int code;
    private String message;
    private boolean success;
    private String obj;
}
