/*
 * Turns raw Korean text into plain speakable Hangul before it is chunked and tokenised. Numbers
 * are spelled out by what follows them: a unit gets its word, a native counter the native reading,
 * 번째 the ordinal, 월 the month name, a decimal point 점, a phone number digit by digit, and
 * anything else the Sino-Korean reading. Symbols then become words and English words in the
 * pronouncing dictionary become Hangul. Sentence punctuation and line breaks are kept for
 * TextChunker. The three tables are matched through regex alternations, so each key list is sorted
 * longest first: "km" must be tried before "m", "시간" before "시".
 */
package io.github.ralvetix.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.MatchResult;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

public final class KoreanNormalizer {
    /**
     * Units read after a Sino-Korean number, e.g. "5km" gives 오킬로미터.
     */
    private static final Map<String, String> UNITS = MapsKt.mapOf(new Pair<>("%p", "퍼센트포인트"), new Pair<>("%", "퍼센트"),
            new Pair<>("km", "킬로미터"), new Pair<>("cm", "센티미터"), new Pair<>("mm", "밀리미터"), new Pair<>("m", "미터"),
            new Pair<>("kg", "킬로그램"), new Pair<>("g", "그램"), new Pair<>("ml", "밀리리터"), new Pair<>("℃", "도"), new Pair<>("°C", "도"));
    /**
     * Counters that take the native reading for 1 to 99, e.g. "3개" gives 세개 and "20살" gives
     * 스무살; 번째 takes the ordinal form, so "1번째" gives 첫번째.
     */
    private static final List<String> NATIVE_COUNTERS = CollectionsKt.listOf("개", "명", "마리", "살", "시", "시간", "번", "번째",
            "권", "잔", "병", "장", "대", "가지", "곳", "달", "사람", "그루", "송이", "켤레", "벌");
    /**
     * Symbols read as words wherever they stand, with a space on each side.
     */
    private static final Map<String, String> SYMBOLS = MapsKt.mapOf(new Pair<>("&", "앤드"), new Pair<>("+", "플러스"),
            new Pair<>("@", "골뱅이"), new Pair<>("#", "샵"), new Pair<>("×", "곱하기"),
            new Pair<>("÷", "나누기"), new Pair<>("%", "퍼센트"));

    /**
     * A dashed phone number, read digit by digit with 0 as 공.
     */
    private static final Pattern PHONE = Pattern.compile("\\d{2,3}-\\d{3,4}-\\d{4}");

    private final G2pKo g2p;

    private final List<String> unitKeys = CollectionsKt.sortedWith(UNITS.keySet(), new KoreanNormalizer$special$$inlined$sortedByDescending$1());
    private final List<String> counterKeys = CollectionsKt.sortedWith(NATIVE_COUNTERS, new KoreanNormalizer$special$$inlined$sortedByDescending$2());
    private final List<String> symbolKeys = CollectionsKt.sortedWith(SYMBOLS.keySet(), new KoreanNormalizer$special$$inlined$sortedByDescending$3());

    /**
     * Group 1 is the integer part (commas only between groups of three, so "3, 4" keeps its
     * comma), group 2 the fraction, group 3 the spacing
     * before the suffix, group 4 a counter, group 5 a unit not followed by a Latin letter and
     * group 6 the month marker.
     */
    private final Pattern number = Pattern.compile("(\\d+(?:,\\d{3})*)(?:\\.(\\d+))?(\\s*)(?:(" + alternation(counterKeys) + ")|("
            + alternation(unitKeys) + ")(?![A-Za-z])|(월))?");
    private final Pattern symbol = Pattern.compile(alternation(symbolKeys));

    public KoreanNormalizer() {
        this(new G2pKo());
    }

    public KoreanNormalizer(G2pKo g2p) {
        this.g2p = g2p;
    }

    public final String normalize(String text) {
        String s = PHONE.matcher(text).replaceAll(m -> Matcher.quoteReplacement(phone(m.group())));
        s = number.matcher(s).replaceAll(m -> Matcher.quoteReplacement(readNumber(m)));
        s = symbol.matcher(s).replaceAll(m -> Matcher.quoteReplacement(" " + SYMBOLS.get(m.group()) + " "));
        s = g2p.convertEng(s);
        // Symbol words add spaces of their own, so runs of spaces and tabs become one space; line
        // breaks stay, because TextChunker reads them as paragraph ends.
        return s.replaceAll("[ \\t]{2,}", " ");
    }

    private static String phone(String dashed) {
        ArrayList<String> parts = new ArrayList<>();
        for (String group : dashed.split("-")) {
            parts.add(KoreanNumbers.INSTANCE.digits(group, true));
        }
        return String.join(" ", parts);
    }

    private static String readNumber(MatchResult m) {
        String digits = m.group(1).replace(",", "");
        String space = m.group(3);
        String counter = m.group(4);
        String suffix = m.group(5) != null ? UNITS.get(m.group(5)) : counter != null ? counter : m.group(6) != null ? "월" : "";
        if (m.group(2) != null) {
            // A decimal is never counted natively: "1.5개" gives 일점오개.
            return KoreanNumbers.INSTANCE.decimal(digits, m.group(2)) + space + suffix;
        }
        Integer n = KoreanNumbers.INSTANCE.parseIntSafe(digits);
        if (m.group(6) != null && n != null && n >= 1 && n <= 12) {
            return KoreanNumbers.INSTANCE.month(n);
        }
        if (counter != null && n != null) {
            String nativeReading = counter.equals("번째") ? KoreanNumbers.INSTANCE.ordinalPrefix(n) : KoreanNumbers.INSTANCE.native_(n, true);
            if (nativeReading != null) return nativeReading + space + counter;
        }
        return KoreanNumbers.INSTANCE.sino(digits) + space + suffix;
    }

    /**
     * Quoted keys joined with |, in list order, so the regex tries them longest first.
     */
    private static String alternation(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        Iterator<String> it = keys.iterator();
        while (it.hasNext()) {
            sb.append(Pattern.quote(it.next()));
            if (it.hasNext()) sb.append('|');
        }
        return sb.toString();
    }
}
