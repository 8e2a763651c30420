/*
 * Checks that TimeUtil.getTime returns a bare date unchanged.
 */
package com.dramevo.papabear.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimeUtilTest {
    @Test
    public void aDateWithoutATimeIsShownAsItCame() {
        assertEquals("2024-05-06", TimeUtil.getTime("2024-05-06"));
    }
}
