/*
 * Integer ids of the string resources the subscribe screen uses for price loading, failure and
 * network messages, button, trial and feature labels, and the verification tip. As compile-time
 * constants they are copied into code that reads them, so changing a value needs that code
 * rebuilt.
 */
package app.subscribe;

public abstract class StringRes {

    public static final int network_unavailable = 2131886278;
    public static final int purchase_price_loading = 2131886297;
    public static final int purchase_price_loading_failed = 2131886298;
    public static final int subscribe_ad_free = 2131886335;
    public static final int subscribe_btn_free_label = 2131886336;
    public static final int subscribe_btn_label = 2131886337;
    public static final int subscribe_desc_label = 2131886338;
    public static final int subscribe_full_access = 2131886339;
    public static final int subscribe_selling_asr = 2131886340;
    public static final int subscribe_smarter = 2131886341;
    public static final int subscribe_trial_label = 2131886342;
    public static final int subscribe_unlimited = 2131886343;
    public static final int subscribe_verify_failed_tip = 2131886344;
}
