/*
 * Static helpers that map, filter and copy collections and arrays through caller-supplied
 * Function, Generator and Predicate callbacks. A null source counts as empty: list builders return
 * an empty mutable list, array builders return null, and the in-place helpers do nothing.
 * convertAndFilter and filterAndConvert differ only in whether the predicate sees the mapped value
 * or the source element. The in-place helpers remove through the iterator, so they need a
 * collection whose iterator supports remove.
 */
package com.tools.screenshot.utils;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.android.internal.util.Predicate;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class CollectionUtils {
    /**
     * Lets generic code get a typed array of the requested length, since a T[] cannot be created
     * directly from a type parameter.
     */
    public interface Generator<T> {
        @NonNull
        T[] generate(int size);
    }

    public interface Function<A, B> {
        B apply(A a);
    }

    private CollectionUtils() {
    }

    /**
     * Maps each array element in order, null elements included, because each one is handed to the
     * function as is; a null array gives an empty list.
     */
    @NonNull
    public static <A, B> List<B> listFromArray(A[] source, Function<A, B> function) {
        List<B> list = new ArrayList<>();
        if (source != null) {
            for (A item : source) {
                list.add(function.apply(item));
            }
        }

        return list;
    }

    public static <E> boolean isEmpty(@Nullable Collection<E> collection) {
        return collection == null || collection.isEmpty();
    }

    /**
     * A null or empty collection gives null, not an empty array; otherwise the array length is
     * taken from size() before iterating, so the collection must not change during the loop.
     */
    @Nullable
    public static <A, B> B[] convertToArray(@Nullable Collection<A> iterable, @NonNull Function<A, B> function, @NonNull Generator<B> generator) {
        B[] array = null;
        if (iterable != null && !iterable.isEmpty()) {
            array = generator.generate(iterable.size());
            int index = 0;
            for (A item : iterable) {
                array[index] = function.apply(item);
                ++index;
            }
        }
        return array;
    }

    @NonNull
    public static <A, B> List<B> convert(@Nullable Collection<A> iterable, @NonNull Function<A, B> function) {
        // A null predicate makes convertAndFilter keep every mapped element.
        return convertAndFilter(iterable, function, null);
    }

    @NonNull
    public static <A, B> List<B> convertAndFilter(@Nullable Collection<A> iterable, @NonNull Function<A, B> function, @Nullable Predicate<B> predicate) {
        List<B> list = new ArrayList<>();
        if (iterable != null) {
            for (A item : iterable) {
                // The predicate tests the converted value, so the function runs on every element,
                // even ones that are dropped.
                final B data = function.apply(item);
                if (predicate == null || predicate.apply(data)) {
                    list.add(data);
                }
            }
        }
        return list;
    }

    @NonNull
    public static <A, B> List<B> filterAndConvert(
            @Nullable Collection<A> iterable,
            @Nullable Predicate<A> predicate,
            @NonNull Function<A, B> function
    ) {
        List<B> list = new ArrayList<>();
        if (iterable != null) {
            for (A item : iterable) {
                // Here the predicate sees the source element, so the function runs only on
                // elements that are kept.
                if (predicate == null || predicate.apply(item)) {
                    list.add(function.apply(item));
                }
            }
        }
        return list;
    }

    /**
     * Null or empty input returns null; otherwise Collection.toArray fills the generated array,
     * which is sized to fit exactly.
     */
    @Nullable
    public static <T> T[] toArray(@Nullable Collection<T> collection, @NonNull Generator<T> generator) {
        T[] array = null;
        if (!isEmpty(collection)) {
            array = collection.toArray(generator.generate(collection.size()));
        }
        return array;
    }

    /**
     * Maps each element into a generated array of the same size, index for index, with the same
     * null-on-empty rule as convertToArray.
     */
    @Nullable
    public static <A, B> B[] toArray(Collection<A> collection, Function<A, B> function, Generator<B> generator) {
        B[] array = null;
        if (!CollectionUtils.isEmpty(collection)) {
            array = generator.generate(collection.size());
            int index = 0;
            for (A item : collection) {
                array[index] = function.apply(item);
                ++index;
            }
        }
        return array;
    }

    /**
     * Removes null elements in place; e.g. [a, null, b] becomes [a, b].
     */
    public static <E> void omitNulls(Collection<E> collection) {
        if (!isEmpty(collection)) {
            final Iterator<E> it = collection.iterator();
            while (it.hasNext()) {
                if (it.next() == null) {
                    it.remove();
                }
            }
        }
    }

    /**
     * Keeps only the elements the predicate accepts; a null predicate leaves the collection
     * unchanged.
     */
    public static <E> void filter(Collection<E> collection, Predicate<E> predicate) {
        if (!isEmpty(collection) && predicate != null) {
            final Iterator<E> it = collection.iterator();
            while (it.hasNext()) {
                if (!predicate.apply(it.next())) {
                    it.remove();
                }
            }
        }
    }
}
