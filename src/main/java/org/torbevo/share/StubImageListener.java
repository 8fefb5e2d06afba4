/*
 * Image-load callback type that adds no members in this class.
 */
package org.torbevo.share;

import org.torbevo.share.image.ImageLoader;

class StubImageListener implements ImageLoader.ImageLoadCallback {


}
