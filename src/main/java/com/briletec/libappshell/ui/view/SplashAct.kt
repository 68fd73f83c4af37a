/*
 * Runs the launch screen. The privacy dialog comes first, then a one-time permission prompt, then
 * network, signature and policy checks before a splash ad is shown; if any step fails, a short
 * countdown closes the screen instead. Control goes from onCreate to requestPermissions, then
 * startSplash and tryShowAd, and ends in either a cached ad (bindSplashAd) or a freshly loaded one
 * (loadSplashAd). The ad listener callbacks, the countdown and the lifecycle hooks all end in
 * exitApp, and splashFinished lets that exit run only once. forceGoMain and pageShowingCount
 * record whether the user left this page, such as through an ad, so that coming back leads to the
 * exit.
 */
package com.briletec.libappshell.ui.view

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Handler
import android.view.View

import com.bumptech.glide.Glide

import com.briletec.libapparch.ui.ActEx
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasSplashActBinding

import com.appkit.ads.ClickEyeHelper
import ads.config.AdListener2
import ads.config.SlotConfig
import ads.manager.AdController
import app.bus.ObjectCache
import com.appkit.base.theme.AppTheme
import com.appkit.base.ui.ActivityStack
import app.view.binding.ResId
import app.core.base.ui.click.ClickListener
import ads.device.ColorUtils
import com.appkit.device.NetworkUtils
import app.firewall.FirewallConfig
import app.firewall.signature.SignatureCheck
import app.shell.AppConfig
import app.shell.config.AppConstants
import app.shell.config.PrivacyStore
import com.appkit.shell.config.SplashLoader
import com.appkit.shell.config.SplashSlot
import app.privacy.dialog.PrivacyDialog

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

open class SplashAct : ShellAct() {
    @ResId
    private lateinit var layout: LasSplashActBinding
    /**
     * Only one countdown exists at a time: startCountdown cancels the old one, and finish and
     * onDestroy cancel it too.
     */
    private var exitTicker: CountDownTimer? = null
    /**
     * Set once the page has been stopped, after which onResume or an ad dismiss exits at once.
     */
    private var forceGoMain = false
    private var loadSplash: SplashLoader.Loader? = null
    private var adsShower: AdController? = null
    private val handler by lazy { Handler() }
    private val splashFinished = AtomicBoolean(false)
    /**
     * Reset to 0 in onPause and incremented by onResume and onDismiss, so the second of those two
     * events triggers the exit. For example, the first resume moves it 0→1 and a later dismiss
     * sees 1 and finishes; if a page opened over this one, the pause resets it to 0, the dismiss
     * makes it 1 and the next resume exits.
     */
    private val pageShowingCount = AtomicInteger(0)

    /** 检查网络与配置后尝试展示开屏广告 */
    private fun startSplash() {
        if (!NetworkUtils.isNetworkOk) {
            startCountdown(false)
            return
        }
        // The retry window in tryShowAd is measured from this moment, so every retry is given the
        // same startTime.
        val startTime = System.currentTimeMillis()
        if (!SignatureCheck.isValid(this)) {
            startCountdown(false)
        } else {
            if (AppConfig.policy?.isSplashOff == true) {
                startCountdown(false)
            } else {
                tryShowAd(startTime)
            }
        }
    }

    private fun tryShowAd(startTime: Long) {
        if (ClickEyeHelper.isEnabled() && !ClickEyeHelper.isShown()) {
            // 点睛效果 启用但是未展示 则直接进入主页面
            startCountdown(false)
        } else if (ClickEyeHelper.hasAd(getSplashScene())) {
            // Binding is posted on handler rather than run inline, so onDestroy can drop it if the
            // page dies within the 100 ms.
            handler.postDelayed({ bindSplashAd() }, 100)
        } else {
            val now = System.currentTimeMillis()
            // While no cached ad exists, this retries every 500 ms, measured from the first
            // attempt's startTime. After 5000 ms, or at once when click-eye is enabled, it gives up
            // and falls back to the 3-second exit countdown.
            if (ClickEyeHelper.isEnabled() || now - startTime >= 5000) {
                startCountdown(false)
            } else {
                handler.postDelayed({ retryShowAd(startTime) }, 500)
            }
        }
    }

    private fun bindSplashAd() {
        // The as? cast yields null when nothing is cached under this key or the entry is another
        // type, and in that case a fresh ad is loaded.
        adsShower = ObjectCache.getInstance().get("adsShower") as? AdController
        if (adsShower == null) {
            loadSplashAd()
        } else {
            // A full-screen slot covers the logo area, so the logo is hidden only in that case.
            layout.appLogo.visibility = if (adsShower?.slotConfig?.fullScreen == true) View.GONE else View.VISIBLE
            adsShower?.setListener(createAdListener())
            adsShower?.show(this, layout.splashContainer)
        }
    }

    private fun retryShowAd(startTime: Long) = tryShowAd(startTime)

    private fun startCountdown(isBigDelay: Boolean) {
        exitTicker?.cancel()
        // The timer ticks every second but does nothing per tick; only onFinish matters, and it
        // exits after 10 s when isBigDelay is true or after 3 s otherwise.
        exitTicker = object : CountDownTimer(if (isBigDelay) 10_000 else 3_000, 1000) {
            override fun onTick(millisUntilFinished: Long) {}

            override fun onFinish() = exitApp()
        }.start()
    }

    private fun createAdListener(): AdListener2 {
        return object : AdListener2 {
            override fun onSlotView(adsSlot: SlotConfig, view: View?) {
                adsShower?.show(this@SplashAct, layout.splashContainer)
            }

            override fun onShowed(isShow: Boolean) {
                // The skip view stays invisible until the ad reports it was really shown.
                layout.skipView.alpha = if (isShow) 1F else 0F
            }

            override fun onTimeout() {
                onFinish()
            }

            override fun onClick() {
                layout.skipView.alpha = 0F
                // Cancelling the countdown keeps the screen from exiting while the user is on the
                // ad's landing page; the exit then comes through onDismiss or onResume.
                exitTicker?.cancel()
            }

            override fun onFinish() {
                // Until privacy is agreed, finishing does nothing, so the dialog keeps the screen.
                if (!PrivacyDialog.instance!!.isAgreed) return
                // A controller that is still showing is left alive and only the page exits.
                if (adsShower?.isAdShowing != true) {
                    adsShower?.destroy()
                }
                exitApp()
            }

            override fun onDismiss() {
                // 相比onFinish不会去销毁广告
                layout.skipView.alpha = 0F
                if (forceGoMain || pageShowingCount.get() > 0) {
                    onFinish()
                } else pageShowingCount.incrementAndGet()
            }
        }
    }

    private fun getSplashScene(): String {
        // More than one activity on the stack means the app is coming back to the foreground, so
        // the resume slot is used; otherwise the cold-start slot is used.
        return if (ActivityStack.getActivities().size > 1) {
            SplashSlot.SplashResume.slotId
        } else {
            SplashSlot.Splash.slotId
        }
    }

    private fun loadSplashAd() {
        // Once exitApp has started, no new ad is loaded.
        if (splashFinished.get()) return
        if (FirewallConfig.isOpen()) {
            layout.skipView.alpha = 0F
            val sceneId = getSplashScene()
            // The loader gets the container, skip view, logo view and logo resource, and the flag
            // passed is the inverse of shouldJumpToMain.
            loadSplash = SplashLoader.Loader(
                this,
                sceneId,
                layout.splashContainer,
                layout.skipView,
                layout.appLogo,
                AppConfig.policy?.splashLogoRes,
                !shouldJumpToMain(),
                false
            )
            adsShower = loadSplash?.load(createAdListener())
            // A null result from load means no ad is available, so the screen falls back to the
            // countdown.
            if (adsShower == null) {
                // 没有广告
                startCountdown(false)
            }
        } else {
            startCountdown(false)
        }
    }

    /** 是否直接进入主界面 */
    private fun shouldJumpToMain(): Boolean {
        // The extra defaults to true, but the jump also needs this activity to be the task root;
        // opened on top of another screen, exitApp only finishes and returns to that screen.
        val shouldJump = intent.getBooleanExtra("shouldJump", true)
        return isTaskRoot && shouldJump
    }

    override fun finish() {
        // Cancelling here stops a pending countdown from calling exitApp after the page has
        // already finished.
        exitTicker?.cancel()
        super.finish()
    }

    open fun exitApp() {
        if (splashFinished.get()) return
        splashFinished.set(true)
        // 关闭栈中所有非ActEx的Activity
        try {
            // Entries are read through get() and skipped when null; the walk goes from top to
            // bottom, removing and finishing every activity that is not an ActEx. Any exception is
            // swallowed so the exit still completes.
            val reversedActList = ActivityStack.getActivities().reversed()
            reversedActList.forEach {
                val act = it.get()
                if (act !is ActEx) {
                    if (act != null) ActivityStack.removeActivity(act)
                    act?.finish()
                }
            }
        } catch (e: Exception) {
            // 忽略
        }
        if (shouldJumpToMain()) {
            // 进入主界面
            AppConfig.policy?.onJumpMain?.invoke(this)
        }
        finish()
        // Zero animations make the splash close without a transition.
        overridePendingTransition(0, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 9712 is the request code used by requestPermissions, so its result resumes the splash
        // flow here.
        if (requestCode == 9712) {
            //权限申请
            startSplash()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.enableImmersive(true)
        super.onCreate(savedInstanceState)
        // super.onCreate may already have finished the activity, and in that case no setup runs.
        if (isFinishing) return

        // 非任务栈根且从LAUNCHER启动时直接关闭
        if (!isTaskRoot
            && intent.hasCategory(Intent.CATEGORY_LAUNCHER)
            && (intent.action == Intent.ACTION_MAIN)
        ) {
            finish()
            return
        }

        layout = bindLayout(R.layout.las_splash_act)

        AppConfig.policy?.beforeSplash?.invoke()
        AppConfig.policy?.attachSplash(this)

        PrivacyStore.isSplashShow = true

        // 背景色设置
        var backgroundColor: Int = AppTheme.getBackgroundColor()
        // A theme color of 0 falls back to a fixed light gray.
        if (backgroundColor == 0) {
            backgroundColor = Color.parseColor("#FAFAFA")
        }
        layout.splashMain.setBackgroundColor(backgroundColor)

        // logo图
        AppConfig.policy?.splashLogoRes?.let {
            layout.appLogo.setImageResource(it)
        }

        // 开屏背景图
        AppConfig.policy?.splashImageRes?.let {
            Glide.with(this).load(it).into(layout.splashHolder)
            // 背景图 取背景色淡化
            layout.splashHolder.setColorFilter(ColorUtils.withAlpha(backgroundColor, 0.3f))
        }

        val privacyDialog = PrivacyDialog.instance!!
        if (!privacyDialog.isAgreed) {
            privacyDialog.show(this, object : ClickListener {
                override fun onClick(view: View?, position: Int) {
                    if (position == 0) { //退出
                        finish()
                        // exit is posted so that it runs after this click callback and the finish
                        // call have returned.
                        handler.post { System.exit(0) }
                    } else {
                        //同意加载广告
                        AppConfig.policy?.afterSplash?.invoke()
                        requestPermissions()
                    }
                }
            })
        } else {
            AppConfig.policy?.afterSplash?.invoke()
            requestPermissions()
        }
    }

    /** 权限审查 */
    private fun requestPermissions() {
        // The prompt is skipped when it was already used or the signature check passes, and the
        // flow goes straight to startSplash.
        if (!PrivacyStore.isPermissionPending || SignatureCheck.isValid(this)) {
            startSplash()
            return
        }
        //只允许拉起一次
        PrivacyStore.isPermissionPending = false

        val perms: ArrayList<String> = ArrayList()
        // 电话权限
        if (!hasPermissions(AppConstants.phoneStatePerms)) {
            perms.addAll(AppConstants.phoneStatePerms)
        }
        // 存储权限
        if (!hasPermissions(AppConstants.storagePerms)) {
            perms.addAll(AppConstants.storagePerms)
        }
        // Location alone never triggers a prompt: if phone-state and storage are both granted, the
        // method returns before location is checked.
        if (perms.isEmpty()) {
            startSplash()
            return
        }
        //地理位置权限
        if (!hasPermissions(AppConstants.locationPerms)) {
            perms.addAll(AppConstants.locationPerms)
        }

        // 询问权限
        val requestCode = 9712
        val tipMsg = "需要获取定位、存储及读取手机状态权限，并为您提供更多服务"
        // The outcome comes back through onPermissionsGranted, onPermissionsDenied or
        // onActivityResult, and each of them calls startSplash.
        requestPermissionsWithTitle(requestCode, perms.toTypedArray(), tipMsg)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: List<String>) {
        super.onPermissionsDenied(requestCode, perms)
        // A denial continues the splash for any request code, so a refusal never blocks startup.
        startSplash()
    }

    override fun onPermissionsGranted(requestCode: Int, perms: List<String>) {
        super.onPermissionsGranted(requestCode, perms)
        if (requestCode == 9712) {
            startSplash()
        }
    }

    // 不响应返回按钮
    override fun onBackPressed() {}

    override fun onDestroy() {
        exitTicker?.cancel()
        // the ad retries and binds still queued would run on a destroyed page
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        pageShowingCount.set(0)
    }

    override fun onStop() {
        super.onStop()
        // Stopping means the user left the screen, so the next resume or dismiss goes on to the
        // main screen.
        forceGoMain = true
    }

    override fun onResume() {
        super.onResume()
        if (forceGoMain || pageShowingCount.get() > 0) {
            // Before privacy is agreed, resuming only counts the show and never exits.
            if (PrivacyDialog.instance!!.isAgreed)
                exitApp()
        }
        pageShowingCount.incrementAndGet()
    }
}
