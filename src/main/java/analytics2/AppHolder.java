package analytics2;

import com.transsion.translate.HiApplication;

public final class AppHolder {
    public static int tag;
    public final HiApplication application;

    public AppHolder(HiApplication application) {
        this.application = application;
    }
}
