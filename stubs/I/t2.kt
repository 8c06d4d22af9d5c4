package I

import androidx.compose.material3.Slider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

/** material3 SliderKt: b = Slider(value, onValueChange, …, valueRange); the nulls and false are R8's placeholders for defaults. */
@Suppress("UNCHECKED_CAST")
object t2 {
    @JvmStatic
    fun b(
        value: Float, onValueChange: Function1<*, *>, modifier: Modifier?, enabled: Boolean,
        range: ClosedFloatingPointRange<Float>, p5: Any?, p6: Any?, composer: Composer?, changed: Int,
    ) = runComposable({
        Slider(value, onValueChange as (Float) -> Unit, modifier ?: Modifier, valueRange = range)
    }, composer)
}
