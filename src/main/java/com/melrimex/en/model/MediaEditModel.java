/*
 * Carries editable content: text, an image list, single video and audio thumbnails, a bonus and a
 * mode.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

import org.torbevo.model.ThumbModel;

/**
 * 编辑模型
 */
@Data
public class MediaEditModel {
    private String content;
    private List<ThumbModel> images;
    private ThumbModel video;
    private ThumbModel audio;
    private int bonus;
    private int mode;//类型
}
