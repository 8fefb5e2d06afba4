package com.app.core.model;

/**
 * An item of a banner gallery: its picture and where a click leads.
 */
public interface GalleryItemModel {
    String getBannerImageUrl();

    String getBannerRedirectUrl();
}
