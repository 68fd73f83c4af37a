/* Stand-in for the Pangle (CSJ) ad SDK, which no registry serves: only the members the ads library calls. */
package com.bytedance.sdk.openadsdk;

public final class TTAdConstant {
    public enum RitScenes { CUSTOMIZE_SCENES }
}
