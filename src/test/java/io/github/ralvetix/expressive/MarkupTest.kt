/*
 * Checks what Markup.parse returns for tagged text: the ordered Text and Pause items and the
 * warnings. The cases cover emotion and tempo tags, the closing tag, readings, a dictionary, pause
 * lengths and an unknown tag.
 */
package io.github.ralvetix.expressive

import io.github.ralvetix.expressive.Markup.Pause
import io.github.ralvetix.expressive.Markup.Text
import org.junit.Assert.assertEquals
import org.junit.Test

class MarkupTest {
    @Test
    fun tagsStyleTheTextAfterThemUntilClosed() {
        val r = Markup.parse("[기쁨:강]안녕[웃음][/감정]잘 가[emotion:sad][속도:빠르게]끝")
        val happy = Style(emotion = Emotion.HAPPY, intensity = 1.4f, explicitEmotion = true)
        // [emotion:sad] and [속도:빠르게] come with no text between them, so both apply to 끝 as one
        // style.
        val sadFast = Style(emotion = Emotion.SAD, explicitEmotion = true, tempo = 1.15)
        // A non-verbal tag joins the span of its style; [/감정] returns to the base style.
        assertEquals(listOf(Text("안녕[laughter]", happy), Text("잘 가", Style()), Text("끝", sadFast)), r.items)
        assertEquals(emptyList<String>(), r.warnings)
    }

    @Test
    fun readingsAndDictionaryRewriteTheTextBeforeTags() {
        val r = Markup.parse("{SNS|에스엔에스}에 [쉼]올린 글", dictionary = mapOf("글" to "그를", "올린 글" to "올린 게시물"))
        // A bare [쉼] gives 600 ms, and the "올린 글" entry is applied rather than "글".
        assertEquals(listOf(Text("에스엔에스에 ", Style()), Pause(600), Text("올린 게시물", Style())), r.items)
    }

    @Test
    fun pausesTakeTheirLengthInSeconds() {
        val r = Markup.parse("가[쉼:1.5]나[pause:0.5초]다[쉼:20]")
        // [쉼:20] comes out as 10000 ms, not 20000.
        assertEquals(listOf(Text("가", Style()), Pause(1500), Text("나", Style()), Pause(500), Text("다", Style()), Pause(10000)), r.items)
    }

    @Test
    fun unknownTagIsDroppedWithAWarning() {
        val r = Markup.parse("하나[모름:3]둘")
        // The unknown tag's text is removed and 하나 and 둘 join into one span.
        assertEquals(listOf(Text("하나둘", Style())), r.items)
        assertEquals(1, r.warnings.size)
        assertEquals(true, "[모름:3]" in r.warnings[0])
    }
}
