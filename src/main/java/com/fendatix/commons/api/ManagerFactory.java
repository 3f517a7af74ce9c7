package com.fendatix.commons.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Creates the Retrofit service of each API interface once and hands out the same instance.
 */
public class ManagerFactory {

    private static final ManagerFactory INSTANCE = new ManagerFactory();

    private final Map<Class<?>, Object> managers = new HashMap<>();

    public static ManagerFactory getFactory() {
        return INSTANCE;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T> T getManager(Class<T> service) {
        Object manager = managers.get(service);
        if (manager == null) {
            manager = RetrofitFactory.getRetrofit().create(service);
            managers.put(service, manager);
        }
        return (T) manager;
    }
}
