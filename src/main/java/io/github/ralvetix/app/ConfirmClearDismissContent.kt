/*
 * Dismiss button for the clear confirmation. Its click only sets confirmClearVisible to false and
 * leaves the script untouched. The label comes from a shared lambda in
 * ComposableSingletons$ScriptEditorKt.
 */
package io.github.ralvetix.app

import I.O1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlin.jvm.functions.Function2

class ConfirmClearDismissContent(
    private val confirmClearVisible: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The button is skipped when nothing changed and the composer allows it.
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            O1_2.g(
                run {
                    // No input is compared, so this handler is created once per group and keeps
                    // the confirmClearVisible instance captured on first composition.
                    composer.startReplaceableGroup(5004770)
                    var remembered = composer.rememberedValue()
                    if (remembered == Composer.Empty) {
                        val value: () -> Unit =
                            {
                                setConfirmClearVisible(confirmClearVisible, false)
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
                    .`getLambda$986187288$app_liteRelease`(),
                composer,
                805306374,
                510,
            )
        }
    }
}
