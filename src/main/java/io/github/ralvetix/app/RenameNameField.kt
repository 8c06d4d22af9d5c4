/*
 * Binds the rename text field to nameState. The field shows the current value, and each edit goes
 * through X1.k_2.A0 with 30 before it is stored back.
 */
package io.github.ralvetix.app

import I.A1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

/** The rename dialog's content: the single-line name text field. */
@Composable
internal fun RenameNameField(nameState: MutableState<String>) {
    // Reading the value here subscribes this composable, so the field redraws after each stored
    // edit.
    val name = nameState.value
    val onRenameNameChange = remember(nameState) { { value: String -> changeRenameName(nameState, value) } }
    A1_2.a(
        name,
        onRenameNameChange,
        singleLine = true,
    )
}

/** Stores the edited name, passed through `X1.k_2.A0` with 30. */
internal fun changeRenameName(nameState: MutableState<String>, value: String) {
    // Whatever the call returns is stored, so the field shows that result rather than the raw
    // keystrokes.
    nameState.value = X1.k_2.A0(30, value)
}
