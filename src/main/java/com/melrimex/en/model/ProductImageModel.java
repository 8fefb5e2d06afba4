/*
 * Product image used as a gallery banner item. The banner image is imageUrl passed through
 * AppHelper.resolveMediaUrl.
 */
package com.melrimex.en.model;

import com.melrimex.en.countdown.AppHelper;
import com.app.core.model.GalleryItemModel;

import lombok.Data;

@Data
public class ProductImageModel implements GalleryItemModel{

    private String id;
    private String goodsId;
    private String imageUrl;
    private String url;
    private String size;
    private String width;
    private String height;
    private String sortOrder;


    @Override
    public String getBannerImageUrl() {
        return AppHelper.resolveMediaUrl(imageUrl);
    }

    @Override
    public String getBannerRedirectUrl() {
        // Returned as stored, without the resolving applied to the image URL.
        return url;
    }
}
