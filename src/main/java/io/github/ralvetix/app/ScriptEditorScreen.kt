/*
 * Shows a full-screen script editor where the user types markup text, inserts bracket tags from
 * grouped drop-down menus, pastes, clears, and previews part of the script. The script is held as
 * a TextFieldValue in the view model: every edit, including tag insertion, paste and clear, goes
 * back through vm.updateScript, and the composable reads vm.script again when it recomposes. Tag
 * picks and pastes go through applyScriptEdit, which either inserts at the caret or wraps the
 * selection. Preview goes through previewPart, which takes the selection or the caret's line and
 * puts earlier context tags in front of it.
 */
@file:JvmName("ScriptEditorKt")
@file:JvmMultifileClass

package io.github.ralvetix.app

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.gestures.detectVerticalDragGestures
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.isImeVisible
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.expressive.Emotion
import io.github.ralvetix.expressive.Markup

@OptIn(ExperimentalMaterial3Api::class, ExperimentalLayoutApi::class)
@Composable
fun ScriptEditor(vm: MainViewModel, onClose: () -> Unit, onOpenTxt: () -> Unit) {
    val keyboard = LocalSoftwareKeyboardController.current
    val clipboard = LocalClipboardManager.current
    val focusRequester = remember { FocusRequester() }
    var popupOpen by remember { mutableStateOf(false) }
    var showHelp by remember { mutableStateOf(false) }
    var showClear by remember { mutableStateOf(false) }
    val script = vm.script
    val primary = MaterialTheme.colorScheme.primary
    val tertiary = MaterialTheme.colorScheme.tertiary
    // The highlighter is remembered against both theme colours, so it is rebuilt only when one of
    // them changes, and it only changes how the field is drawn, not its text.
    val highlight = remember(primary, tertiary) { TagHighlight(primary.value.toLong(), tertiary.value.toLong()) }
    val preview by vm.preview.collectAsState()
    val playing by Player.INSTANCE.playing.collectAsState()
    BackHandler { onClose() }
    var dragOffset by remember { mutableFloatStateOf(0f) }
    // The 12 dp drag threshold is converted to pixels for the current screen density, because drag
    // deltas arrive in pixels.
    val dragThreshold = with(LocalDensity.current) { 12.dp.toPx() }
    // 제스처 콜백 안에서도 최신 키보드 표시 여부를 읽도록 한다
    val imeVisible by rememberUpdatedState(WindowInsets.isImeVisible)
    // Runs once when the editor first appears; any failure while asking for focus is swallowed, so
    // the editor still opens without keyboard focus.
    LaunchedEffect(Unit) { runCatching { focusRequester.requestFocus() } }

    Surface(Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        Column(
            Modifier
                .fillMaxSize()
                .pointerInput(Unit) {
                    // 아래로 끌면 키보드를 내린다
                    detectVerticalDragGestures(onDragEnd = { dragOffset = 0f }) { _, dy ->
                        dragOffset += dy
                        // Downward drags give positive dy, which adds up across one gesture and is
                        // reset when the drag ends; the keyboard is hidden only after more than 12
                        // dp of net downward travel while it is showing.
                        if (dragOffset > dragThreshold && imeVisible) keyboard?.hide()
                    }
                }
        ) {
            TopAppBar(
                title = { Text("대본") },
                navigationIcon = { TextButton(onClick = onClose) { Text("닫기") } },
                actions = {
                    TextButton(onClick = onOpenTxt) { Text("TXT") }
                    TextButton(onClick = { popupOpen = !popupOpen }) { Text("태그") }
                    TextButton(onClick = { showHelp = true }) { Text("도움말") }
                    TextButton(onClick = { showClear = true }) { Text("지우기") }
                }
            )
            // The tag toolbar appears only while the 태그 button has toggled it on, and it scrolls
            // sideways so every group stays reachable.
            if (popupOpen) {
                Row(Modifier.fillMaxWidth().horizontalScroll(rememberScrollState())) {
                    TAG_GROUPS.forEach { group ->
                        ToolbarMenu(group, !script.selection.collapsed) { tag ->
                            applyScriptEdit(script, vm, tag, group.close)
                        }
                    }
                }
            }
            OutlinedTextField(
                value = script,
                onValueChange = { vm.updateScript(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .padding(8.dp)
                    .focusRequester(focusRequester),
                visualTransformation = highlight
            )
            Row(Modifier.fillMaxWidth().padding(8.dp)) {
                // The paste goes through the same edit path with no closing tag, so clipboard text
                // replaces any selection and the caret ends up after it; an empty clipboard does
                // nothing.
                TextButton(onClick = {
                    clipboard.getText()?.let { applyScriptEdit(script, vm, it.text, null) }
                }) { Text("붙여넣기") }
                Button(
                    onClick = { previewPart(script, keyboard, vm) },
                    enabled = playing.isNullOrEmpty()
                ) { Text("미리듣기") }
            }
        }
    }

    if (showHelp) {
        AlertDialog(
            onDismissRequest = { showHelp = false },
            confirmButton = { TextButton(onClick = { showHelp = false }) { Text("확인") } },
            title = { Text("태그 사용법") },
            text = { Text("태그를 고르면 커서 위치에 넣습니다. 글을 선택한 채 고르면 선택 영역을 감쌉니다.") }
        )
    }

    if (showClear) {
        AlertDialog(
            onDismissRequest = { showClear = false },
            confirmButton = {
                TextButton(onClick = {
                    vm.updateScript(TextFieldValue(""))
                    showClear = false
                }) { Text("지우기") }
            },
            dismissButton = { TextButton(onClick = { showClear = false }) { Text("취소") } },
            title = { Text("대본 지우기") },
            text = { Text("대본을 모두 지울까요?") }
        )
    }
}

/**
 * 편집기 툴바에 보이는 태그 묶음.
 */
val TAG_GROUPS: List<TagGroup> = buildList {
    // 감정 그룹 (강도/약도 포함)
    val emotionTags = Emotion.entries
        .filter { it != Emotion.NEUTRAL }
        .flatMap { emotion ->
            listOf(
                "[${emotion.label}]" to emotion.label,
                "[${emotion.label}:강]" to "${emotion.label} (강하게)",
                "[${emotion.label}:약]" to "${emotion.label} (살짝)"
            )
        }
    // Each emotion except NEUTRAL gives three tags (plain, strong, light), and they all share one
    // closing tag, so any of them can wrap a selection.
    add(TagGroup("감정", emotionTags, "[/감정]"))

    // 쉼
    add(TagGroup("쉼", listOf(
        "[쉼:0.5]" to "0.5초 쉬기",
        "[쉼:1]" to "1초 쉬기",
        "[쉼:2]" to "2초 쉬기",
        "[쉼:3]" to "3초 쉬기"
    ), null))

    // 속도
    add(TagGroup("속도", listOf(
        "[속도:빠르게]" to "빠르게",
        "[속도:느리게]" to "느리게",
        "[속도:1.2]" to "1.2배",
        "[속도:0.8]" to "0.8배"
    ), "[/속도]"))

    // 높이
    add(TagGroup("높이", listOf(
        "[높이:높게]" to "높게",
        "[높이:낮게]" to "낮게",
        "[높이:+1]" to "+1 반음",
        "[높이:-1]" to "-1 반음"
    ), "[/높이]"))

    // 말끝
    add(TagGroup("말끝", listOf(
        "[말끝:올림]" to "끝을 올려서",
        "[말끝:살짝올림]" to "살짝 올려서",
        "[말끝:내림]" to "끝을 내려서",
        "[말끝:살짝내림]" to "살짝 내려서",
        "[말끝:길게]" to "끝을 길게",
        "[말끝:짧게]" to "끝을 짧게"
    ), "[/말끝]"))

    // 울림 그룹
    val roomTags = Dsp.Room.entries
        .filter { it != Dsp.Room.NONE }
        .map { room ->
            "[울림:${room.label}]" to room.label
        }
    // The room group closes with its 없음 setting instead of a slash tag, so wrapping a selection
    // resets the room after it; the tone group below does the same with 기본.
    add(TagGroup("울림", roomTags, "[울림:없음]"))

    // 상태 그룹
    add(TagGroup("상태", Dsp.State.entries
        .filter { it != Dsp.State.NORMAL }
        .map { state ->
            "[${state.label}]" to state.label
        }, "[/상태]"))

    // 톤 그룹
    add(TagGroup("톤", Dsp.Tone.entries
        .filter { it != Dsp.Tone.NORMAL }
        .map { tone ->
            "[톤:${tone.label}]" to tone.label
        }, "[톤:기본]"))

    // 소리(실험) 그룹
    add(TagGroup("소리(실험)", Markup.NONVERBAL.keys.map { key -> "[$key]" to key }, null))
}

/**
 * Returns false for pause tags and for exact non-verbal tags, and true for everything else,
 * including closing tags, so previewPart keeps only the tags that should carry over into a
 * preview.
 */
internal fun isNonVerbalTag(tag: String): Boolean {
    // 쉼 태그와 비언어 태그가 아니면 true: 앞부분에서 이어 붙일 태그
    if (tag.startsWith("[쉼")) return false
    return Markup.NONVERBAL.keys.none { key -> tag == "[$key]" }
}

/**
 * 태그 묶음 하나를 버튼과 펼침 메뉴로 보여 준다. 고른 태그는 [onPick]으로 넘긴다.
 */
@Composable
private fun ToolbarMenu(
    group: TagGroup,
    hasSelection: Boolean,
    onPick: (String) -> Unit
) {
    // Each menu has its own open state, so opening one group does not open the others.
    var expanded by remember { mutableStateOf(false) }
    Box {
        TextButton(onClick = { expanded = true }) {
            Text(group.label)
        }
        DropdownMenu(expanded = expanded, onDismissRequest = { expanded = false }) {
            group.items.forEach { (tag, label) ->
                DropdownMenuItem(
                    text = { Text(if (hasSelection && group.close != null) "$label …" else label) },
                    onClick = {
                        expanded = false
                        onPick(tag)
                    }
                )
            }
        }
    }
}

// 선택 영역이 있고 닫는 태그가 있으면 감싸고, 아니면 커서 위치에 태그를 넣는다
internal fun applyScriptEdit(value: TextFieldValue, model: MainViewModel, tag: String, close: String?) {
    val text = value.text
    // min and max are used so a selection made backwards, with start after end, is handled the
    // same as a forward one.
    val st = value.selection.min
    val en = value.selection.max
    val newValue: TextFieldValue
    // Wrapping needs both a real selection and a closing tag; otherwise the else branch runs, and
    // its tag replaces any selected text. Example: in "hello" with 1..3 selected, tag "[A]" and
    // close "[/A]" give "h[A]el[/A]lo" with the caret at 1 + 9 = 10.
    if (en > st && close != null) {
        val inside = text.substring(st, en)
        val wrapped = tag + inside + close
        val before = text.substring(0, st)
        val after = text.substring(en)
        val newText = before + wrapped + after
        val caret = st + wrapped.length
        newValue = TextFieldValue(newText, TextRange(caret, caret))
    } else {
        val before = text.substring(0, st)
        val after = text.substring(en)
        val newText = before + tag + after
        // After insertion the caret sits right after the inserted text, so picking several tags in
        // a row places them one after another.
        val caret = st + tag.length
        newValue = TextFieldValue(newText, TextRange(caret, caret))
    }
    model.updateScript(newValue)
}

internal fun previewPart(value: TextFieldValue, keyboard: SoftwareKeyboardController?, model: MainViewModel) {
    val txt = value.text

    // 미리듣기 대상은 항상 사용자가 손댄 텍스트 그대로.
    // - 선택 영역이 있으면 그 부분
    // - 커서만 있으면 현재 줄
    val lo: Int
    val hi: Int
    if (value.selection.collapsed) {
        val pos = value.selection.start.coerceIn(0, txt.length)
        // Searching from pos - 1 finds a newline just before the caret. Example: in "ab\ncd" with
        // the caret at 4, lastIndexOf gives 2 so lo is 3, and indexOf gives -1 so hi is 5, giving
        // "cd". With the caret at 2, lo is 0 and hi is 2, giving "ab".
        val nlBefore = txt.lastIndexOf('\n', (pos - 1).coerceAtLeast(0))
        // When pos is 0 the search starts at index 0 and can find a newline at pos itself; that
        // case is treated as no newline before the caret, so lo is 0.
        lo = if (nlBefore < 0 || nlBefore >= pos) 0 else nlBefore + 1
        val nlAfter = txt.indexOf('\n', pos)
        hi = if (nlAfter < 0) txt.length else nlAfter
    } else {
        lo = value.selection.min
        hi = value.selection.max
    }
    val raw = txt.substring(lo, hi).trim()
    // A blank line or whitespace-only selection returns before the keyboard is hidden, so nothing
    // changes on screen.
    if (raw.isEmpty()) return

    val prefix = txt.substring(0, lo)
    // A tag is one to forty characters between brackets, with no nested brackets and no newline,
    // so a stray bracket cannot swallow several lines.
    val tagRegex = Regex("""\[[^\[\]\n]{1,40}\]""")
    // 앞부분에 나온 태그(쉼·비언어 제외)를 대사 앞에 붙여 문맥을 이어 준다
    val leadingTags = tagRegex.findAll(prefix)
        .map { it.value }
        .filter { tag -> isNonVerbalTag(tag) }
        .joinToString("")

    keyboard?.hide()
    // The preview uses the last voice and delivery stored in settings, and the fixed 220 is passed
    // through unchanged.
    model.preview(
        leadingTags + raw, AppGraph.INSTANCE.settings.lastVoiceId,
        AppGraph.INSTANCE.settings.delivery, 220
    )
}
