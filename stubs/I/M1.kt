package I

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 ProgressIndicatorKt. b = LinearProgressIndicator(progress, modifier, …). No $default int
 * survived, so the 0L/0/0f/null arguments are placeholders: the library defaults are used.
 */
@Suppress("UNUSED_PARAMETER")
object M1 {
    @JvmStatic
    fun b(
        progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int,
        gapSize: Float, drawStopIndicator: Any?, composer: Composer?, changed: Int,
    ) = runComposable({
        LinearProgressIndicator(progress = { (progress.invoke() as Number).toFloat() }, modifier = modifier ?: Modifier)
    }, L.p_2.unwrap(composer))
}
