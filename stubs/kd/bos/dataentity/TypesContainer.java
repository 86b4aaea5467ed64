/*
 * Stands in for the host platform's TypesContainer: loads a class by name, makes one instance with
 * its no-argument constructor and hands that same instance to every later call for the name.
 */
package kd.bos.dataentity;

import java.util.HashMap;
import java.util.Map;

public class TypesContainer {

    private static final Map<String, Object> INSTANCES = new HashMap<>();

    public static synchronized Object getOrRegisterSingletonInstance(String className) {
        Object instance = INSTANCES.get(className);
        if (instance == null) {
            try {
                instance = Class.forName(className).getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                throw new RuntimeException(className, e);
            }
            INSTANCES.put(className, instance);
        }
        return instance;
    }
}
