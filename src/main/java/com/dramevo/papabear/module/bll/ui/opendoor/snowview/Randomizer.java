/*
 * Random-number helpers on one shared static Random. Integer ranges include both ends, and the
 * Gaussian mode favours low values.
 */
package com.dramevo.papabear.module.bll.ui.opendoor.snowview;

import java.util.Random;

final class Randomizer {

    private final static Random random = new Random();


    double randomDouble(int maxValue) {
        return random.nextDouble() * (maxValue + 1);
    }

    /**
     * The range includes both ends: randomInt(2, 5) adds 2 to nextInt(4), giving 2 to 5.
     */
    int randomInt(int min, int max) {
        return min + randomInt(max - min, false);
    }

    /**
     * Gauss mode takes |g|, which is below 1, times max+1 and truncates it; g=0.4 with max=9 gives
     * 4.
     */
    int randomInt(int maxValue, boolean isGauss) {
        if (isGauss) {
            return (int) (Math.abs(randomGaussian()) * (maxValue + 1));
        } else {
            return random.nextInt(maxValue + 1);
        }
    }

    int randomInt(int min, int max, boolean isGauss) {
        return min + randomInt(max - min, isGauss);
    }

    /**
     * Scales the draw by a third and redraws recursively until the value is strictly inside (-1,
     * 1).
     */
    double randomGaussian() {
        double nextNextGaussian = random.nextGaussian() / 3;
        if (nextNextGaussian > -1 && nextNextGaussian < 1) {
            return nextNextGaussian;
        }
        return randomGaussian();
    }

    int randomSignum() {
        return random.nextBoolean() ? 1 : -1;
    }


}
