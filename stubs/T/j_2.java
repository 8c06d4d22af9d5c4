package T;

import L.p_2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/** ComposableLambdaKt: d(key, block, composer) = rememberComposableLambda(key, true, block, composer, 0). */
public final class j_2 {
    private j_2() {}

    public static d_2 d(int key, Object block, Composer composer) {
        ComposableLambda real = ComposableLambdaKt.rememberComposableLambda(key, true, d_2.adapt(block), composer, 0);
        // A new d_2 per call, not the remembered instance.
        return d_2.of(real, block);
    }
}
