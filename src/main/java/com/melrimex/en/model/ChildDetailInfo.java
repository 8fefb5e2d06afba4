/*
 * Lombok @Data builds a mutable holder of one child record, with generated accessors, equals,
 * hashCode and toString; every field is a String except the list of ParentModel entries.
 */
package com.melrimex.en.model;

import com.app.core.model.ParentModel;

import java.util.List;

import lombok.Data;

@Data
public class ChildDetailInfo {

    private String address;
    private String age;
    private String birthday;
    private String campusNo;
    private String city;
    private String cityCode;
    private String county;
    private String countyCode;
    private String createTime;
    private String enName;
    private String gender;
    private String headPic;
    private String id;
    private String loginMobile;
    private String province;
    private String provinceCode;
    private String source;
    private String studentName;
    private String studentNo;
    private String updateTime;
    private String userId;
    private String studentOriginCourseCount;
    private String campus;
    /**
     * Though named as lists, studentContractVOList and studentOriginCourseVOList are typed String,
     * so any nested data here is held as text.
     */
    private String studentContractVOList;
    private String studentOriginCourseVOList;
    /**
     * The generated setter stores the given list reference and the getter returns that same list.
     */
    private List<ParentModel> studentParentVOList;
    private String studentPotentialVO;




}
