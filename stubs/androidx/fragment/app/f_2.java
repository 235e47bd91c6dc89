// Stand-in for OkHttp 2's Request.Builder under the R8 name it got (OkHttp 2 is not a dependency):
// a = url, b = method, c = headers builder, d = body, e = tag.
package androidx.fragment.app;

public final class f_2 {
    public Object a;
    public Object b;
    public Object c;
    public Object d;
    public Object e;
}
