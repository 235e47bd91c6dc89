// Stand-in for ViewPager2's page-aware accessibility provider (private in viewpager2) under its
// R8 name: the pager it serves (f).
package androidx.viewpager2.widget;

public class l_2 {
    public ViewPager2 f;
}
