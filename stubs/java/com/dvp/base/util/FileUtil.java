// Stand-in for the private com.dvp.base library: FileUtil.
package com.dvp.base.util;

import java.io.File;

public class FileUtil {

    public static boolean isFileExist(String path) {
        return path != null && new File(path).exists();
    }
}
