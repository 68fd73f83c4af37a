package app.ads.noop;

import android.app.Activity;
import android.view.ViewGroup;

import ads.config.AdListener2;
import ads.config.SlotConfig;
import ads.manager.AdController;
import kotlin.Metadata;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0010\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\b\u0004\b\0\u0018\u00002\u00020\u0001B\u0007\u00a2\u0006\u0004\b\u0005\u0010\u0004J\u000f\u0010\u0003\u001a\u00020\u0002H\u0016\u00a2\u0006\u0004\b\u0003\u0010\u0004\u00a8\u0006\u0006"}, d2 = {"Ld/g/a/m/l/a;", "Ld/g/a/m/i;", "Lf/k2;", "destroy", "()V", "<init>", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class NoOpAdProvider implements AdController {
    @Override // ads.manager.AdController
    public void destroy() {
    }
}
