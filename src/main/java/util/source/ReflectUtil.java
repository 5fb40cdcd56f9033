/*
 * Offers reflection helpers: a lookup of one-argument public methods by name, and a two-way map
 * between each primitive class and its wrapper, filled when the class loads.
 */
package util.source;

import java.lang.reflect.Method;
import java.util.HashMap;

public final class ReflectUtil {
	/**
	 * A raw map filled both ways, so int.class gives Integer.class and Integer.class gives
	 * int.class; void is not included.
	 */
	public static final HashMap boxingMap = new java.util.HashMap();
	/**
	 * Looks at getMethods only, so public methods including inherited ones, matching the name
	 * without case and having exactly one parameter. An exact type match returns at once.
	 * Otherwise it keeps whichever parameter supertype of argType comes last in getMethods order,
	 * or returns null. int and Integer do not match each other here.
	 */
	public static Method findMatchingMethod(Class<?> clazz, String methodName, Class<?> argType) {
		Method[] methods = clazz.getMethods();
		Method fallbackMethod = null;
		for (Method method : methods) {
			if (!methodName.equalsIgnoreCase(method.getName()))
				continue;
			if (method.getParameterTypes().length != 1)
				continue;
			Class<?> paramType = method.getParameterTypes()[0];
			if (paramType.equals(argType))
				return method;
			if (paramType.isAssignableFrom(argType)) // Potential match
				fallbackMethod = method;
		}
		return fallbackMethod;
	}

	static {
		boxingMap.put(long.class, Long.class);
		boxingMap.put(Long.class, long.class);

		boxingMap.put(int.class, Integer.class);
		boxingMap.put(Integer.class, int.class);

		boxingMap.put(char.class, Character.class);
		boxingMap.put(Character.class, char.class);

		boxingMap.put(byte.class, Byte.class);
		boxingMap.put(Byte.class, byte.class);

		boxingMap.put(short.class, Short.class);
		boxingMap.put(Short.class, short.class);

		boxingMap.put(boolean.class, Boolean.class);
		boxingMap.put(Boolean.class, boolean.class);

		boxingMap.put(double.class, Double.class);
		boxingMap.put(Double.class, double.class);

		boxingMap.put(float.class, Float.class);
		boxingMap.put(Float.class, float.class);
	}
}
