package app.function;

/**
 * Arity-specific callable; implementers receive exactly seven arguments, never an array.
 */
public interface SevenArgFunction extends kotlin.Function<Object> 
{

	/** Invoke this with seven arguments and no varargs */
	public abstract Object invoke(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7);
	
}
