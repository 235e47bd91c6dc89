package app.function;

/**
 * Arity-specific callable; implementers receive exactly one argument, never an array.
 */
public interface OneArgFunction extends kotlin.Function<Object> {

	/** Invoke this with one argument, and no varargs */
	public abstract Object invoke(Object arg);
	
}
