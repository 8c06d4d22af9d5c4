/*
 * Converts mixed Korean text into a pronunciation spelling through one ordered pipeline: literal
 * idiom rewrites, English words respelled from a pronouncing dictionary, annotation, numbers
 * spelled out, then jamo-level rewrites and rule tables. Resources holds the data files, each read
 * lazily on first use. One Resources instance is shared by every converter built with the
 * no-argument constructor. Companion and the static tables hold stateless helpers and fixed
 * rewrite lists. The only mutable shared state is the static pattern cache behind rx.
 */
package io.github.ralvetix.text;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.GZIPInputStream;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.ByteStreamsKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import X1.r_2;

/** Converts Korean text, including embedded English words and numbers, to its pronounced Hangul form. */
public final class G2pKo {
    public static final Companion Companion = new Companion();
    /**
     * Supplies the idiom list, rule table, annotator and dictionary. It is only read, so one
     * instance can back many converters.
     */
    private final Resources res;

    /**
     * Uses the process-wide shared Resources, so the data files are parsed at most once for all
     * default-constructed converters.
     */
    public G2pKo() {
        this(Resources.Companion.getShared());
    }

    public G2pKo(Resources res) {
        this.res = res;
    }

    /**
     * The default-argument form callers use: bit 1 of defaults stands for the shared Resources, and
     * res is then ignored.
     */
    public G2pKo(Resources res, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? Resources.Companion.getShared() : res);
    }

    /**
     * One rewrite rule from table.csv. The pattern is compiled once, and apply replaces every
     * match in its input.
     */
    public static final class TableRule {
        private final Pattern pattern;
        private final String replacement;

        public TableRule(String pattern, String replacement) {
            // Java's \W only covers ASCII by default, so every literal \W in the table is widened
            // to a class that also treats non-Latin letters and digits as word characters.
            // Lower-case \w is left as it is.
            this.pattern = Pattern.compile(r_2.c0(pattern, "\\W", PY_NON_WORD));
            // Turns Python-style group references (\1) into Java ones ($1)
            this.replacement = Pattern.compile("\\\\(\\d)").matcher(replacement).replaceAll("\\$$1");
        }

        /**
         * Applies to all matches at once, so overlapping candidates are resolved left to right by
         * the regex engine.
         */
        public final String apply(String s) {
            return pattern.matcher(s).replaceAll(replacement);
        }
    }

    /**
     * Loads the four data sources behind Lazy wrappers. Nothing is read until a getter first asks
     * for it, and a missing file only fails at that point.
     */
    public static final class Resources {
        public static final Companion Companion = new Companion();
        /**
         * Built lazily through a method reference because the constructor is private. The instance
         * is reached through Companion.getShared.
         */
        private static final Lazy<Resources> shared = LazyKt.lazy(Resources::new);
        private final Lazy<List<TableRule>> table = LazyKt.lazy(this::parseTable);
        private final Lazy<List<Pair<Pattern, String>>> idioms = LazyKt.lazy(this::parseIdioms);
        private final Lazy<VerbStemAnnotator> annotator = LazyKt.lazy(VerbStemAnnotator.Companion::load);
        private final Lazy<Map<String, List<String>>> cmuMap = LazyKt.lazy(this::loadCmu);

        private Resources() {
        }

        /**
         * Builds a grid of rules. The header row supplies column suffixes, each later row supplies
         * a prefix in its first cell, and each non-empty cell becomes the replacement for prefix
         * plus column header. Rules are returned row by row, left to right, and convert applies
         * them in that order.
         */
        private List<TableRule> parseTable() {
            // Strips a leading byte-order mark so the first header cell compares cleanly.
            String text = StringsKt.removePrefix(G2pKo.Companion.readResource$core("table.csv"), "\uFEFF");
            ArrayList<String> lines = new ArrayList<>();
            for (String line : StringsKt.lines(text)) {
                if (line.length() > 0) {
                    lines.add(line);
                }
            }
            // Cells are split on every comma with no quoting, so a comma can never appear inside a
            // pattern or replacement. The first header cell is never used.
            List<String> header = StringsKt.split(lines.get(0), new String[]{","}, false, 0);
            ArrayList<TableRule> rules = new ArrayList<>();
            for (String row : CollectionsKt.drop(lines, 1)) {
                List<String> cells = StringsKt.split(row, new String[]{","}, false, 0);
                String prefix = cells.get(0);
                for (int i = 1, n = header.size(); i < n; i++) {
                    // A row shorter than the header yields empty cells, which produce no rule.
                    String cell = i < cells.size() ? cells.get(i) : "";
                    if (cell.length() != 0) {
                        // Drop a trailing "(...)" annotation from the cell
                        if (StringsKt.contains(cell, "(", false)) {
                            int paren = StringsKt.indexOf(cell, "(", 0, false);
                            if (paren != -1) {
                                cell = cell.substring(0, paren);
                            }
                        }
                        // Example: header "x,a,b" and row "p,q(note)," give one rule, pattern "pa"
                        // with replacement "q". The "b" column is empty and is skipped.
                        rules.add(new TableRule(prefix + header.get(i), cell));
                    }
                }
            }
            return rules;
        }

        /**
         * Each usable line has the form regex===replacement, with an optional # comment. Lines
         * without === are ignored, and anything after a second === is dropped.
         */
        private List<Pair<Pattern, String>> parseIdioms() {
            List<String> lines = StringsKt.lines(G2pKo.Companion.readResource$core("idioms.txt"));
            ArrayList<Pair<Pattern, String>> result = new ArrayList<>();
            for (String rawLine : lines) {
                // Everything after the first # is cut off, so a # can never appear in an idiom
                // pattern.
                String line = StringsKt.trim(StringsKt.split(rawLine, new String[]{"#"}, false, 0).get(0)).toString();
                if (StringsKt.contains(line, "===", false)) {
                    List<String> parts = StringsKt.split(line, new String[]{"==="}, false, 0);
                    // The right-hand side is quoted, so $ and backslash in it are inserted
                    // literally and never read as group references.
                    result.add(new Pair<>(Pattern.compile(parts.get(0)), Matcher.quoteReplacement(parts.get(1))));
                }
            }
            return result;
        }

        /**
         * Reads a gzipped, tab-separated word list: the key is the text before the first tab, and
         * the value is the rest split on single spaces into phone symbols. A later line with the
         * same key replaces the earlier one.
         */
        private Map<String, List<String>> loadCmu() {
            try {
                // Pre-sized for a large dictionary so the map does not rehash repeatedly while
                // loading.
                HashMap<String, List<String>> dict = new HashMap<>(140000);
                InputStream stream = G2pKo.class.getResourceAsStream("/ralvetix/cmudict_first.tsv.gz");
                if (stream == null) {
                    throw new IllegalStateException("cmudict resource missing");
                }
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(new GZIPInputStream(stream), Charsets.UTF_8))) {
                    Iterator<String> lines = TextStreamsKt.lineSequence(reader).iterator();
                    while (lines.hasNext()) {
                        String line = lines.next();
                        int idx = StringsKt.indexOf(line, '\t', 0, false);
                        // idx > 0 skips lines with no tab and lines whose key would be empty.
                        if (idx > 0) {
                            dict.put(line.substring(0, idx), StringsKt.split(line.substring(idx + 1), new char[]{' '}, false, 0));
                        }
                    }
                }
                return dict;
            } catch (Throwable thrown) {
                // Rethrows IO and other checked failures unchanged, without declaring them.
                // Callers see the original exception type.
                throw sneakyThrow(thrown);
            }
        }

        private Map<String, List<String>> getCmuMap() {
            return cmuMap.getValue();
        }

        /**
         * Returns null for words that are absent. Lookup is exact, and englishToHangul lower-cases
         * the word before calling, so only lower-case keys can ever match.
         */
        public final List<String> cmu(String word) {
            return getCmuMap().get(word);
        }

        public final VerbStemAnnotator getAnnotator() {
            return annotator.getValue();
        }

        public final List<Pair<Pattern, String>> getIdioms() {
            return idioms.getValue();
        }

        public final List<TableRule> getTable() {
            return table.getValue();
        }

        /**
         * Zero-argument lambda bodies that the DeferredLookup group runs for its last two cases.
         * Resources holds no DESCRIPTOR or LOGGING value and nothing reads what these give, so
         * both give null.
         */
        public static Object getDESCRIPTOR$lambda$10() {
            return null;
        }

        public static Object getLOGGING$lambda$8() {
            return null;
        }

        /**
         * The cast is unchecked and erased, so the original throwable is thrown as is. The
         * RuntimeException return type lets callers write "throw sneakyThrow(t)", which the
         * compiler accepts as ending the method.
         */
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        public static final class Companion {
            private Companion() {
            }

            public final Resources getShared() {
                return shared.getValue();
            }
        }
    }

    /**
     * Step order matters. Idioms see the raw input. English is respelled before annotation.
     * convertNum needs the /B markers that are present after annotation. special consumes /P, /J
     * and /E markers before PJEB strips the rest. The table and links run on marker-free jamo
     * text, and composeLetters rebuilds syllables last.
     */
    public final String convert(String input) {
        String idiomed = idioms(input);
        String engConverted = convertEng(idiomed);
        String annotated = res.getAnnotator().annotate(engConverted);
        String s = convertNum(annotated);

        // special, the table and links match jamo-level sequences, so they run on the output of
        // h2j rather than on the annotated text directly.
        String s2 = special(Hangul.INSTANCE.h2j(s));
        // Strips whatever /P, /J, /E or /B markers remain, so no table rule ever has to account
        // for them.
        String s3 = PJEB.matcher(s2).replaceAll("");
        for (TableRule t : res.getTable()) {
            s3 = t.apply(s3);
        }
        return Hangul.INSTANCE.composeLetters(links(s3));
    }

    /**
     * Applies every idiom in file order, each to the result of the one before. An earlier idiom
     * can therefore create or destroy text that a later one matches.
     */
    private String idioms(String s) {
        for (Pair<Pattern, String> p : res.getIdioms()) {
            s = p.getFirst().matcher(s).replaceAll(p.getSecond());
        }
        return s;
    }

    /**
     * First spells out numbers that have a marked counter word, then turns each remaining ASCII
     * digit into one character, digit by digit.
     */
    private String convertNum(String text) {
        Matcher boundMatcher = BOUND_NUM.matcher(text);
        // A LinkedHashSet keeps first-seen order and drops repeated (digits, word) pairs, so each
        // distinct pair is converted once.
        LinkedHashSet<Pair<String, String>> matches = new LinkedHashSet<>();
        while (boundMatcher.find()) {
            matches.add(new Pair<>(boundMatcher.group(1), boundMatcher.group(2)));
        }
        Iterator<Pair<String, String>> iter = matches.iterator();
        while (iter.hasNext()) {
            Pair<String, String> match = iter.next();
            String digits = match.getFirst();
            String boundMorph = match.getSecond();
            // The second argument is true only when the following word is not in BOUND_NOUNS. It
            // selects how g2pkProcessNum reads the number.
            String korNum = KoreanNumbers.INSTANCE.g2pkProcessNum(digits, !BOUND_NOUNS.contains(boundMorph));
            // This is a plain-text replacement, so every occurrence of the same digits+word+/B
            // sequence changes, not only the one the matcher found.
            text = r_2.c0(text, digits + boundMorph + "/B",
                    korNum + boundMorph + "/B");
        }
        // Digits with no marked word after them are read one at a time. Example: "2024" becomes
        // the characters at indexes 2, 0, 2 and 4 of the table string.
        StringBuilder out = new StringBuilder(text.length());
        for (int i = 0, n = text.length(); i < n; i ++) { 
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                c = "영일이삼사오육칠팔구".charAt((c - '0'));
            }
            out.append(c);
        }
        return out.toString();
    }

    /**
     * Apostrophes count as word characters, so contractions are looked up whole.
     */
    private static final Pattern ENG_WORD = Pattern.compile("[A-Za-z\']+");
    /**
     * Collects each distinct run of ASCII letters in first-seen order and swaps it for its
     * respelling everywhere in the string. Words missing from the dictionary stay as typed.
     */
    public final String convertEng(String string) {
        LinkedHashSet<String> matches = new LinkedHashSet<>();
        Matcher eng = ENG_WORD.matcher(string);
        while (eng.find()) {
            matches.add(eng.group());
        }

        String s = string;
        Iterator<String> iter = matches.iterator();
        while (iter.hasNext()) {
           String match = iter.next();
            String respelled = englishToHangul(match);
            if (respelled != null) {
                // Only whole runs are swapped, so a short word never changes the inside of a longer one.
                s = s.replaceAll("(?<![A-Za-z'])" + Pattern.quote(match) + "(?![A-Za-z'])", Matcher.quoteReplacement(respelled));
            }
        }
        return s;
    }

    /**
     * Matches any code point in the Unicode Hangul Jamo block, U+1100 to U+11FF.
     */
    private static final Pattern JAMO_ANY = Pattern.compile("[\u1100-\u11FF]");
    /**
     * Looks up the word's phones, then emits jamo for each phone based on its neighbours. W and Y
     * placeholders stand in for glides. reconstruct resolves them, composeLetters forms syllables,
     * and leftover jamo that fit no syllable are removed. Example: "cat" listed as K AE1 T becomes
     * [K, AE, T]. K is followed by A, so it takes toCho. AE takes toJung. T follows a short vowel
     * and is last, so it takes toJong.
     */
    public final String englishToHangul(String engWord) {
        List<String> phones = res.cmu(engWord.toLowerCase(Locale.ROOT));
        if (phones == null) return null;
        phones = adjust(phones);
        StringBuilder buf = new StringBuilder();
        for (int i = 0, n = phones.size(); i < n; i++) {
            String cur = phones.get(i);
            // The sentinels "^" and "$" stand for word start and end. The tests below rely on "$"
            // appearing in their character sets.
            String prev = (i > 0) ? phones.get(i - 1) : "^";
            String next = (i < n - 1) ? phones.get(i + 1) : "$";
            String nextNext = (i < n - 2) ? phones.get(i + 2) : "$";
            char curFirst = cur.charAt(0);
            char nextFirst = next.charAt(0);
            // Stress digits were removed by adjust, so the first two letters of prev are its whole
            // symbol for two-letter vowels. One-letter phones and "^" are used as they are.
            String prevFirst = (prev.length() >= 2) ? prev.substring(0, 2) : prev;

            if (cur.length() == 1 && StringsKt.contains("PTK", (curFirst), false)) {
                if (SHORT_VOWELS.contains(prevFirst) && next.equals("$")) {
                    buf.append(Companion.toJong(cur));
                } else if (SHORT_VOWELS.contains(prevFirst)
                        && !StringsKt.contains("AEIOULRMN", nextFirst, false)) {
                    buf.append(Companion.toJong(cur));
                } else if (StringsKt.contains("$BCDFGHJKLMNPQRSTVWXYZ", (nextFirst), false)) {
                    buf.append(Companion.toCho(cur));
                    buf.append('\u1173');
                } else {
                    buf.append(Companion.toCho(cur));
                }
            } else if (cur.length() == 1 && StringsKt.contains("BDG", (curFirst), false)) {
                buf.append(Companion.toCho(cur));
                if (StringsKt.contains(SYL_FINAL_OR_CONS, (nextFirst), false)) {
                    buf.append('\u1173');
                }
            } else if (SetsKt.setOf(new String[] { "S", "Z", "F", "V", "TH", "DH", "SH", "ZH" }).contains(cur)) {
                buf.append(Companion.toCho(cur));
                switch (cur) {
    case "F": case "S": case "V": case "Z": case "TH":
                case "DH":
                    if (StringsKt.contains(SYL_FINAL_OR_CONS, (nextFirst), false)) {
                        buf.append('\u1173');
                    }
                    break;
                case "SH":
                    if (nextFirst == '$') {
                        buf.append('\u1175');
                    } else if (StringsKt.contains(CONSONANTS, (nextFirst), false)) {
                        buf.append('\u1172');
                    } else {
                        // The Y placeholder is merged with the following vowel by reconstruct.
                        buf.append('Y');
                    }
                    break;
                case "ZH":
                    if (StringsKt.contains(SYL_FINAL_OR_CONS, (nextFirst), false)) {
                        buf.append('\u1175');
                    }
                    break;
                }
            } else if (SetsKt.setOf(new String[] { "TS", "DZ", "CH", "JH" }).contains(cur)) {
                buf.append(Companion.toCho(cur));
                if (StringsKt.contains(SYL_FINAL_OR_CONS, (nextFirst), false)) {
                    switch (cur) {
                    case "TS": case "DZ": buf.append('\u1173'); break;
                    default: buf.append('\u1175');
                    }
                }
            } else if (cur.equals("M") || cur.equals("N") || cur.equals("NG")) {
                switch (cur) {
                case "M": case "N":
                    if (StringsKt.contains(VOWELS, (nextFirst), false)) {
                        buf.append(Companion.toCho(cur));
                    } else {
                        buf.append(Companion.toJong(cur));
                    }
                    break;
                default:
                    buf.append(Companion.toJong(cur));
                    break;
                }
            } else if (cur.equals("L")) {
                if (prev.equals("^")) {
                    buf.append(Companion.toCho(cur));
                } else if (StringsKt.contains("$BCDFGHJKLPQRSTVWXZ", (nextFirst), false)) {
                    buf.append(Companion.toJong(cur));
                } else if (prev.equals("M") || prev.equals("N")) {
                    buf.append(Companion.toCho(cur));
                } else if (StringsKt.contains(VOWELS, (nextFirst), false)) {
                    buf.append("\u11AF\u1105");
                } else if (next.equals("M") || next.equals("N")) {
                    if (!StringsKt.contains(VOWELS, nextNext.charAt(0), false)) {
                        buf.append("\u11AF\u1105\u1173");
                    }
                }
            } else if (cur.equals("ER")) {
                if (StringsKt.contains(VOWELS, prev.charAt(0), false)) {
                    buf.append('\u110B');
                }
                buf.append(Companion.toJung(cur));
                if(StringsKt.contains(VOWELS, nextFirst, false)) {
                    buf.append('\u1105');
                }
            } else if (cur.equals("R")) {
                if (StringsKt.contains(VOWELS, nextFirst, false)) {
                    buf.append(Companion.toCho(cur));
                }
            } else if (StringsKt.contains("AEIOU", (curFirst), false)) {
                buf.append(Companion.toJung(cur));
            } else {
                buf.append(Companion.toCho(cur));
            }
        }
        String jamo = reconstruct(buf.toString());
        String result = Hangul.INSTANCE.composeLetters(jamo);
        return JAMO_ANY.matcher(result).replaceAll("");
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Compiles each distinct expression once and reuses it. The map is static and shared by
         * every converter, so access to it is synchronized. Matching itself runs outside the lock
         * on a per-call Matcher.
         */
        private String rx(String expr, String input, String replacement) {
            Pattern cachedPattern;
            synchronized (patternCache) {
                cachedPattern = patternCache.get(expr);
                if (cachedPattern == null) {
                    cachedPattern = Pattern.compile(expr);
                    patternCache.put(expr, cachedPattern);
                }
            }
            return cachedPattern.matcher(input).replaceAll(replacement);
        }

        /**
         * toCho, toJung and toJong all fall back to the key itself when the map has no entry, so
         * unmapped phone symbols pass through unchanged.
         */
        private final String toCho(String key) {
            String cho = CHO.get(key);
            return cho != null ? cho : key;
        }

        private final String toJung(String key) {
            String jung = JUNG.get(key);
            return jung != null ? jung : key;
        }

        private final String toJong(String key) {
            String jong = JONG.get(key);
            return jong != null ? jong : key;
        }

        /**
         * Reads a whole classpath resource under /ralvetix/ as UTF-8 and closes the stream even
         * on failure. A missing file raises IllegalStateException, and IO errors propagate
         * unchecked.
         */
        public final String readResource$core(String name) {
            try {
                InputStream stream = G2pKo.class.getResourceAsStream("/ralvetix/".concat(name));
                if (stream == null) {
                    throw new IllegalStateException("missing resource ".concat(name));
                }
                try (InputStream in = stream) {
                    return new String(ByteStreamsKt.readBytes(in), Charsets.UTF_8);
                }
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    /**
     * Normalises a dictionary phone list. It strips stress digits, merges certain phone pairs, and
     * splits back into non-empty symbols. Example: [T, S, AH0] becomes " T S AH0 $", then " TS
     * AH", then [TS, AH].
     */
    private List<String> adjust(List<String> list) {
        // The leading space and the trailing " $" sentinel let the merge patterns match at the
        // first phone and at the word end.
        String adjusted = " " + CollectionsKt.joinToString(list, " ", "", "", -1, "...", null) + " $";
        String base = Pattern.compile("\\d").matcher(adjusted).replaceAll("");
        // The merges that test " $" must run before " $" itself is removed, because afterwards the
        // end of the word is no longer marked.
        String merged = r_2.c0(r_2.c0(r_2.c0(r_2.c0(
                r_2.c0(r_2.c0(base, " T S ", " TS "), " D Z ", " DZ "), " AW ER ",
                " AWER "), " IH R $", " IH ER "), " EH R $", " EH ER "), " $", "");
        // Strip '$' and ' ' from both ends
        char[] trimChars = {'$', ' '};
        // Trims '$' and spaces from both ends by scanning inward from each side. An all-trim
        // string leaves start past end and gives an empty string.
        int start = 0;
        int end = merged.length() - 1;
        boolean startFound = false;
        while (start <= end) {
            boolean match = ArraysKt.contains(trimChars, merged.charAt(startFound ? end : start));
            if (!startFound) {
                if (!match) {
                    startFound = true;
                } else {
                    start++;
                }
            } else {
                if (!match) {
                    break;
                }
                end--;
            }
        }
        String trimmed = merged.subSequence(start, end + 1).toString();
        // Splits on runs of whitespace. With no whitespace the whole string is the only element.
        Matcher matcher = Pattern.compile("\\s+").matcher(trimmed);
        List<String> parts;
        if (!matcher.find()) {
            parts = CollectionsKt.listOf(trimmed);
        } else {
            ArrayList<String> pieces = new ArrayList<>(10);
            int last = 0;
            do {
                pieces.add(trimmed.subSequence(last, matcher.start()).toString());
                last = matcher.end();
            } while (matcher.find());
            pieces.add(trimmed.subSequence(last, trimmed.length()).toString());
            parts = pieces;
        }
        // Drops empty pieces, so an empty phone list stays empty and englishToHangul never calls
        // charAt on an empty symbol.
        List<String> result = new ArrayList<>();
        for (String s : parts) {
            if (s.length() > 0) {
                result.add(s);
            }
        }
        return result;
    }

    /**
     * Plain replacements applied in list order. Order matters: the specific glide-plus-vowel
     * entries come before the final bare Y and W entries, which turn any unmerged placeholder into
     * a single jamo.
     */
    private String reconstruct(String str) {
        for (Pair<String, String> p : RECONSTRUCT) {
            str = r_2.c0(str, p.getFirst(), p.getSecond());
        }
        return str;
    }

    /**
     * Applies the four LINKS groups in order, and each group's pairs in order. Each pair is a
     * plain substring replacement over the whole text.
     */
    private String links(String para) {
        String str = para;
        for (List<Pair<String, String>> pairs : LINKS) {
            Iterator<Pair<String, String>> iter = pairs.iterator();
            while (iter.hasNext()) {
                Pair<String, String> part = iter.next();
                str = r_2.c0(str, part.getFirst(), part.getSecond());
            }
        }
        return str;
    }

   /**
    * Runs ordered regex rewrites over jamo text, using the /P, /J and /E markers as context.
    * Nested rx calls run innermost first: in each chain, the call whose input is str, str2, str3
    * or str4 runs before the calls wrapped around it.
    */
   private String special(String para) {
    String str = Companion.rx("([\u110C\u110D\u110E])\u1167", para, "$1\u1165");
    // After this step no /J markers remain, so no later rule can depend on one.
    String str2 = r_2.c0(Companion.rx(
                "([\u1100\u1101\u1102\u1103\u1104\u1105\u1106\u1107\u1108\u1109\u110A\u110C\u110D\u110E\u110F\u1110\u1111\u1112])\u1174",
                str, "$1\u1175"), "/J", "");
    String str3 = Companion.rx("([\u110B\u1173])[\u11C1]\u110B",
                Companion.rx("([\u110B\u1173])[\u11BF]\u110B",
                Companion.rx("([\u110B\u1173])[\u11BD\u11BE\u11C0\u11C2]\u110B",
                Companion.rx("([\u1100\u1173])\u11AE\u110B", str2, "$1\u1109"),
                "$1\u1109"), "$1\u1100"), "$1\u1107");
    String str4 = Companion.rx("([\u11B2\u11B4])/P\u110C",
                Companion.rx("([\u11B2\u11B4])/P\u1109",
                Companion.rx("([\u11B2\u11B4])/P\u1103",
                Companion.rx("([\u11B2\u11B4])/P\u1100",
                Companion.rx("\u11B0/P([\u1100\u1101])", str3, "\u11AF\u1101"),
                "$1\u1101"), "$1\u1104"), "$1\u110A"), "$1\u110D");
    // Each VERB_NIEUN pair also consumes a /P marker. Pairs are applied in list order.
    for (Pair<String, String> p : VERB_NIEUN) {
        str4 = Companion.rx(p.getFirst(), str4, p.getSecond());

    }
    String str5 = Companion.rx("\u11AE\u1112([\u1175])",
                Companion.rx("\u11B4\u110B([\u1175\u1167])",
                Companion.rx("\u11C0\u110B([\u1175\u1167])",
                Companion.rx("\u11AE\u110B([\u1175\u1167])",
                Companion.rx("(\u1102\u1165)\u11B2([\u110C\u110D]\u116E|[\u1103\u1104]\u116E)",
                Companion.rx("(\u1107\u1161)\u11B2(($|[^\u110B\u1112]))", str4, "$1\u11B8$2"),
                "$1\u11B8$2"), "\u110C$1"), "\u110E$1"), "\u11AF\u110E$1"), "\u110E$1");
    // The first five MODIFYING_RIEUL pairs depend on the /E marker followed by a space. The rest
    // match plain jamo sequences.
    for (Pair<String, String> p2 : MODIFYING_RIEUL) {
        str5 = Companion.rx(p2.getFirst(), str5, p2.getSecond());
    }
    return str5;
    }

    /**
     * Matches one marker: a slash followed by P, J, E or B.
     */
    private static final Pattern PJEB = Pattern.compile("/[PJEB]");
    private static final String CONSONANTS = "BCDFGHJKLMNPQRSTVWXZ";
    private static final String SYL_FINAL_OR_CONS = "$BCDFGHJKLMNPQRSTVWXZ";
    private static final String VOWELS = "AEIOUY";
    /**
     * The class that TableRule substitutes for every \W.
     */
    public static final String PY_NON_WORD = "[^\\p{L}\\p{N}_]";
    /**
     * Compared against the first two characters of the previous phone in englishToHangul.
     */
    private static final Set<String> SHORT_VOWELS = SetsKt.setOf(new String[]{"AE", "AH", "AX", "EH", "IH", "IX", "UH"});
    /**
     * Group 1 is the digits, which must start with a digit and may contain commas. Group 2 is the
     * run of characters in the given range right before the /B marker.
     */
    private static final Pattern BOUND_NUM = Pattern.compile("([0-9][0-9,]*)([\u3131-\uD7A3]+)/B");
    /**
     * A space-separated word list. A number followed by one of these words is converted with false
     * as the second argument to g2pkProcessNum.
     */
    private static final Set<String> BOUND_NOUNS = CollectionsKt.toSet(StringsKt.split("\uad70\ub370 \uad8c \uac1c \uadf8\ub8e8 \ub2e2 \ub300 \ub450 \ub9c8\ub9ac \ubaa8 \ubaa8\uae08 \ubb47 \ubc1c \ubc1c\uc9dd \ubc29 \ubc88 \ubc8c \ubcf4\ub8e8 \uc0b4 \uc218 \uc220 \uc2dc \uc308 \uc6c0\ud07c \uc815 \uc9dd \ucc44 \ucc99 \ucca9 \ucd95 \ucf24\ub808 \ud1a8 \ud1b5",
            new String[]{" "}, false, 0));
    /**
     * Keyed by expression text and filled by rx. Entries are never removed, so the number of
     * entries is bounded by the distinct expressions used in special.
     */
    private static final HashMap<String, Pattern> patternCache = new HashMap<>();
    /**
     * Maps a phone symbol to its initial-position form. W and Y map to Latin placeholders that
     * reconstruct resolves later.
     */
    private static final Map<String, String> CHO = MapsKt.mapOf(new Pair<>("B", "\u1107"), new Pair<>("CH", "\u110e"),
     new Pair<>("D", "\u1103"), new Pair<>("DH", "\u1103"), new Pair<>("DZ", "\u110c"), 
        new Pair<>("F", "\u1111"), new Pair<>("G", "\u1100"), new Pair<>("HH", "\u1112"),
         new Pair<>("JH", "\u110c"), new Pair<>("K", "\u110f"), new Pair<>("L","\u1105"),  new Pair<>("M", "\u1106"), 
            new Pair<>("N", "\u1102"), new Pair<>("NG", "\u110b"), new Pair<>("P", "\u1111"), new Pair<>("R", "\u1105"),
            new Pair<>("S", "\u1109"), new Pair<>("SH", "\u1109"), new Pair<>("T", "\u1110"), new Pair<>("TH", "\u1109"),
            new Pair<>("TS", "\u110e"), new Pair<>("V", "\u1107"),  new Pair<>("W", "W"), new Pair<>("Y", "Y"),
 new Pair<>("Z", "\u110c"), new Pair<>("ZH", "\u110c"));
    /**
     * Maps a vowel symbol to its medial form. Multi-jamo values spell diphthongs over several
     * syllables. The AWER key is only produced by the merge in adjust.
     */
    private static final Map<String, String> JUNG = MapsKt.mapOf(new Pair<>("AA", "\u1161"), new Pair<>("AE", "\u1162"), 
        new Pair<>("AH", "\u1165"), new Pair<>("AO", "\u1169"), new Pair<>("AW", "\u1161\u110b\u116e"),
         new Pair<>("AWER", "\u1161\u110b\u116f"), new Pair<>("AY", "\u1161\u110b\u1175"),
          new Pair<>("EH", "\u1166"), new Pair<>("ER", "\u1165"), new Pair<>("EY", "\u1166\u110b\u1175"),
          new Pair<>("IH", "\u1175"), new Pair<>("IY", "\u1175"), new Pair<>("OW", "\u1169"), new Pair<>("OY", "\u1169\u110b\u1175"),
          new Pair<>("UH", "\u116e"), new Pair<>("UW", "\u116e"));
    /**
     * Maps a phone symbol to its final-position form, used when a consonant closes a syllable.
     */
    private static final Map<String, String> JONG = MapsKt.mapOf(new Pair<>("B", "\u11b8"), new Pair<>("CH", "\u11be"), new Pair<>("D", "\u11ae"), new Pair<>("DH", "\u11ae"), new Pair<>("F", "\u11c1"), new Pair<>("G", "\u11a8"), new Pair<>("HH", "\u11c2"), new Pair<>("JH", "\u11bd"), new Pair<>("K", "\u11a8"), new Pair<>("L", "\u11af"), new Pair<>("M", "\u11b7"), new Pair<>("N", "\u11ab"), new Pair<>("NG", "\u11bc"), new Pair<>("P", "\u11b8"), new Pair<>("R", "\u11af"), new Pair<>("S", "\u11ba"), new Pair<>("SH", "\u11ba"), new Pair<>("T", "\u11ba"), new Pair<>("TH", "\u11ba"), new Pair<>("V", "\u11b8"), new Pair<>("W", "\u11bc"), new Pair<>("Y", "\u11bc"), new Pair<>("Z", "\u11bd"), new Pair<>("ZH", "\u11bd"));
    /**
     * Literal rewrites applied in this order by reconstruct. The consonant-plus-Y entries must
     * come before the general Y entries so they win.
     */
    private static final List<Pair<String, String>> RECONSTRUCT = Arrays.asList(new Pair<>("\u1100\u1173W", "\u1100W"), new Pair<>("\u1112\u1173W", "\u1112W"), new Pair<>("\u110f\u1173W", "\u110fW"), new Pair<>("\u1102Y\u1165", "\u1102\u1175\u110b\u1165"), new Pair<>("\u1103Y\u1165", "\u1103\u1175\u110b\u1165"), new Pair<>("\u1105Y\u1165", "\u1105\u1175\u110b\u1165"), new Pair<>("Y\u1175", "\u1175"), new Pair<>("Y\u1161", "\u1163"), new Pair<>("Y\u1162", "\u1164"), new Pair<>("Y\u1165", "\u1167"), new Pair<>("Y\u1166", "\u1168"), new Pair<>("Y\u1169", "\u116d"), new Pair<>("Y\u116e", "\u1172"), new Pair<>("W\u1161", "\u116a"), new Pair<>("W\u1162", "\u116b"), new Pair<>("W\u1165", "\u116f"), new Pair<>("W\u1169", "\u116f"), new Pair<>("W\u116e", "\u116e"), new Pair<>("W\u1166", "\u1170"), new Pair<>("W\u1175", "\u1171"), new Pair<>("\u1173\u1175", "\u1174"), new Pair<>("Y", "\u1175"), new Pair<>("W", "\u116e"));
    /**
     * Each key needs a /P marker between the final and the initial, so these pairs only apply
     * where that marker is present.
     */
    private static final List<Pair<String, String>> VERB_NIEUN = Arrays.asList(new Pair<>("([\u11ab\u11b7])/P\u1100", "$1\u1101"), new Pair<>("([\u11ab\u11b7])/P\u1103", "$1\u1104"), new Pair<>("([\u11ab\u11b7])/P\u1109", "$1\u110a"), new Pair<>("([\u11ab\u11b7])/P\u110c", "$1\u110d"), new Pair<>("\u11ac/P\u1100", "\u11ab\u1101"), new Pair<>("\u11ac/P\u1103", "\u11ab\u1104"), new Pair<>("\u11ac/P\u1109", "\u11ab\u110a"), new Pair<>("\u11ac/P\u110c", "\u11ab\u110d"), new Pair<>("\u11b1/P\u1100", "\u11b7\u1101"), new Pair<>("\u11b1/P\u1103", "\u11b7\u1104"), new Pair<>("\u11b1/P\u1109", "\u11b7\u110a"), new Pair<>("\u11b1/P\u110c", "\u11b7\u110d"));
    private static final List<Pair<String, String>> MODIFYING_RIEUL = Arrays.asList(new Pair<>("\u11af/E \u1100", "\u11af \u1101"), new Pair<>("\u11af/E \u1103", "\u11af \u1104"), new Pair<>("\u11af/E \u1107", "\u11af \u1108"), new Pair<>("\u11af/E \u1109", "\u11af \u110a"), new Pair<>("\u11af/E \u110c", "\u11af \u110d"), new Pair<>("\u11af\u1100\u1165\u11af", "\u11af\u1101\u1165\u11af"), new Pair<>("\u11af\u1107\u1161\u11a9\u110b\u1166", "\u11af\u1108\u1161\u1101\u1166"), new Pair<>("\u11af\u1109\u1166\u1105\u1161", "\u11af\u110a\u1166\u1105\u1161"), new Pair<>("\u11af\u1109\u116e\u1105\u1169\u11a8", "\u11af\u110a\u116e\u1105\u1169\u11a8"), new Pair<>("\u11af\u110c\u1175\u1105\u1161\u1103\u1169", "\u11af\u110d\u1175\u1105\u1161\u1103\u1169"), new Pair<>("\u11af\u110c\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc", "\u11af\u110d\u1175\u110b\u1165\u11ab\u110c\u1165\u11bc"), new Pair<>("\u11af\u110c\u1175\u11ab\u1103\u1162", "\u11af\u110d\u1175\u11ab\u1103\u1162"));
    private static final List<List<Pair<String, String>>> LINKS = Arrays.asList(
            Arrays.asList(new Pair<>("\u11a8\u110b", "\u1100"), new Pair<>("\u11a9\u110b", "\u1101"), new Pair<>("\u11ab\u110b", "\u1102"), new Pair<>("\u11ae\u110b", "\u1103"), new Pair<>("\u11af\u110b", "\u1105"), new Pair<>("\u11b7\u110b", "\u1106"), new Pair<>("\u11b8\u110b", "\u1107"), new Pair<>("\u11ba\u110b", "\u1109"), new Pair<>("\u11bb\u110b", "\u110a"), new Pair<>("\u11bd\u110b", "\u110c"), new Pair<>("\u11be\u110b", "\u110e"), new Pair<>("\u11bf\u110b", "\u110f"), new Pair<>("\u11c0\u110b", "\u1110"), new Pair<>("\u11c1\u110b", "\u1111")),
            Arrays.asList(new Pair<>("\u11aa\u110b", "\u11a8\u110a"), new Pair<>("\u11ac\u110b", "\u11ab\u110c"), new Pair<>("\u11b0\u110b", "\u11af\u1100"), new Pair<>("\u11b1\u110b", "\u11af\u1106"), new Pair<>("\u11b2\u110b", "\u11af\u1107"), new Pair<>("\u11b3\u110b", "\u11af\u110a"), new Pair<>("\u11b4\u110b", "\u11af\u1110"), new Pair<>("\u11b5\u110b", "\u11af\u1111"), new Pair<>("\u11b9\u110b", "\u11b8\u110a")),
            Arrays.asList(new Pair<>("\u11a8 \u110b", " \u1100"), new Pair<>("\u11a9 \u110b", " \u1101"), new Pair<>("\u11ab \u110b", " \u1102"), new Pair<>("\u11ae \u110b", " \u1103"), new Pair<>("\u11af \u110b", " \u1105"), new Pair<>("\u11b7 \u110b", " \u1106"), new Pair<>("\u11b8 \u110b", " \u1107"), new Pair<>("\u11ba \u110b", " \u1109"), new Pair<>("\u11bb \u110b", " \u110a"), new Pair<>("\u11bd \u110b", " \u110c"), new Pair<>("\u11be \u110b", " \u110e"), new Pair<>("\u11bf \u110b", " \u110f"), new Pair<>("\u11c0 \u110b", " \u1110"), new Pair<>("\u11c1 \u110b", " \u1111"), new Pair<>("\u11aa \u110b", "\u11a8 \u110a"), new Pair<>("\u11ac \u110b", "\u11ab \u110c"), new Pair<>("\u11b0 \u110b", "\u11af \u1100"), new Pair<>("\u11b1 \u110b", "\u11af \u1106"), new Pair<>("\u11b2 \u110b", "\u11af \u1107"), new Pair<>("\u11b3 \u110b", "\u11af \u110a"), new Pair<>("\u11b4 \u110b", "\u11af \u1110"), new Pair<>("\u11b5 \u110b", "\u11af \u1111"), new Pair<>("\u11b9 \u110b", "\u11b8 \u110a")),
            Arrays.asList(new Pair<>("\u11c2\u110b", "\u110b"), new Pair<>("\u11ad\u110b", "\u1102"), new Pair<>("\u11b6\u110b", "\u1105")));

}
