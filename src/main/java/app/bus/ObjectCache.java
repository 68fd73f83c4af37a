/*
 * Keeps one shared string-keyed map of arbitrary objects; callers take the single instance from
 * getInstance, then put, get and remove entries, a repeated put replacing the earlier value.
 */
package app.bus;

import java.util.HashMap;
import java.util.Map;

public class ObjectCache {

    private static Map<String, Object> cache;

    private static ObjectCache instance;

    public static ObjectCache getInstance() {
        if (instance == null) {
            synchronized (ObjectCache.class) {
                if (instance == null) {
                    instance = new ObjectCache();
                }
            }
        }
        return instance;
    }

    private ObjectCache() {
        cache = new HashMap<>();
    }

    public void remove(String key) {
        cache.remove(key);
    }

    public Object get(String key) {
        // A null key returns null without a map lookup.
        if (key == null) {
            return null;
        }
        return cache.get(key);
    }

    public void put(String key, Object data) {
        cache.put(key, data);
    }
}
