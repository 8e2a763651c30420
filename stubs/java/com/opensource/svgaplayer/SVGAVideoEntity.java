// Stand-in for SVGAPlayer (com.opensource.svgaplayer): a parsed animation file (kept as bytes; not
// rendered here).
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    final byte[] data;

    SVGAVideoEntity(byte[] data) {
        this.data = data;
    }
}
