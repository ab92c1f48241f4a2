package com.cynofen.wetogether;

/**
 * Attribute IDs use type byte 0x01. These four attributes are also listed in
 * R$styleable.PullToRefresh.
 */
public final class R$attr {
    /**
     * The value 2130771968 is 0x7F010000. It must equal PullToRefresh[0] in R$styleable.
     */
    public static final int adapterViewBackground = 2130771968;
    public static final int headerBackground = 2130771969;
    public static final int headerTextColor = 2130771970;
    public static final int mode = 2130771971;
}
