/*
 * Formats milliseconds as Korean hours and minutes or minutes and seconds: 3725000 gives "1시간 2분"
 * with the seconds dropped, 125000 gives "2분 5초", and 999 gives "0초".
 */
package io.github.ralvetix.app;

public final class SynthesisServiceKt {
    public static final String formatDuration(long ms) {
        long s = ms / 1000;
        final long remaining = s - (s / 3600) * 3600;
        long m = remaining / 60;
        long sec = remaining % 60;
        if (s / 3600 > 0) {
            return (s / 3600) + "시간 " + m + "분";
        }
        if (m > 0) {
            return m + "분 " + sec + "초";
        }
        return sec + "초";
    }
}
