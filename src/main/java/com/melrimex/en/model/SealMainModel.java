/*
 * Groups goods, banners and the student's remaining points, which are held as a string.
 */
package com.melrimex.en.model;

import java.util.List;

import lombok.Data;

@Data
public class SealMainModel {
    private List<SealProductModel> goodsList;
    private List<SealBannerModel> banner;
    private String studentRemainingPoint;
}
