/*
 * Immutable holder for a labelled list of h_2 items and a close string. The list reference is
 * stored and returned as given, so the caller's changes to it show through.
 */
package io.github.ralvetix.app;

import A1.h_2;

import java.util.List;

public final class TagGroup {
    private final String label;
    private final List<h_2> items;
    private final String close;

    public TagGroup(String label, List<h_2> items, String close) {
        this.label = label;
        this.items = items;
        this.close = close;
    }

    public final String getClose() {
        return close;
    }

    public final List<h_2> getItems() {
        return items;
    }

    public final String getLabel() {
        return label;
    }
}
