package app.function;

/**
 * Arity-specific callable; implementers receive exactly two arguments, never an array.
 */
public interface TwoArgFunction extends kotlin.Function<Object> {

	/** Invoke this with two arguments, and no varargs */
	public abstract Object invoke(Object arg1, Object arg2);

}
