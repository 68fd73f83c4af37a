package app.privacy.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.briletec.libappshell.R;

import app.core.base.ui.click.ClickListener;
import app.shell.AppConfig;
import app.shell.config.PrivacyStore;

import kotlin.Metadata;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@Metadata(bv = {1, 0, 3}, d1 = "\0&\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0010\u000b\n\u0002\b\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\0 \u00102\u00020\u0001:\u0001\u0010B\t\b\u0002\u00a2\u0006\u0004\b\u000f\u0010\u0004J\r\u0010\u0003\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0003\u0010\u0004J\r\u0010\u0005\u001a\u00020\u0002\u00a2\u0006\u0004\b\u0005\u0010\u0004J\r\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\u0007\u0010\bJ\u001d\u0010\r\u001a\u00020\u00022\u0006\u0010\n\u001a\u00020\t2\u0006\u0010\f\u001a\u00020\u000b\u00a2\u0006\u0004\b\r\u0010\u000e\u00a8\u0006\u0011", d2 = {"Ld/g/c/g/e;", "", "Lf/k2;", "c", "()V", "e", "", "d", "()Z", "Landroid/content/Context;", "context", "Ld/g/b/e/g/a;", "clickListenerTwo", "i", "(Landroid/content/Context;Ld/g/b/e/g/a;)V", "<init>", "a", "appshell_release"}, k = 1, mv = {1, 5, 1})
public final class PrivacyDialog {
    @Nullable
    public static PrivacyDialog instance = new PrivacyDialog((DefaultConstructorMarker) null);
    @NotNull
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);

    @Metadata(bv = {1, 0, 3}, d1 = "\0\u000e\n\0\n\u0002\u0010\0\n\u0002\u0018\u0002\n\u0002\b\b\b\u0086\u0003\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\b\u0010\tR\u0015\u0010\u0005\u001a\u0004\u0018\u00010\u00028F@\u0006\u00a2\u0006\u0006\u001a\u0004\b\u0003\u0010\u0004R\u0018\u0010\u0006\u001a\u0004\u0018\u00010\u00028\u0002@\u0002X\u0082\u000e\u00a2\u0006\u0006\n\u0004\b\u0006\u0010\u0007\u00a8\u0006\n", d2 = {"d/g/c/g/e$a", "", "Ld/g/c/g/e;", "a", "()Ld/g/c/g/e;", "instance", "checker", "Ld/g/c/g/e;", "<init>", "()V", "appshell_release"}, k = 1, mv = {1, 5, 1})
    public static final class Companion {
        private Companion() {
        }

        /** Lazily creates the shared instance. */
        @Nullable
        public final synchronized PrivacyDialog getInstance() {
            if (access$getInstance$cp() == null) {
                synchronized (PrivacyDialog.class) {
                    access$setInstance$cp(new PrivacyDialog((DefaultConstructorMarker) null));
                }
            }
            return access$getInstance$cp();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    public static final PrivacyDialog access$getInstance$cp() {
        return instance;
    }

    public static final void access$setInstance$cp(PrivacyDialog privacyDialog) {
        instance = privacyDialog;
    }

    private PrivacyDialog() {
    }

    private static final void onNoClicked(Dialog[] dialogs, PrivacyDialog privacyDialog, ClickListener clickListenerTwo, View view) {
        Dialog dialog = dialogs[0];
        dialog.dismiss();
        privacyDialog.disagree();
        clickListenerTwo.onClick(view, 0);
    }

    private static final void onYesClicked(Dialog[] dialogs, PrivacyDialog privacyDialog, ClickListener clickListenerTwo, View view) {
        Dialog dialog = dialogs[0];
        dialog.dismiss();
        privacyDialog.agree();
        clickListenerTwo.onClick(view, 1);
    }

    /** Swallows every key event so the dialog cannot be dismissed with a key. */
    private static final boolean consumeKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        return true;
    }

    public final boolean isAgreed() {
        boolean agreed;
        synchronized (PrivacyDialog.class) {
            agreed = PrivacyStore.INSTANCE.isPrivacyAgreed();
        }
        return agreed;
    }

    public final void agree() {
        synchronized (PrivacyDialog.class) {
            PrivacyStore.INSTANCE.setPrivacyAgreed(true);
        }
    }

    public final void disagree() {
        synchronized (PrivacyDialog.class) {
            PrivacyStore.INSTANCE.setPrivacyAgreed(false);
        }
    }

    public final void show(@NotNull Context context, @NotNull ClickListener clickListenerTwo) {
        Dialog[] dialogs = new Dialog[1];
        View view = LayoutInflater.from(context).inflate(R.layout.las_privacy_dialog, null, false);
        TextView contentView = (TextView) view.findViewById(R.id.content);
        TextView noView = (TextView) view.findViewById(R.id.no);
        TextView yesView = (TextView) view.findViewById(R.id.yes);
        contentView.setMovementMethod(LinkMovementMethod.getInstance());
        AppConfig.Policy policy = AppConfig.INSTANCE.getPolicy();
        contentView.setText(policy != null ? policy.getPrivacyText() : null);
        noView.setOnClickListener(clicked -> onNoClicked(dialogs, this, clickListenerTwo, clicked));
        yesView.setOnClickListener(clicked -> onYesClicked(dialogs, this, clickListenerTwo, clicked));
        dialogs[0] = new AlertDialog.Builder(context, R.style.agreementDialogTheme).setView(view).show();
        Dialog dialog = dialogs[0];
        if (dialog != null) {
            dialog.setCanceledOnTouchOutside(false);
        }
        Dialog dialog2 = dialogs[0];
        if (dialog2 != null) {
            dialog2.setOnKeyListener((dialogInterface, keyCode, event) -> consumeKey(dialogInterface, keyCode, event));
        }
    }

    public PrivacyDialog(DefaultConstructorMarker marker) {
        this();
    }
}
