/*
 * Renders three buttons through O1_2.f, each enabled only while consentChecked reads true from
 * consentDelegate. The first two launch pick with an audio or a video MIME filter. The third
 * checks RECORD_AUDIO: if it is granted, it starts recording with the scope, recorder and the
 * recording and recorded delegates; otherwise it asks micPermission. Each click handler is stored
 * and reused across calls, and is rebuilt only when the objects it captures report a change.
 */
package io.github.ralvetix.app

import android.content.Context
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import I.O1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import L.p_2
import androidx.compose.foundation.layout.FlowRowScope
import kotlinx.coroutines.CoroutineScope

// Source buttons of the learn dialog: pick audio, pick video or record from the microphone.
internal class RecordingActionsContent(
    private val pick: ActivityResultLauncher<Array<String>>,
    private val context: android.content.Context,
    private val scope: CoroutineScope,
    private val recorder: VoiceRecorder,
    private val micPermission: ActivityResultLauncher<String>,
    private val consentDelegate: MutableState<Boolean>,
    private val recordingDelegate: MutableState<Boolean>,
    private val recordedDelegate: MutableState<Uri?>,
) : Function3<FlowRowScope, Composer?, Int, Unit> {

    override fun invoke(flowRow: FlowRowScope, l: Composer?, i: Int) {
        if (((i and 0x11) == 0x10) && (l as p_2).x()) {
            l.N()
            return
        }

        // Consent is read once for each button, but every read goes to the same delegate, so all
        // three buttons are enabled or disabled together.
        val enabled = consentChecked(consentDelegate)
        val composer = l as p_2
        composer.S(5004770)
        val changed = composer.i(pick)
        val picker = pick
        var onClick = composer.H()
        val empty = L.k_2.a
        if (changed || onClick === empty) {
            onClick = { pickAudio(picker) }
            composer.c0(onClick)
        }
        composer.p(false)
        val lambda364605418 = `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$364605418$app_liteRelease`()
        O1_2.f(onClick as () -> Unit, null, enabled,
            null, null, null, null,
            lambda364605418, composer,
            805306368, 506)
        val enabled2 = consentChecked(consentDelegate)
        composer.S(5004770)
        // The video handler uses the same pick launcher as the audio one; only the MIME array
        // differs, so both are rebuilt on the same change.
        val changed2 = composer.i(pick)
        val picker2 = pick
        var onClick2 = composer.H()
        if (changed2 || onClick2 === empty) {
            onClick2 = { pickVideo(picker2) }
            composer.c0(onClick2)
        }
        composer.p(false)
        O1_2.f(onClick2 as () -> Unit, null, enabled2,
            null, null, null, null,
            `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$302429153$app_liteRelease`(), composer,
            805306368, 506)
        val enabled3 = consentChecked(consentDelegate)
        composer.S(-1224400529)
        // `or` is used so all four checks run on every call. Any one of them reporting a change
        // rebuilds the recording handler.
        val learnDialog =
            composer.i(context) or
                composer.i(scope) or
                composer.i(recorder) or
                composer.i(micPermission)
        var dialogOnDismiss = composer.H()
        if (learnDialog || dialogOnDismiss === empty) {
            dialogOnDismiss = {
                startRecordingIfPermitted(
                    context,
                    micPermission,
                    scope,
                    recordingDelegate,
                    recorder,
                    recordedDelegate,
                    )
            }
            composer.c0(dialogOnDismiss)
        }
        composer.p(false)
        val dialogLambda = `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$_1561787678$app_liteRelease`()
        O1_2.f(dialogOnDismiss as () -> Unit, null, enabled3,
            null, null, null, null,
            dialogLambda, composer, 805306368, 506)
    }

    companion object {
        @JvmStatic
        fun pickVideo(h: ActivityResultLauncher<Array<String>>) {
            h.launch(arrayOf("video/*"))
        }

        @JvmStatic
        fun startRecordingIfPermitted(
            context: android.content.Context,
            permission: ActivityResultLauncher<String>,
            scope: CoroutineScope,
            recordingDelegate: MutableState<Boolean>,
            recorder: VoiceRecorder,
            recordedDelegate: MutableState<Uri?>,
        ) {
            // Only a result of exactly 0 starts recording. Any other result means nothing is
            // recorded on this tap; the permission is requested through micPermission instead.
            val hasPermission =
                P0.a_2.l(context, "android.permission.RECORD_AUDIO") == 0
            if (hasPermission) {
                startRecording(
                    scope,
                    recordingDelegate,
                    recorder,
                    recordedDelegate,
                )
            } else {
                permission.launch("android.permission.RECORD_AUDIO")
            }
        }

        @JvmStatic
        fun pickAudio(h: ActivityResultLauncher<Array<String>>) {
            h.launch(arrayOf("audio/*"))
        }
    }
}
