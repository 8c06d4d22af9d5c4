package R1;
import androidx.compose.material.icons.Icons;
import androidx.compose.ui.graphics.vector.ImageVector;


import kotlin.ResultKt;

/** R8 merge holding kotlin.ResultKt: o = createFailure (the caught exception as a Result.Failure); material icon getter and cache. */
public final class a_2 {
    private a_2() {}

    public static Object o(Throwable exception) { return ResultKt.createFailure(exception); }

    /** Icons.Filled.Delete getter (the Icons.Filled receiver removed by R8). */
    public static ImageVector r() { return androidx.compose.material.icons.filled.DeleteKt.getDelete(Icons.Filled.INSTANCE); }

    /** Icon cache written by the app's inlined getter: e = _audioFile. */
    public static ImageVector e;
}
