/*
 * Checks how TextUtil.lookNum formats play counts.
 */
package com.dramevo.papabear.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TextUtilTest {
    @Test
    public void lookNumShowsTenThousandsAndLeavesShortCountsAlone() {
        assertEquals("12.0万次", TextUtil.lookNum("120000"));
        // 12345678 / 10000 is 1234.5678, shown rounded to one decimal.
        assertEquals("1234.6万次", TextUtil.lookNum("12345678"));
        assertEquals("9999", TextUtil.lookNum("9999"));
    }
}
