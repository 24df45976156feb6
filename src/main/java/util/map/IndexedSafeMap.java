/*
 * Adds a HashMap index from key to list node over SafeIterableMap, so findEntry becomes a hash
 * lookup instead of a list scan. putIfAbsent and remove keep the index and the list in step, and
 * contains checks only the index.
 */
package util.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;

public final class IndexedSafeMap<K, V> extends SafeIterableMap<K, V> {
  public final HashMap<K, SafeIterableMap.Node<K, V>> entries = new HashMap<>();

  @Override
  @Nullable
  public final Node<K, V> findEntry(K key) {
    return this.entries.get(key);
  }

  @Override
  public final V putIfAbsent(@NonNull K key, @NonNull V value) {
    SafeIterableMap.Node<K, V> entry = this.findEntry(key);
    if (entry != null) return entry.value;
    this.entries.put(key, this.append(key, value));
    return null;
  }

  @Override
  public final V remove(@NonNull K key) {
    // super.remove finds the node through the overridden findEntry, so the index entry must still
    // exist while it runs and is dropped only afterwards.
    V val = super.remove(key);
    this.entries.remove(key);
    return val;
  }

  public final boolean contains(K key) {
    return this.entries.containsKey(key);
  }
}
