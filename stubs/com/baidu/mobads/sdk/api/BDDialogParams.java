/* Stand-in for the Baidu Mobads SDK, which no registry serves: only the members the ads library calls. */
package com.baidu.mobads.sdk.api;

public final class BDDialogParams {
    /**
     * Drops both settings, unlike the real builder.
     */
    public static final class Builder {
        public Builder setDlDialogType(int type) { return this; }
        public Builder setDlDialogAnimStyle(int style) { return this; }
        public BDDialogParams build() { return new BDDialogParams(); }
    }
}
