package com.cynofen.wetogether;

/**
 * Style IDs use type byte 0x0A. CustomTitleTheme is 2131361792, which is 0x7F0A0000, entry 0.
 */
public final class R$style {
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
