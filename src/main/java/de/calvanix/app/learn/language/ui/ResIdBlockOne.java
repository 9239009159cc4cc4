/*
 * Holds a fixed set of int constants, with no methods, logic or mutable state; each field is named
 * "resId" followed by its own decimal value. Together the 58 fields cover every integer from
 * 2130903040 through 2130903097 exactly once, though they are not declared in numeric order. Each
 * is a static final int set from a literal, so Java treats it as a compile-time constant and
 * inlines it into any class that reads it. A changed value therefore reaches those classes only
 * after they are recompiled.
 */
package de.calvanix.app.learn.language.ui;

/**
 * Declares no constructor, so Java supplies a default public one; instances carry no state, and
 * reading one of these constants does not trigger initialization of this class.
 */
public final class ResIdBlockOne {
    /**
     * Declarations start at 2130903066 and climb by one to 2130903091 before jumping back; no
     * field refers to another, so this order has no effect on any value.
     */
    public static final int resId2130903066 = 2130903066;
    public static final int resId2130903067 = 2130903067;
    public static final int resId2130903068 = 2130903068;
    public static final int resId2130903069 = 2130903069;
    public static final int resId2130903070 = 2130903070;
    public static final int resId2130903071 = 2130903071;
    public static final int resId2130903072 = 2130903072;
    public static final int resId2130903073 = 2130903073;
    public static final int resId2130903074 = 2130903074;
    public static final int resId2130903075 = 2130903075;
    public static final int resId2130903076 = 2130903076;
    public static final int resId2130903077 = 2130903077;
    public static final int resId2130903078 = 2130903078;
    public static final int resId2130903079 = 2130903079;
    public static final int resId2130903080 = 2130903080;
    public static final int resId2130903081 = 2130903081;
    public static final int resId2130903082 = 2130903082;
    public static final int resId2130903083 = 2130903083;
    public static final int resId2130903084 = 2130903084;
    public static final int resId2130903085 = 2130903085;
    public static final int resId2130903086 = 2130903086;
    public static final int resId2130903087 = 2130903087;
    public static final int resId2130903088 = 2130903088;
    public static final int resId2130903089 = 2130903089;
    public static final int resId2130903090 = 2130903090;
    public static final int resId2130903091 = 2130903091;
    /**
     * 2130903040, the smallest value in the class, sits between 2130903091 and 2130903092 rather
     * than at the top.
     */
    public static final int resId2130903040 = 2130903040;
    public static final int resId2130903092 = 2130903092;
    public static final int resId2130903093 = 2130903093;
    public static final int resId2130903094 = 2130903094;
    public static final int resId2130903095 = 2130903095;
    public static final int resId2130903096 = 2130903096;
    public static final int resId2130903097 = 2130903097;
    /**
     * From here the run 2130903041 to 2130903065 fills the gap below 2130903066, the value of the
     * first field.
     */
    public static final int resId2130903041 = 2130903041;
    public static final int resId2130903042 = 2130903042;
    public static final int resId2130903043 = 2130903043;
    public static final int resId2130903044 = 2130903044;
    public static final int resId2130903045 = 2130903045;
    public static final int resId2130903046 = 2130903046;
    public static final int resId2130903047 = 2130903047;
    public static final int resId2130903048 = 2130903048;
    public static final int resId2130903049 = 2130903049;
    public static final int resId2130903050 = 2130903050;
    public static final int resId2130903051 = 2130903051;
    public static final int resId2130903052 = 2130903052;
    public static final int resId2130903053 = 2130903053;
    public static final int resId2130903054 = 2130903054;
    public static final int resId2130903055 = 2130903055;
    public static final int resId2130903056 = 2130903056;
    public static final int resId2130903057 = 2130903057;
    public static final int resId2130903058 = 2130903058;
    public static final int resId2130903059 = 2130903059;
    public static final int resId2130903060 = 2130903060;
    public static final int resId2130903061 = 2130903061;
    public static final int resId2130903062 = 2130903062;
    public static final int resId2130903063 = 2130903063;
    public static final int resId2130903064 = 2130903064;
    /**
     * 2130903065 closes that run; with the first field's 2130903066 it completes the range with no
     * gaps or repeats.
     */
    public static final int resId2130903065 = 2130903065;
}
