package androidx.viewpager;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int alpha = 2130903082;

    public static final int font = 2130903290;

    public static final int fontProviderAuthority = 2130903292;

    public static final int fontProviderCerts = 2130903293;

    public static final int fontProviderFetchStrategy = 2130903294;

    public static final int fontProviderFetchTimeout = 2130903295;

    public static final int fontProviderPackage = 2130903296;

    public static final int fontProviderQuery = 2130903297;

    public static final int fontStyle = 2130903298;

    public static final int fontVariationSettings = 2130903299;

    public static final int fontWeight = 2130903300;

    public static final int ttcIndex = 2130903604;

    private attr() {
    }
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131034225;

    public static final int notification_icon_bg_color = 2131034226;

    public static final int ripple_material_light = 2131034244;

    public static final int secondary_text_default_material_light = 2131034246;

    private color() {
    }
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131100388;

    public static final int compat_button_inset_vertical_material = 2131100389;

    public static final int compat_button_padding_horizontal_material = 2131100390;

    public static final int compat_button_padding_vertical_material = 2131100391;

    public static final int compat_control_corner_material = 2131100392;

    public static final int compat_notification_large_icon_max_height = 2131100393;

    public static final int compat_notification_large_icon_max_width = 2131100394;

    public static final int notification_action_icon_size = 2131100503;

    public static final int notification_action_text_size = 2131100504;

    public static final int notification_big_circle_margin = 2131100505;

    public static final int notification_content_margin_start = 2131100506;

    public static final int notification_large_icon_height = 2131100507;

    public static final int notification_large_icon_width = 2131100508;

    public static final int notification_main_column_padding_top = 2131100509;

    public static final int notification_media_narrow_margin = 2131100510;

    public static final int notification_right_icon_size = 2131100511;

    public static final int notification_right_side_padding_top = 2131100512;

    public static final int notification_small_icon_background_padding = 2131100513;

    public static final int notification_small_icon_size_as_large = 2131100514;

    public static final int notification_subtext_size = 2131100515;

    public static final int notification_top_pad = 2131100516;

    public static final int notification_top_pad_large_text = 2131100517;

    private dimen() {
    }
  }

  public static final class drawable {
    public static final int notification_action_background = 2131165309;

    public static final int notification_bg = 2131165310;

    public static final int notification_bg_low = 2131165311;

    public static final int notification_bg_low_normal = 2131165312;

    public static final int notification_bg_low_pressed = 2131165313;

    public static final int notification_bg_normal = 2131165314;

    public static final int notification_bg_normal_pressed = 2131165315;

    public static final int notification_icon_background = 2131165316;

    public static final int notification_template_icon_bg = 2131165317;

    public static final int notification_template_icon_low_bg = 2131165318;

    public static final int notification_tile_bg = 2131165319;

    public static final int notify_panel_notification_icon_bg = 2131165320;

    private drawable() {
    }
  }

  public static final class id {
    public static final int action_container = 2131230781;

    public static final int action_divider = 2131230783;

    public static final int action_image = 2131230784;

    public static final int action_text = 2131230790;

    public static final int actions = 2131230791;

    public static final int async = 2131230799;

    public static final int blocking = 2131230803;

    public static final int chronometer = 2131230821;

    public static final int forever = 2131230870;

    public static final int icon = 2131230882;

    public static final int icon_group = 2131230883;

    public static final int info = 2131230900;

    public static final int italic = 2131230902;

    public static final int line1 = 2131230911;

    public static final int line3 = 2131230912;

    public static final int normal = 2131230936;

    public static final int notification_background = 2131230937;

    public static final int notification_main_column = 2131230938;

    public static final int notification_main_column_container = 2131230939;

    public static final int right_icon = 2131230984;

    public static final int right_side = 2131230985;

    public static final int tag_transition_group = 2131231049;

    public static final int tag_unhandled_key_event_manager = 2131231050;

    public static final int tag_unhandled_key_listeners = 2131231051;

    public static final int text = 2131231053;

    public static final int text2 = 2131231054;

    public static final int time = 2131231062;

    public static final int title = 2131231063;

    private id() {
    }
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 2131296271;

    private integer() {
    }
  }

  public static final class layout {
    public static final int notification_action = 2131427391;

    public static final int notification_action_tombstone = 2131427392;

    public static final int notification_template_custom_big = 2131427393;

    public static final int notification_template_icon_group = 2131427394;

    public static final int notification_template_part_chronometer = 2131427395;

    public static final int notification_template_part_time = 2131427396;

    private layout() {
    }
  }

  public static final class string {
    public static final int status_bar_notification_info_overflow = 2131624036;

    private string() {
    }
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131689753;

    public static final int TextAppearance_Compat_Notification_Info = 2131689754;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131689755;

    public static final int TextAppearance_Compat_Notification_Time = 2131689756;

    public static final int TextAppearance_Compat_Notification_Title = 2131689757;

    public static final int Widget_Compat_NotificationActionContainer = 2131689924;

    public static final int Widget_Compat_NotificationActionText = 2131689925;

    private style() {
    }
  }

  public static final class styleable {
    public static int ColorStateListItem_alpha = 2;

    public static int ColorStateListItem_android_alpha = 1;

    public static int ColorStateListItem_android_color = 0;

    public static final int[] ColorStateListItem = { 16843173, 16843551, 2130903082 };

    public static int FontFamilyFont_android_font = 0;

    public static int FontFamilyFont_android_fontStyle = 2;

    public static int FontFamilyFont_android_fontVariationSettings = 4;

    public static int FontFamilyFont_android_fontWeight = 1;

    public static int FontFamilyFont_android_ttcIndex = 3;

    public static int FontFamilyFont_font = 5;

    public static int FontFamilyFont_fontStyle = 6;

    public static int FontFamilyFont_fontVariationSettings = 7;

    public static int FontFamilyFont_fontWeight = 8;

    public static int FontFamilyFont_ttcIndex = 9;

    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 16844143, 16844144, 2130903290,
        2130903298, 2130903299, 2130903300, 2130903604 };

    public static int FontFamily_fontProviderAuthority = 0;

    public static int FontFamily_fontProviderCerts = 1;

    public static int FontFamily_fontProviderFetchStrategy = 2;

    public static int FontFamily_fontProviderFetchTimeout = 3;

    public static int FontFamily_fontProviderPackage = 4;

    public static int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamily = { 2130903292, 2130903293, 2130903294, 2130903295, 2130903296, 2130903297 };

    public static int GradientColorItem_android_color = 0;

    public static int GradientColorItem_android_offset = 1;

    public static final int[] GradientColorItem = { 16843173, 16844052 };

    public static int GradientColor_android_centerColor = 7;

    public static int GradientColor_android_centerX = 3;

    public static int GradientColor_android_centerY = 4;

    public static int GradientColor_android_endColor = 1;

    public static int GradientColor_android_endX = 10;

    public static int GradientColor_android_endY = 11;

    public static int GradientColor_android_gradientRadius = 5;

    public static int GradientColor_android_startColor = 0;

    public static int GradientColor_android_startX = 8;

    public static int GradientColor_android_startY = 9;

    public static int GradientColor_android_tileMode = 6;

    public static int GradientColor_android_type = 2;

    public static final int[] GradientColor = { 16843165, 16843166, 16843169, 16843170, 16843171, 16843172, 16843265,
        16843275, 16844048, 16844049, 16844050, 16844051 };

    private styleable() {
    }
  }
}
