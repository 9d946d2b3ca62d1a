// Stands in for the realtime database client: turns a value read from the database into a bean.
package com.google.firebase.database.core.utilities.encoding;

import java.lang.reflect.Method;
import java.util.Map;

public class CustomClassMapper {

    /**
     * Null gives null; a Map sets each key through the bean's public setter "set" + the key with
     * its first letter upper-cased (keys without one are ignored); any other value throws.
     */
    public static <T> T convertToCustomClass(Object value, Class<T> type) {
        if (value == null) {
            return null;
        }
        // Any non-Map value throws here, even a String wanted as String, which the client returns
        // as it is; only setters are used.
        if (!(value instanceof Map)) {
            throw new IllegalArgumentException("Can't convert object of type "
                    + value.getClass().getName() + " to type " + type.getName());
        }
        try {
            T bean = type.getDeclaredConstructor().newInstance();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                String key = entry.getKey().toString();
                String name = "set" + key.substring(0, 1).toUpperCase() + key.substring(1);
                for (Method setter : type.getMethods()) {
                    if (setter.getName().equals(name) && setter.getParameterCount() == 1) {
                        Object field = entry.getValue();
                        setter.invoke(bean, setter.getParameterTypes()[0] == String.class && field != null
                                ? field.toString() : field);
                    }
                }
            }
            return bean;
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Can't convert to type " + type.getName(), e);
        }
    }
}
