package com.melrimex.en.model;

import lombok.Data;

@Data
public class CampusConfigModel2 {
    private String itemName;//"itemName": "string",//项目名
    /**
     * Kept as text; compared as strings, "10" sorts before "9".
     */
    private String max;//"max": "string",//最大值
    private String desc;//"desc": "string"//项目描述
}
