package com.cynofen.wetogether;

/**
 * Layout IDs use type byte 0x03. about is 0x7F030000, entry 0, and the entries run in name order
 * up to userdetail, entry 74.
 */
public final class R$layout {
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
