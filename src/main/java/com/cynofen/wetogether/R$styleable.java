package com.cynofen.wetogether;

/**
 * Each index constant is a position in the PullToRefresh array. PullToRefresh_mode = 3 reads the
 * fourth element, 2130771971, which is R$attr.mode.
 */
public final class R$styleable {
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
