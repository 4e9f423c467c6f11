package arith

import java.math.BigDecimal
import java.math.RoundingMode

/** Decimal arithmetic without binary rounding surprises. */
object ArithUtil {
    /** a / b rounded half-up to scale decimals. */
    fun div(a: Double, b: Double, scale: Int): Double =
        BigDecimal.valueOf(a).divide(BigDecimal.valueOf(b), scale, RoundingMode.HALF_UP).toDouble()
}
