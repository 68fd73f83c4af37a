package ads.manager;

import android.os.CountDownTimer;
import android.widget.TextView;

import ads.config.AdListener2;

import kotlin.Metadata;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Locale;

@Metadata(bv = {1, 0, 3}, d1 = {"\0\u0014\n\0\n\u0002\u0018\u0002\n\u0002\u0010\t\n\0\n\u0002\u0018\u0002\n\u0002\b\u0005\b\n\u0018\u00002\u00020\u0001J\u0017\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0003\u001a\u00020\u0002H\u0016¢\u0006\u0004\b\u0005\u0010\u0006J\u000f\u0010\u0007\u001a\u00020\u0004H\u0016¢\u0006\u0004\b\u0007\u0010\b¨\u0006\t"}, d2 = {"d/g/a/m/h$a", "Landroid/os/CountDownTimer;", "", "millis", "Lf/k2;", "onTick", "(J)V", "onFinish", "()V", "ads_release"}, k = 1, mv = {1, 5, 1})
public final class TickerTimer extends CountDownTimer {
    public final TextView skipView;
    public final AdListener2 listener;
    public final Function0<Unit> finishCallback;

    public TickerTimer(TextView textView, AdListener2 adListener, Function0<Unit> finishCallback, long millisInFuture) {
        super(millisInFuture, 1000L);
        this.skipView = textView;
        this.listener = adListener;
        this.finishCallback = finishCallback;
    }

    @Override // android.os.CountDownTimer
    public void onFinish() {
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onDismiss();
        }
        TextView textView = this.skipView;
        if (textView != null) {
            Function0<Unit> function0 = this.finishCallback;
            if (function0 != null) {
                function0.invoke();
            }
        }
    }

    @Override // android.os.CountDownTimer
    public void onTick(long millis) {
        TextView textView = this.skipView;
        if (textView != null) {
            String format = String.format(Locale.US, "跳过 %d", Arrays.copyOf(new Object[]{Long.valueOf((millis / 1000) + 1)}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
            textView.setText(format);
        }
    }
}
