package io.github.ralvetix.text

import org.junit.Assert.assertEquals
import org.junit.Test

class TextTest {
    @Test
    fun chunkerCutsSentencesLongOnesAndParagraphs() {
        val chunks = TextChunker(20, 0, 0).split("첫 문장입니다. 질문인가요?\n\n가나다라마바사아자, 차카타파하 가나다라마바.\n3.14는 원주율")
        assertEquals(
            listOf(
                TextChunker.Chunk("첫 문장입니다.", TextChunker.PAUSE_SENTENCE, false),
                TextChunker.Chunk("질문인가요?", TextChunker.PAUSE_PARAGRAPH, true),
                TextChunker.Chunk("가나다라마바사아자,", TextChunker.PAUSE_COMMA, false),
                TextChunker.Chunk("차카타파하 가나다라마바.", TextChunker.PAUSE_PARAGRAPH, true),
                TextChunker.Chunk("3.14는 원주율.", TextChunker.PAUSE_PARAGRAPH, true),
            ),
            chunks,
        )
        // Short neighbours are merged with the default limits.
        assertEquals(listOf("안녕. 좋아요?"), TextChunker().split("안녕. 좋아요?").map { it.text })
    }

    @Test
    fun numbersAreSpelledOut() {
        assertEquals("만", KoreanNumbers.sino("10000"))
        assertEquals("일억", KoreanNumbers.sino("100000000"))
        assertEquals("천이백삼십사", KoreanNumbers.sino("1234"))
        assertEquals("스물한", KoreanNumbers.native_(21, true))
        assertEquals("스무", KoreanNumbers.native_(20, true))
        assertEquals("첫", KoreanNumbers.ordinalPrefix(1))
        assertEquals("유월", KoreanNumbers.month(6))
        assertEquals("삼점일사", KoreanNumbers.decimal("3", "14"))
        assertEquals("공일공", KoreanNumbers.digits("010", true))
    }

    @Test
    fun hangulSplitsAndRebuildsSyllables() {
        assertEquals("\u1112\u1161\u11ab", Hangul.h2j("한"))
        assertEquals("한국어", Hangul.composeLetters(Hangul.h2j("한국어")))
        // A vowel with no lead gets ㅇ, each one of a run too.
        assertEquals("아", Hangul.composeLetters("\u1161"))
        assertEquals("아아아", Hangul.composeLetters("\u1161\u1161\u1161"))
        assertEquals('각', Hangul.withTail('가', '\u11a8'))
    }

    @Test
    fun g2pAppliesDataAndRules() {
        val g2p = G2pKo()
        assertEquals("궁물", g2p.convert("국물"))      // table.csv: nasalisation
        assertEquals("실라", g2p.convert("신라"))      // table.csv: ㄴ before ㄹ
        assertEquals("의견난", g2p.convert("의견란"))  // idioms.txt wins over the table
        assertEquals("으막", g2p.convert("음악"))      // a final moves onto a following ㅇ
        assertEquals("조아요", g2p.convert("좋아요"))   // ㅎ drops before ㅇ
        assertEquals("감꼬", g2p.convert("감고"))      // p_table.tsv marks the stem, which tenses ㄱ
        assertEquals("안꼬", g2p.convert("앉고"))      // a double final is a stem without a table entry
        assertEquals("캣", g2p.convert("cat"))        // cmudict
        assertEquals("캣 catalog", g2p.convertEng("cat catalog"))  // a word not in cmudict stays whole
        assertEquals("이영이사", g2p.convert("2024"))   // digits one by one
    }

    @Test
    fun normalizerReadsNumbersUnitsSymbolsAndEnglish() {
        assertEquals(
            "사과 세개와 오킬로미터, 유월 일점오퍼센트, 첫번째 세시간 천원, 공일공 일이삼사 오육칠팔 앤드 캣.",
            KoreanNormalizer().normalize("사과 3개와 5km, 6월 1.5%, 1번째 3시간 1,000원, 010-1234-5678 & cat."),
        )
    }

    @Test
    fun meloFrontendBuildsAlignedModelInputs() {
        val frontend = MeloFrontend()
        assertEquals("에이아이 원플러스원 test", frontend.meloNormalize("AI 1+1 Test"))
        val tokens = frontend.tokenizer.tokenize("안녕하세요. 좋아요!")
        assertEquals(listOf("안녕", "##하세요", ".", "좋", "##아요", "!"), tokens)

        val r = frontend.process("안녕하세요. 좋아요!")
        val expected = listOf("_") + Hangul.h2j("안녕하세요").map { it.toString() } + "." +
            Hangul.h2j("조아요").map { it.toString() } + "!" + "_"
        assertEquals(expected, r.phones)
        val symbols = javaClass.getResource("/ralvetix/symbols.txt")!!.readText().lines()
        assertEquals(2 * r.phones.size + 1, r.ids.size)
        assertEquals(r.phones, (1 until r.ids.size step 2).map { symbols[r.ids[it].toInt()] })
        // One word2ph entry per BERT id ([CLS], six tokens, [SEP]) and one count per id slot.
        assertEquals(tokens.size + 2, r.bertIds.size)
        assertEquals(r.bertIds.size, r.word2ph.size)
        assertEquals(r.ids.size, r.word2ph.sum())
    }
}
