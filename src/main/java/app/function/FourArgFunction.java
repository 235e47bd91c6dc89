package app.function;

/**
 * Arity-specific callable; implementers receive exactly four arguments, never an array.
 */
public interface FourArgFunction extends kotlin.Function<Object> {

	/** Invoke this with four arguments and no varargs */
	public abstract Object invoke(Object arg1, Object arg2, Object arg3, Object arg4);
	
}
