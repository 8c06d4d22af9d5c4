/*
 * Supplies the empty-library message "아직 생성된 파일이 없습니다." (no files created yet) as a three-argument
 * item body, wrapped under key -443863721.
 */
package io.github.ralvetix.app;

import A1.o_2;

import I.K2;

import L.p_2;

final class ComposableSingletons$LibraryScreenKt$2 implements O1.f_2 {
    public static final ComposableSingletons$LibraryScreenKt$2 INSTANCE = new ComposableSingletons$LibraryScreenKt$2();

    public ComposableSingletons$LibraryScreenKt$2() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((v.c_2) scope, (L.l_2) composer, ((Number) changed).intValue());
        return o_2.a;
    }

    public final void invoke(v.c_2 $this$item, L.l_2 composer, int changed) {
        P1.k_2.e($this$item, "$this$item");
        // Mask 0x11 tests bits 0 and 4. Only a result of 16 lets x() choose N(). For example,
        // changed = 17 gives 17 and always emits the text.
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            K2.b("아직 생성된 파일이 없습니다.", null, 0, 0, null, null, 0, null, 0, 0, false, 0, 0, null, composer, 6, 0, 0x1FFFE);
        } else {
            ((p_2) composer).N();
        }
    }
}
