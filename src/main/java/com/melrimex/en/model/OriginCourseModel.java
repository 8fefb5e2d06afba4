/*
 * Groups one level's original-course entries and sums their counts. getTotalCount and getElimCount
 * each add the matching getter of every OriginCourseVOModel in originCourseVOList, so the totals
 * stay in step with that list.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;
import org.torbevo.core.CoreUtils;

@Data
public class OriginCourseModel {

    private String levelCode;// 层级代码
    private String level;
    private String color;
    private String subjectCode;
    private List<OriginCourseVOModel> originCourseVOList;

    /**
     * 总数统计
     */
    public int getTotalCount() {
        int count = 0;
        // With an empty list the loop does not run and the sum is 0.
        for(int i=0;i< CoreUtils.collectionSize(originCourseVOList);i++) {
            count += originCourseVOList.get(i).getTotalCount();
        }
        return count;
    }

    /**
     * 淘汰总统计
     */
    public int getElimCount(){
        int count = 0;
        for(int i=0;i< CoreUtils.collectionSize(originCourseVOList);i++) {
            count += originCourseVOList.get(i).getElimCount();
        }
        return count;
    }
}
