/*
 * Names 32 int constants that other code refers to in place of the raw numbers, and the class has
 * no state or methods. Each field is a static final int set from a literal, so javac copies its
 * value into every class that reads it. A changed value therefore reaches those classes only when
 * they are recompiled.
 */
package de.calvanix.app.resources.ids;

/**
 * AttrIds holds the ids of the attribute resources used in the application.
 */
public final class AttrIds {

    // attrs -------------------
    public static final int ATTR_01 = 2130771968;
    public static final int ATTR_02 = 2130771969;
    public static final int ATTR_03 = 2130771970;
    /**
     * Across the file the 32 fields fill 2130771968 to 2130771999, using each value exactly once.
     * The values do not rise with the name: ATTR_04 is 2130771985 while ATTR_09 is 2130771972.
     */
    public static final int ATTR_04 = 2130771985;
    public static final int ATTR_05 = 2130771992;
    public static final int ATTR_06 = 2130771989;
    public static final int ATTR_07 = 2130771991;
    public static final int ATTR_08 = 2130771990;
    public static final int ATTR_09 = 2130771972;
    public static final int ATTR_10 = 2130771973;
    public static final int ATTR_11 = 2130771974;
    public static final int ATTR_12 = 2130771975;
    public static final int ATTR_13 = 2130771976;
    public static final int ATTR_14 = 2130771986;
    public static final int ATTR_15 = 2130771988;
    public static final int ATTR_16 = 2130771987;
    public static final int ATTR_17 = 2130771971;
    public static final int ATTR_18 = 2130771995;
    public static final int ATTR_19 = 2130771997;
    public static final int ATTR_20 = 2130771996;
    public static final int ATTR_21 = 2130771994;
    public static final int ATTR_22 = 2130771999;
    public static final int ATTR_23 = 2130771998;
    public static final int ATTR_24 = 2130771993;
    public static final int ATTR_25 = 2130771977;
    public static final int ATTR_26 = 2130771978;
    public static final int ATTR_27 = 2130771979;
    public static final int ATTR_28 = 2130771980;
    public static final int ATTR_29 = 2130771981;
    public static final int ATTR_30 = 2130771982;
    public static final int ATTR_31 = 2130771983;
    public static final int ATTR_32 = 2130771984;

}
