package n0;

import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.ContentPasteKt;
import androidx.compose.material.icons.filled.StopKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 merge: material icons Icons.Filled.Stop (C), ContentPaste (y), B, and the _mic icon cache (i). */
public final class c_2 {
    private c_2() {}

    public static ImageVector C() { return StopKt.getStop(Icons.Filled.INSTANCE); }

    public static ImageVector y() { return ContentPasteKt.getContentPaste(Icons.Filled.INSTANCE); }

    /** The empty voice list's icon; which extended icon it is can't be read from the code: RecordVoiceOver is taken. */
    public static ImageVector B() { return androidx.compose.material.icons.filled.RecordVoiceOverKt.getRecordVoiceOver(Icons.Filled.INSTANCE); }

    /** Icon cache written by the app's inlined getter: i = _mic. */
    public static ImageVector i;
}
