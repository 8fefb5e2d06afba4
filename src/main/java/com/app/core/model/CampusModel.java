package com.app.core.model;

import lombok.Data;

@Data
public class CampusModel {
    private String campusNo;
    private String campusName;
    private String shortCode;
    //0 正常
    private int status;

    /**
     * The campus picker shows each campus by its name.
     */
    @Override
    public String toString() {
        return campusName;
    }
}
