package v0;

import androidx.compose.ui.node.ComposeUiNode;

/** ComposeUiNode: c = Companion (only .getClass()'d by R8's null check). */
public final class j_2 {
    private j_2() {}
    public static final ComposeUiNode.Companion c = ComposeUiNode.Companion;
}
