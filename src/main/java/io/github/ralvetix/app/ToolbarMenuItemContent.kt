/*
 * Text of one tag menu item: the name, three spaces, then the tag, on one line. For example, name
 * A and tag B display as "A   B".
 */
package io.github.ralvetix.app

import I.K2
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class ToolbarMenuItemContent(
    private val name: String,
    private val tag: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The text is skipped when the caller reports no change and skipping is allowed.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            K2.b(
                (name + "   ") + tag,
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
