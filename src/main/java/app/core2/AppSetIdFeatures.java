/*
 * Declares the Play services feature app_set_id at version 1, plus a one-element array holding it.
 */
package app.core2;

public abstract class AppSetIdFeatures {
    public static final com.google.android.gms.common.Feature appSetIdFeature = new com.google.android.gms.common.Feature("app_set_id", 1L);
    public static final com.google.android.gms.common.Feature[] features = {appSetIdFeature};
}
