package G0

import androidx.compose.ui.text.TextRange

/** ui-text TextRange value-class statics: b = collapsed, e = min, d = max. */
object L_2 {
    @JvmStatic fun b(r: TextRange): Boolean = r.collapsed
    @JvmStatic fun e(r: TextRange): Int = r.min
    @JvmStatic fun d(r: TextRange): Int = r.max
}
