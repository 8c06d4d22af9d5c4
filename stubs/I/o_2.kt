package I

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/** material3 AndroidMenu_androidKt. a = DropdownMenu(expanded, onDismissRequest, …, content); R8 left placeholders only. */
@Suppress("UNCHECKED_CAST")
object o_2 {
    @JvmStatic
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Any?, offset: Long, scrollState: Any?,
        properties: Any?, shape: Any?, containerColor: Long, tonalElevation: Float, shadowElevation: Float,
        content: Any?, composer: Composer?, changed: Int,
    ) {
        runComposable({
            // Drops modifier, offset, shape, colours and elevations, which material3's
            // DropdownMenu applies.
            DropdownMenu(expanded, onDismissRequest, content = content as @Composable ColumnScope.() -> Unit)
        }, composer)
    }
}
