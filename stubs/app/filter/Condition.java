// Stand-in for an unidentified library predicate that app.util.AppUtils implements.
package app.filter;

public interface Condition {
    boolean test(Object value);
}
