/*
 * Holds 152 int constants, drawableRes001 to drawableRes152, with no methods or state; in name
 * order the values rise by exactly one from 0x7f020000 to 0x7f020097, so no two are equal and name
 * number n has the value 0x7f020000 plus n minus one.
 */
package de.calvanix.app.learn.language.ui;

public final class DrawableIds {

	/**
	 * Lowest value of the run, and the base every later constant counts up from.
	 */
	public static final int drawableRes001 = 0x7f020000;

	/**
	 * 0x7f020000 + (2 - 1) = 0x7f020001, the first step of the rule.
	 */
	public static final int drawableRes002 = 0x7f020001;

	public static final int drawableRes003 = 0x7f020002;

	public static final int drawableRes004 = 0x7f020003;

	public static final int drawableRes005 = 0x7f020004;

	public static final int drawableRes006 = 0x7f020005;

	public static final int drawableRes007 = 0x7f020006;

	public static final int drawableRes008 = 0x7f020007;

	public static final int drawableRes009 = 0x7f020008;

	/**
	 * Tenth name, nine above the base: 0x7f020000 + 9 = 0x7f020009.
	 */
	public static final int drawableRes010 = 0x7f020009;

	/**
	 * Eleventh name, ten above the base; ten is written a in hex, so the value ends in 0a, not 10.
	 */
	public static final int drawableRes011 = 0x7f02000a;

	public static final int drawableRes012 = 0x7f02000b;

	public static final int drawableRes013 = 0x7f02000c;

	public static final int drawableRes014 = 0x7f02000d;

	public static final int drawableRes015 = 0x7f02000e;

	/**
	 * Sixteenth name, 15 above the base, which is 0x0f, the last value with a single nonzero low
	 * hex digit.
	 */
	public static final int drawableRes016 = 0x7f02000f;

	/**
	 * 17 - 1 = 16 = 0x10, so from here on the hex digits no longer echo the decimal name.
	 */
	public static final int drawableRes017 = 0x7f020010;

	public static final int drawableRes018 = 0x7f020011;

	public static final int drawableRes019 = 0x7f020012;

	public static final int drawableRes020 = 0x7f020013;

	public static final int drawableRes021 = 0x7f020014;

	public static final int drawableRes022 = 0x7f020015;

	public static final int drawableRes023 = 0x7f020016;

	public static final int drawableRes024 = 0x7f020017;

	public static final int drawableRes025 = 0x7f020018;

	public static final int drawableRes026 = 0x7f020019;

	public static final int drawableRes027 = 0x7f02001a;

	public static final int drawableRes028 = 0x7f02001b;

	public static final int drawableRes029 = 0x7f02001c;

	/**
	 * 30 - 1 = 29, which is 0x1d in hex.
	 */
	public static final int drawableRes030 = 0x7f02001d;

	public static final int drawableRes031 = 0x7f02001e;

	public static final int drawableRes032 = 0x7f02001f;

	public static final int drawableRes033 = 0x7f020020;

	public static final int drawableRes034 = 0x7f020021;

	public static final int drawableRes035 = 0x7f020022;

	public static final int drawableRes036 = 0x7f020023;

	public static final int drawableRes037 = 0x7f020024;

	public static final int drawableRes038 = 0x7f020025;

	public static final int drawableRes039 = 0x7f020026;

	public static final int drawableRes040 = 0x7f020027;

	public static final int drawableRes041 = 0x7f020028;

	public static final int drawableRes042 = 0x7f020029;

	public static final int drawableRes043 = 0x7f02002a;

	public static final int drawableRes044 = 0x7f02002b;

	public static final int drawableRes045 = 0x7f02002c;

	public static final int drawableRes046 = 0x7f02002d;

	public static final int drawableRes047 = 0x7f02002e;

	public static final int drawableRes048 = 0x7f02002f;

	/**
	 * 49 - 1 = 48 = 0x30.
	 */
	public static final int drawableRes049 = 0x7f020030;

	public static final int drawableRes050 = 0x7f020031;

	public static final int drawableRes051 = 0x7f020032;

	public static final int drawableRes052 = 0x7f020033;

	public static final int drawableRes053 = 0x7f020034;

	public static final int drawableRes054 = 0x7f020035;

	public static final int drawableRes055 = 0x7f020036;

	public static final int drawableRes056 = 0x7f020037;

	public static final int drawableRes057 = 0x7f020038;

	public static final int drawableRes058 = 0x7f020039;

	public static final int drawableRes059 = 0x7f02003a;

	public static final int drawableRes060 = 0x7f02003b;

	public static final int drawableRes061 = 0x7f02003c;

	public static final int drawableRes062 = 0x7f02003d;

	public static final int drawableRes063 = 0x7f02003e;

	/**
	 * 64 - 1 = 63 = 0x3f, the last value below 0x40.
	 */
	public static final int drawableRes064 = 0x7f02003f;

	public static final int drawableRes065 = 0x7f020040;

	public static final int drawableRes066 = 0x7f020041;

	public static final int drawableRes067 = 0x7f020042;

	public static final int drawableRes068 = 0x7f020043;

	public static final int drawableRes069 = 0x7f020044;

	public static final int drawableRes070 = 0x7f020045;

	public static final int drawableRes071 = 0x7f020046;

	public static final int drawableRes072 = 0x7f020047;

	public static final int drawableRes073 = 0x7f020048;

	public static final int drawableRes074 = 0x7f020049;

	public static final int drawableRes075 = 0x7f02004a;

	public static final int drawableRes076 = 0x7f02004b;

	public static final int drawableRes077 = 0x7f02004c;

	public static final int drawableRes078 = 0x7f02004d;

	public static final int drawableRes079 = 0x7f02004e;

	public static final int drawableRes080 = 0x7f02004f;

	public static final int drawableRes081 = 0x7f020050;

	public static final int drawableRes082 = 0x7f020051;

	public static final int drawableRes083 = 0x7f020052;

	public static final int drawableRes084 = 0x7f020053;

	public static final int drawableRes085 = 0x7f020054;

	public static final int drawableRes086 = 0x7f020055;

	public static final int drawableRes087 = 0x7f020056;

	public static final int drawableRes088 = 0x7f020057;

	public static final int drawableRes089 = 0x7f020058;

	public static final int drawableRes090 = 0x7f020059;

	public static final int drawableRes091 = 0x7f02005a;

	public static final int drawableRes092 = 0x7f02005b;

	public static final int drawableRes093 = 0x7f02005c;

	public static final int drawableRes094 = 0x7f02005d;

	public static final int drawableRes095 = 0x7f02005e;

	public static final int drawableRes096 = 0x7f02005f;

	public static final int drawableRes097 = 0x7f020060;

	public static final int drawableRes098 = 0x7f020061;

	public static final int drawableRes099 = 0x7f020062;

	/**
	 * The hundredth name is 99 above the base, and 99 is 0x63.
	 */
	public static final int drawableRes100 = 0x7f020063;

	public static final int drawableRes101 = 0x7f020064;

	public static final int drawableRes102 = 0x7f020065;

	public static final int drawableRes103 = 0x7f020066;

	public static final int drawableRes104 = 0x7f020067;

	public static final int drawableRes105 = 0x7f020068;

	public static final int drawableRes106 = 0x7f020069;

	public static final int drawableRes107 = 0x7f02006a;

	public static final int drawableRes108 = 0x7f02006b;

	public static final int drawableRes109 = 0x7f02006c;

	public static final int drawableRes110 = 0x7f02006d;

	public static final int drawableRes111 = 0x7f02006e;

	public static final int drawableRes112 = 0x7f02006f;

	public static final int drawableRes113 = 0x7f020070;

	public static final int drawableRes114 = 0x7f020071;

	public static final int drawableRes115 = 0x7f020072;

	public static final int drawableRes116 = 0x7f020073;

	public static final int drawableRes117 = 0x7f020074;

	public static final int drawableRes118 = 0x7f020075;

	public static final int drawableRes119 = 0x7f020076;

	public static final int drawableRes120 = 0x7f020077;

	public static final int drawableRes121 = 0x7f020078;

	public static final int drawableRes122 = 0x7f020079;

	public static final int drawableRes123 = 0x7f02007a;

	public static final int drawableRes124 = 0x7f02007b;

	public static final int drawableRes125 = 0x7f02007c;

	public static final int drawableRes126 = 0x7f02007d;

	public static final int drawableRes127 = 0x7f02007e;

	/**
	 * 128 - 1 = 127 = 0x7f in the low byte.
	 */
	public static final int drawableRes128 = 0x7f02007f;

	/**
	 * 129 - 1 = 128 = 0x80, continuing the run by one past 0x7f.
	 */
	public static final int drawableRes129 = 0x7f020080;

	public static final int drawableRes130 = 0x7f020081;

	public static final int drawableRes131 = 0x7f020082;

	public static final int drawableRes132 = 0x7f020083;

	public static final int drawableRes133 = 0x7f020084;

	public static final int drawableRes134 = 0x7f020085;

	public static final int drawableRes135 = 0x7f020086;

	public static final int drawableRes136 = 0x7f020087;

	public static final int drawableRes137 = 0x7f020088;

	public static final int drawableRes138 = 0x7f020089;

	public static final int drawableRes139 = 0x7f02008a;

	public static final int drawableRes140 = 0x7f02008b;

	public static final int drawableRes141 = 0x7f02008c;

	/**
	 * 142 - 1 = 141 = 0x8d.
	 */
	public static final int drawableRes142 = 0x7f02008d;

	public static final int drawableRes143 = 0x7f02008e;

	public static final int drawableRes144 = 0x7f02008f;

	public static final int drawableRes145 = 0x7f020090;

	public static final int drawableRes146 = 0x7f020091;

	public static final int drawableRes147 = 0x7f020092;

	public static final int drawableRes148 = 0x7f020093;

	public static final int drawableRes149 = 0x7f020094;

	public static final int drawableRes150 = 0x7f020095;

	public static final int drawableRes151 = 0x7f020096;

	/**
	 * Highest value and last name: 152 - 1 = 151 = 0x97.
	 */
	public static final int drawableRes152 = 0x7f020097;

}
