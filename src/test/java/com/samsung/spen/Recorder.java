package com.samsung.spen;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Test helper: an interface whose calls are recorded as "name[args]" and answered by answer(), which
 * gives the return type's empty value unless a test overrides it.
 */
public class Recorder implements InvocationHandler {
	public final List<String> calls = new ArrayList<String>();
	private final List<Object[]> arguments = new ArrayList<Object[]>();

	public static <T> T of(final Class<T> type, final Recorder recorder) {
		return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, recorder));
	}

	protected Object answer(final String name, final Object[] args) {
		return null;
	}

	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) {
		// Reflection passes null for a method without arguments; an empty array keeps the record
		// as "name[]" and never hands null to answer().
		Object[] values = args == null ? new Object[0] : args;
		calls.add(method.getName() + Arrays.toString(values));
		arguments.add(values);
		Object answer = answer(method.getName(), values);
		Class<?> type = method.getReturnType();
		// A proxy that returns null for a primitive return type throws on unboxing, so only
		// primitives without an answer get an empty value.
		if (answer != null || !type.isPrimitive() || type == void.class) {
			return answer;
		}
		return type == boolean.class ? (Object) false : type == float.class ? (Object) 0f : (Object) 0;
	}

	/**
	 * The first argument of the last call of that name.
	 */
	public Object argument(final String name) {
		for (int i = calls.size() - 1; i >= 0; i--) {
			// Matching up to "[" keeps "onHover" from matching "onHoverButtonDown".
			if (calls.get(i).startsWith(name + "[")) {
				// A matched call made without arguments throws here; null only means no call had
				// that name.
				return arguments.get(i)[0];
			}
		}
		return null;
	}

	public String last() {
		return calls.isEmpty() ? null : calls.get(calls.size() - 1);
	}
}
