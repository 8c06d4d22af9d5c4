/*
 * Confirm button for clearing the script. Its click replaces the script in the view model with an
 * empty TextFieldValue and only then hides the confirmation by setting confirmClearVisible to
 * false. The label comes from a shared lambda in ComposableSingletons$ScriptEditorKt.
 */
package io.github.ralvetix.app

import I.O1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function2

class ConfirmClearContent(
    private val vm: MainViewModel,
    private val confirmClearVisible: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 0x3) == 0x2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            O1_2.g(
                run {
                    composer.startReplaceableGroup(-1633490746)
                    // The handler is rebuilt when vm changes, so the clear targets the current
                    // view model. confirmClearVisible is not compared.
                    val invalid = composer.changedInstance(vm)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered == Composer.Empty) {
                        val value: () -> Unit =
                            {
                                vm.updateScript(TextFieldValue(""))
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
                    .`getLambda$916539414$app_liteRelease`(),
                composer,
                805306368,
                510,
            )
        }
    }
}
