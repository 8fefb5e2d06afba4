/*
 * Plain data holder for one feedback entry: text, image list, video, audio, bonus count and mode,
 * with Lombok generating accessors, equals, hashCode and toString.
 */
package com.melrimex.en.ui.feedback;

import java.util.List;

import org.torbevo.model.ThumbModel;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@Getter
@Setter
@EqualsAndHashCode
@ToString
public class MediaEditModel {
    private String content;//文字描述
    private List<ThumbModel> images;//图片附件
    private ThumbModel video;//视频附件
    private ThumbModel audio;//音频附件
    private int bonus;//奖励印章的数量
    /**
     * 状态
     */
    private int mode;
}
