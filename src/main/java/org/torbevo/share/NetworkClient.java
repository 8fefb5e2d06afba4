/*
 * Network operations supplied through ShareGlobal.init; AccessTokenFetcher uses fetchText.
 */
package org.torbevo.share;

import java.io.File;

public interface NetworkClient {

    String fetchText(String url);

    File downloadFile(String url, String filePath);

}
