/*
 * Holds 137 int constants whose values are 0x7f010000 through 0x7f010088, each used exactly once,
 * so no two names share a value. Name order does not follow value order: attrId001 is 0x7f010001,
 * but the lowest value belongs to attrId137 and the highest, 0x7f010088, to attrId096. Look a
 * value up by its name rather than by position, since attrId number n does not map to 0x7f010000
 * plus n.
 */
package de.calvanix.app.learn.language.ui;

/**
 * Every field is a static final int set from a literal, so it is a compile-time constant that
 * readers copy into their own bytecode; after a value here changes, every class that reads it must
 * be recompiled or it keeps the old number.
 */
public final class AttrIds2 {

	/**
	 * attrId001 and attrId002 take the low values 0x7f010001 and 0x7f010002; 0x7f010003 goes to
	 * attrId036 further down and 0x7f010000 to the last field.
	 */
	public static final int attrId001 = 0x7f010001;
	public static final int attrId002 = 0x7f010002;
	public static final int attrId003 = 0x7f010011;
	public static final int attrId004 = 0x7f010022;
	public static final int attrId005 = 0x7f010023;
	public static final int attrId006 = 0x7f010060;
	public static final int attrId007 = 0x7f010039;
	public static final int attrId008 = 0x7f010018;
	public static final int attrId009 = 0x7f010015;
	public static final int attrId010 = 0x7f010017;
	public static final int attrId011 = 0x7f010016;
	/**
	 * attrId012 to attrId016 run in step with their values, 0x7f010004 to 0x7f010008, one higher
	 * per field.
	 */
	public static final int attrId012 = 0x7f010004;
	public static final int attrId013 = 0x7f010005;
	public static final int attrId014 = 0x7f010006;
	public static final int attrId015 = 0x7f010007;
	public static final int attrId016 = 0x7f010008;
	public static final int attrId017 = 0x7f010071;
	public static final int attrId018 = 0x7f010077;
	public static final int attrId019 = 0x7f010072;
	public static final int attrId020 = 0x7f010079;
	public static final int attrId021 = 0x7f010078;
	public static final int attrId022 = 0x7f01007c;
	public static final int attrId023 = 0x7f01007d;
	public static final int attrId024 = 0x7f01007e;
	public static final int attrId025 = 0x7f010080;
	public static final int attrId026 = 0x7f01007f;
	public static final int attrId027 = 0x7f010059;
	public static final int attrId028 = 0x7f01006d;
	public static final int attrId029 = 0x7f010066;
	public static final int attrId030 = 0x7f010067;
	public static final int attrId031 = 0x7f010056;
	public static final int attrId032 = 0x7f010043;
	public static final int attrId033 = 0x7f010044;
	public static final int attrId034 = 0x7f010045;
	public static final int attrId035 = 0x7f01005f;
	public static final int attrId036 = 0x7f010003;
	public static final int attrId037 = 0x7f01001b;
	public static final int attrId038 = 0x7f01001d;
	public static final int attrId039 = 0x7f01001c;
	public static final int attrId040 = 0x7f01001a;
	public static final int attrId041 = 0x7f01001f;
	public static final int attrId042 = 0x7f01001e;
	/**
	 * attrId037 to attrId043 together cover the seven values 0x7f010019 to 0x7f01001f, but
	 * shuffled: attrId043 holds the lowest of them and attrId041 the highest.
	 */
	public static final int attrId043 = 0x7f010019;
	public static final int attrId044 = 0x7f01005a;
	public static final int attrId045 = 0x7f01004e;
	public static final int attrId046 = 0x7f01006e;
	public static final int attrId047 = 0x7f010065;
	public static final int attrId048 = 0x7f010063;
	public static final int attrId049 = 0x7f010042;
	public static final int attrId050 = 0x7f010041;
	public static final int attrId051 = 0x7f01005d;
	public static final int attrId052 = 0x7f010021;
	public static final int attrId053 = 0x7f01003b;
	/**
	 * attrId054 holds 0x7f010081, just above attrId025's 0x7f010080 and just below the block that
	 * starts at attrId094.
	 */
	public static final int attrId054 = 0x7f010081;
	public static final int attrId055 = 0x7f010073;
	public static final int attrId056 = 0x7f01007b;
	public static final int attrId057 = 0x7f01007a;
	public static final int attrId058 = 0x7f010074;
	public static final int attrId059 = 0x7f010075;
	public static final int attrId060 = 0x7f010076;
	public static final int attrId061 = 0x7f010061;
	public static final int attrId062 = 0x7f01005b;
	public static final int attrId063 = 0x7f010025;
	public static final int attrId064 = 0x7f010049;
	public static final int attrId065 = 0x7f01004d;
	public static final int attrId066 = 0x7f01004f;
	public static final int attrId067 = 0x7f010012;
	public static final int attrId068 = 0x7f010070;
	public static final int attrId069 = 0x7f010014;
	public static final int attrId070 = 0x7f010013;
	public static final int attrId071 = 0x7f01006a;
	public static final int attrId072 = 0x7f010024;
	public static final int attrId073 = 0x7f01004c;
	public static final int attrId074 = 0x7f010062;
	public static final int attrId075 = 0x7f010068;
	public static final int attrId076 = 0x7f01005e;
	public static final int attrId077 = 0x7f010064;
	public static final int attrId078 = 0x7f01006f;
	public static final int attrId079 = 0x7f01006b;
	public static final int attrId080 = 0x7f01002e;
	public static final int attrId081 = 0x7f01006c;
	public static final int attrId082 = 0x7f01003a;
	public static final int attrId083 = 0x7f010047;
	public static final int attrId084 = 0x7f010048;
	public static final int attrId085 = 0x7f010051;
	public static final int attrId086 = 0x7f010055;
	public static final int attrId087 = 0x7f010010;
	public static final int attrId088 = 0x7f010046;
	public static final int attrId089 = 0x7f01003d;
	public static final int attrId090 = 0x7f01003c;
	public static final int attrId091 = 0x7f01003e;
	public static final int attrId092 = 0x7f01003f;
	public static final int attrId093 = 0x7f010040;
	/**
	 * attrId094 to attrId100 hold the top seven values, 0x7f010082 to 0x7f010088, with last bytes
	 * in the order 82, 87, 88, 85, 86, 83, 84.
	 */
	public static final int attrId094 = 0x7f010082;
	public static final int attrId095 = 0x7f010087;
	public static final int attrId096 = 0x7f010088;
	public static final int attrId097 = 0x7f010085;
	public static final int attrId098 = 0x7f010086;
	public static final int attrId099 = 0x7f010083;
	public static final int attrId100 = 0x7f010084;
	public static final int attrId101 = 0x7f01005c;
	public static final int attrId102 = 0x7f010020;
	/**
	 * attrId103 to attrId109 rise by one each, from 0x7f010009 to 0x7f01000f, filling the gap
	 * between attrId016's 0x7f010008 and attrId087's 0x7f010010.
	 */
	public static final int attrId103 = 0x7f010009;
	public static final int attrId104 = 0x7f01000a;
	public static final int attrId105 = 0x7f01000b;
	public static final int attrId106 = 0x7f01000c;
	public static final int attrId107 = 0x7f01000d;
	public static final int attrId108 = 0x7f01000e;
	public static final int attrId109 = 0x7f01000f;
	public static final int attrId110 = 0x7f010069;
	public static final int attrId111 = 0x7f010052;
	public static final int attrId112 = 0x7f010053;
	public static final int attrId113 = 0x7f010054;
	public static final int attrId114 = 0x7f01002f;
	public static final int attrId115 = 0x7f01002d;
	public static final int attrId116 = 0x7f01002b;
	public static final int attrId117 = 0x7f01002a;
	public static final int attrId118 = 0x7f010027;
	public static final int attrId119 = 0x7f010026;
	public static final int attrId120 = 0x7f010028;
	public static final int attrId121 = 0x7f01002c;
	public static final int attrId122 = 0x7f01004b;
	public static final int attrId123 = 0x7f01004a;
	/**
	 * attrId124 to attrId132 share the nine values 0x7f010030 to 0x7f010038 out of order; for
	 * example attrId129 holds 0x7f010038 and attrId132 holds 0x7f010032.
	 */
	public static final int attrId124 = 0x7f010030;
	public static final int attrId125 = 0x7f010031;
	public static final int attrId126 = 0x7f010034;
	public static final int attrId127 = 0x7f010033;
	public static final int attrId128 = 0x7f010036;
	public static final int attrId129 = 0x7f010038;
	public static final int attrId130 = 0x7f010037;
	public static final int attrId131 = 0x7f010035;
	public static final int attrId132 = 0x7f010032;
	public static final int attrId133 = 0x7f010029;
	public static final int attrId134 = 0x7f010050;
	public static final int attrId135 = 0x7f010058;
	public static final int attrId136 = 0x7f010057;
	/**
	 * attrId137 is declared last but holds the smallest value, 0x7f010000, so sorting by name puts
	 * it after larger values.
	 */
	public static final int attrId137 = 0x7f010000;

}
