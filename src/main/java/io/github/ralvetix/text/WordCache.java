/*
 * Word-to-jamo map with least-recently-used eviction that MeloFrontend uses to memoize
 * wordToPhonemes. The Object-typed map methods forward to String overloads only when given
 * Strings, and otherwise answer false, null or the default without consulting the map. The map
 * itself is unsynchronized, so callers lock the instance for every access, including reads,
 * because access order makes get reorder entries.
 */
package io.github.ralvetix.text;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

// Access-ordered word cache that drops its eldest entry once it holds more than 20000 words.
public final class WordCache extends LinkedHashMap {
    @Override
    public final boolean containsKey(Object key) {
        // Non-String keys answer false without consulting the map.
        if (key instanceof String) {
            return containsKey((String) key);
        }
        return false;
    }

    @Override
    public final boolean containsValue(Object value) {
        if (value instanceof String) {
            return containsValue((String) value);
        }
        return false;
    }

    @Override
    public final Object getOrDefault(Object key, Object defaultValue) {
        // A non-String key returns the default; a String key with a non-String default throws
        // ClassCastException at the cast.
        if (key instanceof String) {
            return getOrDefault((String) key, (String) defaultValue);
        }
        return defaultValue;
    }

    public boolean containsKey(String key) {
        return super.containsKey(key);
    }

    public boolean containsValue(String value) {
        return super.containsValue(value);
    }

    @Override
    public final String get(Object key) {
        if (key instanceof String) {
            return get((String) key);
        }
        return null;
    }

    public final String getOrDefault(Object key, String defaultValue) {
        if (key instanceof String) {
            return getOrDefault((String) key, defaultValue);
        }
        return defaultValue;
    }

    @Override
    public final String remove(Object key) {
        if (key instanceof String) {
            return remove((String) key);
        }
        return null;
    }

    public String get(String key) {
        return (String) super.get(key);
    }

    public String getOrDefault(String key, String defaultValue) {
        return (String) super.getOrDefault(key, defaultValue);
    }

    public String remove(String key) {
        return (String) super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Both key and value must be Strings; otherwise nothing is removed and false is returned.
        if (!(key instanceof String)) {
            return false;
        }
        if (!(value instanceof String)) {
            return false;
        }
        return remove((String) key, (String) value);
    }

    public boolean remove(String key, String value) {
        return super.remove(key, value);
    }

    public WordCache() {
        // Capacity 4096, load factor 0.75 and access order true, so each get moves its entry to
        // the end and the eldest entry is the least recently used.
        super(4096, 0.75f, true);
    }

    @Override
    public final Set<Map.Entry<String, String>> entrySet() {
        return getEntries();
    }

    public Set<Map.Entry<String, String>> getEntries() {
        return super.entrySet();
    }

    public Set<String> getKeys() {
        return super.keySet();
    }

    public int getSize() {
        return super.size();
    }

    public Collection<String> getValues() {
        return super.values();
    }

    @Override
    public final Set<String> keySet() {
        return getKeys();
    }

    @Override
    public boolean removeEldestEntry(Map.Entry entry) {
        // Checked after each insertion: the 20001st word evicts the least recently used one,
        // keeping the map at 20000 entries.
        return size() > 20000;
    }

    @Override
    public final int size() {
        return getSize();
    }

    @Override
    public final Collection<String> values() {
        return getValues();
    }
}
