/*
 * Orders strings by length, handing a_2.k the second string's length before the first's, which
 * reverses the usual argument order.
 */
package io.github.ralvetix.text;

import a.a_2;

import java.util.Comparator;

public final class KoreanNormalizer$special$$inlined$sortedByDescending$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return a_2.k(((String) second).length(), ((String) first).length());
    }
}
