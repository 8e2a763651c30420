package com.dramevo.papabear.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ShellUtilTest {
    /** More output than a pipe holds still comes back whole, with the shell's exit code. */
    @Test(timeout = 30000)
    public void longOutputIsReadWhileTheShellRuns() {
        ShellUtil.CommandResult r = ShellUtil.execCmd("seq 1 30000", false, true);
        assertEquals(0, r.result);
        assertEquals(138894, r.successMsg.length());
    }
}
