/*
 * Post content holding body text and a list of attached media entries.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class SnsContentModel {
    private String textContent;
    private List<SnsMediaModel> multiMedias;
    private String point;//1:视频，云点播
}
