/*
 * Carries one home banner record and adapts it to GalleryItemModel: the redirect URL is the raw
 * url field, and the image URL is resolved through AppHelper.resolveMediaUrl on each read.
 */
package com.melrimex.en.model;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.model.GalleryItemModel;

import lombok.Data;

@Data
public class HomeLoopbarModel implements GalleryItemModel {
    private String id;
    private String owner;
    private String ownerType;
    private String bannerDesc;
    private String imageUrl;
    private String bannerType;
    private String url;
    private String click;
    private Integer sort;
    private String createDate;
    private String updateDate;
    private String isDel;

    public String getBannerType() {
        return bannerType;
    }

    @Override
    public String getBannerRedirectUrl() {
        return url;
    }

    @Override
    public String getBannerImageUrl() {
        return AppHelper.resolveMediaUrl(imageUrl);
    }

    /**
     * Chainable setter that stores imageUrl unresolved, since resolution happens in
     * getBannerImageUrl.
     */
    public HomeLoopbarModel imageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
        return this;
    }
}
