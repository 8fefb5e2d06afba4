/*
 * Plain data holder for one feed entry; Lombok @Data generates its getters, setters, equals,
 * hashCode and toString.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SnsItemModel {
    private String feedNo;
    private String studentNo;
    private String classNo;
    private String feedType;
    private String relationId;//关联编号
    private String relationType;//关联类型
    private String publisher;
    private String publisherType;
    private String userId;
    private String createTime;
    private String updateTime;
    /**
     * Nested content of the entry, kept as its own model.
     */
    private SnsContentModel feedContent;
}
