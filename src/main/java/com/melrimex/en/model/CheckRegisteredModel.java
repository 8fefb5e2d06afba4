package com.melrimex.en.model;

/**
 * 手机号是否已注册: the common response, code 2 meaning not registered.
 */
public class CheckRegisteredModel extends CommonResponse {
}
