/*
 * Holds one ad slot's configuration, read by Gson through the @SerializedName keys, and keeps a
 * per-slot request counter in AdsPreferences. The counter key is a fixed prefix followed by code,
 * so all instances with the same code, clones included, read and write one stored value. Calling
 * setCode changes which counter later calls use. Each counter method reads the current value
 * through getRequestCount before it writes, and that read starts at 1 when nothing is stored.
 */
package ads.config;

import ads.device.AdsPreferences;

import com.google.gson.annotations.SerializedName;
import kotlin.collections.CollectionsKt;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

public final class AdConfig implements Cloneable {

	/**
	 * 配置是否启用
	 */
	@SerializedName("on")
	private boolean on = true;

	@SerializedName("optional")
	private boolean optional = false;

	/**
	 * 配置版本
	 */
	@SerializedName("ver")
	private int ver = 1;

	/**
	 * 广告位代码
	 * 请求广告位代码
	 */
	@NotNull
	@SerializedName("code")
	private String code = "";

	/**
	 * 广告位描述
	 */
	@Nullable
	@SerializedName("desc")
	private String desc;

	@Nullable
	@SerializedName("linkTo")
	private String linkTo;

	/**
	 * 广告位列表文件路径
	 */
	@Nullable
	@SerializedName("slotFile")
	private String slotFile;

	/**
	 * 广告位类型列表
	 */
	@NotNull
	@SerializedName("slotTypes")
	private List<? extends SlotType> slotTypes = CollectionsKt.emptyList();

	@SerializedName("circleIndex")
	private int circleIndex = 100;

	public int getCircleIndex() {
		return circleIndex;
	}

	public void setCircleIndex(int circleIndex) {
		this.circleIndex = circleIndex;
	}

	/**
	 * Persisted request counter for this slot code, 1 when nothing is stored yet.
	 */
	public int getRequestCount() {
		return AdsPreferences.INSTANCE.getInt("LIB_ADS_REQUEST_COUNT_SITE" + code, 1);
	}

	public void increment(){
		// With nothing stored, the first increment writes 2, because the read returns the default
		// of 1.
		AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SITE" + code, getRequestCount() + 1);
	}

	public void decrement(){
		// No lower bound is applied: starting from the default 1, two decrements store -1.
		AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SITE" + code, getRequestCount() - 1);
	}

	public void reset(){
		// Writes 1 instead of removing the key, which matches the value getRequestCount reports
		// when no key exists.
		AdsPreferences.INSTANCE.putInt("LIB_ADS_REQUEST_COUNT_SITE" + code, 1);
	}

	@Nullable
	public String getDesc() {
		return desc;
	}

	public void setDesc(@Nullable String desc) {
		this.desc = desc;
	}

	@NotNull
	public String getCode() {
		return code;
	}

	public void setCode(@NotNull String code) {
		this.code = code;
	}

	@NotNull
	public List<SlotType> getSlotTypes() {
		// Returns the held list instance itself; the cast only narrows the wildcard element type.
		return (List<SlotType>) slotTypes;
	}

	public void setSlotTypes(@NotNull List<? extends SlotType> slotTypes) {
		this.slotTypes = slotTypes;
	}

	@NotNull
	@Override
	public AdConfig clone() {
		// Copies each field into a new instance, but slotTypes keeps the same list reference, so
		// the clone and the original share one list.
		final AdConfig rc = new AdConfig();
		rc.on = on;
		rc.optional = optional;
		rc.ver = ver;
		rc.code = code;
		rc.desc = desc;
		rc.linkTo = linkTo;
		rc.slotFile = slotFile;
		rc.slotTypes = slotTypes;
		rc.circleIndex = circleIndex;
		return rc;
	}

	@Nullable
	public String getLinkTo() {
		return linkTo;
	}

	public void setLinkTo(@Nullable String linkTo) {
		this.linkTo = linkTo;
	}

	public boolean getOn() {
		return on;
	}

	public void setOn(boolean on) {
		this.on = on;
	}

	@Nullable
	public String getSlotFile() {
		return slotFile;
	}

	public void setSlotFile(@Nullable String slotFile) {
		this.slotFile = slotFile;
	}

	public int getVer() {
		return ver;
	}

	public void setVer(int ver) {
		this.ver = ver;
	}

	public boolean getOptional() {
		return optional;
	}

	public void setOptional(boolean optional) {
		this.optional = optional;
	}
}
