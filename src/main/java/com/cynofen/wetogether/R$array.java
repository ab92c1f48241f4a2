package com.cynofen.wetogether;

public final class R$array {
    /**
     * Array IDs use type byte 0x09. SexMenu is 2131296257, which is 0x7F090001, entry 1.
     */
    public static final int CameraMenu = 2131296258;
    public static final int ConversationMenu = 2131296256;
    public static final int SexMenu = 2131296257;
}
