/*
 * Static facade over one MMKV store with ID "inup", opened in multi-process mode so that values
 * are shared across the app's processes. Each getter returns the given default when the key is
 * absent, and each put method forwards to a store helper or to MMKV directly.
 */
package app.util;

import com.tencent.mmkv.MMKV;

public abstract class KeyValueStore {
    /**
     * Created when the class is first used, so MMKV must already be initialized by then.
     */
    private static MMKV kv = MMKV.mmkvWithID("inup", MMKV.MULTI_PROCESS_MODE);

    /* Get */

    public static boolean getBoolean(String key, boolean def) {
        return kv.getBoolean(key, def);
    }

    public static int getInt(String key, int def) {
        return kv.getInt(key, def);
    }

    public static long getLong(String key, long def) {
        return kv.getLong(key, def);
    }

    public static String getString(String key, String def) {
        return kv.getString(key, def);
    }

    /* Contains */

    public static boolean containsKey(String key) {
        return kv.contains(key);
    }

    /* Store */

    public static void putInt(String key, int value) {
        storeInt(key, value);
    }

    public static void putString(String key, String value) {
        storeString(key, value);
    }

    public static void putBoolean(String key, boolean value) {
        storeBoolean(key, value);
    }

    public static void storeBoolean(String key, boolean value) {
        kv.putBoolean(key, value);
    }

    private static void storeInt(String key, int value) {
        kv.putInt(key, value);
    }

    public static void putLong(String key, long value) {
        kv.putLong(key, value);
    }

    private static void storeString(String key, String value) {
        kv.putString(key, value);
    }

    /* Remove */

    public static void remove(String key) {
        // A null key is ignored instead of reaching MMKV; removeKeys likewise ignores a null
        // array.
        if (key != null) {
            kv.remove(key);
        }
    }

    public static void removeKeys(String... keys) {
        if (keys != null) {
            kv.removeValuesForKeys(keys);
        }
    }
}
