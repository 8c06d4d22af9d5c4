package c;

import android.content.res.Configuration;
import android.content.res.Resources;
import kotlin.jvm.functions.Function1;

/** R8 lambda holder of androidx.activity: d = SystemBarStyle.auto's default detectDarkMode (the library's lambda class is package-private). */
public final class G {
    private G() {}

    public static final Function1<Resources, Boolean> d = res ->
            (res.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
}
