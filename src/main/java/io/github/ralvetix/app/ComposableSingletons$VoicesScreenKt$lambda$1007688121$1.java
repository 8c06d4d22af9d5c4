/*
 * Builds the header of a LazyItemScope item scope: the title "목소리" ("voice") and then an explanatory
 * paragraph, both passed to K2.b. Both text styles come from one P2 value read through the Q2.a
 * key: field f for the title and field k for the paragraph.
 */
package io.github.ralvetix.app;

import androidx.compose.foundation.lazy.LazyItemScope;

import androidx.compose.ui.Modifier;

import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;

import androidx.compose.ui.text.TextStyle;

import I.K2;
import I.P2;
import I.Q2;

import L.Y0_2;
import androidx.compose.runtime.Composer;
import L.p_2;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

final class ComposableSingletons$VoicesScreenKt$lambda$1007688121$1 implements Function3 {
    public static final ComposableSingletons$VoicesScreenKt$lambda$1007688121$1 INSTANCE = new ComposableSingletons$VoicesScreenKt$lambda$1007688121$1();

    @Override
    public Object invoke(Object scope, Object composer, Object changed) {
        invoke((LazyItemScope) scope, (Composer) composer, ((Number) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(LazyItemScope $this$item, Composer $composer, int $changed) {
        Intrinsics.checkNotNullParameter($this$item, "$this$item");
        if (($changed & 17) != 16 || !((p_2) $composer).x()) {
            // The key is read once into this local and reused for both k() lookups, so both styles
            // come from the same source.
            Y0_2 localTypography = Q2.a;
            TextStyle titleStyle = ((P2) ((p_2) $composer).k(localTypography)).f;
            // Only the title gets the b_2.j result built on Modifier.Companion and
            // FontWeight.Companion.getBold(); the paragraph passes null in both of those slots.
            K2.b("목소리", androidx.compose.foundation.layout.b_2.j(Modifier.Companion, 0.0f, 16, 0.0f, 13), 0, 0L, FontWeight.Companion.getBold(), null, 0, null, 0, 0, false, 0, 0, titleStyle, $composer, 196662, 0, 65500);
            // The paragraph says a voice is learned from audio files, video and recordings, and
            // gets closer to the original as more material is added and auto training runs.
            K2.b("음성 파일·영상·녹음으로 목소리를 학습합니다. 자료를 더 넣을수록(추가 학습), 자동 학습을 돌릴수록 원본에 가까워집니다.", null, 0, 0L, null, null, 0, null, 0, 0, false, 0, 0, ((P2) ((p_2) $composer).k(localTypography)).k, $composer, 6, 0, 65534);
        } else {
            ((p_2) $composer).N();
        }
    }

    public ComposableSingletons$VoicesScreenKt$lambda$1007688121$1() {
    }
}
