/*
 * Convolves a stream with a fixed impulse response block by block, giving one output sample per
 * input sample, each delayed by exactly block samples. The constructor caches the spectrum of each
 * IR partition. process collects input in pending; each time a block fills, runBlock adds that
 * block's spectrum to a rotating delay line, sums its products with the cached partitions, and
 * leaves the next output block in lastOut for process to drain.
 */
package io.github.ralvetix.audio

/**
 * 저지연 **uniformly-partitioned FFT 컨볼루버** (overlap-save).
 * 입력을 B 샘플 블록으로 모아 **[이전 블록 | 현재 블록](N = 2B) → FFT → Σ X·H_p → 역FFT → last half(B) 사용** 으로 출력을 만든다.
 * 어떤 입력 B 샘플 블록의 출력은 그다음 B 샘플을 기다려야 하므로 총 지연 = **B (= latency)** 고정.
 *   출력 샘플 수 = 입력 샘플 수.
 */
class StreamingConvolver(ir: FloatArray, private val block: Int = 2048) {
    private val n = 2 * block                       // FFT 길이
    /**
     * The partition count rounds up and is at least one: a 5000-sample IR with block 2048 gives 3,
     * and an empty IR gives one all-zero partition.
     */
    private val parts = maxOf(1, (ir.size + block - 1) / block)
    private val hRe = Array(parts) { DoubleArray(n) }
    private val hIm = Array(parts) { DoubleArray(n) }
    private val fdlRe = Array(parts) { DoubleArray(n) }
    private val fdlIm = Array(parts) { DoubleArray(n) }
    private var head = 0
    private val inBuf = DoubleArray(n)              // [prev | cur] 길이 N
    private val pending = FloatArray(block)
    private var fill = 0
    private val lastOut = FloatArray(block)         // 최신 출력 블록(B)

    init {
        for (p in 0 until parts) {                  // IR 사전분할 FFT 캐시
            for (i in 0 until block) {
                val idx = p * block + i
                // Only the first half is filled; the zero second half keeps the last half of the
                // inverse transform free of circular wrap-around.
                if (idx < ir.size) hRe[p][i] = ir[idx].toDouble()
            }
            Fft.transform(hRe[p], hIm[p])
        }
    }

    private fun runBlock() {
        // inBuf = [prev | pending]
        for (i in 0 until block) inBuf[i] = inBuf[block + i]
        for (i in 0 until block) inBuf[block + i] = pending[i].toDouble()
        // Stepping head back makes it the newest spectrum, so (head + p) % parts holds the
        // spectrum p blocks old, which is paired with partition p.
        head = (head - 1 + parts) % parts
        val re = fdlRe[head]; val im = fdlIm[head]
        for (i in 0 until n) re[i] = inBuf[i]; im.fill(0.0)
        Fft.transform(re, im)                       // X = FFT([prev|cur]), 길이 N
        val accRe = DoubleArray(n); val accIm = DoubleArray(n)   // Σ X·H_p  (길이 N, last half=출력)
        for (p in 0 until parts) {
            val slot = (head + p) % parts
            val fr = fdlRe[slot]; val fi = fdlIm[slot]
            val hr = hRe[p]; val hi = hIm[p]
            for (i in 0 until n) {
                accRe[i] += fr[i] * hr[i] - fi[i] * hi[i]
                accIm[i] += fr[i] * hi[i] + fi[i] * hr[i]
            }
        }
        Fft.transform(accRe, accIm, true)           // 역변환: last half 가 유효한 선형 컨볼루션 출력
        for (i in 0 until block) lastOut[i] = accRe[block + i].toFloat()   // 현재 블록(B)의 출력
    }

    val latency: Int get() = block

    fun process(x: FloatArray): FloatArray {
        val out = FloatArray(x.size)
        for (t in x.indices) {
            // Reading the previous block's result before storing the new input means the first
            // block outputs zeros.
            out[t] = lastOut[fill]
            pending[fill] = x[t]
            fill++
            if (fill == block) {
                runBlock(); fill = 0
            }
        }
        return out
    }
}
