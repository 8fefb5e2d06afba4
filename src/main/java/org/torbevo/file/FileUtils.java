/*
 * Moves a file by renaming when possible, and otherwise copies it in 8 KB blocks and then deletes
 * the source. A copy that fails partway deletes the partial destination.
 */
package org.torbevo.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class FileUtils {

    /**
     * 移动(重命名)文件，目标已存在时覆盖；不能直接 rename 时(跨分区)先复制再删除
     *
     * @return 是否成功
     */
    public static boolean moveFile(String srcPath, String destPath) {
        File src = new File(srcPath);
        File dest = new File(destPath);
        if (!src.exists()) return false;
        // An existing destination is deleted before any attempt, so it is gone even when the move
        // then fails.
        if (dest.exists()) dest.delete();
        if (src.renameTo(dest)) return true;
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dest)) {
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
        } catch (IOException e) {
            dest.delete();
            return false;
        }
        // After a copy, the result is whether the source was deleted; false here leaves both files
        // in place.
        return src.delete();
    }
}
