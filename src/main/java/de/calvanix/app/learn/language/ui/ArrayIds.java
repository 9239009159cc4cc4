/*
 * Holds fourteen int constants with consecutive values, so arrayRes n equals 2130968576 + n - 1;
 * arrayRes10, for example, is 2130968576 + 9 = 2130968585.
 */
package de.calvanix.app.learn.language.ui;

/**
 * Each field is a compile-time constant, so classes that read it build the number into their own
 * bytecode and must be recompiled after a value here changes.
 */
public final class ArrayIds {

    public static final int arrayRes01 = 2130968576;

    public static final int arrayRes02 = 2130968577;

    public static final int arrayRes03 = 2130968578;

    public static final int arrayRes04 = 2130968579;

    public static final int arrayRes05 = 2130968580;

    public static final int arrayRes06 = 2130968581;

    public static final int arrayRes07 = 2130968582;

    public static final int arrayRes08 = 2130968583;

    public static final int arrayRes09 = 2130968584;

    public static final int arrayRes10 = 2130968585;

    public static final int arrayRes11 = 2130968586;

    public static final int arrayRes12 = 2130968587;

    public static final int arrayRes13 = 2130968588;

    public static final int arrayRes14 = 2130968589;

}
