/*
 * Builds the learn dialog's confirm button. Each call reads the consent, recording, picked-URI and
 * recorded-URI delegates to decide whether the button is enabled. It then reuses or rebuilds a
 * click handler and hands both to O1_2.g. The handler calls learnAndClose, which passes the voice
 * id, a name and the sources to MainViewModel.learn and only then runs onClose, so the dialog
 * closes after learn returns.
 */
package io.github.ralvetix.app

import I.O1_2
import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import L.p_2

// Confirm button of the learn dialog: learns from the picked sources or the recorded sample,
// then closes the dialog. Enabled only with consent, while not recording and with a source.
internal class LearnDialogConfirmContent(
    private val vm: MainViewModel,
    private val voiceId: String,
    private val onClose: () -> Unit,
    private val consentDelegate: MutableState<Boolean>,
    private val recordingDelegate: MutableState<Boolean>,
    private val urisDelegate: MutableState<List<Uri>>,
    private val recordedDelegate: MutableState<Uri?>,
    private val nameDelegate: MutableState<String>,
) : Function2<Composer?, Int, Unit> {

    override fun invoke(composer: Composer?, changed: Int) {
        if (((changed and 0x3) == 0x2) && (composer as p_2).x()) {
            composer.N()
            return
        }

        // All three must hold: consent checked, no recording under way, and at least one source.
        // For example, one picked URI with nothing recorded enables the button, and so does a
        // recorded URI alone.
        val enableConfirm = 
                consentChecked(consentDelegate) &&
                    !isRecording(recordingDelegate) &&
                    (
                        pickedUris(urisDelegate).isNotEmpty() ||
                            recordedUri(recordedDelegate) != null
                        )

        (composer as p_2).S(-1224400529)
        val invalid =
            composer.i(vm) or
                composer.g(voiceId) or
                composer.g(onClose)
        // Remembered click handler, recreated when a captured value changes.
        var onClick = composer.H()
        if (invalid || onClick === Composer.Empty) {
            onClick = {
                learnAndClose(vm, voiceId, onClose, nameDelegate, urisDelegate, recordedDelegate)
            }
            composer.c0(onClick)
        }
        composer.p(false)
        O1_2.g(
            onClick as () -> Unit,
            null,
            enableConfirm,
            null,
            null,
            null,
            `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$901128058$app_liteRelease`(),
            composer,
            805306368,
            506,
        )
    }

    companion object {
        /**
         * The delegates are read when the click happens, so learn gets their current values, not
         * the values from when the handler was built.
         */
        @JvmStatic
        fun learnAndClose(
            model: MainViewModel,
            id: String,
            close: () -> Unit,
            nameDelegate: MutableState<String>,
            urisDelegate: MutableState<List<Uri>>,
            recordedDelegate: MutableState<Uri?>,
        ) {
            model.learn(
                id,
                learnNameValue(nameDelegate),
                pickedUris(urisDelegate),
                recordedUri(recordedDelegate),
                )
            close()
        }
    }
}
