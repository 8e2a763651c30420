// Stand-in for SVGAPlayer's SVGAImageView: an ImageView holding the SVGADrawable; there is no SVGA
// renderer here, so startAnimation shows no frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class SVGAImageView extends ImageView {

    public SVGAImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void startAnimation() {
        invalidate();
    }
}
