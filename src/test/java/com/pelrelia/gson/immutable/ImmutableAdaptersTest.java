/*
 * Checks each immutable adapter by wrapping the adapter that a plain Gson instance gives for a
 * wildcard collection or map type, reading JSON through it, and asserting the resulting Guava type
 * and contents. Further tests cover writing, registration on a GsonBuilder, and the handling of
 * JSON null and null elements.
 */
package com.pelrelia.gson.immutable;

import com.google.common.collect.*;
import com.google.gson.*;
import com.google.gson.reflect.TypeToken;
import org.junit.Test;

import java.io.IOException;
import java.util.*;
import java.util.function.Function;

import static org.junit.Assert.*;

/**
 * Tests the adapters over Gson's own delegate adapters.
 */
public class ImmutableAdaptersTest {
    private static final Gson GSON = new Gson();

    /**
     * Wraps Gson's own adapter for the given type in the adapter under test, passed as a
     * constructor reference, then parses json with the wrapper.
     */
    private static <T> T read(TypeToken<T> type, Function<TypeAdapter<T>, TypeAdapter<T>> wrap, String json)
            throws IOException {
        return wrap.apply(GSON.getAdapter(type)).fromJson(json);
    }

    @Test
    public void collectionReadsAsImmutableListInOrder() throws IOException {
        Collection<?> c = read(new TypeToken<Collection<?>>() {}, ImmutableCollectionAdapter::new, "[3,1,3]");
        assertTrue(c instanceof ImmutableList);
        // By default, Gson reads untyped JSON numbers as Double, so 3 compares as 3.0.
        assertEquals(List.of(3.0, 1.0, 3.0), c);
    }

    @Test
    public void listKeepsOrderAndDuplicates() throws IOException {
        List<?> l = read(new TypeToken<List<?>>() {}, ImmutableListAdapter::new, "[2,1,2]");
        assertTrue(l instanceof ImmutableList);
        assertEquals(List.of(2.0, 1.0, 2.0), l);
    }

    @Test
    public void setDropsDuplicatesInFirstSeenOrder() throws IOException {
        Set<?> s = read(new TypeToken<Set<?>>() {}, ImmutableSetAdapter::new, "[2,1,2]");
        assertTrue(s instanceof ImmutableSet);
        // Copying the set into a List makes the check order-sensitive, so [2,1,2] must give
        // exactly 2.0 and then 1.0.
        assertEquals(List.of(2.0, 1.0), List.copyOf(s));
    }

    @Test
    public void sortedSetIsInNaturalOrder() throws IOException {
        SortedSet<?> s = read(new TypeToken<SortedSet<?>>() {}, ImmutableSortedSetAdapter::new, "[2,3,1]");
        assertTrue(s instanceof ImmutableSortedSet);
        // The input [2,3,1] must come out as 1.0, 2.0, 3.0, whatever order the JSON had.
        assertEquals(List.of(1.0, 2.0, 3.0), List.copyOf(s));
    }

    @Test
    public void mapKeepsEntryOrder() throws IOException {
        Map<?, ?> m = read(new TypeToken<Map<?, ?>>() {}, ImmutableMapAdapter::new, "{\"b\":1,\"a\":2}");
        assertTrue(m instanceof ImmutableMap);
        // The keys must stay in JSON order, b before a, rather than being sorted.
        assertEquals(List.of("b", "a"), List.copyOf(m.keySet()));
    }

    @Test
    public void sortedMapIsInNaturalKeyOrder() throws IOException {
        SortedMap<?, ?> m = read(new TypeToken<SortedMap<?, ?>>() {}, ImmutableSortedMapAdapter::new, "{\"b\":1,\"a\":2}");
        assertTrue(m instanceof ImmutableSortedMap);
        // The same JSON as the unsorted map test must yield the keys a, b here.
        assertEquals(List.of("a", "b"), List.copyOf(m.keySet()));
    }

    @Test
    public void writesAsTheDelegate() {
        TypeAdapter<Map<?, ?>> delegate = GSON.getAdapter(new TypeToken<Map<?, ?>>() {});
        Map<?, ?> m = Map.of("a", List.of(1, 2));
        // Writing only goes through the delegate, so the output must match the delegate's own JSON
        // exactly.
        assertEquals(delegate.toJson(m), new ImmutableMapAdapter(delegate).toJson(m));
    }

    /**
     * Gson fills this field with whatever adapter is registered for its exact type, List<?>.
     */
    static class Holder {
        List<?> items;
    }

    @Test
    public void registeredAdapterGivesFieldItsImmutableCollection() {
        TypeToken<List<?>> type = new TypeToken<List<?>>() {};
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(type.getType(), new ImmutableListAdapter(GSON.getAdapter(type))).create();
        Holder h = gson.fromJson("{\"items\":[1,2]}", Holder.class);
        assertTrue(h.items instanceof ImmutableList);
        // Serializing also goes through the registered adapter, and the elements are the Doubles
        // read above, hence 1.0 and 2.0.
        assertEquals("{\"items\":[1.0,2.0]}", gson.toJson(h));
    }

    @Test
    public void jsonNullReadsAsNull() throws IOException {
        // JSON null must parse to null, not to an empty list.
        assertNull(read(new TypeToken<List<?>>() {}, ImmutableListAdapter::new, "null"));
    }

    @Test
    public void nullElementOrValueThrows() {
        // A null list element or map value must raise NullPointerException, the same way Guava
        // immutable collections reject nulls.
        assertThrows(NullPointerException.class,
                () -> read(new TypeToken<List<?>>() {}, ImmutableListAdapter::new, "[1,null]"));
        assertThrows(NullPointerException.class,
                () -> read(new TypeToken<Map<?, ?>>() {}, ImmutableMapAdapter::new, "{\"a\":null}"));
    }
}
