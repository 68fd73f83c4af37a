/*
 * Gson reads a slot's type through the SerializedName strings, so the configuration uses short
 * names such as "half" and "feed", not the constant names.
 */
package ads.config

import com.google.gson.annotations.SerializedName

/** Kind of ad a slot delivers; [value] is its name in the ad configuration. */
enum class SlotType(val value: String) {
    @SerializedName("splash") Splash("splash"),
    @SerializedName("banner") Banner("banner"),
    @SerializedName("half") HalfScreen("half"),
    @SerializedName("full") FullScreen("full"),
    @SerializedName("feed") NewsFeed("feed"),
    @SerializedName("reward") RewardVideo("reward")
}
