package util.safemap;

import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;

import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Map without any concurrent behavior.
 * It supports put, remove and iterate operations and keeps inserted elements ordered.
 * Iterators handed out by this map stay valid when entries are removed.
 *
 * @param <K> Key type
 * @param <V> Value type
 */
@RestrictTo(value = RestrictTo.Scope.LIBRARY_GROUP)
public class SafeIterableMap<K, V> implements Iterable<Map.Entry<K, V>> {

    private Entry<K, V> head;
    private Entry<K, V> tail;
    //using WeakHashMap over List<WeakReference>, so we don't have to manually remove
    //WeakReferences that have null in them.
    private WeakHashMap<SupportRemove<K, V>, Boolean> iterators = new WeakHashMap<>();
    private int size = 0;

    /**
     * Linear scan from head using equals on each stored key. Returns null when no entry matches,
     * including on an empty map.
     */
    protected Entry<K, V> find(K k) {
        Entry<K, V> entry = head;
        while (entry != null && !entry.getKey().equals(k)) {
            entry = entry.next;
        }
        return entry;
    }

    /**
     * If the specified key is not already in the map, associates it with the given value.
     * <p>
     * If the specified key is already in the map, its value is unchanged.
     *
     * @param key key with which the specified value is to be associated
     * @param v   value to be associated with the specified key
     * @return the previous value associated with the specified key,
     * or <tt>null</tt> if there was no mapping for the key
     * (A <tt>null</tt> return can also indicate that the map
     * previously associated <tt>null</tt> with the key)
     */
    public V putIfAbsent(@NonNull K key, @NonNull V v) {
        // An existing key keeps both its value and its position. Only new keys are appended at the
        // tail.
        Entry<K, V> current = find(key);
        if (current != null) {
            return current.mValue;
        }
        pushBack(key, v);
        return null;
    }

    /**
     * Appends at the tail, so iteration follows insertion order. No duplicate check is made here,
     * so callers must look the key up first, as putIfAbsent does. A null tail means the list is
     * empty, and the new entry becomes both head and tail.
     */
    protected Entry<K, V> pushBack(@NonNull K key, @NonNull V v) {
        Entry<K, V> newEntry = new Entry<>(key, v);
        size++;
        if (tail == null) {
            head = newEntry;
            tail = head;
        } else {
            tail.next = newEntry;
            newEntry.prev = tail;
            tail = newEntry;
        }
        return newEntry;
    }

    /**
     * Removes the mapping for a key from this map if it is present.
     * <p>
     * Returns the value to which this map previously associated the key,
     * or <tt>null</tt> if the map contained no mapping for the key.
     * (A <tt>null</tt> return can also indicate that the map
     * previously associated <tt>null</tt> with the key)
     * <p>
     * <p>The map will not contain a mapping for the specified key once the
     * call returns.
     *
     * @param key key whose mapping is to be removed from the map
     * @return the previous value associated with <tt>key</tt>, or
     * <tt>null</tt> if there was no mapping for <tt>key</tt>.
     */
    public V remove(@NonNull K key) {
        Entry<K, V> toRemove = find(key);
        if (toRemove == null) {
            return null;
        } else {
            size--;
            // Iterators are adjusted before the entry is unlinked, because their supportRemove
            // steps past it through its prev and next links. Those links are cleared further down.
            if (!iterators.isEmpty()) {
                for (SupportRemove<K, V> iter : iterators.keySet()) {
                    iter.supportRemove(toRemove);
                }
            }

            if (toRemove.prev != null) {
                toRemove.prev.next = toRemove.next;
            } else {
                head = toRemove.next;
            }

            if (toRemove.next != null) {
                toRemove.next.prev = toRemove.prev;
            } else {
                tail = toRemove.prev;
            }
            toRemove.next = null;
            toRemove.prev = null;
            return toRemove.getValue();
        }
    }

    /**
     * @return the size of this map
     */
    public int size() {
        return size;
    }

    @Override
    @NonNull
    public Iterator<Map.Entry<K, V>> iterator() {
        // The iterator is bounded by the head and tail at creation, so entries added later are not
        // visited. Registration lets remove() adjust it. Because the map is weak, a dropped
        // iterator leaves without being unregistered. Only the keys are read, never the Boolean.
        AscendingIterator<K, V> iterator = new AscendingIterator<>(head, tail);
        iterators.put(iterator, false);
        return iterator;
    }

    public Iterator<Map.Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<>(tail, head);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * This iterator reads head and next links live, so entries appended during iteration are
     * visited.
     */
    public SafeIterableMap<K, V>.ForwardIterator iteratorWithAdditions() {
        SafeIterableMap<K, V>.ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Returns null on an empty map, as does newest().
     */
    public Map.Entry<K, V> eldest() {
        return head;
    }

    public Map.Entry<K, V> newest() {
        return tail;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof SafeIterableMap)) {
            return false;
        }
        SafeIterableMap map = (SafeIterableMap) obj;
        // Comparison is order-sensitive. The same entries inserted in a different order are not
        // equal.
        if (this.size() != map.size()) {
            return false;
        }
        Iterator<Map.Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = map.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Map.Entry<K, V> next1 = iterator1.next();
            Object next2 = iterator2.next();
            if ((next1 == null && next2 != null) || (next1 != null && !next1.equals(next2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public String toString() {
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
     * Key and value are final and setValue throws. Changing a value means remove followed by
     * putIfAbsent, which moves the entry to the tail.
     */
    static class Entry<K, V> implements Map.Entry<K, V> {
        @NonNull
        final K mKey;
        @NonNull
        final V mValue;
        Entry<K, V> next;
        Entry<K, V> prev;

        Entry(@NonNull K key, @NonNull V value) {
            this.mKey = key;
            this.mValue = value;
        }

        @NonNull
        @Override
        public K getKey() {
            return mKey;
        }

        @NonNull
        @Override
        public V getValue() {
            return mValue;
        }

        @Override
        public V setValue(V value) {
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return mKey + "=" + mValue;
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof Entry)) {
                return false;
            }
            Entry entry = (Entry) obj;
            return mKey.equals(entry.mKey) && mValue.equals(entry.mValue);
        }
    }

    /**
     * cursor is the next entry to return and end is the last one, fixed at creation. A null cursor
     * means the iterator is exhausted.
     */
    private abstract static class BaseIterator<K, V> implements SupportRemove<K, V>, Iterator {
        Entry<K, V> cursor;
        Entry<K, V> end;

        BaseIterator(Entry<K, V> cursor, Entry<K, V> end) {
            this.end = end;
            this.cursor = cursor;
        }

        @Override
        public boolean hasNext() {
            return cursor != null;
        }

        @Override
        public void supportRemove(@NonNull Entry<K, V> entry) {
            // The removed entry was the only one left to return, so iteration ends here.
            if (end == entry && entry == cursor) {
                cursor = null;
                end = null;
            }
            // end must step back before cursor advances, because nextNode compares the two.
            // Example: ascending over A,B,C with cursor B and end C. Removing C sets end to B, so
            // B is returned and then iteration stops.
            if (end == entry) {
                end = backward(end);
            }
            if (cursor == entry) {
                cursor = nextNode();
            }

        }

        /**
         * Stops at end, so entries appended after the iterator was created are never reached.
         */
        private Entry<K, V> nextNode() {
            if (cursor == end || end == null) {
                return null;
            }
            return forward(cursor);
        }

        /**
         * Returns null when exhausted instead of throwing.
         */
        public Map.Entry<K, V> nextEntry() {
            Entry<K, V> currentCursor = cursor;
            cursor = nextNode();
            return currentCursor;
        }

        abstract Entry<K, V> forward(Entry<K, V> entry);

        abstract Entry<K, V> backward(Entry<K, V> entry);

        @Override
        public Object next() {
            return nextEntry();
        }
    }

    /**
     * Walks next links from head to tail. The descending variant swaps forward and backward, so
     * the base logic serves both directions.
     */
    static class AscendingIterator<K, V> extends BaseIterator<K, V> {

        AscendingIterator(Entry<K, V> start, Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        Entry<K, V> forward(Entry<K, V> entry) {
            return entry.next;
        }

        @Override
        Entry<K, V> backward(Entry<K, V> entry) {
            return entry.prev;
        }
    }

    private static class DescendingIterator<K, V> extends BaseIterator<K, V> {

        DescendingIterator(util.safemap.SafeIterableMap.Entry<K, V> start,
                           util.safemap.SafeIterableMap.Entry<K, V> expectedEnd) {
            super(start, expectedEnd);
        }

        @Override
        util.safemap.SafeIterableMap.Entry<K, V> forward(util.safemap.SafeIterableMap.Entry<K, V> entry) {
            return entry.prev;
        }

        @Override
        util.safemap.SafeIterableMap.Entry<K, V> backward(util.safemap.SafeIterableMap.Entry<K, V> entry) {
            return entry.next;
        }
    }

    /**
     * cursor is the last entry returned. beforeStart means nothing has been returned yet, or the
     * entries before the cursor were all removed.
     */
    private class ForwardIterator implements SupportRemove<K, V>, Iterator {
        private Entry<K, V> cursor;
        private boolean beforeStart = true;

        @Override
        public void supportRemove(@NonNull Entry<K, V> entry) {
            // Stepping back to the predecessor makes the next call land on the removed entry's
            // successor. This relies on the entry's links still being intact.
            if (entry == cursor) {
                cursor = cursor.prev;
                // when cursor was the first entry, it becomes null, that means
                // that iteration starts again from head
                if (cursor == null) {
                    beforeStart = true;
                }
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return head != null;
            } else {
                // Checks cursor.next live, so entries appended behind the cursor are picked up.
                return cursor != null && cursor.next != null;
            }
        }

        public Map.Entry<K, V> nextEntry() {
            if (beforeStart) {
                beforeStart = false;
                cursor = SafeIterableMap.this.head;
            } else {
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }

        @Override
        public Object next() {
            return nextEntry();
        }
    }

    /**
     * Called by remove() for each live iterator while the entry is still linked.
     */
    interface SupportRemove<K, V> {
        void supportRemove(@NonNull Entry<K, V> entry);
    }
}
