package P0

import android.content.Context
import androidx.core.content.ContextCompat

/**
 * Merged static holder: z(n) = n.sp as its packed long (unit type Sp 0x1_0000_0000 | float bits);
 * l = androidx.core ContextCompat.checkSelfPermission.
 */
object a_2 {
    @JvmStatic
    fun z(n: Int): Long = 0x100000000L or (n.toFloat().toBits().toLong() and 0xFFFFFFFFL)

    @JvmStatic
    fun l(context: Context, permission: String): Int = ContextCompat.checkSelfPermission(context, permission)
}
