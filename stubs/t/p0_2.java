package t;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsHolder;
import java.util.WeakHashMap;

/** foundation-layout WindowInsetsHolder: k = safeDrawing; v = the Companion's view map (only read as a class-init trigger). */
public final class p0_2 {
    public static final WeakHashMap<?, ?> v = new WeakHashMap<>();
    public final WindowInsets k;

    p0_2(WindowInsetsHolder holder) { k = holder.getSafeDrawing(); }
}
