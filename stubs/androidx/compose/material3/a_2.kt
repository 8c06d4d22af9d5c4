package androidx.compose.material3

import I.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** SwitchKt (R8 kept the package, renamed the class): a = Switch(checked, onCheckedChange); the rest are placeholders for defaults. */
@Suppress("UNCHECKED_CAST")
object a_2 {
    @JvmStatic
    fun a(checked: Boolean, onCheckedChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean, p4: Any?, composer: Composer?, changed: Int) =
        runComposable({ Switch(checked, onCheckedChange as (Boolean) -> Unit, modifier ?: Modifier) }, composer)
}
