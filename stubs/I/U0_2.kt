package I

import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * material3 IconKt. a = Icon(imageVector, contentDescription, modifier, tint) (Icon-ww6aTOc), called
 * with the composer, $changed and $default: bit 2 modifier, bit 3 tint mean the library's default.
 */
object U0_2 {
    @JvmStatic
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer?, changed: Int, default: Int,
    ) {
        runComposable({
            Icon(
                imageVector, contentDescription,
                modifier = if (default and 4 != 0 || modifier == null) Modifier else modifier,
                tint = if (default and 8 != 0) LocalContentColor.current else Color(tint.toULong()),
            )
        }, composer)
    }
}
