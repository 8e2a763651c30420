// Stand-in for com.leochuan CenterSnapHelper: after a fling or drag the nearest item snaps to the
// centre of the RecyclerView.
package com.leochuan;

import android.support.v7.widget.LinearSnapHelper;

public class CenterSnapHelper extends LinearSnapHelper {
}
