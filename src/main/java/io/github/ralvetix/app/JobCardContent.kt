/*
 * Shows a JobCard built from the current job and playing values read through their delegates. The
 * card also gets onGoLibrary and the TaskKind values LEARN and AUTOLEARN.
 */
package io.github.ralvetix.app

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import L.p_2

internal class JobCardContent(
    private val onGoLibrary: () -> Unit,
    private val jobDelegate: State<*>,
    private val playingDelegate: State<String?>,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        lazyItemScope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // The call stops here, after composer.x() and N(), only when changed masked with 0x11
        // equals 16.
        if ((changed and 0x11) == 16) {
            if ((composer as p_2).x()) {
                composer.N()
                return
            }
        }
        ComponentsKt.JobCard(
            VoicesScreenKt.getJob(jobDelegate),
            VoicesScreenKt.getPlaying(playingDelegate),
            onGoLibrary,
            setOf(TaskKind.LEARN, TaskKind.AUTOLEARN),
            composer,
            3072,
            0,
        )
    }
}
