// Stand-in for an unidentified library transformer that app.util.AppUtils implements.
package app.transform;

public interface Transformer {
    Object apply(Object value);
}
