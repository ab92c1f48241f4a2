package com.cynofen.wetogether;

/**
 * Drawable IDs use type byte 0x02, and entries run in the same order as the names. about_bottom is
 * 0x7F020000, entry 0.
 */
public final class R$drawable {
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
