package util.safemap;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.junit.Test;

public class SafeIterableMapTest {

    private static List<String> keys(Iterator<Map.Entry<String, Integer>> it, SafeIterableMap<String, Integer> map, String removeAt, String toRemove) {
        List<String> seen = new ArrayList<>();
        while (it.hasNext()) {
            String key = it.next().getKey();
            seen.add(key);
            if (key.equals(removeAt)) {
                map.remove(toRemove);
            }
        }
        return seen;
    }

    private static SafeIterableMap<String, Integer> abcd() {
        SafeIterableMap<String, Integer> map = new SafeIterableMap<>();
        map.putIfAbsent("a", 1);
        map.putIfAbsent("b", 2);
        map.putIfAbsent("c", 3);
        map.putIfAbsent("d", 4);
        return map;
    }

    @Test
    public void iteratorsSurviveRemovalInInsertionOrder() {
        SafeIterableMap<String, Integer> map = abcd();
        assertEquals(java.util.Arrays.asList("a", "b", "d"), keys(map.iterator(), map, "b", "c"));
        assertEquals(java.util.Arrays.asList("d", "b", "a"), keys(map.descendingIterator(), map, "d", "missing"));
        assertEquals(3, map.size());

        map = abcd();
        assertEquals(java.util.Arrays.asList("a", "b", "c"), keys(map.iterator(), map, "b", "d"));
        assertEquals("c", map.newest().getKey());
    }

    @Test
    public void onlyIteratorWithAdditionsSeesNewEntries() {
        SafeIterableMap<String, Integer> map = abcd();
        Iterator<Map.Entry<String, Integer>> plain = map.iterator();
        Iterator<Map.Entry<String, Integer>> live = map.iteratorWithAdditions();
        map.putIfAbsent("e", 5);
        map.remove("a");
        List<String> plainKeys = new ArrayList<>();
        while (plain.hasNext()) plainKeys.add(plain.next().getKey());
        List<String> liveKeys = new ArrayList<>();
        while (live.hasNext()) liveKeys.add(live.next().getKey());
        assertEquals(java.util.Arrays.asList("b", "c", "d"), plainKeys);
        assertEquals(java.util.Arrays.asList("b", "c", "d", "e"), liveKeys);
    }
}
