package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.SpacedAligned, built as t.h_2(space in dp): the arrangement Arrangement.spacedBy(space) gives. */
class h_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
