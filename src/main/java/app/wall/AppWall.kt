/*
 * Loads a remote app catalogue for the host app. It builds its request URLs from InitInfo, fetches
 * a small version document, then the main config, then the app wall and app store lists that the
 * config enables. Each JSON body is cached in preferences with a version number, so a later launch
 * reuses the cached text while the stored version is at least the one requested. Parsed results
 * are appended to shared lists read through entryAppList, allAppList, allStoreList and entryTitle.
 * init must be called first, because every URL stays empty until it runs.
 */
package app.wall

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import androidx.core.content.FileProvider
import app.arch.oss.ApkDownloader
import app.bus.Schedulers
import app.net.list.HttpResponse
import app.kit.base.util.rx.SimpleSingleObserver
import app.kit.prefs.PrefUtil
import lib.common.appwall.model.StoreInfo
import appwall.config.AppWallConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.google.gson.reflect.TypeToken
import com.briletec.libappwall.model.AppInfo
import io.reactivex.Single
import io.reactivex.functions.Function
import java.io.File

@SuppressLint("StaticFieldLeak")
object AppWall {
    /**
     * Goes into verPath as "v2", and is the config version requested when the version document
     * cannot be read.
     */
    private const val VER = 2

    /** app列表的url */
    private var verPath: String = ""
    /** 下载路径 */
    private var downloadRoot: String = ""

    /** app_wall中的entry */
    private val entryIds = mutableListOf<Int>()
    /** app_wall中的apps */
    private val entryApps = mutableListOf<AppInfo>()
    /**
     * Returns the internal list itself, so callers see later appends and their own changes affect
     * this object's state.
     */
    val entryAppList: MutableList<AppInfo>
        get() = entryApps
    /** app_wall的标题 */
    var entryTitle:String? = null
        private set

    /** 全部列表 */
    private val allApps = mutableListOf<AppInfo>()
    /**
     * Also returns the internal list, not a copy; it holds every parsed wall app, and entry apps
     * are a subset of it.
     */
    val allAppList: MutableList<AppInfo>
        get() = allApps
    private val allStores = mutableListOf<StoreInfo>()
    val allStoreList: MutableList<StoreInfo>
        get() = allStores

    /**
     * Set from the config; each flag only decides whether its list is requested at all.
     */
    private var isAppStoreOn: Boolean = false
    private var isAppWallOn: Boolean = false

    /** 获取公开appwall下的app */
    fun buildDownloadUrl(code: String?, fileName: String?): String? {
        // With downloadRoot R, code "c1" and fileName "a.apk", the result is R + "c1/a.apk"; a
        // missing argument gives null instead.
        if (code == null) return null
        if (fileName == null) return null
        return "$downloadRoot$code/$fileName"
    }

    /** 是否有新的App */
    fun hasNewApps() = allApps.size > entryApps.size

    /** 配置检查url */
    private var checkConfUrl:String = ""

    /**
     * Absolute path of the appwall folder under external storage; init sets it.
     */
    var appFolder : String =""

    /**
     * Guards init so a second call does nothing, including not storing its callback.
     */
    private var initialized = false
    private var initInfo: InitInfo? = null
    private var initCallback: (() -> Unit)? = null
    val isInitialized get() = initialized

    /**
     * Stores the arguments, derives all URLs, creates the folder and starts the asynchronous
     * config chain; no data is available when it returns.
     */
    fun init(initInfo : InitInfo, initCallback: (() -> Unit)? = null) {
        if (initialized) return

        this.initInfo = initInfo
        this.initCallback = initCallback
        PrefUtil.init(initInfo.context)

        // The optional "/debug" segment goes right after the domain in all three URLs, so one flag
        // switches every endpoint together.
        val debug = if (initInfo.debug) "/debug" else ""
        verPath = "${initInfo.domain}$debug${Endpoints.apiVersionPath}${initInfo.accessKey}/v$VER"
        downloadRoot = "${initInfo.domain}$debug${Endpoints.downloadPath}"
        checkConfUrl = "${initInfo.domain}$debug${Endpoints.configPath}/${initInfo.accessKey}/v1.json"

        appFolder = Environment.getExternalStorageDirectory().absolutePath +"/${initInfo.appFolder}/appwall/"
        File(appFolder).mkdirs()

        // 开始获取数据
        ConfigLoader.fetchConfig()

        // Set after the fetch is started, so the flag turns true before any result has arrived.
        initialized = true
    }

    /**
     * 处理统一配置
     */
    private object ConfigLoader {

        /**
         * Downloads the version document, maps the response to its body, runs the work on a
         * computation thread, and delivers the result on the main thread.
         */
        fun fetchConfig() {
            ApkDownloader.newInstance(checkConfUrl).get(checkConfUrl)
                .map(FetchConfigMapper())
                .compose(Schedulers.INSTANCE.computationToMainSingleTransformer())
                .subscribe(ConfigVersionSubscriber())
        }

        class ConfigVersionSubscriber : SimpleSingleObserver<String>() {
            /**
             * Reads the integer "appwall" field. A body that is not an object, or lacks the field,
             * throws and falls back to the default version.
             */
            override fun onNext(t: String) {
                try {
                    val json = JsonParser.parseString(t).asJsonObject
                    val ver = json.get("appwall").asInt

                    loadConfig(ver)
                } catch (e: Exception) {
                    loadConfig()
                }
            }

            /**
             * A failed download still loads the config, using the default version, so a cached
             * copy can be used.
             */
            override fun onError(e: Throwable) {
                loadConfig()
            }
        }

        private fun loadConfig(ver: Int = VER) {
            // Chooses the cache when the stored version meets the request. For example, a stored 3
            // with ver 2 reads the cache, while a stored 0 (nothing saved yet) downloads.
            val useFile = PrefUtil.getInt("LIB_APP_WALL_CONF_VER", 0) >= ver
            val api: Single<String> = if (useFile) {
                Single.fromCallable {
                    PrefUtil.getString("LIB_APP_WALL_CONF_FILE", null) ?: ""
                }
            } else {
                val url = "$verPath.json"
                ApkDownloader.newInstance(url).get(url).map(LoadConfigMapper())
            }
            api.compose(Schedulers.INSTANCE.computationToMainSingleTransformer())
                .doOnSuccess {
                    // An empty body or an empty cache leaves the flags and lists as they were,
                    // which is false and empty on a first run.
                    if (it == null || it.isEmpty()) {
                        // 用上面的
                        return@doOnSuccess
                    }

                    // Only a fresh download is saved, together with its version, so the next
                    // launch with the same version reads it from the cache.
                    if (!useFile) {
                        PrefUtil.put("LIB_APP_WALL_CONF_VER", ver)
                        PrefUtil.put("LIB_APP_WALL_CONF_FILE", it)
                    }

                    val conf = AppWallConfig.Companion.fromJson(it)
                    // 更新各个是否可点击
                    isAppWallOn = conf.appWall?.isOn == true
                    isAppStoreOn = conf.appStore?.isOn == true

                    // A null section counts as off. The wall and store loads run independently and
                    // may finish in either order.
                    if (isAppWallOn) {
                        loadWallApps(conf)
                    }
                    if (isAppStoreOn) {
                        loadStoreApps(conf)
                    }
                }
                .subscribe(SimpleSingleObserver<String>())
        }

        /**
         * Passes the response body through unchanged. FetchConfigMapper and StoreStringMapper do
         * the same.
         */
        class LoadConfigMapper : Function<HttpResponse, String> {
            override fun apply(t: HttpResponse): String {
                return t.body
            }
        }

        class FetchConfigMapper : Function<HttpResponse, String> {
            override fun apply(t: HttpResponse): String {
                return t.body
            }
        }

        class StoreStringMapper : Function<HttpResponse, String> {
            override fun apply(t: HttpResponse): String {
                return t.body
            }
        }

        /**
         * 加载应用商店
         */
        private fun loadStoreApps(conf: AppWallConfig) {
            // A section without ver counts as version 1, so any stored version of 1 or more serves
            // from the cache.
            val ver = conf.appStore?.ver ?: 1
            val useFile = PrefUtil.getInt("LIB_APP_WALL_APP_STORE_VER", 0) >= ver
            val api = if (useFile) {
                Single.fromCallable {
                    PrefUtil.getString("LIB_APP_WALL_APP_STORE_FILE", null) ?: ""
                }
            } else {
                // Uses the section's code as the file name, or "app_store" when it has none.
                val url = "$verPath/${conf.appStore?.code ?: "app_store"}.json"
                ApkDownloader.newInstance(url).get(url).map(StoreStringMapper())
            }
            api.compose(Schedulers.INSTANCE.computationToMainSingleTransformer())
                .doOnSuccess {
                    if (it == null || it.isEmpty()) {
                        // 使用上面的
                        return@doOnSuccess
                    }

                    // Saved before parsing. Bad content stays stored, but the version is reset to
                    // 0 below, so the next launch downloads it again.
                    if (!useFile) {
                        PrefUtil.put("LIB_APP_WALL_APP_STORE_VER", ver)
                        PrefUtil.put("LIB_APP_WALL_APP_STORE_FILE", it)
                    }

                    try {
                        val element = JsonParser.parseString(it)
                        // Setting the version to 0 makes it lower than any requested version,
                        // forcing a download next time.
                        if (!element.isJsonObject) {
                            PrefUtil.put("LIB_APP_WALL_APP_STORE_VER", 0)
                            return@doOnSuccess
                        }

                        val data = element.asJsonObject.get("data")
                        // A missing "data" field makes get return null. The call here then throws,
                        // is caught below, and the version is reset.
                        if (!data.isJsonArray) {
                            PrefUtil.put("LIB_APP_WALL_APP_STORE_VER", 0)
                            return@doOnSuccess
                        }

                        val stores = Gson().fromJson<List<StoreInfo>>(
                            data.toString(),
                            object : TypeToken<List<StoreInfo>>() {}.type
                        )

                        // Appends rather than replaces. initCallback fires only after a successful
                        // store parse, never after the wall load.
                        allStores.addAll(stores)
                        initCallback?.invoke()
                    } catch (e: java.lang.Exception) {
                        // 内容有误，下次启动重新获取
                        PrefUtil.put("LIB_APP_WALL_APP_STORE_VER", 0)
                    }
                }
                .subscribe(SimpleSingleObserver<String>())
        }

        /**
         * 加载应用墙的数据
         */
        private fun loadWallApps(conf: AppWallConfig) {
            // Same cache rule as the store: a section without ver counts as version 1.
            val ver = conf.appWall?.ver ?: 1
            val useFile = PrefUtil.getInt("LIB_APP_WALL_APP_WALL_VER", 0) >= ver
            val api = if (useFile) {
                Single.fromCallable {
                    PrefUtil.getString("LIB_APP_WALL_APP_WALL_FILE", null) ?: ""
                }
            } else {
                // Uses the section's code as the file name, or "app_wall" when it has none.
                val url = "$verPath/${conf.appWall?.code ?: "app_wall"}.json"
                ApkDownloader.newInstance(url).get(url).map(WallStringMapper())
            }
            api.compose(Schedulers.INSTANCE.computationToMainSingleTransformer())
                .doOnSuccess {
                    if (it == null || it.isEmpty()) {
                        // 使用上面的数据
                        return@doOnSuccess
                    }

                    if (!useFile) {
                        PrefUtil.put("LIB_APP_WALL_APP_WALL_VER", ver)
                        PrefUtil.put("LIB_APP_WALL_APP_WALL_FILE", it)
                    }

                    try {
                        val root = JsonParser.parseString(it)
                        if (!root.isJsonObject) {
                            PrefUtil.put("LIB_APP_WALL_APP_WALL_VER", 0)
                            return@doOnSuccess
                        }

                        val rootObject = root.asJsonObject
                        val entry = rootObject.get("entry")

                        // "entry" is optional. Each of its elements must read as an int, otherwise
                        // the catch resets the cached version.
                        if (entry != null) {
                            for (index in entry.asJsonArray) {
                                entryIds.add(index.asInt)
                            }
                        }

                        // 获取标题的名字
                        entryTitle = rootObject.get("entryTitle")?.asString

                        val data = rootObject.get("data")
                        if (!data.isJsonArray) {
                            PrefUtil.put("LIB_APP_WALL_APP_WALL_VER", 0)
                            return@doOnSuccess
                        }

                        val apps = Gson().fromJson<List<AppInfo>>(
                            data.toString(),
                            object : TypeToken<List<AppInfo>>() {}.type
                        )

                        // Entry apps keep the order of "data", not of "entry". For example, entry
                        // [3,1] with data ids 1,2,3 gives entryApps 1,3 and allApps 1,2,3, so
                        // hasNewApps is true.
                        for (app in apps) {
                            if (entryIds.contains(app.id)) {
                                entryApps.add(app)
                            }

                            allApps.add(app)
                        }

                    } catch (e: java.lang.Exception) {
                        // 内容有误，下次启动重新获取
                        PrefUtil.put("LIB_APP_WALL_APP_WALL_VER", 0)
                    }
                }
                .subscribe(SimpleSingleObserver<String>())
        }

        class WallStringMapper : Function<HttpResponse, String> {
            override fun apply(t: HttpResponse): String {
                return t.body
            }
        }
    }

    /** 安装apk */
    fun installApk(activity: Activity, apkFile: File) : Boolean {
        // A missing file returns false without building an intent.
        if (!apkFile.exists()) return false

        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        // On N and later, a FileProvider content URI with read permission is used. Its authority
        // is applicationId + ".fileprovider", or the activity's package name when initInfo is
        // null, as after reset. Older versions use a plain file URI.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             val uriForFile = FileProvider.getUriForFile(activity, "${initInfo?.applicationId ?: activity.packageName}.fileprovider", apkFile)
             intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
             intent.setDataAndType(uriForFile, "application/vnd.android.package-archive")
        } else {
             intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive")
        }

        // Any exception from starting the installer, such as no activity handling the intent,
        // returns false.
        try {
            activity.startActivity(intent)
            return true
        } catch (e : Exception) {
        }

        return false
    }

    /** 重置，释放初始化信息和回调 */
    fun reset() {
        // Leaves initialized, the URLs and the loaded lists untouched, so a later init call still
        // returns immediately.
        initInfo = null
        initCallback = null
    }

    /**
     * domain, accessKey and debug are combined into every URL in init, and context is used to set
     * up preferences.
     */
    data class InitInfo(
        val context: Context,
        val applicationId: String,
        val domain: String? = null,
        val accessKey: String? = null,
        val debug: Boolean = false
    ) {
        /**
         * Read by init to name the folder under external storage, so it must be set before init is
         * called.
         */
        var appFolder :String ? = null
    }
}
