/*
 * Wraps the Material3 exposed-dropdown trailing arrow so that it shows open or closed according to
 * a shared Boolean. The flag is read on each composition.
 */
package io.github.ralvetix.app

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

@OptIn(ExperimentalMaterial3Api::class)
class ExpandedTrailingIcon(
    private val expandedDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(
            expanded = expandedDelegate.value,
        )
    }
}
