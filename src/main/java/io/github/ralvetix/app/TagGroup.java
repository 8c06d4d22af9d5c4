/*
 * Immutable holder for a labelled list of Pair items and a close string. The list reference is
 * stored and returned as given, so the caller's changes to it show through.
 */
package io.github.ralvetix.app;

import kotlin.Pair;

import java.util.List;

public final class TagGroup {
    private final String label;
    private final List<Pair<String, String>> items;
    private final String close;

    public TagGroup(String label, List<Pair<String, String>> items, String close) {
        this.label = label;
        this.items = items;
        this.close = close;
    }

    public final String getClose() {
        return close;
    }

    public final List<Pair<String, String>> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }
}
