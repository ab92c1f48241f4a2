package com.cynofen.wetogether;

public final class R {
	/**
	 * Each constant is a packed Android resource ID of the form 0xPPTTEEEE: package byte, type byte,
	 * then entry index. For example, location_jump is 2130968576, which is 0x7F040000: package 0x7F,
	 * type 0x04, entry 0.
	 */
	public static final class anim {
	    /**
	     * These values must match the resource table packaged with the app. A number that points at
	     * another entry loads the wrong animation with no error.
	     */
	    public static final int location_jump = 2130968576;
	    public static final int popup_anim_in = 2130968577;
	    public static final int popup_anim_out = 2130968578;
	    public static final int umeng_socialize_fade_in = 2130968579;
	    public static final int umeng_socialize_fade_out = 2130968580;
	    public static final int umeng_socialize_shareboard_animation_in = 2130968581;
	    public static final int umeng_socialize_shareboard_animation_out = 2130968582;
	    public static final int umeng_socialize_slide_in_from_bottom = 2130968583;
	    public static final int umeng_socialize_slide_out_from_bottom = 2130968584;
	}
	public static final class array {
	    /**
	     * Array IDs use type byte 0x09. SexMenu is 2131296257, which is 0x7F090001, entry 1.
	     */
	    public static final int CameraMenu = 2131296258;
	    public static final int ConversationMenu = 2131296256;
	    public static final int SexMenu = 2131296257;
	}
	/**
	 * Attribute IDs use type byte 0x01. These four attributes are also listed in
	 * R$styleable.PullToRefresh.
	 */
	public static final class attr {
	    /**
	     * The value 2130771968 is 0x7F010000. It must equal PullToRefresh[0] in R$styleable.
	     */
	    public static final int adapterViewBackground = 2130771968;
	    public static final int headerBackground = 2130771969;
	    public static final int headerTextColor = 2130771970;
	    public static final int mode = 2130771971;
	}
	/**
	 * Color IDs use type byte 0x06. The entry order is not alphabetical: transparent is 2131099648,
	 * which is 0x7F060000, entry 0.
	 */
	public static final class color {
	    public static final int black = 2131099650;
	    public static final int black_00 = 2131099652;
	    public static final int black_a = 2131099651;
	    public static final int blue = 2131099660;
	    public static final int blue_e = 2131099663;
	    public static final int gray_3 = 2131099658;
	    public static final int gray_5 = 2131099655;
	    public static final int gray_7 = 2131099653;
	    public static final int gray_7f = 2131099656;
	    public static final int gray_a = 2131099657;
	    public static final int gray_e = 2131099654;
	    public static final int gray_e0 = 2131099664;
	    public static final int gray_f2 = 2131099661;
	    public static final int green_c = 2131099659;
	    public static final int orange_0 = 2131099662;
	    public static final int transparent = 2131099648;
	    public static final int white = 2131099649;
	    /**
	     * The socialize colors continue the same entry sequence. Every ID in this class must stay
	     * unique.
	     */
	    public static final int umeng_socialize_color_group = 2131099666;
	    public static final int umeng_socialize_comments_bg = 2131099665;
	    public static final int umeng_socialize_divider = 2131099669;
	    public static final int umeng_socialize_edit_bg = 2131099676;
	    public static final int umeng_socialize_grid_divider_line = 2131099677;
	    public static final int umeng_socialize_list_item_bgcolor = 2131099668;
	    public static final int umeng_socialize_list_item_textcolor = 2131099667;
	    public static final int umeng_socialize_text_friends_list = 2131099672;
	    public static final int umeng_socialize_text_share_content = 2131099673;
	    public static final int umeng_socialize_text_time = 2131099670;
	    public static final int umeng_socialize_text_title = 2131099671;
	    public static final int umeng_socialize_text_ucenter = 2131099675;
	    public static final int umeng_socialize_ucenter_bg = 2131099674;
	}
	/**
	 * Dimension IDs use type byte 0x07. Dp49 is 2131165184, which is 0x7F070000, entry 0.
	 */
	public static final class dimen {
	    public static final int Dp10 = 2131165185;
	    public static final int Dp49 = 2131165184;
	    public static final int alphabet_size = 2131165186;
	    public static final int umeng_socialize_pad_window_height = 2131165187;
	    public static final int umeng_socialize_pad_window_width = 2131165188;
	}
	/**
	 * Drawable IDs use type byte 0x02, and entries run in the same order as the names. about_bottom is
	 * 0x7F020000, entry 0.
	 */
	public static final class drawable {
	    public static final int about_bottom = 2130837504;
	    public static final int about_logo = 2130837505;
	    public static final int about_top = 2130837506;
	    public static final int activity_bg_left = 2130837507;
	    public static final int activity_bg_right_down = 2130837508;
	    public static final int activity_bg_right_up = 2130837509;
	    public static final int activity_count = 2130837510;
	    public static final int activity_date = 2130837511;
	    public static final int activity_location = 2130837512;
	    public static final int activity_reply = 2130837513;
	    public static final int activity_status_complete = 2130837514;
	    public static final int activity_status_notstart = 2130837515;
	    public static final int activity_status_starting = 2130837516;
	    public static final int backface = 2130837517;
	    public static final int backface_c = 2130837518;
	    public static final int backface_selector = 2130837519;
	    public static final int badge_bg = 2130837520;
	    public static final int bottom_add_btn = 2130837521;
	    public static final int bottom_black_btn = 2130837522;
	    public static final int bottom_deblack_btn = 2130837523;
	    public static final int bottom_delete_btn = 2130837524;
	    public static final int bottom_group_btn = 2130837525;
	    public static final int bottom_hello_btn = 2130837526;
	    public static final int bottom_minus_btn = 2130837527;
	    public static final int bottom_plus_btn = 2130837528;
	    public static final int bottom_single_btn = 2130837529;
	    public static final int bottom_stop_btn = 2130837530;
	    public static final int btn_blue = 2130837531;
	    public static final int btn_blue_c = 2130837532;
	    public static final int btn_blue_selector = 2130837533;
	    public static final int btn_gray = 2130837534;
	    public static final int btn_gray_c = 2130837535;
	    public static final int btn_green = 2130837536;
	    public static final int btn_green_c = 2130837537;
	    public static final int btn_green_selector = 2130837538;
	    public static final int btn_popmenu_selector = 2130837539;
	    public static final int btn_setting_exists_selector = 2130837540;
	    public static final int camera_crop_height = 2130837541;
	    public static final int camera_crop_width = 2130837542;
	    public static final int cell_bottom = 2130837543;
	    public static final int cell_bottom_c = 2130837544;
	    public static final int cell_bottom_selector = 2130837545;
	    public static final int cell_middle = 2130837546;
	    public static final int cell_middle_c = 2130837547;
	    public static final int cell_middle_selector = 2130837548;
	    public static final int cell_single = 2130837549;
	    public static final int cell_single_c = 2130837550;
	    public static final int cell_single_selector = 2130837551;
	    public static final int cell_top = 2130837552;
	    public static final int cell_top_c = 2130837553;
	    public static final int cell_top_selector = 2130837554;
	    public static final int chatfrom_bg_normal = 2130837555;
	    public static final int chatfrom_bg_pressed = 2130837556;
	    public static final int chatfrom_bg_selector = 2130837557;
	    public static final int chatto_bg_normal = 2130837558;
	    public static final int chatto_bg_pressed = 2130837559;
	    public static final int chatto_bg_selector = 2130837560;
	    public static final int custom_progressdialog = 2130837561;
	    /**
	     * The emotion entries are consecutive, starting at emotion_002. For example, 2130837562 -
	     * 2130837504 = 58, so its entry is 0x3A. Code that steps from one emotion to the next by
	     * adding 1 depends on there being no gap.
	     */
	    public static final int emotion_002 = 2130837562;
	    public static final int emotion_003 = 2130837563;
	    public static final int emotion_004 = 2130837564;
	    public static final int emotion_005 = 2130837565;
	    public static final int emotion_006 = 2130837566;
	    public static final int emotion_007 = 2130837567;
	    public static final int emotion_008 = 2130837568;
	    public static final int emotion_009 = 2130837569;
	    public static final int emotion_010 = 2130837570;
	    public static final int emotion_011 = 2130837571;
	    public static final int emotion_012 = 2130837572;
	    public static final int emotion_013 = 2130837573;
	    public static final int emotion_014 = 2130837574;
	    public static final int emotion_015 = 2130837575;
	    public static final int emotion_016 = 2130837576;
	    public static final int emotion_017 = 2130837577;
	    public static final int emotion_018 = 2130837578;
	    public static final int emotion_019 = 2130837579;
	    public static final int emotion_020 = 2130837580;
	    public static final int emotion_021 = 2130837581;
	    public static final int emotion_022 = 2130837582;
	    public static final int emotion_023 = 2130837583;
	    public static final int emotion_024 = 2130837584;
	    public static final int emotion_025 = 2130837585;
	    public static final int emotion_026 = 2130837586;
	    public static final int emotion_027 = 2130837587;
	    public static final int emotion_028 = 2130837588;
	    public static final int emotion_029 = 2130837589;
	    public static final int emotion_030 = 2130837590;
	    public static final int emotion_031 = 2130837591;
	    public static final int emotion_032 = 2130837592;
	    public static final int emotion_033 = 2130837593;
	    public static final int emotion_034 = 2130837594;
	    public static final int emotion_035 = 2130837595;
	    public static final int emotion_036 = 2130837596;
	    public static final int emotion_037 = 2130837597;
	    public static final int emotion_038 = 2130837598;
	    public static final int emotion_039 = 2130837599;
	    public static final int emotion_040 = 2130837600;
	    public static final int emotion_041 = 2130837601;
	    public static final int emotion_042 = 2130837602;
	    public static final int emotion_043 = 2130837603;
	    public static final int emotion_044 = 2130837604;
	    public static final int emotion_045 = 2130837605;
	    public static final int emotion_046 = 2130837606;
	    public static final int emotion_047 = 2130837607;
	    public static final int emotion_048 = 2130837608;
	    public static final int emotion_049 = 2130837609;
	    public static final int emotion_050 = 2130837610;
	    public static final int emotion_051 = 2130837611;
	    public static final int emotion_052 = 2130837612;
	    public static final int emotion_053 = 2130837613;
	    public static final int emotion_054 = 2130837614;
	    public static final int emotion_055 = 2130837615;
	    public static final int emotion_056 = 2130837616;
	    public static final int emotion_057 = 2130837617;
	    public static final int emotion_058 = 2130837618;
	    public static final int emotion_059 = 2130837619;
	    public static final int emotion_060 = 2130837620;
	    public static final int emotion_061 = 2130837621;
	    public static final int emotion_062 = 2130837622;
	    public static final int emotion_063 = 2130837623;
	    public static final int emotion_064 = 2130837624;
	    public static final int emotion_065 = 2130837625;
	    public static final int emotion_066 = 2130837626;
	    public static final int emotion_067 = 2130837627;
	    public static final int emotion_068 = 2130837628;
	    public static final int emotion_069 = 2130837629;
	    public static final int emotion_070 = 2130837630;
	    public static final int emotion_071 = 2130837631;
	    public static final int emotion_072 = 2130837632;
	    public static final int emotion_073 = 2130837633;
	    public static final int emotion_074 = 2130837634;
	    public static final int emotion_075 = 2130837635;
	    public static final int emotion_076 = 2130837636;
	    public static final int emotion_077 = 2130837637;
	    public static final int emotion_078 = 2130837638;
	    public static final int emotion_079 = 2130837639;
	    public static final int emotion_080 = 2130837640;
	    public static final int emotion_081 = 2130837641;
	    public static final int emotion_082 = 2130837642;
	    public static final int emotion_083 = 2130837643;
	    public static final int emotion_084 = 2130837644;
	    /**
	     * emotion_085 is the last emotion entry. Entry 0x81 is 2130837633 + 12 - 12... Counting from
	     * emotion_002 at 58, there are 84 emotions ending at entry 141.
	     */
	    public static final int emotion_085 = 2130837645;
	    public static final int form_bottom = 2130837646;
	    public static final int form_bottom_selector = 2130837647;
	    public static final int form_middle = 2130837648;
	    public static final int form_middle_selector = 2130837649;
	    public static final int form_single = 2130837650;
	    public static final int form_single_selector = 2130837651;
	    public static final int form_top = 2130837652;
	    public static final int form_top_selector = 2130837653;
	    public static final int guide_page_1 = 2130837654;
	    public static final int guide_page_2 = 2130837655;
	    public static final int guide_page_3 = 2130837656;
	    public static final int ic_lancher = 2130837657;
	    public static final int ico_destnation = 2130837658;
	    public static final int ico_direction = 2130837659;
	    public static final int indicator_autocrop = 2130837660;
	    public static final int input = 2130837661;
	    public static final int input_delete_all = 2130837662;//清空输入框图标

	    /**
	     * Entries after the emotions continue the same sequence without a gap. launch960 is entry 159,
	     * which is 0x9F.
	     */
	    public static final int launch960 = 2130837663;
	    public static final int location_activity_btn = 2130837664;
	    public static final int location_icon = 2130837665;
	    public static final int location_message = 2130837666;
	    public static final int location_user_btn = 2130837667;

	    public static final int member_status_no = 2130837668;
	    public static final int member_status_un = 2130837669;
	    public static final int member_status_yes = 2130837670;
	    public static final int menu_bg = 2130837671;

	    public static final int mine_about = 2130837672;
	    public static final int mine_activity = 2130837673;
	    public static final int mine_black = 2130837674;
	    public static final int mine_clear_cache = 2130837675;
	    public static final int mine_feedback = 2130837676;
	    public static final int mine_friend = 2130837677;
	    public static final int mine_help = 2130837678;
	    public static final int mine_info = 2130837679;
	    public static final int mine_notification = 2130837680;
	    public static final int mine_score = 2130837681;
	    public static final int mine_setting = 2130837682;
	    public static final int mine_udpate = 2130837683;
	    public static final int mine_weibo = 2130837684;
	    public static final int nav_backbtn = 2130837685;
	    public static final int nav_backbtn_c = 2130837686;
	    public static final int nav_backbtn_selector = 2130837687;//导航的返回
	    public static final int nav_bg = 2130837688;//导航的背景
	    public static final int nav_btn = 2130837689;
	    public static final int nav_btn_c = 2130837690;
	    public static final int nav_btn_selector = 2130837691;//导航的按钮
	    public static final int popup_bg = 2130837692;

	    public static final int pulltorefresh_down_arrow = 2130837693;
	    public static final int pulltorefresh_up_arrow = 2130837694;

	    public static final int segement_left_selector = 2130837695;
	    public static final int segement_middle_selector = 2130837696;
	    public static final int segement_right_selector = 2130837697;
	    public static final int segement_single_selector = 2130837698;
	    public static final int segment_left = 2130837699;
	    public static final int segment_left_c = 2130837700;
	    public static final int segment_middle = 2130837701;
	    public static final int segment_middle_c = 2130837702;
	    public static final int segment_right = 2130837703;
	    public static final int segment_right_c = 2130837704;
	    public static final int segment_single = 2130837705;
	    public static final int segment_single_c = 2130837706;

	    public static final int send_emotion_btn = 2130837707;
	    public static final int send_emotion_sendbtn = 2130837708;
	    public static final int send_emotion_sendbtn_c = 2130837709;
	    public static final int send_keyboard_btn = 2130837710;

	    public static final int send_more_btn = 2130837711;
	    public static final int send_more_camera = 2130837712;
	    public static final int send_more_location = 2130837713;
	    public static final int send_more_photo = 2130837714;

	    public static final int send_voice_btn = 2130837715;
	    public static final int sendbtn_selector = 2130837716;

	    public static final int settings_exit_btn = 2130837717;
	    public static final int settings_exit_btn_c = 2130837718;
	    public static final int settings_new = 2130837719;

	    public static final int sex_icon_female = 2130837720;
	    public static final int sex_icon_male = 2130837721;
	    public static final int sex_user_female = 2130837722;
	    public static final int sex_user_male = 2130837723;

	    public static final int shape_rounded_rectangle = 2130837724;
	    public static final int share_image = 2130837725;

	    public static final int tabbar_activity = 2130837726;
	    public static final int tabbar_activity_c = 2130837727;
	    public static final int tabbar_bg = 2130837728;//底部导航背景
	    public static final int tabbar_bgshadow = 2130837729;//底部导航背景变阴影
	    public static final int tabbar_contact = 2130837730;//底部导航联系人
	    public static final int tabbar_contact_c = 2130837731;//底部导航联系人
	    public static final int tabbar_select_left = 2130837732;//底部导航选择：左侧
	    public static final int tabbar_select_middle = 2130837733;//底部导航选择：中侧
	    public static final int tabbar_select_right = 2130837734;//底部导航选择：右侧
	    public static final int tabbar_settings = 2130837735;//底部导航设置
	    public static final int tabbar_settings_c = 2130837736;//底部导航设置
	    public static final int tabbar_talk = 2130837737;//底部导航谈话
	    public static final int tabbar_talk_c = 2130837738;//底部导航谈话
	    public static final int tabbar_unread_bg = 2130837739;

	    public static final int table_arrow_gray = 2130837740;
	    public static final int table_arrow_selector = 2130837741;
	    public static final int table_arrow_white = 2130837742;

	    public static final int table_bottom_normal = 2130837743;
	    public static final int table_bottom_selector_new = 2130837744;

	    public static final int table_cell_normal = 2130837745;
	    public static final int table_cell_normal_c = 2130837746;
	    public static final int table_middle_normal = 2130837747;
	    public static final int table_middle_selector = 2130837748;

	    public static final int table_single_normal = 2130837749;
	    public static final int table_single_selector = 2130837750;

	    public static final int table_top_normal = 2130837751;
	    public static final int table_top_selector = 2130837752;

	    /**
	     * The socialize drawables share this type and this sequence. Adding or removing an entry
	     * earlier in the table shifts every ID after it.
	     */
	    public static final int umeng_socialize_action_back = 2130837753;
	    public static final int umeng_socialize_action_back_normal = 2130837754;
	    public static final int umeng_socialize_action_back_selected = 2130837755;

	    public static final int umeng_socialize_action_comment_normal = 2130837756;
	    public static final int umeng_socialize_action_comment_selected = 2130837757;
	    public static final int umeng_socialize_action_item_bg = 2130837758;
	    public static final int umeng_socialize_action_like = 2130837759;

	    public static final int umeng_socialize_action_personal_icon = 2130837760;
	    public static final int umeng_socialize_action_personal_normal = 2130837761;
	    public static final int umeng_socialize_action_personal_selected = 2130837762;
	    public static final int umeng_socialize_action_share_icon = 2130837763;
	    public static final int umeng_socialize_action_share_normal = 2130837764;
	    public static final int umeng_socialize_action_share_selected = 2130837765;
	    public static final int umeng_socialize_action_unlike = 2130837766;
	    public static final int umeng_socialize_actionbar_bg = 2130837767;
	    public static final int umeng_socialize_at_button = 2130837768;

	    public static final int umeng_socialize_at_label_bg = 2130837769;
	    public static final int umeng_socialize_at_normal = 2130837770;
	    public static final int umeng_socialize_at_search_bg = 2130837771;
	    public static final int umeng_socialize_at_selected = 2130837772;
	    public static final int umeng_socialize_bind_bg = 2130837773;
	    public static final int umeng_socialize_bind_bt = 2130837774;
	    public static final int umeng_socialize_bind_select_bg = 2130837775;
	    public static final int umeng_socialize_button_blue = 2130837776;
	    public static final int umeng_socialize_button_grey = 2130837777;
	    public static final int umeng_socialize_button_grey_blue = 2130837778;
	    public static final int umeng_socialize_button_login = 2130837779;

	    public static final int umeng_socialize_button_login_normal = 2130837780;
	    public static final int umeng_socialize_button_login_pressed = 2130837781;
	    public static final int umeng_socialize_button_red = 2130837782;
	    public static final int umeng_socialize_button_red_blue = 2130837783;
	    public static final int umeng_socialize_button_white = 2130837784;
	    public static final int umeng_socialize_button_white_blue = 2130837785;
	    public static final int umeng_socialize_checked = 2130837786;
	    public static final int umeng_socialize_comment_bg = 2130837787;

	    public static final int umeng_socialize_comment_icon = 2130837788;
	    public static final int umeng_socialize_comment_item_bg_shape = 2130837789;
	    public static final int umeng_socialize_comment_normal = 2130837790;
	    public static final int umeng_socialize_comment_selected = 2130837791;
	    public static final int umeng_socialize_commnet_header_bg = 2130837792;
	    public static final int umeng_socialize_default_avatar = 2130837793;
	    public static final int umeng_socialize_divider_line = 2130837794;
	    public static final int umeng_socialize_douban_off = 2130837795;

	    public static final int umeng_socialize_douban_on = 2130837796;
	    public static final int umeng_socialize_facebook = 2130837797;
	    public static final int umeng_socialize_fetch_image = 2130837798;
	    public static final int umeng_socialize_fetch_image_disabled = 2130837799;
	    public static final int umeng_socialize_fetch_location = 2130837800;
	    public static final int umeng_socialize_fetch_location_disabled = 2130837801;
	    public static final int umeng_socialize_follow_check = 2130837802;
	    public static final int umeng_socialize_follow_off = 2130837803;

	    public static final int umeng_socialize_follow_on = 2130837804;
	    public static final int umeng_socialize_gmail = 2130837805;
	    public static final int umeng_socialize_google = 2130837806;
	    public static final int umeng_socialize_input_bar = 2130837807;
	    public static final int umeng_socialize_light_bar_bg = 2130837808;
	    public static final int umeng_socialize_light_bar_bg_pad = 2130837809;
	    public static final int umeng_socialize_location_grey = 2130837810;
	    public static final int umeng_socialize_location_ic = 2130837811;

	    public static final int umeng_socialize_location_mark = 2130837812;
	    public static final int umeng_socialize_location_off = 2130837813;
	    public static final int umeng_socialize_location_on = 2130837814;
	    public static final int umeng_socialize_nav_bar_bg = 2130837815;
	    public static final int umeng_socialize_nav_bar_bg_pad = 2130837816;
	    public static final int umeng_socialize_oauth_check = 2130837817;
	    public static final int umeng_socialize_oauth_check_off = 2130837818;

	    public static final int umeng_socialize_oauth_check_on = 2130837819;
	    public static final int umeng_socialize_pulltorefresh_arrow = 2130837820;
	    public static final int umeng_socialize_pv = 2130837821;
	    public static final int umeng_socialize_qq_login = 2130837822;
	    public static final int umeng_socialize_qq_off = 2130837823;
	    public static final int umeng_socialize_qq_on = 2130837824;
	    public static final int umeng_socialize_qzone_off = 2130837825;
	    public static final int umeng_socialize_qzone_on = 2130837826;

	    public static final int umeng_socialize_refersh = 2130837827;
	    public static final int umeng_socialize_renren_off = 2130837828;
	    public static final int umeng_socialize_renren_on = 2130837829;
	    public static final int umeng_socialize_search_icon = 2130837830;
	    public static final int umeng_socialize_shape_bt = 2130837831;
	    public static final int umeng_socialize_shape_cyan = 2130837832;
	    public static final int umeng_socialize_shape_hollow_grey = 2130837833;
	    public static final int umeng_socialize_shape_red = 2130837834;

	    public static final int umeng_socialize_shape_solid_black = 2130837835;
	    public static final int umeng_socialize_shape_solid_grey = 2130837836;
	    public static final int umeng_socialize_shape_yellow = 2130837837;
	    public static final int umeng_socialize_share_music = 2130837838;
	    public static final int umeng_socialize_share_pic = 2130837839;//共享图片
	    public static final int umeng_socialize_share_to_button = 2130837840;
	    public static final int umeng_socialize_share_transparent_corner = 2130837841;

	    public static final int umeng_socialize_share_video = 2130837842;
	    public static final int umeng_socialize_shareboard_item_background = 2130837843;
	    public static final int umeng_socialize_sidebar_normal = 2130837844;
	    public static final int umeng_socialize_sidebar_selected = 2130837845;
	    public static final int umeng_socialize_sidebar_selector = 2130837846;
	    public static final int umeng_socialize_sina_off = 2130837847;
	    public static final int umeng_socialize_sina_on = 2130837848;

	    public static final int umeng_socialize_slate_bg = 2130837849;
	    public static final int umeng_socialize_sms = 2130837850;
	    public static final int umeng_socialize_switchbutton_bottom = 2130837851;
	    public static final int umeng_socialize_switchbutton_btn_pressed = 2130837852;
	    public static final int umeng_socialize_switchbutton_btn_unpressed = 2130837853;
	    public static final int umeng_socialize_switchbutton_frame = 2130837854;
	    public static final int umeng_socialize_switchbutton_mask = 2130837855;

	    public static final int umeng_socialize_switchimage_choose = 2130837856;
	    public static final int umeng_socialize_switchimage_unchoose = 2130837857;
	    public static final int umeng_socialize_title_back_bt = 2130837858;
	    public static final int umeng_socialize_title_back_bt_normal = 2130837859;

	    public static final int umeng_socialize_title_back_bt_selected = 2130837860;
	    public static final int umeng_socialize_title_right_bt = 2130837861;
	    public static final int umeng_socialize_title_right_bt_normal = 2130837862;
	    public static final int umeng_socialize_title_right_bt_selected = 2130837863;

	    public static final int umeng_socialize_title_tab_button_left = 2130837864;
	    public static final int umeng_socialize_title_tab_button_right = 2130837865;
	    public static final int umeng_socialize_title_tab_left_normal = 2130837866;
	    public static final int umeng_socialize_title_tab_left_pressed = 2130837867;

	    public static final int umeng_socialize_title_tab_right_normal = 2130837868;
	    public static final int umeng_socialize_title_tab_right_pressed = 2130837869;
	    public static final int umeng_socialize_twitter = 2130837870;

	    public static final int umeng_socialize_tx_off = 2130837871;
	    public static final int umeng_socialize_tx_on = 2130837872;

	    public static final int umeng_socialize_ucenter_hbg = 2130837873;
	    public static final int umeng_socialize_wechat = 2130837874;
	    public static final int umeng_socialize_window_shadow_pad = 2130837875;
	    public static final int umeng_socialize_wxcircle = 2130837876;
	    public static final int umeng_socialize_x_button = 2130837877;

	    public static final int user_activity_bg = 2130837878;
	    /**
	     * user_avatar is 2130837879, which is 0x7F020177, the highest drawable entry here.
	     */
	    public static final int user_avatar = 2130837879;

	}
	/**
	 * View IDs use type byte 0x05. These constants are listed in no particular order, so the numeric
	 * value, not the position in this list, identifies the view.
	 */
	public static final class id {
	    /**
	     * bdmapview is 2131034213, which is 0x7F050065, entry 101.
	     */
	    public static final int bdmapview=2131034213;
	    public static final int discard = 2131034167;
	    public static final int save=2131034166;
	    public static final int btnBackFace=2131034162;
	    public static final int btnVoice=2131034154;
	    public static final int btnMore=2131034153;
	    public static final int btnEmotion=2131034152;
	    public static final int btnSend= 2131034156;
	    public static final int btnNavBack=2131034117;
	    public static final int btnNavRight=2131034182;
	    public static final int btnNavFinish=2131034118;
	    public static final int btnOfficalWeb=2131034123;
	    public static final int btnPostActi=2131034220;
	    public static final int btnRegister = 2131034273;
	    public static final int btnLogin = 2131034274;
	    public static final int btnManager = 2131034262;
	    public static final int btnVersionInfo = 2131034124;
	    public static final int ivTab1 = 2131034128;
	    public static final int ivTab2 = 2131034131;
	    public static final int ivTab3 = 2131034134;
	    public static final int ivTab4 = 2131034137;
	    public static final int tvTab1 = 2131034127;
	    public static final int tvTab2 = 2131034130;
	    public static final int tvTab3 = 2131034133;
	    public static final int tvTab4 = 2131034136;
	    public static final int btnTab1 = 2131034126;
	    public static final int btnTab2 = 2131034129;
	    public static final int btnTab3 = 2131034132;
	    public static final int btnTab4 = 2131034135;
	    public static final int editUsername = 2131034270;
	    public static final int editPassword = 2131034271;
	    public static final int tvForgetPsw = 2131034272;
	    public static final int webView=2131034217;
	    public static final int web = 2131034120;
	    public static final int layoutEmotion = 2131034159;
	    public static final int gridEmotion = 2131034160;
	    public static final int layoutRoot = 2131034218;
	    public static final int layoutSendMore = 2131034157;
	    public static final int lvHuoDong = 2131034281;
	    public static final int lvFriends = 2131034280;
	    public static final int layoutHost = 2131034184;
	    public static final int layoutJoin = 2131034183;
	    public static final int layoutParent = 2131034181;
	    public static final int viewpager = 2131034180;
	    public static final int gridSendMore = 2131034158;
	    public static final int layoutChatPanel = 2131034149;
	    public static final int layoutLoading = 2131034150;
	    public static final int lvChat = 2131034151;
	    public static final int bottomBarView = 2131034164;
	    public static final int navbar = 2131034115;
	    public static final int layout_content = 2131034239;
	    public static final int layoutPop = 2131034237;
	    public static final int umeng_socialize_share_area = 2131034437;
	    public static final int umeng_socialize_title = 2131034380;
	    public static final int umeng_socialize_share_bottom_area = 2131034407;
	    public static final int umeng_socialize_share_previewImg = 2131034412;
	    public static final int umeng_socialize_share_previewImg_remove = 2131034413;
	    public static final int umeng_socialize_share_location = 2131034410;
	    public static final int umeng_socialize_comment_list_progress = 2131034378;
	    public static final int image = 2131034138;
	    public static final int umeng_xp_ScrollView = 2131034381;
	    public static final int umeng_socialize_comment_avatar = 2131034363;
	    public static final int umeng_socialize_like_bt = 2131034328;
	    public static final int umeng_socialize_action_comment_tv = 2131034327;
	    public static final int umeng_socialize_like_bt_show = 2131034329;
	    public static final int umeng_socialize_like_icon = 2131034330;
	    public static final int umeng_socialize_like_bt_progress = 2131034332;
	    public static final int umeng_socialize_user_center_bt = 2131034336;
	    public static final int umeng_socialize_action_user_center_tv = 2131034338;
	    public static final int  umeng_socialize_comment_item = 2131034361;
	    public static final int progressBar=2131034168;
	    public static final int tvProgressMessage=2131034169;
	    public static final int etInput=2131034155;
	    public static final int tvNavTitle=2131034116;
	    public static final int layoutEdit=2131034173;
	    public static final int tvText=2131034179;
	    public static final int tvHintMessage=2131034139;
	    public static final int etSingleLine=2131034174;
	    public static final int umeng_socialize_content=2131034372;
	    public static final  int editRegisterEmail=2131034177;
	    /**
	     * both, pullDownFromTop and pullUpFromBottom hold the lowest entries: 0x7F050002, 0x7F050000
	     * and 0x7F050001.
	     */
	    public static final int both = 2131034114;
	    public static final int pullDownFromTop = 2131034112;
	    public static final int pullUpFromBottom = 2131034113;
	    public static final int layoutLeft=2131034140;
	    public static final int layoutRight=2131034144;
	    public static final int tvMessage=2131034250;
	    public static final int ivAvatar=2131034185;
	    public static final int tvHostName = 2131034187;
	    public static final int tvPosition = 2131034308;
	    public static final int tvHostCredit = 2131034188;
	    public static final int tvHostJoin = 2131034189;
	    public static final int ivSex = 2131034191;
	    public static final int tvHostGezi = 2131034190;
	    public static final int tvHostDistance = 2131034193;
	    public static final int tvHostAge = 2131034192;
	    public static final int ivArrow = 2131034186;
	    public static final int layoutPosition = 2131034199;
	    public static final int tvActiPosition = 2131034200;
	    public static final int layoutDistance = 2131034254;
	    public static final int tvDistance = 2131034255;
	    public static final int ivAddFriend = 2131034450;
	    public static final int tvUsername = 2131034251;
	    public static final int tvAge = 2131034252;
	    public static final int tvCredit = 2131034253;
	    public static final int tvSubject = 2131034257;
	    public static final int tvContent = 2131034258;
	    public static final int layoutNicname = 2131034286;
	    public static final int layoutSex = 2131034289;
	    public static final int layoutAge = 2131034291;
	    public static final int layoutArea = 2131034292;
	    public static final int layoutWork = 2131034294;
	    public static final int layoutInterest = 2131034296;
	    public static final int layoutSignature = 2131034287;
	    public static final int tvNickname = 2131034248;
	    public static final int tvSex = 2131034290;
	    public static final int tvArea = 2131034293;
	    public static final int tvWork = 2131034295;
	    public static final int tvInterest = 2131034297;
	    public static final int tvSignature = 2131034288;
	    public static final int layoutAvatar = 2131034285;
	    public static final int tvType = 2131034305;
	    public static final int editPhone = 2131034306;
	    public static final int editCount = 2131034307;
	    public static final int tvActiSubject = 2131034194;
	    public static final int tvActiContent = 2131034195;
	    public static final int tvPhone = 2131034196;
	    public static final int tvActiCategory = 2131034197;
	    public static final int tvActiDate = 2131034198;
	    public static final int tvActiDistance = 2131034201;
	    public static final int tvJoinCount = 2131034202;
	    public static final int nav_title = 2131034269;
	    public static final int layoutBlacklist = 2131034278;
	    public static final int layoutClearCache = 2131034322;
	    public static final int layoutAbout = 2131034321;
	    public static final int layoutUpdate = 2131034320;
	    public static final int layoutRating = 2131034319;
	    public static final int layoutHelp = 2131034316;
	    public static final int layoutNotificationSetting = 2131034315;
	    public static final int tvPolicies = 2131034314;
	    public static final int checkViberate = 2131034300;
	    public static final int checkNotification = 2131034298;
	    public static final int checkSound = 2131034299;
	    public static final int checkAgreePolicy = 2131034313;
	    public static final int tvPolicy=2131034125;
	    public static final int layoutFeedBack = 2131034317;
	    public static final int umeng_socialize_funcation_area = 2131034324;
	    public static final int layoutLauncher=2131034223;
	    public static final int ivLauncher=2131034224;
	    public static final int loadingLayout = 2131034221;
	    public static final int tvLoading=2131034268;
	    public static final int pbLoading=2131034267;
	    public static final int imageView3=2131034266;
	    public static final int lvActivity = 2131034222;
	    public static final int ivUser=2131034214;
	    public static final int umeng_socialize_text_view=2131034343;
	    public static final int tvUserInfo = 2131034264;
	    public static final int ivLocation=2131034215;
	    public static final int tvLocation=2131034216;
	    public static final int tvHuoDongDate = 2131034265;
	    public static final int tv = 2131034261;
	    public static final int ivEvaluate = 2131034263;
	    public static final int tvCategory=2131034259;
	    public static final int layoutBottom=2131034161;
	    public static final int tvDate = 2131034249;
	    public static final int lvConversation = 2131034165;
	    public static final int tvSayHi = 2131034452;
	    public static final int ivPullBlack = 2131034456;
	    public static final int layoutPullBlack = 2131034454;
	    public static final int tvGezi = 2131034445;
	    public static final int btnTvJoin=2131034205;
	    public static final int btnLayoutJoin=2131034204;
	    public static final int tvPullBlack = 2131034455;
	    public static final int tvAddFriend = 2131034449;
	    public static final int layoutSayHi = 2131034451;
	    public static final int layoutAddFriend = 2131034448;
	    public static final int layoutAction = 2131034444;
	    public static final int imgPage = 2131034235;
	    public static final int tvJob=2131034447;
	    public static final int layoutActivity = 2131034446;
	    public static final int btnCostType=2131034230;
	    public static final int rdTime1=2131034227;
	    public static final int rdTime2=2131034228;
	    public static final int rdTime3=2131034229;

	    public static final int btnSelect=2131034219;
	    public static final int mapView=2131034170;
	    public static final int btnActiLocation = 2131034171;
	    public static final int btnMyLocation = 2131034172;
	    public static final int tvCity=2131034246;
	    public static final int lvArea=2131034163;
	    public static final int layoutContainer = 2131034302;
	    public static final int editSubject=2131034303;
	    public static final int editContent=2131034304;
	    public static final int tvPop = 2131034238;
	    public static final int menu_title = 2131034240;
	    public static final int btnFinish = 2131034236;
	    public static final int btnIvJoin = 2131034206;
	    public static final int btnTvQuit = 2131034208;
	    public static final int btnTvJoinGroup = 2131034211;
	    public static final int btnIvQuit = 2131034209;
	    public static final int btnLayoutQuit = 2131034207;
	    public static final int btnLayoutJoinGroup = 2131034210;
	    public static final int btnIvJoinGroup = 2131034212;
	    public static final int rootLayout = 2131034148;
	    public static final int layoutJoinMember = 2131034203;
	    public static final int tvBirthday = 2131034234;
	    public static final int radioMale = 2131034232;
	    public static final int radioFemale = 2131034233;
	    public static final int layoutMineProfile = 2131034275;
	    public static final int tvMemberCount = 2131034256;
	    public static final int tvUserID=2131034283;
	    public static final int layoutFriends = 2131034277;
	    public static final int layoutMineHuoDong = 2131034276;
	    public static final int ivFullScreenImage = 2131034282;
	     public static final int ivImage = 2131034178;
	    public static final int ivAvatarLeft = 2131034141;
	    public static final int ivAvatarRight = 2131034145;
	    public static final int ivImageLeft = 2131034142;
	    public static final int ivImageRight = 2131034146;
	     public static final int layoutCredit = 2131034284;
	    public static final int tvVersion=2131034122;
	    /**
	     * btn1, btn2, btn3 and btn4 take consecutive entries 2131034241 to 2131034244. btn_cancle
	     * follows at 2131034245.
	     */
	    public  static final int btn1= 2131034241 ;
	    public static final int btn2 = 2131034242;
	    public static final int btn_cancle = 2131034245;
	    public static final int btn4 = 2131034244;
	     public static final int title = 2131034344;
	     public static final int section = 2131034341;
	     public static final int umeng_socialize_bind_sina = 2131034356;
	     public static final int umeng_socialize_bind_qzone =2131034354;
	     public static final int umeng_socialize_bind_douban = 2131034358;
	     public static final int umeng_socialize_bind_renren = 2131034357;
	     public static final int umeng_socialize_bind_cancel = 2131034360;
	     public static final int search_text = 2131034346;
	     public static final int slideBar = 2131034348;
	    public static final int btn3 = 2131034243;
	    public static final int bvUnread = 2131034247;
	    public static final int editEmail = 2131034312;
	    public static final int editNickname = 2131034231;
	    public static final int etMultiLine3 = 2131034175;
	    public static final int etText = 2131034176;
	    public static final int header = 2131034379;
	    public static final int imageView1 = 2131034121;
	    public static final int ivActivityStatus = 2131034260;
	    public static final int ivSayHi = 2131034453;
	    public static final int layoutLoginOut = 2131034323;
	    public static final int layoutShare = 2131034318;
	    public static final int list = 2131034225;
	    public static final int listView = 2131034347;
	    public static final int progress_bar_parent = 2131034393;
	    public static final int pull_to_refresh_image = 2131034311;
	    public static final int pull_to_refresh_progress = 2131034310;
	    public static final int pull_to_refresh_text = 2131034309;
	    public static final int pull_to_refresh_updated_at = 2131034417;
	    public static final int radioGroup2 = 2131034226;
	    public static final int scrollView = 2131034301;
	    public static final int textView1 = 2131034279;
	    public static final int tvMessageLeft = 2131034143;
	    public static final int tvMessageRight = 2131034147;
	    public static final int tvVersionInfo = 2131034119;
	    public static final int umeng_socialize_action_comment_im = 2131034326;
	    public static final int umeng_socialize_action_like_tv = 2131034331;
	    public static final int umeng_socialize_action_pv_im = 2131034339;
	    public static final int umeng_socialize_action_pv_tv = 2131034340;
	    public static final int umeng_socialize_action_share_im = 2131034334;
	    public static final int umeng_socialize_action_share_tv = 2131034335;
	    public static final int umeng_socialize_action_user_center_im = 2131034337;
	    public static final int umeng_socialize_alert_body = 2131034351;
	    public static final int umeng_socialize_alert_button = 2131034353;
	    public static final int umeng_socialize_alert_footer = 2131034352;
	    public static final int umeng_socialize_avatar_imv = 2131034342;
	    public static final int umeng_socialize_bind_no_tip = 2131034359;
	    public static final int umeng_socialize_bind_tel = 2131034355;
	    public static final int umeng_socialize_comment_bt = 2131034325;
	    public static final int umeng_socialize_comment_item_content = 2131034365;
	    public static final int umeng_socialize_comment_item_has_location = 2131034367;
	    public static final int umeng_socialize_comment_item_name = 2131034364;
	    public static final int umeng_socialize_comment_item_profile_gp = 2131034362;
	    public static final int umeng_socialize_comment_item_time = 2131034366;
	    public static final int umeng_socialize_comment_list = 2131034377;
	    public static final int umeng_socialize_comment_more_root = 2131034371;
	    public static final int umeng_socialize_comment_write = 2131034376;
	    public static final int umeng_socialize_divider = 2131034443;
	    public static final int umeng_socialize_first_area = 2131034383;
	    public static final int umeng_socialize_first_area_title = 2131034382;
	    public static final int umeng_socialize_follow = 2131034391;
	    public static final int umeng_socialize_follow_check = 2131034392;
	    public static final int umeng_socialize_follow_layout = 2131034409;
	    public static final int umeng_socialize_full_alert_dialog_divider = 2131034389;
	    public static final int umeng_socialize_full_alert_dialog_item_icon = 2131034386;
	    public static final int umeng_socialize_full_alert_dialog_item_status = 2131034388;
	    public static final int umeng_socialize_full_alert_dialog_item_text = 2131034387;
	    public static final int umeng_socialize_ic = 2131034431;
	    public static final int umeng_socialize_icon = 2131034440;
	    public static final int umeng_socialize_info = 2131034370;
	    public static final int umeng_socialize_line_edit = 2131034375;
	    public static final int umeng_socialize_line_serach = 2131034345;
	    public static final int umeng_socialize_load_error = 2131034429;
	    public static final int umeng_socialize_location_ic = 2131034399;
	    public static final int umeng_socialize_location_progressbar = 2131034400;
	    public static final int umeng_socialize_loginAddr = 2131034436;
	    public static final int umeng_socialize_loginButton = 2131034435;
	    public static final int umeng_socialize_loginNm = 2131034433;
	    public static final int umeng_socialize_login_switch = 2131034434;
	    public static final int umeng_socialize_map = 2131034368;
	    public static final int umeng_socialize_map_invisable = 2131034369;
	    public static final int umeng_socialize_msg = 2131034441;
	    public static final int umeng_socialize_pb = 2131034374;
	    public static final int umeng_socialize_post_comment_bottom_area = 2131034395;
	    public static final int umeng_socialize_post_comment_edittext = 2131034402;
	    public static final int umeng_socialize_post_comment_fetch_img = 2131034396;
	    public static final int umeng_socialize_post_comment_location = 2131034397;
	    public static final int umeng_socialize_post_comment_previewImg = 2131034398;
	    public static final int umeng_socialize_post_comment_titlebar = 2131034394;
	    public static final int umeng_socialize_post_cws_ic = 2131034403;
	    public static final int umeng_socialize_post_cws_selected = 2131034404;
	    public static final int umeng_socialize_post_fetch_image = 2131034408;
	    public static final int umeng_socialize_post_ws_area = 2131034401;
	    public static final int umeng_socialize_progress = 2131034349;
	    public static final int umeng_socialize_second_area = 2131034385;
	    public static final int umeng_socialize_second_area_title = 2131034384;
	    public static final int umeng_socialize_share_at = 2131034411;
	    public static final int umeng_socialize_share_bt = 2131034333;
	    public static final int umeng_socialize_share_config_area = 2131034439;
	    public static final int umeng_socialize_share_edittext = 2131034415;
	    public static final int umeng_socialize_share_previewImg_progressbar = 2131034414;
	    public static final int umeng_socialize_share_root = 2131034405;
	    public static final int umeng_socialize_share_titlebar = 2131034406;
	    public static final int umeng_socialize_share_tv = 2131034438;
	    public static final int umeng_socialize_share_word_num = 2131034416;
	    public static final int umeng_socialize_shareboard_image = 2131034418;
	    public static final int umeng_socialize_shareboard_pltform_name = 2131034419;
	    public static final int umeng_socialize_spinner_img = 2131034420;
	    public static final int umeng_socialize_spinner_txt = 2131034421;
	    public static final int umeng_socialize_text = 2131034373;
	    public static final int umeng_socialize_tipinfo = 2131034350;
	    public static final int umeng_socialize_title_bar_leftBt = 2131034422;
	    public static final int umeng_socialize_title_bar_middleTv = 2131034423;
	    public static final int umeng_socialize_title_bar_middle_tab = 2131034424;
	    public static final int umeng_socialize_title_bar_rightBt = 2131034427;
	    public static final int umeng_socialize_title_bar_rightBt_progress = 2131034428;
	    public static final int umeng_socialize_title_middle_left = 2131034425;
	    public static final int umeng_socialize_title_middle_right = 2131034426;
	    public static final int umeng_socialize_title_tv = 2131034432;
	    public static final int umeng_socialize_titlebar = 2131034390;
	    public static final int umeng_socialize_toggle = 2131034442;
	    public static final int umeng_socialize_ucenter_info = 2131034430;

	}
	/**
	 * Layout IDs use type byte 0x03. about is 0x7F030000, entry 0, and the entries run in name order
	 * up to userdetail, entry 74.
	 */
	public static final class layout {
	    public static final int about = 2130903040;
	    public static final int bottombar = 2130903041;
	    public static final int chat_face_grid_tem = 2130903042;
	    public static final int chat_item_msg = 2130903043;
	    public static final int chat_layout = 2130903044;
	    public static final int citychoose = 2130903045;
	    public static final int conversation = 2130903046;
	    public static final int cropimage = 2130903047;
	    public static final int custom_dialog = 2130903048;
	    public static final int detailmap = 2130903049;
	    public static final int editprofile = 2130903050;
	    public static final int feedback = 2130903051;
	    public static final int forgetpassword = 2130903052;
	    public static final int grid_item_sendmore = 2130903053;
	    public static final int guide = 2130903054;
	    public static final int hddetail = 2130903055;
	    public static final int hdmap = 2130903056;
	    public static final int help = 2130903057;
	    public static final int home = 2130903058;
	    public static final int huodong_filter = 2130903059;
	    public static final int huodong_filter_head = 2130903060;
	    public static final int improve_profile = 2130903061;
	    public static final int joinmember = 2130903062;
	    public static final int layout_page_last = 2130903063;
	    public static final int layout_page_normal = 2130903064;
	    public static final int layout_pop = 2130903065;
	    public static final int layout_popup_menu = 2130903066;
	    public static final int list_item_city = 2130903067;
	    public static final int list_item_conversation = 2130903068;
	    public static final int list_item_huodong = 2130903069;
	    public static final int list_item_huodong_filter = 2130903070;
	    public static final int list_item_joinmember = 2130903071;
	    public static final int list_item_minefriends = 2130903072;
	    public static final int list_item_minehuodong =2130903073;
	    public static final int loading_layout = 2130903074;
	    public static final int login = 2130903075;//Login
	    public static final int mine = 2130903076;
	    public static final int minefriends=2130903077;
	    public static final int minehuodong=2130903078;
	    public static final int mineprofile=2130903079;
	    public static final int notification_setting=2130903080;
	    public static final int postactivity = 2130903081;
	    public static final int pull_to_refresh_header = 2130903082;
	    public static final int register = 2130903083;
	    public static final int setting = 2130903084;
	    public static final int umeng_socialize_actionbar = 2130903085;
	    public static final int umeng_socialize_at_item = 2130903086;
	    public static final int umeng_socialize_at_overlay = 2130903087;
	    public static final int umeng_socialize_at_view = 2130903088;
	    public static final int umeng_socialize_base_alert_dialog = 2130903089;
	    public static final int umeng_socialize_base_alert_dialog_button = 2130903090;
	    public static final int umeng_socialize_bind_select_dialog = 2130903091;
	    public static final int umeng_socialize_comment_content = 2130903092;
	    public static final int umeng_socialize_comment_detail = 2130903093;
	    public static final int umeng_socialize_comment_detail_nomap = 2130903094;
	    public static final int umeng_socialize_comment_item = 2130903095;
	    public static final int umeng_socialize_comment_more = 2130903096;
	    public static final int umeng_socialize_comment_view = 2130903097;
	    public static final int umeng_socialize_composer_header = 2130903098;
	    public static final int umeng_socialize_failed_load_page = 2130903099;
	    public static final int umeng_socialize_full_alert_dialog = 2130903100;
	    public static final int umeng_socialize_full_alert_dialog_item = 2130903101;
	    public static final int umeng_socialize_full_curtain = 2130903102;
	    public static final int umeng_socialize_oauth_dialog = 2130903103;
	    public static final int umeng_socialize_post_comment = 2130903104;
	    public static final int umeng_socialize_post_comment_platform = 2130903105;
	    public static final int umeng_socialize_post_share = 2130903106;
	    public static final int umeng_socialize_pull_to_refresh_header = 2130903107;
	    public static final int umeng_socialize_shareboard_item = 2130903108;
	    public static final int umeng_socialize_simple_spinner_item = 2130903109;
	    public static final int umeng_socialize_titile_bar = 2130903110;
	    public static final int umeng_socialize_titile_bar_comment = 2130903111;
	    public static final int umeng_socialize_ucenter = 2130903112;
	    public static final int umeng_socialize_ucenter_platform_item = 2130903113;
	    public static final int userdetail = 2130903114;
	}
	/**
	 * String IDs use type byte 0x08. The lowest entries, 0x7F080000 and 0x7F080001, are
	 * pull_to_refresh_pull_up_lable and pull_to_refresh_release_up_lable, not About.
	 */
	public static final class string {
	    public static final int About = 2131230851;
	    public static final int Account = 2131230728;
	    public static final int ActionFailure = 2131230827;
	    public static final int Activity = 2131230750;
	    public static final int ActivityAlreadyCancel = 2131230798;
	    public static final int ActivityCategory = 2131230805;
	    public static final int ActivityCost = 2131230777;
	    public static final int ActivityDetail = 2131230786;
	    public static final int ActivityDistance = 2131230808;
	    public static final int ActivityHost = 2131230799;
	    public static final int ActivityMember = 2131230809;
	    public static final int ActivityMembers = 2131230784;
	    public static final int ActivityPlace = 2131230807;
	    public static final int ActivitySubject = 2131230779;
	    public static final int ActivityTime = 2131230806;
	    public static final int ActivityType = 2131230782;
	    public static final int AddFriend = 2131230835;
	    public static final int Age = 2131230843;
	    public static final int All = 2131230772;
	    public static final int Area = 2131230832;
	    public static final int Avatar = 2131230743;
	    public static final int Back = 2131230736;
	    public static final int Birthday = 2131230746;
	    public static final int Black = 2131230830;
	    public static final int BlackList = 2131230826;
	    public static final int Camera = 2131230723;
	    public static final int Cancel = 2131230769;
	    public static final int CancelActivity = 2131230794;
	    public static final int CheckUpdate = 2131230850;
	    public static final int ClearCache = 2131230852;
	    public static final int ClickShowMember = 2131230810;
	    public static final int CynofenID = 2131230841;
	    public static final int Contact = 2131230804;
	    public static final int CopyRight = 2131230863;
	    public static final int Credit = 2131230800;
	    public static final int DeleteFriend = 2131230838;
	    public static final int Done = 2131230770;
	    public static final int DoneUpdate = 2131230876;
	    public static final int Email = 2131230739;
	    public static final int Error = 2131230727;
	    public static final int ErrorActivityContentEmpty = 2131230815;
	    public static final int ErrorActivityPlayceEmpty = 2131230817;
	    public static final int ErrorActivitySubjectEmpty = 2131230814;
	    public static final int ErrorEmailAlreadyExist = 2131230886;
	    public static final int ErrorEmailEmpty = 2131230760;
	    public static final int ErrorEmailExist = 2131230758;
	    public static final int ErrorEmailFormat = 2131230759;
	    public static final int ErrorEmptyActiMembers = 2131230880;
	    public static final int ErrorImageFormat = 2131230829;

	    public static final int ErrorNetwork = 2131230761;
	    public static final int ErrorNicknameFormat = 2131230874;
	    public static final int ErrorPasswordFormat = 2131230872;
	    public static final int ErrorPostActivityLimit = 2131230884;
	    public static final int ErrorTimeSelect = 2131230875;

	    public static final int ErrorUsernameEmpty = 2131230869;
	    public static final int ErrorUsernameFormat = 2131230871;
	    public static final int ErrorUsernameLismit = 2131230870;
	    public static final int FeedBack = 2131230847;
	    public static final int FeedBackSuccess = 2131230859;
	    public static final int Female = 2131230748;
	    public static final int Filter = 2131230751;
	    public static final int FilterActivityCategory = 2131230776;
	    public static final int FilterActivityTime = 2131230771;
	    public static final int FilterActivityType = 2131230775;
	    public static final int ForgetPassword = 2131230755;
	    public static final int Friend = 2131230825;
	    public static final int FullMember = 2131230793;

	    public static final int Gallery = 2131230724;
	    public static final int Help = 2131230846;
	    public static final int HintActivityMemberLimit = 2131230816;
	    public static final int HintActivityMembers = 2131230785;
	    public static final int HintActivityPlace = 2131230813;
	    public static final int HintChooseGallery = 2131230866;
	    public static final int HintForgetInputPassword = 2131230756;
	    public static final int HintInputAccount = 2131230732;
	    public static final int HintInputContact = 2131230783;
	    public static final int HintInputPassword = 2131230733;
	    public static final int HintJoin = 2131230788;
	    public static final int HintLargeImage = 2131230865;
	    public static final int HintLargeImageLimit = 2131230867;

	    public static final int HintLoginOnOtherDevice = 2131230754;
	    public static final int HintNetworkError = 2131230753;
	    public static final int HintNickname = 2131230749;
	    public static final int HintNotificationOff = 2131230856;
	    public static final int HintPasswordSendToEmail = 2131230757;
	    public static final int HintPostActivityDetail = 2131230781;
	    public static final int HintPostActivitySubject = 2131230780;

	    public static final int HintQuit = 2131230787;
	    public static final int HintRegisterAccount = 2131230737;
	    public static final int HintRegisterEmail = 2131230740;
	    public static final int HintRegisterPassword = 2131230738;
	    public static final int HintValueSuccess = 2131230881;
	    public static final int HintVersionLatest = 2131230879;
	    public static final int HintVersionMessage = 2131230878;

	    public static final int HintVersionTitle = 2131230877;
	    public static final int HisActivity = 2131230837;
	    public static final int ImproveProfile = 2131230742;
	    public static final int IncorrectAccount = 2131230734;
	    public static final int IncorrectPassword = 2131230735;
	    public static final int Interest = 2131230834;
	    public static final int Join = 2131230792;
	    public static final int JoinCount = 2131230801;
	    public static final int JoinGroup = 2131230811;
	    public static final int JoinSuccess = 2131230797;
	    public static final int Joining = 2131230796;
	    public static final int LableForgetPassword = 2131230731;
	    public static final int LableRegister = 2131230741;
	    public static final int Loading = 2131230764;
	    public static final int Location = 2131230725;
	    public static final int LocationInfo = 2131230819;
	    public static final int Login = 2131230726;
	    public static final int Logout = 2131230853;
	    public static final int Male = 2131230747;
	    public static final int Manager = 2131230789;

	    public static final int Members = 2131230802;
	    public static final int MineActivity = 2131230824;
	    public static final int MineCredit = 2131230842;
	    public static final int MineProfile = 2131230823;
	    public static final int Nickname = 2131230744;
	    public static final int NoContact = 2131230790;
	    public static final int NoShowCount = 2131230803;
	    public static final int NotAgreePolicy = 2131230887;
	    public static final int Notification = 2131230845;
	    public static final int NotificationMessageContent = 2131230883;
	    public static final int NotificationNewMessage = 2131230882;
	    public static final int OfficalWebsite = 2131230860;
	    public static final int Password = 2131230729;
	    public static final int Picture = 2131230821;
	    public static final int Policies = 2131230862;
	    public static final int Post = 2131230778;
	    public static final int PostActivity = 2131230752;
	    public static final int PullWhite = 2131230839;
	    public static final int Quit = 2131230791;
	    public static final int Quiting = 2131230795;
	    public static final int ReceiveNotification = 2131230855;
	    public static final int Register = 2131230730;
	    public static final int RegisterFailure = 2131230873;
	    public static final int SayHi = 2131230836;
	    public static final int ScoreFailure = 2131230854;
	    public static final int Scoring = 2131230849;
	    public static final int Send = 2131230868;
	    public static final int SendFailure = 2131230762;
	    public static final int SendSuccess = 2131230763;
	    public static final int Sending = 2131230765;
	    public static final int SetFriendFailure = 2131230840;
	    public static final int SettingActivityPlace = 2131230818;
	    public static final int Sex = 2131230745;
	    public static final int Share = 2131230848;
	    public static final int Signature = 2131230831;
	    public static final int Someday = 2131230773;
	    public static final int Sound = 2131230857;
	    public static final int SuffixAge = 2131230812;
	    public static final int UnKnownPlace = 2131230820;
	    public static final int UpLoadFailure = 2131230828;
	    public static final int UploadSuccess = 2131230864;
	    public static final int UserDetailUserInfoStr = 2131230844;
	    public static final int VersionInfo = 2131230861;
	    public static final int Vibrate = 2131230858;
	    public static final int Voice = 2131230822;
	    public static final int Weekend = 2131230774;
	    public static final int Work = 2131230833;
	    /**
	     * app_name is 2131230722, which is 0x7F080002, entry 2.
	     */
	    public static final int app_name = 2131230722;
	    public static final int conversation = 2131230766;
	    public static final int mine = 2131230767;
	    public static final int pageFinish = 2131230888;
	    public static final int pull_to_refresh_pull_label = 2131230889;
	    public static final int pull_to_refresh_pull_up_lable = 2131230720;
	    public static final int pull_to_refresh_refreshing_label = 2131230891;
	    public static final int pull_to_refresh_release_label = 2131230890;
	    public static final int pull_to_refresh_release_up_lable = 2131230721;
	    public static final int pull_to_refresh_tap_label = 2131230892;
	    public static final int setting = 2131230768;
	    public static final int shareContent = 2131230885;

	    /**
	     * umeng_example_home_btn_plus is 2131230937, which is 0x7F0800D9, entry 217.
	     */
	    public static final int umeng_example_home_btn_plus = 2131230937;
	    public static final int umeng_socialize_back = 2131230896;
	    public static final int umeng_socialize_comment = 2131230894;
	    public static final int umeng_socialize_comment_detail = 2131230895;
	    public static final int umeng_socialize_friends = 2131230898;
	    public static final int umeng_socialize_login = 2131230909;
	    public static final int umeng_socialize_login_qq = 2131230908;
	    public static final int umeng_socialize_msg_hor = 2131230904;
	    public static final int umeng_socialize_msg_min = 2131230903;
	    public static final int umeng_socialize_msg_sec = 2131230902;
	    public static final int umeng_socialize_near_At = 2131230897;
	    public static final int umeng_socialize_network_break_alert = 2131230893;
	    public static final int umeng_socialize_send = 2131230899;
	    public static final int umeng_socialize_share_content = 2131230907;
	    public static final int umeng_socialize_text_add_custom_platform = 2131230936;
	    public static final int umeng_socialize_text_authorize = 2131230911;
	    public static final int umeng_socialize_text_choose_account = 2131230910;
	    public static final int umeng_socialize_text_comment_hint = 2131230915;
	    public static final int umeng_socialize_text_douban_key = 2131230933;
	    public static final int umeng_socialize_text_friend_list = 2131230916;
	    public static final int umeng_socialize_text_login_fail = 2131230914;
	    public static final int umeng_socialize_text_qq_key = 2131230930;
	    public static final int umeng_socialize_text_qq_zone_key = 2131230931;
	    public static final int umeng_socialize_text_renren_key = 2131230932;
	    public static final int umeng_socialize_text_sina_key = 2131230929;
	    public static final int umeng_socialize_text_tencent_key = 2131230928;
	    public static final int umeng_socialize_text_tencent_no_connection = 2131230918;
	    public static final int umeng_socialize_text_tencent_no_install = 2131230921;
	    public static final int umeng_socialize_text_tencent_oauth_login_fail = 2131230919;
	    public static final int umeng_socialize_text_tencent_version_no_match = 2131230920;
	    public static final int umeng_socialize_text_ucenter = 2131230913;
	    public static final int umeng_socialize_text_unauthorize = 2131230912;
	    public static final int umeng_socialize_text_visitor = 2131230917;
	    public static final int umeng_socialize_text_waitting = 2131230922;
	    public static final int umeng_socialize_text_waitting_message = 2131230927;
	    public static final int umeng_socialize_text_waitting_qq = 2131230925;
	    public static final int umeng_socialize_text_waitting_redirect = 2131230926;
	    public static final int umeng_socialize_text_waitting_share = 2131230938;
	    public static final int umeng_socialize_text_waitting_weixin = 2131230923;
	    public static final int umeng_socialize_text_waitting_weixin_circle = 2131230924;
	    public static final int umeng_socialize_text_weixin_circle_key = 2131230935;
	    public static final int umeng_socialize_text_weixin_key = 2131230934;
	    public static final int umeng_socialize_tip_blacklist = 2131230900;
	    public static final int umeng_socialize_tip_loginfailed = 2131230901;
	    public static final int umeng_socialize_ucenter_login_title_guide = 2131230905;
	    public static final int umeng_socialize_ucenter_login_title_platform = 2131230906;
	    public static final int fenshu = 2131230939;

	}
	/**
	 * Style IDs use type byte 0x0A. CustomTitleTheme is 2131361792, which is 0x7F0A0000, entry 0.
	 */
	public static final class style {
	    public static final int CustomTitleTheme=2131361792;
	    public static final int CustomDialog= 2131361793;
	    public static final int CustomProgressDialog= 2131361794;
	    public static final int Animation = 2131361796;
	    public static final int popuStyle = 2131361795;

	    /**
	     * The TextAppear names encode size and color, such as Size10 and gray5. The ID itself is only
	     * the entry index.
	     */
	    public static final int TextAppear_Theme_Size10_gray5 = 2131361797;
	    public static final int TextAppear_Theme_Size10_graya = 2131361798;
	    public static final int TextAppear_Theme_Size10_blacka = 2131361799;
	    public static final int TextAppear_Theme_Size11_gray7f = 2131361800;
	    public static final int TextAppear_Theme_Size11_blacka = 2131361801;
	    public static final int TextAppear_Theme_Size11_orange0 = 2131361802;
	    public static final int TextAppear_Theme_Size11_gray5 = 2131361803;
	    public static final int TextAppear_Theme_Size12_gray_7 = 2131361804;
	    public static final int TextAppear_Theme_Size12_black_a = 2131361805;
	    public static final int TextAppear_Theme_Size12_gray5 = 2131361806;
	    public static final int TextAppear_Theme_Size12_orange0 = 2131361807;
	    public static final int TextAppear_Theme_Size13_gray5 = 2131361808;
	    public static final int TextAppear_Theme_Size13_graya = 2131361809;
	    public static final int TextAppear_Theme_Size13_blacka = 2131361810;
	    public static final int TextAppear_Theme_Size14_gray5 = 2131361811;
	    public static final int TextAppear_Theme_Size14_black = 2131361812;
	    public static final int TextAppear_Theme_Size14_graya = 2131361813;
	    public static final int TextAppear_Theme_Size14_orange0 = 2131361814;
	    public static final int TextAppear_Theme_Size14_white = 2131361815;
	    public static final int TextAppear_Theme_Size16_blacka = 2131361816;
	    public static final int TextAppear_Theme_Size16_graya = 2131361817;
	    public static final int TextAppear_Theme_Size16_black = 2131361818;
	    public static final int TextAppear_Theme_Size16_gray5 = 2131361819;
	    public static final int TextAppear_Theme_Size16_gray7f = 2131361820;
	    public static final int TextAppear_Theme_Size16_white = 2131361821;
	    public static final int TextAppear_Theme_Size18_graya = 2131361822;
	    public static final int TextAppear_Theme_Size18_blacka = 2131361823;
	    public static final int TextAppear_Theme_Size18_white = 2131361824;

	    public static final int umeng_socialize_action_bar_itemlayout = 2131361825;
	    public static final int umeng_socialize_action_bar_item_im = 2131361826;
	    public static final int umeng_socialize_action_bar_item_tv = 2131361827;
	    public static final int umeng_socialize_popup_dialog_anim = 2131361828;
	    public static final int umeng_socialize_popup_dialog = 2131361829;
	    public static final int umeng_socialize_dialog_animations = 2131361830;
	    public static final int umeng_socialize_dialog_anim_fade = 2131361831;
	    public static final int umeng_socialize_shareboard_animation = 2131361832;
	    public static final int Theme_UMDialog = 2131361833;
	    public static final int Theme_UMDefault = 2131361834;
	    public static final int umeng_socialize_divider = 2131361835;
	    public static final int umeng_socialize_list_item = 2131361836;
	    public static final int umeng_socialize_edit_padding = 2131361837;
	}
	/**
	 * Each index constant is a position in the PullToRefresh array. PullToRefresh_mode = 3 reads the
	 * fourth element, 2130771971, which is R$attr.mode.
	 */
	public static final class styleable {
	    //Dropdown pulltorefresh
	    public static final int PullToRefresh_adapterViewBackground = 0;
	    /**
	     * The indices must keep the same order as the array. Swapping two elements makes an attribute
	     * be read as another one.
	     */
	    public static final int PullToRefresh_headerBackground = 1;
	    public static final int PullToRefresh_headerTextColor = 2;
	    public static final int PullToRefresh_mode = 3;
	    /**
	     * The array holds R$attr IDs 0x7F010000 to 0x7F010003. Adding an attribute means adding an
	     * element here and a matching index constant.
	     */
	    public static final int[] PullToRefresh = {2130771968, 2130771969, 2130771970, 2130771971};
	}
}
