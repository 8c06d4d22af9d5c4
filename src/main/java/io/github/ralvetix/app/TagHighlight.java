/*
 * Colours inline markers in edited text without changing the text. Bracketed tags get the tag
 * colour and brace annotations get the reading colour, each with a background from r_2.b(0.1f,
 * colour). No characters are added or removed, so the identity offset mapping is always
 * returned.
 */
package io.github.ralvetix.app;

import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.SpanStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.input.OffsetMapping;
import androidx.compose.ui.text.input.TransformedText;
import androidx.compose.ui.text.input.VisualTransformation;
import java.util.Iterator;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.sequences.Sequence;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import e0.r_2;

public final class TagHighlight implements VisualTransformation {
    private final long tag;
    private final long reading;
    private final Regex tagRegex;

    public TagHighlight(long tag, long reading, DefaultConstructorMarker marker) {
        this(tag, reading);
    }

    /**
     * The bracket branch of the regex needs 1 to 40 characters with no brackets or newline, so
     * "[]" is skipped. The brace branch needs a '|', so "{ab}" is skipped.
     */
    public TagHighlight(long tag, long reading) {
        this.tag = tag;
        this.reading = reading;
        // Matches [tag] markers and {text|reading} annotations
        this.tagRegex = new Regex("\\[[^\\[\\]\\n]{1,40}\\]|\\{[^\\{\\}\\n]*\\|[^\\{\\}\\n]*\\}");
    }

    @Override
    public TransformedText filter(AnnotatedString text) {
        String raw = text.getText();
        OffsetMapping identity = OffsetMapping.Companion.getIdentity();
        // Empty text, and text with no '[' and no '{', returns early without running the regex.
        if (raw.length() == 0) {
            return new TransformedText(text, identity);
        }
        boolean hasBracket = X1.k_2.e0(text, '[');
        boolean hasBrace = X1.k_2.e0(text, '{');
        if (!hasBracket && !hasBrace) {
            return new TransformedText(text, identity);
        }
        AnnotatedString.Builder builder = new AnnotatedString.Builder(text);
        Sequence<MatchResult> matches = tagRegex.findAll(raw, 0);
        Iterator<MatchResult> iter = matches.iterator();
        while (iter.hasNext()) {
            MatchResult match = iter.next();
            String candidate = match.getValue();
            long color = candidate.startsWith("{") ? reading : tag;
            SpanStyle style = G0.E_2.a(color, 0L, FontWeight.Companion.getSemiBold(), null, null, null, null, 0L, null, null, null, r_2.b(0.1f, color), null, null, 63482);
            int start = match.getRange().getFirst();
            // The match range is inclusive, so its last index plus one gives the exclusive span
            // end: "[x]" at 0 spans 0 to 3.
            int end = match.getRange().getLast() + 1;
            builder.addStyle(style, start, end);
        }
        return new TransformedText(builder.toAnnotatedString(), identity);
    }
}
