/*
 * Blends two colors for animation by converting both to HSV, interpolating each component linearly
 * with the fraction, and then putting alpha back separately, because the HSV conversion yields an
 * opaque color.
 */
package com.obleza.view.animation;

import android.animation.TypeEvaluator;
import android.graphics.Color;

public class ArgbEvaluator implements TypeEvaluator<Integer> {

    @Override
    public Integer evaluate(float fraction, Integer startValue, Integer endValue) {
        float[] startHSV = new float[3];
        float[] endHSV = new float[3];
        int startColor = startValue;
        int endColor = endValue;
        int startAlpha = Color.alpha(startColor);
        int endAlpha = Color.alpha(endColor);

        // Convert RGB to HSV
        Color.colorToHSV(startColor, startHSV);
        Color.colorToHSV(endColor, endHSV);

        // Interpolate in HSV space
        float outHSV[] = new float[3];
        for (int i = 0; i < 3; i++) {
            // Hue is treated as a plain number from 0 to 360, so hues 350 and 10 at fraction 0.5
            // give 180.
            outHSV[i] = startHSV[i] + (endHSV[i] - startHSV[i]) * fraction;
        }

        int outColor = Color.HSVToColor(outHSV);

        // Interpolate alpha
        if (startAlpha != endAlpha) {
            // The cast truncates, so alphas 0 and 255 at fraction 0.5 give 127.
            int alpha = (int) (startAlpha + (endAlpha - startAlpha) * fraction);
            outColor &= 0xffffff;
            outColor |= alpha << 24;
        } else if (startAlpha != 0xff) {
            outColor &= 0xffffff;
            outColor |= startAlpha << 24;
        }

        return outColor;
    }

}
