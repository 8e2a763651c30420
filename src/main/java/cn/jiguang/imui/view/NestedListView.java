/*
 * A ListView that measures to the summed height of its rows instead of the height its parent
 * offers.
 */
package cn.jiguang.imui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

public class NestedListView extends ListView {


    public NestedListView(Context context, AttributeSet attrs) {
        super(context, attrs);  
    }  
  
    public NestedListView(Context context) {
        super(context);
    }  
  
    public NestedListView(Context context, AttributeSet attrs, int defStyle) {  
        super(context, attrs, defStyle);
    }
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // An AT_MOST spec with a huge bound makes ListView measure every row; the shift keeps the
        // size inside the 30 bits that MeasureSpec leaves beside its two mode bits.
        int maxHeight = View.MeasureSpec.makeMeasureSpec(  
                 Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);   
         super.onMeasure(widthMeasureSpec, maxHeight);
  
    } 
}
