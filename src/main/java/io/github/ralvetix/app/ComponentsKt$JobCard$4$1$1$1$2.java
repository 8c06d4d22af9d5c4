/*
 * Button label on the Done card: 정지 (stop) when P1.k_2.a matches playing against this file's path,
 * otherwise 재생 (play). The text follows whichever path the caller reports as playing.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.p_2;

import java.io.File;

import t.i0_2;

final class ComponentsKt$JobCard$4$1$1$1$2 implements O1.f_2 {
    final String $playing;
    final File $f;

    @Override
    public Object invoke(Object scope, Object composerArg, Object changedArg) {
        invoke((i0_2) scope, (L.l_2) composerArg, ((Number) changedArg).intValue());
        return o_2.a;
    }

    public final void invoke(i0_2 $this$Button, L.l_2 composer, int changed) {
        P1.k_2.e($this$Button, "$this$Button");
        // Bit 0 clear and bit 4 set, with x() true, skip setting the label again.
        if ((changed & 0x11) == 16) {
            p_2 composerImpl = (p_2) composer;
            if (composerImpl.x()) {
                composerImpl.N();
                return;
            }
        }
        K2.b(P1.k_2.a($playing, $f.getPath()) ? "정지" : "재생", null, 0L, 0L, null, null, 0L, null, 0L,
                0, false, 0, 0, null, composer, 0, 0, 131070);
    }

    public ComponentsKt$JobCard$4$1$1$1$2(String playing, File file) {
        $playing = playing;
        $f = file;
    }
}
