/*
 * Lists the three kinds of work, each with a fixed display label, and builds one entries object
 * from values() when the class loads.
 */
package io.github.ralvetix.app;

/** The kinds of work the service can do. */
public enum TaskKind {
    SYNTHESIS("음성 생성"),
    LEARN("목소리 학습"),
    AUTOLEARN("자동 학습");

    private static final H1.a_2 $ENTRIES = a.a_2.p(values());
    private final String label;

    TaskKind(String label) {
        this.label = label;
    }

    public static H1.a_2 getEntries() {
        return $ENTRIES;
    }

    public final String getLabel() {
        return label;
    }
}
