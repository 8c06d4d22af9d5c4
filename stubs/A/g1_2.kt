package A

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.ui.Modifier

/** foundation-layout InsetsPaddingModifier (`g1_2(9, insets)`, 9 = R8's merge id): Modifier.windowInsetsPadding(insets). */
fun g1_2(@Suppress("UNUSED_PARAMETER") id: Int, insets: WindowInsets): Modifier = Modifier.windowInsetsPadding(insets)
