/*
 * Declares a flat table of named int constants and nothing else: no methods, no mutable state and
 * no logic. Values rise strictly from top to bottom, and the declarations sit in ASCII order of
 * their names, so the two orders agree. Every value is distinct. Each is a static final int set
 * from a literal, which makes it a compile-time constant that javac copies into the classes that
 * reference it, so a changed value here takes effect only after those classes are recompiled.
 */
package com.gyf.immersionbar;

/**
 * The class is declared abstract and has only static members, so the constants are read as
 * q_2.name and new q_2() does not compile.
 */
public abstract class q_2 {
    /**
     * This is the first and lowest value. Each later constant is larger, up to 2131362414 at the
     * end, and all stay below the int maximum of 2147483647, so no value wraps to a negative
     * number.
     */
    public static final int accessibility_action_clickable_span = 2131361807;
    /**
     * The 32 entries with suffixes 0 through 31 take the contiguous run 2131361808 to 2131361839,
     * since 2131361839 minus 2131361808 plus one is 32.
     */
    public static final int accessibility_custom_action_0 = 2131361808;
    public static final int accessibility_custom_action_1 = 2131361809;
    /**
     * Suffix 10 follows suffix 1 because names are ordered as strings, not as numbers. The
     * characters "1" then "0" sort before "2", so suffixes 10 to 19 take 2131361810 to 2131361819
     * before suffix 2 gets 2131361820.
     */
    public static final int accessibility_custom_action_10 = 2131361810;
    public static final int accessibility_custom_action_11 = 2131361811;
    public static final int accessibility_custom_action_12 = 2131361812;
    public static final int accessibility_custom_action_13 = 2131361813;
    public static final int accessibility_custom_action_14 = 2131361814;
    public static final int accessibility_custom_action_15 = 2131361815;
    public static final int accessibility_custom_action_16 = 2131361816;
    public static final int accessibility_custom_action_17 = 2131361817;
    public static final int accessibility_custom_action_18 = 2131361818;
    public static final int accessibility_custom_action_19 = 2131361819;
    /**
     * Suffix _2 sorts after _19 because the character 2 is greater than 1, and _20 to _29 follow
     * it directly. Suffix _3 then gets 2131361831, right after _29 at 2131361830.
     */
    public static final int accessibility_custom_action_2 = 2131361820;
    public static final int accessibility_custom_action_20 = 2131361821;
    public static final int accessibility_custom_action_21 = 2131361822;
    public static final int accessibility_custom_action_22 = 2131361823;
    public static final int accessibility_custom_action_23 = 2131361824;
    public static final int accessibility_custom_action_24 = 2131361825;
    public static final int accessibility_custom_action_25 = 2131361826;
    public static final int accessibility_custom_action_26 = 2131361827;
    public static final int accessibility_custom_action_27 = 2131361828;
    public static final int accessibility_custom_action_28 = 2131361829;
    public static final int accessibility_custom_action_29 = 2131361830;
    public static final int accessibility_custom_action_3 = 2131361831;
    public static final int accessibility_custom_action_30 = 2131361832;
    public static final int accessibility_custom_action_31 = 2131361833;
    public static final int accessibility_custom_action_4 = 2131361834;
    public static final int accessibility_custom_action_5 = 2131361835;
    public static final int accessibility_custom_action_6 = 2131361836;
    public static final int accessibility_custom_action_7 = 2131361837;
    public static final int accessibility_custom_action_8 = 2131361838;
    public static final int accessibility_custom_action_9 = 2131361839;
    /**
     * Values skip from 2131361839 to 2131361843 here, leaving three numbers unused by this class.
     * Because of such gaps, subtracting the first value does not give a position in the list:
     * 2131361843 minus 2131361807 is 36, but this is the 34th entry.
     */
    public static final int action_bar = 2131361843;
    public static final int action_bar_activity_content = 2131361844;
    public static final int action_bar_container = 2131361845;
    public static final int action_bar_root = 2131361846;
    public static final int action_bar_spinner = 2131361847;
    public static final int action_bar_subtitle = 2131361848;
    public static final int action_bar_title = 2131361849;
    public static final int action_container = 2131361850;
    public static final int action_context_bar = 2131361851;
    public static final int action_divider = 2131361852;
    public static final int action_image = 2131361853;
    public static final int action_menu_divider = 2131361854;
    public static final int action_menu_presenter = 2131361855;
    public static final int action_mode_bar = 2131361856;
    public static final int action_mode_bar_stub = 2131361857;
    public static final int action_mode_close_button = 2131361858;
    public static final int action_text = 2131361859;
    /**
     * The name actions sorts after every action_ name because the underscore (95) is lower than s
     * (115) in ASCII. Uppercase and lowercase letters compare by the same codes, which is why
     * listMode comes before list_item further down.
     */
    public static final int actions = 2131361860;
    public static final int activity_chooser_view_content = 2131361861;
    public static final int add = 2131361865;
    public static final int alertTitle = 2131361868;
    public static final int async = 2131361879;
    public static final int blocking = 2131361893;
    public static final int buttonPanel = 2131361909;
    public static final int checkbox = 2131361923;
    public static final int checked = 2131361924;
    public static final int chronometer = 2131361925;
    public static final int content = 2131361941;
    public static final int contentPanel = 2131361942;
    public static final int custom = 2131361951;
    public static final int customPanel = 2131361952;
    public static final int decor_content_parent = 2131361958;
    public static final int default_activity_button = 2131361959;
    public static final int dialog_button = 2131361967;
    public static final int edit_query = 2131361988;
    public static final int expand_activities_button = 2131362000;
    public static final int expanded_menu = 2131362001;
    public static final int forever = 2131362017;
    public static final int fragment_container_view_tag = 2131362018;
    public static final int group_divider = 2131362030;
    public static final int home = 2131362043;
    public static final int icon = 2131362047;
    public static final int icon_group = 2131362048;
    public static final int image = 2131362055;
    /**
     * The three immersion_ entries hold the consecutive values 2131362057 to 2131362059 and are
     * placed alphabetically like every other name.
     */
    public static final int immersion_fits_layout_overlap = 2131362057;
    public static final int immersion_navigation_bar_view = 2131362058;
    public static final int immersion_status_bar_view = 2131362059;
    public static final int info = 2131362062;
    public static final int italic = 2131362068;
    /**
     * The names line1 and line3 have the consecutive values 2131362095 and 2131362096. Digits
     * inside a name do not map onto the value.
     */
    public static final int line1 = 2131362095;
    public static final int line3 = 2131362096;
    public static final int listMode = 2131362098;
    public static final int list_item = 2131362099;
    public static final int message = 2131362132;
    public static final int multiply = 2131362166;
    public static final int none = 2131362182;
    public static final int normal = 2131362183;
    public static final int notification_background = 2131362185;
    public static final int notification_main_column = 2131362186;
    public static final int notification_main_column_container = 2131362187;
    public static final int off = 2131362188;
    public static final int on = 2131362189;
    public static final int parentPanel = 2131362197;
    public static final int progress_circular = 2131362216;
    public static final int progress_horizontal = 2131362217;
    public static final int radio = 2131362219;
    public static final int right_icon = 2131362228;
    public static final int right_side = 2131362229;
    public static final int screen = 2131362238;
    public static final int scrollIndicatorDown = 2131362240;
    public static final int scrollIndicatorUp = 2131362241;
    public static final int scrollView = 2131362242;
    public static final int search_badge = 2131362244;
    public static final int search_bar = 2131362245;
    public static final int search_button = 2131362247;
    public static final int search_close_btn = 2131362248;
    public static final int search_edit_frame = 2131362249;
    public static final int search_go_btn = 2131362250;
    public static final int search_mag_icon = 2131362251;
    public static final int search_plate = 2131362252;
    public static final int search_src_text = 2131362253;
    /**
     * A jump of 14 separates search_src_text at 2131362253 from search_voice_btn at 2131362267,
     * the widest gap in the search_ group.
     */
    public static final int search_voice_btn = 2131362267;
    public static final int select_dialog_listview = 2131362269;
    public static final int shortcut = 2131362280;
    public static final int spacer = 2131362294;
    public static final int special_effects_controller_view_tag = 2131362295;
    public static final int split_action_bar = 2131362299;
    public static final int src_atop = 2131362304;
    public static final int src_in = 2131362305;
    public static final int src_over = 2131362306;
    public static final int submenuarrow = 2131362316;
    public static final int submit_area = 2131362317;
    public static final int tabMode = 2131362319;
    /**
     * The thirteen tag_ constants run without gaps from 2131362320 to 2131362332, and text follows
     * immediately at 2131362333.
     */
    public static final int tag_accessibility_actions = 2131362320;
    public static final int tag_accessibility_clickable_spans = 2131362321;
    public static final int tag_accessibility_heading = 2131362322;
    public static final int tag_accessibility_pane_title = 2131362323;
    public static final int tag_on_apply_window_listener = 2131362324;
    public static final int tag_on_receive_content_listener = 2131362325;
    public static final int tag_on_receive_content_mime_types = 2131362326;
    public static final int tag_screen_reader_focusable = 2131362327;
    public static final int tag_state_description = 2131362328;
    public static final int tag_transition_group = 2131362329;
    public static final int tag_unhandled_key_event_manager = 2131362330;
    public static final int tag_unhandled_key_listeners = 2131362331;
    public static final int tag_window_insets_animation_callback = 2131362332;
    public static final int text = 2131362333;
    public static final int text2 = 2131362334;
    /**
     * The value 2131362335 is skipped between text2 and textSpacerNoButtons. text2 comes first
     * because the digit 2 (50) is lower than S (83).
     */
    public static final int textSpacerNoButtons = 2131362336;
    public static final int textSpacerNoTitle = 2131362337;
    public static final int time = 2131362349;
    public static final int title = 2131362350;
    public static final int titleDividerNoCustom = 2131362351;
    public static final int title_template = 2131362355;
    public static final int topPanel = 2131362359;
    public static final int unchecked = 2131362385;
    public static final int uniform = 2131362386;
    public static final int up = 2131362388;
    public static final int view_tree_lifecycle_owner = 2131362402;
    public static final int view_tree_saved_state_registry_owner = 2131362404;
    public static final int view_tree_view_model_store_owner = 2131362405;
    public static final int visible_removing_fragment_view_tag = 2131362407;
    /**
     * This is the last and highest value, 2131362414. A new constant whose name sorts at the end
     * would need a larger value to keep the rising order.
     */
    public static final int wrap_content = 2131362414;
}
