package c;

import android.view.View;
import android.view.Window;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

/**
 * androidx.activity.EdgeToEdgeApi26 with the EdgeToEdgeImpl interface merged in: b = setUp,
 * a = adjustLayoutInDisplayCutoutMode. The library's classes are package-private, so the real one
 * is reached by reflection; s_2/t_2/u_2 choose the newer ones.
 */
public class r_2 {
    private final Object impl;

    public r_2() {
        this("EdgeToEdgeApi26");
    }

    r_2(String implClass) {
        try {
            Constructor<?> ctor = Class.forName("androidx.activity." + implClass).getDeclaredConstructor();
            ctor.setAccessible(true);
            impl = ctor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A failed lookup or invocation surfaces as IllegalStateException. An exception thrown inside
     * the library's own setUp also arrives wrapped this way, because Method.invoke reports it as
     * InvocationTargetException, a ReflectiveOperationException.
     */
    private void call(String name, Class<?>[] types, Object... args) {
        try {
            Method m = Class.forName("androidx.activity.EdgeToEdgeImpl").getDeclaredMethod(name, types);
            m.setAccessible(true);
            m.invoke(impl, args);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void b(H_2 status, H_2 navigation, Window window, View view, boolean statusDark, boolean navigationDark) {
        call("setUp", new Class<?>[] {status.real.getClass(), navigation.real.getClass(), Window.class, View.class,
                boolean.class, boolean.class}, status.real, navigation.real, window, view, statusDark, navigationDark);
    }

    public void a(Window window) {
        call("adjustLayoutInDisplayCutoutMode", new Class<?>[] {Window.class}, window);
    }
}
