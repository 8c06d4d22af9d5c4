/*
 * Turns raw text into parallel id, tone and language arrays for a speech model, plus a table of
 * phone counts per token. meloNormalize cleans the text, the tokenizer splits it into word pieces,
 * and process glues the pieces back into words. Each word becomes jamo phones through
 * wordToPhonemes, and only phones found in the symbol table are kept. wordToPhonemes runs g2p and
 * then Hangul.h2j, and it stores results in one WordCache that every call shares, always under a
 * lock on that cache. Symbol ids are positions in the constructor's symbol list, so the list order
 * fixes every id.
 */
package io.github.ralvetix.text;

import B1.B_2;
import B1.n_2;
import B1.p_2;

import X1.r_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.collections.IndexedValue;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.MatchResult;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public final class MeloFrontend {

    public static final Companion Companion = new Companion(null);
    /**
     * Language id that process writes into every odd slot of langs.
     */
    public static final int KR_LANG_ID = 4;
    /**
     * Tone value that process writes into every odd slot of tones; even slots stay 0.
     */
    public static final int KR_TONE_START = 11;
    private final G2pKo g2p;

    private final WordPieceTokenizer tokenizer;

    /**
     * Maps each symbol to its list index; a symbol listed twice keeps its later index, and only
     * jamo found here survive into the phone sequence.
     */
    private final Map<String, Integer> symbolToId;

    /**
     * Shared by all wordToPhonemes calls, so every get and put is wrapped in synchronized; in
     * access order even a get reorders the map.
     */
    private final WordCache wordCache;

    /**
     * A token whose joined text is exactly one of these becomes a single phone with a count of 1,
     * without going through g2p.
     */
    private static final Set<String> PUNCTUATION = SetsKt.setOf("!", "?", "…", ",", ".", "'", "-", "¿", "¡");

    /**
     * Ideograph ranges; meloNormalize gives this pattern an empty replacement, so matching
     * characters are dropped rather than read aloud.
     */
    private static final Regex CJK = new Regex("[\u2e80-\u2e99\u2e9b-\u2ef3\u2f00-\u2fd5\u3005\u3007\u3021-\u3029\u3038-\u303a\u303b\u3400-\u4db5\u4e00-\u9fc3\u8c48-\u9db4\u4fae-\u983b\u4e26-\u9f8e]");

    /**
     * Fixed phrases that are replaced verbatim before the letter pass; insertion order is kept, so
     * replacements run in the order listed in the static block.
     */
    private static final LinkedHashMap<String, String> ETC_DICT;

    /**
     * Readings for uppercase letter runs, looked up with the exact match text: "CCTV" is read as a
     * whole, while "cctv" or "Cctv" find no key.
     */
    private static final Map<String, String> MELO_EN = MapsKt.mapOf(new Pair("KOREA", "코리아"), new Pair("IDOL", "아이돌"), new Pair("IT", "아이티"), new Pair("IQ", "아이큐"), new Pair("UP", "업"), new Pair("DOWN", "다운"), new Pair("PC", "피씨"), new Pair("CCTV", "씨씨티비"), new Pair("SNS", "에스엔에스"), new Pair("AI", "에이아이"), new Pair("CEO", "씨이오"), new Pair("A", "에이"), new Pair("B", "비"), new Pair("C", "씨"), new Pair("D", "디"), new Pair("E", "이"), new Pair("F", "에프"), new Pair("G", "지"), new Pair("H", "에이치"), new Pair("I", "아이"), new Pair("J", "제이"), new Pair("K", "케이"), new Pair("L", "엘"), new Pair("M", "엠"), new Pair("N", "엔"), new Pair("O", "오"), new Pair("P", "피"), new Pair("Q", "큐"), new Pair("R", "알"), new Pair("S", "에스"), new Pair("T", "티"), new Pair("U", "유"), new Pair("V", "브이"), new Pair("W", "더블유"), new Pair("X", "엑스"), new Pair("Y", "와이"), new Pair("Z", "제트"));

    static {
        Pair[] etcPairs = {new Pair("1+1", "원플러스원"), new Pair("2+1", "투플러스원")};
        LinkedHashMap<String, String> etcMap = new LinkedHashMap<>(B_2.Q(2));
        MapsKt.putAll(etcMap, etcPairs);
        ETC_DICT = etcMap;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Set<String> getPUNCTUATION() {
            return MeloFrontend.PUNCTUATION;
        }

        // Spreads totalPhones over wordCount slots, giving the first (totalPhones % wordCount) one extra.
        public final int[] distributePhone(int totalPhones, int wordCount) {
            int[] counts = new int[wordCount];
            // Zero words returns the empty array before the division, which would otherwise throw
            // ArithmeticException.
            if (wordCount == 0) {
                return counts;
            }
            // Example: 7 phones over 3 words gives base 2 and remainder 1, so the counts are [3,
            // 2, 2]; the counts always sum to totalPhones.
            int base = totalPhones / wordCount;
            int remainder = totalPhones % wordCount;
            for (int index = 0; index < wordCount; index++) {
                counts[index] = base + (index < remainder ? 1 : 0);
            }
            return counts;
        }

        public final List<String> loadSymbols() {
            List lines = X1.k_2.w0(G2pKo.Companion.readResource$core("symbols.txt"), new String[]{"\n"});
            // A trailing newline in symbols.txt leaves an empty final line; only in that case is
            // the last line dropped.
            return ((CharSequence) CollectionsKt.last(lines)).length() == 0 ? n_2.i0(lines) : lines;
        }
    }

    /**
     * Holds process output as given, without copying; ids, tones and langs have length 2n+1 for n
     * padded phones, and word2ph sums to that length when every grouped word holds at least one
     * piece.
     */
    public static final class Result {

        private final long[] bertIds;

        private final long[] ids;

        private final long[] langs;

        private final String normText;

        private final List<String> phones;

        private final long[] tones;

        private final int[] word2ph;

        public Result(String normText, List<String> phones, long[] ids, long[] tones, long[] langs, int[] word2ph, long[] bertIds) {
            Intrinsics.checkNotNullParameter(normText, "normText");
            Intrinsics.checkNotNullParameter(phones, "phones");
            Intrinsics.checkNotNullParameter(ids, "ids");
            Intrinsics.checkNotNullParameter(tones, "tones");
            Intrinsics.checkNotNullParameter(langs, "langs");
            Intrinsics.checkNotNullParameter(word2ph, "word2ph");
            Intrinsics.checkNotNullParameter(bertIds, "bertIds");
            this.normText = normText;
            this.phones = phones;
            this.ids = ids;
            this.tones = tones;
            this.langs = langs;
            this.word2ph = word2ph;
            this.bertIds = bertIds;
        }

        public final long[] getBertIds() {
            return this.bertIds;
        }

        public final long[] getIds() {
            return this.ids;
        }

        public final long[] getLangs() {
            return this.langs;
        }

        public final String getNormText() {
            return this.normText;
        }

        public final List<String> getPhones() {
            return this.phones;
        }

        public final long[] getTones() {
            return this.tones;
        }

        public final int[] getWord2ph() {
            return this.word2ph;
        }
    }

    public MeloFrontend() {
        // Mask 7 sets all three default bits, so g2p, tokenizer and symbols are all built by the
        // defaults constructor and the nulls are ignored.
        this(null, null, null, 7, null);
    }

    public MeloFrontend(G2pKo g2p, WordPieceTokenizer tokenizer, List<String> symbols) {
        Intrinsics.checkNotNullParameter(g2p, "g2p");
        Intrinsics.checkNotNullParameter(tokenizer, "tokenizer");
        Intrinsics.checkNotNullParameter(symbols, "symbols");
        this.g2p = g2p;
        this.tokenizer = tokenizer;
        // Maps every symbol to its position in the symbol list.
        Iterable indexedSymbols = CollectionsKt.withIndex(symbols);
        int capacity = B_2.Q(p_2.b0(indexedSymbols));
        Map symbolMap = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
        Iterator iterator = indexedSymbols.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                break;
            }
            IndexedValue indexedSymbol = (IndexedValue) iterator.next();
            // Key is the symbol and value its index; put overwrites, so a duplicate symbol ends
            // with its last position.
            symbolMap.put(indexedSymbol.getValue(), indexedSymbol.getIndex());
        }
        this.symbolToId = symbolMap;
        this.wordCache = new WordCache();
    }

    /**
     * Bit 1 builds a new G2pKo, bit 2 loads the tokenizer and bit 4 reads symbols.txt; wherever a
     * bit is set, the passed argument is ignored.
     */
    public MeloFrontend(G2pKo g2p, WordPieceTokenizer tokenizer, List symbols, int defaults, DefaultConstructorMarker marker) {
        this((defaults & 1) != 0 ? new G2pKo(null, 1, null) : g2p, (defaults & 2) != 0 ? WordPieceTokenizer.Companion.load() : tokenizer, (defaults & 4) != 0 ? Companion.loadSymbols() : symbols);
    }

    public static CharSequence meloNormalizeMatch(MatchResult match) {
        return normalizeMatchValue(match);
    }

    // Replaces a run of Latin letters with its Korean reading when one is known.
    private static final CharSequence normalizeMatchValue(MatchResult m) {
        CharSequence charSequence;
        // The lookup is case-sensitive and the keys are uppercase: "AI" gets its Korean reading,
        // while "Ai" is returned as matched.
        String reading = MELO_EN.get(m.getValue());
        if (reading != null) {
            charSequence = reading;
        } else {
            charSequence = m.getValue();
        }
        return charSequence;
    }

    public final WordPieceTokenizer getTokenizer() {
        return this.tokenizer;
    }

    public final String meloNormalize(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        // Trimming happens before ideographs are removed, so input like "가 漢" keeps a trailing
        // space.
        String trimmed = StringsKt.trim(text).toString();
        String normalized = CJK.replace(trimmed, "");
        for (Map.Entry<String, String> entry : ETC_DICT.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            normalized = r_2.c0(normalized, key, value);
        }
        // Letter runs are rewritten before lowercasing, so uppercase runs can still match MELO_EN;
        // Locale.ROOT keeps lowercasing the same under every device locale.
        Regex letters = new Regex("[A-Za-z]+");
        Function1<MatchResult, CharSequence> transform = MeloFrontend::meloNormalizeMatch;
        String string = letters.replace(normalized, transform).toLowerCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(string, "toLowerCase(...)");
        return string;
    }

    public final Result process(String text) {
        Intrinsics.checkNotNullParameter(text, "text");
        String normText = meloNormalize(text);
        List tokens = this.tokenizer.tokenize(normText);
        // Glue "#"-prefixed word pieces onto the preceding word.
        ArrayList words = new ArrayList();
        for (Object token : tokens) {
            // A "#" piece that follows an earlier word joins that word with "#" removed; with no
            // earlier word, it starts a new word and keeps its "#".
            if (r_2.d0((String) token, "#") && !words.isEmpty()) {
                ((List) CollectionsKt.last(words)).add(r_2.c0((String) token, "#", ""));
            } else {
                words.add(CollectionsKt.mutableListOf((String) token));
            }
        }
        ArrayList phones = new ArrayList();
        ArrayList phoneCounts = new ArrayList();
        // Count for the leading "_" pad added below.
        phoneCounts.add(Integer.valueOf(1));
        Iterator it = words.iterator();
        while (it.hasNext()) {
            List word = (List) it.next();
            String joined = n_2.o0(word, "", null, null, null, 62);
            // An unknown token contributes one "_" phone and a count of 1.
            if (Intrinsics.areEqual(joined, "[UNK]")) {
                phones.add("_");
                phoneCounts.add(Integer.valueOf(1));
            } else if (PUNCTUATION.contains(joined)) {
                phones.add(joined);
                phoneCounts.add(Integer.valueOf(1));
            } else {
                // Each jamo character of the converted word is a candidate phone; characters
                // missing from symbolToId are dropped and are not counted.
                String phonemes = wordToPhonemes(joined);
                ArrayList phonemeChars = new ArrayList(phonemes.length());
                for (int i = 0; i < phonemes.length(); i++) {
                    phonemeChars.add(String.valueOf(phonemes.charAt(i)));
                }
                ArrayList knownPhones = new ArrayList();
                for (Object phonemeChar : phonemeChars) {
                    if (this.symbolToId.containsKey((String) phonemeChar)) {
                        knownPhones.add(phonemeChar);
                    }
                }
                phones.addAll(knownPhones);
                // Spreads the word's phones over its pieces so there is one count per token; for
                // example, 5 phones over 2 pieces gives [3, 2].
                int[] counts = Companion.distributePhone(knownPhones.size(), word.size());
                Intrinsics.checkNotNullParameter(counts, "<this>");
                List countList;
                if (counts.length == 0) {
                    countList = EmptyList.INSTANCE;
                } else if (counts.length == 1) {
                    countList = CollectionsKt.listOf(counts[0]);
                } else {
                    ArrayList boxedCounts = new ArrayList(counts.length);
                    for (int i = 0; i < counts.length; i++) {
                        boxedCounts.add(Integer.valueOf(counts[i]));
                    }
                    countList = boxedCounts;
                }
                phoneCounts.addAll(countList);
            }
        }
        // Count for the trailing pad; phoneCounts now sums to paddedPhones.size().
        phoneCounts.add(Integer.valueOf(1));
        ArrayList paddedPhones = new ArrayList(phones.size() + 2);
        paddedPhones.add("_");
        paddedPhones.addAll(phones);
        paddedPhones.add("_");
        // Phones sit at odd positions; the even positions between them stay 0.
        int size = (paddedPhones.size() * 2) + 1;
        long[] ids = new long[size];
        long[] tones = new long[size];
        long[] langs = new long[size];
        int index = 0;
        for (Object phone : paddedPhones) {
            // Phone k goes to slot 2k+1; for example, 3 padded phones fill slots 1, 3 and 5 of a
            // length-7 array.
            int slot = (index * 2) + 1;
            // Punctuation and "_" phones skip the symbolToId filter used for word jamo, so this
            // lookup relies on them being in the symbol list.
            ids[slot] = B_2.P((String) phone, this.symbolToId).intValue();
            tones[slot] = KR_TONE_START;
            langs[slot] = KR_LANG_ID;
            index++;
        }
        int[] word2ph = new int[phoneCounts.size()];
        int countSize = phoneCounts.size();
        for (int i = 0; i < countSize; i++) {
            word2ph[i] = ((Number) phoneCounts.get(i)).intValue() * 2;
        }
        // Doubling covers the blank before each phone, and the extra 1 covers the final blank:
        // counts [1, 3, 2, 1] become [3, 6, 4, 2], which totals 15 = 2*7+1 for 7 padded phones.
        word2ph[0] = word2ph[0] + 1;
        // BERT ids are encoded from the raw token list rather than the merged words.
        return new Result(normText, paddedPhones, ids, tones, langs, word2ph, this.tokenizer.encode(tokens));
    }

    /**
     * Results are cached by the raw word, and the lock is released during g2p; two threads that
     * miss on the same word may both convert it and both store the result.
     */
    public final String wordToPhonemes(String word) {
        Intrinsics.checkNotNullParameter(word, "word");
        String cached;
        // Even a read must hold the lock, because an access-ordered WordCache moves the entry on
        // get.
        synchronized (this.wordCache) {
            cached = this.wordCache.get(word);
        }
        if (cached != null) {
            return cached;
        }
        // The word is normalized again here, so a direct call gets the same cleanup that process
        // applies.
        String converted = this.g2p.convert(meloNormalize(word));
        String jamo = Hangul.INSTANCE.h2j(converted);
        synchronized (this.wordCache) {
            this.wordCache.put(word, jamo);
        }
        return jamo;
    }
}
