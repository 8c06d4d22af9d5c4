/*
 * Holds one set of voice delivery choices, turns part of them into a Style for synthesis, and
 * saves and restores all of them through a JSONObject with short keys. toJson and fromJson must
 * stay in step: each key written must be read back under the same name, with the same default as
 * the constructor.
 */
package io.github.ralvetix.app

import io.github.ralvetix.audio.Dsp
import io.github.ralvetix.expressive.Emotion
import io.github.ralvetix.expressive.Style
import org.json.JSONObject

data class DeliverySettings(
    val emotion: Emotion = Emotion.NEUTRAL,
    val intensity: Float = 1.0f,
    val autoEmotion: Boolean = true,
    val emotionRouting: Boolean = true,
    val tempo: Float = 1.0f,
    val pitch: Float = 0.0f,
    val room: Dsp.Room = Dsp.Room.NONE,
    val wet: Float = -1.0f,
    val state: Dsp.State = Dsp.State.NORMAL,
    val tone: Dsp.Tone = Dsp.Tone.NORMAL,
    val background: String = "없음",
    val backgroundDb: Float = -22.0f,
    val mastering: Boolean = false,
    // 멈칫(쉼) 길이 배율
    val pauseScale: Float = 1.0f,
    // 튜닝 적용 여부
    val useTuning: Boolean = true,
    // 환경 재창조 여부
    val recreateEnv: Boolean = false,
) {
    /**
     * Fields with a default value become null so Style can tell them apart, for example wet -1.0
     * or tone NORMAL. explicitEmotion is true only when auto emotion is off and a non-NEUTRAL
     * emotion is chosen. Routing, background, mastering, pause, tuning and env are not passed on.
     */
    fun style(): Style = Style(
        emotion = emotion,
        intensity = intensity,
        explicitEmotion = !autoEmotion && emotion != Emotion.NEUTRAL,
        tempo = tempo.toDouble(),
        pitch = pitch.toDouble(),
        room = room,
        // 음수 = 기본값, 그 외 = 직접 조정
        wet = if (wet < 0f) null else wet.toDouble(),
        state = state,
        tone = if (tone != Dsp.Tone.NORMAL) tone else null,
    )

    /**
     * Enums are stored by name and floats are widened to double. wet is written as is, so -1.0
     * still means the default after a reload.
     */
    fun toJson(): JSONObject = JSONObject().apply {
        put("emotion", emotion.name)
        put("intensity", intensity.toDouble())
        put("auto", autoEmotion)
        put("routing", emotionRouting)
        put("tempo", tempo.toDouble())
        put("pitch", pitch.toDouble())
        put("room", room.name)
        put("wet", wet.toDouble())
        put("state", state.name)
        put("tone", tone.name)
        put("bg", background)
        put("bgDb", backgroundDb.toDouble())
        put("master", mastering)
        put("pause", pauseScale.toDouble())
        put("tuning", useTuning)
        put("env", recreateEnv)
    }

    companion object {
        /**
         * Enum fields use getString, which throws when the key is missing, and valueOf, which
         * throws on an unknown name. runCatching turns both into the default, so {"emotion":"X"}
         * gives NEUTRAL. Other missing keys take the opt defaults.
         */
        fun fromJson(json: JSONObject) = DeliverySettings(
            emotion = runCatching { Emotion.valueOf(json.getString("emotion")) }
                .getOrDefault(Emotion.NEUTRAL),
            intensity = json.optDouble("intensity", 1.0).toFloat(),
            autoEmotion = json.optBoolean("auto", true),
            emotionRouting = json.optBoolean("routing", true),
            tempo = json.optDouble("tempo", 1.0).toFloat(),
            pitch = json.optDouble("pitch", 0.0).toFloat(),
            room = runCatching { Dsp.Room.valueOf(json.getString("room")) }
                .getOrDefault(Dsp.Room.NONE),
            wet = json.optDouble("wet", -1.0).toFloat(),
            state = runCatching { Dsp.State.valueOf(json.getString("state")) }
                .getOrDefault(Dsp.State.NORMAL),
            tone = runCatching { Dsp.Tone.valueOf(json.getString("tone")) }
                .getOrDefault(Dsp.Tone.NORMAL),
            background = json.optString("bg", "없음"),
            backgroundDb = json.optDouble("bgDb", -22.0).toFloat(),
            mastering = json.optBoolean("master", false),
            pauseScale = json.optDouble("pause", 1.0).toFloat(),
            useTuning = json.optBoolean("tuning", true),
            recreateEnv = json.optBoolean("env", false),
        )
    }
}
