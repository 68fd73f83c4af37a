package ads.splash;

import ads.device.ScreenUtils2;

import kotlin.Metadata;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

@Metadata(bv = {1, 0, 3}, d1 = "\0\b\n\u0002\u0010\b\n\u0002\b\u0002\u0010\u0001\u001a\u00020\0H\n\u00a2\u0006\u0004\b\u0001\u0010\u0002", d2 = {"", "<anonymous>", "()I"}, k = 3, mv = {1, 5, 1})
public final class DefaultMarginLR extends Lambda<Integer> implements Function0<Integer> {

    public static final DefaultMarginLR INSTANCE = new DefaultMarginLR();

    @Override
    @NotNull
    public final Integer invoke() {
        return ScreenUtils2.INSTANCE.dp2px(16.0f);
    }

    public DefaultMarginLR() {
        super(0);
    }
}
