/*
 * Builds the background chips: one FilterChip per BACKGROUNDS entry, then a final chip that opens
 * a media picker. A preset chip is selected when its name equals the current delivery background.
 * Clicking one calls setBgUri with null and then stores the new background through updateSettings.
 * The final chip is selected only when the background is "파일" and bgUri is non-null. Its click
 * launches openBg with audio and video MIME filters. Every click handler is remembered so
 * recomposition reuses it until its keys change.
 */
package io.github.ralvetix.app

import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.material3.FilterChip
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
import android.net.Uri

internal class BackgroundChipsContent(
    private val openBg: ActivityResultLauncher<Array<String>>,
    private val settings: Settings,
    private val deliveryState: MutableState<DeliverySettings>,
    private val bgUriState: MutableState<Uri?>,
) : Function3<FlowRowScope, Composer, Int, Unit> {
    override fun invoke(
        arg1: FlowRowScope,
        arg2: Composer,
        arg3: Int,
    ) {
        val it = arg2
        if ((arg3 and 17) != 16 || !it.skipping) {
            // This outer group wraps the whole variable-length loop and closes before the picker
            // chip. The picker chip's slots therefore stay in the same place whatever the number
            // of presets.
            it.startReplaceableGroup(406270178)
            val ent = BACKGROUNDS
            var idx = 0
            val p1Size = ent.size
            while (true) {
                // The loop ends when idx reaches the list size. An empty BACKGROUNDS list leaves
                // only the picker chip.
                if (idx >= p1Size) {
                    break
                }
                val background = ent[idx]
                idx++
                val selected = (currentDelivery(deliveryState).background == background)
                val tmp11 = -1224400529
                it.startReplaceableGroup(tmp11)
                // The background is a String, so changed compares it by equality with the value
                // remembered for this chip.
                val changed =
                    it.changedInstance(this.settings) or it.changed(background)
                var tmp8 = it.rememberedValue()
                val onClick = if (changed || tmp8 == Composer.Empty) {
                    // The handler is built from the background name, the bgUri state, the delivery
                    // state and the settings.
                    val tmp9 = { backgroundClickAction(background, this.bgUriState, this.deliveryState, this.settings) }
                    it.updateRememberedValue(tmp9)
                    tmp9
                } else {
                    tmp8
                } as Function0<Unit>
                it.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(it, 1243833048, true,
                    BackgroundLabelContent(background)),
                    null,
                    false, null, null, null, null, it, 384)
            }
            it.endReplaceableGroup()
            // The file chip is selected only when a file background has been picked.
            val selected = (currentDelivery(deliveryState).background ==
                "파일") && (bgUri(bgUriState) != null)
            val tmp23 = 5004770
            it.startReplaceableGroup(tmp23)
            // The picker handler is keyed only on the launcher instance.
            val changed = it.changedInstance(this.openBg)
            var tmp4 = it.rememberedValue()
            val onClick = if (changed || tmp4 == Composer.Empty) {
                val va1 = this.openBg
                // The lambda captures the launcher in a local rather than this, so the stored
                // handler depends on openBg alone.
                val tmp5 = { openMediaPicker(va1) }
                it.updateRememberedValue(tmp5)
                tmp5
            } else {
                tmp4
            } as Function0<Unit>
            it.endReplaceableGroup()
            // Unlike the preset chips, this chip's label comes from a shared prebuilt composable
            // lambda instead of a per-item label class.
            FilterChip(selected, onClick, `ComposableSingletons$SynthScreenKt`.INSTANCE.`getLambda$_394103346$app_liteRelease`(),
                null,
                false, null, null, null, null, it, 384)
        } else {
            it.skipToGroupEnd()
        }
    }

    companion object {
        fun openMediaPicker(launcher: ActivityResultLauncher<Array<String>>) {
            launcher.launch(arrayOf("audio/*", "video/*"))
        }

        fun backgroundClickAction(
            background: String,
            bgUriState: MutableState<Uri?>,
            deliveryState: MutableState<DeliverySettings>,
            settings: Settings,
        ) {
            // setBgUri is called with null before the background changes.
            setBgUri(bgUriState, null)
            // The copy replaces only the background field of the current delivery settings.
            updateSettings(settings, deliveryState, currentDelivery(deliveryState).copy(background = background))
        }
    }
}
