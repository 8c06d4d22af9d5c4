/*
 * Renders the label of a preview play/stop toggle inside a row, choosing the wording by comparing
 * what is playing with this preview's file.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.layout.RowScope
import I.K2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import kotlin.jvm.functions.Function3

/** 이 미리듣기 파일이 재생 중이면 "정지", 그 외엔 "다시 듣기" 를 표시합니다. */
class PreviewToggleLabel(private val preview: MainViewModel.PreviewState, private val playing: State<String?>) :
    Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        rowScope: RowScope,
        composer: Composer,
        changed: Int,
    ) {
        if (
            (changed and 0x11) == 0x10 &&
            composer.skipping
        ) {
            composer.skipToGroupEnd()
            return
        }
        // preview is cast to Ready without a check, so this must only be used for a Ready preview;
        // any other PreviewState throws ClassCastException. Reading playing during composition
        // causes a recompose when it changes. A null from isPreviewPlaying never equals the path,
        // which gives "다시 듣기".
        K2.b(
            if (isPreviewPlaying(playing) == (preview as MainViewModel.PreviewState.Ready).file.path) {
                "정지"
            } else {
                "다시 듣기"
            },
            null,
            0L,
            0L,
            null,
            null,
            0L,
            null,
            0L,
            0,
            false,
            0,
            0,
            null,
            composer,
            0,
            0,
            131070,
        )
    }
}
