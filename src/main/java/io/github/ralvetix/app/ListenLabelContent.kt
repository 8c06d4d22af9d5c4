/*
 * Label for a listen button that follows the field's selection. With only a cursor (collapsed
 * selection) it reads "이 문단 듣기", listen to this paragraph; with selected text it reads "선택 듣기",
 * listen to the selection.
 */
package io.github.ralvetix.app

import I.K2
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function2

class ListenLabelContent(private val field: TextFieldValue) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The label is skipped when nothing changed and the composer allows it.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            K2.b(
                if (field.selection.collapsed) "이 문단 듣기" else "선택 듣기",
                null,
                0L,
                0L,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                composer,
                0,
                0,
                131070,
            )
        }
    }
}
