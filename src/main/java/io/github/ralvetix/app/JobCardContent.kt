/*
 * Shows a JobCard built from the current job and playing values read through their delegates. The
 * card also gets onGoLibrary and the TaskKind values LEARN and AUTOLEARN.
 */
package io.github.ralvetix.app

import L.X0_2
import L.p_2

internal class JobCardContent(
    private val onGoLibrary: () -> Unit,
    private val jobDelegate: X0_2<*>,
    private val playingDelegate: X0_2<Boolean>,
) : (v.c_2, L.l_2, Int) -> Unit {
    override fun invoke(
        p1: v.c_2,
        p2: L.l_2,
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
            a.a_2.D(arrayOf(TaskKind.LEARN, TaskKind.AUTOLEARN)),
            p2,
            3072,
            0,
        )
    }
}
