/*
 * Runs the main sudoku screen. It binds the layout, sends drawer clicks to legal pages, an update
 * check and an app-store sheet, loads a banner ad and themes the app wall. onCreate sets the
 * binding as content before initBanner, initGame and applyTheme read its views. initGame must run
 * before anything that force-unwraps drawer. An EventBus registration, held from onCreate to
 * onDestroy, lets AppMarker events advance the puzzle; spent hints lead to a rewarded-video offer;
 * and exiting needs two back presses within two seconds.
 */
package cn.briletec.gosudoku.ui.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.Toast
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import ads.config.AdListener2
import app.buildinfo.AppInit
import app.buildinfo.AppMarker
import app.buildinfo.LegalUrls
import app.sudoku.core.Rules
import app.buildinfo.ui.callback.tracking.StatsReporter
import ads.device.AppInfoHelper
import ads.device.ColorUtils
import app.device.PackageChecker
import ads.device.ScreenUtils2
import app.device.ToastHelper
import app.firewall.FirewallConfig
import app.firewall.signature.SignatureCheck
import app.shell.AppConfig
import app.shell.config.ad.BannerLoader
import app.shell.config.ad.HintRewardGate
import app.shell.dialog.PromptCallback
import app.update.UpdateManager
import app.wall.AppWall
import app.wall.AppWallTheme
import cn.briletec.gosudoku.R
import cn.briletec.gosudoku.databinding.MainActBinding
import cn.briletec.gosudoku.ui.widget.SudokuView
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.ui.dlgs.PromptDialog
import com.briletec.libappshell.ui.view.HtmlAct
import com.briletec.libappshell.ui.view.ShellAct
import com.briletec.libappwall.ui.dlgs.AppStoreSheet
import io.reactivex.Observable
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class MainAct : ShellAct() {

    /**
     * Inflated on first access; onCreate calls setContentView with it before any other member
     * reads it, so its views exist by the time listeners and helpers use them.
     */
    private val layout by lazy { MainActBinding.inflate(layoutInflater) }
    /**
     * Set as the binding's viewEvent in onCreate, so layout clicks arrive here and are matched by
     * view id; ids not listed, or a null view, do nothing.
     */
    private val viewEvent = object : ViewEvent {

        override fun onClick(v: android.view.View?) {
            when (v?.id) {
                R.id.disclaimer -> { // 免责声明
                    val title = getString(R.string.service_disclaimer)
                    HtmlAct.open(this@MainAct, title, LegalUrls.disclaimerUrl())
                }
                // When SignatureCheck.isValid returns false, stats are reported and, inside an
                // Observable subscribed on the spot, a non-null checkBlocked result posts a dialog
                // while null runs an update check. When it returns true, the store page for this
                // package opens.
                R.id.upgrade -> { // 检查升级
                    if (!SignatureCheck.isValid(this@MainAct)) {
                        StatsReporter.report()
                        Observable.create<Any> {
                            if (FirewallConfig.checkBlocked() != null) {
                                postCrackDialog()
                            } else {
                                UpdateManager.checkUpdate(this@MainAct, true)
                            }
                        }.subscribe()
                    } else {
                        UpdateManager.openMarket(this@MainAct, applicationInfo.packageName, "")
                    }
                }
                R.id.privacy -> { // 隐私政策
                    val title = getString(R.string.service_privacy)
                    HtmlAct.open(this@MainAct, title, LegalUrls.privacyUrl())
                }
                R.id.agreement -> { // 用户协议
                    val title = getString(R.string.service_agreement)
                    HtmlAct.open(this@MainAct, title, LegalUrls.agreementUrl())
                }
                R.id.app_star -> { // 应用商店弹板
                    AppStoreSheet.newInstance().setCancelableFluent(true).showSafely(supportFragmentManager)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layout.root)

        layout.lifecycleOwner = this
        layout.viewEvent = viewEvent

        // Registering is what lets onNextGame receive AppMarker posts; onDestroy unregisters so
        // the bus keeps no reference to a destroyed activity.
        EventBus.getDefault().register(this)

        initBanner()
        initGame()
        applyTheme()

        // version name
        layout.drawer.version.text = String.format("V%s", AppInfoHelper.getVersionName(this))

        // 网址
        val webSite = AppConfig.shellConfig?.websiteItem
        // The footer text and its click handler are set only for an enabled website with a
        // non-empty URL; otherwise the footer keeps its layout text.
        if (null != webSite && webSite.enabled && webSite.url.isNotEmpty()) {
            //把http://、https://替换成空
            var url = webSite.url.replace("http://", "").replace("https://", "")
            if (url.contains("/")) {
                val index = url.indexOf("/")
                url = url.substring(0, index)
            }

            layout.drawer.website.text = "© 2022 $url. All rights reserved."
            // A tap opens the full, unstripped URL; any exception, such as no activity to handle
            // the view intent, is swallowed and the tap does nothing.
            layout.drawer.website.setOnClickListener { view ->
                try {
                    val uri = Uri.parse(webSite.url)
                    startActivity(Intent(Intent.ACTION_VIEW, uri))
                } catch (ignore: Exception) {
                }
            }
        }

        // 有已安装的应用商店时才展示入口
        showStoreEntry()
    }

    /**
     * Only ever makes the entry visible, never hides it. It runs in onCreate and again from the
     * callback passed to AppInit.init, so a store list that changes after onCreate can still
     * reveal the entry.
     */
    private fun showStoreEntry() {
        val hasStore = AppWall.allStoreList.any {
            // Stores flagged for an install check must carry a package name, since the
            // force-unwrap throws on null.
            it.needsInstallCheck && PackageChecker.isInstalled(this, it.packageName!!)
        }
        if (hasStore) layout.drawer.appStar.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
        // Safe call because the loader is only assigned in initBanner.
        bannerLoader?.release()
    }

    /**
     * Any AppMarker posted on the default bus starts the next game; the event's fields are not
     * read.
     */
    @Subscribe
    fun onNextGame(appMarker: AppMarker) {
        layout.sudoku.onGameNext()
    }

    private fun initGame() {
        initDrawer()
        initCountrySpinner()
        layout.sudoku.setListener(object : SudokuView.HintListener {
            override fun onHintRequested() {
                PromptDialog.newInstance().setTitleText("「提示」已耗尽")
                    .setMessageText("今日份的提示已耗尽！若需更多提示，请观看激励视频获取哦~~~")
                    .setConfirmText("观看").setCallback(object : PromptCallback {
                        override fun onConfirm() {
                            // A new gate keyed hint_count is made on each confirm. When show
                            // returns false no video is shown, and the toast below says the
                            // feature is not yet available.
                            val gate = HintRewardGate(this@MainAct, "hint_count")
                            if (!gate.show(object : AdListener2 {
                                    override fun onRewardVerify(
                                        rewardVerify: Boolean,
                                        rewardName: String?,
                                        rewardAmount: Int?
                                    ) {
                                        // Hints are granted only for a verified reward with a
                                        // positive amount, e.g. verified with 3 grants 3; a null
                                        // or zero amount grants nothing.
                                        if (rewardVerify) rewardAmount?.takeIf { it > 0 }
                                            ?.let { Rules.grantHints(it) }
                                    }

                                    override fun onDismiss() {
                                        // The toast reports Rules.hintCount(), the total after any
                                        // grant, not the amount just rewarded; at zero no toast
                                        // appears.
                                        val gained = Rules.hintCount()
                                        if (gained > 0) ToastHelper.show(
                                            this@MainAct,
                                            "您新增了 $gained 次提示！"
                                        )
                                    }
                                })
                            ) {
                                // 激励视频无法展示时提示用户
                                ToastHelper.show(this@MainAct, "暂未开放激励视频获取提示的能力，敬请期待！")
                            }
                        }
                    }).showWithClassName(supportFragmentManager)
            }
        })
    }

    /**
     * Assigned in initDrawer from the root layout; onBackPressed, closeDrawer and openDrawer
     * force-unwrap it, so they rely on initGame having run in onCreate.
     */
    private var drawer: DrawerLayout? = null

    private fun initDrawer() {
        drawer = findViewById(R.id.rootL)
        val toggle: ActionBarDrawerToggle = object : ActionBarDrawerToggle(
            this,
            drawer,
            R.string.navigation_drawer_open,
            R.string.navigation_drawer_close
        ) {}

        drawer?.addDrawerListener(toggle)
    }

    /**
     * 国家/语言选择下拉框初始化
     */
    private fun initCountrySpinner() {
        // Four fixed language labels are copied into a mutable list for the adapter; no selection
        // listener is set here.
        findViewById<Spinner>(R.id.countrySpinner).apply {

            //设置适配器
            val countries = arrayOf("中文", "英语", "俄语", "日语")
            val languages = mutableListOf<String>()
            languages.addAll(countries.toList())

            adapter = ArrayAdapter(
                this@MainAct,
                R.layout.adp_country_pick,
                languages
            )
        }
    }

    /**
     * The banner is sized to the full screen width and placed in adBanner under the key main;
     * showStoreEntry is handed to AppInit as its callback.
     */
    private fun initBanner() {
        AppInit.init(this) { showStoreEntry() }
        val screenWidth = ScreenUtils2.getScreenWidth(this)
        bannerLoader = BannerLoader(this, "main", screenWidth, layout.adBanner)
        bannerLoader!!.load()
    }

    /**
     * Time of the last back press that showed the exit toast; zero means none yet, so the first
     * press always shows the toast.
     */
    private var exitTime: Long = 0
    private var bannerLoader: BannerLoader? = null

    override fun onBackPressed() {

        if (drawer!!.isDrawerOpen(GravityCompat.START)) {
            drawer!!.closeDrawers()
        } else {
            // A second press within 2000 ms exits: presses 1.5 s apart exit, while presses 2.5 s
            // apart just show the toast again and restart the window.
            if (System.currentTimeMillis() - exitTime > 2000) {
                Toast.makeText(this, "再点一次退出", Toast.LENGTH_SHORT).show()
                exitTime = System.currentTimeMillis()
            } else {
                super.onBackPressed()
                // Posted on the root view after super.onBackPressed, so the process exit runs 500
                // ms later.
                findViewById<View>(R.id.rootL).postDelayed({
                    exitApp()
                }, 500)
            }
        }
    }

    /**
     * 退出应用
     */
    private fun exitApp() {
        // Ends the whole process, not just this activity.
        System.exit(0)
    }

    /**
     * All four drawer handlers close the drawer; only the share handler shows a toast first, and
     * none of them shares or navigates.
     */
    fun drawerClickTerms(view: View?) {
        closeDrawer()
    }

    fun drawerClickShudu(view: View?) {
        closeDrawer()
    }

    fun drawerClickPrivacy(view: View?) {
        closeDrawer()
    }

    fun drawerClickShare(view: View?) {
        Toast.makeText(this, "分享 \"快来数独\" 给朋友", Toast.LENGTH_SHORT).show()
        closeDrawer()
    }

    /**
     * Checks isDrawerOpen first so an already closed drawer is left alone.
     */
    private fun closeDrawer(){
        if (drawer!!.isDrawerOpen(Gravity.START)) {
            drawer!!.closeDrawer(Gravity.START)
        }
    }
    fun onNaviIconClick(view: View?) {
        openDrawer()
    }

    /**
     * Theme colors are read and handed to AppWallTheme before the drawer's app wall restyles, so
     * it picks up the new values. The primary color doubles as card color, and text_normal feeds
     * both text colors. Nav and icon colors are set back to their current values.
     */
    private fun applyTheme() {
        val primary = ColorUtils.getThemeColor(context, R.attr.background_clone)
        val toolbar = ColorUtils.getThemeColor(context, R.attr.toolbar_widget)
        val textColor = ColorUtils.getThemeColor(context, R.attr.text_normal)
        val secondaryTextColor = ColorUtils.getThemeColor(context, R.attr.text_normal)
        AppWallTheme.setPrimaryColor(primary)
        AppWallTheme.setToolbarColor(toolbar)
        AppWallTheme.setCardColor(primary)
        AppWallTheme.setTextColor(textColor)
        AppWallTheme.setSecondaryTextColor(secondaryTextColor)
        AppWallTheme.setNavColor(AppWallTheme.getNavColor())
        AppWallTheme.setIconColor(AppWallTheme.getIconColor())
        layout.drawer.appWall.applyAppWallStyle()
    }

    /**
     * Opens only when closed, the mirror of closeDrawer, and is reached from onNaviIconClick.
     */
    private fun openDrawer() {
        if (!drawer!!.isDrawerOpen(Gravity.START)) {
            drawer!!.openDrawer(Gravity.START)
        }
    }
}
