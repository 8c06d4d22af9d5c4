/*
 * Marks likely stem boundaries in Korean text by inserting "/P" after chosen syllables. annotate
 * scans each run of consecutive Hangul syllables and asks Companion.isCandidate whether a
 * syllable's tail and the next syllable's lead form an eligible pair, calling predict only then.
 * predict consults three tables built by Companion.load from p_table.tsv, from widest context to
 * narrowest, and falls back to a coda rule when none has an entry.
 */
package io.github.ralvetix.text;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class VerbStemAnnotator {
    /**
     * Tails that make predict's fallback answer true, unless the syllable itself is in
     * NOUN_DOUBLE.
     */
    private static final String DOUBLE_CODAS = "\u11ac\u11b1\u11b0\u11b2\u11b4";

    /**
     * Tails that isCandidate accepts on the current syllable.
     */
    private static final String FINALS = "\u11ab\u11ac\u11b7\u11b1\u11b0\u11b2\u11b4";

    /**
     * Whole syllables exempt from the fallback rule even when their tail is in DOUBLE_CODAS.
     */
    private static final String NOUN_DOUBLE = "\ub2ed\ud759\uce61\uc0b6\uc54e";

    public static final Companion Companion = new Companion(null);
    /**
     * Three key-to-answer tables in A, B, C order; predict reads indexes 0 to 2, so at least three
     * tables are needed.
     */
    private final List<Map<String, Boolean>> levels;

    public VerbStemAnnotator(List<? extends Map<String, Boolean>> levels) {
        Intrinsics.checkNotNullParameter(levels, "levels");
        this.levels = (List<Map<String, Boolean>>) (List) levels;
    }

    // Appends "/P" after each syllable predicted to end a stem inside a run of Hangul syllables.
    public final String annotate(String s) {
        Intrinsics.checkNotNullParameter(s, "s");
        // Input with no syllable is returned as the same object, without building a copy.
        boolean hasSyllable = false;
        int i = 0;
        while (true) {
            if (i < s.length()) {
                if (Hangul.INSTANCE.isSyllable(s.charAt(i))) {
                    hasSyllable = true;
                    break;
                }
                i++;
            } else {
                break;
            }
        }
        if (!hasSyllable) {
            return s;
        }
        StringBuilder sb = new StringBuilder(s.length() + 8);
        int start = 0;
        while (start < s.length()) {
            if (!Hangul.INSTANCE.isSyllable(s.charAt(start))) {
                sb.append(s.charAt(start));
                start++;
            } else {
                int end = start;
                // Extends to the end of the maximal syllable run; non-syllable characters are
                // copied one at a time in the branch above.
                while (end < s.length() && Hangul.INSTANCE.isSyllable(s.charAt(end))) {
                    end++;
                }
                String run = s.substring(start, end);
                Intrinsics.checkNotNullExpressionValue(run, "substring(...)");
                int length = run.length();
                for (int pos = 0; pos < length; pos++) {
                    sb.append(run.charAt(pos));
                    // The last syllable of a run is never marked, because isCandidate reads the
                    // next character and predict takes a two-syllable substring; a 3-syllable run
                    // checks only positions 0 and 1.
                    if (pos < run.length() - 1 && Companion.isCandidate(run, pos) && predict(run, pos)) {
                        sb.append("/P");
                    }
                }
                start = end;
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    public final boolean predict(String w, int i) {
        Intrinsics.checkNotNullParameter(w, "w");
        String[] keys = new String[3];
        // For w = "가나다라" and i = 2, the keys are "나다라", "다라" and "다라"; at i = 0 the clamp makes
        // the first two keys equal.
        String fromPrevious = w.substring(Math.max(0, i - 1));
        Intrinsics.checkNotNullExpressionValue(fromPrevious, "substring(...)");
        keys[0] = fromPrevious;
        String fromCurrent = w.substring(i);
        Intrinsics.checkNotNullExpressionValue(fromCurrent, "substring(...)");
        keys[1] = fromCurrent;
        String pair = w.substring(i, i + 2);
        Intrinsics.checkNotNullExpressionValue(pair, "substring(...)");
        keys[2] = pair;
        // The first table with any entry decides, even a false one, so a narrower table never
        // overrides a wider match.
        for (int level = 0; level < 3; level++) {
            Boolean hit = this.levels.get(level).get(keys[level]);
            if (hit != null) {
                return hit.booleanValue();
            }
        }
        // With no table entry, a syllable whose tail is in DOUBLE_CODAS is marked unless it is one
        // of the NOUN_DOUBLE syllables.
        Character tail = Hangul.INSTANCE.tailOf(w.charAt(i));
        return tail != null && X1.k_2.e0(DOUBLE_CODAS, tail.charValue()) && !X1.k_2.e0(NOUN_DOUBLE, w.charAt(i));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Requires a tail in FINALS on syllable i and a lead on syllable i+1; one particular tail
         * accepts only two specific leads, and every other tail needs one of a fixed set of four;
         * i+1 must be in range.
         */
        public final boolean isCandidate(String w, int i) {
            Character lead;
            Intrinsics.checkNotNullParameter(w, "w");
            Character tail = Hangul.INSTANCE.tailOf(w.charAt(i));
            return (tail == null || !X1.k_2.e0(VerbStemAnnotator.FINALS, tail.charValue()) || (lead = Hangul.INSTANCE.leadOf(w.charAt(i + 1))) == null) ? false : tail.charValue() == '\u11b0' ? lead.charValue() == '\u1100' || lead.charValue() == '\u1101' : X1.k_2.e0("\u1100\u1103\u1109\u110c", lead.charValue());
        }

        public final VerbStemAnnotator load() {
            ArrayList tables = new ArrayList(3);
            for (int i = 0; i < 3; i++) {
                tables.add(new HashMap());
            }
            // Blank lines and lines starting with "#" are skipped, and rows that do not split into
            // exactly three tab-separated fields are ignored.
            for (String line : StringsKt.lines(G2pKo.Companion.readResource$core("p_table.tsv"))) {
                if (line.length() != 0 && !line.startsWith("#")) {
                    List fields = X1.k_2.v0(line, new char[]{'\t'}, 6);
                    if (fields.size() == 3) {
                        // The first field's position in "ABC" picks the table, and a negative
                        // result drops the row; only "1" stores true, and a later row with the
                        // same key overwrites an earlier one.
                        int level = X1.k_2.k0("ABC", (String) fields.get(0), 0, 6);
                        if (level >= 0) {
                            ((Map) tables.get(level)).put(fields.get(1), Boolean.valueOf(Intrinsics.areEqual((String) fields.get(2), "1")));
                        }
                    }
                }
            }
            return new VerbStemAnnotator(tables);
        }
    }
}
