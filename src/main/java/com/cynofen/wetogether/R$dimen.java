package com.cynofen.wetogether;

/**
 * Dimension IDs use type byte 0x07. Dp49 is 2131165184, which is 0x7F070000, entry 0.
 */
public final class R$dimen {
    public static final int Dp10 = 2131165185;
    public static final int Dp49 = 2131165184;
    public static final int alphabet_size = 2131165186;
    public static final int umeng_socialize_pad_window_height = 2131165187;
    public static final int umeng_socialize_pad_window_width = 2131165188;
}
