package androidx.compose.ui.focus;

import androidx.compose.ui.Modifier;

/** FocusRequesterModifierKt (R8 kept the package, renamed the class): a = Modifier.focusRequester(requester). */
public final class a_2 {
    private a_2() {}
    public static Modifier a(Modifier m, FocusRequester requester) { return FocusRequesterModifierKt.focusRequester(m, requester); }
}
