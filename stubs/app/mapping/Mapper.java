// Stand-in for an unidentified library function that app.util.AppUtils implements.
package app.mapping;

public interface Mapper {
    Object apply(Object value);
}
