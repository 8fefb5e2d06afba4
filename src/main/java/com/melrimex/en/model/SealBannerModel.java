/*
 * Carries one banner record and exposes it as a GalleryItemModel through two overridden getters
 * for the image and the redirect link.
 */
package com.melrimex.en.model;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.model.GalleryItemModel;

import lombok.Data;

@Data
public class SealBannerModel implements GalleryItemModel {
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

    @Override
    public String getBannerImageUrl() {
        // The stored imageUrl passes through AppHelper.resolveMediaUrl before it is returned,
        // while the redirect link below is returned as stored.
        return AppHelper.resolveMediaUrl(imageUrl);
    }

    @Override
    public String getBannerRedirectUrl() {
        return url;
    }
}
