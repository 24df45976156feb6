/*
 * Checks that IndexedSafeMap iterators tolerate removal during iteration. Removing the current
 * entry and the one after it means the removed entry is skipped, and a head iterator still moves
 * on to the next live entry after its current one is removed.
 */
package util.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.junit.Test;

public class SafeIterableMapTest {
    @Test
    public void iteratorSkipsEntriesRemovedWhileIterating() {
        IndexedSafeMap<String, Integer> map = new IndexedSafeMap<>();
        for (String k : new String[] {"a", "b", "c", "d"}) {
            // Keys a to d map to 0 to 3 by their offset from 'a'.
            map.putIfAbsent(k, k.charAt(0) - 'a');
        }
        List<String> seen = new ArrayList<>();
        for (Map.Entry<String, Integer> e : map) {
            seen.add(e.getKey());
            if (e.getKey().equals("a")) {
                map.remove("a");
                map.remove("b");
            }
        }
        // Removing a and b while on a means b is never visited, so a, c and d are seen and two
        // entries remain.
        assertEquals(List.of("a", "c", "d"), seen);
        assertFalse(map.contains("b"));
        assertEquals(2, map.size);

        Iterator<?> it = map.headIterator();
        assertEquals("c", ((Map.Entry<?, ?>) it.next()).getKey());
        map.remove("c");
        assertEquals("d", ((Map.Entry<?, ?>) it.next()).getKey());
        assertFalse(it.hasNext());
    }
}
