package com.facebook.ads;

public final class R
{
  public static final class attr
  {
    public static final int fastScrollEnabled = 2130903229;
    public static final int fastScrollHorizontalThumbDrawable = 2130903230;
    public static final int fastScrollHorizontalTrackDrawable = 2130903231;
    public static final int fastScrollVerticalThumbDrawable = 2130903232;
    public static final int fastScrollVerticalTrackDrawable = 2130903233;
    public static final int font = 2130903234;
    public static final int fontProviderAuthority = 2130903236;
    public static final int fontProviderCerts = 2130903237;
    public static final int fontProviderFetchStrategy = 2130903238;
    public static final int fontProviderFetchTimeout = 2130903239;
    public static final int fontProviderPackage = 2130903240;
    public static final int fontProviderQuery = 2130903241;
    public static final int fontStyle = 2130903242;
    public static final int fontWeight = 2130903243;
    public static final int layoutManager = 2130903272;
    public static final int reverseLayout = 2130903420;
    public static final int spanCount = 2130903436;
    public static final int stackFromEnd = 2130903442;
  }

  public static final class bool
  {
    public static final int abc_action_bar_embed_tabs = 2130968576;
  }

  public static final class color
  {
    public static final int notification_action_color_filter = 2131034214;
    public static final int notification_icon_bg_color = 2131034215;
    public static final int notification_material_background_media_default_color = 2131034216;
    public static final int primary_text_default_material_dark = 2131034221;
    public static final int ripple_material_light = 2131034226;
    public static final int secondary_text_default_material_dark = 2131034227;
    public static final int secondary_text_default_material_light = 2131034228;
  }

  public static final class dimen
  {
    public static final int compat_button_inset_horizontal_material = 2131100419;
    public static final int compat_button_inset_vertical_material = 2131100420;
    public static final int compat_button_padding_horizontal_material = 2131100421;
    public static final int compat_button_padding_vertical_material = 2131100422;
    public static final int compat_control_corner_material = 2131100423;
    public static final int fastscroll_default_thickness = 2131100466;
    public static final int fastscroll_margin = 2131100467;
    public static final int fastscroll_minimum_range = 2131100468;
    public static final int item_touch_helper_max_drag_scroll_per_frame = 2131100476;
    public static final int item_touch_helper_swipe_escape_max_velocity = 2131100477;
    public static final int item_touch_helper_swipe_escape_velocity = 2131100478;
    public static final int notification_action_icon_size = 2131100480;
    public static final int notification_action_text_size = 2131100481;
    public static final int notification_big_circle_margin = 2131100482;
    public static final int notification_content_margin_start = 2131100483;
    public static final int notification_large_icon_height = 2131100484;
    public static final int notification_large_icon_width = 2131100485;
    public static final int notification_main_column_padding_top = 2131100486;
    public static final int notification_media_narrow_margin = 2131100487;
    public static final int notification_right_icon_size = 2131100488;
    public static final int notification_right_side_padding_top = 2131100489;
    public static final int notification_small_icon_background_padding = 2131100490;
    public static final int notification_small_icon_size_as_large = 2131100491;
    public static final int notification_subtext_size = 2131100492;
    public static final int notification_top_pad = 2131100493;
    public static final int notification_top_pad_large_text = 2131100494;
  }

  public static final class drawable
  {
    public static final int notification_action_background = 2131165326;
    public static final int notification_bg = 2131165328;
    public static final int notification_bg_low = 2131165329;
    public static final int notification_bg_low_normal = 2131165330;
    public static final int notification_bg_low_pressed = 2131165331;
    public static final int notification_bg_normal = 2131165332;
    public static final int notification_bg_normal_pressed = 2131165333;
    public static final int notification_icon_background = 2131165334;
    public static final int notification_template_icon_bg = 2131165335;
    public static final int notification_template_icon_low_bg = 2131165336;
    public static final int notification_tile_bg = 2131165337;
    public static final int notify_panel_notification_icon_bg = 2131165338;
  }

  public static final class id
  {
    public static final int action0 = 2131230726;
    public static final int action_container = 2131230734;
    public static final int action_divider = 2131230736;
    public static final int action_image = 2131230737;
    public static final int action_text = 2131230743;
    public static final int actions = 2131230744;
    public static final int async = 2131230750;
    public static final int auto = 2131230751;
    public static final int blocking = 2131230755;
    public static final int cancel_action = 2131230766;
    public static final int center = 2131230768;
    public static final int chronometer = 2131230773;
    public static final int end_padder = 2131230797;
    public static final int forever = 2131230809;
    public static final int icon = 2131230821;
    public static final int icon_group = 2131230822;
    public static final int info = 2131230826;
    public static final int italic = 2131230828;
    public static final int item_touch_helper_previous_elevation = 2131230829;
    public static final int line1 = 2131230845;
    public static final int line3 = 2131230846;
    public static final int media_actions = 2131230866;
    public static final int none = 2131230874;
    public static final int normal = 2131230875;
    public static final int notification_background = 2131230876;
    public static final int notification_main_column = 2131230877;
    public static final int notification_main_column_container = 2131230878;
    public static final int progressBar = 2131230886;
    public static final int radio = 2131230889;
    public static final int right_icon = 2131230891;
    public static final int right_side = 2131230892;
    public static final int standard = 2131230933;
    public static final int status_bar_latest_event_content = 2131230935;
    public static final int text = 2131230940;
    public static final int text2 = 2131230941;
    public static final int time = 2131230947;
    public static final int title = 2131230948;
    public static final int toolbar = 2131230951;
    public static final int wrap_content = 2131230980;
  }

  public static final class integer
  {
    public static final int cancel_button_image_alpha = 2131296260;
    public static final int google_play_services_version = 2131296263;
    public static final int status_bar_notification_info_maxnum = 2131296266;
  }

  public static final class layout
  {
    public static final int notification_action = 2131361856;
    public static final int notification_action_tombstone = 2131361857;
    public static final int notification_media_action = 2131361858;
    public static final int notification_media_cancel_action = 2131361859;
    public static final int notification_template_big_media = 2131361860;
    public static final int notification_template_big_media_custom = 2131361861;
    public static final int notification_template_big_media_narrow = 2131361862;
    public static final int notification_template_big_media_narrow_custom = 2131361863;
    public static final int notification_template_custom_big = 2131361864;
    public static final int notification_template_icon_group = 2131361865;
    public static final int notification_template_lines_media = 2131361866;
    public static final int notification_template_media = 2131361867;
    public static final int notification_template_media_custom = 2131361868;
    public static final int notification_template_part_chronometer = 2131361869;
    public static final int notification_template_part_time = 2131361870;
  }

  public static final class string
  {
    public static final int common_google_play_services_unknown_issue = 2131492898;
    public static final int status_bar_notification_info_overflow = 2131492912;
  }

  public static final class style
  {
    public static final int TextAppearance_Compat_Notification = 2131558645;
    public static final int TextAppearance_Compat_Notification_Info = 2131558646;
    public static final int TextAppearance_Compat_Notification_Info_Media = 2131558647;
    public static final int TextAppearance_Compat_Notification_Line2 = 2131558648;
    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131558649;
    public static final int TextAppearance_Compat_Notification_Media = 2131558650;
    public static final int TextAppearance_Compat_Notification_Time = 2131558651;
    public static final int TextAppearance_Compat_Notification_Time_Media = 2131558652;
    public static final int TextAppearance_Compat_Notification_Title = 2131558653;
    public static final int TextAppearance_Compat_Notification_Title_Media = 2131558654;
    public static final int Widget_Compat_NotificationActionContainer = 2131558771;
    public static final int Widget_Compat_NotificationActionText = 2131558772;
  }

  public static final class styleable
  {
    public static final int[] FontFamily = { 2130903236, 2130903237, 2130903238, 2130903239, 2130903240, 2130903241 };
    public static final int[] FontFamilyFont = { 16844082, 16844083, 16844095, 2130903234, 2130903242, 2130903243 };
    public static final int FontFamilyFont_android_font = 0;
    public static final int FontFamilyFont_android_fontStyle = 2;
    public static final int FontFamilyFont_android_fontWeight = 1;
    public static final int FontFamilyFont_font = 3;
    public static final int FontFamilyFont_fontStyle = 4;
    public static final int FontFamilyFont_fontWeight = 5;
    public static final int FontFamily_fontProviderAuthority = 0;
    public static final int FontFamily_fontProviderCerts = 1;
    public static final int FontFamily_fontProviderFetchStrategy = 2;
    public static final int FontFamily_fontProviderFetchTimeout = 3;
    public static final int FontFamily_fontProviderPackage = 4;
    public static final int FontFamily_fontProviderQuery = 5;
    public static final int[] RecyclerView = { 16842948, 16842993, 2130903229, 2130903230, 2130903231, 2130903232, 2130903233, 2130903272, 2130903420, 2130903436, 2130903442 };
    public static final int RecyclerView_android_descendantFocusability = 1;
    public static final int RecyclerView_android_orientation = 0;
    public static final int RecyclerView_fastScrollEnabled = 2;
    public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
    public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
    public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
    public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
    public static final int RecyclerView_layoutManager = 7;
    public static final int RecyclerView_reverseLayout = 8;
    public static final int RecyclerView_spanCount = 9;
    public static final int RecyclerView_stackFromEnd = 10;
  }
}
