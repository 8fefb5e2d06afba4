package com.melrimex.teacher;

/**
 * ApiClient under the name some screens call it by.
 */
public class HomeworkApi extends ApiClient {
}
