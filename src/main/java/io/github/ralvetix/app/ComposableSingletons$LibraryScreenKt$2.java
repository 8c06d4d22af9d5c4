/*
 * Supplies the empty-library message "아직 생성된 파일이 없습니다." (no files created yet) as a three-argument
 * item body, wrapped under key -443863721.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import I.K2;

import L.p_2;

final class ComposableSingletons$LibraryScreenKt$2 implements Function3 {
    public static final ComposableSingletons$LibraryScreenKt$2 INSTANCE = new ComposableSingletons$LibraryScreenKt$2();

    public ComposableSingletons$LibraryScreenKt$2() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // Mask 0x11 tests bits 0 and 4. Only a result of 16 lets x() choose N(). For example,
        // changed = 17 gives 17 and always emits the text.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("아직 생성된 파일이 없습니다.", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
