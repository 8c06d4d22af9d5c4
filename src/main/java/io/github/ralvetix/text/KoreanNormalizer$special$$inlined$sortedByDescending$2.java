/*
 * Compares two strings by length alone, passing the second one's length to a_2.k first, so the
 * comparison runs in reverse.
 */
package io.github.ralvetix.text;

import a.a_2;

import java.util.Comparator;

public final class KoreanNormalizer$special$$inlined$sortedByDescending$2<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return a_2.k(((String) second).length(), ((String) first).length());
    }
}
