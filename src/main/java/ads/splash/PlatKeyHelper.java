package ads.splash;

import android.content.Context;

import ads.config.AdPlatform2;
import ads.device.ToastUtils;

import kotlin.Metadata;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Arrays;
import java.util.Random;

/**
 * 平台键值工具类
 */
@Metadata(bv = {1, 0, 3}, d1 = "\0\"\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0007\b\u00c0\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\r\u0010\u000eJ%\u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\t\u0010\nJ\r\u0010\u000b\u001a\u00020\u0006\u00a2\u0006\u0004\b\u000b\u0010\f\u00a8\u0006\u000f", d2 = {"Ld/g/a/o/d;", "", "Landroid/content/Context;", "context", "Ld/g/a/n/e;", "platType", "", "key", "Lf/k2;", "b", "(Landroid/content/Context;Ld/g/a/n/e;Ljava/lang/String;)V", "a", "()Ljava/lang/String;", "<init>", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class PlatKeyHelper {
    @NotNull
    public static final PlatKeyHelper INSTANCE = new PlatKeyHelper();

    private PlatKeyHelper() {
    }

    /** 用平台类型格式化 key 后显示 */
    public final void showPlatKey(@NotNull Context context, @NotNull AdPlatform2 platType, @NotNull String key) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(platType, "platType");
        Intrinsics.checkNotNullParameter(key, "key");
        String format = String.format(key, Arrays.copyOf(new Object[]{platType.getPlatName()}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        ToastUtils.INSTANCE.show(context, format);
    }

    /** 生成6位随机数字字符串 */
    @NotNull
    public final String randomCode() {
        Random random = new Random();
        String format = String.format("%06d", Arrays.copyOf(new Object[]{Integer.valueOf(random.nextInt(999999))}, 1));
        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(format, *args)");
        return format;
    }
}
