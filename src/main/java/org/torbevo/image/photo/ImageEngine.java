package org.torbevo.image.photo;

/**
 * Another name of ImageLoader.
 */
public interface ImageEngine extends ImageLoader {
}
