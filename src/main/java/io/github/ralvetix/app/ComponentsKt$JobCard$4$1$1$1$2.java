/*
 * Button label on the Done card: 정지 (stop) when playing equals this file's path, otherwise 재생
 * (play). The text follows whichever path the caller reports as playing.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;

import I.K2;

import L.p_2;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

final class ComponentsKt$JobCard$4$1$1$1$2 implements Function3 {
    final String $playing;
    final File $f;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((RowScope) scope, (Composer) composerArg, ((Number) changedArg).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(RowScope $this$Button, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$Button, "$this$Button");
        // Bit 0 clear and bit 4 set, with x() true, skip setting the label again.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b(Intrinsics.areEqual($playing, $f.getPath()) ? "정지" : "재생", null, 0L, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    public ComponentsKt$JobCard$4$1$1$1$2(String playing, File file) {
        $playing = playing;
        $f = file;
    }
}
