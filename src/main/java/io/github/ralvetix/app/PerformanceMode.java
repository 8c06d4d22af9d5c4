/*
 * Three performance levels, each with a Korean label and description. Settings stores the
 * constant's name(), so renaming a constant makes old stored values fall back to BALANCED.
 */
package io.github.ralvetix.app;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum PerformanceMode {
    SAVER("절전", "발열·배터리 최소화 (느림)"),
    BALANCED("균형", "대부분의 기기에 권장"),
    MAX("최대", "모든 고성능 코어 사용 (발열 증가)");

    private final String label;
    private final String description;

    private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

    public static EnumEntries getEntries() {
        return entries;
    }

    PerformanceMode(String label, String description) {
        this.label = label;
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public String getLabel() {
        return label;
    }
}
