package com.elmerix.tellmate;

public final class R {
  private R() {}

  public static final class color {
    private color() {}

    public static int activityBackground = 0x7f06001b;

    public static int colorPrimary = 0x7f060037;

    public static int iconBackground = 0x7f06007f;

    public static int notification_icon_color = 0x7f0603bb;

    public static int splashscreen_background = 0x7f0603cb;
  }

  public static final class drawable {
    private drawable() {}

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_arrow_down = 0x7f080028;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_arrow_right = 0x7f080029;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_checkmark = 0x7f08002a;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_error = 0x7f08002b;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_file = 0x7f08002c;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_forward = 0x7f08002d;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_pkg = 0x7f08002e;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_reactnavigation_elements_backicon = 0x7f08002f;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_reactnavigation_elements_backiconmask = 0x7f080030;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_reactnavigation_elements_clearicon = 0x7f080031;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_reactnavigation_elements_closeicon = 0x7f080032;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_reactnavigation_elements_searchicon = 0x7f080033;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_sitemap = 0x7f080034;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_exporouter_assets_unmatched = 0x7f080035;

    public static int assets_icons_preview_alarm = 0x7f080085;

    public static int assets_icons_preview_confirmed = 0x7f080086;

    public static int assets_icons_preview_default = 0x7f080087;

    public static int assets_icons_preview_focus = 0x7f080088;

    public static int assets_icons_preview_night = 0x7f080089;

    public static int assets_icons_preview_party = 0x7f08008a;

    public static int assets_icons_preview_snooze = 0x7f08008b;

    public static int assets_images_icon = 0x7f08008c;

    public static int assets_onboarding_onboarding1telldark = 0x7f08008d;

    public static int assets_onboarding_onboarding1telllight = 0x7f08008e;

    public static int assets_onboarding_onboarding2readdark = 0x7f08008f;

    public static int assets_onboarding_onboarding2readlight = 0x7f080090;

    public static int assets_onboarding_onboarding3agreedark = 0x7f080091;

    public static int assets_onboarding_onboarding3agreelight = 0x7f080092;

    public static int ic_launcher_background = 0x7f08011c;

    public static int rn_edit_text_material = 0x7f0801c7;

    public static int splashscreen_logo = 0x7f0801cd;
  }

  public static final class integer {
    private integer() {}

    /**
     *  Integer for RN ports 
     */
    public static int react_native_dev_server_port = 0x7f0b004a;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_alarm = 0x7f100001;

    public static int ic_launcher_alarm_background = 0x7f100002;

    public static int ic_launcher_alarm_foreground = 0x7f100003;

    public static int ic_launcher_alarm_monochrome = 0x7f100004;

    public static int ic_launcher_background = 0x7f100005;

    public static int ic_launcher_confirmed = 0x7f100006;

    public static int ic_launcher_confirmed_background = 0x7f100007;

    public static int ic_launcher_confirmed_foreground = 0x7f100008;

    public static int ic_launcher_confirmed_monochrome = 0x7f100009;

    public static int ic_launcher_focus = 0x7f10000a;

    public static int ic_launcher_focus_background = 0x7f10000b;

    public static int ic_launcher_focus_foreground = 0x7f10000c;

    public static int ic_launcher_focus_monochrome = 0x7f10000d;

    public static int ic_launcher_foreground = 0x7f10000e;

    public static int ic_launcher_monochrome = 0x7f10000f;

    public static int ic_launcher_night = 0x7f100010;

    public static int ic_launcher_night_background = 0x7f100011;

    public static int ic_launcher_night_foreground = 0x7f100012;

    public static int ic_launcher_night_monochrome = 0x7f100013;

    public static int ic_launcher_party = 0x7f100014;

    public static int ic_launcher_party_background = 0x7f100015;

    public static int ic_launcher_party_foreground = 0x7f100016;

    public static int ic_launcher_party_monochrome = 0x7f100017;

    public static int ic_launcher_round = 0x7f100018;

    public static int ic_launcher_snooze = 0x7f100019;

    public static int ic_launcher_snooze_background = 0x7f10001a;

    public static int ic_launcher_snooze_foreground = 0x7f10001b;

    public static int ic_launcher_snooze_monochrome = 0x7f10001c;
  }

  public static final class raw {
    private raw() {}

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_expogooglefonts_materialsymbols_400regular_materialsymbols_400regular = 0x7f120000;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_expogooglefonts_nunito_600semibold_nunito_600semibold = 0x7f120001;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_expogooglefonts_nunito_700bold_nunito_700bold = 0x7f120002;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_expogooglefonts_nunito_800extrabold_nunito_800extrabold = 0x7f120003;

    public static int _______volumes_kingston_data_developer_tellmate_tellmate_node_modules_expogooglefonts_nunito_900black_nunito_900black = 0x7f120004;

    public static int assets_mascot_zayly = 0x7f120005;

    public static int assets_sounds_click = 0x7f120006;

    public static int assets_sounds_pop = 0x7f120007;

    public static int assets_sounds_whoop = 0x7f120008;

    /**
     *  The preserved resource 
     */
    public static int keep = 0x7f12000a;
  }

  public static final class string {
    private string() {}

    public static int app_name = 0x7f130023;

    public static int expo_runtime_version = 0x7f1300c1;

    public static int expo_splash_screen_resize_mode = 0x7f1300c2;

    public static int expo_system_ui_user_interface_style = 0x7f1300c3;

    public static int react_native_dev_server_ip = 0x7f1301b1;
  }

  public static final class style {
    private style() {}

    /**
     *  Base application theme. 
     */
    public static int AppTheme = 0x7f14000d;

    public static int TextViewAdvanceWidth = 0x7f140289;

    public static int Theme_App_SplashScreen = 0x7f14028b;
  }
}
