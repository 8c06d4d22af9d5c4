package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.spacedBy(space.dp), built as new h_2(space) (Arrangement$SpacedAligned in R8's form). */
class h_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
