/*
 * Shows a web page in a WebView under a themed toolbar; callers start it through the companion
 * open, which passes a title and URL as intent extras. onCreate binds the layout and toolbar,
 * configures the WebView, loads the URL, installs a client that decides which links stay inside
 * and which go to an external app, then applies colours and images from Options. Back presses walk
 * the WebView history before closing, and the toolbar text button hands the current page to an
 * external app through a chooser. The WebView's timers follow onPause and onResume, and the
 * WebView is destroyed in onDestroy.
 */
package com.briletec.libappshell.ui.view

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import com.briletec.libapparch.databinding.LaaAppbarTextBinding
import com.briletec.libapparch.ui.bind.ViewEvent
import com.briletec.libappshell.R
import com.briletec.libappshell.databinding.LasHtmlActBinding
import app.lib.shell.Options
import app.lib.core.config.Settings2
import app.ssl.SslHelper
import app.view.binding.ResId
import app.view.binding.ToolbarStyle
import java.net.URL
import java.util.Locale

/**
 * layout and appbar are lateinit and are assigned in onCreate, so every member that touches them
 * must run only after bindLayout and inflateBar.
 */
class HtmlAct : ShellAct() {

    @ResId private lateinit var layout: LasHtmlActBinding
    @ToolbarStyle private lateinit var appbar: LaaAppbarTextBinding

    private val viewEvent = object : ViewEvent {
        override fun onClick(view: View?) {
            // Uses originalUrl, the first URL requested for the current page, so the external app
            // gets the address before any redirects.
            when (view?.id) {
                R.id.menu_text -> {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(layout.webView.originalUrl)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
            }
        }
    }

    companion object {
        private const val TITLE_KEY = "ARG_TITLE"
        private const val URL_KEY = "ARG_URL"

        /**
         * The extras are read back in onCreate under the same keys.
         */
        fun open(context: Context, title: String, url: String) {
            val starter = Intent(context, HtmlAct::class.java)
            starter.putExtra(TITLE_KEY, title)
            starter.putExtra(URL_KEY, url)
            context.startActivity(starter)
        }
    }

    private fun initStatusBar() {
        val bar = com.gyf.immersionbar.ImmersionBar.with(this)
        bar.transparentStatusBar()
        bar.statusBarDarkFont(Options.statusBarDarkFont())
        bar.init()
    }

    /**
     * For both the bar and the page, a drawable takes precedence over a colour, and a colour of 0
     * counts as unset and leaves the existing background in place.
     */
    private fun applyTheme() {
        val background: Drawable? = Options.barDrawable()
        if (background != null) {
            val act = this
            // the bar is measured only after layout, so the image is loaded on the next frame
            layout.appBar.postDelayed({
                loadBackgroundImage(act, background)
            }, 0L)
        }
        if (background == null) {
            if (Options.barColor() != 0) {
                layout.appBar.setBackgroundColor(Options.barColor())
            }
        }

        if (Options.barTextColor() != 0) {
            appbar.title.setTextColor(Options.barTextColor())
            appbar.menuText.setTextColor(Options.barTextColor())

            // For example, with a nonzero text colour and useForceNavIcon true, a tinted
            // ic_nav_force replaces the ic_nav_back icon set in inflateBar; with a text colour of
            // 0 the icon is left untouched.
            val iconId = if (Settings2.useForceNavIcon()) R.drawable.ic_nav_force else R.drawable.ic_nav_back
            val drawable = getTintedDrawableColor(iconId, Options.barTextColor())
            appbar.toolbar.navigationIcon = drawable
        }

        val background2: Drawable? = Options.pageDrawable()
        if (background2 != null) {
            layout.root.setBackgroundDrawable(background2)
        }
        if (background2 == null) {
            if (Options.pageColor() != 0) {
                layout.root.setBackgroundColor(Options.pageColor())
            }
        }
    }

    /**
     * Crops the drawable to the bar's measured size, which is only nonzero after layout.
     */
    private fun loadBackgroundImage(act: HtmlAct, drawable: Drawable) {
        val width = act.layout.appBar.measuredWidth
        val height = act.layout.appBar.measuredHeight
        com.bumptech.glide.Glide.with(act.context).load(drawable)
            .apply(com.bumptech.glide.request.RequestOptions().centerCrop().override(width, height).dontAnimate())
            .priority(com.bumptech.glide.Priority.IMMEDIATE)
            .listener(object : com.bumptech.glide.request.RequestListener<Drawable> {
                override fun onResourceReady(resource: Drawable?, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>, dataSource: com.bumptech.glide.load.DataSource, isFirst: Boolean): Boolean {
                    // Returning true tells Glide the resource was handled here, and submit() has
                    // no view target, so the bar background is set by hand.
                    act.layout.appBar.background = resource
                    return true
                }
                override fun onLoadFailed(exception: com.bumptech.glide.load.engine.GlideException?, model: Any, target: com.bumptech.glide.request.target.Target<Drawable>, isFirst: Boolean): Boolean { return false }
            })
            .submit()
    }

    private fun navigateBack(view: View) { finish() }

    /**
     * Steps back through the WebView's history first and closes the activity only when there is no
     * earlier page.
     */
    override fun onBackPressed() {
        if (layout.webView.canGoBack()) {
            layout.webView.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initStatusBar()
        // The layout must be bound before the WebView settings, the client and applyTheme below
        // use it.
        layout = bindLayout(R.layout.las_html_act)
        appbar = inflateBar(R.layout.laa_appbar_text, R.drawable.ic_nav_back)
        appbar.menuText.text = "浏览器"
        appbar.event = viewEvent
        appbar.toolbar.setNavigationOnClickListener { v -> navigateBack(v) }

        layout.webView.settings.apply {
            setSupportZoom(false)
            setAppCacheEnabled(true)
            setUseWideViewPort(true)
            setLoadWithOverviewMode(true)
            setBuiltInZoomControls(true)
            setLoadsImagesAutomatically(true)
            defaultTextEncodingName = "UTF-8"
            allowFileAccess = true
            setDatabaseEnabled(true)
            setDomStorageEnabled(true)
            setJavaScriptEnabled(true)
            blockNetworkImage = false
            // Set only on API levels above LOLLIPOP, so API 21 keeps the WebView default.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            }
        }

        val title = intent.getStringExtra(TITLE_KEY)
        val url = intent.getStringExtra(URL_KEY)

        appbar.title.text = title
        // With no URL extra nothing is loaded and the page stays blank, though the client and
        // theme are still applied.
        url?.let { layout.webView.loadUrl(it) }
        layout.webView.webViewClient = object : WebViewClient() {

            // file types handed to an external app instead of being opened in the WebView
            private val downloadExtensions: Array<String> = arrayOf("pdf", "mp4")

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
                SslHelper.proceedIfTrusted(this@HtmlAct, view, handler, error)
            }

            // Returns true in every case, so the WebView never runs its own handling and this
            // method decides each navigation itself.
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // A string URL cannot parse, such as one with an unknown scheme, falls back to the
                // whole string, which then fails the http test and goes to the chooser.
                val path = try {
                    URL(url).path
                } catch (e: Exception) {
                    url
                }
                val extName = if (!path.contains(".")) {
                    ""
                } else {
                    path.substring(path.lastIndexOf(".") + 1).lowercase(Locale.ROOT)
                }
                if (url.startsWith("http") && !downloadExtensions.contains(extName)) {
                    view.loadUrl(url)
                } else {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(url)
                    startActivity(Intent.createChooser(intent, "请选择浏览器"))
                }
                return true
            }
        }
        // long clicks are consumed so the WebView shows no context menu
        layout.webView.setOnLongClickListener { v -> consumeLongClick(v) }

        applyTheme()
    }

    private fun consumeLongClick(view: View): Boolean { return true }

    /**
     * The WebView is hidden before destroy so it is not drawn while it is being torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        layout.webView.visibility = View.GONE
        layout.webView.destroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The home item steps back through history like the back key, while the navigation
            // icon listener set in onCreate calls finish directly.
            android.R.id.home -> { onBackPressed() }
            else -> { }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onPause() {
        super.onPause()
        // pauseTimers and resumeTimers act on every WebView in the process, not only this one.
        layout.webView.pauseTimers()
    }

    override fun onResume() {
        super.onResume()
        layout.webView.resumeTimers()
    }
}
