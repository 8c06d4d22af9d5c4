/*
 * Renders three buttons through O1_2.f, each enabled only while consentChecked reads true from
 * consentDelegate. The first two launch pick with an audio or a video MIME filter. The third
 * checks RECORD_AUDIO: if it is granted, it starts recording with the scope, recorder and the
 * recording and recorded delegates; otherwise it asks micPermission. Each click handler is stored
 * and reused across calls, and is rebuilt only when the objects it captures report a change.
 */
package io.github.ralvetix.app

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import I.O1_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composer
import L.p_2
import androidx.compose.foundation.layout.FlowRowScope
import androidx.core.content.ContextCompat
import kotlinx.coroutines.CoroutineScope

// Source buttons of the learn dialog: pick audio, pick video or record from the microphone.
internal class RecordingActionsContent(
    private val pick: ActivityResultLauncher<Array<String>>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val recorder: VoiceRecorder,
    private val micPermission: ActivityResultLauncher<String>,
    private val consentDelegate: MutableState<Boolean>,
    private val recordingDelegate: MutableState<Boolean>,
    private val recordedDelegate: MutableState<Uri?>,
) : Function3<FlowRowScope, Composer?, Int, Unit> {

    override fun invoke(flowRow: FlowRowScope, composer: Composer?, changed: Int) {
        if (((changed and 0x11) == 0x10) && (composer as p_2).x()) {
            composer.N()
            return
        }

        // Consent is read once for each button, but every read goes to the same delegate, so all
        // three buttons are enabled or disabled together.
        val enabled = consentChecked(consentDelegate)
        val impl = composer as p_2
        impl.S(5004770)
        val audioChanged = impl.i(pick)
        var onAudio = impl.H()
        val empty = Composer.Empty
        if (audioChanged || onAudio === empty) {
            onAudio = { pickAudio(pick) }
            impl.c0(onAudio)
        }
        impl.p(false)
        val audioButtonContent = `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$364605418$app_liteRelease`()
        O1_2.f(onAudio as () -> Unit, null, enabled,
            null, null, null, null,
            audioButtonContent, impl,
            805306368, 506)
        val enabled2 = consentChecked(consentDelegate)
        impl.S(5004770)
        // The video handler uses the same pick launcher as the audio one; only the MIME array
        // differs, so both are rebuilt on the same change.
        val videoChanged = impl.i(pick)
        var onVideo = impl.H()
        if (videoChanged || onVideo === empty) {
            onVideo = { pickVideo(pick) }
            impl.c0(onVideo)
        }
        impl.p(false)
        O1_2.f(onVideo as () -> Unit, null, enabled2,
            null, null, null, null,
            `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$302429153$app_liteRelease`(), impl,
            805306368, 506)
        val enabled3 = consentChecked(consentDelegate)
        impl.S(-1224400529)
        // `or` is used so all four checks run on every call. Any one of them reporting a change
        // rebuilds the recording handler.
        val recordChanged =
            impl.i(context) or
                impl.i(scope) or
                impl.i(recorder) or
                impl.i(micPermission)
        var onRecord = impl.H()
        if (recordChanged || onRecord === empty) {
            onRecord = {
                startRecordingIfPermitted(
                    context,
                    micPermission,
                    scope,
                    recordingDelegate,
                    recorder,
                    recordedDelegate,
                    )
            }
            impl.c0(onRecord)
        }
        impl.p(false)
        val recordButtonContent = `ComposableSingletons$VoicesScreenKt`.INSTANCE.`getLambda$_1561787678$app_liteRelease`()
        O1_2.f(onRecord as () -> Unit, null, enabled3,
            null, null, null, null,
            recordButtonContent, impl, 805306368, 506)
    }

    companion object {
        @JvmStatic
        fun pickVideo(launcher: ActivityResultLauncher<Array<String>>) {
            launcher.launch(arrayOf("video/*"))
        }

        @JvmStatic
        fun startRecordingIfPermitted(
            context: Context,
            micPermission: ActivityResultLauncher<String>,
            scope: CoroutineScope,
            recordingDelegate: MutableState<Boolean>,
            recorder: VoiceRecorder,
            recordedDelegate: MutableState<Uri?>,
        ) {
            // Only PERMISSION_GRANTED starts recording. Any other result means nothing is
            // recorded on this tap; the permission is requested through micPermission instead.
            val hasPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (hasPermission) {
                startRecording(
                    scope,
                    recordingDelegate,
                    recorder,
                    recordedDelegate,
                )
            } else {
                micPermission.launch(Manifest.permission.RECORD_AUDIO)
            }
        }

        @JvmStatic
        fun pickAudio(launcher: ActivityResultLauncher<Array<String>>) {
            launcher.launch(arrayOf("audio/*"))
        }
    }
}
