package P0

/**
 * Merged static holder: z(n) = n.sp as its packed long (unit type Sp 0x1_0000_0000 | float bits).
 */
object a_2 {
    @JvmStatic
    fun z(n: Int): Long = 0x100000000L or (n.toFloat().toBits().toLong() and 0xFFFFFFFFL)
}
