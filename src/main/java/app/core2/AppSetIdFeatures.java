package app.core2;

public abstract class AppSetIdFeatures {
    public static final com.google.android.gms.common.d_2 appSetIdFeature = new com.google.android.gms.common.d_2("app_set_id");
    public static final com.google.android.gms.common.d_2[] features = {appSetIdFeature};
}
