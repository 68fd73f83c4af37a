/*
 * A store entry filled by Gson and read through getters only. A missing key leaves name or
 * packageName null and needsInstallCheck false. AppStoreSheet lists stores whose flag is false
 * without looking for their package.
 */
package lib.common.appwall.model;

/**
 * An app store of the app-store list (the "data" entries of the store file that AppWall loads).
 */
public class StoreInfo {

    private String name;
    private String packageName;
    /** The store shows in the app only while it is installed. */
    private boolean needsInstallCheck;

    public String getName() {
        return name;
    }

    public String getPackageName() {
        return packageName;
    }

    public boolean getNeedsInstallCheck() {
        return needsInstallCheck;
    }
}
