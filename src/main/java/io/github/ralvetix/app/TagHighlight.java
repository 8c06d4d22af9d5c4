/*
 * Colours inline markers in edited text without changing the text. Bracketed tags get the tag
 * colour and brace annotations get the reading colour, each with a background from r_2.b(0.1f,
 * colour). No characters are added or removed, so the identity offset mapping o_2.a is always
 * returned.
 */
package io.github.ralvetix.app;

import G0.d_2;

import L0.D_2;
import L0.E_2;
import L0.o_2;

import L1.h_2;

import X1.j_2;

import e0.r_2;

public final class TagHighlight implements E_2 {
    private final long tag;
    private final long reading;
    private final j_2 tagRegex;

    public TagHighlight(long tag, long reading, P1.f_2 marker) {
        this(tag, reading);
    }

    /**
     * The bracket branch of the regex needs 1 to 40 characters with no brackets or newline, so
     * "[]" is skipped. The brace branch needs a '|', so "{ab}" is skipped.
     */
    private TagHighlight(long tag, long reading) {
        this.tag = tag;
        this.reading = reading;
        // Matches [tag] markers and {text|reading} annotations
        this.tagRegex = new j_2("\\[[^\\[\\]\\n]{1,40}\\]|\\{[^\\{\\}\\n]*\\|[^\\{\\}\\n]*\\}");
    }

    @Override
    public L0.C_2 filter(G0.g_2 text) {
        String raw = text.b;
        D_2 identity = o_2.a;
        // Empty text, and text with no '[' and no '{', returns early without running the regex.
        if (raw.length() == 0) {
            return new L0.C_2(text, identity);
        }
        boolean hasBracket = X1.k_2.e0(text, '[');
        boolean hasBrace = X1.k_2.e0(text, '{');
        if (!hasBracket && !hasBrace) {
            return new L0.C_2(text, identity);
        }
        d_2 builder = new d_2(text);
        h_2 matches = j_2.a(tagRegex, raw);
        R.c_2 iter = new R.c_2(matches);
        while (iter.hasNext()) {
            X1.g_2 m = (X1.g_2) iter.next();
            String candidate = m.c();
            long color = candidate.startsWith("{") ? reading : tag;
            G0.E_2 style = new G0.E_2(color, 0L, K0.k_2.h, null, null, null, null, 0L, null, null, null, r_2.b(0.1f, color), null, null, 63482);
            int start = m.b().d;
            // The match range is inclusive, so its last index plus one gives the exclusive span
            // end: "[x]" at 0 spans 0 to 3.
            int end = m.b().e + 1;
            builder.b.add(new G0.c_2(style, start, end, ""));
        }
        return new L0.C_2(builder.b(), identity);
    }
}
