/*
 * Image-load callback type with no members declared here.
 */
package org.torbevo.share;

import org.torbevo.share.image.ImageLoader;

class PlaceholderImageListener implements ImageLoader.ImageLoadCallback {


}
