/*
 * Keeps key-value pairs in a doubly linked list in insertion order and lets callers remove entries
 * while iterating. Every iterator it hands out is registered as a RemovalListener in a weak map.
 * remove notifies each one while the removed node's links are still intact, so cursors step past
 * it before it is unlinked. Lookup scans from head with equals, and values are never replaced:
 * putIfAbsent keeps an existing entry and Node.setValue throws. remove and putIfAbsent both go
 * through findEntry, so a subclass can supply a faster lookup.
 */
package util.map;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

  /**
   * head and tail are both null when empty and point to the same node when there is one entry.
   */
  @Nullable
  public Node<K, V> head;
  public Node<K, V> tail;

  /**
   * Weak keys let an iterator that is no longer referenced drop out of removal notices; the
   * Boolean values are never read here.
   */
  public final WeakHashMap<RemovalListener<K, V>, Boolean> iterators = new WeakHashMap<>();

  /**
   * Counts linked nodes; only append and remove change it, and equals compares it first.
   */
  public int size = 0;

  @Override
  @NonNull
  public final Iterator<Map.Entry<K, V>> iterator() {
    // The current tail is fixed as the end, so entries appended after this call are not visited by
    // this iterator.
    AscendingIterator<K, V> it = new AscendingIterator<>(head, tail);
    this.iterators.put(it, false);
    return it;
  }

  @NonNull
  public final ForwardIterator headIterator() {
    // Unlike iterator(), this one follows next links as they are at each step, so it also reaches
    // entries appended later.
    ForwardIterator iterator = new ForwardIterator();
    this.iterators.put(iterator, false);
    return iterator;
  }

  /**
   * No duplicate check happens here, since putIfAbsent checks first; the new node always goes
   * after the tail.
   */
  public final Node<K, V> append(@NonNull K key, @NonNull V value) {
    final Node<K, V> newNode = new Node<>(key, value);
    size++;
    if (this.tail == null) {
      this.head = newNode;
      this.tail = newNode;
    } else {
      this.tail.next = newNode;
      newNode.prev = this.tail;
      this.tail = newNode;
    }
    return newNode;
  }

  /**
   * Returns the existing value and leaves it in place, or null after appending; putIfAbsent("a",1)
   * then putIfAbsent("a",2) returns 1 and the map still holds a=1.
   */
  public V putIfAbsent(@NonNull K key, @NonNull V value) {
    SafeIterableMap.Node<K, V> entry = this.findEntry(key);
    if (entry != null) {
      return entry.value;
    }
    this.append(key, value);
    return null;
  }

  /**
   * Walks from head comparing keys with equals; returns null when nothing matches or the list is
   * empty.
   */
  @Nullable
  public Node<K, V> findEntry(K key) {
    Node<K, V> temp = this.head;

    while (temp != null && !temp.key.equals(key)) {
      temp = temp.next;
    }
    return temp;
  }

  public V remove(@NonNull K key) {
    Node<K, V> toRemove = this.findEntry(key);
    if (toRemove == null) return null;

    size--;

    // Let the live iterators step past the removed node.
    if (!this.iterators.isEmpty()) {
      // Listeners run before unlinking because their step methods read the removed node's prev and
      // next.
      for (RemovalListener<K, V> iterator : iterators.keySet()) {
        iterator.onEntryRemoved(toRemove);
      }
    }

    Node<K, V> prev = toRemove.prev;
    Node<K, V> next = toRemove.next;

    // A null prev means the node was head and a null next that it was tail; both null leaves the
    // list empty.
    if (prev != null) {
      prev.next = next;
    } else {
      this.head = next;
    }

    if (next != null) {
      next.prev = prev;
    } else {
      this.tail = prev;
    }

    // The detached node keeps no links back into the list.
    toRemove.next = null;
    toRemove.prev = null;
    return toRemove.value;
  }

  @Override
  public final int hashCode() {
    // Summing entry hashes makes the result independent of order; each call registers one more
    // iterator in the weak map.
    Iterator<Map.Entry<K, V>> iterator = iterator();
    int hash = 0;
    while (iterator.hasNext()) {
      hash += iterator.next().hashCode();
    }
    return hash;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof SafeIterableMap)) {
      return false;
    }
    SafeIterableMap map = (SafeIterableMap) obj;
    // Entries are then compared pairwise in list order, so maps holding the same pairs in a
    // different insertion order are unequal even though their hashCodes match.
    if (this.size != map.size) {
      return false;
    }
    Iterator<Map.Entry<K, V>> thisIterator = iterator();
    Iterator<Map.Entry<K, V>> thatIterator = map.iterator();
    while (thisIterator.hasNext() && thatIterator.hasNext()) {
      Map.Entry<K, V> next = thisIterator.next();
      Object obj2 = thatIterator.next();
      if ((next == null && obj2 != null) || (next != null && !next.equals(obj2))) {
        return false;
      }
    }
    if (thisIterator.hasNext() || thatIterator.hasNext()) {
      return false;
    }

    return true;
  }

  @Override
  public final String toString() {
    // Produces, for example, "[a=1, b=2]", or "[]" when empty.
    StringBuilder builder = new StringBuilder();
    builder.append("[");
    Iterator<Map.Entry<K, V>> iterator = iterator();
    while (iterator.hasNext()) {
      builder.append(iterator.next().toString());
      if (iterator.hasNext()) {
        builder.append(", ");
      }
    }
    builder.append("]");
    return builder.toString();
  }

  /**
   * Immutable pair that doubles as the list link; setValue always throws.
   */
  public static final class Node<K, V> implements Map.Entry<K, V> {
    @NonNull
    public final K key;
    @NonNull public final V value;
    public Node<K, V> next;

    public Node<K, V> prev;

    public Node(@NonNull K key, @NonNull V value) {
      this.key = key;
      this.value = value;
    }

    @NonNull
    @Override
    public final K getKey() {
      return this.key;
    }

    @NonNull
    @Override
    public final V getValue() {
      return this.value;
    }

    @Override
    public final V setValue(V newValue) {
      throw new UnsupportedOperationException("An entry modification is not supported");
    }

    @NonNull
    @Override
    public final String toString() {
      return this.key + "=" + this.value;
    }

    @Override
    public final boolean equals(Object obj) {
      if (obj == this) {
        return true;
      }
      // Only another Node can be equal, not any Map.Entry with the same key and value.
      if (!(obj instanceof Node)) {
        return false;
      }
      Node entry = (Node) obj;
      return (this.key.equals(entry.key) && this.value.equals(entry.value));
    }

    @Override
    public final int hashCode() {
      // XOR of the key and value hashes, matching the Map.Entry hashCode definition.
      return this.key.hashCode() ^ this.value.hashCode();
    }
  }

  /**
   * Walks from current to end: stepOpposite moves toward end and stepInDirection moves back toward
   * the start, and each subclass fixes which link that is.
   */
  public abstract static class ListCursor<K, V> extends RemovalListener<K, V>
      implements Iterator {
    public Node<K, V> current;
    public Node<K, V> end;

    public ListCursor(Node<K, V> start, Node<K, V> end) {
      this.end = end;
      this.current = start;
    }

    public abstract Node<K, V> stepInDirection(Node<K, V> currentNode);

    public abstract Node<K, V> stepOpposite(Node<K, V> currentNode);

    @Override
    public final boolean hasNext() {
      return this.current != null;
    }

    @Override
    public final Object next() {
      Node<K, V> result = this.current;
      // The cursor clears once it has returned end, or when end has become null.
      this.current = this.current == this.end || this.end == null ? null
          : this.stepOpposite(this.current);
      return result;
    }

    @Override
    public final void onEntryRemoved(@NonNull Node<K, V> entry) {
      // The last node left in the walk is gone, so the walk ends.
      if (this.end == entry && entry == this.current) {
        this.current = null;
        this.end = null;
      }

      // A removed end moves one step back; for A,B,C with current B and end C, removing C makes
      // end B, so next returns B and stops.
      if (this.end == entry) {
        this.end = this.stepInDirection(this.end);
      }
      // A removed current advances past itself unless it was the end; for A,B,C with current B and
      // end C, removing B makes current C.
      if (this.current == entry) {
        this.current = this.current != this.end && this.end != null
            ? this.stepOpposite(this.current) : null;
      }
    }
  }

  /**
   * Base class, which allows getting notification about removals in the map.
   *
   * @param <K> Key type
   * @param <V> Value type
   */
  public abstract static class RemovalListener<K, V> {

    /**
     * Callback, which is called when {@code entry} is removed
     *
     * @param entry removed node
     */
    public abstract void onEntryRemoved(@NonNull Node<K, V> entry);
  }

  /**
   * Walks head to tail through next; on removal the end retreats through prev.
   */
  public static final class AscendingIterator<K, V> extends ListCursor<K, V> {

    public AscendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
      super(start, expectedEnd);
    }

    @Override
    public final Node<K, V> stepInDirection(Node<K, V> currentNode) {
      return currentNode.prev;
    }

    @Override
    public final Node<K, V> stepOpposite(Node<K, V> currentNode) {
      return currentNode.next;
    }
  }

  /**
   * Walks through prev links, and on removal the end retreats through next.
   */
  public static final class DescendingIterator<K, V> extends ListCursor<K, V> {

    public DescendingIterator(Node<K, V> start, Node<K, V> expectedEnd) {
      super(start, expectedEnd);
    }

    @Override
    public final Node<K, V> stepInDirection(Node<K, V> currentNode) {
      return currentNode.next;
    }

    @Override
    public final Node<K, V> stepOpposite(Node<K, V> currentNode) {
      return currentNode.prev;
    }
  }

  /**
   * Starts before head and reads head and next at each call; once past the tail, next returns null
   * rather than throwing.
   */
  public final class ForwardIterator extends RemovalListener<K, V> implements Iterator {
    public Node<K, V> cursor;
    public boolean beforeStart = true;

    @Override
    public final boolean hasNext() {
      if (beforeStart) {
        return head != null;
      }
      return cursor != null && cursor.next != null;
    }

    @Override
    public final Object next() {
      if (beforeStart) {
        beforeStart = false;
        cursor = head;
      } else {
        cursor = cursor != null ? cursor.next : null;
      }
      return cursor;
    }

    @Override
    public final void onEntryRemoved(@NonNull Node<K, V> entry) {
      // Stepping back to the predecessor makes the next call read prev.next, which remove has by
      // then relinked to the removed node's successor; with no predecessor it restarts from head,
      // so for A,B,C with cursor A, removing A leads next to return B.
      if (entry == this.cursor) {
        this.cursor = this.cursor.prev;
        this.beforeStart = this.cursor == null;
      }
    }
  }
}
