// Stand-in for the host (Minecraft 1.8.9 / Forge), written from this mod's callers; not the real game.
package net.minecraft.util;

import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/** Registry of objects by numeric id and by name; iterates in id order. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
    private final Map<K, V> byKey = new LinkedHashMap<K, V>();
    private final Map<V, K> keyOf = new IdentityHashMap<V, K>();
    private final TreeMap<Integer, V> byId = new TreeMap<Integer, V>();
    private final Map<V, Integer> idOf = new IdentityHashMap<V, Integer>();

    /** register */
    public void func_177775_a(int id, K key, V value) {
        byKey.put(key, value);
        keyOf.put(value, key);
        byId.put(id, value);
        idOf.put(value, id);
    }

    /** getObject */
    public V func_82594_a(K key) { return byKey.get(key); }

    /** getNameForObject */
    public K func_177774_c(V value) { return keyOf.get(value); }

    public K getNameForObject(V value) { return func_177774_c(value); }

    /** getKeys */
    public Set<K> func_148742_b() { return Collections.unmodifiableSet(byKey.keySet()); }

    /** containsKey */
    public boolean func_148741_d(K key) { return byKey.containsKey(key); }

    /** getIDForObject, -1 when unknown */
    public int func_148757_b(V value) {
        Integer id = idOf.get(value);
        return id == null ? -1 : id;
    }

    /** getObjectById */
    public V func_148754_a(int id) { return byId.get(id); }

    /** Lowest id at or above min that is still free (host helper for the registries). */
    public int nextFreeId(int min) {
        while (byId.containsKey(min)) min++;
        return min;
    }

    @Override
    public Iterator<V> iterator() { return Collections.unmodifiableCollection(byId.values()).iterator(); }
}
