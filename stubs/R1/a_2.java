package R1;

import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.ResultKt;

/**
 * R8 merge holding kotlin.ResultKt: o = createFailure (the caught exception as a Result.Failure);
 * and i = the cache field of material-icons' Filled.MoreVert (_moreVert), its getter inlined.
 */
public final class a_2 {
    private a_2() {}

    public static ImageVector i;

    public static Object o(Throwable exception) { return ResultKt.createFailure(exception); }
}
