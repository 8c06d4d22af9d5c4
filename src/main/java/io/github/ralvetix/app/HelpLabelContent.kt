/*
 * Content of a TextButton whose click hides the help by setting helpVisible to false. The button's
 * label comes from a shared lambda in ComposableSingletons$ScriptEditorKt.
 */
package io.github.ralvetix.app

import I.O1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

class HelpLabelContent(
    private val helpVisible: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The button is skipped when the caller reports no change and skipping is allowed.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            O1_2.g(
                run {
                    // No input is compared, so the handler built on first composition is kept as
                    // long as this group lives. It always writes to the helpVisible instance it
                    // captured then.
                    composer.startReplaceableGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        val value: () -> Unit =
                            {
                                setHelpVisible(helpVisible, false)
                            }
                        composer.updateRememberedValue(value)
                        remembered = value
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceableGroup()
                    onClick
                },
                null,
                false,
                null,
                null,
                null,
                `ComposableSingletons$ScriptEditorKt`.INSTANCE
                    .`getLambda$_500289939$app_liteRelease`(),
                composer,
                805306374,
                510,
            )
        }
    }
}
