package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Stands for Arrangement.SpacedAligned, the result of Arrangement.spacedBy(space.dp): the real one does the work. */
class h_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
