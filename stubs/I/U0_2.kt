package I

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 IconKt. a = Icon(imageVector, contentDescription, modifier, tint); $default bits use the real
 * indices (2 modifier, 3 tint).
 */
object U0_2 {
    @JvmStatic
    fun a(icon: ImageVector, description: String?, modifier: Modifier?, tint: Long, composer: Composer?, changed: Int, default: Int) =
        runComposable({
            if (default and 8 != 0) Icon(icon, description, modifier ?: Modifier)
            else Icon(icon, description, modifier ?: Modifier, Color(tint.toULong()))
        }, L.p_2.unwrap(composer))
}
