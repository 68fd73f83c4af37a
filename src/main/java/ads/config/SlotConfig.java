package ads.config;

import ads.device.AdsPreferences;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import java.util.List;

@Metadata(bv = {1, 0, 3}, d1 = "\0P\n\u0002\u0018\u0002\n\u0002\u0010\u001a\n\u0002\u0010\u000e\n\u0002\b\u0005\n\u0002\u0010\b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\n\u0002\u0010\u000b\n\u0002\b1\n\u0002\u0010 \n\u0002\b\u0010\n\u0002\u0010\u0007\n\u0002\b\t\n\u0002\u0018\u0002\n\u0002\b\u0005\n\u0002\u0018\u0002\n\u0002\b\u0014\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b{\u0010|J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004J\u000f\u0010\u0005\u001a\u00020\0H\u0016\u00a2\u0006\u0004\b\u0005\u0010\u0006J\u0017\u0010\t\u001a\u00020\b2\u0006\u0010\u0007\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\t\u0010\nJ\u0017\u0010\f\u001a\u00020\u000b2\u0006\u0010\u0007\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\f\u0010\rJ\u0017\u0010\u000e\u001a\u00020\u000b2\u0006\u0010\u0007\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u000e\u0010\rJ\u0017\u0010\u000f\u001a\u00020\u000b2\u0006\u0010\u0007\u001a\u00020\u0002H\0\u00a2\u0006\u0004\b\u000f\u0010\rR$\u0010\u0017\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0011\u0010\u0012\u001a\u0004\b\u0013\u0010\u0014\"\u0004\b\u0015\u0010\u0016R\"\u0010\u001d\u001a\u00020\u00108\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\t\u0010\u0018\u001a\u0004\b\u0019\u0010\u001a\"\u0004\b\u001b\u0010\u001cR$\u0010!\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u001e\u0010\u0012\u001a\u0004\b\u001f\u0010\u0014\"\u0004\b \u0010\u0016R\"\u0010(\u001a\u00020\b8\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\b\"\u0010#\u001a\u0004\b$\u0010%\"\u0004\b&\u0010'R\"\u0010,\u001a\u00020\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b)\u0010\u0018\u001a\u0004\b*\u0010\u001a\"\u0004\b+\u0010\u001cR$\u00100\u001a\u0004\u0018\u00010\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b-\u0010.\u001a\u0004\b\"\u0010\u0004\"\u0004\b/\u0010\rR\"\u00104\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b1\u0010#\u001a\u0004\b2\u0010%\"\u0004\b3\u0010'R$\u00108\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b5\u0010\u0012\u001a\u0004\b6\u0010\u0014\"\u0004\b7\u0010\u0016R$\u0010;\u001a\u0004\u0018\u00010\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u000e\u0010.\u001a\u0004\b9\u0010\u0004\"\u0004\b:\u0010\rR\"\u0010=\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0019\u0010#\u001a\u0004\b)\u0010%\"\u0004\b<\u0010'R$\u0010?\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b*\u0010\u0012\u001a\u0004\b\u001e\u0010\u0014\"\u0004\b>\u0010\u0016R\"\u0010A\u001a\u00020\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b6\u0010\u0018\u001a\u0004\b-\u0010\u001a\"\u0004\b@\u0010\u001cR*\u0010I\u001a\n\u0012\u0004\u0012\u00020\b\u0018\u00010B8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bC\u0010D\u001a\u0004\bE\u0010F\"\u0004\bG\u0010HR\"\u0010M\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bJ\u0010#\u001a\u0004\bK\u0010%\"\u0004\bL\u0010'R\"\u0010P\u001a\u00020\u00108\u0006@\u0006X\u0086\u000e\u00a2\u0006\u0012\n\u0004\bN\u0010\u0018\u001a\u0004\bJ\u0010\u001a\"\u0004\bO\u0010\u001cR\"\u0010R\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bE\u0010#\u001a\u0004\b1\u0010%\"\u0004\bQ\u0010'R\"\u0010Y\u001a\u00020S8\0@\0X\u0080\u000e\u00a2\u0006\u0012\n\u0004\bT\u0010\f\u001a\u0004\bU\u0010V\"\u0004\bW\u0010XR\"\u0010\\\u001a\u00020\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bZ\u0010.\u001a\u0004\bT\u0010\u0004\"\u0004\b[\u0010\rR$\u0010b\u001a\u0004\u0018\u00010]8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u000f\u0010^\u001a\u0004\b5\u0010_\"\u0004\b`\u0010aR\"\u0010i\u001a\u00020c8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b\u0005\u0010d\u001a\u0004\be\u0010f\"\u0004\bg\u0010hR$\u0010k\u001a\u0004\u0018\u00010\u00108\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b2\u0010\u0012\u001a\u0004\bC\u0010\u0014\"\u0004\bj\u0010\u0016R$\u0010o\u001a\u0004\u0018\u00010\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bl\u0010.\u001a\u0004\bm\u0010\u0004\"\u0004\bn\u0010\rR\"\u0010s\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bp\u0010#\u001a\u0004\bq\u0010%\"\u0004\br\u0010'R\"\u0010t\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\b9\u0010#\u001a\u0004\bp\u0010%\"\u0004\b#\u0010'R$\u0010v\u001a\u0004\u0018\u00010\u00028\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bK\u0010.\u001a\u0004\bl\u0010\u0004\"\u0004\bu\u0010\rR\"\u0010w\u001a\u00020\b8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bU\u0010#\u001a\u0004\bN\u0010%\"\u0004\b\u0018\u0010'R*\u0010z\u001a\n\u0012\u0004\u0012\u00020x\u0018\u00010B8\u0006@\u0006X\u0087\u000e\u00a2\u0006\u0012\n\u0004\bm\u0010D\u001a\u0004\bZ\u0010F\"\u0004\by\u0010H\u00a8\u0006}", d2 = {"Ld/g/a/n/g;",
        "", "", "toString", "()Ljava/lang/String;", "b", "()Ld/g/a/n/g;", "siteCode", "", "x", "(Ljava/lang/String;)I",
        "Lf/k2;", "F", "(Ljava/lang/String;)V", "c", "a", "", "n", "Ljava/lang/Boolean;", "E", "()Ljava/lang/Boolean;",
        "g0", "(Ljava/lang/Boolean;)V", "wifi", "Z", "t", "()Z", "V", "(Z)V", "plusSamePage", "o", "B", "c0", "tick",
        "z", "I", "D", "()I", "f0", "(I)V", "width", "p", "m", "P", "mask", "u", "Ljava/lang/String;", "a0",
        "rewardName", "i", "l", "O", "interval", "q", "r", "T", "plus", "h", "K", "desc", "R", "orientation", "Q",
        "mute", "W", "preload", "", "k", "Ljava/util/List;", "j", "()Ljava/util/List;", "M", "(Ljava/util/List;)V",
        "durationScope", "s", "e", "H", "clickRepeat", "y", "U", "plusInRight", "L", "duration", "", "A", "v", "()F",
        "X", "(F)V", "rate", "d", "b0", "slotId", "Ld/g/a/n/e;", "Ld/g/a/n/e;", "()Ld/g/a/n/e;", "S", "(Ld/g/a/n/e;)V",
        "plat", "Ld/g/a/n/h;", "Ld/g/a/n/h;", "getType", "()Ld/g/a/n/h;", "d0", "(Ld/g/a/n/h;)V", "type", "N",
        "fullScreen", "g", "w", "Y", "ratio", "f", "C", "e0", "weight", "count", "J", "darkId", "rewardAmount",
        "Ld/g/a/n/i;", "G", "appVers", "<init>", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class SlotConfig implements Cloneable {
    private float rate;
    @com.google.gson.annotations.SerializedName("plat")
    @org.jetbrains.annotations.Nullable
    private AdPlatform2 plat;
    @com.google.gson.annotations.SerializedName("desc")
    @org.jetbrains.annotations.Nullable
    private String desc;
    @com.google.gson.annotations.SerializedName("darkId")
    @org.jetbrains.annotations.Nullable
    private String darkId;
    @com.google.gson.annotations.SerializedName("ratio")
    @org.jetbrains.annotations.Nullable
    private String ratio;
    @com.google.gson.annotations.SerializedName("interval")
    private int interval;
    @com.google.gson.annotations.SerializedName("durationScope")
    @org.jetbrains.annotations.Nullable
    private List<Integer> durationScope;
    @com.google.gson.annotations.SerializedName("fullScreen")
    @org.jetbrains.annotations.Nullable
    private Boolean fullScreen;
    @com.google.gson.annotations.SerializedName("mute")
    @org.jetbrains.annotations.Nullable
    private Boolean mute;
    @com.google.gson.annotations.SerializedName("wifi")
    @org.jetbrains.annotations.Nullable
    private Boolean wifi;
    @com.google.gson.annotations.SerializedName("tick")
    @org.jetbrains.annotations.Nullable
    private Boolean tick;
    @com.google.gson.annotations.SerializedName("plus")
    @org.jetbrains.annotations.Nullable
    private Boolean plus;
    @com.google.gson.annotations.SerializedName("preload")
    private boolean preload;
    @com.google.gson.annotations.SerializedName("orientation")
    private int orientation;
    @com.google.gson.annotations.SerializedName("rewardName")
    @org.jetbrains.annotations.Nullable
    private String rewardName;
    @com.google.gson.annotations.SerializedName("rewardAmount")
    private int rewardAmount;
    @com.google.gson.annotations.SerializedName("appVers")
    @org.jetbrains.annotations.Nullable
    private List<VersionRange> appVers;
    private boolean plusSamePage;
    private int width;
    @com.google.gson.annotations.SerializedName("type")
    @org.jetbrains.annotations.NotNull
    private SlotType type = SlotType.Splash;
    @com.google.gson.annotations.SerializedName("slotId")
    @org.jetbrains.annotations.NotNull
    private String slotId = "";
    @com.google.gson.annotations.SerializedName("weight")
    private int weight = 1;
    @com.google.gson.annotations.SerializedName("count")
    private int count = 1;
    @com.google.gson.annotations.SerializedName("duration")
    private int duration = -1;
    @com.google.gson.annotations.SerializedName("mask")
    private boolean mask = true;
    @com.google.gson.annotations.SerializedName("clickRepeat")
    private int clickRepeat = -1;
    private boolean plusInRight = true;

    @org.jetbrains.annotations.NotNull
    public final String getSlotId() {
        return this.slotId;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getTick() {
        return this.tick;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final int getWidth() {
        return this.width;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getWifi() {
        return this.wifi;
    }

    // The request counter is stored per site code and slot id.
    public final void incrementRequestCount(@org.jetbrains.annotations.NotNull String siteCode) {
        Intrinsics.checkNotNullParameter(siteCode, "siteCode");
        AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SLOT" + siteCode + this.slotId, getRequestCount(siteCode) + 1);
    }

    public final void setAppVers(@org.jetbrains.annotations.Nullable List<VersionRange> appVers) {
        this.appVers = appVers;
    }

    public final void setClickRepeat(int clickRepeat) {
        this.clickRepeat = clickRepeat;
    }

    public final void setCount(int count) {
        this.count = count;
    }

    public final void setDarkId(@org.jetbrains.annotations.Nullable String darkId) {
        this.darkId = darkId;
    }

    public final void setDesc(@org.jetbrains.annotations.Nullable String desc) {
        this.desc = desc;
    }

    public final void setDuration(int duration) {
        this.duration = duration;
    }

    public final void setDurationScope(@org.jetbrains.annotations.Nullable List<Integer> durationScope) {
        this.durationScope = durationScope;
    }

    public final void setFullScreen(@org.jetbrains.annotations.Nullable Boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public final void setInterval(int interval) {
        this.interval = interval;
    }

    public final void setMask(boolean mask) {
        this.mask = mask;
    }

    public final void setMute(@org.jetbrains.annotations.Nullable Boolean mute) {
        this.mute = mute;
    }

    public final void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public final void setPlat(@org.jetbrains.annotations.Nullable AdPlatform2 plat) {
        this.plat = plat;
    }

    public final void setPlus(@org.jetbrains.annotations.Nullable Boolean plus) {
        this.plus = plus;
    }

    public final void setPlusInRight(boolean plusInRight) {
        this.plusInRight = plusInRight;
    }

    public final void setPlusSamePage(boolean plusSamePage) {
        this.plusSamePage = plusSamePage;
    }

    public final void setPreload(boolean preload) {
        this.preload = preload;
    }

    public final void setRate(float rate) {
        this.rate = rate;
    }

    public final void setRatio(@org.jetbrains.annotations.Nullable String ratio) {
        this.ratio = ratio;
    }

    public final void setRewardAmount(int rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public final void resetRequestCount(@org.jetbrains.annotations.NotNull String siteCode) {
        Intrinsics.checkNotNullParameter(siteCode, "siteCode");
        AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SLOT" + siteCode + this.slotId, 0);
    }

    public final void setRewardName(@org.jetbrains.annotations.Nullable String rewardName) {
        this.rewardName = rewardName;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public SlotConfig clone() {
        SlotConfig config = new SlotConfig();
        config.plat = this.plat;
        config.type = this.type;
        config.slotId = this.slotId;
        config.darkId = this.darkId;
        config.weight = this.weight;
        config.ratio = this.ratio;
        config.count = this.count;
        config.interval = this.interval;
        config.duration = this.duration;
        config.fullScreen = this.fullScreen;
        config.mute = this.mute;
        config.wifi = this.wifi;
        config.tick = this.tick;
        config.plus = this.plus;
        config.preload = this.preload;
        config.appVers = this.appVers;
        config.rate = this.rate;
        config.desc = this.desc;
        config.durationScope = this.durationScope;
        config.orientation = this.orientation;
        config.rewardName = this.rewardName;
        config.rewardAmount = this.rewardAmount;
        config.mask = this.mask;
        config.clickRepeat = this.clickRepeat;
        config.plusSamePage = this.plusSamePage;
        config.width = this.width;
        config.plusInRight = this.plusInRight;
        return config;
    }

    public final void setSlotId(@org.jetbrains.annotations.NotNull String slotId) {
        Intrinsics.checkNotNullParameter(slotId, "<set-?>");
        this.slotId = slotId;
    }

    public final void decrementRequestCount(@org.jetbrains.annotations.NotNull String siteCode) {
        Intrinsics.checkNotNullParameter(siteCode, "siteCode");
        AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SLOT" + siteCode + this.slotId, getRequestCount(siteCode) - 1);
    }

    public final void setTick(@org.jetbrains.annotations.Nullable Boolean tick) {
        this.tick = tick;
    }

    @org.jetbrains.annotations.Nullable
    public final List<VersionRange> getAppVers() {
        return this.appVers;
    }

    public final void setType(@org.jetbrains.annotations.NotNull SlotType type) {
        Intrinsics.checkNotNullParameter(type, "<set-?>");
        this.type = type;
    }

    public final int getClickRepeat() {
        return this.clickRepeat;
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final int getCount() {
        return this.count;
    }

    public final void setWidth(int width) {
        this.width = width;
    }

    @org.jetbrains.annotations.Nullable
    public final String getDarkId() {
        return this.darkId;
    }

    public final void setWifi(@org.jetbrains.annotations.Nullable Boolean wifi) {
        this.wifi = wifi;
    }

    @org.jetbrains.annotations.NotNull
    public final SlotType getType() {
        return this.type;
    }

    @org.jetbrains.annotations.Nullable
    public final String getDesc() {
        return this.desc;
    }

    public final int getDuration() {
        return this.duration;
    }

    @org.jetbrains.annotations.Nullable
    public final List<Integer> getDurationScope() {
        return this.durationScope;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getFullScreen() {
        return this.fullScreen;
    }

    public final int getInterval() {
        return this.interval;
    }

    public final boolean getMask() {
        return this.mask;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getMute() {
        return this.mute;
    }

    public final int getOrientation() {
        return this.orientation;
    }

    @org.jetbrains.annotations.Nullable
    public final AdPlatform2 getPlat() {
        return this.plat;
    }

    @org.jetbrains.annotations.Nullable
    public final Boolean getPlus() {
        return this.plus;
    }

    public final boolean getPlusInRight() {
        return this.plusInRight;
    }

    public final boolean getPlusSamePage() {
        return this.plusSamePage;
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public String toString() {
        StringBuilder builder = new StringBuilder().append("{\"plat\":\"");
        Object obj = null;
        builder.append(this.plat == null ? null : this.plat.getPlatName());
        builder.append("\",\"appId\":\"");
        AdPlatform2 adPlatform = this.plat;
        builder.append(adPlatform == null ? null : adPlatform.getAppId());
        builder.append("\",\"appKey\":\"");
        adPlatform = this.plat;
        if (adPlatform != null) {
            obj = adPlatform.getAppKey();
        }
        builder.append(obj);
        builder.append("\",\"slotId\":\"");
        builder.append(this.slotId);
        builder.append("\",\"type\":\"");
        builder.append(this.type.getValue());
        builder.append("\"}");
        return builder.toString();
    }

    public final boolean getPreload() {
        return this.preload;
    }

    public final float getRate() {
        return this.rate;
    }

    @org.jetbrains.annotations.Nullable
    public final String getRatio() {
        return this.ratio;
    }

    public final int getRequestCount(@org.jetbrains.annotations.NotNull String siteCode) {
        Intrinsics.checkNotNullParameter(siteCode, "siteCode");
        return AdsPreferences.INSTANCE.getInt("LIB_ADS_REQUEST_COUNT_SLOT" + siteCode + this.slotId, 0);
    }

    public final int getRewardAmount() {
        return this.rewardAmount;
    }

    @org.jetbrains.annotations.Nullable
    public final String getRewardName() {
        return this.rewardName;
    }
}
