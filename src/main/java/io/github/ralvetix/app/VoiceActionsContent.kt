/*
 * Lays out six action buttons for one voice: test, add, auto-learn, detail, rename and delete.
 * Each click lambda is stored in the composer under group key -1633490746 and rebuilt only when
 * its inputs report a change. The test lambda calls vm.testVoice. The other lambdas only write the
 * voice or its id into one of the delegates passed in, for the surrounding screen to act on.
 */
package io.github.ralvetix.app

import I.O1_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import L.p_2
import androidx.compose.foundation.layout.FlowRowScope

internal class VoiceActionsContent(
    private val busy: Boolean,
    private val voice: VoiceInfo,
    private val vm: MainViewModel,
    private val previewDelegate: State<MainViewModel.PreviewState>,
    private val addingDelegate: MutableState<String?>,
    private val autoForDelegate: MutableState<VoiceInfo?>,
    private val detailDelegate: MutableState<String?>,
    private val renamingDelegate: MutableState<VoiceInfo?>,
    private val deletingDelegate: MutableState<VoiceInfo?>,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(
        p1: FlowRowScope,
        p2: Composer,
        p3: Int
    ) {
        // This uses the same early exit as the other content classes: the masked bits equal 16 and
        // x() is true.
        if ((p3 and 0x11) == 16) {
            val composer = p2 as p_2
            if (composer.x()) {
                composer.N()
                return
            }
        }
        // Testing needs three things: not busy, no preview in the Working state, and at least one
        // segment. For example, a voice with 0 segments stays untestable even when idle.
        val canTest = !busy &&
            VoicesScreenKt.getPreview(previewDelegate) !is MainViewModel.PreviewState.Working &&
            voice.segments > 0
        val composer = p2 as p_2
        composer.S(-1633490746)
        // Only the test lambda captures vm, so only this block also checks vm. The others depend
        // on voice alone.
        val testInvalid = composer.i(vm) or composer.i(voice)
        val model = vm
        val testVoice = voice
        var onTest = composer.H()
        // L.k_2.a is compared against each stored slot, so the first pass always creates every
        // lambda.
        val empty = L.k_2.a
        if (testInvalid || onTest == empty) {
            onTest = { model.testVoice(testVoice.id) }
            composer.c0(onTest)
        }
        val testClick = onTest as () -> Unit
        composer.p(false)
        val singletons = `ComposableSingletons$VoicesScreenKt`.INSTANCE
        O1_2.g(testClick, null, canTest, null, null, null, singletons.getTestButtonContent(), composer, 805306368, 506)

        // Add is blocked only by busy; segment count and preview state do not matter here.
        val canAdd = !busy
        composer.S(-1633490746)
        val addInvalid = composer.i(voice)
        val addVoice = voice
        val adding = addingDelegate
        var onAdd = composer.H()
        if (addInvalid || onAdd == empty) {
            // The click writes only the voice id into the adding delegate.
            onAdd = { VoicesScreenKt.setAdding(adding, addVoice.id) }
            composer.c0(onAdd)
        }
        val addClick = onAdd as () -> Unit
        composer.p(false)
        O1_2.g(addClick, null, canAdd, null, null, null, singletons.getAddButtonContent(), composer, 805306368, 506)

        // Unlike testing, auto-learn ignores the preview state and needs only an idle state and at
        // least one segment.
        val canAutoLearn = !busy && voice.segments > 0
        composer.S(-1633490746)
        val autoInvalid = composer.i(voice)
        val autoVoice = voice
        val autoFor = autoForDelegate
        var onAuto = composer.H()
        if (autoInvalid || onAuto == empty) {
            // The whole VoiceInfo is stored here, not just its id, as with rename and delete.
            onAuto = { VoicesScreenKt.setAutoFor(autoFor, autoVoice) }
            composer.c0(onAuto)
        }
        val autoClick = onAuto as () -> Unit
        composer.p(false)
        O1_2.g(autoClick, null, canAutoLearn, null, null, null, singletons.getAutoLearnButtonContent(), composer, 805306368, 506)

        composer.S(-1633490746)
        val detailInvalid = composer.i(voice)
        val detailVoice = voice
        val detail = detailDelegate
        var onDetail = composer.H()
        if (detailInvalid || onDetail == empty) {
            // The detail click writes the voice id into the detail delegate.
            onDetail = { VoicesScreenKt.setDetail(detail, detailVoice.id) }
            composer.c0(onDetail)
        }
        val detailClick = onDetail as () -> Unit
        composer.p(false)
        O1_2.g(detailClick, null, false, null, null, null, singletons.getDetailButtonContent(), composer, 805306368, 510)

        composer.S(-1633490746)
        val renameInvalid = composer.i(voice)
        val renameVoice = voice
        val renaming = renamingDelegate
        var onRename = composer.H()
        if (renameInvalid || onRename == empty) {
            onRename = { VoicesScreenKt.setRenaming(renaming, renameVoice) }
            composer.c0(onRename)
        }
        val renameClick = onRename as () -> Unit
        composer.p(false)
        // Rename and delete go through O1_2.e, which takes fewer arguments than O1_2.g.
        O1_2.e(renameClick, null, false, null, singletons.getRenameButtonContent(), composer, 196608, 30)

        // Delete depends only on busy; a voice with zero segments can still be chosen.
        val canDelete = !busy
        composer.S(-1633490746)
        val deleteInvalid = composer.i(voice)
        val deleteVoice = voice
        val deleting = deletingDelegate
        var onDelete = composer.H()
        if (deleteInvalid || onDelete == empty) {
            // The click only records the voice in the deleting delegate; no deletion happens in
            // this class.
            onDelete = { VoicesScreenKt.setDeleting(deleting, deleteVoice) }
            composer.c0(onDelete)
        }
        val deleteClick = onDelete as () -> Unit
        composer.p(false)
        O1_2.e(deleteClick, null, canDelete, null, singletons.getDeleteButtonContent(), composer, 196608, 26)
    }
}
