/*
 * Holds one original course's lessons and counts them by student record. getTotalCount counts
 * lessons that have a student course. getElimCount counts those whose student course also carries
 * eliminate info. OriginCourseModel adds both counts across its list.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;
import org.torbevo.core.CoreUtils;

@Data
public class OriginCourseVOModel {

    private List<OriginCourseLessonVO> originCourseLessonVOList;
    private String levelCode;// 层级代码
    private String code;// 大代码
    private String content;// 内容
    private String description;
    private String lessonLengthTotal;// 总课时
    private String perLessonLength;// 每课时

    /**
     * 答题情况统计
     */
    public int getTotalCount() {
        int count = 0;
        for(int i=0;i<CoreUtils.collectionSize(originCourseLessonVOList);i++) {
            // Lessons without a student record are skipped, so 3 lessons with 2 records give 2.
            if (originCourseLessonVOList.get(i).getStudentOriginCourse() != null) {
                count++;
            }
        }
        return count;
    }

    /**
     * 淘汰人数统计
     */
    public int getElimCount() {
        int count = 0;
        for(int i=0;i<CoreUtils.collectionSize(originCourseLessonVOList);i++) {
            OriginCourseLessonVO item = originCourseLessonVOList.get(i);
//            淘汰判断
            if(item.getStudentOriginCourse()!= null) {
                if (item.getStudentOriginCourse().getEliminateInfo() != null) {
                    count++;
                }
            }

        }
        return count;
    }
}
