/*
 * Describes background work as a sealed set of immutable requests: learning from utterances,
 * automatic learning driven by a tuner config, and speech synthesis. Because the interface is
 * sealed, a when over TaskRequest can be exhaustive without an else branch. As data classes, the
 * variants compare by value.
 */
package io.github.ralvetix.app

import android.net.Uri
import io.github.ralvetix.expressive.AutoTuner

/**
 * A unit of background work. Each variant carries everything needed to run it.
 */
sealed interface TaskRequest {
  /**
   * Every variant overrides this, so code holding any TaskRequest can read a title without
   * matching the variant.
   */
  val title: String

  /**
   * Learning for the voice [voiceId] from the given utterances ([uris] and/or an optional
   * [recording]).
   */
  data class Learn(
    val voiceId: String,
    override val title: String,
    val uris: List<Uri>,
    val recording: Pair<FloatArray, Int>? = null,
  ) : TaskRequest

  /**
   * Automatic learning for the voice [voiceId], configured by [config]; [modeLabel] names the mode.
   */
  data class AutoLearn(
    val voiceId: String,
    override val title: String,
    val config: AutoTuner.Config,
    val modeLabel: String,
  ) : TaskRequest

  /** Synthesis of [text] with the voice [voiceId]; [backgroundUri] is optional. */
  data class Synthesis(
    val text: String,
    override val title: String,
    val voiceId: String,
    val delivery: DeliverySettings,
    val bitrate: Int,
    val backgroundUri: Uri?,
    val dictionary: Map<String, String>,
  ) : TaskRequest
}
