/*
 * Orders strings by length, longest first: the comparator of sortedByDescending { it.length }
 * that KoreanNormalizer sorts the unit keys with.
 */
package io.github.ralvetix.text;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class KoreanNormalizer$special$$inlined$sortedByDescending$1<T> implements Comparator {
    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((String) second).length(), ((String) first).length());
    }
}
