package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Stands for Arrangement.SpacedAligned as R8 builds it, h_2(space): the real Arrangement.spacedBy(space.dp). */
class h_2(space: Float) : Arrangement.HorizontalOrVertical by Arrangement.spacedBy(space.dp)
