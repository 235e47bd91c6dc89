/*
 * Integer constants identifying the view IDs used by the language picker layouts, such as the
 * filter input, the list, row icons, titles, check status, background and divider views. Each
 * value is a fixed resource ID that layouts and bindings look up.
 */
package app.language.picker;

public abstract class IdResIds {
    public static final int cb_check = 2131361914;
    public static final int container = 2131361940;
    public static final int et_language_filter = 2131361998;
    public static final int iv_icon = 2131362079;
    public static final int recyclerView = 2131362222;
    public static final int root = 2131362230;
    public static final int title = 2131362350;
    public static final int tv_check_status = 2131362375;
    public static final int tv_title = 2131362381;
    public static final int view_bg = 2131362395;
    public static final int view_divider = 2131362397;
}
