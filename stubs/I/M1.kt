package I

import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/**
 * material3 ProgressIndicatorKt: b = LinearProgressIndicator(progress, modifier, …), c = the
 * indeterminate one (arguments reordered by R8, modifier last). No `$default` survived: the
 * 0L/0/0f/null arguments are placeholders for the library defaults.
 */
object M1 {
    @JvmStatic
    fun b(
        progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int,
        gapSize: Float, drawStopIndicator: Any?, composer: Composer?, changed: Int,
    ) = runComposable({
        LinearProgressIndicator(progress = { (progress.invoke() as Number).toFloat() }, modifier = modifier ?: Modifier)
    }, composer)

    @JvmStatic
    fun c(gapSize: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer?, modifier: Modifier?) =
        runComposable({ LinearProgressIndicator(modifier = modifier ?: Modifier) }, composer)
}
