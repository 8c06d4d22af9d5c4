package R1;

import kotlin.ResultKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 merge holding kotlin.ResultKt: o = createFailure (the caught exception as a Result.Failure);
 * material icons: r = Icons.Filled.Delete; e = the _audioFile icon cache. */
public final class a_2 {
    private a_2() {}

    public static Object o(Throwable exception) { return ResultKt.createFailure(exception); }

    public static ImageVector r() { return DeleteKt.getDelete(Icons.Filled.INSTANCE); }

    /** Icon cache written by the app's inlined getter: e = _audioFile. */
    public static ImageVector e;
}
