package org.torbevo.io;

import java.io.IOException;
import java.io.InputStream;

import org.torbevo.AppContextHolder;

/**
 * 读取 assets 目录下的文件
 */
public class AssetReader {

    /**
     * @param path assets 下的相对路径，如 "area/province.json"；不存在时抛 IOException
     */
    public static InputStream open(String path) throws IOException {
        return AppContextHolder.getContext().getAssets().open(path);
    }
}
