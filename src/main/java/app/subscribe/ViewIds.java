/*
 * Integer ids for the views of the subscribe layout, including buttons, check and purchase images,
 * guide lines, the root, the close bar and text views. Being compile-time constants, they are
 * inlined where used, so changing one needs dependent code rebuilt.
 */
package app.subscribe;

public abstract class ViewIds {

    public static final int btn_try_sub = 2131361907;
    public static final int btn_try_sub_free = 2131361908;
    public static final int cl_root = 2131361929;
    public static final int gl_left_guide_line = 2131362023;
    public static final int gl_right_guide_line = 2131362024;
    public static final int iv_check1 = 2131362076;
    public static final int iv_check2 = 2131362077;
    public static final int iv_purchase = 2131362081;
    public static final int lottie_loading = 2131362103;
    public static final int mtb_bar_close = 2131362142;
    public static final int tv_ad_free = 2131362374;
    public static final int tv_full_access = 2131362377;
    public static final int tv_subscribe_tip = 2131362380;
    public static final int tv_trial = 2131362382;
    public static final int tv_unlimited = 2131362383;
}
