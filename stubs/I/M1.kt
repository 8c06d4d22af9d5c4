package I

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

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
}
