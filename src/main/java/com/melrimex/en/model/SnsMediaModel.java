/*
 * Lombok-generated bean for one media attachment, with every field kept as text.
 */
package com.melrimex.en.model;

import lombok.Data;

@Data
public class SnsMediaModel {
    private String duration;
    private String url;
    private String mediaType;
}
