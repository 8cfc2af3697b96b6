/*
 * Shares one in-memory map across the whole process through the static INSTANCE; values live until
 * removed or the process ends, and nothing is written out.
 */
package base;

import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide key/value store in memory.
 */
public class MemoryCache {

    private static final MemoryCache INSTANCE = new MemoryCache();

    private final Map<String, Object> values = new HashMap<>();

    public static MemoryCache getInstance() {
        return INSTANCE;
    }

    /**
     * Returns null both for a missing key and for a key stored with a null value.
     */
    public Object get(String key) {
        return values.get(key);
    }

    public void put(String key, Object value) {
        values.put(key, value);
    }

    public void remove(String key) {
        values.remove(key);
    }
}
