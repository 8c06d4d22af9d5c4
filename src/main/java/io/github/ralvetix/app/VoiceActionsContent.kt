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
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int
    ) {
        // This uses the same early exit as the other content classes: the masked bits equal 16 and
        // x() is true.
        if ((changed and 0x11) == 16) {
            val impl = composer as p_2
            if (impl.x()) {
                impl.N()
                return
            }
        }
        // Testing needs three things: not busy, no preview in the Working state, and at least one
        // segment. For example, a voice with 0 segments stays untestable even when idle.
        val canTest = !busy &&
            VoicesScreenKt.getPreview(previewDelegate) !is MainViewModel.PreviewState.Working &&
            voice.segments > 0
        val impl = composer as p_2
        impl.S(-1633490746)
        // Only the test lambda captures vm, so only this block also checks vm. The others depend
        // on voice alone.
        val testInvalid = impl.i(vm) or impl.i(voice)
        val model = vm
        val testVoice = voice
        var onTest = impl.H()
        // Composer.Empty is compared against each stored slot, so the first pass always creates
        // every lambda.
        val empty = Composer.Empty
        if (testInvalid || onTest == empty) {
            onTest = { model.testVoice(testVoice.id) }
            impl.c0(onTest)
        }
        val testClick = onTest as () -> Unit
        impl.p(false)
        val singletons = `ComposableSingletons$VoicesScreenKt`.INSTANCE
        O1_2.g(testClick, null, canTest, null, null, null, singletons.getTestButtonContent(), impl, 805306368, 506)

        // Add is blocked only by busy; segment count and preview state do not matter here.
        val canAdd = !busy
        impl.S(-1633490746)
        val addInvalid = impl.i(voice)
        val addVoice = voice
        val adding = addingDelegate
        var onAdd = impl.H()
        if (addInvalid || onAdd == empty) {
            // The click writes only the voice id into the adding delegate.
            onAdd = { VoicesScreenKt.setAdding(adding, addVoice.id) }
            impl.c0(onAdd)
        }
        val addClick = onAdd as () -> Unit
        impl.p(false)
        O1_2.g(addClick, null, canAdd, null, null, null, singletons.getAddButtonContent(), impl, 805306368, 506)

        // Unlike testing, auto-learn ignores the preview state and needs only an idle state and at
        // least one segment.
        val canAutoLearn = !busy && voice.segments > 0
        impl.S(-1633490746)
        val autoInvalid = impl.i(voice)
        val autoVoice = voice
        val autoFor = autoForDelegate
        var onAuto = impl.H()
        if (autoInvalid || onAuto == empty) {
            // The whole VoiceInfo is stored here, not just its id, as with rename and delete.
            onAuto = { VoicesScreenKt.setAutoFor(autoFor, autoVoice) }
            impl.c0(onAuto)
        }
        val autoClick = onAuto as () -> Unit
        impl.p(false)
        O1_2.g(autoClick, null, canAutoLearn, null, null, null, singletons.getAutoLearnButtonContent(), impl, 805306368, 506)

        impl.S(-1633490746)
        val detailInvalid = impl.i(voice)
        val detailVoice = voice
        val detail = detailDelegate
        var onDetail = impl.H()
        if (detailInvalid || onDetail == empty) {
            // The detail click writes the voice id into the detail delegate.
            onDetail = { VoicesScreenKt.setDetail(detail, detailVoice.id) }
            impl.c0(onDetail)
        }
        val detailClick = onDetail as () -> Unit
        impl.p(false)
        O1_2.g(detailClick, null, false, null, null, null, singletons.getDetailButtonContent(), impl, 805306368, 510)

        impl.S(-1633490746)
        val renameInvalid = impl.i(voice)
        val renameVoice = voice
        val renaming = renamingDelegate
        var onRename = impl.H()
        if (renameInvalid || onRename == empty) {
            onRename = { VoicesScreenKt.setRenaming(renaming, renameVoice) }
            impl.c0(onRename)
        }
        val renameClick = onRename as () -> Unit
        impl.p(false)
        // Rename and delete go through O1_2.e, which takes fewer arguments than O1_2.g.
        O1_2.e(renameClick, null, false, null, singletons.getRenameButtonContent(), impl, 196608, 30)

        // Delete depends only on busy; a voice with zero segments can still be chosen.
        val canDelete = !busy
        impl.S(-1633490746)
        val deleteInvalid = impl.i(voice)
        val deleteVoice = voice
        val deleting = deletingDelegate
        var onDelete = impl.H()
        if (deleteInvalid || onDelete == empty) {
            // The click only records the voice in the deleting delegate; no deletion happens in
            // this class.
            onDelete = { VoicesScreenKt.setDeleting(deleting, deleteVoice) }
            impl.c0(onDelete)
        }
        val deleteClick = onDelete as () -> Unit
        impl.p(false)
        O1_2.e(deleteClick, null, canDelete, null, singletons.getDeleteButtonContent(), impl, 196608, 26)
    }
}
