/*
 * Lists the three kinds of work, each with a fixed display label, and builds one entries object
 * from values() when the class loads.
 */
package io.github.ralvetix.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/** The kinds of work the service can do. */
public enum TaskKind {
    SYNTHESIS("음성 생성"),
    LEARN("목소리 학습"),
    AUTOLEARN("자동 학습");

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());
    private final String label;

    TaskKind(String label) {
        this.label = label;
    }

    public static EnumEntries getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
