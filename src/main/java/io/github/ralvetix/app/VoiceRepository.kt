/*
 * Stores voice banks in per-id folders under one app directory, caches one VoiceBank per id, and
 * publishes newest-first summaries as a state flow. The mutating methods are synchronized and end
 * with refresh(), which rereads the folders.
 */
package io.github.ralvetix.app

import android.content.Context

import io.github.ralvetix.audio.AudioTools
import io.github.ralvetix.expressive.VoiceBank

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import java.io.File
import java.util.UUID

/** 폰에서 목소리 뱅크를 생성/보관 (한 곳에 루트 고정 + 핸들 캐시). */
class VoiceRepository(context: Context) {
    private val root: File = File(context.filesDir, "voices2").apply { mkdirs() }
    private val cache: File = context.cacheDir
    private val banks = HashMap<String, VoiceBank>()
    /**
     * Declared after banks because load() reaches the cache through bank() during construction.
     */
    private val _voices = MutableStateFlow(load())
    val voices: StateFlow<List<VoiceInfo>> = _voices


    private fun info(id: String, bank: VoiceBank): VoiceInfo {
        val tuning = bank.tuning
        // roomToneSec divides the byte count by two and by 24000, so a 48000-byte file gives 1.0
        // second.
        return VoiceInfo(
            id = id,
            name = bank.name,
            createdAt = bank.createdAt,
            seconds = bank.totalSeconds,
            segments = bank.segments.size,
            sources = bank.segments.map { it.source }.distinct(),
            generation = bank.generation,
            autoLearnRuns = tuning.iterations,
            scoreHistory = tuning.history,
            generations = bank.generations.map { Triple(it.round, it.score, it.criteria) },
            selectedGeneration = bank.selectedGeneration,
            hasEnvironment = tuning.env != null,
            // 16비트 샘플, 24000Hz 기준 길이(초)
            roomToneSec = if (bank.roomToneFile.exists()) bank.roomToneFile.length() / 2.0 / 24000 else 0.0,
        )
    }

    private fun load(): List<VoiceInfo> {
        val dirs = root.listFiles { f -> isBankDirectory(f) } ?: emptyArray()
        return dirs
            .mapNotNull { d -> runCatching { info(d.name, bank(d.name)!!) }.getOrNull() }
            .sortedByDescending { it.createdAt }
    }

    // 핸들 캐시: 같은 id 는 항상 같은 인메모리 객체를 돌려준다.
    @Synchronized
    fun bank(id: String): VoiceBank? {
        banks[id]?.let { return it }
        val dir = File(root, id)
        // Nothing is cached without bank.json, so a later call checks the disk again.
        if (!File(dir, "bank.json").exists()) return null
        return VoiceBank(dir).also { banks[id] = it }
    }

    @Synchronized
    fun create(name: String): String {
        // Twelve characters of the UUID string: eight hex digits, the first hyphen and three more.
        val id = UUID.randomUUID().toString().take(12)
        val b = VoiceBank(File(root, id))
        b.name = name.ifBlank { "내 목소리" }
        b.save()
        banks[id] = b
        refresh()
        return id
    }

    @Synchronized
    fun delete(id: String) { banks.remove(id); File(root, id).deleteRecursively(); refresh() }

    fun get(id: String?): VoiceInfo? = _voices.value.find { it.id == id }

    // 세그먼트가 없는 빈 뱅크를 정리.
    // keepId: 이 id 의 뱅크는 지우지 않는다.
    @Synchronized
    fun pruneEmpty(keepId: String? = null) {
        // Reads the folders afresh rather than the flow; calling delete inside works because the
        // lock is reentrant.
        load().filter { it.segments == 0 && it.id != keepId }.forEach { delete(it.id) }
    }

    fun refresh() { _voices.value = load() }

    @Synchronized
    fun rename(id: String, name: String) {
        bank(id)?.let { it.name = name; it.save() }
        refresh()
    }

    /** Plays segment [index] of the voice (in bank.segments order) as a WAV, or stops it. */
    fun previewSegment(voiceId: String, index: Int) {
        val bank = bank(voiceId) ?: return
        val seg = bank.segments.getOrNull(index) ?: return
        val file = File(cache, "segment_${seg.id}.wav")
        AudioTools.writeWav(file, bank.segmentAudio(seg), VoiceBank.SR)
        Player.INSTANCE.toggle(file)
    }

    companion object {
        // 정상 뱅크 폴더만: 디렉터리이고 bank.json 이 있어야 함
        @JvmStatic
        fun isBankDirectory(f: File): Boolean = f.isDirectory && File(f, "bank.json").exists()
    }
}
