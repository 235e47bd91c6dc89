/*
 * Score and label taken by cast from the argument's b and c fields.
 */
package app.core2;

public final class ScoredLabel {

    public final Float score;

    public final String label;

    public ScoredLabel(com.transsion.infra.gateway.core.utils.d_2 arg) {
        this.score = (Float) arg.b;
        this.label = (String) arg.c;
    }
}
