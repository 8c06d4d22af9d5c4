package io.github.ralvetix.app

import kotlinx.coroutines.flow.MutableStateFlow

/** Process-wide holder of the one background job's state, which the service writes and the screens show. */
class JobManager {
    val state = MutableStateFlow<JobState>(JobState.Idle)

    fun isBusy(): Boolean = state.value.let { it is JobState.Preparing || it is JobState.Running }

    /** Returns a finished card to Idle. */
    fun reset() {
        state.value = JobState.Idle
    }
}
