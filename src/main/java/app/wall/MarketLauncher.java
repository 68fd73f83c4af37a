package app.wall;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import lib.common.appwall.model.StoreInfo;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\u001c\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\t\u0010\nJ\u001d\u0010\u0007\u001a\u00020\u00062\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u0004\u00a2\u0006\u0004\b\u0007\u0010\b\u00a8\u0006\u000b", d2 = {"Ld/g/e/h;",
        "", "Landroid/app/Activity;", "activity", "Ld/g/e/p/a;", "appStore", "Lf/k2;", "a",
        "(Landroid/app/Activity;Ld/g/e/p/a;)V", "<init>", "()V", "appwall_release"}, k = 1, mv = {1, 5, 1})
public final class MarketLauncher {

    @NotNull
    public static final MarketLauncher INSTANCE = new MarketLauncher();

    private MarketLauncher() {
    }

    public final void openMarket(@NotNull Activity activity, @NotNull StoreInfo appStore) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(appStore, "appStore");
        Uri uri = Uri.parse(Intrinsics.stringPlus("market://details?id=", activity.getPackageName()));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setPackage(appStore.getPackageName());
        activity.startActivity(intent);
    }
}
