/*
 * Maps each named color resource to its Android resource ID, an int in the 0xPPTTEEEE layout:
 * package byte 0x7f, type byte 0x06 shared by every field here, and a 16-bit entry index. Callers
 * pass these IDs to resource lookups, which return the actual color for the current configuration,
 * so no color value is stored in this class. Fields are listed in string order of their names, and
 * their IDs rise in that same order. Adding or renaming an entry can therefore shift the IDs that
 * come after it.
 */
package com.brirazo.libs;

/**
 * Abstract, so it cannot be instantiated directly, and every field is static but not final. Each
 * read is a field load at run time rather than an inlined constant, so these IDs cannot serve as
 * switch case labels, and any code may reassign them, which would redirect every later lookup
 * through that field.
 */
public abstract class R$color {
    /**
     * Entry 0x0025, while the next ID is 0x7f060027, so IDs skip values and one ID cannot be
     * computed from a neighbour by adding one.
     */
    public static int black = 0x7f060025;
    public static int blue10 = 0x7f060027;
    public static int blue20 = 0x7f060028;
    public static int blue30 = 0x7f060029;
    public static int blue40 = 0x7f06002a;
    /**
     * Names sort as strings, not numbers: blue40 is 0x7f06002a, blue5 is 0x7f06002b and blue50 is
     * 0x7f06002c, so the 5 shade sits between 40 and 50.
     */
    public static int blue5 = 0x7f06002b;
    public static int blue50 = 0x7f06002c;
    public static int blue60 = 0x7f06002d;
    public static int blue70 = 0x7f06002e;
    public static int blue80 = 0x7f06002f;
    public static int blue90 = 0x7f060030;
    /**
     * Name used as written; this field holds only the ID 0x7f060055, and the color it names has to
     * be read through a resource lookup.
     */
    public static int color_004D63 = 0x7f060055;
    public static int coral10 = 0x7f0600b1;
    public static int coral20 = 0x7f0600b2;
    public static int coral30 = 0x7f0600b3;
    public static int coral40 = 0x7f0600b4;
    public static int coral5 = 0x7f0600b5;
    public static int coral50 = 0x7f0600b6;
    public static int coral60 = 0x7f0600b7;
    public static int coral70 = 0x7f0600b8;
    public static int coral80 = 0x7f0600b9;
    public static int coral90 = 0x7f0600ba;
    public static int cyan10 = 0x7f0600bb;
    /**
     * String order again: cyan10 (0x7f0600bb) precedes cyan100 (0x7f0600bc), which precedes cyan20
     * (0x7f0600bd).
     */
    public static int cyan100 = 0x7f0600bc;
    public static int cyan20 = 0x7f0600bd;
    public static int cyan30 = 0x7f0600be;
    public static int cyan40 = 0x7f0600bf;
    public static int cyan5 = 0x7f0600c0;
    public static int cyan50 = 0x7f0600c1;
    public static int cyan60 = 0x7f0600c2;
    public static int cyan70 = 0x7f0600c3;
    public static int cyan80 = 0x7f0600c4;
    public static int cyan90 = 0x7f0600c5;
    public static int gold10 = 0x7f06010c;
    public static int gold20 = 0x7f06010d;
    public static int gold30 = 0x7f06010e;
    public static int gold40 = 0x7f06010f;
    public static int gold5 = 0x7f060110;
    public static int gold50 = 0x7f060111;
    public static int gold60 = 0x7f060112;
    public static int gold70 = 0x7f060113;
    public static int gold80 = 0x7f060114;
    public static int gold90 = 0x7f060115;
    public static int green10 = 0x7f060119;
    public static int green20 = 0x7f06011a;
    public static int green30 = 0x7f06011b;
    public static int green40 = 0x7f06011c;
    public static int green5 = 0x7f06011d;
    public static int green50 = 0x7f06011e;
    public static int green60 = 0x7f06011f;
    public static int green70 = 0x7f060120;
    public static int green80 = 0x7f060121;
    public static int green90 = 0x7f060122;
    public static int lime10 = 0x7f060139;
    public static int lime20 = 0x7f06013a;
    public static int lime30 = 0x7f06013b;
    public static int lime40 = 0x7f06013c;
    public static int lime5 = 0x7f06013d;
    public static int lime50 = 0x7f06013e;
    public static int lime60 = 0x7f06013f;
    public static int lime70 = 0x7f060140;
    public static int lime80 = 0x7f060141;
    public static int lime90 = 0x7f060142;
    /**
     * The entry index jumps from 0x0142 for lime90 to 0x03a5 here, so neighbouring names need not
     * have adjacent IDs.
     */
    public static int movegreen10 = 0x7f0603a5;
    public static int movegreen100 = 0x7f0603a6;
    public static int movegreen20 = 0x7f0603a7;
    public static int movegreen30 = 0x7f0603a8;
    public static int movegreen40 = 0x7f0603a9;
    public static int movegreen5 = 0x7f0603aa;
    public static int movegreen50 = 0x7f0603ab;
    public static int movegreen60 = 0x7f0603ac;
    public static int movegreen70 = 0x7f0603ad;
    public static int movegreen80 = 0x7f0603ae;
    public static int movegreen90 = 0x7f0603af;
    public static int neutral0 = 0x7f0603e7;
    /**
     * Underscore variants follow their base name: neutral0 is 0x03e7, neutral0_20 is 0x03e8,
     * neutral0_40 is 0x03e9, then neutral10 is 0x03ea, because '0' sorts before '1'.
     */
    public static int neutral0_20 = 0x7f0603e8;
    public static int neutral0_40 = 0x7f0603e9;
    public static int neutral10 = 0x7f0603ea;
    public static int neutral20 = 0x7f0603eb;
    public static int neutral30 = 0x7f0603ec;
    public static int neutral40 = 0x7f0603ed;
    public static int neutral5 = 0x7f0603ee;
    public static int neutral50 = 0x7f0603ef;
    public static int neutral60 = 0x7f0603f0;
    public static int neutral70 = 0x7f0603f1;
    public static int neutral80 = 0x7f0603f2;
    public static int neutral90 = 0x7f0603f3;
    public static int neutral90_10 = 0x7f0603f4;
    public static int neutral90_20 = 0x7f0603f5;
    public static int neutral90_40 = 0x7f0603f6;
    public static int neutral90_80 = 0x7f0603f7;
    public static int neutral95 = 0x7f0603f8;
    public static int platinum10 = 0x7f060447;
    public static int platinum20 = 0x7f060448;
    public static int platinum30 = 0x7f060449;
    public static int platinum40 = 0x7f06044a;
    public static int platinum5 = 0x7f06044b;
    public static int platinum50 = 0x7f06044c;
    public static int platinum60 = 0x7f06044d;
    public static int platinum70 = 0x7f06044e;
    public static int platinum80 = 0x7f06044f;
    public static int platinum90 = 0x7f060450;
    public static int purple_200 = 0x7f06045d;
    public static int purple_500 = 0x7f06045e;
    public static int purple_700 = 0x7f06045f;
    public static int red10 = 0x7f060461;
    public static int red20 = 0x7f060462;
    public static int red30 = 0x7f060463;
    public static int red40 = 0x7f060464;
    public static int red5 = 0x7f060465;
    public static int red50 = 0x7f060466;
    public static int red60 = 0x7f060467;
    public static int red70 = 0x7f060468;
    public static int red80 = 0x7f060469;
    public static int red90 = 0x7f06046a;
    public static int secondary = 0x7f060470;
    public static int state_high20 = 0x7f06047a;
    public static int teal10 = 0x7f060481;
    public static int teal20 = 0x7f060482;
    public static int teal30 = 0x7f060483;
    public static int teal40 = 0x7f060484;
    public static int teal5 = 0x7f060485;
    public static int teal50 = 0x7f060486;
    public static int teal60 = 0x7f060487;
    public static int teal70 = 0x7f060488;
    public static int teal80 = 0x7f060489;
    public static int teal90 = 0x7f06048a;
    /**
     * teal_200 comes after teal90 because the underscore character sorts after every digit, giving
     * 0x048b right after 0x048a.
     */
    public static int teal_200 = 0x7f06048b;
    public static int teal_700 = 0x7f06048c;
    public static int white = 0x7f0604b8;
    public static int yellow10 = 0x7f0604bb;
    public static int yellow20 = 0x7f0604bc;
    public static int yellow30 = 0x7f0604bd;
    public static int yellow40 = 0x7f0604be;
    public static int yellow5 = 0x7f0604bf;
    public static int yellow50 = 0x7f0604c0;
    public static int yellow60 = 0x7f0604c1;
    public static int yellow70 = 0x7f0604c2;
    public static int yellow80 = 0x7f0604c3;
    /**
     * Last and highest color ID, 0x7f0604c4; every other field in this class holds a smaller
     * value.
     */
    public static int yellow90 = 0x7f0604c4;
}
