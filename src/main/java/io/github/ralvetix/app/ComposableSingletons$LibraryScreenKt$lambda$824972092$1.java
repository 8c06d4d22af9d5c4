/*
 * Emits the library header: the title 보관함, then a note that MP3 files can be exported through 저장.
 * Both texts are styled from the P2 that composerImpl.k returns for Q2.a. The title takes field f,
 * the bold weight and padding from b_2.j; the note takes field l.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import I.K2;
import I.P2;
import I.Q2;

import L.Y0_2;
import L.p_2;

final class ComposableSingletons$LibraryScreenKt$lambda$824972092$1 implements Function3 {
    public static final ComposableSingletons$LibraryScreenKt$lambda$824972092$1 INSTANCE = new ComposableSingletons$LibraryScreenKt$lambda$824972092$1();

    public ComposableSingletons$LibraryScreenKt$lambda$824972092$1() {
    }

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer composer, int changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        // The mask test matches the other item bodies: only a result of 16 lets x() route to N().
        if ((changed & 0x11) != 16 || !((p_2) composer).x()) {
            Y0_2 localTypography = Q2.a;
            p_2 composerImpl = (p_2) composer;
            // k is looked up again for the second text against the same Q2.a key, rather than
            // reusing this P2.
            TextStyle headingStyle = ((P2) composerImpl.k(localTypography)).f;
            FontWeight fontWeight = FontWeight.Companion.getBold();
            // The padding call receives Modifier.Companion with 0, 16, 0 and 13 as its four float
            // arguments.
            K2.b("보관함", androidx.compose.foundation.layout.b_2.j(Modifier.Companion, 0.0F, 16, 0.0F, 13), 0L, 0L, fontWeight,
                    null, 0L, null, 0L, 0, false, 0, 0, headingStyle, composer, 196662, 0, 65500);
            K2.b("‘저장’으로 원하는 위치(내 파일, Google 드라이브 등)에 MP3를 내보낼 수 있습니다.",
                    null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, ((P2) composerImpl.k(localTypography)).l, composer, 6, 0, 65534);
        } else {
            ((p_2) composer).N();
        }
    }
}
