/* Stand-in for the Tencent GDT (Youlianghui) ad SDK, which no registry serves: only the members the ads library calls. */
package com.qq.e.comm.managers.setting;

public final class GlobalSetting {
    public static void setChannel(int channel) {
    }
}
