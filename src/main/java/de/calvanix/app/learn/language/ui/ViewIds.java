/*
 * Holds 154 int constants, viewRes001 to viewRes154, with no methods or state. Their values lie
 * between 0x7f0a0000 and 0x7f0a0099 and follow no order of the names.
 */
package de.calvanix.app.learn.language.ui;

public final class ViewIds {

	/**
	 * Already shows the lack of order: viewRes001 is 0x30 above the base, and the next name is
	 * lower.
	 */
	public static final int viewRes001 = 0x7f0a0030;

	/**
	 * 0x1c is below viewRes001's 0x30, so comparing names says nothing about comparing values.
	 */
	public static final int viewRes002 = 0x7f0a001c;

	public static final int viewRes003 = 0x7f0a0034;

	public static final int viewRes004 = 0x7f0a0031;

	public static final int viewRes005 = 0x7f0a002c;

	public static final int viewRes006 = 0x7f0a0033;

	/**
	 * viewRes007 and viewRes008 are one of the pairs that do step up by one: 0x20 then 0x21.
	 */
	public static final int viewRes007 = 0x7f0a0020;

	public static final int viewRes008 = 0x7f0a0021;

	public static final int viewRes009 = 0x7f0a003a;

	public static final int viewRes010 = 0x7f0a0039;

	public static final int viewRes011 = 0x7f0a003e;

	public static final int viewRes012 = 0x7f0a002d;

	public static final int viewRes013 = 0x7f0a0035;

	public static final int viewRes014 = 0x7f0a0036;

	public static final int viewRes015 = 0x7f0a001d;

	public static final int viewRes016 = 0x7f0a0041;

	public static final int viewRes017 = 0x7f0a0023;

	public static final int viewRes018 = 0x7f0a0042;

	public static final int viewRes019 = 0x7f0a0010;

	public static final int viewRes020 = 0x7f0a000a;

	public static final int viewRes021 = 0x7f0a000f;

	public static final int viewRes022 = 0x7f0a000e;

	public static final int viewRes023 = 0x7f0a0052;

	public static final int viewRes024 = 0x7f0a0087;

	public static final int viewRes025 = 0x7f0a0084;

	public static final int viewRes026 = 0x7f0a0059;

	public static final int viewRes027 = 0x7f0a0028;

	public static final int viewRes028 = 0x7f0a0005;

	public static final int viewRes029 = 0x7f0a0006;

	public static final int viewRes030 = 0x7f0a0018;

	public static final int viewRes031 = 0x7f0a0004;

	public static final int viewRes032 = 0x7f0a0024;

	public static final int viewRes033 = 0x7f0a005a;

	public static final int viewRes034 = 0x7f0a005d;

	public static final int viewRes035 = 0x7f0a005e;

	public static final int viewRes036 = 0x7f0a005b;

	public static final int viewRes037 = 0x7f0a0014;

	public static final int viewRes038 = 0x7f0a005c;

	/**
	 * viewRes039 to viewRes043 form a rising run from 0x5f to 0x63, each one above the last.
	 */
	public static final int viewRes039 = 0x7f0a005f;

	public static final int viewRes040 = 0x7f0a0060;

	public static final int viewRes041 = 0x7f0a0061;

	public static final int viewRes042 = 0x7f0a0062;

	public static final int viewRes043 = 0x7f0a0063;

	public static final int viewRes044 = 0x7f0a006f;

	public static final int viewRes045 = 0x7f0a000c;

	public static final int viewRes046 = 0x7f0a0098;

	public static final int viewRes047 = 0x7f0a0093;

	public static final int viewRes048 = 0x7f0a008e;

	public static final int viewRes049 = 0x7f0a0094;

	public static final int viewRes050 = 0x7f0a0097;

	public static final int viewRes051 = 0x7f0a0096;

	public static final int viewRes052 = 0x7f0a0095;

	/**
	 * Highest value of all: 0x99, which is 153 above 0x7f0a0000.
	 */
	public static final int viewRes053 = 0x7f0a0099;

	public static final int viewRes054 = 0x7f0a0058;

	public static final int viewRes055 = 0x7f0a0056;

	public static final int viewRes056 = 0x7f0a0051;

	public static final int viewRes057 = 0x7f0a0086;

	public static final int viewRes058 = 0x7f0a0054;

	public static final int viewRes059 = 0x7f0a0055;

	public static final int viewRes060 = 0x7f0a0049;

	public static final int viewRes061 = 0x7f0a0088;

	public static final int viewRes062 = 0x7f0a0085;

	public static final int viewRes063 = 0x7f0a0057;

	public static final int viewRes064 = 0x7f0a004f;

	public static final int viewRes065 = 0x7f0a0046;

	public static final int viewRes066 = 0x7f0a004a;

	public static final int viewRes067 = 0x7f0a004b;

	public static final int viewRes068 = 0x7f0a004e;

	public static final int viewRes069 = 0x7f0a004d;

	public static final int viewRes070 = 0x7f0a004c;

	public static final int viewRes071 = 0x7f0a0053;

	public static final int viewRes072 = 0x7f0a0050;

	public static final int viewRes073 = 0x7f0a0047;

	public static final int viewRes074 = 0x7f0a0048;

	public static final int viewRes075 = 0x7f0a0011;

	public static final int viewRes076 = 0x7f0a001b;

	public static final int viewRes077 = 0x7f0a0070;

	public static final int viewRes078 = 0x7f0a0012;

	public static final int viewRes079 = 0x7f0a0091;

	public static final int viewRes080 = 0x7f0a0029;

	public static final int viewRes081 = 0x7f0a001a;

	public static final int viewRes082 = 0x7f0a0017;

	public static final int viewRes083 = 0x7f0a0019;

	public static final int viewRes084 = 0x7f0a0009;

	public static final int viewRes085 = 0x7f0a0015;

	public static final int viewRes086 = 0x7f0a0003;

	public static final int viewRes087 = 0x7f0a0022;

	public static final int viewRes088 = 0x7f0a0089;

	public static final int viewRes089 = 0x7f0a008b;

	public static final int viewRes090 = 0x7f0a006a;

	public static final int viewRes091 = 0x7f0a0069;

	public static final int viewRes092 = 0x7f0a0065;

	public static final int viewRes093 = 0x7f0a0068;

	public static final int viewRes094 = 0x7f0a0066;

	public static final int viewRes095 = 0x7f0a006b;

	public static final int viewRes096 = 0x7f0a0067;

	public static final int viewRes097 = 0x7f0a006c;

	public static final int viewRes098 = 0x7f0a0073;

	public static final int viewRes099 = 0x7f0a006d;

	public static final int viewRes100 = 0x7f0a006e;

	public static final int viewRes101 = 0x7f0a0016;

	public static final int viewRes102 = 0x7f0a0045;

	public static final int viewRes103 = 0x7f0a008d;

	public static final int viewRes104 = 0x7f0a000d;

	public static final int viewRes105 = 0x7f0a0081;

	public static final int viewRes106 = 0x7f0a0013;

	public static final int viewRes107 = 0x7f0a0071;

	public static final int viewRes108 = 0x7f0a0072;

	/**
	 * Lowest value, with nothing added to 0x7f0a0000; viewRes110 follows it at 0x0001.
	 */
	public static final int viewRes109 = 0x7f0a0000;

	public static final int viewRes110 = 0x7f0a0001;

	public static final int viewRes111 = 0x7f0a0078;

	public static final int viewRes112 = 0x7f0a0075;

	public static final int viewRes113 = 0x7f0a0077;

	public static final int viewRes114 = 0x7f0a0076;

	public static final int viewRes115 = 0x7f0a0079;

	public static final int viewRes116 = 0x7f0a0007;

	public static final int viewRes117 = 0x7f0a0074;

	public static final int viewRes118 = 0x7f0a007b;

	public static final int viewRes119 = 0x7f0a007a;

	public static final int viewRes120 = 0x7f0a007c;

	public static final int viewRes121 = 0x7f0a007d;

	public static final int viewRes122 = 0x7f0a007e;

	public static final int viewRes123 = 0x7f0a0083;

	public static final int viewRes124 = 0x7f0a0080;

	public static final int viewRes125 = 0x7f0a0082;

	public static final int viewRes126 = 0x7f0a0092;

	public static final int viewRes127 = 0x7f0a0008;

	public static final int viewRes128 = 0x7f0a0002;

	public static final int viewRes129 = 0x7f0a000b;

	public static final int viewRes130 = 0x7f0a008f;

	/**
	 * viewRes131 and viewRes132 run backwards, 0x26 then 0x25.
	 */
	public static final int viewRes131 = 0x7f0a0026;

	public static final int viewRes132 = 0x7f0a0025;

	public static final int viewRes133 = 0x7f0a0044;

	public static final int viewRes134 = 0x7f0a0043;

	public static final int viewRes135 = 0x7f0a0064;

	public static final int viewRes136 = 0x7f0a007f;

	public static final int viewRes137 = 0x7f0a008a;

	public static final int viewRes138 = 0x7f0a008c;

	public static final int viewRes139 = 0x7f0a0090;

	public static final int viewRes140 = 0x7f0a0027;

	/**
	 * Another backward pair: 0x3c here, then 0x3b for viewRes142.
	 */
	public static final int viewRes141 = 0x7f0a003c;

	public static final int viewRes142 = 0x7f0a003b;

	/**
	 * viewRes143 and viewRes144 also drop by one, 0x2b then 0x2a.
	 */
	public static final int viewRes143 = 0x7f0a002b;

	public static final int viewRes144 = 0x7f0a002a;

	public static final int viewRes145 = 0x7f0a003d;

	public static final int viewRes146 = 0x7f0a001e;

	public static final int viewRes147 = 0x7f0a001f;

	/**
	 * viewRes148 is 0x40 and viewRes149 is 0x3f, one lower.
	 */
	public static final int viewRes148 = 0x7f0a0040;

	public static final int viewRes149 = 0x7f0a003f;

	/**
	 * Here the pair rises instead: viewRes150 is 0x2e and viewRes151 is 0x2f.
	 */
	public static final int viewRes150 = 0x7f0a002e;

	public static final int viewRes151 = 0x7f0a002f;

	public static final int viewRes152 = 0x7f0a0038;

	public static final int viewRes153 = 0x7f0a0037;

	/**
	 * The last name has a value in the middle of the range, 0x32, or 50 above the base.
	 */
	public static final int viewRes154 = 0x7f0a0032;

}
