/*
 * Builds BitmapRegionDecoder instances through made and reports image information as an int array.
 */
package com.dramevo.papabear.module.bll.bigimg.factory;

import android.graphics.BitmapRegionDecoder;

import java.io.IOException;

public interface BitmapDecoderFactory {
    BitmapRegionDecoder made() throws IOException;
    int[] getImageInfo();
}
