// Stand-in: androidx.core's CamColor and CamUtils (CAM16 colour appearance: from ARGB, from J/C/h, viewed back to
// ARGB) and the colour state list item attributes ColorStateListInflater uses.
package unnamed

import android.graphics.Color
import com.beinoptions.academy.R
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sign
import kotlin.math.sin
import kotlin.math.sqrt

/** The item attributes of a colour state list: android:color, android:alpha, android:lStar, app:alpha, app:lStar. */
object ColorAttrs {
    @JvmField val COLOR_STATE_LIST_ITEM = intArrayOf(android.R.attr.color, android.R.attr.alpha, android.R.attr.lStar, R.attr.alpha, R.attr.lStar)
}

/** CamColor: hue, chroma, lightness J and the CAM16-UCS coordinates J*, a*, b*. */
class CamColor(@JvmField val hue: Float, @JvmField val chroma: Float, @JvmField val j: Float, @JvmField val jStar: Float, @JvmField val aStar: Float, @JvmField val bStar: Float) {
    /** The ARGB colour of this appearance in the viewing conditions. */
    fun viewed(vc: ViewingConditions): Int {
        val alpha = if (chroma.toDouble() == 0.0 || j.toDouble() == 0.0) 0f else chroma / sqrt(j / 100f)
        // androidx's CamColor raises 0.29 to the viewing conditions' n (the background-to-white
        // luminance ratio) at this step, but this stub raises it to vc.adaptingLuminance, so the
        // two give the same t only where that field holds n.
        val t = (alpha / (1.64 - 0.29.pow(vc.adaptingLuminance.toDouble())).pow(0.73).toFloat()).pow(1f / 0.9f)
        val hRad = hue * PI.toFloat() / 180f
        val eHue = 0.25f * (cos(hRad + 2.0f) + 3.8f)
        val ac = vc.achromaticWhite * (j / 100f).pow(1f / vc.surround / vc.z)
        val p1 = eHue * (50000f / 13f) * vc.nc * vc.nCb
        val p2 = ac / vc.nBb
        val hSin = sin(hRad); val hCos = cos(hRad)
        val gamma = 23f * (p2 + 0.305f) * t / (23f * p1 + 11f * t * hCos + 108f * t * hSin)
        val aa = gamma * hCos; val bb = gamma * hSin
        val rA = (460f * p2 + 451f * aa + 288f * bb) / 1403f
        val gA = (460f * p2 - 891f * aa - 261f * bb) / 1403f
        val bA = (460f * p2 - 220f * aa - 6300f * bb) / 1403f
        fun unadapt(x: Float, d: Float) = sign(x) * (100f / vc.fl) * max(0f, 27.13f * abs(x) / (400f - abs(x))).pow(1f / 0.42f) / d
        val rF = unadapt(rA, vc.rgbD[0]); val gF = unadapt(gA, vc.rgbD[1]); val bF = unadapt(bA, vc.rgbD[2])
        val m = SharedUtils.cam16RgbToXyz
        return ColorMath.xyzToColor(rF * m[0][0] + gF * m[0][1] + bF * m[0][2], rF * m[1][0] + gF * m[1][1] + bF * m[1][2],
            rF * m[2][0] + gF * m[2][1] + bF * m[2][2])
    }

    companion object {
        /** The appearance of an ARGB colour in the default viewing conditions. */
        @JvmStatic fun fromColor(argb: Int): CamColor {
            val vc = ViewingConditions.DEFAULT
            val r = ColorMath.linearize(Color.red(argb)); val g = ColorMath.linearize(Color.green(argb)); val bl = ColorMath.linearize(Color.blue(argb))
            val s = ColorMath.RGB_TO_XYZ
            val x = r * s[0][0] + g * s[0][1] + bl * s[0][2]; val y = r * s[1][0] + g * s[1][1] + bl * s[1][2]; val z = r * s[2][0] + g * s[2][1] + bl * s[2][2]
            val m = SharedUtils.xyzToCam16Rgb
            fun adapt(v: Float, d: Float): Float {
                val f = (vc.fl * abs(d * v) / 100f).pow(0.42f)
                return sign(d * v) * 400f * f / (f + 27.13f)
            }
            val rA = adapt(x * m[0][0] + y * m[0][1] + z * m[0][2], vc.rgbD[0])
            val gA = adapt(x * m[1][0] + y * m[1][1] + z * m[1][2], vc.rgbD[1])
            val bA = adapt(x * m[2][0] + y * m[2][1] + z * m[2][2], vc.rgbD[2])
            val aa = (11f * rA - 12f * gA + bA) / 11f
            val bb = (rA + gA - 2f * bA) / 9f
            val u = (20f * rA + 20f * gA + 21f * bA) / 20f
            val p2 = (40f * rA + 20f * gA + bA) / 20f
            val deg = atan2(bb, aa) * 180f / PI.toFloat()
            val hue = if (deg < 0) deg + 360f else if (deg >= 360f) deg - 360f else deg
            val j = 100f * (p2 * vc.nBb / vc.achromaticWhite).pow(vc.surround * vc.z)
            val huePrime = if (hue < 20.14f) hue + 360f else hue
            val eHue = 0.25f * (cos(huePrime * PI.toFloat() / 180f + 2f) + 3.8f)
            val p1 = 50000f / 13f * eHue * vc.nc * vc.nCb
            val t = p1 * sqrt(aa * aa + bb * bb) / (u + 0.305f)
            // As in viewed, androidx uses the viewing conditions' n as this exponent of 0.29, but
            // this stub uses vc.adaptingLuminance.
            val alpha = t.pow(0.9f) * (1.64 - 0.29.pow(vc.adaptingLuminance.toDouble())).pow(0.73).toFloat()
            return fromJch(j, alpha * sqrt(j / 100f), hue)
        }

        /** The appearance with lightness J, chroma C and hue h. */
        @JvmStatic fun fromJch(j: Float, chroma: Float, hue: Float): CamColor {
            val m = chroma * ViewingConditions.DEFAULT.flRoot
            val hRad = hue * PI.toFloat() / 180f
            val jstar = (1f + 100f * 0.007f) * j / (1f + 0.007f * j)
            val mstar = 1f / 0.0228f * ln(1f + 0.0228f * m)
            return CamColor(hue, chroma, j, jstar, mstar * cos(hRad), mstar * sin(hRad))
        }
    }
}
