/*
 * Scales fixed base text sizes from 10 to 50 by the screen density captured when the singleton is
 * first built. getInstance stores that density in a static field on its first call only, and every
 * static getSizeNN getter passes its base value through calculateWithFactor, which picks a
 * multiplier from a density band and divides by the density. Getters called before getInstance see
 * the float default density of 0 and return their base value unchanged.
 */
package com.welmerix.m.mobil_az.util;

public class TextSizeUtil {

    /**
     * Shared by all getters and written only by the constructor, so it keeps the value passed to
     * the first getInstance call.
     */
    private static float density;
    /**
     * Creating this instance is the only path that sets density.
     */
    private static TextSizeUtil instance;
    /**
     * Multipliers per density band; the comparisons in calculateWithFactor, not the suffixes,
     * decide which band uses each value.
     */
    private final static float FACTOR_1_5 = 1.1f;
    private final static float FACTOR_1_2 = 1.2f;
    private final static float FACTOR_2 = 1.5f;
    private final static float FACTOR_2_5 = 2.2f;
    private final static float FACTOR_3 = 2.4f;
    private final static float FACTOR_4 = 2.8f;


    /**
     * Later calls return the existing instance and ignore their argument, so density cannot change
     * after the first call. A null argument throws NullPointerException when the constructor
     * unboxes it.
     */
    public static TextSizeUtil getInstance(Float currentDensity) {

        if (instance == null) {
            instance = new TextSizeUtil(currentDensity);
        }
        return instance;
    }

    private TextSizeUtil(Float currentDensity) {
        density = currentDensity;
    }

    /**
     * For density above 1 the result is base * factor / density. For example, density 2 and base
     * 16 give 16 * 1.5 / 2 = 12, and density 3 and base 20 give 20 * 2.4 / 3 = 16.
     */
    private static float calculateWithFactor(float defaultSizeValue) {

        float calculatedValue;
        float factor;

        // Densities of 1 or below, including the unset 0, return the base size as is, which also
        // keeps the division below from dividing by zero.
        if (density <= 1) { //default factor
            return defaultSizeValue;
        }
        // Bands are tested in ascending order with inclusive upper bounds, so 1.4 takes 1.2,
        // exactly 1.5 takes 1.1, and anything above 3 falls to 2.8.
        if (density <= 1.4f) {
            factor = FACTOR_1_2;
        } else if (density <= 1.5f) {
            factor = FACTOR_1_5;
        } else if (density <= 2) {
            factor = FACTOR_2;
        } else if (density <= 2.5f) {
            factor = FACTOR_2_5;
        } else if (density <= 3) {
            factor = FACTOR_3;
        } else {
            factor = FACTOR_4;
        }

        // Density 1.5 with base 10 gives 10 * 1.1 / 1.5, about 7.33, so the result can be smaller
        // than the base.
        calculatedValue = (defaultSizeValue * factor) / density;

        return calculatedValue;
    }

    /**
     * Unscaled base sizes, each read by the getter with the same number.
     */
    private static float SIZE_10 = 10;
    private static float SIZE_11 = 11;
    private static float SIZE_12 = 12;
    private static float SIZE_13 = 13;
    private static float SIZE_14 = 14;
    private static float SIZE_15 = 15;
    private static float SIZE_16 = 16;
    private static float SIZE_17 = 17;
    private static float SIZE_18 = 18;
    private static float SIZE_19 = 19;
    private static float SIZE_20 = 20;
    private static float SIZE_21 = 21;
    private static float SIZE_22 = 22;
    private static float SIZE_23 = 23;
    private static float SIZE_24 = 24;
    private static float SIZE_25 = 25;
    private static float SIZE_26 = 26;
    private static float SIZE_27 = 27;
    private static float SIZE_28 = 28;
    private static float SIZE_29 = 29;
    private static float SIZE_30 = 30;
    private static float SIZE_31 = 31;
    private static float SIZE_32 = 32;
    private static float SIZE_33 = 33;
    private static float SIZE_34 = 34;
    private static float SIZE_35 = 35;
    private static float SIZE_36 = 36;
    private static float SIZE_37 = 37;
    private static float SIZE_38 = 38;
    private static float SIZE_39 = 39;
    private static float SIZE_40 = 40;
    private static float SIZE_41 = 41;
    private static float SIZE_42 = 42;
    private static float SIZE_43 = 43;
    private static float SIZE_44 = 44;
    private static float SIZE_45 = 45;
    private static float SIZE_46 = 46;
    private static float SIZE_47 = 47;
    private static float SIZE_48 = 48;
    private static float SIZE_49 = 49;
    private static float SIZE_50 = 50;

    /**
     * Each getter recomputes from the current density on every call; nothing is cached.
     */
    public static float getSize10() {
        return calculateWithFactor(SIZE_10);
    }

    public static float getSize11() {
        return calculateWithFactor(SIZE_11);
    }

    public static float getSize12() {
        return calculateWithFactor(SIZE_12);
    }

    public static float getSize13() {
        return calculateWithFactor(SIZE_13);
    }

    public static float getSize14() {
        return  calculateWithFactor(SIZE_14);
    }

    public static float getSize15() {
        return calculateWithFactor(SIZE_15);
    }

    public static float getSize16() {
        return  calculateWithFactor(SIZE_16);
    }

    public static float getSize17() {
        return calculateWithFactor(SIZE_17);
    }

    public static float getSize18() {
        return calculateWithFactor(SIZE_18);
    }

    public static float getSize19() {
        return calculateWithFactor(SIZE_19);
    }

    public static float getSize20() {
        return calculateWithFactor(SIZE_20);
    }

    public static float getSize21() {
        return calculateWithFactor(SIZE_21);
    }

    public static float getSize22() {
        return calculateWithFactor(SIZE_22);
    }

    public static float getSize23() {
        return calculateWithFactor(SIZE_23);
    }

    public static float getSize24() {
        return calculateWithFactor(SIZE_24);
    }

    public static float getSize25() {
        return calculateWithFactor(SIZE_25);
    }

    public static float getSize26() {
        return calculateWithFactor(SIZE_26);
    }

    public static float getSize27() {
        return calculateWithFactor(SIZE_27);
    }

    public static float getSize28() {
        return calculateWithFactor(SIZE_28);
    }

    public static float getSize29() {
        return calculateWithFactor(SIZE_29);
    }

    public static float getSize30() {
        return calculateWithFactor(SIZE_30);
    }

    public static float getSize31() {
        return calculateWithFactor(SIZE_31);
    }

    public static float getSize32() {
        return calculateWithFactor(SIZE_32);
    }

    public static float getSize33() {
        return calculateWithFactor(SIZE_33);
    }

    public static float getSize34() {
        return calculateWithFactor(SIZE_34);
    }

    public static float getSize35() {
        return calculateWithFactor(SIZE_35);
    }

    public static float getSize36() {
        return calculateWithFactor(SIZE_36);
    }

    public static float getSize37() {
        return calculateWithFactor(SIZE_37);
    }

    public static float getSize38() {
        return calculateWithFactor(SIZE_38);
    }

    public static float getSize39() {
        return calculateWithFactor(SIZE_39);
    }

    public static float getSize40() {
        return calculateWithFactor(SIZE_40);
    }

    public static float getSize41() {
        return  calculateWithFactor(SIZE_41);
    }

    public static float getSize42() {
        return  calculateWithFactor(SIZE_42);
    }

    public static float getSize43() {
        return  calculateWithFactor(SIZE_43);
    }

    public static float getSize44() {
        return  calculateWithFactor(SIZE_44);
    }

    public static float getSize45() {
        return calculateWithFactor(SIZE_45);
    }

    public static float getSize46() {
        return  calculateWithFactor(SIZE_46);
    }

    public static float getSize47() {
        return  calculateWithFactor(SIZE_47);
    }

    public static float getSize48() {
        return  calculateWithFactor(SIZE_48);
    }

    public static float getSize49() {
        return calculateWithFactor(SIZE_49);
    }

    /**
     * Largest base size; at density 4 it yields 50 * 2.8 / 4 = 35.
     */
    public static float getSize50() {
        return calculateWithFactor(SIZE_50);
    }

}
