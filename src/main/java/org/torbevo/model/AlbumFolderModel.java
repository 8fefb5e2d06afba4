package org.torbevo.model;

/**
 * One entry of the album folder list: the "all photos" entry (type 0) or one directory (type 1).
 */
public class AlbumFolderModel {
    /** absolute directory path; null for the all-photos entry */
    public String dir;
    public String dirName;
    /** cover: the newest image of the folder */
    public String firstImgPath;
    /** number of images */
    public int size;
    /** 0 all photos, 1 folder */
    public int type;
    public boolean isSelected;
}
