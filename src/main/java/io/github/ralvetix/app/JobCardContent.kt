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
        p1: LazyItemScope,
        p2: Composer,
        p3: Int
    ) {
        // The call stops here, after p2.x() and N(), only when p3 masked with 0x11 equals 16.
        if ((p3 and 0x11) == 16) {
            val composer = p2 as p_2
            if (composer.x()) {
                composer.N()
                return
            }
        }
        ComponentsKt.JobCard(
            VoicesScreenKt.getJob(jobDelegate),
            VoicesScreenKt.getPlaying(playingDelegate),
            onGoLibrary,
            a.a_2.D(*arrayOf(TaskKind.LEARN, TaskKind.AUTOLEARN)),
            p2,
            3072,
            0,
        )
    }
}
