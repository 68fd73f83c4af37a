/*
 * The constants carry mutable appId and appKey shared by the whole process; AdDispatcher.init
 * writes them and CsjAdProvider.init reads Csj's.
 */
package ads.config

/** The ad networks; app id and key are filled from the ad configuration before a provider starts. */
enum class AdPlatform2(val platName: String) {
    Csj("csj"), Gdt("gdt"), HuaWei("huawei"), KuaiShou("ks"), Baidu("baidu"), BeiZi("beizi"), Sigmob("sigmob");

    var appId: String? = null
    var appKey: String? = null
}
