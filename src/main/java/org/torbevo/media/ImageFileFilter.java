/*
 * Accepts file names that MediaScanner.isImageFile treats as images; used to count the pictures in
 * each scanned directory.
 */
package org.torbevo.media;

import java.io.File;
import java.io.FilenameFilter;

class ImageFileFilter implements FilenameFilter {

    final ImageScanThread scanner;

    ImageFileFilter(ImageScanThread scanner){
        this.scanner = scanner;
    }

    @Override
    public boolean accept(File dir, String name) {
        return MediaScanner.isImageFile(name);
    }
}
