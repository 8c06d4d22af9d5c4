/*
 * Draws either the about screen or the library screen, with the captured provider and index. The
 * second call argument is unboxed as the change flags passed through.
 */
package io.github.ralvetix.app;

/** Two-argument layout content implementations. */
public final class LayoutContentFunction implements O1.e_2 {
    public LayoutContentFunction(X.q_2 provider, int index, int selector) {
        this.selector = selector;
        this.provider = provider;
        this.index = index;
    }

    @Override
    public final Object invoke(Object scope, Object changed) {
        // A null or non-Integer second argument fails here, before either screen is called.
        int current = (java.lang.Integer) (changed);
        return switch (this.selector) {
            case 0 -> AboutScreenKt.recomposeAboutScreen(this.provider, this.index, (L.l_2) scope, current)
            ;
            default -> LibraryScreenKt.restartLibraryScreen(this.provider, this.index, (L.l_2) scope, current);
        };
    }

    public final int selector;
    public final X.q_2 provider;
    public final int index;
}
