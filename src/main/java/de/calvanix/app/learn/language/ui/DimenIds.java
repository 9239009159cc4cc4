/*
 * Holds integer constants for dimension resources, with each name spelling out its own value:
 * decimal for most fields and hexadecimal for the last three. They are static final int fields set
 * from literals, so they are compile-time constants, and javac copies the numbers into every class
 * that reads them. After a value changes, each referencing class must be recompiled or it keeps
 * the old number. Nothing here runs or holds state, and no field depends on another, so fields can
 * be added, removed or reordered without affecting the rest.
 */
package de.calvanix.app.learn.language.ui;

// Resource identifiers, each named after its value.
public final class DimenIds {
    /**
     * Declaration order is not numeric order: this field holds 2131165250 while the next holds
     * 2131165247. Code must not assume that adjacent fields hold consecutive values, or derive one
     * ID from another by an offset. Because each name repeats its value, changing a value without
     * renaming the field (or the reverse) makes the name wrong, so change both together.
     */
    public static final int dimenId2131165250 = 2131165250;
    public static final int dimenId2131165247 = 2131165247;
    public static final int dimenId2131165248 = 2131165248;
    public static final int dimenId2131165257 = 2131165257;
    public static final int dimenId2131165251 = 2131165251;
    public static final int dimenId2131165252 = 2131165252;
    public static final int dimenId2131165254 = 2131165254;
    public static final int dimenId2131165256 = 2131165256;
    public static final int dimenId2131165314 = 2131165314;
    public static final int dimenId2131165318 = 2131165318;
    public static final int dimenId2131165317 = 2131165317;
    public static final int dimenId2131165316 = 2131165316;
    public static final int dimenId2131165315 = 2131165315;
    /**
     * 2131165184 is the smallest value among the decimal-named fields. In hexadecimal it is
     * 0x7f070000, which is 2130706432 (0x7f000000) plus 458752 (0x70000).
     */
    public static final int dimenId2131165184 = 2131165184;
    public static final int dimenId2131165313 = 2131165313;
    /**
     * 2131165322 is the largest decimal-named value, 138 above the smallest, so in hexadecimal it
     * is 0x7f07008a. All decimal-named fields therefore share the upper bits 0x7f07 and differ
     * only in a low byte between 0x00 and 0x8a. The value is below 2147483647, the largest int, so
     * every value here is positive and signed comparisons order them numerically.
     */
    public static final int dimenId2131165322 = 2131165322;
    public static final int dimenId2131165321 = 2131165321;
    public static final int dimenId2131165320 = 2131165320;
    public static final int dimenId2131165319 = 2131165319;
    public static final int dimenId2131165267 = 2131165267;
    public static final int dimenId2131165275 = 2131165275;
    public static final int dimenId2131165272 = 2131165272;
    public static final int dimenId2131165268 = 2131165268;
    public static final int dimenId2131165269 = 2131165269;
    public static final int dimenId2131165274 = 2131165274;
    public static final int dimenId2131165276 = 2131165276;
    public static final int dimenId2131165277 = 2131165277;
    public static final int dimenId2131165204 = 2131165204;
    public static final int dimenId2131165197 = 2131165197;
    public static final int dimenId2131165198 = 2131165198;
    public static final int dimenId2131165206 = 2131165206;
    public static final int dimenId2131165208 = 2131165208;
    public static final int dimenId2131165210 = 2131165210;
    public static final int dimenId2131165213 = 2131165213;
    public static final int dimenId2131165214 = 2131165214;
    public static final int dimenId2131165221 = 2131165221;
    public static final int dimenId2131165223 = 2131165223;
    public static final int dimenId2131165232 = 2131165232;
    public static final int dimenId2131165216 = 2131165216;
    public static final int dimenId2131165229 = 2131165229;
    public static final int dimenId2131165218 = 2131165218;
    public static final int dimenId2131165234 = 2131165234;
    public static final int dimenId2131165236 = 2131165236;
    public static final int dimenId2131165238 = 2131165238;
    public static final int dimenId2131165226 = 2131165226;
    public static final int dimenId2131165215 = 2131165215;
    public static final int dimenId2131165228 = 2131165228;
    public static final int dimenId2131165217 = 2131165217;
    public static final int dimenId2131165233 = 2131165233;
    public static final int dimenId2131165235 = 2131165235;
    public static final int dimenId2131165237 = 2131165237;
    public static final int dimenId2131165225 = 2131165225;
    public static final int dimenId2131165239 = 2131165239;
    public static final int dimenId2131165273 = 2131165273;
    public static final int dimenId2131165271 = 2131165271;
    public static final int dimenId2131165270 = 2131165270;
    public static final int dimenId2131165187 = 2131165187;
    public static final int dimenId2131165186 = 2131165186;
    public static final int dimenId2131165185 = 2131165185;
    public static final int dimenId2131165188 = 2131165188;
    public static final int dimenId2131165189 = 2131165189;
    public static final int dimenId2131165191 = 2131165191;
    public static final int dimenId2131165192 = 2131165192;
    public static final int dimenId2131165199 = 2131165199;
    public static final int dimenId2131165202 = 2131165202;
    public static final int dimenId2131165196 = 2131165196;
    public static final int dimenId2131165205 = 2131165205;
    public static final int dimenId2131165207 = 2131165207;
    public static final int dimenId2131165209 = 2131165209;
    public static final int dimenId2131165212 = 2131165212;
    public static final int dimenId2131165220 = 2131165220;
    public static final int dimenId2131165222 = 2131165222;
    public static final int dimenId2131165231 = 2131165231;
    public static final int dimenId2131165193 = 2131165193;
    public static final int dimenId2131165194 = 2131165194;
    public static final int dimenId2131165195 = 2131165195;
    public static final int dimenId2131165200 = 2131165200;
    public static final int dimenId2131165201 = 2131165201;
    public static final int dimenId2131165203 = 2131165203;
    public static final int dimenId2131165240 = 2131165240;
    public static final int dimenId2131165301 = 2131165301;
    public static final int dimenId2131165302 = 2131165302;
    public static final int dimenId2131165299 = 2131165299;
    public static final int dimenId2131165300 = 2131165300;
    public static final int dimenId2131165297 = 2131165297;
    public static final int dimenId2131165298 = 2131165298;
    public static final int dimenId2131165278 = 2131165278;
    public static final int dimenId2131165303 = 2131165303;
    public static final int dimenId2131165308 = 2131165308;
    public static final int dimenId2131165304 = 2131165304;
    public static final int dimenId2131165309 = 2131165309;
    public static final int dimenId2131165283 = 2131165283;
    public static final int dimenId2131165284 = 2131165284;
    public static final int dimenId2131165281 = 2131165281;
    public static final int dimenId2131165282 = 2131165282;
    public static final int dimenId2131165279 = 2131165279;
    public static final int dimenId2131165280 = 2131165280;
    public static final int dimenId2131165305 = 2131165305;
    public static final int dimenId2131165310 = 2131165310;
    public static final int dimenId2131165289 = 2131165289;
    public static final int dimenId2131165290 = 2131165290;
    public static final int dimenId2131165287 = 2131165287;
    public static final int dimenId2131165288 = 2131165288;
    public static final int dimenId2131165285 = 2131165285;
    public static final int dimenId2131165286 = 2131165286;
    public static final int dimenId2131165306 = 2131165306;
    public static final int dimenId2131165311 = 2131165311;
    public static final int dimenId2131165295 = 2131165295;
    public static final int dimenId2131165296 = 2131165296;
    public static final int dimenId2131165293 = 2131165293;
    public static final int dimenId2131165294 = 2131165294;
    public static final int dimenId2131165291 = 2131165291;
    public static final int dimenId2131165292 = 2131165292;
    public static final int dimenId2131165307 = 2131165307;
    public static final int dimenId2131165312 = 2131165312;
    public static final int dimenId2131165241 = 2131165241;
    public static final int dimenId2131165260 = 2131165260;
    public static final int dimenId2131165263 = 2131165263;
    public static final int dimenId2131165265 = 2131165265;
    public static final int dimenId2131165266 = 2131165266;
    public static final int dimenId2131165264 = 2131165264;
    public static final int dimenId2131165190 = 2131165190;
    public static final int dimenId2131165211 = 2131165211;
    public static final int dimenId2131165219 = 2131165219;
    public static final int dimenId2131165230 = 2131165230;
    public static final int dimenId2131165227 = 2131165227;
    public static final int dimenId2131165224 = 2131165224;
    public static final int dimenId2131165258 = 2131165258;
    public static final int dimenId2131165259 = 2131165259;
    public static final int dimenId2131165262 = 2131165262;
    public static final int dimenId2131165253 = 2131165253;
    public static final int dimenId2131165255 = 2131165255;
    public static final int dimenId2131165261 = 2131165261;
    public static final int dimenId2131165242 = 2131165242;
    public static final int dimenId2131165245 = 2131165245;
    public static final int dimenId2131165246 = 2131165246;
    public static final int dimenId2131165243 = 2131165243;
    public static final int dimenId2131165244 = 2131165244;
    public static final int dimenId2131165249 = 2131165249;
    /**
     * The hexadecimal-named fields start at 0x7f050000, which is 2131034112 in decimal. That is
     * 131072 (0x20000) below the smallest decimal-named value, so the two groups cannot collide. A
     * range test such as id >= 2131165184 matches every decimal-named field but none of these
     * three.
     */
    public static final int dimen_7f050000 = 0x7f050000;
    public static final int dimen_7f050001 = 0x7f050001;
    /**
     * 0x7f050002 equals 2131034114. As compile-time constants, this field and all those above can
     * serve as case labels in a switch statement. Two labels with equal values there are a compile
     * error, so a field added beside existing ones in such a switch must not repeat a value.
     */
    public static final int dimen_7f050002 = 0x7f050002;
}
