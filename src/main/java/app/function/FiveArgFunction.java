package app.function;

/**
 * Arity-specific callable; implementers receive exactly five arguments, never an array.
 */
public interface FiveArgFunction extends kotlin.Function<Object> {

	/** Invoke this with five arguments and no varargs */
	public abstract Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5);
	
}
