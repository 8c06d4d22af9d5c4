/*
 * Dismisses the soft keyboard on taps. One modifier acts on any tap and can clear focus first. The
 * other handles only presses that start below a bottom edge supplied by a lambda, and it swallows
 * those presses.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController

internal fun Modifier.hideKeyboardOnTap(clearFocus: Boolean = true): Modifier = composed {
    val keyboard = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current
    // Keyed on every captured value, so the tap callback never uses a stale focus manager or
    // keyboard controller.
    val handleTap = remember(clearFocus, focusManager, keyboard) {
        PointerInputEventHandler {
            detectTapGestures(
                onTap = {
                    if (clearFocus) {
                        focusManager.clearFocus()
                    }
                    keyboard?.hide()
                },
            )
        }
    }

    pointerInput(clearFocus, handleTap)
}

internal fun Modifier.hideKeyboardOnTapBelow(
    contentBottom: () -> Float,
    active: () -> Boolean,
): Modifier = composed {
    val keyboard = LocalSoftwareKeyboardController.current
    val handleTap = remember(active, contentBottom, keyboard) {
        PointerInputEventHandler {
            awaitEachGesture {
                // The Initial pass with requireUnconsumed false sees the press before children do,
                // even if it was already consumed. With contentBottom 600, a press at y 700 is
                // handled and one at y 600 is ignored.
                val down = awaitFirstDown(requireUnconsumed = false, pass = PointerEventPass.Initial)
                // Only react to presses that start below the content.
                if (!active() || down.position.y <= contentBottom()) return@awaitEachGesture

                // Consuming the down and every later change keeps children from treating this
                // press as their own tap or drag.
                down.consume()
                var moved = false
                do {
                    val event = awaitPointerEvent(PointerEventPass.Initial)
                    // If this pointer's change disappears, the gesture ends without hiding the
                    // keyboard.
                    val change = event.changes.firstOrNull { it.id == down.id } ?: return@awaitEachGesture
                    if ((change.position - down.position).getDistance() > viewConfiguration.touchSlop) {
                        moved = true
                    }
                    change.consume()
                } while (change.pressed)
                // The keyboard hides only when the press is released within touch slop, so drags
                // below the content leave it open.
                if (!moved) {
                    keyboard?.hide()
                }
            }
        }
    }

    pointerInput(Unit, handleTap)
}
