/*
 * Maps names to fixed int identifiers, one public static int field per name, with no methods and
 * no other state. Every value shares the upper half 0x7f07, and the low 16 bits rise strictly as
 * the names rise in plain character-code order, so the field list is also a sorted index. The
 * first 760 low indices, 0 through 759, are filled without a skip by the underscore-led names.
 * Further down the indices jump in places, so an identifier can only be read from its own field
 * and never computed from a neighbour or from a number inside a name.
 */
package com.lannotix.teltezo;

/**
 * The class has no methods, and being abstract it cannot be created with new. All of its fields
 * belong to the class itself, so every reader shares one copy of each. The first read of any field
 * starts class initialization, and that is what assigns the values written here.
 */
public abstract class R$dimen {
  /**
   * _100sdp holds the smallest value, 0x7f070000, which is 2131165184 in decimal, with its low 16
   * bits at zero. Every later field counts upward from here. Every value is below 0x80000000, so
   * each one reads as a positive int, and signed comparisons keep the same order as the hex
   * literals.
   */
  public static int _100sdp = 0x7f070000;

  /**
   * _100ssp comes straight after _100sdp because the two names first differ at 'd' against 's',
   * and 'd' has the lower character code. The same rule puts each _Nssp just after its _Nsdp
   * wherever both exist. In this run only the numbers 1 through 100 have an ssp name, while sdp
   * names go from 1 through 600.
   */
  public static int _100ssp = 0x7f070001;

  /**
   * These fields are static but not final, so none of them is a compile-time constant. They cannot
   * label a switch case or serve as an annotation element. Any assignment to one changes the value
   * that every later reader of the class sees.
   */
  public static int _101sdp = 0x7f070002;

  /**
   * _102sdp through _109sdp take indices 3 through 10 in turn. _10sdp comes only after _109sdp,
   * because the names are compared one character at a time and never as numbers.
   */
  public static int _102sdp = 0x7f070003;

  public static int _103sdp = 0x7f070004;

  public static int _104sdp = 0x7f070005;

  public static int _105sdp = 0x7f070006;

  public static int _106sdp = 0x7f070007;

  public static int _107sdp = 0x7f070008;

  public static int _108sdp = 0x7f070009;

  public static int _109sdp = 0x7f07000a;

  /**
   * _10sdp sits at index 0x0b, which is 11, giving the value 2131165195. The names '_109sdp' and
   * '_10sdp' agree up to '_10', and then '9' (0x39) is lower than 's' (0x73), so every _10Xsdp
   * sorts ahead of it. _10sdp and _11sdp end up 12 apart, not 1.
   */
  public static int _10sdp = 0x7f07000b;

  public static int _10ssp = 0x7f07000c;

  /**
   * _110sdp opens the first full 12-entry block: _1d0sdp through _1d9sdp, then _1dsdp and _1dssp.
   * For d from 1 to 9 the block starts at 0x0d + 12*(d-1). With d = 1 that gives 0x0d, which is
   * this field's index.
   */
  public static int _110sdp = 0x7f07000d;

  public static int _111sdp = 0x7f07000e;

  public static int _112sdp = 0x7f07000f;

  public static int _113sdp = 0x7f070010;

  public static int _114sdp = 0x7f070011;

  public static int _115sdp = 0x7f070012;

  public static int _116sdp = 0x7f070013;

  public static int _117sdp = 0x7f070014;

  public static int _118sdp = 0x7f070015;

  public static int _119sdp = 0x7f070016;

  /**
   * _11sdp at 0x17 (23) is 0x0d + 10, so it follows the ten three-digit names of the block. _11ssp
   * at 0x18 closes the block. _120sdp then resumes at 0x19, which is 0x0d + 12.
   */
  public static int _11sdp = 0x7f070017;

  public static int _11ssp = 0x7f070018;

  public static int _120sdp = 0x7f070019;

  public static int _121sdp = 0x7f07001a;

  public static int _122sdp = 0x7f07001b;

  public static int _123sdp = 0x7f07001c;

  public static int _124sdp = 0x7f07001d;

  public static int _125sdp = 0x7f07001e;

  public static int _126sdp = 0x7f07001f;

  public static int _127sdp = 0x7f070020;

  public static int _128sdp = 0x7f070021;

  public static int _129sdp = 0x7f070022;

  public static int _12sdp = 0x7f070023;

  public static int _12ssp = 0x7f070024;

  public static int _130sdp = 0x7f070025;

  public static int _131sdp = 0x7f070026;

  public static int _132sdp = 0x7f070027;

  public static int _133sdp = 0x7f070028;

  public static int _134sdp = 0x7f070029;

  public static int _135sdp = 0x7f07002a;

  public static int _136sdp = 0x7f07002b;

  public static int _137sdp = 0x7f07002c;

  public static int _138sdp = 0x7f07002d;

  public static int _139sdp = 0x7f07002e;

  public static int _13sdp = 0x7f07002f;

  public static int _13ssp = 0x7f070030;

  public static int _140sdp = 0x7f070031;

  public static int _141sdp = 0x7f070032;

  public static int _142sdp = 0x7f070033;

  public static int _143sdp = 0x7f070034;

  public static int _144sdp = 0x7f070035;

  public static int _145sdp = 0x7f070036;

  public static int _146sdp = 0x7f070037;

  public static int _147sdp = 0x7f070038;

  public static int _148sdp = 0x7f070039;

  public static int _149sdp = 0x7f07003a;

  public static int _14sdp = 0x7f07003b;

  public static int _14ssp = 0x7f07003c;

  public static int _150sdp = 0x7f07003d;

  public static int _151sdp = 0x7f07003e;

  public static int _152sdp = 0x7f07003f;

  public static int _153sdp = 0x7f070040;

  public static int _154sdp = 0x7f070041;

  public static int _155sdp = 0x7f070042;

  public static int _156sdp = 0x7f070043;

  public static int _157sdp = 0x7f070044;

  public static int _158sdp = 0x7f070045;

  public static int _159sdp = 0x7f070046;

  public static int _15sdp = 0x7f070047;

  public static int _15ssp = 0x7f070048;

  public static int _160sdp = 0x7f070049;

  public static int _161sdp = 0x7f07004a;

  public static int _162sdp = 0x7f07004b;

  public static int _163sdp = 0x7f07004c;

  public static int _164sdp = 0x7f07004d;

  public static int _165sdp = 0x7f07004e;

  public static int _166sdp = 0x7f07004f;

  public static int _167sdp = 0x7f070050;

  public static int _168sdp = 0x7f070051;

  public static int _169sdp = 0x7f070052;

  public static int _16sdp = 0x7f070053;

  public static int _16ssp = 0x7f070054;

  public static int _170sdp = 0x7f070055;

  public static int _171sdp = 0x7f070056;

  public static int _172sdp = 0x7f070057;

  public static int _173sdp = 0x7f070058;

  public static int _174sdp = 0x7f070059;

  public static int _175sdp = 0x7f07005a;

  public static int _176sdp = 0x7f07005b;

  public static int _177sdp = 0x7f07005c;

  public static int _178sdp = 0x7f07005d;

  public static int _179sdp = 0x7f07005e;

  public static int _17sdp = 0x7f07005f;

  public static int _17ssp = 0x7f070060;

  public static int _180sdp = 0x7f070061;

  public static int _181sdp = 0x7f070062;

  public static int _182sdp = 0x7f070063;

  public static int _183sdp = 0x7f070064;

  public static int _184sdp = 0x7f070065;

  public static int _185sdp = 0x7f070066;

  public static int _186sdp = 0x7f070067;

  public static int _187sdp = 0x7f070068;

  public static int _188sdp = 0x7f070069;

  public static int _189sdp = 0x7f07006a;

  public static int _18sdp = 0x7f07006b;

  public static int _18ssp = 0x7f07006c;

  /**
   * _190sdp at 0x6d (109) checks the block formula at its top end, d = 9: 0x0d + 12*8 = 13 + 96 =
   * 109.
   */
  public static int _190sdp = 0x7f07006d;

  public static int _191sdp = 0x7f07006e;

  public static int _192sdp = 0x7f07006f;

  public static int _193sdp = 0x7f070070;

  public static int _194sdp = 0x7f070071;

  public static int _195sdp = 0x7f070072;

  public static int _196sdp = 0x7f070073;

  public static int _197sdp = 0x7f070074;

  public static int _198sdp = 0x7f070075;

  public static int _199sdp = 0x7f070076;

  /**
   * _19sdp at 0x77 (119) and _19ssp at 0x78 (120) follow _199sdp, because '9' sorts before 's'.
   * They are the last two entries of the section led by the digit 1, which therefore fills indices
   * 0 through 120, 121 entries in all.
   */
  public static int _19sdp = 0x7f070077;

  public static int _19ssp = 0x7f070078;

  /**
   * _1sdp at 0x79 (121) follows _19ssp rather than _10sdp. Comparing '_1s' with '_19', the '9' is
   * lower than 's', so every name that starts with '_1' and then a digit sorts first.
   */
  public static int _1sdp = 0x7f070079;

  public static int _1ssp = 0x7f07007a;

  /**
   * _200sdp at 0x7b (123) opens the section led by the digit 2. That section holds ten 12-entry
   * decade blocks, 120 entries, before _2sdp. _200sdp has no ssp partner, so the next field is
   * _201sdp.
   */
  public static int _200sdp = 0x7f07007b;

  public static int _201sdp = 0x7f07007c;

  public static int _202sdp = 0x7f07007d;

  public static int _203sdp = 0x7f07007e;

  public static int _204sdp = 0x7f07007f;

  public static int _205sdp = 0x7f070080;

  public static int _206sdp = 0x7f070081;

  public static int _207sdp = 0x7f070082;

  public static int _208sdp = 0x7f070083;

  public static int _209sdp = 0x7f070084;

  public static int _20sdp = 0x7f070085;

  public static int _20ssp = 0x7f070086;

  public static int _210sdp = 0x7f070087;

  public static int _211sdp = 0x7f070088;

  public static int _212sdp = 0x7f070089;

  public static int _213sdp = 0x7f07008a;

  public static int _214sdp = 0x7f07008b;

  public static int _215sdp = 0x7f07008c;

  public static int _216sdp = 0x7f07008d;

  public static int _217sdp = 0x7f07008e;

  public static int _218sdp = 0x7f07008f;

  public static int _219sdp = 0x7f070090;

  public static int _21sdp = 0x7f070091;

  public static int _21ssp = 0x7f070092;

  public static int _220sdp = 0x7f070093;

  public static int _221sdp = 0x7f070094;

  public static int _222sdp = 0x7f070095;

  public static int _223sdp = 0x7f070096;

  public static int _224sdp = 0x7f070097;

  public static int _225sdp = 0x7f070098;

  public static int _226sdp = 0x7f070099;

  public static int _227sdp = 0x7f07009a;

  public static int _228sdp = 0x7f07009b;

  public static int _229sdp = 0x7f07009c;

  public static int _22sdp = 0x7f07009d;

  public static int _22ssp = 0x7f07009e;

  public static int _230sdp = 0x7f07009f;

  public static int _231sdp = 0x7f0700a0;

  public static int _232sdp = 0x7f0700a1;

  public static int _233sdp = 0x7f0700a2;

  public static int _234sdp = 0x7f0700a3;

  public static int _235sdp = 0x7f0700a4;

  public static int _236sdp = 0x7f0700a5;

  public static int _237sdp = 0x7f0700a6;

  public static int _238sdp = 0x7f0700a7;

  public static int _239sdp = 0x7f0700a8;

  public static int _23sdp = 0x7f0700a9;

  public static int _23ssp = 0x7f0700aa;

  public static int _240sdp = 0x7f0700ab;

  public static int _241sdp = 0x7f0700ac;

  public static int _242sdp = 0x7f0700ad;

  public static int _243sdp = 0x7f0700ae;

  public static int _244sdp = 0x7f0700af;

  public static int _245sdp = 0x7f0700b0;

  public static int _246sdp = 0x7f0700b1;

  public static int _247sdp = 0x7f0700b2;

  public static int _248sdp = 0x7f0700b3;

  public static int _249sdp = 0x7f0700b4;

  public static int _24sdp = 0x7f0700b5;

  public static int _24ssp = 0x7f0700b6;

  public static int _250sdp = 0x7f0700b7;

  public static int _251sdp = 0x7f0700b8;

  public static int _252sdp = 0x7f0700b9;

  public static int _253sdp = 0x7f0700ba;

  public static int _254sdp = 0x7f0700bb;

  public static int _255sdp = 0x7f0700bc;

  public static int _256sdp = 0x7f0700bd;

  public static int _257sdp = 0x7f0700be;

  public static int _258sdp = 0x7f0700bf;

  public static int _259sdp = 0x7f0700c0;

  public static int _25sdp = 0x7f0700c1;

  public static int _25ssp = 0x7f0700c2;

  public static int _260sdp = 0x7f0700c3;

  public static int _261sdp = 0x7f0700c4;

  public static int _262sdp = 0x7f0700c5;

  public static int _263sdp = 0x7f0700c6;

  public static int _264sdp = 0x7f0700c7;

  public static int _265sdp = 0x7f0700c8;

  public static int _266sdp = 0x7f0700c9;

  public static int _267sdp = 0x7f0700ca;

  public static int _268sdp = 0x7f0700cb;

  public static int _269sdp = 0x7f0700cc;

  public static int _26sdp = 0x7f0700cd;

  public static int _26ssp = 0x7f0700ce;

  public static int _270sdp = 0x7f0700cf;

  public static int _271sdp = 0x7f0700d0;

  public static int _272sdp = 0x7f0700d1;

  public static int _273sdp = 0x7f0700d2;

  public static int _274sdp = 0x7f0700d3;

  public static int _275sdp = 0x7f0700d4;

  public static int _276sdp = 0x7f0700d5;

  public static int _277sdp = 0x7f0700d6;

  public static int _278sdp = 0x7f0700d7;

  public static int _279sdp = 0x7f0700d8;

  public static int _27sdp = 0x7f0700d9;

  public static int _27ssp = 0x7f0700da;

  public static int _280sdp = 0x7f0700db;

  public static int _281sdp = 0x7f0700dc;

  public static int _282sdp = 0x7f0700dd;

  public static int _283sdp = 0x7f0700de;

  public static int _284sdp = 0x7f0700df;

  public static int _285sdp = 0x7f0700e0;

  public static int _286sdp = 0x7f0700e1;

  public static int _287sdp = 0x7f0700e2;

  public static int _288sdp = 0x7f0700e3;

  public static int _289sdp = 0x7f0700e4;

  public static int _28sdp = 0x7f0700e5;

  public static int _28ssp = 0x7f0700e6;

  public static int _290sdp = 0x7f0700e7;

  public static int _291sdp = 0x7f0700e8;

  public static int _292sdp = 0x7f0700e9;

  public static int _293sdp = 0x7f0700ea;

  public static int _294sdp = 0x7f0700eb;

  public static int _295sdp = 0x7f0700ec;

  public static int _296sdp = 0x7f0700ed;

  public static int _297sdp = 0x7f0700ee;

  public static int _298sdp = 0x7f0700ef;

  public static int _299sdp = 0x7f0700f0;

  public static int _29sdp = 0x7f0700f1;

  public static int _29ssp = 0x7f0700f2;

  /**
   * _2sdp at 0xf3 (243) equals 123 + 120. For each leading digit N from 1 to 5, _Nsdp sits at 121
   * + 122*(N-1), because each section holds 120 entries plus _Nsdp and _Nssp. For N = 2 this gives
   * 243.
   */
  public static int _2sdp = 0x7f0700f3;

  public static int _2ssp = 0x7f0700f4;

  /**
   * _300sdp at 0xf5 (245) is two past _2sdp, which leaves 0xf4 for _2ssp. The section led by 3
   * then repeats the same 122-entry pattern.
   */
  public static int _300sdp = 0x7f0700f5;

  public static int _301sdp = 0x7f0700f6;

  public static int _302sdp = 0x7f0700f7;

  public static int _303sdp = 0x7f0700f8;

  public static int _304sdp = 0x7f0700f9;

  public static int _305sdp = 0x7f0700fa;

  public static int _306sdp = 0x7f0700fb;

  public static int _307sdp = 0x7f0700fc;

  public static int _308sdp = 0x7f0700fd;

  public static int _309sdp = 0x7f0700fe;

  public static int _30sdp = 0x7f0700ff;

  public static int _30ssp = 0x7f070100;

  public static int _310sdp = 0x7f070101;

  public static int _311sdp = 0x7f070102;

  public static int _312sdp = 0x7f070103;

  public static int _313sdp = 0x7f070104;

  public static int _314sdp = 0x7f070105;

  public static int _315sdp = 0x7f070106;

  public static int _316sdp = 0x7f070107;

  public static int _317sdp = 0x7f070108;

  public static int _318sdp = 0x7f070109;

  public static int _319sdp = 0x7f07010a;

  public static int _31sdp = 0x7f07010b;

  public static int _31ssp = 0x7f07010c;

  public static int _320sdp = 0x7f07010d;

  public static int _321sdp = 0x7f07010e;

  public static int _322sdp = 0x7f07010f;

  public static int _323sdp = 0x7f070110;

  public static int _324sdp = 0x7f070111;

  public static int _325sdp = 0x7f070112;

  public static int _326sdp = 0x7f070113;

  public static int _327sdp = 0x7f070114;

  public static int _328sdp = 0x7f070115;

  public static int _329sdp = 0x7f070116;

  public static int _32sdp = 0x7f070117;

  public static int _32ssp = 0x7f070118;

  public static int _330sdp = 0x7f070119;

  public static int _331sdp = 0x7f07011a;

  public static int _332sdp = 0x7f07011b;

  public static int _333sdp = 0x7f07011c;

  public static int _334sdp = 0x7f07011d;

  public static int _335sdp = 0x7f07011e;

  public static int _336sdp = 0x7f07011f;

  public static int _337sdp = 0x7f070120;

  public static int _338sdp = 0x7f070121;

  public static int _339sdp = 0x7f070122;

  public static int _33sdp = 0x7f070123;

  public static int _33ssp = 0x7f070124;

  public static int _340sdp = 0x7f070125;

  public static int _341sdp = 0x7f070126;

  public static int _342sdp = 0x7f070127;

  public static int _343sdp = 0x7f070128;

  public static int _344sdp = 0x7f070129;

  public static int _345sdp = 0x7f07012a;

  public static int _346sdp = 0x7f07012b;

  public static int _347sdp = 0x7f07012c;

  public static int _348sdp = 0x7f07012d;

  public static int _349sdp = 0x7f07012e;

  public static int _34sdp = 0x7f07012f;

  public static int _34ssp = 0x7f070130;

  public static int _350sdp = 0x7f070131;

  public static int _351sdp = 0x7f070132;

  public static int _352sdp = 0x7f070133;

  public static int _353sdp = 0x7f070134;

  public static int _354sdp = 0x7f070135;

  public static int _355sdp = 0x7f070136;

  public static int _356sdp = 0x7f070137;

  public static int _357sdp = 0x7f070138;

  public static int _358sdp = 0x7f070139;

  public static int _359sdp = 0x7f07013a;

  public static int _35sdp = 0x7f07013b;

  public static int _35ssp = 0x7f07013c;

  public static int _360sdp = 0x7f07013d;

  public static int _361sdp = 0x7f07013e;

  public static int _362sdp = 0x7f07013f;

  public static int _363sdp = 0x7f070140;

  public static int _364sdp = 0x7f070141;

  public static int _365sdp = 0x7f070142;

  public static int _366sdp = 0x7f070143;

  public static int _367sdp = 0x7f070144;

  public static int _368sdp = 0x7f070145;

  public static int _369sdp = 0x7f070146;

  public static int _36sdp = 0x7f070147;

  public static int _36ssp = 0x7f070148;

  public static int _370sdp = 0x7f070149;

  public static int _371sdp = 0x7f07014a;

  public static int _372sdp = 0x7f07014b;

  public static int _373sdp = 0x7f07014c;

  public static int _374sdp = 0x7f07014d;

  public static int _375sdp = 0x7f07014e;

  public static int _376sdp = 0x7f07014f;

  public static int _377sdp = 0x7f070150;

  public static int _378sdp = 0x7f070151;

  public static int _379sdp = 0x7f070152;

  public static int _37sdp = 0x7f070153;

  public static int _37ssp = 0x7f070154;

  public static int _380sdp = 0x7f070155;

  public static int _381sdp = 0x7f070156;

  public static int _382sdp = 0x7f070157;

  public static int _383sdp = 0x7f070158;

  public static int _384sdp = 0x7f070159;

  public static int _385sdp = 0x7f07015a;

  public static int _386sdp = 0x7f07015b;

  public static int _387sdp = 0x7f07015c;

  public static int _388sdp = 0x7f07015d;

  public static int _389sdp = 0x7f07015e;

  public static int _38sdp = 0x7f07015f;

  public static int _38ssp = 0x7f070160;

  public static int _390sdp = 0x7f070161;

  public static int _391sdp = 0x7f070162;

  public static int _392sdp = 0x7f070163;

  public static int _393sdp = 0x7f070164;

  public static int _394sdp = 0x7f070165;

  public static int _395sdp = 0x7f070166;

  public static int _396sdp = 0x7f070167;

  public static int _397sdp = 0x7f070168;

  public static int _398sdp = 0x7f070169;

  public static int _399sdp = 0x7f07016a;

  public static int _39sdp = 0x7f07016b;

  public static int _39ssp = 0x7f07016c;

  /**
   * _3sdp at 0x16d (365) equals 121 + 122*2, the formula for leading digit 3.
   */
  public static int _3sdp = 0x7f07016d;

  public static int _3ssp = 0x7f07016e;

  public static int _400sdp = 0x7f07016f;

  public static int _401sdp = 0x7f070170;

  public static int _402sdp = 0x7f070171;

  public static int _403sdp = 0x7f070172;

  public static int _404sdp = 0x7f070173;

  public static int _405sdp = 0x7f070174;

  public static int _406sdp = 0x7f070175;

  public static int _407sdp = 0x7f070176;

  public static int _408sdp = 0x7f070177;

  public static int _409sdp = 0x7f070178;

  public static int _40sdp = 0x7f070179;

  public static int _40ssp = 0x7f07017a;

  public static int _410sdp = 0x7f07017b;

  public static int _411sdp = 0x7f07017c;

  public static int _412sdp = 0x7f07017d;

  public static int _413sdp = 0x7f07017e;

  public static int _414sdp = 0x7f07017f;

  public static int _415sdp = 0x7f070180;

  public static int _416sdp = 0x7f070181;

  public static int _417sdp = 0x7f070182;

  public static int _418sdp = 0x7f070183;

  public static int _419sdp = 0x7f070184;

  public static int _41sdp = 0x7f070185;

  public static int _41ssp = 0x7f070186;

  public static int _420sdp = 0x7f070187;

  public static int _421sdp = 0x7f070188;

  public static int _422sdp = 0x7f070189;

  public static int _423sdp = 0x7f07018a;

  public static int _424sdp = 0x7f07018b;

  public static int _425sdp = 0x7f07018c;

  public static int _426sdp = 0x7f07018d;

  public static int _427sdp = 0x7f07018e;

  public static int _428sdp = 0x7f07018f;

  public static int _429sdp = 0x7f070190;

  public static int _42sdp = 0x7f070191;

  public static int _42ssp = 0x7f070192;

  public static int _430sdp = 0x7f070193;

  public static int _431sdp = 0x7f070194;

  public static int _432sdp = 0x7f070195;

  public static int _433sdp = 0x7f070196;

  public static int _434sdp = 0x7f070197;

  public static int _435sdp = 0x7f070198;

  public static int _436sdp = 0x7f070199;

  public static int _437sdp = 0x7f07019a;

  public static int _438sdp = 0x7f07019b;

  public static int _439sdp = 0x7f07019c;

  public static int _43sdp = 0x7f07019d;

  public static int _43ssp = 0x7f07019e;

  public static int _440sdp = 0x7f07019f;

  public static int _441sdp = 0x7f0701a0;

  public static int _442sdp = 0x7f0701a1;

  public static int _443sdp = 0x7f0701a2;

  public static int _444sdp = 0x7f0701a3;

  public static int _445sdp = 0x7f0701a4;

  public static int _446sdp = 0x7f0701a5;

  public static int _447sdp = 0x7f0701a6;

  public static int _448sdp = 0x7f0701a7;

  public static int _449sdp = 0x7f0701a8;

  public static int _44sdp = 0x7f0701a9;

  public static int _44ssp = 0x7f0701aa;

  public static int _450sdp = 0x7f0701ab;

  public static int _451sdp = 0x7f0701ac;

  public static int _452sdp = 0x7f0701ad;

  public static int _453sdp = 0x7f0701ae;

  public static int _454sdp = 0x7f0701af;

  public static int _455sdp = 0x7f0701b0;

  public static int _456sdp = 0x7f0701b1;

  public static int _457sdp = 0x7f0701b2;

  public static int _458sdp = 0x7f0701b3;

  public static int _459sdp = 0x7f0701b4;

  public static int _45sdp = 0x7f0701b5;

  public static int _45ssp = 0x7f0701b6;

  public static int _460sdp = 0x7f0701b7;

  public static int _461sdp = 0x7f0701b8;

  public static int _462sdp = 0x7f0701b9;

  public static int _463sdp = 0x7f0701ba;

  public static int _464sdp = 0x7f0701bb;

  public static int _465sdp = 0x7f0701bc;

  public static int _466sdp = 0x7f0701bd;

  public static int _467sdp = 0x7f0701be;

  public static int _468sdp = 0x7f0701bf;

  public static int _469sdp = 0x7f0701c0;

  public static int _46sdp = 0x7f0701c1;

  public static int _46ssp = 0x7f0701c2;

  public static int _470sdp = 0x7f0701c3;

  public static int _471sdp = 0x7f0701c4;

  public static int _472sdp = 0x7f0701c5;

  public static int _473sdp = 0x7f0701c6;

  public static int _474sdp = 0x7f0701c7;

  public static int _475sdp = 0x7f0701c8;

  public static int _476sdp = 0x7f0701c9;

  public static int _477sdp = 0x7f0701ca;

  public static int _478sdp = 0x7f0701cb;

  public static int _479sdp = 0x7f0701cc;

  public static int _47sdp = 0x7f0701cd;

  public static int _47ssp = 0x7f0701ce;

  public static int _480sdp = 0x7f0701cf;

  public static int _481sdp = 0x7f0701d0;

  public static int _482sdp = 0x7f0701d1;

  public static int _483sdp = 0x7f0701d2;

  public static int _484sdp = 0x7f0701d3;

  public static int _485sdp = 0x7f0701d4;

  public static int _486sdp = 0x7f0701d5;

  public static int _487sdp = 0x7f0701d6;

  public static int _488sdp = 0x7f0701d7;

  public static int _489sdp = 0x7f0701d8;

  public static int _48sdp = 0x7f0701d9;

  public static int _48ssp = 0x7f0701da;

  public static int _490sdp = 0x7f0701db;

  public static int _491sdp = 0x7f0701dc;

  public static int _492sdp = 0x7f0701dd;

  public static int _493sdp = 0x7f0701de;

  public static int _494sdp = 0x7f0701df;

  public static int _495sdp = 0x7f0701e0;

  public static int _496sdp = 0x7f0701e1;

  public static int _497sdp = 0x7f0701e2;

  public static int _498sdp = 0x7f0701e3;

  public static int _499sdp = 0x7f0701e4;

  public static int _49sdp = 0x7f0701e5;

  public static int _49ssp = 0x7f0701e6;

  /**
   * _4sdp at 0x1e7 (487) equals 121 + 122*3. Its neighbours _4ssp at 488 and _500sdp at 489 keep
   * the run contiguous.
   */
  public static int _4sdp = 0x7f0701e7;

  public static int _4ssp = 0x7f0701e8;

  public static int _500sdp = 0x7f0701e9;

  public static int _501sdp = 0x7f0701ea;

  public static int _502sdp = 0x7f0701eb;

  public static int _503sdp = 0x7f0701ec;

  public static int _504sdp = 0x7f0701ed;

  public static int _505sdp = 0x7f0701ee;

  public static int _506sdp = 0x7f0701ef;

  public static int _507sdp = 0x7f0701f0;

  public static int _508sdp = 0x7f0701f1;

  public static int _509sdp = 0x7f0701f2;

  public static int _50sdp = 0x7f0701f3;

  public static int _50ssp = 0x7f0701f4;

  public static int _510sdp = 0x7f0701f5;

  public static int _511sdp = 0x7f0701f6;

  public static int _512sdp = 0x7f0701f7;

  public static int _513sdp = 0x7f0701f8;

  public static int _514sdp = 0x7f0701f9;

  public static int _515sdp = 0x7f0701fa;

  public static int _516sdp = 0x7f0701fb;

  public static int _517sdp = 0x7f0701fc;

  public static int _518sdp = 0x7f0701fd;

  public static int _519sdp = 0x7f0701fe;

  public static int _51sdp = 0x7f0701ff;

  public static int _51ssp = 0x7f070200;

  public static int _520sdp = 0x7f070201;

  public static int _521sdp = 0x7f070202;

  public static int _522sdp = 0x7f070203;

  public static int _523sdp = 0x7f070204;

  public static int _524sdp = 0x7f070205;

  public static int _525sdp = 0x7f070206;

  public static int _526sdp = 0x7f070207;

  public static int _527sdp = 0x7f070208;

  public static int _528sdp = 0x7f070209;

  public static int _529sdp = 0x7f07020a;

  public static int _52sdp = 0x7f07020b;

  public static int _52ssp = 0x7f07020c;

  public static int _530sdp = 0x7f07020d;

  public static int _531sdp = 0x7f07020e;

  public static int _532sdp = 0x7f07020f;

  public static int _533sdp = 0x7f070210;

  public static int _534sdp = 0x7f070211;

  public static int _535sdp = 0x7f070212;

  public static int _536sdp = 0x7f070213;

  public static int _537sdp = 0x7f070214;

  public static int _538sdp = 0x7f070215;

  public static int _539sdp = 0x7f070216;

  public static int _53sdp = 0x7f070217;

  public static int _53ssp = 0x7f070218;

  public static int _540sdp = 0x7f070219;

  public static int _541sdp = 0x7f07021a;

  public static int _542sdp = 0x7f07021b;

  public static int _543sdp = 0x7f07021c;

  public static int _544sdp = 0x7f07021d;

  public static int _545sdp = 0x7f07021e;

  public static int _546sdp = 0x7f07021f;

  public static int _547sdp = 0x7f070220;

  public static int _548sdp = 0x7f070221;

  public static int _549sdp = 0x7f070222;

  public static int _54sdp = 0x7f070223;

  public static int _54ssp = 0x7f070224;

  public static int _550sdp = 0x7f070225;

  public static int _551sdp = 0x7f070226;

  public static int _552sdp = 0x7f070227;

  public static int _553sdp = 0x7f070228;

  public static int _554sdp = 0x7f070229;

  public static int _555sdp = 0x7f07022a;

  public static int _556sdp = 0x7f07022b;

  public static int _557sdp = 0x7f07022c;

  public static int _558sdp = 0x7f07022d;

  public static int _559sdp = 0x7f07022e;

  public static int _55sdp = 0x7f07022f;

  public static int _55ssp = 0x7f070230;

  public static int _560sdp = 0x7f070231;

  public static int _561sdp = 0x7f070232;

  public static int _562sdp = 0x7f070233;

  public static int _563sdp = 0x7f070234;

  public static int _564sdp = 0x7f070235;

  public static int _565sdp = 0x7f070236;

  public static int _566sdp = 0x7f070237;

  public static int _567sdp = 0x7f070238;

  public static int _568sdp = 0x7f070239;

  public static int _569sdp = 0x7f07023a;

  public static int _56sdp = 0x7f07023b;

  public static int _56ssp = 0x7f07023c;

  public static int _570sdp = 0x7f07023d;

  public static int _571sdp = 0x7f07023e;

  public static int _572sdp = 0x7f07023f;

  public static int _573sdp = 0x7f070240;

  public static int _574sdp = 0x7f070241;

  public static int _575sdp = 0x7f070242;

  public static int _576sdp = 0x7f070243;

  public static int _577sdp = 0x7f070244;

  public static int _578sdp = 0x7f070245;

  public static int _579sdp = 0x7f070246;

  public static int _57sdp = 0x7f070247;

  public static int _57ssp = 0x7f070248;

  public static int _580sdp = 0x7f070249;

  public static int _581sdp = 0x7f07024a;

  public static int _582sdp = 0x7f07024b;

  public static int _583sdp = 0x7f07024c;

  public static int _584sdp = 0x7f07024d;

  public static int _585sdp = 0x7f07024e;

  public static int _586sdp = 0x7f07024f;

  public static int _587sdp = 0x7f070250;

  public static int _588sdp = 0x7f070251;

  public static int _589sdp = 0x7f070252;

  public static int _58sdp = 0x7f070253;

  public static int _58ssp = 0x7f070254;

  public static int _590sdp = 0x7f070255;

  public static int _591sdp = 0x7f070256;

  public static int _592sdp = 0x7f070257;

  public static int _593sdp = 0x7f070258;

  public static int _594sdp = 0x7f070259;

  public static int _595sdp = 0x7f07025a;

  public static int _596sdp = 0x7f07025b;

  public static int _597sdp = 0x7f07025c;

  public static int _598sdp = 0x7f07025d;

  public static int _599sdp = 0x7f07025e;

  public static int _59sdp = 0x7f07025f;

  public static int _59ssp = 0x7f070260;

  /**
   * _5sdp at 0x261 (609) equals 121 + 122*4. This is the last leading digit for which the 122-step
   * formula holds, because the next section has only one three-digit name.
   */
  public static int _5sdp = 0x7f070261;

  public static int _5ssp = 0x7f070262;

  /**
   * _600sdp at 0x263 (611) is the largest sdp number and the only three-digit name that starts
   * with 6. It sorts ahead of _60sdp because '0' is lower than 's', and the two-digit names 60
   * through 69 follow it directly.
   */
  public static int _600sdp = 0x7f070263;

  /**
   * _60sdp is at 0x264 (612). From here on each two-digit number has both an sdp and an ssp name,
   * so the numbers 60 through 69 take 20 indices, 612 through 631.
   */
  public static int _60sdp = 0x7f070264;

  public static int _60ssp = 0x7f070265;

  public static int _61sdp = 0x7f070266;

  public static int _61ssp = 0x7f070267;

  public static int _62sdp = 0x7f070268;

  public static int _62ssp = 0x7f070269;

  public static int _63sdp = 0x7f07026a;

  public static int _63ssp = 0x7f07026b;

  public static int _64sdp = 0x7f07026c;

  public static int _64ssp = 0x7f07026d;

  public static int _65sdp = 0x7f07026e;

  public static int _65ssp = 0x7f07026f;

  public static int _66sdp = 0x7f070270;

  public static int _66ssp = 0x7f070271;

  public static int _67sdp = 0x7f070272;

  public static int _67ssp = 0x7f070273;

  public static int _68sdp = 0x7f070274;

  public static int _68ssp = 0x7f070275;

  public static int _69sdp = 0x7f070276;

  public static int _69ssp = 0x7f070277;

  /**
   * _6sdp at 0x278 (632) comes right after _69ssp at 631, because '_6s' sorts after '_69'. _6ssp
   * then takes 633.
   */
  public static int _6sdp = 0x7f070278;

  public static int _6ssp = 0x7f070279;

  /**
   * _70sdp at 0x27a (634) starts the 22-entry pattern used for leading digits 7, 8 and 9: twenty
   * two-digit entries, then _Nsdp and _Nssp. For 7 this gives _7sdp = 634 + 20 = 654.
   */
  public static int _70sdp = 0x7f07027a;

  public static int _70ssp = 0x7f07027b;

  public static int _71sdp = 0x7f07027c;

  public static int _71ssp = 0x7f07027d;

  public static int _72sdp = 0x7f07027e;

  public static int _72ssp = 0x7f07027f;

  public static int _73sdp = 0x7f070280;

  public static int _73ssp = 0x7f070281;

  public static int _74sdp = 0x7f070282;

  public static int _74ssp = 0x7f070283;

  public static int _75sdp = 0x7f070284;

  public static int _75ssp = 0x7f070285;

  public static int _76sdp = 0x7f070286;

  public static int _76ssp = 0x7f070287;

  public static int _77sdp = 0x7f070288;

  public static int _77ssp = 0x7f070289;

  public static int _78sdp = 0x7f07028a;

  public static int _78ssp = 0x7f07028b;

  public static int _79sdp = 0x7f07028c;

  public static int _79ssp = 0x7f07028d;

  /**
   * _7sdp at 0x28e (654) matches 634 + 20. _7ssp at 655 ends the group, and _80sdp starts the next
   * one at 656.
   */
  public static int _7sdp = 0x7f07028e;

  public static int _7ssp = 0x7f07028f;

  public static int _80sdp = 0x7f070290;

  public static int _80ssp = 0x7f070291;

  public static int _81sdp = 0x7f070292;

  public static int _81ssp = 0x7f070293;

  public static int _82sdp = 0x7f070294;

  public static int _82ssp = 0x7f070295;

  public static int _83sdp = 0x7f070296;

  public static int _83ssp = 0x7f070297;

  public static int _84sdp = 0x7f070298;

  public static int _84ssp = 0x7f070299;

  public static int _85sdp = 0x7f07029a;

  public static int _85ssp = 0x7f07029b;

  public static int _86sdp = 0x7f07029c;

  public static int _86ssp = 0x7f07029d;

  public static int _87sdp = 0x7f07029e;

  public static int _87ssp = 0x7f07029f;

  public static int _88sdp = 0x7f0702a0;

  public static int _88ssp = 0x7f0702a1;

  public static int _89sdp = 0x7f0702a2;

  public static int _89ssp = 0x7f0702a3;

  /**
   * _8sdp at 0x2a4 (676) is 654 + 22, one full group after _7sdp. By the same step, _9sdp lands at
   * 698.
   */
  public static int _8sdp = 0x7f0702a4;

  public static int _8ssp = 0x7f0702a5;

  public static int _90sdp = 0x7f0702a6;

  public static int _90ssp = 0x7f0702a7;

  public static int _91sdp = 0x7f0702a8;

  public static int _91ssp = 0x7f0702a9;

  public static int _92sdp = 0x7f0702aa;

  public static int _92ssp = 0x7f0702ab;

  public static int _93sdp = 0x7f0702ac;

  public static int _93ssp = 0x7f0702ad;

  public static int _94sdp = 0x7f0702ae;

  public static int _94ssp = 0x7f0702af;

  public static int _95sdp = 0x7f0702b0;

  public static int _95ssp = 0x7f0702b1;

  public static int _96sdp = 0x7f0702b2;

  public static int _96ssp = 0x7f0702b3;

  public static int _97sdp = 0x7f0702b4;

  public static int _97ssp = 0x7f0702b5;

  public static int _98sdp = 0x7f0702b6;

  public static int _98ssp = 0x7f0702b7;

  public static int _99sdp = 0x7f0702b8;

  public static int _99ssp = 0x7f0702b9;

  public static int _9sdp = 0x7f0702ba;

  /**
   * _9ssp at 0x2bb (699, decimal 2131165883) ends the positive numeric run. Indices 0 through 699
   * are each used once by these 700 fields, 600 sdp names and 100 ssp names, so this run has no
   * holes.
   */
  public static int _9ssp = 0x7f0702bb;

  /**
   * _minus10sdp at 0x2bc (700) starts the negative-named run directly after 699. 'm' (0x6d) is
   * above every digit, so all _minus names sort after the digit names. The run holds _minus1sdp
   * through _minus60sdp, 60 fields at 700 through 759, and none of them has an ssp variant.
   */
  public static int _minus10sdp = 0x7f0702bc;

  public static int _minus11sdp = 0x7f0702bd;

  public static int _minus12sdp = 0x7f0702be;

  public static int _minus13sdp = 0x7f0702bf;

  public static int _minus14sdp = 0x7f0702c0;

  public static int _minus15sdp = 0x7f0702c1;

  public static int _minus16sdp = 0x7f0702c2;

  public static int _minus17sdp = 0x7f0702c3;

  public static int _minus18sdp = 0x7f0702c4;

  public static int _minus19sdp = 0x7f0702c5;

  /**
   * _minus1sdp at 0x2c6 (710, decimal 2131165894) follows _minus10sdp through _minus19sdp, which
   * take 700 through 709. This is the same character rule that puts _1sdp after _19ssp.
   */
  public static int _minus1sdp = 0x7f0702c6;

  public static int _minus20sdp = 0x7f0702c7;

  public static int _minus21sdp = 0x7f0702c8;

  public static int _minus22sdp = 0x7f0702c9;

  public static int _minus23sdp = 0x7f0702ca;

  public static int _minus24sdp = 0x7f0702cb;

  public static int _minus25sdp = 0x7f0702cc;

  public static int _minus26sdp = 0x7f0702cd;

  public static int _minus27sdp = 0x7f0702ce;

  public static int _minus28sdp = 0x7f0702cf;

  public static int _minus29sdp = 0x7f0702d0;

  /**
   * _minus2sdp at 0x2d1 (721) comes after _minus20sdp through _minus29sdp at 711 through 720. Each
   * group for a leading digit from 1 to 5 therefore takes eleven indices.
   */
  public static int _minus2sdp = 0x7f0702d1;

  public static int _minus30sdp = 0x7f0702d2;

  public static int _minus31sdp = 0x7f0702d3;

  public static int _minus32sdp = 0x7f0702d4;

  public static int _minus33sdp = 0x7f0702d5;

  public static int _minus34sdp = 0x7f0702d6;

  public static int _minus35sdp = 0x7f0702d7;

  public static int _minus36sdp = 0x7f0702d8;

  public static int _minus37sdp = 0x7f0702d9;

  public static int _minus38sdp = 0x7f0702da;

  public static int _minus39sdp = 0x7f0702db;

  public static int _minus3sdp = 0x7f0702dc;

  public static int _minus40sdp = 0x7f0702dd;

  public static int _minus41sdp = 0x7f0702de;

  public static int _minus42sdp = 0x7f0702df;

  public static int _minus43sdp = 0x7f0702e0;

  public static int _minus44sdp = 0x7f0702e1;

  public static int _minus45sdp = 0x7f0702e2;

  public static int _minus46sdp = 0x7f0702e3;

  public static int _minus47sdp = 0x7f0702e4;

  public static int _minus48sdp = 0x7f0702e5;

  public static int _minus49sdp = 0x7f0702e6;

  public static int _minus4sdp = 0x7f0702e7;

  public static int _minus50sdp = 0x7f0702e8;

  public static int _minus51sdp = 0x7f0702e9;

  public static int _minus52sdp = 0x7f0702ea;

  public static int _minus53sdp = 0x7f0702eb;

  public static int _minus54sdp = 0x7f0702ec;

  public static int _minus55sdp = 0x7f0702ed;

  public static int _minus56sdp = 0x7f0702ee;

  public static int _minus57sdp = 0x7f0702ef;

  public static int _minus58sdp = 0x7f0702f0;

  public static int _minus59sdp = 0x7f0702f1;

  public static int _minus5sdp = 0x7f0702f2;

  /**
   * _minus60sdp at 0x2f3 (755) precedes _minus6sdp at 756, followed by _minus7sdp, _minus8sdp and
   * _minus9sdp at 757 through 759. Only one name lies above 59, so the group for 6 has two entries
   * instead of eleven.
   */
  public static int _minus60sdp = 0x7f0702f3;

  public static int _minus6sdp = 0x7f0702f4;

  public static int _minus7sdp = 0x7f0702f5;

  public static int _minus8sdp = 0x7f0702f6;

  /**
   * _minus9sdp at 0x2f7 (759) holds the last contiguous index. The next field jumps to 0x305,
   * skipping 13 values, so from here on an identifier cannot be found by adding an offset to its
   * neighbour.
   */
  public static int _minus9sdp = 0x7f0702f7;

  /**
   * abc_action_bar_content_inset_material at 0x305 (773, decimal 2131165957) opens the lower-case
   * names. '_' (0x5f) sorts below 'a' (0x61), which is why every name that starts with an
   * underscore comes earlier.
   */
  public static int abc_action_bar_content_inset_material = 0x7f070305;

  /**
   * 'content_inset_material' precedes 'content_inset_with_nav' because 'm' is lower than 'w'. That
   * order is what gives the step from 0x305 to 0x306.
   */
  public static int abc_action_bar_content_inset_with_nav = 0x7f070306;

  public static int abc_action_bar_default_height_material = 0x7f070307;

  public static int abc_action_bar_default_padding_end_material = 0x7f070308;

  public static int abc_action_bar_default_padding_start_material = 0x7f070309;

  public static int abc_action_bar_elevation_material = 0x7f07030a;

  public static int abc_action_bar_icon_vertical_padding_material = 0x7f07030b;

  public static int abc_action_bar_overflow_padding_end_material = 0x7f07030c;

  public static int abc_action_bar_overflow_padding_start_material = 0x7f07030d;

  /**
   * abc_action_bar_stacked_max_height (0x30e) comes before stacked_tab_max_width (0x30f), since
   * 'm' is lower than 't'. The order of these fields says nothing about how the values relate.
   */
  public static int abc_action_bar_stacked_max_height = 0x7f07030e;

  public static int abc_action_bar_stacked_tab_max_width = 0x7f07030f;

  public static int abc_action_bar_subtitle_bottom_margin_material = 0x7f070310;

  public static int abc_action_bar_subtitle_top_margin_material = 0x7f070311;

  /**
   * abc_action_button_ names follow every abc_action_bar_ name because 'bar' and 'button' first
   * differ at 'a' against 'u'. That is how the run moves from 0x311 to 0x312.
   */
  public static int abc_action_button_min_height_material = 0x7f070312;

  public static int abc_action_button_min_width_material = 0x7f070313;

  public static int abc_action_button_min_width_overflow_material = 0x7f070314;

  public static int abc_alert_dialog_button_bar_height = 0x7f070315;

  public static int abc_alert_dialog_button_dimen = 0x7f070316;

  public static int abc_button_inset_horizontal_material = 0x7f070317;

  public static int abc_button_inset_vertical_material = 0x7f070318;

  public static int abc_button_padding_horizontal_material = 0x7f070319;

  public static int abc_button_padding_vertical_material = 0x7f07031a;

  public static int abc_cascading_menus_min_smallest_width = 0x7f07031b;

  /**
   * abc_config_prefDialogWidth keeps its capital D. Ordering is by raw character code, where
   * capitals (0x41 to 0x5a) rank below both '_' and the lower-case letters, which matters whenever
   * a name mixes cases.
   */
  public static int abc_config_prefDialogWidth = 0x7f07031c;

  public static int abc_control_corner_material = 0x7f07031d;

  public static int abc_control_inset_material = 0x7f07031e;

  public static int abc_control_padding_material = 0x7f07031f;

  public static int abc_dialog_corner_radius_material = 0x7f070320;

  public static int abc_dialog_fixed_height_major = 0x7f070321;

  public static int abc_dialog_fixed_height_minor = 0x7f070322;

  public static int abc_dialog_fixed_width_major = 0x7f070323;

  public static int abc_dialog_fixed_width_minor = 0x7f070324;

  public static int abc_dialog_list_padding_bottom_no_buttons = 0x7f070325;

  public static int abc_dialog_list_padding_top_no_title = 0x7f070326;

  public static int abc_dialog_min_width_major = 0x7f070327;

  public static int abc_dialog_min_width_minor = 0x7f070328;

  public static int abc_dialog_padding_material = 0x7f070329;

  public static int abc_dialog_padding_top_material = 0x7f07032a;

  public static int abc_dialog_title_divider_material = 0x7f07032b;

  /**
   * abc_disabled_alpha_material_dark (0x32c) sorts after abc_dialog_title_divider_material
   * (0x32b), because 'dia' and 'dis' part at 'a' against 's'. Its _light twin takes 0x32d.
   */
  public static int abc_disabled_alpha_material_dark = 0x7f07032c;

  public static int abc_disabled_alpha_material_light = 0x7f07032d;

  public static int abc_dropdownitem_icon_width = 0x7f07032e;

  public static int abc_dropdownitem_text_padding_left = 0x7f07032f;

  public static int abc_dropdownitem_text_padding_right = 0x7f070330;

  public static int abc_edit_text_inset_bottom_material = 0x7f070331;

  public static int abc_edit_text_inset_horizontal_material = 0x7f070332;

  public static int abc_edit_text_inset_top_material = 0x7f070333;

  public static int abc_floating_window_z = 0x7f070334;

  /**
   * abc_list_item_height_large_material precedes the plain _material name, since 'l' is lower than
   * 'm'. The plain name in turn precedes the _small_ one, since 'm' is lower than 's'. The three
   * take 0x335, 0x336 and 0x337, so their order follows the letters, not the sizes the names
   * suggest.
   */
  public static int abc_list_item_height_large_material = 0x7f070335;

  public static int abc_list_item_height_material = 0x7f070336;

  public static int abc_list_item_height_small_material = 0x7f070337;

  public static int abc_list_item_padding_horizontal_material = 0x7f070338;

  public static int abc_panel_menu_list_width = 0x7f070339;

  public static int abc_progress_bar_height_material = 0x7f07033a;

  public static int abc_search_view_preferred_height = 0x7f07033b;

  public static int abc_search_view_preferred_width = 0x7f07033c;

  public static int abc_seekbar_track_background_height_material = 0x7f07033d;

  public static int abc_seekbar_track_progress_height_material = 0x7f07033e;

  public static int abc_select_dialog_padding_start_material = 0x7f07033f;

  /**
   * abc_star_big, abc_star_medium and abc_star_small take 0x340, 0x341 and 0x342 because 'b' is
   * lower than 'm', which is lower than 's'. That order matches size only by chance.
   */
  public static int abc_star_big = 0x7f070340;

  public static int abc_star_medium = 0x7f070341;

  public static int abc_star_small = 0x7f070342;

  public static int abc_switch_padding = 0x7f070343;

  public static int abc_text_size_body_1_material = 0x7f070344;

  public static int abc_text_size_body_2_material = 0x7f070345;

  public static int abc_text_size_button_material = 0x7f070346;

  public static int abc_text_size_caption_material = 0x7f070347;

  /**
   * abc_text_size_display_1_material through display_4_material take 0x348 to 0x34b in digit
   * order. Each carries a single digit, so character order and numeric order agree here, unlike
   * the multi-digit names earlier.
   */
  public static int abc_text_size_display_1_material = 0x7f070348;

  public static int abc_text_size_display_2_material = 0x7f070349;

  public static int abc_text_size_display_3_material = 0x7f07034a;

  public static int abc_text_size_display_4_material = 0x7f07034b;

  public static int abc_text_size_headline_material = 0x7f07034c;

  public static int abc_text_size_large_material = 0x7f07034d;

  public static int abc_text_size_medium_material = 0x7f07034e;

  public static int abc_text_size_menu_header_material = 0x7f07034f;

  public static int abc_text_size_menu_material = 0x7f070350;

  public static int abc_text_size_small_material = 0x7f070351;

  public static int abc_text_size_subhead_material = 0x7f070352;

  /**
   * abc_text_size_subtitle_material_toolbar (0x353) comes before title_material (0x354), and
   * title_material comes before title_material_toolbar (0x355). 'su' is lower than 'ti', and a
   * name that is a prefix of another sorts first.
   */
  public static int abc_text_size_subtitle_material_toolbar = 0x7f070353;

  public static int abc_text_size_title_material = 0x7f070354;

  public static int abc_text_size_title_material_toolbar = 0x7f070355;

  /**
   * account_save_container_height is at 0x356, but the next field, activity_horizontal_margin, is
   * at 0x358, so 0x357 is skipped. Skips like this recur below, so each identifier must always be
   * read from its own field.
   */
  public static int account_save_container_height = 0x7f070356;

  public static int activity_horizontal_margin = 0x7f070358;

  public static int appcompat_dialog_background_inset = 0x7f070359;

  /**
   * browser_actions_context_menu_max_width jumps from 0x359 to 0x363, skipping nine indices. Its
   * _min_padding partner follows at 0x364.
   */
  public static int browser_actions_context_menu_max_width = 0x7f070363;

  public static int browser_actions_context_menu_min_padding = 0x7f070364;

  public static int button_square_curve = 0x7f070365;

  public static int cardview_compat_inset_shadow = 0x7f070366;

  public static int cardview_default_elevation = 0x7f070367;

  public static int cardview_default_radius = 0x7f070368;

  /**
   * clock_face_margin_start at 0x37a follows cardview_default_radius at 0x368 after a skip of 17
   * indices, 0x369 through 0x379.
   */
  public static int clock_face_margin_start = 0x7f07037a;

  public static int com_facebook_auth_dialog_corner_radius = 0x7f07037b;

  public static int com_facebook_auth_dialog_corner_radius_oversized = 0x7f07037c;

  public static int com_facebook_button_corner_radius = 0x7f07037d;

  public static int com_facebook_button_login_corner_radius = 0x7f07037e;

  public static int com_facebook_likeboxcountview_border_radius = 0x7f07037f;

  public static int com_facebook_likeboxcountview_border_width = 0x7f070380;

  public static int com_facebook_likeboxcountview_caret_height = 0x7f070381;

  public static int com_facebook_likeboxcountview_caret_width = 0x7f070382;

  public static int com_facebook_likeboxcountview_text_padding = 0x7f070383;

  public static int com_facebook_likeboxcountview_text_size = 0x7f070384;

  public static int com_facebook_likeview_edge_padding = 0x7f070385;

  public static int com_facebook_likeview_internal_padding = 0x7f070386;

  public static int com_facebook_likeview_text_size = 0x7f070387;

  public static int com_facebook_profilepictureview_preset_size_large = 0x7f070388;

  public static int com_facebook_profilepictureview_preset_size_normal = 0x7f070389;

  public static int com_facebook_profilepictureview_preset_size_small = 0x7f07038a;

  /**
   * compat_button_inset_horizontal_material sits at 0x38d, two indices past the last com_ field at
   * 0x38a. com_ names sort ahead of compat_ names because, at the fourth character, '_' (0x5f) is
   * lower than 'p' (0x70).
   */
  public static int compat_button_inset_horizontal_material = 0x7f07038d;

  public static int compat_button_inset_vertical_material = 0x7f07038e;

  public static int compat_button_padding_horizontal_material = 0x7f07038f;

  public static int compat_button_padding_vertical_material = 0x7f070390;

  public static int compat_control_corner_material = 0x7f070391;

  /**
   * compat_notification_large_icon_max_height (0x392) precedes _max_width (0x393), since 'h' is
   * lower than 'w'. def_drawer_elevation then follows at 0x395, skipping 0x394.
   */
  public static int compat_notification_large_icon_max_height = 0x7f070392;

  public static int compat_notification_large_icon_max_width = 0x7f070393;

  /**
   * def_drawer_elevation (0x395) precedes default_text_size (0x396) because, after 'def', '_'
   * (0x5f) is lower than 'a' (0x61).
   */
  public static int def_drawer_elevation = 0x7f070395;

  public static int default_text_size = 0x7f070396;

  public static int design_appbar_elevation = 0x7f070398;

  /**
   * design_bottom_navigation_active_item_max_width (0x399) precedes active_item_min_width (0x39a)
   * and active_text_size (0x39b): 'max' is lower than 'min', and 'item' is lower than 'text'.
   */
  public static int design_bottom_navigation_active_item_max_width = 0x7f070399;

  public static int design_bottom_navigation_active_item_min_width = 0x7f07039a;

  public static int design_bottom_navigation_active_text_size = 0x7f07039b;

  public static int design_bottom_navigation_elevation = 0x7f07039c;

  public static int design_bottom_navigation_height = 0x7f07039d;

  public static int design_bottom_navigation_icon_size = 0x7f07039e;

  public static int design_bottom_navigation_item_max_width = 0x7f07039f;

  public static int design_bottom_navigation_item_min_width = 0x7f0703a0;

  public static int design_bottom_navigation_label_padding = 0x7f0703a1;

  public static int design_bottom_navigation_margin = 0x7f0703a2;

  public static int design_bottom_navigation_shadow_height = 0x7f0703a3;

  public static int design_bottom_navigation_text_size = 0x7f0703a4;

  public static int design_bottom_sheet_elevation = 0x7f0703a5;

  public static int design_bottom_sheet_modal_elevation = 0x7f0703a6;

  public static int design_bottom_sheet_peek_height_min = 0x7f0703a7;

  /**
   * design_fab_border_width through design_fab_translation_z_pressed run from 0x3a8 to 0x3ae
   * without a skip. size_mini comes before size_normal because 'm' is lower than 'n'.
   */
  public static int design_fab_border_width = 0x7f0703a8;

  public static int design_fab_elevation = 0x7f0703a9;

  public static int design_fab_image_size = 0x7f0703aa;

  public static int design_fab_size_mini = 0x7f0703ab;

  public static int design_fab_size_normal = 0x7f0703ac;

  public static int design_fab_translation_z_hovered_focused = 0x7f0703ad;

  public static int design_fab_translation_z_pressed = 0x7f0703ae;

  public static int design_navigation_elevation = 0x7f0703af;

  public static int design_navigation_icon_padding = 0x7f0703b0;

  public static int design_navigation_icon_size = 0x7f0703b1;

  public static int design_navigation_item_horizontal_padding = 0x7f0703b2;

  public static int design_navigation_item_icon_padding = 0x7f0703b3;

  public static int design_navigation_item_vertical_padding = 0x7f0703b4;

  public static int design_navigation_max_width = 0x7f0703b5;

  public static int design_navigation_padding_bottom = 0x7f0703b6;

  public static int design_navigation_separator_vertical_padding = 0x7f0703b7;

  /**
   * design_snackbar_action_inline_max_width opens the snackbar names at 0x3b8. padding_vertical
   * (0x3c0) precedes padding_vertical_2lines (0x3c1) by the prefix rule.
   */
  public static int design_snackbar_action_inline_max_width = 0x7f0703b8;

  public static int design_snackbar_action_text_color_alpha = 0x7f0703b9;

  public static int design_snackbar_background_corner_radius = 0x7f0703ba;

  public static int design_snackbar_elevation = 0x7f0703bb;

  public static int design_snackbar_extra_spacing_horizontal = 0x7f0703bc;

  public static int design_snackbar_max_width = 0x7f0703bd;

  public static int design_snackbar_min_width = 0x7f0703be;

  public static int design_snackbar_padding_horizontal = 0x7f0703bf;

  public static int design_snackbar_padding_vertical = 0x7f0703c0;

  public static int design_snackbar_padding_vertical_2lines = 0x7f0703c1;

  public static int design_snackbar_text_size = 0x7f0703c2;

  public static int design_tab_max_width = 0x7f0703c3;

  public static int design_tab_scrollable_min_width = 0x7f0703c4;

  public static int design_tab_text_size = 0x7f0703c5;

  public static int design_tab_text_size_2line = 0x7f0703c6;

  public static int design_textinput_caption_translate_y = 0x7f0703c7;

  /**
   * dial_code_header_height (0x3c8) follows design_textinput_caption_translate_y (0x3c7), because
   * 'di' outranks 'de' at the second letter and every design_ name therefore comes first.
   */
  public static int dial_code_header_height = 0x7f0703c8;

  /**
   * disabled_alpha_material_dark (0x3c9) and abc_disabled_alpha_material_dark (0x32c) share a
   * suffix but are separate fields with different values. Only the full name picks the identifier.
   */
  public static int disabled_alpha_material_dark = 0x7f0703c9;

  public static int disabled_alpha_material_light = 0x7f0703ca;

  /**
   * dp_0 at 0x3ce (974, decimal 2131166158) starts the dp_ group, which sorts the same way as the
   * underscore names: dp_1, dp_10 and dp_100 come before dp_115, and dp_115 before dp_12. The
   * numbers here are sparse, so neither the index nor the name sequence steps evenly.
   */
  public static int dp_0 = 0x7f0703ce;

  public static int dp_1 = 0x7f0703cf;

  public static int dp_10 = 0x7f0703d0;

  public static int dp_100 = 0x7f0703d1;

  /**
   * dp_115 at 0x3d3 skips 0x3d2 after dp_100 at 0x3d1, and dp_12 at 0x3d5 skips 0x3d4 as well.
   * Inside this group a one-step increase between neighbours cannot be assumed.
   */
  public static int dp_115 = 0x7f0703d3;

  public static int dp_12 = 0x7f0703d5;

  public static int dp_120 = 0x7f0703d6;

  public static int dp_122 = 0x7f0703d7;

  public static int dp_124 = 0x7f0703d8;

  public static int dp_126 = 0x7f0703d9;

  public static int dp_128 = 0x7f0703da;

  public static int dp_130 = 0x7f0703dc;

  public static int dp_138 = 0x7f0703df;

  public static int dp_14 = 0x7f0703e0;

  public static int dp_148 = 0x7f0703e2;

  public static int dp_15 = 0x7f0703e3;

  public static int dp_150 = 0x7f0703e4;

  public static int dp_16 = 0x7f0703e5;

  public static int dp_160 = 0x7f0703e6;

  public static int dp_168 = 0x7f0703e7;

  public static int dp_17 = 0x7f0703e8;

  public static int dp_18 = 0x7f0703ea;

  public static int dp_180 = 0x7f0703eb;

  public static int dp_184 = 0x7f0703ec;

  public static int dp_19 = 0x7f0703ed;

  /**
   * dp_2 at 0x3ef sorts after dp_19 (0x3ed) and before dp_20 (0x3f0). Like every dp_ value, its
   * index cannot be worked out from the number 2.
   */
  public static int dp_2 = 0x7f0703ef;

  public static int dp_20 = 0x7f0703f0;

  public static int dp_200 = 0x7f0703f1;

  public static int dp_213 = 0x7f0703f4;

  public static int dp_22 = 0x7f0703f5;

  public static int dp_24 = 0x7f0703f7;

  public static int dp_240 = 0x7f0703f8;

  public static int dp_25 = 0x7f0703f9;

  public static int dp_26 = 0x7f0703fa;

  public static int dp_28 = 0x7f0703fc;

  public static int dp_288 = 0x7f0703fe;

  public static int dp_29 = 0x7f0703ff;

  public static int dp_3 = 0x7f070400;

  public static int dp_30 = 0x7f070401;

  public static int dp_32 = 0x7f070403;

  public static int dp_320 = 0x7f070404;

  public static int dp_328 = 0x7f070405;

  public static int dp_33 = 0x7f070406;

  public static int dp_34 = 0x7f070408;

  public static int dp_35 = 0x7f07040a;

  public static int dp_358 = 0x7f07040b;

  public static int dp_36 = 0x7f07040c;

  public static int dp_39 = 0x7f07040e;

  public static int dp_4 = 0x7f07040f;

  public static int dp_40 = 0x7f070410;

  public static int dp_42 = 0x7f070411;

  public static int dp_44 = 0x7f070412;

  public static int dp_46 = 0x7f070413;

  public static int dp_47 = 0x7f070414;

  public static int dp_48 = 0x7f070415;

  public static int dp_5 = 0x7f070416;

  public static int dp_50 = 0x7f070417;

  public static int dp_52 = 0x7f070418;

  public static int dp_56 = 0x7f070419;

  public static int dp_57 = 0x7f07041a;

  public static int dp_58 = 0x7f07041b;

  public static int dp_6 = 0x7f07041c;

  public static int dp_60 = 0x7f07041d;

  public static int dp_7 = 0x7f070421;

  public static int dp_70 = 0x7f070422;

  public static int dp_72 = 0x7f070423;

  public static int dp_75 = 0x7f070424;

  public static int dp_78 = 0x7f070425;

  public static int dp_8 = 0x7f070426;

  public static int dp_80 = 0x7f070427;

  /**
   * dp_9 at 0x42b follows dp_80 at 0x427 after three skipped indices. dp_96 then comes next at
   * 0x42c, because '9' then '6' sorts after a lone '9'.
   */
  public static int dp_9 = 0x7f07042b;

  public static int dp_96 = 0x7f07042c;

  /**
   * exo_error_message_height at 0x42e starts a run that steps by exactly 1 up to 0x450, 35 fields
   * in a row with no skip.
   */
  public static int exo_error_message_height = 0x7f07042e;

  public static int exo_error_message_margin_bottom = 0x7f07042f;

  public static int exo_error_message_text_padding_horizontal = 0x7f070430;

  public static int exo_error_message_text_padding_vertical = 0x7f070431;

  public static int exo_error_message_text_size = 0x7f070432;

  public static int exo_icon_horizontal_margin = 0x7f070433;

  public static int exo_icon_padding = 0x7f070434;

  public static int exo_icon_padding_bottom = 0x7f070435;

  public static int exo_icon_size = 0x7f070436;

  public static int exo_icon_text_size = 0x7f070437;

  public static int exo_media_button_height = 0x7f070438;

  public static int exo_media_button_width = 0x7f070439;

  /**
   * exo_setting_width (0x43a) precedes exo_settings_height (0x43b) because 'setting' is a prefix
   * of 'settings', and a prefix sorts first.
   */
  public static int exo_setting_width = 0x7f07043a;

  public static int exo_settings_height = 0x7f07043b;

  public static int exo_settings_icon_size = 0x7f07043c;

  public static int exo_settings_main_text_size = 0x7f07043d;

  public static int exo_settings_offset = 0x7f07043e;

  public static int exo_settings_sub_text_size = 0x7f07043f;

  public static int exo_settings_text_height = 0x7f070440;

  public static int exo_small_icon_height = 0x7f070441;

  public static int exo_small_icon_horizontal_margin = 0x7f070442;

  public static int exo_small_icon_padding_horizontal = 0x7f070443;

  public static int exo_small_icon_padding_vertical = 0x7f070444;

  public static int exo_small_icon_width = 0x7f070445;

  public static int exo_styled_bottom_bar_height = 0x7f070446;

  public static int exo_styled_bottom_bar_margin_top = 0x7f070447;

  public static int exo_styled_bottom_bar_time_padding = 0x7f070448;

  public static int exo_styled_controls_padding = 0x7f070449;

  public static int exo_styled_minimal_controls_margin_bottom = 0x7f07044a;

  public static int exo_styled_progress_bar_height = 0x7f07044b;

  public static int exo_styled_progress_dragged_thumb_size = 0x7f07044c;

  public static int exo_styled_progress_enabled_thumb_size = 0x7f07044d;

  public static int exo_styled_progress_layout_height = 0x7f07044e;

  public static int exo_styled_progress_margin_bottom = 0x7f07044f;

  public static int exo_styled_progress_touch_target_height = 0x7f070450;

  /**
   * fastscroll_default_thickness at 0x459 follows the last exo_ field at 0x450 after eight skipped
   * indices. The three fastscroll_ names are consecutive.
   */
  public static int fastscroll_default_thickness = 0x7f070459;

  public static int fastscroll_margin = 0x7f07045a;

  public static int fastscroll_minimum_range = 0x7f07045b;

  /**
   * highlight_alpha_material_colored, _dark and _light take 0x46b to 0x46d because 'c' is lower
   * than 'd', which is lower than 'l'. hint_ names follow, since 'hi' then 'n' outranks 'hi' then
   * 'g'.
   */
  public static int highlight_alpha_material_colored = 0x7f07046b;

  public static int highlight_alpha_material_dark = 0x7f07046c;

  public static int highlight_alpha_material_light = 0x7f07046d;

  public static int hint_alpha_material_dark = 0x7f07046e;

  public static int hint_alpha_material_light = 0x7f07046f;

  /**
   * hint_pressed_alpha_material_dark (0x470) comes after both hint_alpha_ names, because 'p' is
   * higher than 'a'. So the pressed pair does not sit next to its plain counterpart.
   */
  public static int hint_pressed_alpha_material_dark = 0x7f070470;

  public static int hint_pressed_alpha_material_light = 0x7f070471;

  /**
   * inapp_button_height (0x472) precedes the item_ names because 'in' and 'it' part at 'n' against
   * 't'. Three indices are then skipped before item_station_country_name at 0x476.
   */
  public static int inapp_button_height = 0x7f070472;

  /**
   * item_station_country_name through item_station_phone_padding fill 0x476 to 0x47a with no skip.
   * padding_side comes before padding_top because 's' is lower than 't'.
   */
  public static int item_station_country_name = 0x7f070476;

  public static int item_station_name = 0x7f070477;

  public static int item_station_padding_side = 0x7f070478;

  public static int item_station_padding_top = 0x7f070479;

  public static int item_station_phone_padding = 0x7f07047a;

  /**
   * item_touch_helper_max_drag_scroll_per_frame (0x47b) follows every item_station_ name, since
   * 't' is higher than 's'. swipe_escape_max_velocity precedes swipe_escape_velocity by 'm'
   * against 'v'.
   */
  public static int item_touch_helper_max_drag_scroll_per_frame = 0x7f07047b;

  public static int item_touch_helper_swipe_escape_max_velocity = 0x7f07047c;

  public static int item_touch_helper_swipe_escape_velocity = 0x7f07047d;

  public static int loading_view_top = 0x7f070482;

  /**
   * m3_alert_dialog_action_bottom_padding at 0x489 begins the m3_ names. '3' (0x33) is lower than
   * any letter, so every m3_ field precedes the material_, medium_, moe_ and mtrl_ fields further
   * down.
   */
  public static int m3_alert_dialog_action_bottom_padding = 0x7f070489;

  public static int m3_alert_dialog_action_top_padding = 0x7f07048a;

  public static int m3_alert_dialog_corner_size = 0x7f07048b;

  public static int m3_alert_dialog_elevation = 0x7f07048c;

  public static int m3_alert_dialog_icon_margin = 0x7f07048d;

  public static int m3_alert_dialog_icon_size = 0x7f07048e;

  public static int m3_alert_dialog_title_bottom_margin = 0x7f07048f;

  public static int m3_appbar_expanded_title_margin_bottom = 0x7f070490;

  public static int m3_appbar_expanded_title_margin_horizontal = 0x7f070491;

  public static int m3_appbar_scrim_height_trigger = 0x7f070492;

  public static int m3_appbar_scrim_height_trigger_large = 0x7f070493;

  public static int m3_appbar_scrim_height_trigger_medium = 0x7f070494;

  public static int m3_appbar_size_compact = 0x7f070495;

  public static int m3_appbar_size_large = 0x7f070496;

  public static int m3_appbar_size_medium = 0x7f070497;

  public static int m3_back_progress_bottom_container_max_scale_x_distance = 0x7f070498;

  public static int m3_back_progress_bottom_container_max_scale_y_distance = 0x7f070499;

  public static int m3_back_progress_main_container_max_translation_y = 0x7f07049a;

  public static int m3_back_progress_main_container_min_edge_gap = 0x7f07049b;

  public static int m3_back_progress_side_container_max_scale_x_distance_grow = 0x7f07049c;

  public static int m3_back_progress_side_container_max_scale_x_distance_shrink = 0x7f07049d;

  public static int m3_back_progress_side_container_max_scale_y_distance = 0x7f07049e;

  /**
   * m3_badge_horizontal_offset (0x49f), m3_badge_offset (0x4a0), m3_badge_size (0x4a1, decimal
   * 2131166369) and m3_badge_vertical_offset (0x4a2) follow 'h' < 'o' < 's' < 'v'. The with_text_
   * variants come after them because 'w' is last.
   */
  public static int m3_badge_horizontal_offset = 0x7f07049f;

  public static int m3_badge_offset = 0x7f0704a0;

  public static int m3_badge_size = 0x7f0704a1;

  public static int m3_badge_vertical_offset = 0x7f0704a2;

  public static int m3_badge_with_text_horizontal_offset = 0x7f0704a3;

  public static int m3_badge_with_text_offset = 0x7f0704a4;

  public static int m3_badge_with_text_size = 0x7f0704a5;

  public static int m3_badge_with_text_vertical_offset = 0x7f0704a6;

  public static int m3_badge_with_text_vertical_padding = 0x7f0704a7;

  public static int m3_bottom_nav_item_active_indicator_height = 0x7f0704a8;

  public static int m3_bottom_nav_item_active_indicator_margin_horizontal = 0x7f0704a9;

  public static int m3_bottom_nav_item_active_indicator_width = 0x7f0704aa;

  public static int m3_bottom_nav_item_padding_bottom = 0x7f0704ab;

  public static int m3_bottom_nav_item_padding_top = 0x7f0704ac;

  public static int m3_bottom_nav_min_height = 0x7f0704ad;

  public static int m3_bottom_sheet_drag_handle_bottom_padding = 0x7f0704ae;

  public static int m3_bottom_sheet_elevation = 0x7f0704af;

  public static int m3_bottom_sheet_modal_elevation = 0x7f0704b0;

  /**
   * m3_bottomappbar_ names (from 0x4b1) follow the m3_bottom_sheet_ names, because after 'bottom',
   * '_' is lower than 'a'.
   */
  public static int m3_bottomappbar_fab_cradle_margin = 0x7f0704b1;

  public static int m3_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f0704b2;

  public static int m3_bottomappbar_fab_cradle_vertical_offset = 0x7f0704b3;

  public static int m3_bottomappbar_fab_end_margin = 0x7f0704b4;

  public static int m3_bottomappbar_height = 0x7f0704b5;

  public static int m3_bottomappbar_horizontal_padding = 0x7f0704b6;

  /**
   * m3_btn_dialog_btn_min_width opens the m3_btn_ run at 0x4b7, which goes up to
   * m3_btn_translation_z_hovered at 0x4cf with no skip.
   */
  public static int m3_btn_dialog_btn_min_width = 0x7f0704b7;

  public static int m3_btn_dialog_btn_spacing = 0x7f0704b8;

  public static int m3_btn_disabled_elevation = 0x7f0704b9;

  public static int m3_btn_disabled_translation_z = 0x7f0704ba;

  public static int m3_btn_elevated_btn_elevation = 0x7f0704bb;

  public static int m3_btn_elevation = 0x7f0704bc;

  public static int m3_btn_icon_btn_padding_left = 0x7f0704bd;

  public static int m3_btn_icon_btn_padding_right = 0x7f0704be;

  public static int m3_btn_icon_only_default_padding = 0x7f0704bf;

  public static int m3_btn_icon_only_default_size = 0x7f0704c0;

  public static int m3_btn_icon_only_icon_padding = 0x7f0704c1;

  public static int m3_btn_icon_only_min_width = 0x7f0704c2;

  public static int m3_btn_inset = 0x7f0704c3;

  public static int m3_btn_max_width = 0x7f0704c4;

  public static int m3_btn_padding_bottom = 0x7f0704c5;

  public static int m3_btn_padding_left = 0x7f0704c6;

  public static int m3_btn_padding_right = 0x7f0704c7;

  public static int m3_btn_padding_top = 0x7f0704c8;

  public static int m3_btn_stroke_size = 0x7f0704c9;

  public static int m3_btn_text_btn_icon_padding_left = 0x7f0704ca;

  public static int m3_btn_text_btn_icon_padding_right = 0x7f0704cb;

  public static int m3_btn_text_btn_padding_left = 0x7f0704cc;

  public static int m3_btn_text_btn_padding_right = 0x7f0704cd;

  public static int m3_btn_translation_z_base = 0x7f0704ce;

  public static int m3_btn_translation_z_hovered = 0x7f0704cf;

  /**
   * m3_card_disabled_z (0x4d0) precedes m3_card_dragged_z (0x4d1) by 'i' against 'r'. The
   * elevated_ variants come after both, and m3_card_elevation and m3_card_hovered_z only after
   * those.
   */
  public static int m3_card_disabled_z = 0x7f0704d0;

  public static int m3_card_dragged_z = 0x7f0704d1;

  public static int m3_card_elevated_disabled_z = 0x7f0704d2;

  public static int m3_card_elevated_dragged_z = 0x7f0704d3;

  public static int m3_card_elevated_elevation = 0x7f0704d4;

  public static int m3_card_elevated_hovered_z = 0x7f0704d5;

  public static int m3_card_elevation = 0x7f0704d6;

  public static int m3_card_hovered_z = 0x7f0704d7;

  public static int m3_card_stroke_width = 0x7f0704d8;

  public static int m3_carousel_debug_keyline_width = 0x7f0704d9;

  public static int m3_carousel_extra_small_item_size = 0x7f0704da;

  public static int m3_carousel_gone_size = 0x7f0704db;

  public static int m3_carousel_small_item_default_corner_size = 0x7f0704dc;

  public static int m3_carousel_small_item_size_max = 0x7f0704dd;

  public static int m3_carousel_small_item_size_min = 0x7f0704de;

  /**
   * m3_chip_checked_hovered_translation_z starts the m3_chip_ names at 0x4df, after the
   * m3_carousel_ names, since 'h' is higher than 'a'.
   */
  public static int m3_chip_checked_hovered_translation_z = 0x7f0704df;

  public static int m3_chip_corner_size = 0x7f0704e0;

  public static int m3_chip_disabled_translation_z = 0x7f0704e1;

  public static int m3_chip_dragged_translation_z = 0x7f0704e2;

  public static int m3_chip_elevated_elevation = 0x7f0704e3;

  public static int m3_chip_hovered_translation_z = 0x7f0704e4;

  public static int m3_chip_icon_size = 0x7f0704e5;

  /**
   * m3_comp_assist_chip_container_height at 0x4e6 opens the m3_comp_ names. They sort after
   * m3_chip_ because 'co' outranks 'ch' at the second letter.
   */
  public static int m3_comp_assist_chip_container_height = 0x7f0704e6;

  public static int m3_comp_assist_chip_elevated_container_elevation = 0x7f0704e7;

  public static int m3_comp_assist_chip_flat_container_elevation = 0x7f0704e8;

  public static int m3_comp_assist_chip_flat_outline_width = 0x7f0704e9;

  public static int m3_comp_assist_chip_with_icon_icon_size = 0x7f0704ea;

  /**
   * m3_comp_badge_large_size (0x4eb) comes before m3_comp_badge_size (0x4ec), since 'l' is lower
   * than 's'.
   */
  public static int m3_comp_badge_large_size = 0x7f0704eb;

  public static int m3_comp_badge_size = 0x7f0704ec;

  public static int m3_comp_bottom_app_bar_container_elevation = 0x7f0704ed;

  public static int m3_comp_bottom_app_bar_container_height = 0x7f0704ee;

  public static int m3_comp_checkbox_selected_disabled_container_opacity = 0x7f0704ef;

  public static int m3_comp_date_picker_modal_date_today_container_outline_width = 0x7f0704f0;

  public static int m3_comp_date_picker_modal_header_container_height = 0x7f0704f1;

  public static int m3_comp_date_picker_modal_range_selection_header_container_height = 0x7f0704f2;

  public static int m3_comp_divider_thickness = 0x7f0704f3;

  public static int m3_comp_elevated_button_container_elevation = 0x7f0704f4;

  public static int m3_comp_elevated_button_disabled_container_elevation = 0x7f0704f5;

  public static int m3_comp_elevated_card_container_elevation = 0x7f0704f6;

  public static int m3_comp_elevated_card_icon_size = 0x7f0704f7;

  public static int m3_comp_extended_fab_primary_container_elevation = 0x7f0704f8;

  public static int m3_comp_extended_fab_primary_container_height = 0x7f0704f9;

  public static int m3_comp_extended_fab_primary_focus_container_elevation = 0x7f0704fa;

  public static int m3_comp_extended_fab_primary_focus_state_layer_opacity = 0x7f0704fb;

  public static int m3_comp_extended_fab_primary_hover_container_elevation = 0x7f0704fc;

  public static int m3_comp_extended_fab_primary_hover_state_layer_opacity = 0x7f0704fd;

  public static int m3_comp_extended_fab_primary_icon_size = 0x7f0704fe;

  public static int m3_comp_extended_fab_primary_pressed_container_elevation = 0x7f0704ff;

  public static int m3_comp_extended_fab_primary_pressed_state_layer_opacity = 0x7f070500;

  public static int m3_comp_fab_primary_container_elevation = 0x7f070501;

  public static int m3_comp_fab_primary_container_height = 0x7f070502;

  public static int m3_comp_fab_primary_focus_state_layer_opacity = 0x7f070503;

  public static int m3_comp_fab_primary_hover_container_elevation = 0x7f070504;

  public static int m3_comp_fab_primary_hover_state_layer_opacity = 0x7f070505;

  public static int m3_comp_fab_primary_icon_size = 0x7f070506;

  public static int m3_comp_fab_primary_large_container_height = 0x7f070507;

  public static int m3_comp_fab_primary_large_icon_size = 0x7f070508;

  public static int m3_comp_fab_primary_pressed_container_elevation = 0x7f070509;

  public static int m3_comp_fab_primary_pressed_state_layer_opacity = 0x7f07050a;

  public static int m3_comp_fab_primary_small_container_height = 0x7f07050b;

  public static int m3_comp_fab_primary_small_icon_size = 0x7f07050c;

  public static int m3_comp_filled_autocomplete_menu_container_elevation = 0x7f07050d;

  public static int m3_comp_filled_button_container_elevation = 0x7f07050e;

  public static int m3_comp_filled_button_with_icon_icon_size = 0x7f07050f;

  public static int m3_comp_filled_card_container_elevation = 0x7f070510;

  public static int m3_comp_filled_card_dragged_state_layer_opacity = 0x7f070511;

  public static int m3_comp_filled_card_focus_state_layer_opacity = 0x7f070512;

  public static int m3_comp_filled_card_hover_state_layer_opacity = 0x7f070513;

  public static int m3_comp_filled_card_icon_size = 0x7f070514;

  public static int m3_comp_filled_card_pressed_state_layer_opacity = 0x7f070515;

  public static int m3_comp_filled_text_field_disabled_active_indicator_opacity = 0x7f070516;

  public static int m3_comp_filter_chip_container_height = 0x7f070517;

  public static int m3_comp_filter_chip_elevated_container_elevation = 0x7f070518;

  public static int m3_comp_filter_chip_flat_container_elevation = 0x7f070519;

  public static int m3_comp_filter_chip_flat_unselected_outline_width = 0x7f07051a;

  public static int m3_comp_filter_chip_with_icon_icon_size = 0x7f07051b;

  public static int m3_comp_input_chip_container_elevation = 0x7f07051c;

  public static int m3_comp_input_chip_container_height = 0x7f07051d;

  public static int m3_comp_input_chip_unselected_outline_width = 0x7f07051e;

  public static int m3_comp_input_chip_with_avatar_avatar_size = 0x7f07051f;

  public static int m3_comp_input_chip_with_leading_icon_leading_icon_size = 0x7f070520;

  public static int m3_comp_menu_container_elevation = 0x7f070521;

  /**
   * m3_comp_navigation_bar_ fields (0x522 to 0x529) come before the drawer_ and rail_ fields,
   * because 'b' is lower than 'd', which is lower than 'r'.
   */
  public static int m3_comp_navigation_bar_active_indicator_height = 0x7f070522;

  public static int m3_comp_navigation_bar_active_indicator_width = 0x7f070523;

  public static int m3_comp_navigation_bar_container_elevation = 0x7f070524;

  public static int m3_comp_navigation_bar_container_height = 0x7f070525;

  public static int m3_comp_navigation_bar_focus_state_layer_opacity = 0x7f070526;

  public static int m3_comp_navigation_bar_hover_state_layer_opacity = 0x7f070527;

  public static int m3_comp_navigation_bar_icon_size = 0x7f070528;

  public static int m3_comp_navigation_bar_pressed_state_layer_opacity = 0x7f070529;

  public static int m3_comp_navigation_drawer_container_width = 0x7f07052a;

  public static int m3_comp_navigation_drawer_focus_state_layer_opacity = 0x7f07052b;

  public static int m3_comp_navigation_drawer_hover_state_layer_opacity = 0x7f07052c;

  public static int m3_comp_navigation_drawer_icon_size = 0x7f07052d;

  public static int m3_comp_navigation_drawer_modal_container_elevation = 0x7f07052e;

  public static int m3_comp_navigation_drawer_pressed_state_layer_opacity = 0x7f07052f;

  public static int m3_comp_navigation_drawer_standard_container_elevation = 0x7f070530;

  public static int m3_comp_navigation_rail_active_indicator_height = 0x7f070531;

  public static int m3_comp_navigation_rail_active_indicator_width = 0x7f070532;

  public static int m3_comp_navigation_rail_container_elevation = 0x7f070533;

  public static int m3_comp_navigation_rail_container_width = 0x7f070534;

  public static int m3_comp_navigation_rail_focus_state_layer_opacity = 0x7f070535;

  public static int m3_comp_navigation_rail_hover_state_layer_opacity = 0x7f070536;

  public static int m3_comp_navigation_rail_icon_size = 0x7f070537;

  public static int m3_comp_navigation_rail_pressed_state_layer_opacity = 0x7f070538;

  public static int m3_comp_outlined_autocomplete_menu_container_elevation = 0x7f070539;

  public static int m3_comp_outlined_button_disabled_outline_opacity = 0x7f07053a;

  public static int m3_comp_outlined_button_outline_width = 0x7f07053b;

  public static int m3_comp_outlined_card_container_elevation = 0x7f07053c;

  public static int m3_comp_outlined_card_disabled_outline_opacity = 0x7f07053d;

  public static int m3_comp_outlined_card_icon_size = 0x7f07053e;

  public static int m3_comp_outlined_card_outline_width = 0x7f07053f;

  public static int m3_comp_outlined_icon_button_unselected_outline_width = 0x7f070540;

  public static int m3_comp_outlined_text_field_disabled_input_text_opacity = 0x7f070541;

  public static int m3_comp_outlined_text_field_disabled_label_text_opacity = 0x7f070542;

  public static int m3_comp_outlined_text_field_disabled_supporting_text_opacity = 0x7f070543;

  public static int m3_comp_outlined_text_field_focus_outline_width = 0x7f070544;

  public static int m3_comp_outlined_text_field_outline_width = 0x7f070545;

  /**
   * m3_comp_primary_navigation_tab_active_ names precede the inactive_ names because 'a' is lower
   * than 'i'. The active_indicator_height entry falls between them at 0x548, since 'indicator'
   * sorts between 'hover' and 'pressed'.
   */
  public static int m3_comp_primary_navigation_tab_active_focus_state_layer_opacity = 0x7f070546;

  public static int m3_comp_primary_navigation_tab_active_hover_state_layer_opacity = 0x7f070547;

  public static int m3_comp_primary_navigation_tab_active_indicator_height = 0x7f070548;

  public static int m3_comp_primary_navigation_tab_active_pressed_state_layer_opacity = 0x7f070549;

  public static int m3_comp_primary_navigation_tab_inactive_focus_state_layer_opacity = 0x7f07054a;

  public static int m3_comp_primary_navigation_tab_inactive_hover_state_layer_opacity = 0x7f07054b;

  public static int m3_comp_primary_navigation_tab_inactive_pressed_state_layer_opacity = 0x7f07054c;

  public static int m3_comp_primary_navigation_tab_with_icon_icon_size = 0x7f07054d;

  /**
   * m3_comp_radio_button_disabled_selected_icon_opacity is at 0x551, four past the previous field
   * at 0x54d, so three indices are skipped.
   */
  public static int m3_comp_radio_button_disabled_selected_icon_opacity = 0x7f070551;

  public static int m3_comp_radio_button_disabled_unselected_icon_opacity = 0x7f070552;

  public static int m3_comp_radio_button_selected_focus_state_layer_opacity = 0x7f070553;

  public static int m3_comp_radio_button_selected_hover_state_layer_opacity = 0x7f070554;

  public static int m3_comp_radio_button_selected_pressed_state_layer_opacity = 0x7f070555;

  public static int m3_comp_radio_button_unselected_focus_state_layer_opacity = 0x7f070556;

  public static int m3_comp_radio_button_unselected_hover_state_layer_opacity = 0x7f070557;

  public static int m3_comp_radio_button_unselected_pressed_state_layer_opacity = 0x7f070558;

  /**
   * m3_comp_search_bar_avatar_size is at 0x55a, so 0x559 is skipped after the last radio_button_
   * field at 0x558.
   */
  public static int m3_comp_search_bar_avatar_size = 0x7f07055a;

  public static int m3_comp_search_bar_container_elevation = 0x7f07055b;

  public static int m3_comp_search_bar_container_height = 0x7f07055c;

  public static int m3_comp_search_bar_hover_state_layer_opacity = 0x7f07055d;

  public static int m3_comp_search_bar_pressed_state_layer_opacity = 0x7f07055e;

  public static int m3_comp_search_view_container_elevation = 0x7f07055f;

  public static int m3_comp_search_view_docked_header_container_height = 0x7f070560;

  public static int m3_comp_search_view_full_screen_header_container_height = 0x7f070561;

  public static int m3_comp_secondary_navigation_tab_active_indicator_height = 0x7f070562;

  public static int m3_comp_secondary_navigation_tab_focus_state_layer_opacity = 0x7f070563;

  public static int m3_comp_secondary_navigation_tab_hover_state_layer_opacity = 0x7f070564;

  public static int m3_comp_secondary_navigation_tab_pressed_state_layer_opacity = 0x7f070565;

  public static int m3_comp_sheet_bottom_docked_drag_handle_height = 0x7f070566;

  public static int m3_comp_sheet_bottom_docked_drag_handle_width = 0x7f070567;

  public static int m3_comp_sheet_bottom_docked_modal_container_elevation = 0x7f070568;

  public static int m3_comp_sheet_bottom_docked_standard_container_elevation = 0x7f070569;

  public static int m3_comp_sheet_side_docked_container_width = 0x7f07056a;

  public static int m3_comp_sheet_side_docked_modal_container_elevation = 0x7f07056b;

  public static int m3_comp_sheet_side_docked_standard_container_elevation = 0x7f07056c;

  /**
   * m3_comp_slider_disabled_active_track_opacity at 0x570 follows
   * m3_comp_sheet_side_docked_standard_container_elevation at 0x56c, after a skip of three
   * indices.
   */
  public static int m3_comp_slider_disabled_active_track_opacity = 0x7f070570;

  public static int m3_comp_slider_disabled_handle_opacity = 0x7f070571;

  public static int m3_comp_slider_disabled_inactive_track_opacity = 0x7f070572;

  public static int m3_comp_slider_inactive_track_height = 0x7f070573;

  /**
   * m3_comp_snackbar_container_elevation is at 0x575, one index past a skip after
   * m3_comp_slider_inactive_track_height at 0x573.
   */
  public static int m3_comp_snackbar_container_elevation = 0x7f070575;

  public static int m3_comp_suggestion_chip_container_height = 0x7f070576;

  public static int m3_comp_suggestion_chip_elevated_container_elevation = 0x7f070577;

  public static int m3_comp_suggestion_chip_flat_container_elevation = 0x7f070578;

  public static int m3_comp_suggestion_chip_flat_outline_width = 0x7f070579;

  public static int m3_comp_suggestion_chip_with_leading_icon_leading_icon_size = 0x7f07057a;

  public static int m3_comp_switch_disabled_selected_handle_opacity = 0x7f07057b;

  public static int m3_comp_switch_disabled_selected_icon_opacity = 0x7f07057c;

  public static int m3_comp_switch_disabled_track_opacity = 0x7f07057d;

  public static int m3_comp_switch_disabled_unselected_handle_opacity = 0x7f07057e;

  public static int m3_comp_switch_disabled_unselected_icon_opacity = 0x7f07057f;

  public static int m3_comp_switch_selected_focus_state_layer_opacity = 0x7f070580;

  public static int m3_comp_switch_selected_hover_state_layer_opacity = 0x7f070581;

  public static int m3_comp_switch_selected_pressed_state_layer_opacity = 0x7f070582;

  public static int m3_comp_switch_track_height = 0x7f070583;

  public static int m3_comp_switch_track_width = 0x7f070584;

  public static int m3_comp_switch_unselected_focus_state_layer_opacity = 0x7f070585;

  public static int m3_comp_switch_unselected_hover_state_layer_opacity = 0x7f070586;

  public static int m3_comp_switch_unselected_pressed_state_layer_opacity = 0x7f070587;

  public static int m3_comp_text_button_focus_state_layer_opacity = 0x7f070588;

  public static int m3_comp_text_button_hover_state_layer_opacity = 0x7f070589;

  public static int m3_comp_text_button_pressed_state_layer_opacity = 0x7f07058a;

  public static int m3_comp_time_input_time_input_field_focus_outline_width = 0x7f07058b;

  public static int m3_comp_time_picker_container_elevation = 0x7f07058c;

  public static int m3_comp_time_picker_period_selector_focus_state_layer_opacity = 0x7f07058d;

  public static int m3_comp_time_picker_period_selector_hover_state_layer_opacity = 0x7f07058e;

  public static int m3_comp_time_picker_period_selector_outline_width = 0x7f07058f;

  public static int m3_comp_time_picker_period_selector_pressed_state_layer_opacity = 0x7f070590;

  public static int m3_comp_time_picker_time_selector_focus_state_layer_opacity = 0x7f070591;

  public static int m3_comp_time_picker_time_selector_hover_state_layer_opacity = 0x7f070592;

  public static int m3_comp_time_picker_time_selector_pressed_state_layer_opacity = 0x7f070593;

  public static int m3_comp_top_app_bar_large_container_height = 0x7f070594;

  public static int m3_comp_top_app_bar_medium_container_height = 0x7f070595;

  public static int m3_comp_top_app_bar_small_container_elevation = 0x7f070596;

  public static int m3_comp_top_app_bar_small_container_height = 0x7f070597;

  public static int m3_comp_top_app_bar_small_on_scroll_container_elevation = 0x7f070598;

  /**
   * m3_datepicker_elevation (0x599) follows the last m3_comp_ name (0x598), because 'd' is higher
   * than 'c'.
   */
  public static int m3_datepicker_elevation = 0x7f070599;

  public static int m3_divider_heavy_thickness = 0x7f07059a;

  public static int m3_extended_fab_bottom_padding = 0x7f07059b;

  public static int m3_extended_fab_end_padding = 0x7f07059c;

  public static int m3_extended_fab_icon_padding = 0x7f07059d;

  public static int m3_extended_fab_min_height = 0x7f07059e;

  public static int m3_extended_fab_start_padding = 0x7f07059f;

  public static int m3_extended_fab_top_padding = 0x7f0705a0;

  public static int m3_fab_border_width = 0x7f0705a1;

  public static int m3_fab_corner_size = 0x7f0705a2;

  public static int m3_fab_translation_z_hovered_focused = 0x7f0705a3;

  public static int m3_fab_translation_z_pressed = 0x7f0705a4;

  public static int m3_large_fab_max_image_size = 0x7f0705a5;

  public static int m3_large_fab_size = 0x7f0705a6;

  public static int m3_large_text_vertical_offset_adjustment = 0x7f0705a7;

  public static int m3_menu_elevation = 0x7f0705a8;

  public static int m3_nav_badge_with_text_vertical_offset = 0x7f0705a9;

  public static int m3_navigation_drawer_layout_corner_size = 0x7f0705aa;

  public static int m3_navigation_item_active_indicator_label_padding = 0x7f0705ab;

  public static int m3_navigation_item_horizontal_padding = 0x7f0705ac;

  public static int m3_navigation_item_icon_padding = 0x7f0705ad;

  public static int m3_navigation_item_shape_inset_bottom = 0x7f0705ae;

  public static int m3_navigation_item_shape_inset_end = 0x7f0705af;

  public static int m3_navigation_item_shape_inset_start = 0x7f0705b0;

  public static int m3_navigation_item_shape_inset_top = 0x7f0705b1;

  public static int m3_navigation_item_vertical_padding = 0x7f0705b2;

  public static int m3_navigation_menu_divider_horizontal_padding = 0x7f0705b3;

  public static int m3_navigation_menu_headline_horizontal_padding = 0x7f0705b4;

  /**
   * m3_navigation_rail_default_width (0x5b5) follows every m3_navigation_menu_ name, since 'r' is
   * higher than 'm'.
   */
  public static int m3_navigation_rail_default_width = 0x7f0705b5;

  public static int m3_navigation_rail_elevation = 0x7f0705b6;

  public static int m3_navigation_rail_icon_size = 0x7f0705b7;

  public static int m3_navigation_rail_item_active_indicator_height = 0x7f0705b8;

  public static int m3_navigation_rail_item_active_indicator_margin_horizontal = 0x7f0705b9;

  public static int m3_navigation_rail_item_active_indicator_width = 0x7f0705ba;

  public static int m3_navigation_rail_item_min_height = 0x7f0705bb;

  public static int m3_navigation_rail_item_padding_bottom = 0x7f0705bc;

  /**
   * m3_navigation_rail_item_padding_bottom_with_large_font (0x5bd) comes right after
   * padding_bottom (0x5bc) by the prefix rule, and before padding_top (0x5be).
   */
  public static int m3_navigation_rail_item_padding_bottom_with_large_font = 0x7f0705bd;

  public static int m3_navigation_rail_item_padding_top = 0x7f0705be;

  public static int m3_navigation_rail_item_padding_top_with_large_font = 0x7f0705bf;

  /**
   * m3_ripple_default_alpha is at 0x5c1, so 0x5c0 is skipped. The five ripple names run default,
   * focused, hovered, pressed, selectable_pressed in letter order.
   */
  public static int m3_ripple_default_alpha = 0x7f0705c1;

  public static int m3_ripple_focused_alpha = 0x7f0705c2;

  public static int m3_ripple_hovered_alpha = 0x7f0705c3;

  public static int m3_ripple_pressed_alpha = 0x7f0705c4;

  public static int m3_ripple_selectable_pressed_alpha = 0x7f0705c5;

  /**
   * m3_searchbar_ names (0x5c6 to 0x5cd) precede m3_searchview_ names because 'b' is lower than
   * 'v'.
   */
  public static int m3_searchbar_elevation = 0x7f0705c6;

  public static int m3_searchbar_height = 0x7f0705c7;

  public static int m3_searchbar_margin_horizontal = 0x7f0705c8;

  public static int m3_searchbar_margin_vertical = 0x7f0705c9;

  public static int m3_searchbar_outlined_stroke_width = 0x7f0705ca;

  public static int m3_searchbar_padding_start = 0x7f0705cb;

  public static int m3_searchbar_text_margin_start_no_navigation_icon = 0x7f0705cc;

  public static int m3_searchbar_text_size = 0x7f0705cd;

  public static int m3_searchview_divider_size = 0x7f0705ce;

  public static int m3_searchview_elevation = 0x7f0705cf;

  public static int m3_searchview_height = 0x7f0705d0;

  public static int m3_side_sheet_margin_detached = 0x7f0705d1;

  public static int m3_side_sheet_modal_elevation = 0x7f0705d2;

  public static int m3_side_sheet_standard_elevation = 0x7f0705d3;

  public static int m3_side_sheet_width = 0x7f0705d4;

  public static int m3_simple_item_color_hovered_alpha = 0x7f0705d5;

  public static int m3_simple_item_color_selected_alpha = 0x7f0705d6;

  public static int m3_slider_thumb_elevation = 0x7f0705d7;

  public static int m3_small_fab_max_image_size = 0x7f0705d8;

  public static int m3_small_fab_size = 0x7f0705d9;

  public static int m3_snackbar_action_text_color_alpha = 0x7f0705da;

  public static int m3_snackbar_margin = 0x7f0705db;

  /**
   * m3_sys_elevation_level0 through level5 take 0x5dc to 0x5e1 in order. Each ends in a single
   * digit, so character order and numeric order agree.
   */
  public static int m3_sys_elevation_level0 = 0x7f0705dc;

  public static int m3_sys_elevation_level1 = 0x7f0705dd;

  public static int m3_sys_elevation_level2 = 0x7f0705de;

  public static int m3_sys_elevation_level3 = 0x7f0705df;

  public static int m3_sys_elevation_level4 = 0x7f0705e0;

  public static int m3_sys_elevation_level5 = 0x7f0705e1;

  /**
   * Each easing curve's x1, x2, y1 and y2 names take four consecutive indices, here 0x5e2 to
   * 0x5e5, since 'x' is lower than 'y' and '1' is lower than '2'. The curves go emphasized,
   * legacy, linear, standard, and within legacy and standard the order is accelerate, control,
   * decelerate ('a' < 'c' < 'd').
   */
  public static int m3_sys_motion_easing_emphasized_accelerate_control_x1 = 0x7f0705e2;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_x2 = 0x7f0705e3;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y1 = 0x7f0705e4;

  public static int m3_sys_motion_easing_emphasized_accelerate_control_y2 = 0x7f0705e5;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x1 = 0x7f0705e6;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_x2 = 0x7f0705e7;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y1 = 0x7f0705e8;

  public static int m3_sys_motion_easing_emphasized_decelerate_control_y2 = 0x7f0705e9;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x1 = 0x7f0705ea;

  public static int m3_sys_motion_easing_legacy_accelerate_control_x2 = 0x7f0705eb;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y1 = 0x7f0705ec;

  public static int m3_sys_motion_easing_legacy_accelerate_control_y2 = 0x7f0705ed;

  public static int m3_sys_motion_easing_legacy_control_x1 = 0x7f0705ee;

  public static int m3_sys_motion_easing_legacy_control_x2 = 0x7f0705ef;

  public static int m3_sys_motion_easing_legacy_control_y1 = 0x7f0705f0;

  public static int m3_sys_motion_easing_legacy_control_y2 = 0x7f0705f1;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x1 = 0x7f0705f2;

  public static int m3_sys_motion_easing_legacy_decelerate_control_x2 = 0x7f0705f3;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y1 = 0x7f0705f4;

  public static int m3_sys_motion_easing_legacy_decelerate_control_y2 = 0x7f0705f5;

  public static int m3_sys_motion_easing_linear_control_x1 = 0x7f0705f6;

  public static int m3_sys_motion_easing_linear_control_x2 = 0x7f0705f7;

  public static int m3_sys_motion_easing_linear_control_y1 = 0x7f0705f8;

  public static int m3_sys_motion_easing_linear_control_y2 = 0x7f0705f9;

  public static int m3_sys_motion_easing_standard_accelerate_control_x1 = 0x7f0705fa;

  public static int m3_sys_motion_easing_standard_accelerate_control_x2 = 0x7f0705fb;

  public static int m3_sys_motion_easing_standard_accelerate_control_y1 = 0x7f0705fc;

  public static int m3_sys_motion_easing_standard_accelerate_control_y2 = 0x7f0705fd;

  public static int m3_sys_motion_easing_standard_control_x1 = 0x7f0705fe;

  public static int m3_sys_motion_easing_standard_control_x2 = 0x7f0705ff;

  public static int m3_sys_motion_easing_standard_control_y1 = 0x7f070600;

  public static int m3_sys_motion_easing_standard_control_y2 = 0x7f070601;

  public static int m3_sys_motion_easing_standard_decelerate_control_x1 = 0x7f070602;

  public static int m3_sys_motion_easing_standard_decelerate_control_x2 = 0x7f070603;

  public static int m3_sys_motion_easing_standard_decelerate_control_y1 = 0x7f070604;

  public static int m3_sys_motion_easing_standard_decelerate_control_y2 = 0x7f070605;

  /**
   * m3_sys_state_ opacity names take 0x606 to 0x609 in the order dragged, focus, hover, pressed,
   * which is letter order.
   */
  public static int m3_sys_state_dragged_state_layer_opacity = 0x7f070606;

  public static int m3_sys_state_focus_state_layer_opacity = 0x7f070607;

  public static int m3_sys_state_hover_state_layer_opacity = 0x7f070608;

  public static int m3_sys_state_pressed_state_layer_opacity = 0x7f070609;

  public static int m3_timepicker_display_stroke_width = 0x7f07060a;

  public static int m3_timepicker_window_elevation = 0x7f07060b;

  public static int m3_toolbar_text_size_title = 0x7f07060c;

  /**
   * material_bottom_sheet_max_width is at 0x60e, skipping 0x60d after m3_toolbar_text_size_title
   * at 0x60c.
   */
  public static int material_bottom_sheet_max_width = 0x7f07060e;

  public static int material_clock_display_height = 0x7f07060f;

  public static int material_clock_display_padding = 0x7f070610;

  public static int material_clock_display_width = 0x7f070611;

  public static int material_clock_face_margin_bottom = 0x7f070612;

  public static int material_clock_face_margin_top = 0x7f070613;

  public static int material_clock_hand_center_dot_radius = 0x7f070614;

  public static int material_clock_hand_padding = 0x7f070615;

  public static int material_clock_hand_stroke_width = 0x7f070616;

  public static int material_clock_number_text_size = 0x7f070617;

  public static int material_clock_period_toggle_height = 0x7f070618;

  public static int material_clock_period_toggle_horizontal_gap = 0x7f070619;

  public static int material_clock_period_toggle_vertical_gap = 0x7f07061a;

  public static int material_clock_period_toggle_width = 0x7f07061b;

  /**
   * material_clock_size (0x61c) comes after every material_clock_period_ name, since 's' is higher
   * than 'p'. So the clock names are not grouped by meaning.
   */
  public static int material_clock_size = 0x7f07061c;

  public static int material_cursor_inset = 0x7f07061d;

  public static int material_cursor_width = 0x7f07061e;

  public static int material_divider_thickness = 0x7f07061f;

  /**
   * material_emphasis_disabled (0x620) precedes material_emphasis_disabled_background (0x621) by
   * the prefix rule, and high_type and medium follow.
   */
  public static int material_emphasis_disabled = 0x7f070620;

  public static int material_emphasis_disabled_background = 0x7f070621;

  public static int material_emphasis_high_type = 0x7f070622;

  public static int material_emphasis_medium = 0x7f070623;

  /**
   * material_filled_edittext_font_1_3_padding_bottom (0x624) precedes the font_2_0 names because
   * '1' is lower than '2', and each bottom name precedes its top name.
   */
  public static int material_filled_edittext_font_1_3_padding_bottom = 0x7f070624;

  public static int material_filled_edittext_font_1_3_padding_top = 0x7f070625;

  public static int material_filled_edittext_font_2_0_padding_bottom = 0x7f070626;

  public static int material_filled_edittext_font_2_0_padding_top = 0x7f070627;

  public static int material_font_1_3_box_collapsed_padding_top = 0x7f070628;

  public static int material_font_2_0_box_collapsed_padding_top = 0x7f070629;

  public static int material_helper_text_default_padding_top = 0x7f07062a;

  public static int material_helper_text_font_1_3_padding_horizontal = 0x7f07062b;

  public static int material_helper_text_font_1_3_padding_top = 0x7f07062c;

  public static int material_input_text_to_prefix_suffix_padding = 0x7f07062d;

  public static int material_textinput_default_width = 0x7f07062e;

  public static int material_textinput_max_width = 0x7f07062f;

  public static int material_textinput_min_width = 0x7f070630;

  public static int material_time_picker_minimum_screen_height = 0x7f070631;

  public static int material_time_picker_minimum_screen_width = 0x7f070632;

  public static int medium_line_spacing = 0x7f070633;

  /**
   * The first moe_ field is at 0x63f, eleven indices past medium_line_spacing at 0x633. The six
   * moe_ fields that follow are consecutive.
   */
  public static int moe_debugger_button_height = 0x7f07063f;

  public static int moe_debugger_moengage_logo_size = 0x7f070640;

  public static int moe_debugger_progress_bar_size = 0x7f070641;

  public static int moe_debugger_section_item_spacing = 0x7f070642;

  public static int moe_debugger_section_margin_bottom = 0x7f070643;

  public static int moe_debugger_view_padding = 0x7f070644;

  /**
   * mtrl_alert_dialog_background_inset_bottom is at 0x646, so 0x645 is skipped. The bottom, end,
   * start and top insets follow letter order.
   */
  public static int mtrl_alert_dialog_background_inset_bottom = 0x7f070646;

  public static int mtrl_alert_dialog_background_inset_end = 0x7f070647;

  public static int mtrl_alert_dialog_background_inset_start = 0x7f070648;

  public static int mtrl_alert_dialog_background_inset_top = 0x7f070649;

  public static int mtrl_alert_dialog_picker_background_inset = 0x7f07064a;

  public static int mtrl_badge_horizontal_edge_offset = 0x7f07064b;

  public static int mtrl_badge_long_text_horizontal_padding = 0x7f07064c;

  public static int mtrl_badge_size = 0x7f07064d;

  public static int mtrl_badge_text_horizontal_edge_offset = 0x7f07064e;

  public static int mtrl_badge_text_size = 0x7f07064f;

  public static int mtrl_badge_toolbar_action_menu_item_horizontal_offset = 0x7f070650;

  public static int mtrl_badge_toolbar_action_menu_item_vertical_offset = 0x7f070651;

  public static int mtrl_badge_with_text_size = 0x7f070652;

  /**
   * mtrl_bottomappbar_fabOffsetEndMode (0x653) sorts before mtrl_bottomappbar_fab_bottom_margin
   * (0x654) because capital 'O' (0x4f) is lower than '_' (0x5f). An order that ignored case would
   * put it after every fab_ name.
   */
  public static int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070653;

  public static int mtrl_bottomappbar_fab_bottom_margin = 0x7f070654;

  public static int mtrl_bottomappbar_fab_cradle_margin = 0x7f070655;

  public static int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070656;

  public static int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070657;

  public static int mtrl_bottomappbar_height = 0x7f070658;

  public static int mtrl_btn_corner_radius = 0x7f070659;

  public static int mtrl_btn_dialog_btn_min_width = 0x7f07065a;

  public static int mtrl_btn_disabled_elevation = 0x7f07065b;

  /**
   * mtrl_btn_disabled_z (0x65c) follows mtrl_btn_disabled_elevation (0x65b), since 'e' is lower
   * than 'z'. mtrl_btn_z at 0x670 closes the btn_ run for the same reason.
   */
  public static int mtrl_btn_disabled_z = 0x7f07065c;

  public static int mtrl_btn_elevation = 0x7f07065d;

  public static int mtrl_btn_focused_z = 0x7f07065e;

  public static int mtrl_btn_hovered_z = 0x7f07065f;

  public static int mtrl_btn_icon_btn_padding_left = 0x7f070660;

  public static int mtrl_btn_icon_padding = 0x7f070661;

  public static int mtrl_btn_inset = 0x7f070662;

  public static int mtrl_btn_letter_spacing = 0x7f070663;

  public static int mtrl_btn_max_width = 0x7f070664;

  public static int mtrl_btn_padding_bottom = 0x7f070665;

  public static int mtrl_btn_padding_left = 0x7f070666;

  public static int mtrl_btn_padding_right = 0x7f070667;

  public static int mtrl_btn_padding_top = 0x7f070668;

  public static int mtrl_btn_pressed_z = 0x7f070669;

  public static int mtrl_btn_snackbar_margin_horizontal = 0x7f07066a;

  public static int mtrl_btn_stroke_size = 0x7f07066b;

  public static int mtrl_btn_text_btn_icon_padding = 0x7f07066c;

  public static int mtrl_btn_text_btn_padding_left = 0x7f07066d;

  public static int mtrl_btn_text_btn_padding_right = 0x7f07066e;

  public static int mtrl_btn_text_size = 0x7f07066f;

  public static int mtrl_btn_z = 0x7f070670;

  /**
   * mtrl_calendar_action_confirm_button_min_width opens the calendar names at 0x671. They continue
   * up to mtrl_calendar_year_width at 0x69a with no skip.
   */
  public static int mtrl_calendar_action_confirm_button_min_width = 0x7f070671;

  public static int mtrl_calendar_action_height = 0x7f070672;

  public static int mtrl_calendar_action_padding = 0x7f070673;

  public static int mtrl_calendar_bottom_padding = 0x7f070674;

  public static int mtrl_calendar_content_padding = 0x7f070675;

  public static int mtrl_calendar_day_corner = 0x7f070676;

  public static int mtrl_calendar_day_height = 0x7f070677;

  public static int mtrl_calendar_day_horizontal_padding = 0x7f070678;

  public static int mtrl_calendar_day_today_stroke = 0x7f070679;

  public static int mtrl_calendar_day_vertical_padding = 0x7f07067a;

  public static int mtrl_calendar_day_width = 0x7f07067b;

  public static int mtrl_calendar_days_of_week_height = 0x7f07067c;

  public static int mtrl_calendar_dialog_background_inset = 0x7f07067d;

  public static int mtrl_calendar_header_content_padding = 0x7f07067e;

  public static int mtrl_calendar_header_content_padding_fullscreen = 0x7f07067f;

  public static int mtrl_calendar_header_divider_thickness = 0x7f070680;

  public static int mtrl_calendar_header_height = 0x7f070681;

  public static int mtrl_calendar_header_height_fullscreen = 0x7f070682;

  public static int mtrl_calendar_header_selection_line_height = 0x7f070683;

  public static int mtrl_calendar_header_text_padding = 0x7f070684;

  public static int mtrl_calendar_header_toggle_margin_bottom = 0x7f070685;

  public static int mtrl_calendar_header_toggle_margin_top = 0x7f070686;

  public static int mtrl_calendar_landscape_header_width = 0x7f070687;

  /**
   * mtrl_calendar_maximum_default_fullscreen_minor_axis (0x688) falls between the landscape_ name
   * and the month_ names, because 'ma' sorts after 'la' and before 'mo'.
   */
  public static int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070688;

  public static int mtrl_calendar_month_horizontal_padding = 0x7f070689;

  public static int mtrl_calendar_month_vertical_padding = 0x7f07068a;

  public static int mtrl_calendar_navigation_bottom_padding = 0x7f07068b;

  public static int mtrl_calendar_navigation_height = 0x7f07068c;

  public static int mtrl_calendar_navigation_top_padding = 0x7f07068d;

  public static int mtrl_calendar_pre_l_text_clip_padding = 0x7f07068e;

  public static int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07068f;

  public static int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f070690;

  public static int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070691;

  public static int mtrl_calendar_selection_text_baseline_to_top = 0x7f070692;

  public static int mtrl_calendar_text_input_padding_top = 0x7f070693;

  public static int mtrl_calendar_title_baseline_to_top = 0x7f070694;

  public static int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070695;

  public static int mtrl_calendar_year_corner = 0x7f070696;

  public static int mtrl_calendar_year_height = 0x7f070697;

  public static int mtrl_calendar_year_horizontal_padding = 0x7f070698;

  public static int mtrl_calendar_year_vertical_padding = 0x7f070699;

  public static int mtrl_calendar_year_width = 0x7f07069a;

  public static int mtrl_card_checked_icon_margin = 0x7f07069b;

  public static int mtrl_card_checked_icon_size = 0x7f07069c;

  public static int mtrl_card_corner_radius = 0x7f07069d;

  public static int mtrl_card_dragged_z = 0x7f07069e;

  public static int mtrl_card_elevation = 0x7f07069f;

  public static int mtrl_card_spacing = 0x7f0706a0;

  public static int mtrl_chip_pressed_translation_z = 0x7f0706a1;

  public static int mtrl_chip_text_size = 0x7f0706a2;

  public static int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f0706a3;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f0706a4;

  public static int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f0706a5;

  public static int mtrl_extended_fab_bottom_padding = 0x7f0706a6;

  public static int mtrl_extended_fab_disabled_elevation = 0x7f0706a7;

  public static int mtrl_extended_fab_disabled_translation_z = 0x7f0706a8;

  public static int mtrl_extended_fab_elevation = 0x7f0706a9;

  public static int mtrl_extended_fab_end_padding = 0x7f0706aa;

  public static int mtrl_extended_fab_end_padding_icon = 0x7f0706ab;

  public static int mtrl_extended_fab_icon_size = 0x7f0706ac;

  public static int mtrl_extended_fab_icon_text_spacing = 0x7f0706ad;

  public static int mtrl_extended_fab_min_height = 0x7f0706ae;

  public static int mtrl_extended_fab_min_width = 0x7f0706af;

  public static int mtrl_extended_fab_start_padding = 0x7f0706b0;

  public static int mtrl_extended_fab_start_padding_icon = 0x7f0706b1;

  public static int mtrl_extended_fab_top_padding = 0x7f0706b2;

  public static int mtrl_extended_fab_translation_z_base = 0x7f0706b3;

  public static int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0706b4;

  public static int mtrl_extended_fab_translation_z_pressed = 0x7f0706b5;

  public static int mtrl_fab_elevation = 0x7f0706b6;

  public static int mtrl_fab_min_touch_target = 0x7f0706b7;

  public static int mtrl_fab_translation_z_hovered_focused = 0x7f0706b8;

  public static int mtrl_fab_translation_z_pressed = 0x7f0706b9;

  /**
   * The four mtrl_high_ripple_ alpha names fill 0x6ba to 0x6bd in the order default, focused,
   * hovered, pressed. mtrl_low_ripple_ mirrors them at 0x6be to 0x6c1. 'high' comes before 'low'
   * only by letter order.
   */
  public static int mtrl_high_ripple_default_alpha = 0x7f0706ba;

  public static int mtrl_high_ripple_focused_alpha = 0x7f0706bb;

  public static int mtrl_high_ripple_hovered_alpha = 0x7f0706bc;

  public static int mtrl_high_ripple_pressed_alpha = 0x7f0706bd;

  public static int mtrl_low_ripple_default_alpha = 0x7f0706be;

  public static int mtrl_low_ripple_focused_alpha = 0x7f0706bf;

  public static int mtrl_low_ripple_hovered_alpha = 0x7f0706c0;

  public static int mtrl_low_ripple_pressed_alpha = 0x7f0706c1;

  public static int mtrl_min_touch_target_size = 0x7f0706c2;

  public static int mtrl_navigation_bar_item_default_icon_size = 0x7f0706c3;

  public static int mtrl_navigation_bar_item_default_margin = 0x7f0706c4;

  public static int mtrl_navigation_elevation = 0x7f0706c5;

  public static int mtrl_navigation_item_horizontal_padding = 0x7f0706c6;

  public static int mtrl_navigation_item_icon_padding = 0x7f0706c7;

  public static int mtrl_navigation_item_icon_size = 0x7f0706c8;

  public static int mtrl_navigation_item_shape_horizontal_margin = 0x7f0706c9;

  public static int mtrl_navigation_item_shape_vertical_margin = 0x7f0706ca;

  public static int mtrl_navigation_rail_active_text_size = 0x7f0706cb;

  public static int mtrl_navigation_rail_compact_width = 0x7f0706cc;

  public static int mtrl_navigation_rail_default_width = 0x7f0706cd;

  public static int mtrl_navigation_rail_elevation = 0x7f0706ce;

  public static int mtrl_navigation_rail_icon_margin = 0x7f0706cf;

  public static int mtrl_navigation_rail_icon_size = 0x7f0706d0;

  public static int mtrl_navigation_rail_margin = 0x7f0706d1;

  public static int mtrl_navigation_rail_text_bottom_margin = 0x7f0706d2;

  public static int mtrl_navigation_rail_text_size = 0x7f0706d3;

  /**
   * mtrl_progress_circular_inset (0x6d4) precedes inset_extra_small (0x6d5), inset_medium and
   * inset_small. A name that is a prefix of a longer one sorts first, and 'e' < 'm' < 's' settles
   * the rest.
   */
  public static int mtrl_progress_circular_inset = 0x7f0706d4;

  public static int mtrl_progress_circular_inset_extra_small = 0x7f0706d5;

  public static int mtrl_progress_circular_inset_medium = 0x7f0706d6;

  public static int mtrl_progress_circular_inset_small = 0x7f0706d7;

  public static int mtrl_progress_circular_radius = 0x7f0706d8;

  public static int mtrl_progress_circular_size = 0x7f0706d9;

  public static int mtrl_progress_circular_size_extra_small = 0x7f0706da;

  public static int mtrl_progress_circular_size_medium = 0x7f0706db;

  public static int mtrl_progress_circular_size_small = 0x7f0706dc;

  public static int mtrl_progress_circular_track_thickness_extra_small = 0x7f0706dd;

  public static int mtrl_progress_circular_track_thickness_medium = 0x7f0706de;

  public static int mtrl_progress_circular_track_thickness_small = 0x7f0706df;

  public static int mtrl_progress_indicator_full_rounded_corner_radius = 0x7f0706e0;

  public static int mtrl_progress_track_thickness = 0x7f0706e1;

  public static int mtrl_shape_corner_size_large_component = 0x7f0706e2;

  public static int mtrl_shape_corner_size_medium_component = 0x7f0706e3;

  public static int mtrl_shape_corner_size_small_component = 0x7f0706e4;

  public static int mtrl_slider_halo_radius = 0x7f0706e5;

  public static int mtrl_slider_label_padding = 0x7f0706e6;

  public static int mtrl_slider_label_radius = 0x7f0706e7;

  public static int mtrl_slider_label_square_side = 0x7f0706e8;

  public static int mtrl_slider_thumb_elevation = 0x7f0706e9;

  public static int mtrl_slider_thumb_radius = 0x7f0706ea;

  /**
   * mtrl_slider_tick_radius is at 0x6ec, skipping 0x6eb after mtrl_slider_thumb_radius at 0x6ea.
   */
  public static int mtrl_slider_tick_radius = 0x7f0706ec;

  public static int mtrl_slider_track_height = 0x7f0706ed;

  public static int mtrl_slider_track_side_padding = 0x7f0706ee;

  public static int mtrl_slider_widget_height = 0x7f0706ef;

  public static int mtrl_snackbar_action_text_color_alpha = 0x7f0706f0;

  public static int mtrl_snackbar_background_corner_radius = 0x7f0706f1;

  public static int mtrl_snackbar_background_overlay_color_alpha = 0x7f0706f2;

  public static int mtrl_snackbar_margin = 0x7f0706f3;

  public static int mtrl_snackbar_message_margin_horizontal = 0x7f0706f4;

  public static int mtrl_snackbar_padding_horizontal = 0x7f0706f5;

  public static int mtrl_switch_text_padding = 0x7f0706f6;

  public static int mtrl_switch_thumb_elevation = 0x7f0706f7;

  public static int mtrl_switch_thumb_icon_size = 0x7f0706f8;

  public static int mtrl_switch_thumb_size = 0x7f0706f9;

  public static int mtrl_switch_track_height = 0x7f0706fa;

  public static int mtrl_switch_track_width = 0x7f0706fb;

  public static int mtrl_textinput_box_corner_radius_medium = 0x7f0706fc;

  public static int mtrl_textinput_box_corner_radius_small = 0x7f0706fd;

  public static int mtrl_textinput_box_label_cutout_padding = 0x7f0706fe;

  public static int mtrl_textinput_box_stroke_width_default = 0x7f0706ff;

  public static int mtrl_textinput_box_stroke_width_focused = 0x7f070700;

  public static int mtrl_textinput_counter_margin_start = 0x7f070701;

  public static int mtrl_textinput_end_icon_margin_start = 0x7f070702;

  public static int mtrl_textinput_outline_box_expanded_padding = 0x7f070703;

  public static int mtrl_textinput_start_icon_margin_end = 0x7f070704;

  public static int mtrl_toolbar_default_height = 0x7f070705;

  /**
   * mtrl_tooltip_arrowSize, cornerSize, minHeight and minWidth keep mixed case. minHeight comes
   * before minWidth because capital 'H' is lower than capital 'W', and padding follows at 0x70a.
   */
  public static int mtrl_tooltip_arrowSize = 0x7f070706;

  public static int mtrl_tooltip_cornerSize = 0x7f070707;

  public static int mtrl_tooltip_minHeight = 0x7f070708;

  public static int mtrl_tooltip_minWidth = 0x7f070709;

  public static int mtrl_tooltip_padding = 0x7f07070a;

  public static int mtrl_transition_shared_axis_slide_distance = 0x7f07070b;

  /**
   * notification_action_icon_size is at 0x70d, skipping 0x70c after
   * mtrl_transition_shared_axis_slide_distance at 0x70b. The notification_ fields then run to
   * 0x71b without a skip.
   */
  public static int notification_action_icon_size = 0x7f07070d;

  public static int notification_action_text_size = 0x7f07070e;

  public static int notification_big_circle_margin = 0x7f07070f;

  public static int notification_content_margin_start = 0x7f070710;

  public static int notification_large_icon_height = 0x7f070711;

  public static int notification_large_icon_width = 0x7f070712;

  public static int notification_main_column_padding_top = 0x7f070713;

  public static int notification_media_narrow_margin = 0x7f070714;

  public static int notification_right_icon_size = 0x7f070715;

  public static int notification_right_side_padding_top = 0x7f070716;

  public static int notification_small_icon_background_padding = 0x7f070717;

  public static int notification_small_icon_size_as_large = 0x7f070718;

  public static int notification_subtext_size = 0x7f070719;

  public static int notification_top_pad = 0x7f07071a;

  public static int notification_top_pad_large_text = 0x7f07071b;

  /**
   * sliding_pane_detail_pane_width is at 0x738, 28 indices past notification_top_pad_large_text at
   * 0x71b. That is the widest skip between neighbouring fields in the class.
   */
  public static int sliding_pane_detail_pane_width = 0x7f070738;

  /**
   * small_line_spacing (0x739) precedes small_padding (0x73a) because 'l' is lower than 'p'. Both
   * follow sliding_ because 'm' is higher than 'l'.
   */
  public static int small_line_spacing = 0x7f070739;

  public static int small_padding = 0x7f07073a;

  /**
   * sp_12 at 0x740 opens the sp_ group, five indices past small_padding. It follows the same
   * character ordering as dp_.
   */
  public static int sp_12 = 0x7f070740;

  public static int sp_14 = 0x7f070741;

  public static int sp_15 = 0x7f070742;

  public static int sp_16 = 0x7f070743;

  public static int sp_18 = 0x7f070744;

  /**
   * sp_2 at 0x745 follows sp_18 (0x744) and precedes sp_20 (0x746), by the same rule that puts
   * _2sdp after _299sdp.
   */
  public static int sp_2 = 0x7f070745;

  public static int sp_20 = 0x7f070746;

  public static int sp_24 = 0x7f070748;

  public static int sp_25 = 0x7f070749;

  public static int sp_3 = 0x7f07074b;

  public static int sp_32 = 0x7f07074c;

  public static int sp_4 = 0x7f07074e;

  /**
   * sp_48 at 0x74f is the last sp_ field. The next field, tooltip_corner_radius, jumps to 0x75c,
   * skipping twelve indices.
   */
  public static int sp_48 = 0x7f07074f;

  public static int tooltip_corner_radius = 0x7f07075c;

  /**
   * tooltip_horizontal_padding is at 0x75f, two indices past tooltip_corner_radius at 0x75c. The
   * later tooltip_ names are consecutive.
   */
  public static int tooltip_horizontal_padding = 0x7f07075f;

  public static int tooltip_margin = 0x7f070760;

  public static int tooltip_precise_anchor_extra_offset = 0x7f070761;

  public static int tooltip_precise_anchor_threshold = 0x7f070762;

  public static int tooltip_vertical_padding = 0x7f070763;

  /**
   * tooltip_y_offset_non_touch (0x764) precedes tooltip_y_offset_touch (0x765) because 'n' is
   * lower than 't'.
   */
  public static int tooltip_y_offset_non_touch = 0x7f070764;

  public static int tooltip_y_offset_touch = 0x7f070765;

  /**
   * txt_size_inapp_button opens nine consecutive fields at 0x766 to 0x76e. 'txt' sorts after every
   * tooltip_ name because 'x' is higher than 'o'.
   */
  public static int txt_size_inapp_button = 0x7f070766;

  public static int txt_size_inapp_footer_button = 0x7f070767;

  public static int txt_size_inapp_footer_message = 0x7f070768;

  public static int txt_size_inapp_footer_title = 0x7f070769;

  public static int txt_size_inapp_half_button = 0x7f07076a;

  public static int txt_size_inapp_half_message = 0x7f07076b;

  public static int txt_size_inapp_half_title = 0x7f07076c;

  public static int txt_size_inapp_message = 0x7f07076d;

  /**
   * txt_size_inapp_title at 0x76e (1902, decimal 2131167086) holds the highest value in the class.
   * 'title' comes after the button, footer_, half_ and message names because 't' is the highest
   * first letter among them.
   */
  public static int txt_size_inapp_title = 0x7f07076e;
}
