package app.function;

/**
 * Arity-specific callable; implementers receive exactly three arguments, never an array.
 */
public interface ThreeArgFunction extends kotlin.Function<Object> {

	/** Invoke this with three arguments, and no varargs */
	public abstract Object invoke(Object arg1, Object arg2, Object arg3);
	
}
