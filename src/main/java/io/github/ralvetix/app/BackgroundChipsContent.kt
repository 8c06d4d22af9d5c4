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
        flowRowScope: FlowRowScope,
        composer: Composer,
        changed: Int,
    ) {
        if ((changed and 17) != 16 || !composer.skipping) {
            // This outer group wraps the whole variable-length loop and closes before the picker
            // chip. The picker chip's slots therefore stay in the same place whatever the number
            // of presets.
            composer.startReplaceableGroup(406270178)
            val backgrounds = BACKGROUNDS
            var index = 0
            val backgroundCount = backgrounds.size
            while (true) {
                // The loop ends when index reaches the list size. An empty BACKGROUNDS list leaves
                // only the picker chip.
                if (index >= backgroundCount) {
                    break
                }
                val background = backgrounds[index]
                index++
                val selected = (currentDelivery(deliveryState).background == background)
                composer.startReplaceableGroup(-1224400529)
                // The background is a String, so changed compares it by equality with the value
                // remembered for this chip.
                val invalid =
                    composer.changedInstance(this.settings) or composer.changed(background)
                val remembered = composer.rememberedValue()
                val onClick = if (invalid || remembered == Composer.Empty) {
                    // The handler is built from the background name, the bgUri state, the delivery
                    // state and the settings.
                    val value = { backgroundClickAction(background, this.bgUriState, this.deliveryState, this.settings) }
                    composer.updateRememberedValue(value)
                    value
                } else {
                    remembered
                } as Function0<Unit>
                composer.endReplaceableGroup()
                FilterChip(selected, onClick, composableLambda(composer, 1243833048, true,
                    BackgroundLabelContent(background)),
                    null,
                    false, null, null, null, null, composer, 384)
            }
            composer.endReplaceableGroup()
            // The file chip is selected only when a file background has been picked.
            val selected = (currentDelivery(deliveryState).background ==
                "파일") && (bgUri(bgUriState) != null)
            composer.startReplaceableGroup(5004770)
            // The picker handler is keyed only on the launcher instance.
            val invalid = composer.changedInstance(this.openBg)
            val remembered = composer.rememberedValue()
            val onClick = if (invalid || remembered == Composer.Empty) {
                val launcher = this.openBg
                // The lambda captures the launcher in a local rather than this, so the stored
                // handler depends on openBg alone.
                val value = { openMediaPicker(launcher) }
                composer.updateRememberedValue(value)
                value
            } else {
                remembered
            } as Function0<Unit>
            composer.endReplaceableGroup()
            // Unlike the preset chips, this chip's label comes from a shared prebuilt composable
            // lambda instead of a per-item label class.
            FilterChip(selected, onClick, `ComposableSingletons$SynthScreenKt`.INSTANCE.`getLambda$_394103346$app_liteRelease`(),
                null,
                false, null, null, null, null, composer, 384)
        } else {
            composer.skipToGroupEnd()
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
