/*
 * Closes any number of streams in one call, skipping nulls.
 */
package com.dramevo.papabear.common.utils;

import java.io.Closeable;
import java.io.IOException;

/**
 * 关闭流
 */
public class CloseUtil {

    /**
     * 依次关闭, 忽略空值和关闭时的异常
     */
    public static void closeIO(Closeable... closeables) {
        if (closeables == null) {
            return;
        }
        for (Closeable closeable : closeables) {
            if (closeable != null) {
                // Only IOException is caught. It is printed as a stack trace, and the loop moves
                // on to the next stream.
                try {
                    closeable.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
