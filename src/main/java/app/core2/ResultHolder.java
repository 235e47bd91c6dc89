/*
 * Holds a ScoredLabel taken by cast from the source's b field.
 */
package app.core2;

public final class ResultHolder {
    public final ScoredLabel result;

    public ResultHolder(com.transsion.core.pool.a_2 source) {
        this.result = (ScoredLabel) source.b;
    }
}
