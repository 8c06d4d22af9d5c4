/*
 * Draws the arrow icon for a collapsible settings section. It shows an upward ExpandLess arrow
 * while isSettingsShown reports the section open, and a downward ExpandMore arrow otherwise. Each
 * vector is built with ImageVector.Builder the first time a composition needs it, then stored in a
 * companion field. Every instance and every later recomposition then reuses that same object.
 */
package io.github.ralvetix.app

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color.Companion.Black
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.ImageVector.Builder
import androidx.compose.ui.graphics.vector.PathNode.Close
import androidx.compose.ui.graphics.vector.PathNode.LineTo
import androidx.compose.ui.graphics.vector.PathNode.MoveTo
import androidx.compose.ui.graphics.vector.PathNode.RelativeLineTo
import androidx.compose.ui.unit.dp

internal class ExpandIconContent(
    private val showSettingsState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int,
    ) {
        // The body runs unless the low two flag bits equal 2 and the composer is skipping. When
        // both hold, nothing is drawn again and skipToGroupEnd jumps past the group.
        if ((changed and 3) != 2 || !composer.skipping) {
            val icon = if (isSettingsShown(this.showSettingsState)) {
                // A null cache means first use. The code builds a 24dp vector over a 24 by 24
                // viewport, fills it black, stores it and returns it.
                expandLessIcon ?: run {
                    val newVector = Builder("Filled.ExpandLess", 24.dp, 24.dp, 24.0f, 24.0f)
                    run {
                        newVector.addPath(pathData = listOf(MoveTo(12.0f, 8.0f), RelativeLineTo(-6.0f, 6.0f), RelativeLineTo(
                            1.41f, 1.41f), LineTo(12.0f, 10.83f), RelativeLineTo(4.59f, 4.58f), LineTo(18.0f, 14.0f), Close),
                            fill = SolidColor(Black))
                    }
                    val built = newVector.build()
                    expandLessIcon = built
                    built
                }
            } else {
                expandMoreIcon ?: run {
                    val newVector = Builder("Filled.ExpandMore", 24.dp, 24.dp, 24.0f, 24.0f)
                    run {
                        newVector.addPath(pathData = listOf(MoveTo(16.59f, 8.59f), LineTo(12.0f, 13.17f), LineTo(7.41f, 8.59f), LineTo(
                            6.0f, 10.0f), RelativeLineTo(6.0f, 6.0f), RelativeLineTo(6.0f, -6.0f), Close),
                            fill = SolidColor(Black))
                    }
                    val built = newVector.build()
                    expandMoreIcon = built
                    built
                }
            }
            // The content description is null, so the arrow carries no text for accessibility
            // services.
            Icon(icon, null, null, 0L, composer, 48, 12)
        } else {
            composer.skipToGroupEnd()
        }
    }

    companion object {
        // Icons are built on first use and reused afterwards.
        private var expandLessIcon: ImageVector? = null

        /**
         * Both cache fields are shared by all instances, and the shown code never sets them back
         * to null.
         */
        private var expandMoreIcon: ImageVector? = null
    }
}
