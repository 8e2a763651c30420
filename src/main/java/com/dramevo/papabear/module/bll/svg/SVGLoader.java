/*
 * Parses an SVGA animation from a URL into an SVGAImageView and starts it, drawing a fixed styled
 * text layout and a per-frame circle onto the layer keyed "banner". Parsing completes through a
 * callback. onError is empty, so on failure the view is left as it was.
 */
package com.dramevo.papabear.module.bll.svg;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.Layout;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.style.ForegroundColorSpan;

import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGADynamicEntity;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import kotlin.jvm.functions.Function2;

public class SVGLoader {
    public static void load(Context context,String url,SVGAImageView svg) {
        SVGAParser parser = new SVGAParser(context);
        parser.parse(url, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(SVGAVideoEntity videoItem) {
                // Each successful parse gets a new dynamic entity, so every drawable has its own
                // text layout and drawer.
                SVGADrawable drawable = new SVGADrawable(videoItem,requestDynamicItemWithSpannableText());
                svg.setImageDrawable(drawable);
                svg.startAnimation();
            }
            @Override
            public void onError() {
            }
        });
    }

    private static SVGADynamicEntity requestDynamicItemWithSpannableText() {
        SVGADynamicEntity dynamicItem = new SVGADynamicEntity();
        SpannableStringBuilder spannable = new SpannableStringBuilder("Pony 送了一打风油精给主播");
        // Indices 0 to 4 cover the first four characters, which get the span's color instead of
        // the white paint color.
        spannable.setSpan(new ForegroundColorSpan(0xffffff00), 0,4, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        TextPaint textPaint = new TextPaint();
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(28f);
        // The spacing multiplier 1.0 and extra spacing 0 keep normal line height, and the text is
        // centered.
        StaticLayout staticLayout = new StaticLayout(spannable, 0, spannable.length(), textPaint, 0, Layout.Alignment.ALIGN_CENTER, 1.0f, 0, false);
        dynamicItem.setDynamicText(staticLayout, "banner");
        dynamicItem.setDynamicDrawer(new Function2<Canvas, Integer, Boolean>() {
            @Override
            public Boolean invoke(Canvas canvas, Integer frameIndex) {
                Paint paint = new Paint();
                paint.setColor(Color.WHITE );
                // The radius cycles through 0 to 4 with the frame index; for example, frame 7
                // gives 7 % 5 = 2. The circle is always drawn at the fixed point (50, 54).
                canvas.drawCircle(50, 54, (float) (frameIndex % 5), paint);
                return false;
            }
        },"banner");
        return dynamicItem;
    }
}
