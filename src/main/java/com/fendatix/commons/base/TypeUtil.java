package com.fendatix.commons.base;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Creates the presenter and model named by the type arguments of a screen's generic superclass.
 */
final class TypeUtil {

    private TypeUtil() {
    }

    /**
     * Walks up from o's class to the first parameterized superclass and instantiates its type
     * argument at index i. Returns null for raw subclasses (no concrete type argument).
     */
    @SuppressWarnings("unchecked")
    static <X> X create(Object o, int i) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[i];
                if (!(arg instanceof Class)) {
                    return null;
                }
                try {
                    return (X) ((Class<?>) arg).newInstance();
                } catch (InstantiationException | IllegalAccessException e) {
                    throw new RuntimeException("Cannot create " + arg, e);
                }
            }
        }
        return null;
    }
}
