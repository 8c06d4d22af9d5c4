/*
 * Supplies the body of a dropdown menu with four items: paste clipboard text into the script, open
 * a text file, show help, and ask before clearing. Every item's click first closes the menu
 * through setMenuExpanded(menuExpanded, false) and then runs its own action. Each click handler is
 * cached in the composition, so the same lambda instance is reused across recompositions until the
 * inputs it captures change. Item labels come from shared lambdas held by
 * ComposableSingletons$ScriptEditorKt, so the same instances are passed on every pass.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.input.TextFieldValue
import kotlin.jvm.functions.Function3

/**
 * menuExpanded is only ever set to false here. helpVisible and confirmClearVisible are only ever
 * set to true; other dialogs turn them off again.
 */
class ClipboardMenuContent(
    private val clipboard: ClipboardManager,
    private val field: TextFieldValue,
    private val vm: MainViewModel,
    private val onOpenTxt: () -> Unit,
    private val menuExpanded: MutableState<Boolean>,
    private val helpVisible: MutableState<Boolean>,
    private val confirmClearVisible: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        columnScope: ColumnScope,
        composer: Composer,
        changed: Int,
    ) {
        // When the changed flags report no relevant change and the composer allows skipping, the
        // whole menu body is skipped. skipToGroupEnd keeps the slot table aligned, so the items
        // emitted earlier stay in place.
        if (
            (changed and 0x11) == 0x10 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        val singletons = `ComposableSingletons$ScriptEditorKt`.INSTANCE
        DropdownMenuItem(
            singletons.`getLambda$_1383885667$app_liteRelease`(),
            run {
                composer.startReplaceableGroup(-1224400529)
                // The paste handler captures clipboard, field and vm, so it is rebuilt when any of
                // them changes. The non-short-circuit "or" makes all three change checks run in
                // order on every pass, which keeps the composer's comparison slots consumed
                // consistently.
                val invalid =
                    composer.changedInstance(clipboard) or
                            composer.changed(field) or
                            composer.changedInstance(vm)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    val value: () -> Unit =
                        {
                            setMenuExpanded(menuExpanded, false)
                            clipboard.getText()?.text?.let {
                                applyScriptEdit(field, vm, it, null)
                            }
                        }
                    composer.updateRememberedValue(value)
                    remembered = value
                }
                // rememberedValue is untyped, and this cast recovers the handler stored just
                // above.
                val onClick = remembered as () -> Unit
                composer.endReplaceableGroup()
                onClick
            },
            null,
            singletons.`getLambda$_183302022$app_liteRelease`(),
            false,
            null,
            null,
            composer,
            3078,
            500,
        )
        DropdownMenuItem(
            singletons.`getLambda$_795282874$app_liteRelease`(),
            run {
                composer.startReplaceableGroup(-1633490746)
                // Only onOpenTxt is compared before the cached open handler is reused.
                val invalid = composer.changed(onOpenTxt)
                var remembered = composer.rememberedValue()
                if (invalid || remembered == Composer.Empty) {
                    val value: () -> Unit =
                        {
                            setMenuExpanded(menuExpanded, false)
                            onOpenTxt()
                        }
                    composer.updateRememberedValue(value)
                    remembered = value
                }
                val onClick = remembered as () -> Unit
                composer.endReplaceableGroup()
                onClick
            },
            null,
            singletons.`getLambda$1914364643$app_liteRelease`(),
            false,
            null,
            null,
            composer,
            3078,
            500,
        )
        DropdownMenuItem(
            singletons.`getLambda$_270476763$app_liteRelease`(),
            run {
                composer.startReplaceableGroup(-1633490746)
                var remembered = composer.rememberedValue()
                // No inputs are compared here. The help handler built on first composition is kept
                // for the life of this group, together with the menuExpanded and helpVisible
                // instances it captured then.
                if (remembered == Composer.Empty) {
                    val value: () -> Unit =
                        {
                            setMenuExpanded(menuExpanded, false)
                            setHelpVisible(helpVisible, true)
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
            54,
            508,
        )
        DropdownMenuItem(
            singletons.`getLambda$254329348$app_liteRelease`(),
            run {
                composer.startReplaceableGroup(-1633490746)
                var remembered = composer.rememberedValue()
                // As with the help item, this clear-request handler is created once and never
                // rebuilt. It only raises the confirmation; it does not touch the script.
                if (remembered == Composer.Empty) {
                    val value: () -> Unit =
                        {
                            setMenuExpanded(menuExpanded, false)
                            setConfirmClearVisible(confirmClearVisible, true)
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
            54,
            508,
        )
    }
}
