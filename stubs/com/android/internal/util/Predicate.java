// Stand-in for the hidden framework interface com.android.internal.util.Predicate, which
// android-all 35 no longer has.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
