package I;

import L.Y0_2;
import androidx.compose.material3.Typography;
import androidx.compose.material3.TypographyKt;

/** material3 TypographyKt: a = LocalTypography, consumed through p_2.k(Y0_2) as a P2. */
public final class Q2 {
    private Q2() {}
    public static final Y0_2 a = new Y0_2(TypographyKt.getLocalTypography(), t -> new P2((Typography) t));
}
