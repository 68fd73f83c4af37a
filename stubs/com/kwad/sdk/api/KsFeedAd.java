/* Stand-in for the Kuaishou ad SDK, which no registry serves: only the members the ads library calls. */
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;

public interface KsFeedAd {
    void setVideoSoundEnable(boolean enable);
    void setAdInteractionListener(AdInteractionListener listener);
    View getFeedView(Context context);

    interface AdInteractionListener {
        void onAdClicked();
        void onAdShow();
        void onDislikeClicked();
        void onDownloadTipsDialogShow();
        void onDownloadTipsDialogDismiss();
    }
}
