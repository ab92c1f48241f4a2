package com.cynofen.wetogether;

/**
 * Each constant is a packed Android resource ID of the form 0xPPTTEEEE: package byte, type byte,
 * then entry index. For example, location_jump is 2130968576, which is 0x7F040000: package 0x7F,
 * type 0x04, entry 0.
 */
public final class R$anim {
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
