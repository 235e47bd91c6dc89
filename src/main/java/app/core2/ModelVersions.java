package app.core2;

public abstract class ModelVersions {
    public static final androidx.work.impl.h_2 version1 = new androidx.work.impl.h_2(1, 2, 0);
    public static final androidx.work.impl.h_2 version2 = new androidx.work.impl.h_2(3, 4, 1);
    public static final androidx.work.impl.h_2 version3 = new androidx.work.impl.h_2(4, 5, 2);
    public static final androidx.work.impl.h_2 version4 = new androidx.work.impl.h_2(6, 7, 3);
    public static final androidx.work.impl.h_2 version5 = new androidx.work.impl.h_2(7, 8, 4);
    public static final androidx.work.impl.h_2 version6 = new androidx.work.impl.h_2(8, 9, 5);
    public static final androidx.work.impl.h_2 version7 = new androidx.work.impl.h_2(11, 12, 6);
}
