/*
 * String comparator that looks only at lengths and swaps the operands before calling a_2.k, so the
 * ordering is reversed.
 */
package io.github.ralvetix.text;

import a.a_2;

import java.util.Comparator;

public final class KoreanNormalizer$special$$inlined$sortedByDescending$3<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return a_2.k(((String) second).length(), ((String) first).length());
    }
}
