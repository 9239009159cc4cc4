/*
 * Holds tables of attribute ids: each int array is paired with one int constant per element, and
 * that constant gives the element's index. The constant names are the array name plus the id's
 * eight hex digits, so a caller can index an array directly by name instead of searching it. The
 * arrays and constants only stay correct when edited together. Inserting or removing an id shifts
 * every later position, and each later constant must then be renumbered.
 */
package de.calvanix.app.learn.language.ui;

/**
 * Every array is in ascending numeric order. Among ids beginning 0x7f, the arrays together cover
 * 0x7f010000 through 0x7f010088 with no gap. Only 0x7f010020 to 0x7f010024 appear in two arrays,
 * menuAttrs and tabAttrs.
 */
public final class AttrIds {
    // Each index constant gives the position of the named attribute id inside its array.

    public static final int[] themeAttrs = { 0x7f010000, 0x7f010001, 0x7f010002 };
    public static final int themeAttrs_7f010000 = 0;
    public static final int themeAttrs_7f010001 = 1;
    public static final int themeAttrs_7f010002 = 2;

    /**
     * Holds 24 consecutive ids from 0x7f010071 to 0x7f010088, so every index is the id minus
     * 0x7f010071; for 0x7f01007a that is 0x7a - 0x71 = 9.
     */
    public static final int[] listAttrs = { 
    	0x7f010071, 0x7f010072, 0x7f010073, 0x7f010074, 
    	0x7f010075, 0x7f010076, 0x7f010077, 0x7f010078, 
    	0x7f010079, 0x7f01007a, 0x7f01007b, 0x7f01007c, 
    	0x7f01007d, 0x7f01007e, 0x7f01007f, 0x7f010080, 
    	0x7f010081, 0x7f010082, 0x7f010083, 0x7f010084, 
    	0x7f010085, 0x7f010086, 0x7f010087, 0x7f010088 };
    /**
     * Indices run from 0 to 23 with no gap, matching the 24 array elements.
     */
    public static final int listAttrs_7f010071 = 0;
    public static final int listAttrs_7f010072 = 1;
    public static final int listAttrs_7f010073 = 2;
    public static final int listAttrs_7f010074 = 3;
    public static final int listAttrs_7f010075 = 4;
    public static final int listAttrs_7f010076 = 5;
    public static final int listAttrs_7f010077 = 6;
    public static final int listAttrs_7f010078 = 7;
    public static final int listAttrs_7f010079 = 8;
    public static final int listAttrs_7f01007a = 9;
    public static final int listAttrs_7f01007b = 10;
    public static final int listAttrs_7f01007c = 11;
    public static final int listAttrs_7f01007d = 12;
    public static final int listAttrs_7f01007e = 13;
    public static final int listAttrs_7f01007f = 14;
    public static final int listAttrs_7f010080 = 15;
    public static final int listAttrs_7f010081 = 16;
    public static final int listAttrs_7f010082 = 17;
    public static final int listAttrs_7f010083 = 18;
    public static final int listAttrs_7f010084 = 19;
    public static final int listAttrs_7f010085 = 20;
    public static final int listAttrs_7f010086 = 21;
    public static final int listAttrs_7f010087 = 22;
    /**
     * The last index, 23, is the array length minus one, so an id appended after it needs index
     * 24.
     */
    public static final int listAttrs_7f010088 = 23;

    /**
     * Holds 14 consecutive ids from 0x7f010003 to 0x7f010010, so index = id - 0x7f010003; for
     * 0x7f010010 that gives 0x10 - 0x03 = 13.
     */
    public static final int[] spinnerAttrs = { 
    	0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006,
    	0x7f010007, 0x7f010008, 0x7f010009, 0x7f01000a,
    	0x7f01000b, 0x7f01000c, 0x7f01000d, 0x7f01000e,
    	0x7f01000f, 0x7f010010 };
    public static final int spinnerAttrs_7f010003 = 0;
    public static final int spinnerAttrs_7f010004 = 1;
    public static final int spinnerAttrs_7f010005 = 2;
    public static final int spinnerAttrs_7f010006 = 3;
    public static final int spinnerAttrs_7f010007 = 4;
    public static final int spinnerAttrs_7f010008 = 5;
    public static final int spinnerAttrs_7f010009 = 6;
    public static final int spinnerAttrs_7f01000a = 7;
    public static final int spinnerAttrs_7f01000b = 8;
    public static final int spinnerAttrs_7f01000c = 9;
    public static final int spinnerAttrs_7f01000d = 10;
    public static final int spinnerAttrs_7f01000e = 11;
    public static final int spinnerAttrs_7f01000f = 12;
    public static final int spinnerAttrs_7f010010 = 13;

    /**
     * Holds 19 ids in two runs: 0x7f010020 to 0x7f010025 at indices 0 to 5, then 0x7f01005a to
     * 0x7f010066 at 6 to 18, so no single offset gives every index.
     */
    public static final int[] menuAttrs = { 
    	0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
    	0x7f010024, 0x7f010025, 0x7f01005a, 0x7f01005b,
    	0x7f01005c, 0x7f01005d, 0x7f01005e, 0x7f01005f,
    	0x7f010060, 0x7f010061, 0x7f010062, 0x7f010063,
    	0x7f010064, 0x7f010065, 0x7f010066 };
    public static final int menuAttrs_7f010020 = 0;
    public static final int menuAttrs_7f010021 = 1;
    public static final int menuAttrs_7f010022 = 2;
    public static final int menuAttrs_7f010023 = 3;
    public static final int menuAttrs_7f010024 = 4;
    public static final int menuAttrs_7f010025 = 5;
    /**
     * The second run starts here. 0x7f01005a sits at 6 because it follows the six ids of the first
     * run, not because of its own value.
     */
    public static final int menuAttrs_7f01005a = 6;
    public static final int menuAttrs_7f01005b = 7;
    public static final int menuAttrs_7f01005c = 8;
    public static final int menuAttrs_7f01005d = 9;
    public static final int menuAttrs_7f01005e = 10;
    public static final int menuAttrs_7f01005f = 11;
    public static final int menuAttrs_7f010060 = 12;
    public static final int menuAttrs_7f010061 = 13;
    public static final int menuAttrs_7f010062 = 14;
    public static final int menuAttrs_7f010063 = 15;
    public static final int menuAttrs_7f010064 = 16;
    public static final int menuAttrs_7f010065 = 17;
    public static final int menuAttrs_7f010066 = 18;

    /**
     * A single id, so its only valid index is 0.
     */
    public static final int[] windowAttrs = { 0x0101013f };
    public static final int windowAttrs_0101013f = 0;

    /**
     * Its five ids are the same as the first five of menuAttrs and sit at the same positions 0 to
     * 4, so menuAttrs_7f010020 through menuAttrs_7f010024 equal these constants; 0x7f010025 is in
     * menuAttrs only.
     */
    public static final int[] tabAttrs = { 
    	0x7f010020, 0x7f010021, 0x7f010022, 0x7f010023,
    	0x7f010024 };
    public static final int tabAttrs_7f010020 = 0;
    public static final int tabAttrs_7f010021 = 1;
    public static final int tabAttrs_7f010022 = 2;
    public static final int tabAttrs_7f010023 = 3;
    public static final int tabAttrs_7f010024 = 4;

    /**
     * One id beginning 0x01 comes first, then two beginning 0x7f, which keeps ascending numeric
     * order across both.
     */
    public static final int[] switchAttrs = { 0x010100d4, 0x7f01006f, 0x7f010070 };
    public static final int switchAttrs_010100d4 = 0;
    public static final int switchAttrs_7f01006f = 1;
    public static final int switchAttrs_7f010070 = 2;

    /**
     * Five of these six ids also appear in compatAttrs but at other positions; for example,
     * 0x0101000e is index 0 here and 1 there.
     */
    public static final int[] textAttrs = { 
    	0x0101000e, 0x010100d0, 0x01010194, 0x010101de, 0x010101df, 0x010101e0 };
    /**
     * Use only textAttrs_ constants with this array; a compatAttrs_ constant for the same id
     * points one place further, e.g. 0x010100d0 is 1 here and 2 in compatAttrs.
     */
    public static final int textAttrs_0101000e = 0;
    public static final int textAttrs_010100d0 = 1;
    public static final int textAttrs_01010194 = 2;
    public static final int textAttrs_010101de = 3;
    public static final int textAttrs_010101df = 4;
    /**
     * 0x010101e0 has no counterpart in compatAttrs, which jumps from 0x010101df to 0x010101e1.
     */
    public static final int textAttrs_010101e0 = 5;

    /**
     * Holds 17 ids with gaps between them, so each index is the id's place in the list, not a
     * difference of ids.
     */
    public static final int[] compatAttrs = { 
    	0x01010002, 0x0101000e, 0x010100d0, 0x01010106, 0x01010194, 0x010101de,
    	0x010101df, 0x010101e1, 0x010101e2, 0x010101e3, 0x010101e4, 0x010101e5,
    	0x0101026f, 0x010102d9, 0x010102fb, 0x010102fc, 0x01010389 };
    public static final int compatAttrs_01010002 = 0;
    public static final int compatAttrs_0101000e = 1;
    public static final int compatAttrs_010100d0 = 2;
    public static final int compatAttrs_01010106 = 3;
    public static final int compatAttrs_01010194 = 4;
    public static final int compatAttrs_010101de = 5;
    public static final int compatAttrs_010101df = 6;
    public static final int compatAttrs_010101e1 = 7;
    public static final int compatAttrs_010101e2 = 8;
    public static final int compatAttrs_010101e3 = 9;
    public static final int compatAttrs_010101e4 = 10;
    public static final int compatAttrs_010101e5 = 11;
    public static final int compatAttrs_0101026f = 12;
    public static final int compatAttrs_010102d9 = 13;
    public static final int compatAttrs_010102fb = 14;
    public static final int compatAttrs_010102fc = 15;
    public static final int compatAttrs_01010389 = 16;

    /**
     * Holds eight consecutive ids from 0x7f010067 to 0x7f01006e, so index = id - 0x7f010067; for
     * example, 0x6e - 0x67 = 7.
     */
    public static final int[] progressAttrs = { 
    	0x7f010067, 0x7f010068, 0x7f010069, 0x7f01006a, 0x7f01006b,
    	0x7f01006c, 0x7f01006d, 0x7f01006e };
    public static final int progressAttrs_7f010067 = 0;
    public static final int progressAttrs_7f010068 = 1;
    public static final int progressAttrs_7f010069 = 2;
    public static final int progressAttrs_7f01006a = 3;
    public static final int progressAttrs_7f01006b = 4;
    public static final int progressAttrs_7f01006c = 5;
    public static final int progressAttrs_7f01006d = 6;
    public static final int progressAttrs_7f01006e = 7;

    /**
     * Holds eight ids with gaps between them, so indices 0 to 7 follow list order only.
     */
    public static final int[] viewAttrs = { 
    	0x010100af, 0x01010175, 0x01010176, 0x0101017b, 0x01010262, 0x010102ac,
    	0x010102ad, 0x01010411 };
    public static final int viewAttrs_010100af = 0;
    public static final int viewAttrs_01010175 = 1;
    public static final int viewAttrs_01010176 = 2;
    public static final int viewAttrs_0101017b = 3;
    public static final int viewAttrs_01010262 = 4;
    public static final int viewAttrs_010102ac = 5;
    public static final int viewAttrs_010102ad = 6;
    public static final int viewAttrs_01010411 = 7;

    /**
     * Holds 53 ids: one beginning 0x01 at index 0, then 52 consecutive ids from 0x7f010026 to
     * 0x7f010059, so for those ids index = id - 0x7f010026 + 1.
     */
    public static final int[] actionBarAttrs = { 
    	0x01010057, 0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 0x7f01002a,
    	0x7f01002b, 0x7f01002c, 0x7f01002d, 0x7f01002e, 0x7f01002f, 0x7f010030,
    	0x7f010031, 0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035, 0x7f010036,
    	0x7f010037, 0x7f010038, 0x7f010039, 0x7f01003a, 0x7f01003b, 0x7f01003c, 
    	0x7f01003d, 0x7f01003e, 0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042, 
    	0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046, 0x7f010047, 0x7f010048,
    	0x7f010049, 0x7f01004a, 0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
    	0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052, 0x7f010053, 0x7f010054,
    	0x7f010055, 0x7f010056, 0x7f010057, 0x7f010058, 0x7f010059 };
    public static final int actionBarAttrs_01010057 = 0;
    /**
     * The consecutive run starts here, which is why 0x7f010026 is at 1 and not 0.
     */
    public static final int actionBarAttrs_7f010026 = 1;
    public static final int actionBarAttrs_7f010027 = 2;
    public static final int actionBarAttrs_7f010028 = 3;
    public static final int actionBarAttrs_7f010029 = 4;
    public static final int actionBarAttrs_7f01002a = 5;
    public static final int actionBarAttrs_7f01002b = 6;
    public static final int actionBarAttrs_7f01002c = 7;
    public static final int actionBarAttrs_7f01002d = 8;
    public static final int actionBarAttrs_7f01002e = 9;
    public static final int actionBarAttrs_7f01002f = 10;
    public static final int actionBarAttrs_7f010030 = 11;
    public static final int actionBarAttrs_7f010031 = 12;
    public static final int actionBarAttrs_7f010032 = 13;
    public static final int actionBarAttrs_7f010033 = 14;
    public static final int actionBarAttrs_7f010034 = 15;
    public static final int actionBarAttrs_7f010035 = 16;
    public static final int actionBarAttrs_7f010036 = 17;
    public static final int actionBarAttrs_7f010037 = 18;
    public static final int actionBarAttrs_7f010038 = 19;
    public static final int actionBarAttrs_7f010039 = 20;
    public static final int actionBarAttrs_7f01003a = 21;
    public static final int actionBarAttrs_7f01003b = 22;
    public static final int actionBarAttrs_7f01003c = 23;
    public static final int actionBarAttrs_7f01003d = 24;
    public static final int actionBarAttrs_7f01003e = 25;
    public static final int actionBarAttrs_7f01003f = 26;
    public static final int actionBarAttrs_7f010040 = 27;
    public static final int actionBarAttrs_7f010041 = 28;
    public static final int actionBarAttrs_7f010042 = 29;
    public static final int actionBarAttrs_7f010043 = 30;
    public static final int actionBarAttrs_7f010044 = 31;
    public static final int actionBarAttrs_7f010045 = 32;
    public static final int actionBarAttrs_7f010046 = 33;
    public static final int actionBarAttrs_7f010047 = 34;
    public static final int actionBarAttrs_7f010048 = 35;
    public static final int actionBarAttrs_7f010049 = 36;
    public static final int actionBarAttrs_7f01004a = 37;
    public static final int actionBarAttrs_7f01004b = 38;
    public static final int actionBarAttrs_7f01004c = 39;
    public static final int actionBarAttrs_7f01004d = 40;
    public static final int actionBarAttrs_7f01004e = 41;
    public static final int actionBarAttrs_7f01004f = 42;
    public static final int actionBarAttrs_7f010050 = 43;
    public static final int actionBarAttrs_7f010051 = 44;
    public static final int actionBarAttrs_7f010052 = 45;
    public static final int actionBarAttrs_7f010053 = 46;
    public static final int actionBarAttrs_7f010054 = 47;
    public static final int actionBarAttrs_7f010055 = 48;
    public static final int actionBarAttrs_7f010056 = 49;
    public static final int actionBarAttrs_7f010057 = 50;
    public static final int actionBarAttrs_7f010058 = 51;
    /**
     * Check: 0x59 - 0x26 + 1 = 52, which is both the last index and the array length minus one.
     */
    public static final int actionBarAttrs_7f010059 = 52;

    /**
     * Four consecutive ids, so index = id - 0x7f010011; for example, 0x7f010014 gives 3.
     */
    public static final int[] seekBarAttrs = { 
    	0x7f010011, 0x7f010012, 0x7f010013, 0x7f010014 };
    public static final int seekBarAttrs_7f010011 = 0;
    public static final int seekBarAttrs_7f010012 = 1;
    public static final int seekBarAttrs_7f010013 = 2;
    public static final int seekBarAttrs_7f010014 = 3;

    /**
     * Holds 11 consecutive ids from 0x7f010015 to 0x7f01001f, so index = id - 0x7f010015; for
     * 0x7f01001f that gives 0x1f - 0x15 = 10.
     */
    public static final int[] ratingAttrs = { 
    	0x7f010015, 0x7f010016, 0x7f010017, 0x7f010018,
    	0x7f010019, 0x7f01001a, 0x7f01001b, 0x7f01001c, 
    	0x7f01001d, 0x7f01001e, 0x7f01001f };
    public static final int ratingAttrs_7f010015 = 0;
    public static final int ratingAttrs_7f010016 = 1;
    public static final int ratingAttrs_7f010017 = 2;
    public static final int ratingAttrs_7f010018 = 3;
    public static final int ratingAttrs_7f010019 = 4;
    public static final int ratingAttrs_7f01001a = 5;
    public static final int ratingAttrs_7f01001b = 6;
    public static final int ratingAttrs_7f01001c = 7;
    public static final int ratingAttrs_7f01001d = 8;
    public static final int ratingAttrs_7f01001e = 9;
    public static final int ratingAttrs_7f01001f = 10;
}
