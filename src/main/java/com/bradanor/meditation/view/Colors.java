/*
 * Picks black or white to contrast with a color: isLight weights the squared RGB channels, takes
 * the square root, and treats results above 130 as light.
 */
package com.bradanor.meditation.view;

import android.graphics.Color;

public class Colors {

    public static boolean isLight(int color) {
        return Math.sqrt(
                Color.red(color) * Color.red(color) * .241 +
                        Color.green(color) * Color.green(color) * .691 +
                        Color.blue(color) * Color.blue(color) * .068) > 130;
    }

    public static int getBaseColor(int color) {
        if (isLight(color)) return Color.BLACK;
        else return Color.WHITE;
    }
}
