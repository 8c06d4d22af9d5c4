/*
 * Fills the dropdown for one TagGroup. It shows an optional hint line, then one menu item for each
 * (tag, name) pair in group.items, in list order. Picking an item calls onPick with that item's
 * tag and then closes the toolbar by setting toolbarOpen to false. Each item's label is a
 * ToolbarMenuItemContent wrapped through rememberComposableLambda.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.getColorScheme
import androidx.compose.material3.getTypography
import I.K2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function3

class ToolbarMenuContent(
    private val hasSelection: Boolean,
    private val group: TagGroup,
    private val onPick: (String) -> Unit,
    private val toolbarOpen: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x11) == 0x10 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The conditional hint sits in its own replaceable group, so the items after it keep
            // stable slots whether or not the hint is shown.
            composer.startReplaceableGroup(-442038029)
            // The hint "선택한 부분에만 적용", applied only to the selected part, appears only when text is
            // selected and the group's close is non-null. A group with a null close never shows
            // it.
            if (hasSelection && group.close != null) {
                val style = MaterialTheme.getTypography(composer, 0).labelSmall
                K2.b(
                    "  선택한 부분에만 적용",
                    null,
                    MaterialTheme.getColorScheme(composer, 0).primary,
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
                    style,
                    composer,
                    6,
                    0,
                    65530,
                )
            }
            composer.endReplaceableGroup()
            val items = group.items
            for (element in items) {
                // Each element is destructured with the tag first and the name second. The casts
                // require both to be Strings.
                val tag = element.component1() as String
                val name = element.component2() as String
                DropdownMenuItem(
                    T.j_2.d(
                        -1162540438,
                        ToolbarMenuItemContent(name, tag),
                        composer,
                    ),
                    run {
                        composer.startReplaceableGroup(-1746271574)
                        // The handler is rebuilt when onPick or this item's tag changes, so each
                        // position's click sends the tag currently shown there.
                        val invalid = composer.changed(onPick) or composer.changed(tag)
                        var remembered = composer.rememberedValue()
                        if (invalid || remembered == Composer.Empty) {
                            val value: () -> Unit =
                                {
                                    onPick(tag)
                                    setToolbarOpen(toolbarOpen, false)
                                }
                            composer.updateRememberedValue(value)
                            remembered = value
                        }
                        val onClick = remembered as () -> Unit
                        composer.endReplaceableGroup()
                        onClick
                    },
                    null,
                    null,
                    false,
                    null,
                    null,
                    composer,
                    6,
                    508,
                )
            }
        }
    }
}
