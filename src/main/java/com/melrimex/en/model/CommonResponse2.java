/*
 * Response envelope whose payload takes the caller's type T.
 */
package com.melrimex.en.model;

import lombok.Data;

/**
 * 通用响应实体
 */
@Data
public class CommonResponse2<T> {
    private int code;
    private String message;
    private boolean success;
    private T obj;

    /**
     * Judged by code zero alone, not by the success flag.
     */
    public boolean isOk() {
        return this.code == 0;
    }
}
