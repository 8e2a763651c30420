/*
 * Collects min, max and progress for a seek bar and hands them over in one step. Nothing changes
 * on the bar until build, which passes the builder to the bar's config for clamping.
 */
package com.dramevo.papabear.common.view;

/**
 * description： SignSeekBar的配置，设置min、max、progress后build生效
 */
public class SignConfigBuilder {
    /**
     * Package-private so the seek bar can seed and read these directly.
     */
    float min;
    float max = 100;
    float progress;
    private final SignSeekBar mSignSeekBar;

    SignConfigBuilder(SignSeekBar signSeekBar) {
        mSignSeekBar = signSeekBar;
    }

    public SignConfigBuilder min(float min) {
        this.min = min;
        return this;
    }

    public SignConfigBuilder max(float max) {
        this.max = max;
        return this;
    }

    public SignConfigBuilder progress(float progress) {
        this.progress = progress;
        return this;
    }

    public void build() {
        mSignSeekBar.config(this);
    }
}
