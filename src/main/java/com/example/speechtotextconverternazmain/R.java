package com.example.speechtotextconverternazmain;

public final class R {
  private R() {}

  public static final class array {
    private array() {}

    public static final int com_google_android_gms_fonts_certs = 0x7f030000;

    public static final int com_google_android_gms_fonts_certs_dev = 0x7f030001;

    public static final int com_google_android_gms_fonts_certs_prod = 0x7f030002;

    public static final int preloaded_fonts = 0x7f03001c;
  }

  public static final class color {
    private color() {}

    public static final int amber_100 = 0x7f06001b;

    public static final int amber_200 = 0x7f06001c;

    public static final int amber_300 = 0x7f06001d;

    public static final int amber_400 = 0x7f06001e;

    public static final int amber_50 = 0x7f06001f;

    public static final int amber_500 = 0x7f060020;

    public static final int amber_600 = 0x7f060021;

    public static final int amber_700 = 0x7f060022;

    public static final int amber_800 = 0x7f060023;

    public static final int amber_900 = 0x7f060024;

    public static final int amber_A100 = 0x7f060025;

    public static final int amber_A200 = 0x7f060026;

    public static final int amber_A400 = 0x7f060027;

    public static final int amber_A700 = 0x7f060028;

    public static final int bg_color = 0x7f060030;

    public static final int bg_color_ad = 0x7f060031;

    public static final int black = 0x7f060032;

    public static final int blue_100 = 0x7f060033;

    public static final int blue_200 = 0x7f060034;

    public static final int blue_300 = 0x7f060035;

    public static final int blue_400 = 0x7f060036;

    public static final int blue_50 = 0x7f060037;

    public static final int blue_500 = 0x7f060038;

    public static final int blue_600 = 0x7f060039;

    public static final int blue_700 = 0x7f06003a;

    public static final int blue_800 = 0x7f06003b;

    public static final int blue_900 = 0x7f06003c;

    public static final int blue_A100 = 0x7f06003d;

    public static final int blue_A200 = 0x7f06003e;

    public static final int blue_A400 = 0x7f06003f;

    public static final int blue_A700 = 0x7f060040;

    public static final int blue_grey_100 = 0x7f060041;

    public static final int blue_grey_200 = 0x7f060042;

    public static final int blue_grey_300 = 0x7f060043;

    public static final int blue_grey_400 = 0x7f060044;

    public static final int blue_grey_50 = 0x7f060045;

    public static final int blue_grey_500 = 0x7f060046;

    public static final int blue_grey_600 = 0x7f060047;

    public static final int blue_grey_700 = 0x7f060048;

    public static final int blue_grey_800 = 0x7f060049;

    public static final int blue_grey_900 = 0x7f06004a;

    public static final int bottom_txt_color = 0x7f06004b;

    public static final int brown_100 = 0x7f060052;

    public static final int brown_200 = 0x7f060053;

    public static final int brown_300 = 0x7f060054;

    public static final int brown_400 = 0x7f060055;

    public static final int brown_50 = 0x7f060056;

    public static final int brown_500 = 0x7f060057;

    public static final int brown_600 = 0x7f060058;

    public static final int brown_700 = 0x7f060059;

    public static final int brown_800 = 0x7f06005a;

    public static final int brown_900 = 0x7f06005b;

    public static final int cyan_100 = 0x7f06007a;

    public static final int cyan_200 = 0x7f06007b;

    public static final int cyan_300 = 0x7f06007c;

    public static final int cyan_400 = 0x7f06007d;

    public static final int cyan_50 = 0x7f06007e;

    public static final int cyan_500 = 0x7f06007f;

    public static final int cyan_600 = 0x7f060080;

    public static final int cyan_700 = 0x7f060081;

    public static final int cyan_800 = 0x7f060082;

    public static final int cyan_900 = 0x7f060083;

    public static final int cyan_A100 = 0x7f060084;

    public static final int cyan_A200 = 0x7f060085;

    public static final int cyan_A400 = 0x7f060086;

    public static final int cyan_A700 = 0x7f060087;

    public static final int dark_blue = 0x7f060088;

    public static final int dark_purple_100 = 0x7f060089;

    public static final int dark_purple_200 = 0x7f06008a;

    public static final int dark_purple_300 = 0x7f06008b;

    public static final int dark_purple_400 = 0x7f06008c;

    public static final int dark_purple_50 = 0x7f06008d;

    public static final int dark_purple_500 = 0x7f06008e;

    public static final int dark_purple_600 = 0x7f06008f;

    public static final int dark_purple_700 = 0x7f060090;

    public static final int dark_purple_800 = 0x7f060091;

    public static final int dark_purple_900 = 0x7f060092;

    public static final int dark_purple_A100 = 0x7f060093;

    public static final int dark_purple_A200 = 0x7f060094;

    public static final int dark_purple_A400 = 0x7f060095;

    public static final int dark_purple_A700 = 0x7f060096;

    public static final int deep_orange_100 = 0x7f060097;

    public static final int deep_orange_200 = 0x7f060098;

    public static final int deep_orange_300 = 0x7f060099;

    public static final int deep_orange_400 = 0x7f06009a;

    public static final int deep_orange_50 = 0x7f06009b;

    public static final int deep_orange_500 = 0x7f06009c;

    public static final int deep_orange_600 = 0x7f06009d;

    public static final int deep_orange_700 = 0x7f06009e;

    public static final int deep_orange_800 = 0x7f06009f;

    public static final int deep_orange_900 = 0x7f0600a0;

    public static final int deep_orange_A100 = 0x7f0600a1;

    public static final int deep_orange_A200 = 0x7f0600a2;

    public static final int deep_orange_A400 = 0x7f0600a3;

    public static final int deep_orange_A700 = 0x7f0600a4;

    public static final int gray = 0x7f0600d7;

    public static final int green_100 = 0x7f0600d9;

    public static final int green_200 = 0x7f0600da;

    public static final int green_300 = 0x7f0600db;

    public static final int green_400 = 0x7f0600dc;

    public static final int green_50 = 0x7f0600dd;

    public static final int green_500 = 0x7f0600de;

    public static final int green_600 = 0x7f0600df;

    public static final int green_700 = 0x7f0600e0;

    public static final int green_800 = 0x7f0600e1;

    public static final int green_900 = 0x7f0600e2;

    public static final int green_A100 = 0x7f0600e3;

    public static final int green_A200 = 0x7f0600e4;

    public static final int green_A400 = 0x7f0600e5;

    public static final int green_A700 = 0x7f0600e6;

    public static final int grey_100 = 0x7f0600e7;

    public static final int grey_200 = 0x7f0600e8;

    public static final int grey_300 = 0x7f0600e9;

    public static final int grey_400 = 0x7f0600ea;

    public static final int grey_50 = 0x7f0600eb;

    public static final int grey_500 = 0x7f0600ec;

    public static final int grey_600 = 0x7f0600ed;

    public static final int grey_700 = 0x7f0600ee;

    public static final int grey_800 = 0x7f0600ef;

    public static final int grey_900 = 0x7f0600f0;

    public static final int indigo_100 = 0x7f0600f7;

    public static final int indigo_200 = 0x7f0600f8;

    public static final int indigo_300 = 0x7f0600f9;

    public static final int indigo_400 = 0x7f0600fa;

    public static final int indigo_50 = 0x7f0600fb;

    public static final int indigo_500 = 0x7f0600fc;

    public static final int indigo_600 = 0x7f0600fd;

    public static final int indigo_700 = 0x7f0600fe;

    public static final int indigo_800 = 0x7f0600ff;

    public static final int indigo_900 = 0x7f060100;

    public static final int indigo_A100 = 0x7f060101;

    public static final int indigo_A200 = 0x7f060102;

    public static final int indigo_A400 = 0x7f060103;

    public static final int indigo_A700 = 0x7f060104;

    public static final int light_black = 0x7f060105;

    public static final int light_blue = 0x7f060106;

    public static final int light_blue_100 = 0x7f060107;

    public static final int light_blue_200 = 0x7f060108;

    public static final int light_blue_300 = 0x7f060109;

    public static final int light_blue_400 = 0x7f06010a;

    public static final int light_blue_50 = 0x7f06010b;

    public static final int light_blue_500 = 0x7f06010c;

    public static final int light_blue_600 = 0x7f06010d;

    public static final int light_blue_700 = 0x7f06010e;

    public static final int light_blue_800 = 0x7f06010f;

    public static final int light_blue_900 = 0x7f060110;

    public static final int light_blue_A100 = 0x7f060111;

    public static final int light_blue_A200 = 0x7f060112;

    public static final int light_blue_A400 = 0x7f060113;

    public static final int light_blue_A700 = 0x7f060114;

    public static final int light_green_100 = 0x7f060115;

    public static final int light_green_200 = 0x7f060116;

    public static final int light_green_300 = 0x7f060117;

    public static final int light_green_400 = 0x7f060118;

    public static final int light_green_50 = 0x7f060119;

    public static final int light_green_500 = 0x7f06011a;

    public static final int light_green_600 = 0x7f06011b;

    public static final int light_green_700 = 0x7f06011c;

    public static final int light_green_800 = 0x7f06011d;

    public static final int light_green_900 = 0x7f06011e;

    public static final int light_green_A100 = 0x7f06011f;

    public static final int light_green_A200 = 0x7f060120;

    public static final int light_green_A400 = 0x7f060121;

    public static final int light_green_A700 = 0x7f060122;

    public static final int lime_100 = 0x7f060123;

    public static final int lime_200 = 0x7f060124;

    public static final int lime_300 = 0x7f060125;

    public static final int lime_400 = 0x7f060126;

    public static final int lime_50 = 0x7f060127;

    public static final int lime_500 = 0x7f060128;

    public static final int lime_600 = 0x7f060129;

    public static final int lime_700 = 0x7f06012a;

    public static final int lime_800 = 0x7f06012b;

    public static final int lime_900 = 0x7f06012c;

    public static final int lime_A100 = 0x7f06012d;

    public static final int lime_A200 = 0x7f06012e;

    public static final int lime_A400 = 0x7f06012f;

    public static final int lime_A700 = 0x7f060130;

    public static final int of_green = 0x7f06033d;

    public static final int of_purple = 0x7f06033e;

    public static final int orange_100 = 0x7f06033f;

    public static final int orange_200 = 0x7f060340;

    public static final int orange_300 = 0x7f060341;

    public static final int orange_400 = 0x7f060342;

    public static final int orange_50 = 0x7f060343;

    public static final int orange_500 = 0x7f060344;

    public static final int orange_600 = 0x7f060345;

    public static final int orange_700 = 0x7f060346;

    public static final int orange_800 = 0x7f060347;

    public static final int orange_900 = 0x7f060348;

    public static final int orange_A100 = 0x7f060349;

    public static final int orange_A200 = 0x7f06034a;

    public static final int orange_A400 = 0x7f06034b;

    public static final int orange_A700 = 0x7f06034c;

    public static final int other_black = 0x7f06034d;

    public static final int pink_100 = 0x7f06034e;

    public static final int pink_200 = 0x7f06034f;

    public static final int pink_300 = 0x7f060350;

    public static final int pink_400 = 0x7f060351;

    public static final int pink_50 = 0x7f060352;

    public static final int pink_500 = 0x7f060353;

    public static final int pink_600 = 0x7f060354;

    public static final int pink_700 = 0x7f060355;

    public static final int pink_800 = 0x7f060356;

    public static final int pink_900 = 0x7f060357;

    public static final int pink_A100 = 0x7f060358;

    public static final int pink_A200 = 0x7f060359;

    public static final int pink_A400 = 0x7f06035a;

    public static final int pink_A700 = 0x7f06035b;

    public static final int purple_100 = 0x7f060365;

    public static final int purple_200 = 0x7f060366;

    public static final int purple_300 = 0x7f060367;

    public static final int purple_400 = 0x7f060368;

    public static final int purple_50 = 0x7f060369;

    public static final int purple_500 = 0x7f06036a;

    public static final int purple_600 = 0x7f06036b;

    public static final int purple_700 = 0x7f06036c;

    public static final int purple_800 = 0x7f06036d;

    public static final int purple_900 = 0x7f06036e;

    public static final int purple_A100 = 0x7f06036f;

    public static final int purple_A200 = 0x7f060370;

    public static final int purple_A400 = 0x7f060371;

    public static final int purple_A700 = 0x7f060372;

    public static final int red_100 = 0x7f060373;

    public static final int red_200 = 0x7f060374;

    public static final int red_300 = 0x7f060375;

    public static final int red_400 = 0x7f060376;

    public static final int red_50 = 0x7f060377;

    public static final int red_500 = 0x7f060378;

    public static final int red_600 = 0x7f060379;

    public static final int red_700 = 0x7f06037a;

    public static final int red_800 = 0x7f06037b;

    public static final int red_900 = 0x7f06037c;

    public static final int red_A100 = 0x7f06037d;

    public static final int red_A200 = 0x7f06037e;

    public static final int red_A400 = 0x7f06037f;

    public static final int red_A700 = 0x7f060380;

    public static final int save_color = 0x7f060383;

    public static final int seekbar = 0x7f060388;

    public static final int tab_color = 0x7f060390;

    public static final int teal_100 = 0x7f060391;

    public static final int teal_200 = 0x7f060392;

    public static final int teal_300 = 0x7f060393;

    public static final int teal_400 = 0x7f060394;

    public static final int teal_50 = 0x7f060395;

    public static final int teal_500 = 0x7f060396;

    public static final int teal_600 = 0x7f060397;

    public static final int teal_700 = 0x7f060398;

    public static final int teal_800 = 0x7f060399;

    public static final int teal_900 = 0x7f06039a;

    public static final int teal_A100 = 0x7f06039b;

    public static final int teal_A200 = 0x7f06039c;

    public static final int teal_A400 = 0x7f06039d;

    public static final int teal_A700 = 0x7f06039e;

    public static final int white = 0x7f0603a5;

    public static final int yellow_100 = 0x7f0603a7;

    public static final int yellow_200 = 0x7f0603a8;

    public static final int yellow_300 = 0x7f0603a9;

    public static final int yellow_400 = 0x7f0603aa;

    public static final int yellow_50 = 0x7f0603ab;

    public static final int yellow_500 = 0x7f0603ac;

    public static final int yellow_600 = 0x7f0603ad;

    public static final int yellow_700 = 0x7f0603ae;

    public static final int yellow_800 = 0x7f0603af;

    public static final int yellow_900 = 0x7f0603b0;

    public static final int yellow_A100 = 0x7f0603b1;

    public static final int yellow_A200 = 0x7f0603b2;

    public static final int yellow_A400 = 0x7f0603b3;

    public static final int yellow_A700 = 0x7f0603b4;
  }

  public static final class drawable {
    private drawable() {}

    public static final int ads_premium = 0x7f0800a3;

    public static final int afrikaans = 0x7f0800a4;

    public static final int albanian = 0x7f0800a5;

    public static final int amharic = 0x7f0800a6;

    public static final int app_gradient_bg = 0x7f0800a7;

    public static final int arabic = 0x7f0800a8;

    public static final int armenian = 0x7f0800a9;

    public static final int arrow_back = 0x7f0800aa;

    public static final int azerbaijan = 0x7f0800b0;

    public static final int azerbaycan = 0x7f0800b1;

    public static final int backspace = 0x7f0800b3;

    public static final int basque = 0x7f0800b4;

    public static final int belarusian = 0x7f0800b5;

    public static final int bengali = 0x7f0800b6;

    public static final int bg_bottom_sheet = 0x7f0800b7;

    public static final int bg_drawable = 0x7f0800b8;

    public static final int bg_setting = 0x7f0800b9;

    public static final int black_copy = 0x7f0800ba;

    public static final int black_delete = 0x7f0800bb;

    public static final int black_share = 0x7f0800bc;

    public static final int black_speaker = 0x7f0800bd;

    public static final int blue_copy = 0x7f0800be;

    public static final int bookmark = 0x7f0800bf;

    public static final int bosnian = 0x7f0800c1;

    public static final int brush = 0x7f0800c3;

    public static final int bulgarian = 0x7f0800cc;

    public static final int burmese = 0x7f0800cd;

    public static final int cancel_premium = 0x7f0800d2;

    public static final int cantonese = 0x7f0800d3;

    public static final int catalan = 0x7f0800d4;

    public static final int check_circle = 0x7f0800d6;

    public static final int china = 0x7f0800d7;

    public static final int chinese = 0x7f0800d8;

    public static final int content_copy = 0x7f0800ee;

    public static final int czech = 0x7f0800f9;

    public static final int d = 0x7f0800fa;

    public static final int danish = 0x7f0800fb;

    public static final int delete = 0x7f0800fd;

    public static final int diamond_premium = 0x7f080104;

    public static final int drawer_dictionary = 0x7f080107;

    public static final int drawer_feedback = 0x7f080108;

    public static final int drawer_privacy = 0x7f080109;

    public static final int drawer_rate = 0x7f08010a;

    public static final int drawer_share = 0x7f08010b;

    public static final int drawer_speak_and_translate = 0x7f08010c;

    public static final int drawer_text_img = 0x7f08010d;

    public static final int drawer_text_translation = 0x7f08010e;

    public static final int dutch = 0x7f080110;

    public static final int english = 0x7f080115;

    public static final int esperanto = 0x7f080116;

    public static final int estonian = 0x7f080117;

    public static final int filipino = 0x7f08011a;

    public static final int finnish = 0x7f08011b;

    public static final int format_ink_highlighter = 0x7f08011c;

    public static final int french = 0x7f08011e;

    public static final int fwd = 0x7f080120;

    public static final int g = 0x7f080121;

    public static final int galery = 0x7f080122;

    public static final int galician = 0x7f080123;

    public static final int georgian = 0x7f080124;

    public static final int german = 0x7f080125;

    public static final int greek = 0x7f08012d;

    public static final int green_tick_premium = 0x7f08012e;

    public static final int gujarati = 0x7f08012f;

    public static final int hebrew = 0x7f080130;

    public static final int hindi = 0x7f080131;

    public static final int history_new = 0x7f080132;

    public static final int home_mic = 0x7f080134;

    public static final int hungarian = 0x7f080135;

    public static final int ic_launcher_background = 0x7f080173;

    public static final int ic_launcher_foreground = 0x7f080174;

    public static final int ic_round_done = 0x7f08018d;

    public static final int icelandic = 0x7f0801a9;

    public static final int icon_tint_selector = 0x7f0801aa;

    public static final int image_2 = 0x7f0801ab;

    public static final int indonesia = 0x7f0801ac;

    public static final int indonesian = 0x7f0801ad;

    public static final int irish = 0x7f0801ae;

    public static final int italian = 0x7f0801af;

    public static final int italy = 0x7f0801b0;

    public static final int japan = 0x7f0801b1;

    public static final int japanese = 0x7f0801b2;

    public static final int javanese = 0x7f0801b3;

    public static final int kb_enable_icon = 0x7f0801b5;

    public static final int kb_setting_icon = 0x7f0801b6;

    public static final int keyboardicon = 0x7f0801b9;

    public static final int khmer = 0x7f0801ba;

    public static final int knob = 0x7f0801bb;

    public static final int korean = 0x7f0801bc;

    public static final int kyrgyz = 0x7f0801bd;

    public static final int lao = 0x7f0801be;

    public static final int latin = 0x7f0801bf;

    public static final int latvian = 0x7f0801c0;

    public static final int light_green_bg = 0x7f0801c1;

    public static final int light_purple = 0x7f0801c2;

    public static final int lithuanian = 0x7f0801c4;

    public static final int luxembourg = 0x7f0801c5;

    public static final int macedonian = 0x7f0801d1;

    public static final int malagasy = 0x7f0801d2;

    public static final int malay = 0x7f0801d3;

    public static final int malayalam = 0x7f0801d4;

    public static final int maltese = 0x7f0801d5;

    public static final int marathi = 0x7f0801d6;

    public static final int menu = 0x7f0801e2;

    public static final int mic = 0x7f0801e3;

    public static final int moldavian = 0x7f0801e6;

    public static final int mongolia = 0x7f0801e7;

    public static final int mood = 0x7f0801e8;

    public static final int more_dictionary = 0x7f0801e9;

    public static final int more_favorite = 0x7f0801ea;

    public static final int more_history = 0x7f0801eb;

    public static final int more_selected = 0x7f0801ed;

    public static final int more_selector = 0x7f0801ee;

    public static final int more_text_on_image = 0x7f0801ef;

    public static final int more_unselected = 0x7f0801f0;

    public static final int nepali = 0x7f080222;

    public static final int newzealand = 0x7f080223;

    public static final int norway = 0x7f080225;

    public static final int norwegian = 0x7f080226;

    public static final int notifications_active = 0x7f080232;

    public static final int orange_speech_to = 0x7f080234;

    public static final int pashto = 0x7f080235;

    public static final int persian = 0x7f080236;

    public static final int polish = 0x7f08023a;

    public static final int portuguese = 0x7f08023b;

    public static final int punjabi = 0x7f08023e;

    public static final int red_mic = 0x7f080241;

    public static final int romanian = 0x7f080244;

    public static final int round_insert = 0x7f080245;

    public static final int rounded = 0x7f080246;

    public static final int rounded_image = 0x7f080249;

    public static final int russian = 0x7f08024a;

    public static final int saudia = 0x7f08024b;

    public static final int save_drawable = 0x7f08024c;

    public static final int save_new = 0x7f08024d;

    public static final int search_icon = 0x7f08024f;

    public static final int seekbar_background = 0x7f080250;

    public static final int seekbar_bg = 0x7f080251;

    public static final int seekbar_progress = 0x7f080252;

    public static final int seekbar_thumb = 0x7f080253;

    public static final int seekbar_track = 0x7f080254;

    public static final int serbian = 0x7f080255;

    public static final int share = 0x7f08025e;

    public static final int share_purple = 0x7f08025f;

    public static final int sinhala = 0x7f080261;

    public static final int slovak = 0x7f080262;

    public static final int slovakia = 0x7f080263;

    public static final int slovenian = 0x7f080264;

    public static final int spanish = 0x7f080266;

    public static final int speak_and_translate_selected = 0x7f080267;

    public static final int speak_and_translate_selector = 0x7f080268;

    public static final int speak_and_translate_unselected = 0x7f080269;

    public static final int speaker_green = 0x7f08026a;

    public static final int speech_to_txt_icon = 0x7f08026c;

    public static final int speech_to_txt_icon_unselected = 0x7f08026d;

    public static final int speech_txt_selector = 0x7f08026e;

    public static final int star_premium = 0x7f080270;

    public static final int stroke_bg = 0x7f080272;

    public static final int sudan = 0x7f080273;

    public static final int sundanese = 0x7f080274;

    public static final int swahili = 0x7f080275;

    public static final int swap = 0x7f080276;

    public static final int swedish = 0x7f080277;

    public static final int tamil = 0x7f080279;

    public static final int telugu = 0x7f08027a;

    public static final int text_fields = 0x7f08027c;

    public static final int text_translation_selector = 0x7f08027e;

    public static final int text_translation_top_curve = 0x7f08027f;

    public static final int text_translation_unselected = 0x7f080280;

    public static final int thai = 0x7f080281;

    public static final int trns = 0x7f080298;

    public static final int turkish = 0x7f080299;

    public static final int txt_translation_selected = 0x7f08029a;

    public static final int ukrainian = 0x7f08029b;

    public static final int unfavourite = 0x7f08029d;

    public static final int urdu = 0x7f08029e;

    public static final int uzbek = 0x7f08029f;

    public static final int vietnamese = 0x7f0802a1;

    public static final int welsh = 0x7f0802a3;

    public static final int white_drawable = 0x7f0802a4;

    public static final int zulu = 0x7f0802a6;
  }

  public static final class font {
    private font() {}

    public static final int public_sans = 0x7f090000;

    public static final int public_sans_bold = 0x7f090001;

    public static final int public_sans_medium = 0x7f090002;
  }

  public static final class id {
    private id() {}

    public static final int action_global_dictionaryFragment = 0x7f0b0047;

    public static final int action_moreFragment_to_dictionaryFragment = 0x7f0b004e;

    public static final int action_moreFragment_to_favouriteFragment = 0x7f0b004f;

    public static final int action_moreFragment_to_historyFragment = 0x7f0b0050;

    public static final int action_moreFragment_to_textOnImageFragment = 0x7f0b0051;

    public static final int action_setAllImagesFragment_to_showImageFragment = 0x7f0b0052;

    public static final int action_textOnImageFragment_to_setAllImagesFragment = 0x7f0b0054;

    public static final int adFrame = 0x7f0b0059;

    public static final int adLabel = 0x7f0b005b;

    public static final int ad_advertiser = 0x7f0b005e;

    public static final int ad_app_icon = 0x7f0b005f;

    public static final int ad_call_to_action = 0x7f0b0061;

    public static final int ad_headline = 0x7f0b0064;

    public static final int ad_layout = 0x7f0b0065;

    public static final int ad_media = 0x7f0b0066;

    public static final int ad_stars = 0x7f0b0068;

    public static final int add_text_color_picker_recycler_view = 0x7f0b006b;

    public static final int add_text_color_picker_relative_layout = 0x7f0b006c;

    public static final int add_text_done_tv = 0x7f0b006d;

    public static final int add_text_edit_text = 0x7f0b006e;

    public static final int back = 0x7f0b0090;

    public static final int backKb = 0x7f0b0091;

    public static final int bannerFrame = 0x7f0b0095;

    public static final int bodyText = 0x7f0b009e;

    public static final int bottomImage = 0x7f0b00a1;

    public static final int bottom_sheeet = 0x7f0b00a4;

    public static final int btnText = 0x7f0b00af;

    public static final int btn_txt = 0x7f0b00b0;

    public static final int button = 0x7f0b00b1;

    public static final int buttonCancel = 0x7f0b00b2;

    public static final int buttonContinue = 0x7f0b00b3;

    public static final int buyPremium = 0x7f0b00b5;

    public static final int cam_list_copy = 0x7f0b00b8;

    public static final int cam_list_input = 0x7f0b00b9;

    public static final int cam_list_output = 0x7f0b00ba;

    public static final int cam_list_share = 0x7f0b00bb;

    public static final int cancel = 0x7f0b00bc;

    public static final int cancelInput = 0x7f0b00bd;

    public static final int cancel_exit_bottom = 0x7f0b00c0;

    public static final int color_picker_view = 0x7f0b00e5;

    public static final int constraintLayout10 = 0x7f0b00ec;

    public static final int constraintLayout11 = 0x7f0b00ed;

    public static final int constraintLayout12 = 0x7f0b00ee;

    public static final int constraintLayout17 = 0x7f0b00ef;

    public static final int constraintLayout2 = 0x7f0b00f0;

    public static final int constraintLayout3 = 0x7f0b00f1;

    public static final int constraintLayout4 = 0x7f0b00f2;

    public static final int constraintLayout5 = 0x7f0b00f3;

    public static final int constraintLayout6 = 0x7f0b00f4;

    public static final int constraintLayout8 = 0x7f0b00f6;

    public static final int constraintLayout9 = 0x7f0b00f7;

    public static final int copy = 0x7f0b00ff;

    public static final int copyImage = 0x7f0b0100;

    public static final int copyTextTranslation = 0x7f0b0101;

    public static final int copy_first_adapter = 0x7f0b0102;

    public static final int copy_notification = 0x7f0b0103;

    public static final int defbg = 0x7f0b011c;

    public static final int definitionResult = 0x7f0b011d;

    public static final int delImage = 0x7f0b011e;

    public static final int delete = 0x7f0b011f;

    public static final int deleteTextTranslation = 0x7f0b0120;

    public static final int delete_first_adapter = 0x7f0b0121;

    public static final int dictionary = 0x7f0b012e;

    public static final int dictionaryFragment = 0x7f0b012f;

    public static final int download = 0x7f0b0137;

    public static final int drawer = 0x7f0b0140;

    public static final int drawerShare = 0x7f0b0141;

    public static final int drawerView = 0x7f0b0142;

    public static final int drawer_img = 0x7f0b0143;

    public static final int ed_dictionary = 0x7f0b0149;

    public static final int ed_output_txt = 0x7f0b014a;

    public static final int editorLayout = 0x7f0b014d;

    public static final int empty = 0x7f0b0150;

    public static final int emptyText = 0x7f0b0151;

    public static final int enter_text = 0x7f0b015a;

    public static final int exampleResult = 0x7f0b015b;

    public static final int example_bg = 0x7f0b015c;

    public static final int exit_bottom = 0x7f0b015e;

    public static final int fav_recycler = 0x7f0b0162;

    public static final int favourite = 0x7f0b0163;

    public static final int favouriteFragment = 0x7f0b0164;

    public static final int favourite_empty_text = 0x7f0b0165;

    public static final int feedback = 0x7f0b0166;

    public static final int fromspinner = 0x7f0b017d;

    public static final int getStarted = 0x7f0b0180;

    public static final int guideline = 0x7f0b0196;

    public static final int guideline1 = 0x7f0b0197;

    public static final int guideline2 = 0x7f0b0198;

    public static final int headingDefination = 0x7f0b019b;

    public static final int headingExample = 0x7f0b019c;

    public static final int history = 0x7f0b019e;

    public static final int historyFragment = 0x7f0b019f;

    public static final int imageNotification = 0x7f0b01b3;

    public static final int imageView = 0x7f0b01b4;

    public static final int imageView10 = 0x7f0b01b5;

    public static final int imageView11 = 0x7f0b01b6;

    public static final int imageView12 = 0x7f0b01b7;

    public static final int imageView13 = 0x7f0b01b8;

    public static final int imageView14 = 0x7f0b01b9;

    public static final int imageView3 = 0x7f0b01bb;

    public static final int imageView4 = 0x7f0b01bc;

    public static final int imageView6 = 0x7f0b01bd;

    public static final int imageView7 = 0x7f0b01be;

    public static final int imageView8 = 0x7f0b01bf;

    public static final int imageView9 = 0x7f0b01c0;

    public static final int image_cardview = 0x7f0b01c1;

    public static final int image_output = 0x7f0b01c2;

    public static final int imageiew9 = 0x7f0b01c3;

    public static final int imgCamera = 0x7f0b01c4;

    public static final int imgClose = 0x7f0b01c5;

    public static final int imgEmoji = 0x7f0b01c6;

    public static final int imgErasertool = 0x7f0b01c7;

    public static final int imgFilterTool = 0x7f0b01c8;

    public static final int imgFilterView = 0x7f0b01c9;

    public static final int imgGallery = 0x7f0b01ca;

    public static final int imgRedo = 0x7f0b01cd;

    public static final int imgToolIcon = 0x7f0b01ce;

    public static final int imgUndo = 0x7f0b01cf;

    public static final int img_input = 0x7f0b01d0;

    public static final int imgtexttool = 0x7f0b01d1;

    public static final int inputTextHeading = 0x7f0b01d8;

    public static final int input_img_first_adapter = 0x7f0b01d9;

    public static final int input_txt_first_adapter = 0x7f0b01da;

    public static final int insertText = 0x7f0b01dd;

    public static final int ivEraserTool = 0x7f0b01e2;

    public static final int ivFilterTool = 0x7f0b01e3;

    public static final int ivTextTool = 0x7f0b01e4;

    public static final int iv_brush = 0x7f0b01e5;

    public static final int iveEmojiTool = 0x7f0b01e6;

    public static final int kbImage = 0x7f0b01e9;

    public static final int kbSettingBtn = 0x7f0b01ea;

    public static final int kbText = 0x7f0b01eb;

    public static final int kb_setting = 0x7f0b01ec;

    public static final int layout = 0x7f0b01f3;

    public static final int layout_cancel = 0x7f0b01f6;

    public static final int leftMic = 0x7f0b01fa;

    public static final int leftSpinner = 0x7f0b01fb;

    public static final int leftSyno = 0x7f0b01fc;

    public static final int lib_rate_button = 0x7f0b0200;

    public static final int lineView = 0x7f0b0204;

    public static final int mainRecycler = 0x7f0b020d;

    public static final int micOpen = 0x7f0b0236;

    public static final int micTwo = 0x7f0b0237;

    public static final int mic_img = 0x7f0b0238;

    public static final int mid_guide = 0x7f0b0239;

    public static final int moreFragment = 0x7f0b0242;

    public static final int native_adContainerView = 0x7f0b0261;

    public static final int navView = 0x7f0b0262;

    public static final int nav_host_fragment = 0x7f0b0264;

    public static final int navigation = 0x7f0b0266;

    public static final int notFound = 0x7f0b0277;

    public static final int notNow = 0x7f0b0278;

    public static final int nothingFound = 0x7f0b0279;

    public static final int nothingTxt = 0x7f0b027a;

    public static final int notificationFragment = 0x7f0b027b;

    public static final int notificationIcon = 0x7f0b027c;

    public static final int outputTextHeading = 0x7f0b028a;

    public static final int output_txt_adapter = 0x7f0b028b;

    public static final int output_view_adapter = 0x7f0b028c;

    public static final int outputimage_first_adapter = 0x7f0b028d;

    public static final int partOfSpeechItemTV = 0x7f0b0297;

    public static final int part_of_speech = 0x7f0b0298;

    public static final int phonatics = 0x7f0b02a2;

    public static final int photoEditorView = 0x7f0b02a3;

    public static final int priceMonthly = 0x7f0b02b1;

    public static final int privacy = 0x7f0b02b2;

    public static final int progressBar = 0x7f0b02b3;

    public static final int progressLoading = 0x7f0b02b4;

    public static final int progress_circular = 0x7f0b02b5;

    public static final int progressshape = 0x7f0b02b7;

    public static final int rateUs = 0x7f0b02c3;

    public static final int rate_description = 0x7f0b02c5;

    public static final int rate_emoji = 0x7f0b02c6;

    public static final int rate_hand_layout = 0x7f0b02c7;

    public static final int rate_result_tip = 0x7f0b02c8;

    public static final int rate_result_title = 0x7f0b02c9;

    public static final int ratingBar = 0x7f0b02ca;

    public static final int recyclerAll = 0x7f0b02d0;

    public static final int recyclerView = 0x7f0b02d1;

    public static final int restore = 0x7f0b02d9;

    public static final int resultContainer = 0x7f0b02da;

    public static final int resultImage = 0x7f0b02db;

    public static final int resultOfTranslation = 0x7f0b02dc;

    public static final int result_container = 0x7f0b02dd;

    public static final int rightMic = 0x7f0b02e1;

    public static final int rightSpinner = 0x7f0b02e2;

    public static final int rightSyno = 0x7f0b02e3;

    public static final int rootView = 0x7f0b02e8;

    public static final int root_layout = 0x7f0b02e9;

    public static final int rvColors = 0x7f0b02ef;

    public static final int rvConstraintTools = 0x7f0b02f0;

    public static final int rvEmoji = 0x7f0b02f1;

    public static final int rvFilterView = 0x7f0b02f2;

    public static final int saveImages = 0x7f0b0306;

    public static final int saveIndex = 0x7f0b0307;

    public static final int savedRecycler = 0x7f0b030a;

    public static final int saveeee = 0x7f0b030b;

    public static final int sbOpacity = 0x7f0b030d;

    public static final int sbSize = 0x7f0b030e;

    public static final int scrollView2 = 0x7f0b0315;

    public static final int search_img = 0x7f0b031e;

    public static final int setAllImagesFragment = 0x7f0b0337;

    public static final int share = 0x7f0b0346;

    public static final int shareImage = 0x7f0b034a;

    public static final int shareTextTranslation = 0x7f0b034b;

    public static final int share_first_adapter = 0x7f0b034d;

    public static final int share_img = 0x7f0b034e;

    public static final int share_notification = 0x7f0b034f;

    public static final int showImageFragment = 0x7f0b0355;

    public static final int small_ad_layout = 0x7f0b035f;

    public static final int speakFragment = 0x7f0b036d;

    public static final int speak_first_adapter = 0x7f0b036e;

    public static final int speaker = 0x7f0b036f;

    public static final int speakerTextTranslation = 0x7f0b0370;

    public static final int speakerphonatics = 0x7f0b0371;

    public static final int speechTextFragment = 0x7f0b0373;

    public static final int speech_text_output = 0x7f0b0374;

    public static final int splash_shimmer = 0x7f0b0376;

    public static final int swapping = 0x7f0b0393;

    public static final int synonymsBg = 0x7f0b0395;

    public static final int synonymsHeading = 0x7f0b0396;

    public static final int termService = 0x7f0b03a5;

    public static final int tetView9 = 0x7f0b03a7;

    public static final int text = 0x7f0b03a8;

    public static final int textOnImageFragment = 0x7f0b03ab;

    public static final int textTranslationFragment = 0x7f0b03b0;

    public static final int textView = 0x7f0b03b1;

    public static final int textView10 = 0x7f0b03b2;

    public static final int textView11 = 0x7f0b03b3;

    public static final int textView12 = 0x7f0b03b4;

    public static final int textView13 = 0x7f0b03b5;

    public static final int textView14 = 0x7f0b03b6;

    public static final int textView15 = 0x7f0b03b7;

    public static final int textView18 = 0x7f0b03b8;

    public static final int textView2 = 0x7f0b03b9;

    public static final int textView3 = 0x7f0b03ba;

    public static final int textView4 = 0x7f0b03bb;

    public static final int textView5 = 0x7f0b03bc;

    public static final int textView6 = 0x7f0b03bd;

    public static final int textView7 = 0x7f0b03be;

    public static final int textView8 = 0x7f0b03bf;

    public static final int textView9 = 0x7f0b03c0;

    public static final int titleNotificationn = 0x7f0b03ce;

    public static final int title_toolbar = 0x7f0b03d0;

    public static final int toolbar_main = 0x7f0b03d3;

    public static final int topImage = 0x7f0b03da;

    public static final int tospinner = 0x7f0b03e1;

    public static final int translateBtn = 0x7f0b03ea;

    public static final int tvphonatics = 0x7f0b03f5;

    public static final int txtBrushSize = 0x7f0b03f6;

    public static final int txtClose = 0x7f0b03f7;

    public static final int txtCurrentTool = 0x7f0b03f8;

    public static final int txtDone = 0x7f0b03f9;

    public static final int txtEmoji = 0x7f0b03fa;

    public static final int txtFilterName = 0x7f0b03fb;

    public static final int txtOnImage = 0x7f0b03fc;

    public static final int txtOpacity = 0x7f0b03fd;

    public static final int txtTool = 0x7f0b03fe;

    public static final int view = 0x7f0b0409;

    public static final int view1 = 0x7f0b040a;

    public static final int view2 = 0x7f0b040b;

    public static final int view3 = 0x7f0b040c;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_index = 0x7f0e001c;

    public static final int activity_keyboard_setting = 0x7f0e001d;

    public static final int activity_main = 0x7f0e001e;

    public static final int activity_test = 0x7f0e001f;

    public static final int adapter_image = 0x7f0e0020;

    public static final int add_text_dialog = 0x7f0e0021;

    public static final int black_spinner_text = 0x7f0e0024;

    public static final int bottom_sheet_dialog_layout = 0x7f0e0025;

    public static final int color_picker_item_list = 0x7f0e002c;

    public static final int conversation_adapter = 0x7f0e002d;

    public static final int custom_spinner_text = 0x7f0e003d;

    public static final int dialog_interstitial = 0x7f0e004d;

    public static final int dictionary_item_layout = 0x7f0e004e;

    public static final int emoji_row_item = 0x7f0e0051;

    public static final int favourite_layout = 0x7f0e0053;

    public static final int fragment_bottom_properties_dialog = 0x7f0e0055;

    public static final int fragment_bottom_sticker_emoji_dialog = 0x7f0e0056;

    public static final int fragment_dictionary = 0x7f0e0057;

    public static final int fragment_favourite = 0x7f0e0058;

    public static final int fragment_history = 0x7f0e0059;

    public static final int fragment_more = 0x7f0e005a;

    public static final int fragment_notification = 0x7f0e005b;

    public static final int fragment_set_all_images = 0x7f0e005c;

    public static final int fragment_show_image = 0x7f0e005d;

    public static final int fragment_speak = 0x7f0e005e;

    public static final int fragment_speech_text = 0x7f0e005f;

    public static final int fragment_text_on_image = 0x7f0e0060;

    public static final int fragment_text_translation = 0x7f0e0061;

    public static final int history_adapter = 0x7f0e0063;

    public static final int include_native_ad_layout = 0x7f0e0065;

    public static final int include_small_native_ad_layout = 0x7f0e0066;

    public static final int large_nativead = 0x7f0e0069;

    public static final int layout_app_open_loading = 0x7f0e006a;

    public static final int native_large_placeholder = 0x7f0e00a8;

    public static final int nav_header_main = 0x7f0e00a9;

    public static final int rating_bottom_sheet = 0x7f0e00c9;

    public static final int row_filter_view = 0x7f0e00ca;

    public static final int small_native_ad = 0x7f0e00cf;

    public static final int small_native_ad_placeholder = 0x7f0e00d0;
  }

  public static final class menu {
    private menu() {}

    public static final int main_menu = 0x7f100002;

    public static final int menu = 0x7f100003;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher = 0x7f110000;

    public static final int ic_launcher_round = 0x7f110001;
  }

  public static final class navigation {
    private navigation() {}

    public static final int navigation = 0x7f120000;
  }

  public static final class raw {
    private raw() {}

    public static final int _animation = 0x7f140000;

    public static final int languages = 0x7f140002;

    public static final int locale = 0x7f140003;

    public static final int lottie = 0x7f140004;
  }

  public static final class string {
    private string() {}

    public static final int _100_ads_free_version = 0x7f150000;

    public static final int adjective = 0x7f150025;

    public static final int app_name = 0x7f15002e;

    public static final int cancel = 0x7f15004d;

    public static final int com_google_firebase_crashlytics_mapping_file_id = 0x7f15005c;

    public static final int continue_rating = 0x7f15006f;

    public static final int default_web_client_id = 0x7f150087;

    public static final int definition = 0x7f150088;

    public static final int disable = 0x7f15008b;

    public static final int disable_speech_to_text_keyboard = 0x7f15008c;

    public static final int easy_dictionary = 0x7f15008d;

    public static final int en = 0x7f15009d;

    public static final int enable = 0x7f15009e;

    public static final int enable_disable_keyboard_setting = 0x7f1500a0;

    public static final int enable_speech_to_text_keyboard_enable = 0x7f1500a1;

    public static final int enter_some_text = 0x7f1500a2;

    public static final int enter_word = 0x7f1500a3;

    public static final int example = 0x7f1500a6;

    public static final int exit = 0x7f1500a7;

    public static final int favourite = 0x7f1500ac;

    public static final int feedback = 0x7f1500ae;

    public static final int gcm_defaultSenderId = 0x7f1500b5;

    public static final int google_api_key = 0x7f1500b8;

    public static final int google_app_id = 0x7f1500b9;

    public static final int google_crash_reporting_api_key = 0x7f1500ba;

    public static final int google_storage_bucket = 0x7f1500bb;

    public static final int hello = 0x7f1500bc;

    public static final int hello_blank_fragment = 0x7f1500bd;

    public static final int hint_type_text = 0x7f1500bf;

    public static final int history = 0x7f1500c0;

    public static final int how_to_unsubscribe = 0x7f1500c1;

    public static final int insert_image = 0x7f1500c8;

    public static final int keyboard_setting = 0x7f1500d6;

    public static final int keyboard_settings = 0x7f1500d7;

    public static final int keyboard_settings_ = 0x7f1500d8;

    public static final int keyboard_settings_2 = 0x7f1500d9;

    public static final int let_start_s = 0x7f1500da;

    public static final int lib_rate_dialog_tip = 0x7f1500db;

    public static final int lib_rate_five_stars_confirm_tip = 0x7f1500dc;

    public static final int lib_rate_five_stars_tip = 0x7f1500dd;

    public static final int more = 0x7f150104;

    public static final int name = 0x7f150143;

    public static final int network_issue = 0x7f150151;

    public static final int no_data_found = 0x7f150152;

    public static final int no_examplw = 0x7f150153;

    public static final int no_internet = 0x7f150154;

    public static final int no_notification = 0x7f150155;

    public static final int no_saved_image_found = 0x7f150157;

    public static final int no_share = 0x7f150158;

    public static final int no_synonum = 0x7f150159;

    public static final int not_text = 0x7f15015b;

    public static final int notification = 0x7f15015c;

    public static final int noun = 0x7f15015d;

    public static final int phonatics = 0x7f15016e;

    public static final int placeholder = 0x7f150173;

    public static final int project_id = 0x7f150259;

    public static final int rating_txt = 0x7f15025b;

    public static final int same_lang = 0x7f150264;

    public static final int saved_images = 0x7f150265;

    public static final int search_any_word_here = 0x7f150266;

    public static final int speak = 0x7f150328;

    public static final int speak_and_translate_heading = 0x7f150329;

    public static final int speech_to_text_heading = 0x7f15032a;

    public static final int synonyms = 0x7f15032e;

    public static final int tap_on_mic_to_speak = 0x7f15032f;

    public static final int telugu = 0x7f150330;

    public static final int terms = 0x7f150331;

    public static final int text_on_image = 0x7f150333;

    public static final int text_translation_heading = 0x7f150334;

    public static final int translate = 0x7f150335;

    public static final int wait = 0x7f15033a;

    public static final int want_to_exit = 0x7f15033b;
  }

  public static final class style {
    private style() {}

    public static final int BottomNavigationView = 0x7f160119;

    public static final int BottomNavigationView_Active = 0x7f16011a;

    public static final int BottomSheetStyle = 0x7f16011b;

    public static final int BottomSheetTheme = 0x7f16011c;

    public static final int EditText = 0x7f160122;

    public static final int RatingBar = 0x7f160167;

    public static final int ShapeAppearanceO = 0x7f1601a2;

    public static final int Theme_SpeechToTextConverterNazmain = 0x7f1602a2;

    public static final int WhiteAccent = 0x7f160312;
  }

  public static final class xml {
    private xml() {}

    public static final int backup_rules = 0x7f180000;

    public static final int data_extraction_rules = 0x7f180001;

    public static final int method = 0x7f180004;
  }
}
