/*
 * Draws the whole script editor screen in one function body: a full-height column with a top bar,
 * a preview status line, the text field and a bottom toolbar. The top bar holds close buttons, a
 * title column with a character counter, undo and redo buttons, and an overflow menu. The class
 * keeps no state of its own. The text value comes from field, flags come from the delegates, and
 * every change to the script goes through vm.updateScript, vm.undo or vm.redo. Each event handler
 * is built once, stored with impl.c0 and then reused from impl.H until one of the inputs it
 * captures reports a change. insertRuby is the only helper and edits the text through the view
 * model.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package io.github.ralvetix.app

import A.g1_2
import G0.M_2
import I.K2
import I.O1_2
import I.Y_2
import androidx.compose.runtime.State
import L.Y0_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import L.p_2
import L0.D_2
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.ui.focus.FocusRequester
import java.util.WeakHashMap
import t.g0_2
import t.p0_2
import t.r0_2
import t.r_2
import androidx.compose.ui.modifier.ProvidableModifierLocal
import v0.i_2
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.platform.SoftwareKeyboardController

/**
 * Everything the body reads arrives through these parameters on each invoke. field is the current
 * text value with its selection, and tapMargin is added to the stored text bottom to form the tap
 * boundary under the editor.
 */
class ScriptEditorBody(
    private val field: TextFieldValue,
    private val highlight: TagHighlight,
    private val tapMargin: Float,
    private val imeVisible: State<Boolean>,
    private val focus: FocusRequester,
    private val vm: MainViewModel,
    private val onClose: () -> Unit,
    private val menuDelegate: MutableState<Boolean>,
    private val clipboard: ClipboardManager,
    private val onOpenTxt: () -> Unit,
    private val helpDelegate: MutableState<Boolean>,
    private val confirmClearDelegate: MutableState<Boolean>,
    private val previewDelegate: State<MainViewModel.PreviewState>,
    private val playingDelegate: State<String?>,
    private val textBottomDelegate: MutableFloatState,
    private val keyboard: SoftwareKeyboardController?
) : Function2<Composer, Int, Unit> {

    /**
     * Each layout block opens with V() and is ended by a later p(true): column, header, title,
     * menu, ready row and toolbar. The calls are paired by position, so moving one block changes
     * which block its contents end up in.
     */
    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when the low two bits of changed equal 2 and impl.x()
        // returns true; then N() runs and nothing is emitted. For example, changed = 6 (110 in
        // binary) reaches the x() check, while changed = 3 always falls through to the full body.
        if ((changed and 3) == 2) {
            val impl = composer as p_2
            if (impl.x()) {
                impl.N()
                return
            }
        }
        val modifier = Modifier
        val fill: Modifier = androidx.compose.foundation.layout.c_2.b
        val insetsHolders: WeakHashMap<*, *> = p0_2.v
        val insets: p0_2 = t.c_2.e(composer)
        val alignmentLine: ProvidableModifierLocal<*> = r0_2.a
        // The root fills the screen and takes insets.k through g1_2 before
        // hideKeyboardOnTap(false). insets is read from t.c_2.e on every call, so it follows the
        // current composer.
        val rootModifier = X.a_2.a(fill, g1_2(9, insets.k)).hideKeyboardOnTap(false)
        val top = t.k_2.c
        val start = X.c_2.p
        val columnPolicy = r_2.a(top, start, composer, 0)
        val impl = composer as p_2
        val columnKey = impl.P
        val columnLocals: CompositionLocalMap = impl.m()
        val columnModifier = X.a_2.c(impl, rootModifier)
        val constructor = i_2.b
        // Every layout below repeats this sequence: after V(), impl.l(constructor) runs when
        // impl.O is true and impl.f0() runs otherwise. Then the measure policy, the locals and the
        // modifier are set with L.b_2.u.
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.f0()
        }
        val setMeasurePolicy = i_2.f
        L.b_2.u(impl, setMeasurePolicy, columnPolicy)
        val setLocals = i_2.e
        L.b_2.u(impl, setLocals, columnLocals)
        val setKeyHash = i_2.g
        // The key hash is written only when impl.O is true or impl.H() differs from columnKey, so
        // an unchanged key is not written again.
        if (impl.O || impl.H() != columnKey) {
            L0.m_2.q(columnKey, impl, columnKey, setKeyHash)
        }
        val setModifier = i_2.d
        L.b_2.u(impl, setModifier, columnModifier)

        // Top bar
        val headerWidth = androidx.compose.foundation.layout.c_2.c(modifier, 1.0f)
        val smallPadding = 4f
        val headerModifier = androidx.compose.foundation.layout.b_2.h(headerWidth, smallPadding, 0.0f, 2)
        val centerVertically = X.c_2.n
        val startArrangement = t.k_2.a
        val headerPolicy = g0_2.a(startArrangement, centerVertically, impl, 48)
        val headerKey = impl.P
        val headerLocals: CompositionLocalMap = impl.m()
        val headerNodeModifier = X.a_2.c(impl, headerModifier)
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.f0()
        }
        L.b_2.u(impl, setMeasurePolicy, headerPolicy)
        L.b_2.u(impl, setLocals, headerLocals)
        if (impl.O || impl.H() != headerKey) {
            L0.m_2.q(headerKey, impl, headerKey, setKeyHash)
        }
        L.b_2.u(impl, setModifier, headerNodeModifier)
        val singletons = `ComposableSingletons$ScriptEditorKt`.INSTANCE
        O1_2.e(onClose, null, false, null, singletons.`getLambda$_751498913$app_liteRelease`(), impl, 196608, 30)
        if (!(1.0f > 0.0)) {
            u.a_2.a("invalid weight; must be greater than zero")
        }
        // Weight 1 with fill true lets the title column take whatever row width the fixed buttons
        // leave.
        val titleWeight = LayoutWeightElement(1.0f, true)
        val titlePolicy = r_2.a(top, start, impl, 0)
        val titleKey = impl.P
        val titleLocals: CompositionLocalMap = impl.m()
        val titleModifier = X.a_2.c(impl, titleWeight)
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.f0()
        }
        L.b_2.u(impl, setMeasurePolicy, titlePolicy)
        L.b_2.u(impl, setLocals, titleLocals)
        if (impl.O || impl.H() != titleKey) {
            L0.m_2.q(titleKey, impl, titleKey, setKeyHash)
        }
        L.b_2.u(impl, setModifier, titleModifier)
        K2.b("\ub300\ubcf8 \ud3b8\uc9d1", null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, O1_2.j(impl).h, impl, 6,
            0, 65534)
        // "%,d" groups digits using the default locale. In a comma-grouping locale, a
        // 12345-character script shows as 12,345 against the fixed limit, which shows as 100,000.
        val length = String.format("%,d", field.annotatedString.text.length)
        val limit = String.format("%,d", 100000)
        val text = field.annotatedString
        // The counter joins the count, " / ", the limit, a fixed suffix and estimateLabel of the
        // same length. All of these come from one read of field.
        K2.b(length + " / " + limit + "\uc790" + estimateLabel(text.text.length), null, 0L, 0L, null, null, 0L,
            null, 0L, 0, false, 0, 0, O1_2.j(impl).l, impl, 0, 0, 65534)
        impl.p(true)

        // canUndo is read once per call, so the button's third argument only changes when this
        // body runs again.
        val canUndo = vm.canUndo
        impl.S(5004770)
        val undoChanged = impl.i(vm)
        var onUndo = impl.H()
        val empty = Composer.Empty
        // The undo handler is rebuilt only when impl.i(vm) reports a change or the stored value is
        // still empty. Otherwise the earlier lambda is reused.
        if (undoChanged || onUndo === empty) {
            onUndo = { vm.undo() }
            impl.c0(onUndo)
        }
        impl.p(false)
        O1_2.e(onUndo as () -> Unit, null, canUndo, null, singletons.`getLambda$1525939798$app_liteRelease`(), impl, 196608, 26)
        val canRedo = vm.canRedo
        impl.S(5004770)
        val redoChanged = impl.i(vm)
        var onRedo = impl.H()
        // Uses the same caching rule as undo, keyed on vm.
        if (redoChanged || onRedo === empty) {
            onRedo = { vm.redo() }
            impl.c0(onRedo)
        }
        impl.p(false)
        O1_2.e(onRedo as () -> Unit, null, canRedo, null, singletons.`getLambda$1583922071$app_liteRelease`(), impl, 196608, 26)

        // Overflow menu
        val menuPolicy = t.o_2.d(X.c_2.d, false)
        val menuKey = impl.P
        val menuLocals: CompositionLocalMap = impl.m()
        val menuModifier = X.a_2.c(impl, modifier)
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.f0()
        }
        L.b_2.u(impl, setMeasurePolicy, menuPolicy)
        L.b_2.u(impl, setLocals, menuLocals)
        if (impl.O || impl.H() != menuKey) {
            L0.m_2.q(menuKey, impl, menuKey, setKeyHash)
        }
        L.b_2.u(impl, setModifier, menuModifier)
        impl.S(5004770)
        var openMenu = impl.H()
        // openMenu and closeMenu are keyed on no input. They are built on the first pass only and
        // reused afterwards, always acting on the menuDelegate they first captured.
        if (openMenu === empty) {
            openMenu = { setMenuExpanded(menuDelegate, true) }
            impl.c0(openMenu)
        }
        impl.p(false)
        O1_2.e(openMenu as () -> Unit, null, false, null, singletons.`getLambda$2064828069$app_liteRelease`(), impl, 196614, 30)
        // expanded is read from menuDelegate on each call. The dropdown content receives
        // clipboard, field, vm, onOpenTxt and the menu, help and clear delegates, and closeMenu
        // sets menuDelegate back to false.
        val expanded = menuExpanded(menuDelegate)
        impl.S(5004770)
        var closeMenu = impl.H()
        if (closeMenu === empty) {
            closeMenu = { setMenuExpanded(menuDelegate, false) }
            impl.c0(closeMenu)
        }
        impl.p(false)
        I.o_2.a(expanded, closeMenu as () -> Unit, null, 0L, null, null, null, 0L, 0.0f, 0.0f,
            T.j_2.d(316895853,
                `ScriptEditorKt$ScriptEditor$3$1$1$4$3`(clipboard, field, vm, onOpenTxt, menuDelegate, helpDelegate,
                    confirmClearDelegate), impl), impl, 48)
        impl.p(true)
        // A second button at the end of the top bar also calls onClose.
        O1_2.g(onClose, null, false, null, null, null, singletons.`getLambda$_1175562561$app_liteRelease`(), impl, 805306368, 510)
        impl.p(true)

        // Preview status line
        val state = previewState(previewDelegate)
        if (state is MainViewModel.PreviewState.Working) {
            impl.S(1226272182)
            val message = L0.m_2.k("  ", state.message)
            val style: TextStyle = O1_2.j(impl).l
            K2.b(message, null, (impl.k(I.b0_2.a) as I.Z_2).a, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 65530)
            impl.p(false)
        } else if (state is MainViewModel.PreviewState.Error) {
            impl.S(1226437071)
            val message = L0.m_2.k("  \ubbf8\ub9ac\ub4e3\uae30 \uc624\ub958: ", state.message)
            val style: TextStyle = O1_2.j(impl).l
            K2.b(message, null, (impl.k(I.b0_2.a) as I.Z_2).w, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, style, impl, 0, 0, 65530)
            impl.p(false)
        } else if (state is MainViewModel.PreviewState.Ready) {
            impl.S(1009399542)
            val readyPolicy = g0_2.a(startArrangement, centerVertically, impl, 48)
            val readyKey = impl.P
            val readyLocals: CompositionLocalMap = impl.m()
            val readyModifier = X.a_2.c(impl, modifier)
            impl.V()
            if (impl.O) {
                impl.l(constructor)
            } else {
                impl.f0()
            }
            L.b_2.u(impl, setMeasurePolicy, readyPolicy)
            L.b_2.u(impl, setLocals, readyLocals)
            if (impl.O || impl.H() != readyKey) {
                L0.m_2.q(readyKey, impl, readyKey, setKeyHash)
            }
            L.b_2.u(impl, setModifier, readyModifier)
            val style: TextStyle = O1_2.j(impl).l
            if (!(1.0f > 0.0)) {
                u.a_2.a("invalid weight; must be greater than zero")
            }
            K2.b("  \ubbf8\ub9ac\ub4e3\uae30 \uc900\ube44\ub428", LayoutWeightElement(1.0f, true), 0L, 0L, null,
                null, 0L, null, 0L, 0, false, 0, 0, style, impl, 6, 0, 65532)
            impl.S(5004770)
            val stateChanged = impl.i(state)
            var togglePlayback = impl.H()
            // The toggle is rebuilt whenever state changes, so it always targets the file of the
            // current Ready state and not an earlier one.
            if (stateChanged || togglePlayback === empty) {
                togglePlayback = { Player.INSTANCE.toggle(state.file) }
                impl.c0(togglePlayback)
            }
            impl.p(false)
            O1_2.g(togglePlayback as () -> Unit, null, false, null, null, null,
                T.j_2.d(228196031, `ScriptEditorKt$ScriptEditor$3$1$2$2`(state, playingDelegate), impl), impl, 805306368, 510)
            impl.p(true)
            impl.p(false)
        } else {
            impl.S(1226939426)
            impl.p(false)
        }
        O1_2.d(null, 0.0f, 0L, impl, 0)

        // Editor; tag highlighting is skipped for very long scripts
        val transformation: VisualTransformation = if (text.text.length <= 30000) highlight else D_2.d
        val bodyStyle: TextStyle = O1_2.j(impl).j
        val colors: Y0_2 = I.b0_2.a
        // The body style is overridden with colour o and the sizes P0.a_2.z(17) and P0.a_2.z(26).
        val editorStyle = M_2.a(bodyStyle, (impl.k(colors) as I.Z_2).o, P0.a_2.z(17), null, null, 0L, P0.a_2.z(26), null, 16646140)
        val cursorBrush = e0.J_2((impl.k(colors) as I.Z_2).a).brush
        if (!(1.0f > 0.0)) {
            u.a_2.a("invalid weight; must be greater than zero")
        }
        // The editor takes weight 1 in the column, so it fills the height left over after the top
        // bar, the status line and the toolbar.
        val editorSize = androidx.compose.foundation.layout.c_2.c(LayoutWeightElement(1.0f, true), 1.0f)
        val padding = 8f
        val editorPadded = androidx.compose.foundation.layout.b_2.g(editorSize, 16f, padding)
        impl.S(-1633490746)
        val marginChanged = impl.d(tapMargin)
        var tapBoundary = impl.H()
        if (marginChanged || tapBoundary === empty) {
            // The lambda reads textBottomDelegate each time it is called, so it follows every new
            // layout without being rebuilt. Only a tapMargin change replaces it. Example: a text
            // bottom of 600 with a tapMargin of 48 gives 648.
            tapBoundary = { textBottom(textBottomDelegate) + tapMargin }
            impl.c0(tapBoundary)
        }
        impl.p(false)
        impl.S(-1633490746)
        val imeChanged = impl.g(imeVisible) or impl.g(field)
        var hideEnabled = impl.H()
        if (imeChanged || hideEnabled === empty) {
            // Returns true only while imeVisible holds true and the text is non-empty, so an empty
            // script always yields false.
            hideEnabled = { imeVisible.value && field.annotatedString.text.length > 0 }
            impl.c0(hideEnabled)
        }
        impl.p(false)
        val editorModifier = androidx.compose.ui.focus.a_2.a(
            editorPadded.hideKeyboardOnTapBelow(tapBoundary as () -> Float, hideEnabled as () -> Boolean), focus)
        impl.S(5004770)
        val vmChanged = impl.i(vm)
        var onValueChange = impl.H()
        if (vmChanged || onValueChange === empty) {
            // Edits go straight to vm.updateScript. The text on screen changes only when a new
            // field is later passed into this class.
            onValueChange = { value: TextFieldValue -> vm.updateScript(value) }
            impl.c0(onValueChange)
        }
        var onTextLayout = L0.m_2.h(impl, false, 5004770)
        if (onTextLayout === empty) {
            // Height is the low 32 bits of the packed layout size
            onTextLayout = { layout: TextLayoutResult -> setTextBottom(textBottomDelegate, layout.size.height) }
            impl.c0(onTextLayout)
        }
        impl.p(false)
        A.u_2.a(field, onValueChange as (TextFieldValue) -> Unit, editorModifier, false, editorStyle, null, null, 0, 0, transformation,
            onTextLayout as (TextLayoutResult) -> Unit, cursorBrush,
            T.j_2.d(-574903589, `ScriptEditorKt$ScriptEditor$3$1$7`(field), impl), impl, 0)
        O1_2.d(null, 0.0f, 0L, impl, 0)

        // Bottom toolbar
        val toolbarModifier = androidx.compose.foundation.layout.b_2.g(Q.p_2.M(androidx.compose.foundation.a_2.a(
            androidx.compose.foundation.layout.c_2.c(modifier, 1.0f), (impl.k(colors) as I.Z_2).F, e0.E_2.a),
            Q.p_2.K(impl), false), padding, smallPadding)
        // Toolbar items are spaced 6 apart and centred vertically.
        val toolbarPolicy = g0_2.a(t.h_2(6f), centerVertically, impl, 54)
        val toolbarKey = impl.P
        val toolbarLocals: CompositionLocalMap = impl.m()
        val toolbarNodeModifier = X.a_2.c(impl, toolbarModifier)
        impl.V()
        if (impl.O) {
            impl.l(constructor)
        } else {
            impl.f0()
        }
        L.b_2.u(impl, setMeasurePolicy, toolbarPolicy)
        L.b_2.u(impl, setLocals, toolbarLocals)
        if (impl.O || impl.H() != toolbarKey) {
            L0.m_2.q(toolbarKey, impl, toolbarKey, setKeyHash)
        }
        L.b_2.u(impl, setModifier, toolbarNodeModifier)
        impl.S(5004770)
        val keyboardChanged = impl.g(keyboard)
        var hideKeyboard = impl.H()
        if (keyboardChanged || hideKeyboard === empty) {
            // When keyboard is null, the handler does nothing.
            hideKeyboard = {
                if (keyboard != null) {
                    keyboard.hide()
                }
            }
            impl.c0(hideKeyboard)
        }
        impl.p(false)
        O1_2.e(hideKeyboard as () -> Unit, null, false, null, singletons.`getLambda$_934318698$app_liteRelease`(), impl, 196608, 30)
        // Preview is disabled only while the state is Working, so a second request cannot start
        // mid-run. Ready, Error and any other state leave it enabled.
        val previewEnabled = !(previewState(previewDelegate) is MainViewModel.PreviewState.Working)
        impl.S(-1746271574)
        // The handler is rebuilt when field, keyboard or vm changes, so previewPart always
        // receives the current text.
        val previewChanged = impl.g(field) or impl.g(keyboard) or impl.i(vm)
        var onPreview = impl.H()
        if (previewChanged || onPreview === empty) {
            onPreview = { previewPart(field, keyboard, vm) }
            impl.c0(onPreview)
        }
        impl.p(false)
        Y_2.a(onPreview as () -> Unit, T.j_2.d(-122570532, `ScriptEditorKt$ScriptEditor$3$1$8$3`(field), impl), null, previewEnabled,
            singletons.`getLambda$_1420253729$app_liteRelease`(), null, null, null, null, impl, 24624, 2020)
        impl.S(-770945896)
        // Builds one ToolbarMenu per entry of TAG_GROUPS. hasSelection comes from the same field.b
        // for every group, so all the menus see the same value.
        for (group in TAG_GROUPS) {
            val hasSelection = !G0.L_2.b(field.selection)
            impl.S(-1746271574)
            val pickChanged = impl.g(field) or impl.i(vm) or impl.i(group)
            var onPick = impl.H()
            if (pickChanged || onPick === empty) {
                // The handler is keyed on field, vm and group, so each menu's handler captures its
                // own group.close and the latest text.
                onPick = { tag: String -> applyScriptEdit(field, vm, tag, group.close) }
                impl.c0(onPick)
            }
            impl.p(false)
            ToolbarMenu(group, hasSelection, onPick as (String) -> Unit, impl, 0)
        }
        impl.p(false)
        impl.S(-1633490746)
        // The ruby handler is rebuilt when field or vm changes, so insertRuby always edits the
        // current text and selection.
        val rubyChanged = impl.g(field) or impl.i(vm)
        var onRuby = impl.H()
        if (rubyChanged || onRuby === empty) {
            onRuby = { insertRuby(field, vm) }
            impl.c0(onRuby)
        }
        impl.p(false)
        Y_2.a(onRuby as () -> Unit, singletons.`getLambda$_48131437$app_liteRelease`(), null, false, null, null, null, null, null, impl, 48, 2044)
        impl.S(-1633490746)
        val defaultChanged = impl.g(field) or impl.i(vm)
        var onDefault = impl.H()
        if (defaultChanged || onDefault === empty) {
            // Applies one fixed tag with null as the closing part, unlike the group menus, which
            // pass group.close.
            onDefault = { applyScriptEdit(field, vm, "[\uae30\ubcf8]", null) }
            impl.c0(onDefault)
        }
        impl.p(false)
        Y_2.a(onDefault as () -> Unit, singletons.`getLambda$_161741932$app_liteRelease`(), null, false, null, null, null, null, null, impl, 48, 2044)
        impl.p(true)
        impl.p(true)
    }

    // Wraps the selection (or a placeholder) in "{...|}" and puts the cursor after the "|"
    private fun insertRuby(value: TextFieldValue, vm: MainViewModel) {
        val text = value.annotatedString.text
        val selection = value.selection
        val selectionStart = G0.L_2.e(selection)
        val selectionEnd = G0.L_2.d(selection)
        // Example: for text "abcdef" with a selection from 1 to 3, base is "bc", the updated text
        // is "a{bc|}def", and the cursor is 4 + 1 = 5, just after the "|". When nothing is
        // selected, a fixed placeholder is wrapped instead and no text is removed.
        val base = if (selectionEnd > selectionStart) {
            text.substring(selectionStart, selectionEnd)
        } else {
            "\ud45c\uae30"
        }
        val opening = L0.m_2.l("{", base, "|")
        val before = text.substring(0, selectionStart)
        val after = text.substring(selectionEnd)
        val updated = before + opening + "}" + after
        // Adding selectionStart to the length of the opening piece places the cursor just before
        // the closing "}".
        val cursor = opening.length + selectionStart
        val range = TextRange(cursor, cursor)
        // The new value carries the updated text with a range built from cursor twice, so the
        // caret sits inside the braces, ready for typing before the "}".
        vm.updateScript(TextFieldValue(updated, range))
    }
}
