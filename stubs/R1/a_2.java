package R1;

import kotlin.ResultKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.DeleteKt;
import androidx.compose.ui.graphics.vector.ImageVector;

/** R8 merge holding kotlin.ResultKt: o = createFailure (the caught exception as a Result.Failure);
 * material icons: r = Icons.Filled.Delete; i = the cache field of Filled.MoreVert (_moreVert), its getter inlined. */
public final class a_2 {
    private a_2() {}

    public static ImageVector i;

    public static Object o(Throwable exception) { return ResultKt.createFailure(exception); }

    public static ImageVector r() { return DeleteKt.getDelete(Icons.Filled.INSTANCE); }
}
