package org.torbevo.model;

/**
 * One picked or scanned media file. Travels between the picker screens and their callers as JSON
 * (public fields and the select flag).
 */
public class ThumbModel {
    /**
     * 1 image, 3 video, 4 the "take photo" cell of the photo grid.
     */
    public int type;
    /** local path or remote url */
    public String path;
    /** thumbnail path of a video, "" when the media store has none */
    public String thumb;
    /** seconds */
    public long duration;
    /** bytes */
    public long size;
    /** media store row id */
    public int id;
    public String fileName;
    /** mime type of a video */
    public String videoType;
    /** true when path is already on the server */
    public boolean remote;
    /** true when path already names the compressed copy */
    public boolean compressed;

    private boolean select;

    public ThumbModel() {
    }

    public static ThumbModel newImage(String path) {
        ThumbModel m = new ThumbModel();
        m.type = 1;
        m.path = path;
        return m;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
