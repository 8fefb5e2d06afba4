package com.app.core.model;

import lombok.Data;

@Data
public class CampusModel {
    private String campusNo;
    private String campusName;
    private String shortCode;
    private String status;
}
