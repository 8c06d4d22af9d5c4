package Y0;

import android.content.Context;
import androidx.core.content.FileProvider;
import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;

/**
 * Stands for androidx.core.content.FileProvider.SimplePathStrategy (a = mAuthority, b = mRoots) and for
 * FileProvider's private statics getPathStrategy (c) and removeTrailingSlash (a), which Sharing.uri
 * calls as the inlined FileProvider.getUriForFile; the library's own objects are read by reflection.
 */
public final class a_2 {
    public final String a;
    @SuppressWarnings("rawtypes")
    public final HashMap b;

    private a_2(String authority, HashMap roots) {
        this.a = authority;
        this.b = roots;
    }

    @SuppressWarnings("unchecked")
    public static a_2 c(Context context, String authority) {
        try {
            // core 1.13: getPathStrategy(context, authority, resourceId), 0 = the provider's meta-data.
            Method get = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class, int.class);
            get.setAccessible(true);
            Object strategy = get.invoke(null, context, authority, 0);
            Field auth = strategy.getClass().getDeclaredField("mAuthority");
            Field roots = strategy.getClass().getDeclaredField("mRoots");
            auth.setAccessible(true);
            roots.setAccessible(true);
            return new a_2((String) auth.get(strategy), (HashMap<String, File>) roots.get(strategy));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** FileProvider.removeTrailingSlash. */
    public static String a(String path) {
        return path.length() > 0 && path.endsWith("/") ? path.substring(0, path.length() - 1) : path;
    }
}
