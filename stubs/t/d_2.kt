package t

import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SpacerKt: c(composer, modifier) = Spacer(modifier) (arguments reordered, $changed dropped by R8). */
object d_2 {
    @JvmStatic
    fun c(composer: Composer?, modifier: Modifier) = I.runComposable({ Spacer(modifier) }, L.p_2.unwrap(composer))
}
