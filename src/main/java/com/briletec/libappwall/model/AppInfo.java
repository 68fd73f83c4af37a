/*
 * A record filled by Gson and read through getters only. Gson sets the private fields by name from
 * the wall file. A key missing from the JSON leaves its field null, or 0 for id and size.
 * AppInfoAct shows these values and handles a missing apk entry.
 */
package com.briletec.libappwall.model;

import com.google.gson.annotations.SerializedName;

/**
 * An app of the app wall (the "data" entries of the wall file that AppWall loads) and its APK on the
 * server: downloaded from {@code <download root><code>/<fileName>}, checked by size and MD5.
 */
public class AppInfo {

    private int id;
    private String name;
    private String owner;
    private String rating;
    private String installs;
    private String versionName;
    private String updateTime;
    private String updateInfo;
    private String introduce;
    /**
     * The names match the field names, so these annotations keep the JSON keys fixed even if the
     * fields are renamed.
     */
    @SerializedName("code")
    private String code;
    @SerializedName("fileName")
    private String fileName;
    @SerializedName("apk")
    private ApkFile apk;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOwner() {
        return owner;
    }

    public String getRating() {
        return rating;
    }

    public String getInstalls() {
        return installs;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getUpdateInfo() {
        return updateInfo;
    }

    public String getIntroduce() {
        return introduce;
    }

    /** The APK file. */
    public ApkFile getApk() {
        // Null when the entry has no apk object.
        return apk;
    }

    /** The APK's folder on the server. */
    public String getCode() {
        return code;
    }

    /** The APK's file name on the server. */
    public String getFileName() {
        return fileName;
    }

    /**
     * Filled from the entry's apk object. With no size key, the size stays 0, and with no md5 key,
     * the MD5 is null.
     */
    public static class ApkFile {
        @SerializedName("md5")
        private String md5;
        @SerializedName("size")
        private long size;

        /** The MD5 (lowercase hex). */
        public String getMd5() {
            return md5;
        }

        /** The size in bytes. */
        public long getSize() {
            return size;
        }
    }
}
