package c;

import androidx.activity.EdgeToEdge;

/** androidx.activity.EdgeToEdge: a = DefaultLightScrim, b = DefaultDarkScrim. */
public final class q_2 {
    private q_2() {}

    public static final int a = EdgeToEdge.getDefaultLightScrim();
    public static final int b = EdgeToEdge.getDefaultDarkScrim();
}
