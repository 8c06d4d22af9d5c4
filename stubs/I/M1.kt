package I

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.material3.LinearProgressIndicator

/**
 * material3 ProgressIndicatorKt. a = CircularProgressIndicator(modifier, strokeWidth), arguments
 * reordered by R8; no $default survived, so strokeCap and the two colours are placeholders for the
 * library's defaults.
 */
object M1 {
    @JvmStatic
    fun a(strokeWidth: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer?, modifier: Modifier) {
        runComposable({ CircularProgressIndicator(modifier, strokeWidth = strokeWidth.dp) }, composer)
    }

    /** b = LinearProgressIndicator(progress, modifier, …); the 0L/0/0f/null arguments are placeholders for defaults. */
    @JvmStatic
    fun b(
        progress: Function0<*>, modifier: Modifier?, color: Long, trackColor: Long, strokeCap: Int,
        gapSize: Float, drawStopIndicator: Any?, composer: Composer?, changed: Int,
    ) {
        runComposable({
            LinearProgressIndicator(progress = { (progress.invoke() as Number).toFloat() }, modifier = modifier ?: Modifier)
        }, composer)
    }

    /** c = the indeterminate LinearProgressIndicator(modifier), reordered like a. */
    @JvmStatic
    fun c(gapSize: Float, strokeCap: Int, changed: Int, color: Long, trackColor: Long, composer: Composer?, modifier: Modifier?) {
        runComposable({ LinearProgressIndicator(modifier = modifier ?: Modifier) }, composer)
    }
}
