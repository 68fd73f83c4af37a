/*
 * Converts, blends and re-tints ARGB color ints packed as 0xAARRGGBB, and reads colors from themes
 * and resources through a Context. Every method is stateless and works on its arguments alone.
 * Some helpers call others: gradientColor formats both colors with toHexColor, interpolates their
 * hex strings channel by channel and parses the result back. darken and lighten delegate to
 * adjustBrightness, and the hex interpolation pads each channel with padHexByte.
 */
package ads.device

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.util.TypedValue

import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.FloatRange

import kotlin.math.max
import kotlin.math.min

object ColorUtils {

    @ColorInt
    fun multiplyAlpha(@ColorInt color: Int, @FloatRange(from = 0.0, to = 1.0) factor: Float): Int {
        // Rounds rather than truncates, so alpha 200 with factor 0.5 gives 100 and alpha 255 with
        // factor 0.5 gives 128.
        val modifiedAlpha = Math.round(factor * Color.alpha(color))
        return Color.argb(modifiedAlpha, Color.red(color), Color.green(color), Color.blue(color))
    }

    // Blends fg over bg by fg's alpha; the result is always opaque
    fun compositeOver(fg: Int, bg: Int): Int {
        val fgRed = Color.red(fg)
        val fgGreen = Color.green(fg)
        val fgBlue = Color.blue(fg)
        val fgAlpha = fg ushr 24
        val bgRed = Color.red(bg)
        val bgGreen = Color.green(bg)
        val bgBlue = Color.blue(bg)
        val bgWeight = 255 - fgAlpha
        val red = fgRed * fgAlpha / 255 + bgRed * bgWeight / 255
        val green = fgGreen * fgAlpha / 255 + bgGreen * bgWeight / 255
        val blue = fgBlue * fgAlpha / 255 + bgBlue * bgWeight / 255
        // Infix or binds looser than +, so the summed RGB is ORed with 0xFF000000. For example, fg
        // 0x80FF0000 over bg 0xFF0000FF gives red 128 and blue 127.
        return (red shl 16) + (green shl 8) + blue or -16777216
    }

    fun interpolateColor(color1: Int, color2: Int, @FloatRange(from = 0.0, to = 1.0) ratio: Float): Int {
        val a: Float = 1.0F - ratio
        val r: Float = Color.red(color1).toFloat() * a + Color.red(color2).toFloat() * ratio
        val g: Float = Color.green(color1).toFloat() * a + Color.green(color2).toFloat() * ratio
        val b: Float = Color.blue(color1).toFloat() * a + Color.blue(color2).toFloat() * ratio
        val alpha: Float = Color.alpha(color1).toFloat() * a + Color.alpha(color2).toFloat() * ratio

        // toInt truncates each channel, so halfway between 0 and 255 yields 127, not 128.
        return Color.argb(alpha.toInt(), r.toInt(), g.toInt(), b.toInt())
    }

    fun toHexColor(color: Int): String {
        // Always eight digits "#aarrggbb", so an alpha below 0x10 keeps its leading zero.
        return String.format("#%08x", color)
    }

    @ColorInt
    fun darken(@ColorInt color: Int): Int {
        return adjustBrightness(color, 0.9f)
    }

    fun getThemeColor(context: Context, @AttrRes attrRes: Int): Int {
        val value = TypedValue()
        // resolveRefs is true, so an attribute that points at another resource is followed to its
        // final value before data is read.
        context.theme.resolveAttribute(attrRes, value, true)
        return value.data
    }

    fun getThemeColorStateList(context: Context, @AttrRes attrRes: Int): ColorStateList {
        val value = TypedValue()
        context.theme.resolveAttribute(attrRes, value, true)
        return ColorStateList.valueOf(value.data)
    }

    fun getColorCompat(context: Context, @ColorRes colorRes: Int): Int {
        // Context.getColor exists only from API 23 and resolves against the context's theme; older
        // versions fall back to Resources.getColor.
        return if (Build.VERSION.SDK_INT >= 23) {
            context.getColor(colorRes)
        } else {
            @Suppress("DEPRECATION")
            context.resources.getColor(colorRes)
        }
    }

    fun padHexByte(value: Int): String 
    {
        var hex: String = Integer.toHexString(value)
        // Only a single digit is padded: 10 becomes "0a", while values above 255 yield three or
        // more digits.
        if (hex.length == 1) 
        {
            hex = "0$hex"
        }
        return hex
    }

    fun toHexColorString(color: Int): String 
    {
        val alpha = color and -0x1000000
        val red = color and 0x00FF0000
        val green = color and 0x0000FF00
        val blue = color and 0x000000FF

        // The masked parts rebuild the same int, and Integer.toHexString drops leading zeros, so
        // 0x0000FF00 becomes "#ff00".
        return "#" + Integer.toHexString(blue or (alpha or red or green))
    }

    fun toRgbHexString(intColor: Int): String 
    {
        // Masking drops alpha; 0x80FF8800 gives "#FF8800".
        return String.format("#%06X", 0xFFFFFF and intColor)
    }

    @ColorInt
    fun invertColor(@ColorInt color: Int): Int 
    {
        val alpha = Color.alpha(color)
        val red = 255 - Color.red(color)
        val green = 255 - Color.green(color)
        val blue = 255 - Color.blue(color)
        return Color.argb(alpha, red, green, blue)
    }

    fun isLightColor(@ColorInt color: Int): Boolean 
    {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Weighted sum of the channels scaled to 0..1; the test passes when it exceeds 0.6, so
        // white is light and pure green (0.587) is not.
        val luminance = (0.299 * red + 0.587 * green + 0.114 * blue) / 255
        return 1 - luminance < 0.4
    }

    @ColorInt
    fun lighten(@ColorInt color: Int): Int {
        return adjustBrightness(color, 1.1f)
    }

    @ColorInt
    fun adjustBrightness(
        @ColorInt color: Int,
        @FloatRange(from = 0.0, to = 2.0) by: Float
    ): Int {
        // A factor of 1 returns the input untouched, skipping the HSV round trip.
        if (by == 1f) {
            return color
        }
        val alpha = Color.alpha(color)
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        // Only the HSV value component is scaled; hue and saturation stay as they are.
        hsv[2] = hsv[2] * by
        return (alpha shl 24) + (0x00ffffff and Color.HSVToColor(hsv))
    }
    
    fun gradientColor(startColor: Int, endColor: Int, rate: Float): Int 
    {
        return Color.parseColor(interpolateHexStrings(toHexColor(startColor), toHexColor(endColor), rate))
    }
    
    // 颜色过渡
    fun interpolateHexStrings(startColor: String, endColor: String, rate: Float): String 
    {
        var startColor = startColor
        var endColor = endColor
        if (startColor.length == 7) 
        {
            // A 7-character "#rrggbb" string gets alpha f0 prefixed so the fixed substring offsets
            // below read "#aarrggbb".
            startColor = "#f0${startColor.substring(1)}"
        }
        if (endColor.length == 7) 
        {
            endColor = "#f0${endColor.substring(1)}"
        }

        val a1 = startColor.substring(1, 3).toInt(16)
        val r1 = startColor.substring(3, 5).toInt(16)
        val g1 = startColor.substring(5, 7).toInt(16)
        val b1 = startColor.substring(7).toInt(16)
        val a2 = endColor.substring(1, 3).toInt(16)
        val r2 = endColor.substring(3, 5).toInt(16)
        val g2 = endColor.substring(5, 7).toInt(16)
        val b2 = endColor.substring(7).toInt(16)
        // Each channel moves linearly from start to end and is later truncated: alpha ff to 00 at
        // rate 0.5 gives 127.5, written as "7f".
        val a3 = ((a2 - a1) * rate + a1).toFloat()
        val r3 = ((r2 - r1) * rate + r1).toFloat()
        val g3 = ((g2 - g1) * rate + g1).toFloat()
        val b3 = ((b2 - b1) * rate + b1).toFloat()

        return "#${padHexByte(a3.toInt())}${padHexByte(r3.toInt())}${padHexByte(g3.toInt())}${padHexByte(b3.toInt())}"
    }
    
    fun applyAlphaRatio(color: Int, rate: Float): Int 
    {
        var hexColorStg = toHexColor(color)
        if (hexColorStg.length == 7) 
        {
            hexColorStg = "#f0${hexColorStg.substring(1)}"
        }

        val a1 = hexColorStg.substring(1, 3).toInt(16)
        val r1 = hexColorStg.substring(3, 5).toInt(16)
        val g1 = hexColorStg.substring(5, 7).toInt(16)
        val b1 = hexColorStg.substring(7).toInt(16)

        // Only alpha is scaled, e.g. ff at rate 0.5 becomes 7f; the color channels pass through
        // unchanged.
        val a3 = (a1 * rate).toFloat()
        val r3 = r1.toFloat()
        val g3 = g1.toFloat()
        val b3 = b1.toFloat()

        return Color.parseColor("#${padHexByte(a3.toInt())}${padHexByte(r3.toInt())}${padHexByte(g3.toInt())}${padHexByte(b3.toInt())}")
    }

    @ColorInt
    fun withAlpha(@ColorInt baseColor: Int, @FloatRange(from = 0.0, to = 1.0) alpha: Float): Int {
        // Clamped to 0..255 before shifting, so 0.5 gives 127 and out-of-range inputs give 0 or
        // 255; adding the masked RGB equals ORing because the bits do not overlap.
        val a = (min(255, max(0, (alpha * 255).toInt())) shl 24)
        val rgb = 0x00ffffff and baseColor
        return a + rgb
    }

    fun makeOpaque(@ColorInt color: Int): Int {
        return color or -0x1000000
    }
}
