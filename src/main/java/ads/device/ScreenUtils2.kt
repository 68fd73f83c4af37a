/*
 * A process-wide helper object that reads display metrics, framework dimension resources and
 * system settings through a Context stored by setAppContext. Most methods dereference that stored
 * context with !!, so setAppContext has to run before them; getDimensionPx instead returns 0 when
 * no context is stored. The unit conversions all scale by values from getDisplayMetrics2. The real
 * screen size comes from the WindowManager of a Context passed on each call. The navigation bar
 * height depends on hasNavigationBar, which combines a framework boolean with a system property
 * override.
 */
package ads.device

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.Window
import android.view.WindowManager
import androidx.annotation.DimenRes

@SuppressLint("StaticFieldLeak")
public object ScreenUtils2 {

    /**
     * Set only by setAppContext and read by every helper that takes no Context parameter; the
     * StaticFieldLeak suppression above covers holding it in this object.
     */
    private var appContext: Context? = null

    /*
    * 判断是否显示虚拟导航栏：系统属性 qemu.hw.mainkeys 为 "1" 时没有，为 "0" 时有，
    * 否则以系统配置 config_showNavigationBar 为准。
    * */
    private val hasNavigationBar: Boolean
        get() {
            val res = appContext!!.resources
            val id = res.getIdentifier("config_showNavigationBar", "bool", "android")
            // The lookup yields 0 when the framework has no such resource, so the default is then
            // false.
            var hasNav = if (id > 0) res.getBoolean(id) else false
            try {
                // SystemProperties is reached by reflection; if any step throws, the
                // resource-based value stands, and any property value other than "1" or "0" also
                // keeps it.
                val systemPropertiesClass = Class.forName("android.os.SystemProperties")
                val m = systemPropertiesClass.getMethod("get", String::class.java)
                val navBarOverride = m.invoke(systemPropertiesClass, "qemu.hw.mainkeys") as String
                if ("1" == navBarOverride) {
                    hasNav = false
                } else if ("0" == navBarOverride) {
                    hasNav = true
                }
            } catch (e: Exception) {
            }
            return hasNav
        }

    /**
     * dp转px
     *
     * @param dp
     * @return px值
     */
    fun dp2px(dp: Float): Int {
        val scale: Float = getDisplayMetrics2().density
        // Adding ±0.5 before truncation rounds half away from zero: with density 2.75, dp 10 gives
        // 27.5 + 0.5 = 28, and dp -10 gives -27.5 - 0.5 = -28.
        return (dp * scale + ((if (dp >= 0) 1 else -1) * 0.5f)).toInt()
    }

    fun getDimensionPx(@DimenRes id: Int): Int {
        val context = appContext
        return if (context != null) {
            // getDimension returns a fractional pixel value, and toInt truncates it.
            context.resources?.getDimension(id)?.toInt()?:0
        } else 0
    }

    /**
     * dp转px
     *
     * @param dp
     * @return px值
     */
    fun dp2pxFloat(dp: Float): Float {
        val scale: Float = getDisplayMetrics2().density
        // Unrounded, unlike dp2px.
        return dp * scale
    }

    /**
     * 去掉状态栏并隐藏导航栏
     *
     * @param window
     */
    fun setFullScreen(window: Window) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        // SYSTEM_UI_FLAG_IMMERSIVE with HIDE_NAVIGATION keeps the bars hidden through ordinary
        // touches; an edge swipe reveals them.
        window.decorView
            .systemUiVisibility = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_FULLSCREEN or
                View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                View.SYSTEM_UI_FLAG_IMMERSIVE
    }

    /**
     * 获取屏幕分辨率
     *
     * @return IntArray[0] 宽度
     * IntArray[1] 高度
     */
    fun getScreenSize(): IntArray {
        val size = IntArray(2)
        // Uses the stored context's metrics, not the WindowManager path of getRealScreenSize, so
        // the two sizes can differ.
        val metrics: DisplayMetrics = getDisplayMetrics2()
        size[0] = metrics.widthPixels
        size[1] = metrics.heightPixels
        return size
    }

    /**
     * 获得屏幕亮度
     *
     * @return screenBrightness
     */
    fun getScreenBrightness(): Int {
        var screenBrightness = 0
        // If the setting is missing, the initial 0 is returned.
        screenBrightness = try {
            Settings.System.getInt(appContext?.contentResolver, Settings.System.SCREEN_BRIGHTNESS)
        } catch (localException: Settings.SettingNotFoundException) {
            screenBrightness
        }
        return screenBrightness
    }

    fun getDisplayMetrics2(): DisplayMetrics {
        return appContext!!.resources.displayMetrics
    }

    /**
     * 获取虚拟功能键高度
     */
    fun getNavigationBarHeight(): Int {
        // Stays 0 unless the dimension resource exists and hasNavigationBar is true.
        var height = 0
        val resources = appContext!!.resources
        val resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //获取NavigationBar的高度
        if (resourceId > 0 && hasNavigationBar) {
            height = resources.getDimensionPixelSize(resourceId)
        }
        return height
    }

    /**
     * 获取屏幕高度
     *
     * @param context
     * @return 屏幕高度
     */
    fun getScreenHeight(context: Context): Int {
        // Each call recomputes the full size array.
        return getRealScreenSize(context)[1]
    }

    /**
     * 获取屏幕真实尺寸
     *
     * @param context
     * @return IntArray[0] 宽度，IntArray[1] 高度，单位px
     */
    @SuppressLint("ObsoleteSdkInt")
    fun getRealScreenSize(context: Context): IntArray {
        val size = IntArray(2)
        var screenWidth = 0
        var screenHeight = 0
        val windowManager = context
            .getSystemService(Context.WINDOW_SERVICE) as WindowManager
        // getMetrics gives the first values; the version branches below overwrite them with raw
        // sizes when reflection succeeds.
        val d = windowManager.defaultDisplay
        val metrics = DisplayMetrics()
        d.getMetrics(metrics)
        screenWidth = metrics.widthPixels
        screenHeight = metrics.heightPixels
        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 14 && Build.VERSION.SDK_INT < 17) try {
            screenWidth = Display::class.java.getMethod("getRawWidth").invoke(d) as Int
            screenHeight = Display::class.java.getMethod("getRawHeight").invoke(d) as Int
        } catch (e: Exception) {
        }
        // includes window decorations (statusbar bar/menu bar)
        if (Build.VERSION.SDK_INT >= 17) try {
            val realSize = Point()
            Display::class.java.getMethod("getRealSize", Point::class.java).invoke(d, realSize)
            screenWidth = realSize.x
            screenHeight = realSize.y
        } catch (e: Exception) {
        }
        size[0] = screenWidth
        size[1] = screenHeight
        return size
    }

    /**
     * 获取屏幕宽度
     *
     * @param context
     * @return 屏幕宽度
     */
    fun getScreenWidth(context: Context): Int {
        // Each call recomputes the full size array.
        return getRealScreenSize(context)[0]
    }

    /**
     * 获取通知栏高度
     */
    fun getStatusBarHeight(): Int {
        val resources = appContext!!.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        // getDimensionPixelSize converts the framework dimen to whole pixels.
        return resources.getDimensionPixelSize(resourceId)
    }

    fun setAppContext(context: Context) {
        // A later call replaces the stored context.
        appContext = context
    }

    /**
     * px转dp
     *
     * @param px
     * @return dp值
     */
    fun px2dp(px: Int): Int {
        // Truncates: px 27 at density 2.75 gives 9.8, so the result is 9.
        return (px / getDisplayMetrics2().density).toInt()
    }

    /**
     * px转sp
     *
     * @param px
     * @return sp值
     */
    fun px2sp(px: Int): Int {
        // scaledDensity includes the user's font scale, so results change with that setting.
        return (px / getDisplayMetrics2().scaledDensity).toInt()
    }

    /**
     * sp转px
     *
     * @param sp
     * @return px值
     */
    fun sp2px(sp: Float): Int {
        val scale = getDisplayMetrics2().scaledDensity
        // With scaledDensity 3.45, sp 14 gives 48.3 + 0.5 = 48.8, which truncates to 48.
        return (sp * scale + 0.5f).toInt()
    }
}
