/*
 * A plain mutable holder for a video's rotation, duration, dimensions, bitrate, name and path.
 */
package org.torbevo.video.info;

public class VideoInfo {
    public int rotation;
    public int duration;
    public int width;
    public int height;
    public int bitrate;
    public String name;
    public String path;


    public VideoInfo() {
    }
}
