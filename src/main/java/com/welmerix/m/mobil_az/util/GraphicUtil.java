/*
 * Converts design sizes to pixels using the screen density kept by WelmeRixApp, decodes base64
 * images into Bitmaps, and splits an audio progress value into two drawing sizes. The size methods
 * multiply a dp value by the density and round to the nearest pixel by adding 0.5 before
 * truncating.
 */
package com.welmerix.m.mobil_az.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Pair;

import com.welmerix.m.mobil_az.application.WelmeRixApp;

public class GraphicUtil {

    /**
     *  Input : weight
     *  Output : height of bar in pixels
     * */
    public static int calculateGraphicBarHeight(String weight) {
        // The letters A to E, in either case, pick 64, 56, 48, 40 or 32 dp, and any other text
        // gives 0. With density 2.0, C gives 48 × 2 = 96 px. A null weight throws
        // NullPointerException at toUpperCase.
        float f =  WelmeRixApp.getDENSITY();

        switch (weight.toUpperCase()) {
            case "E" :
                f *= 32f;
                break;

            case "D" :
                f *= 40f;
                break;

            case "C" :
                f *= 48f;
                break;

            case "B" :
                f *= 56f;
                break;

            case "A" :
                f *= 64f;
                break;

            default:
                f *= 0f;
                break;
        }
        return (int) ((f) + 0.5f);
    }

    /**
     * Multiplies by density, turning dp into pixels.
     */
    public static int convertToDP(float height) {
        float f = WelmeRixApp.getDENSITY();
        // With density 1.5, a height of 3 gives 4.5 + 0.5 = 5 px.
        return (int) ((height * f) + 0.5f);
    }

    public  static Bitmap base64ToBitmap(String bitmapString) {
        // Malformed base64 throws, and bytes that are not an image give
        // a null bitmap.
        byte[] decodedBytes = Base64.decode(bitmapString.getBytes(), Base64.DEFAULT);
        Bitmap bitmap = BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.length);
        return bitmap;
    }

    public static Pair<Float, Float> calculateWithSpaceAndGraphs(float audioProgress) {

        // The input is divided by 100, so 40 gives 0.4. Then space is 20 × 0.4 / 8 = 1.0 and graph
        // is 80 × 0.4 / 5 = 6.4.
        float audioProgressByOne = (audioProgress / 100);
        Float space = (20 * audioProgressByOne) / 8;
        Float graph = (80 * audioProgressByOne) / 5;

        return new Pair<Float, Float>(space, graph);
    }
}
