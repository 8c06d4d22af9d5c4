package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.dp

/** Arrangement.SpacedAligned as R8 builds it (`t.h_2(space)`): Arrangement.spacedBy(space.dp). */
fun h_2(space: Float): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.dp)
