/*
 * The fullest script editor: the body ScriptEditorBody (counter, undo and redo, overflow
 * menu, preview line, tag toolbar) on a full-screen Surface, with its help and clear dialogs, and
 * the small ScriptEditorKt members that the body and its pieces call.
 */
@file:JvmName("ScriptEditorKt")
@file:JvmMultifileClass

package io.github.ralvetix.app

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.AssistChip
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

/** The editor over the whole screen; MainTabs shows it while its editing flag is set. */
@Suppress("UNCHECKED_CAST")
@Composable
fun FullScriptEditor(vm: MainViewModel, onClose: () -> Unit, onOpenTxt: () -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    val clipboard = LocalClipboardManager.current
    val focus = remember { FocusRequester() }
    val menu = remember { mutableStateOf(false) }
    val help = remember { mutableStateOf(false) }
    val confirmClear = remember { mutableStateOf(false) }
    val textBottom = remember { mutableFloatStateOf(0f) }
    val preview = vm.preview.collectAsState()
    val playing = Player.INSTANCE.playing.collectAsState()
    val imeVisible = trackImeVisibility()
    val primary = MaterialTheme.colorScheme.primary
    val tertiary = MaterialTheme.colorScheme.tertiary
    val highlight = remember(primary, tertiary) { TagHighlight(primary.value.toLong(), tertiary.value.toLong()) }
    // A press this far below the last line of text hides the keyboard.
    val tapMargin = with(LocalDensity.current) { 24.dp.toPx() }
    LaunchedEffect(Unit) { runCatching { focus.requestFocus() } }
    val body = ScriptEditorBody(vm.script, highlight, tapMargin, imeVisible, focus, vm, onClose, menu, clipboard, onOpenTxt,
        help, confirmClear, preview, playing, textBottom, keyboard)
    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background,
        content = T.j_2.d(-1398745132, body, currentComposer) as @Composable () -> Unit)

    val labels = `ComposableSingletons$ScriptEditorKt`.INSTANCE
    if (help.value) {
        AlertDialog(
            onDismissRequest = { setHelpVisible(help, false) },
            confirmButton = HelpLabelContent(help) as @Composable () -> Unit,
            title = labels.`getLambda$_1124963916$app_liteRelease`() as @Composable () -> Unit,
            text = labels.`getLambda$1721996533$app_liteRelease`() as @Composable () -> Unit,
        )
    }
    if (confirmClear.value) {
        AlertDialog(
            onDismissRequest = { setConfirmClearVisible(confirmClear, false) },
            confirmButton = ConfirmClearContent(vm, confirmClear) as @Composable () -> Unit,
            dismissButton = ConfirmClearDismissContent(confirmClear) as @Composable () -> Unit,
            title = labels.`getLambda$1900268957$app_liteRelease`() as @Composable () -> Unit,
            text = labels.`getLambda$1935092894$app_liteRelease`() as @Composable () -> Unit,
        )
    }
}

/**
 * One tag group of the bottom toolbar in the compiled form ScriptEditorBody calls: a chip that opens
 * the group's menu (ToolbarMenuContent: hint, "name   tag" items, pick then close).
 */
@Suppress("UNCHECKED_CAST")
fun ToolbarMenu(group: TagGroup, hasSelection: Boolean, onPick: (String) -> Unit, composer: Composer, changed: Int) {
    val content: @Composable () -> Unit = { ToolbarMenuChip(group, hasSelection, onPick) }
    (content as Function2<Composer, Int, Unit>).invoke(composer, changed)
}

@Suppress("UNCHECKED_CAST")
@Composable
private fun ToolbarMenuChip(group: TagGroup, hasSelection: Boolean, onPick: (String) -> Unit) {
    val open = remember { mutableStateOf(false) }
    Box {
        AssistChip(onClick = { setToolbarOpen(open, true) }, label = { Text(group.label) })
        DropdownMenu(expanded = open.value, onDismissRequest = { setToolbarOpen(open, false) },
            content = ToolbarMenuContent(hasSelection, group, onPick, open) as @Composable ColumnScope.() -> Unit)
    }
}

fun setMenuExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

fun menuExpanded(state: MutableState<Boolean>): Boolean = state.value

fun setHelpVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun setConfirmClearVisible(state: MutableState<Boolean>, visible: Boolean) {
    state.value = visible
}

fun setToolbarOpen(state: MutableState<Boolean>, open: Boolean) {
    state.value = open
}

fun openMenu(state: MutableState<Boolean>): Any {
    setMenuExpanded(state, true)
    return Unit
}

fun closeMenu(state: MutableState<Boolean>): Any {
    setMenuExpanded(state, false)
    return Unit
}

/** Closes the help dialog. */
fun dismissDialog(state: MutableState<Boolean>): Any {
    setHelpVisible(state, false)
    return Unit
}

/** Closes a tag group's menu. */
fun dismissPopup(state: MutableState<Boolean>): Any {
    setToolbarOpen(state, false)
    return Unit
}

/** previewPart's `.map { it.value }`. */
fun getMatchedText(match: MatchResult): Any = match.value

/** About how long the script takes to speak, at the pace the voices keep (about 6 characters a second). */
fun estimateLabel(length: Int): String {
    if (length == 0) return ""
    val seconds = (length + CHARS_PER_SECOND - 1) / CHARS_PER_SECOND
    return if (seconds < 60) " · 약 ${seconds}초" else " · 약 ${(seconds + 30) / 60}분"
}

private const val CHARS_PER_SECOND = 6

fun previewState(state: State<MainViewModel.PreviewState>): MainViewModel.PreviewState = state.value

fun textBottom(state: MutableFloatState): Float = state.floatValue

fun setTextBottom(state: MutableFloatState, px: Int) {
    state.floatValue = px.toFloat()
}

/** The clear dialog's confirm (ConfirmClearContent) as the merged thunks reach it: empty script, then close. */
object `ScriptEditorKt$ScriptEditor$7` {
    @JvmStatic
    fun onClick(vm: MainViewModel, confirmClear: MutableState<Boolean>): Any {
        vm.updateScript(TextFieldValue(""))
        setConfirmClearVisible(confirmClear, false)
        return Unit
    }
}
