package com.cynofen.wetogether;

/**
 * Color IDs use type byte 0x06. The entry order is not alphabetical: transparent is 2131099648,
 * which is 0x7F060000, entry 0.
 */
public final class R$color {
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
