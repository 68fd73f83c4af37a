/*
 * Base activity that makes the status bar transparent and runs repeating update and crack checks
 * while the activity is in the foreground. It passes runtime-permission results through
 * EasyPermissions and can show a splash ad when the app comes back from the background. onCreate
 * builds the two tasks on a lazily created Handler; onResume posts them and onPause removes them,
 * except in UpdateAct, SplashAct and HtmlAct. Both onPause and onResume write PrivacyStore's
 * last-active time, and onResume compares the gap since then with the resume-ad interval. A resume
 * ad hands its controller to SplashAct through ObjectCache under "adsShower".
 */
package com.briletec.libappshell.ui.view;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.briletec.libapparch.ui.ActEx;
import com.briletec.libapparch.ui.DialogEx;
import com.briletec.libappshell.R;
import com.briletec.libappshell.ShellApp;
import com.briletec.libappshell.ui.dlgs.PromptDialog;

import ads.device.DeviceState;
import ads.manager.AdController;
import app.bus.EventBus;
import app.bus.ObjectCache;
import app.permission.PermissionSettingsDialog;
import app.privacy.dialog.PromptListener;
import app.shell.AppConfig;
import app.shell.config.AppConstants;
import app.shell.config.PermissionEvents;
import app.shell.config.PrivacyStore;
import app.update.UpdateManager;
import com.appkit.shell.config.SplashLoader;
import com.appkit.shell.config.SplashSlot;
import com.gyf.immersionbar.ImmersionBar;
import io.reactivex.Observable;
import firewall.config.CrackChecker;
import firewall.config.env.EnvChecker;
import firewall.config.model.CrackInfo;
import firewall.config.model.CrackLevel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class ShellAct extends ActEx implements EasyPermissions.PermissionCallbacks {

    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * 600000 ms is ten minutes. It is both the least gap between update checks and the delay
     * before the update task re-posts itself.
     */
    private static final long checkAppUpdateInterval = 600000L;
    /**
     * The field is static, so every ShellAct instance shares it. -1 means no check has run yet in
     * this process, which forces the first run to check.
     */
    private static long checkAppUpdateLastTime = -1L;

    /**
     * The first getHandler call is in onCreate, so the Handler binds to that thread's Looper.
     */
    @NotNull
    private final Lazy<Handler> handler$delegate;
    /**
     * Both tasks stay null until onCreate assigns them. The start, stop and post methods hand
     * these exact instances to the Handler, so a removal matches an earlier post.
     */
    @Nullable
    private Runnable checkAppUpdateTask;
    @Nullable
    private Runnable checkAppCrackTask;

    public ShellAct() {
        this.handler$delegate = LazyKt.lazy(HandlerFactory.INSTANCE);
    }

    private final void initStatusBar() {
        ImmersionBar statusBar = ImmersionBar.with(this);
        statusBar.transparentStatusBar();
        statusBar.statusBarDarkFont(true);
        statusBar.init();
    }

    private final Handler getHandler() {
        return this.handler$delegate.getValue();
    }

    public static final class Companion {
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    /**
     * Empty hook that subclasses may override.
     */
    public void onCheckFinished() {
    }

    public final boolean hasPermissions(@NotNull String[] perms) {
        // Passes a copy of the array to the varargs call and returns true only if the permissions
        // are held.
        return EasyPermissions.hasPermissions(this, (String[])Arrays.copyOf(perms, perms.length));
    }

    public void postCrackDialog() {
        ShellAct shellAct = this;
        // The dialog is posted through the Handler, so this method may be called from the crack
        // task's emission. A null crack message shows as empty text.
        getHandler().post(() -> {
            PromptDialog dialog = PromptDialog.Companion.newInstance();
            String title = shellAct.getString(R.string.app_crack_title);
            PromptDialog titledDialog = dialog.setTitle(title);
            String message = CrackChecker.INSTANCE.getCrackMessage();
            if (message == null) {
                message = "";
            }

            PromptDialog contentDialog = titledDialog.setContent(message).setMode(3);
            String confirmText = shellAct.getString(R.string.app_crack_update);
            DialogEx prompt = contentDialog.setConfirmText(confirmText).setListener(new PromptListener() {
                @Override
                public void onConfirm() {
                    // Confirming starts an update check with flags that differ from the periodic
                    // check's false, false.
                    UpdateManager.INSTANCE.checkUpdate(shellAct, false, true);
                }

                @Override
                public void onInput(@Nullable String text) {
                    PromptListener.DefaultImpls.onInput(this, text);
                }

                @Override
                public void onSelect(int index) {
                    PromptListener.DefaultImpls.onSelect(this, index);
                }

                @Override
                public void onCancel() {
                    PromptListener.DefaultImpls.onCancel(this);
                }
            });
            FragmentManager supportFragmentManager = shellAct.getSupportFragmentManager();

            prompt.showWithClassName(supportFragmentManager);
        });
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onPermissionsGranted(int requestCode, @NotNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NotNull List<String> perms) {
        // Once the app-wide requested flag is set, a permanent denial can lead to the settings
        // dialog. Otherwise the result goes out as an event.
        if (ShellApp.Companion.isPermissionRequested()) {
            if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
                String message = "";
                // only these request codes lead to the settings prompt
                if (!(requestCode == 9711 || requestCode == 9712 || requestCode == 9713 || requestCode == 9714 || requestCode == 9721 || requestCode == 9722 || requestCode == 9723 || requestCode == 9725)) {
                    return;
                }
                // SplashAct never shows the settings dialog, and the message passed is always
                // empty.
                if (!(this instanceof SplashAct)) {
                    PermissionSettingsDialog.INSTANCE.showSettingsDialog(this, requestCode, message);
                }
            }
        } else {
            // Other listeners on the EventBus get the request code and the denied list.
            EventBus.INSTANCE.post(new PermissionEvents.PermissionResultEvent(requestCode, perms));
        }
    }

    /**
     * Removes only the update task and leaves the crack task queued. Nothing happens before
     * onCreate has created the task.
     */
    public final void cancelUpdateCheck() {
        if (!(getHandler() == null || this.checkAppUpdateTask == null)) {
            Handler handler = getHandler();
            Runnable runnable = this.checkAppUpdateTask;

            handler.removeCallbacks(runnable);
        }
    }

    public void startUpdateChecks() {
        // The activity checks are the same as in stopUpdateChecks, so posts and removals pair up.
        // Posting runs each task once straight away. The update task then re-posts itself, and
        // CrackChecker's task decides whether the crack check repeats.
        if (!(this instanceof UpdateAct) && !(this instanceof SplashAct) && !(this instanceof HtmlAct)) {
            Handler handler = getHandler();
            Runnable runnable = this.checkAppUpdateTask;
            handler.post(runnable);
            Handler handler2 = getHandler();
            Runnable runnable2 = this.checkAppCrackTask;
            handler2.post(runnable2);
        }
    }

    public final void requestPermissionsByResId(int requestCode, @NotNull String[] perms, @StringRes int title) {
        String string = getString(title);

        // Resolves the rationale string resource, then uses the same path as a plain title.
        requestPermissionsWithTitle(requestCode, perms, string);
    }

    public final void requestPermissionsWithTitle(int requestCode, @NotNull String[] perms, @NotNull String title) {
        // The flag is set before any request, which sends later denials to the settings-dialog
        // branch of onPermissionsDenied instead of the event.
        ShellApp.Companion.setPermissionRequested(true);
        if (EasyPermissions.hasPermissions(this, (String[])Arrays.copyOf(perms, perms.length))) {
            // If every permission is already held, the grant callback runs at once with the same
            // request code, so callers see one result path.
            onPermissionsGranted(requestCode, ArraysKt.toList(perms));
        } else {
            EasyPermissions.requestPermissions(this, title, requestCode, (String[])Arrays.copyOf(perms, perms.length));
        }
    }

    public final void postUpdateCheck() {
        if (!(getHandler() == null || this.checkAppUpdateTask == null)) {
            Handler handler = getHandler();
            Runnable runnable = this.checkAppUpdateTask;
            // Runs the update task now. Whether it actually checks still depends on the interval
            // and the due flag inside the task.
            handler.post(runnable);
        }
    }

    public void stopUpdateChecks() {
        if (!(this instanceof UpdateAct) && !(this instanceof SplashAct) && !(this instanceof HtmlAct)) {
            Handler handler = getHandler();
            Runnable runnable = this.checkAppUpdateTask;

            // This also removes the update task's pending delayed re-post, so no checks run while
            // the activity is paused.
            handler.removeCallbacks(runnable);
            Handler handler2 = getHandler();
            Runnable runnable2 = this.checkAppCrackTask;

            handler2.removeCallbacks(runnable2);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For request code 9712 the storage permissions are checked again on return. If they are
        // now held, onPermissionsGranted runs with that code and the storage list.
        if (requestCode == 9712) {
            String[] storagePerms = AppConstants.INSTANCE.getStoragePerms();
            if (EasyPermissions.hasPermissions(this, (String[])Arrays.copyOf(storagePerms, storagePerms.length))) {
                onPermissionsGranted(requestCode, ArraysKt.toList(AppConstants.INSTANCE.getStoragePerms()));
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();

        // checks for an app update now and then, and re-schedules itself
        this.checkAppUpdateTask = new Runnable() {

            @Override
            public void run() {
                // A check runs when none has run yet, when PrivacyStore reports one due, or when
                // more than 600000 ms have passed. For example, with the last check at t=0, a run
                // at t=500000 skips and a run at t=600001 checks.
                if (ShellAct.checkAppUpdateLastTime == -1L ||
                        PrivacyStore.INSTANCE.isUpdateCheckDue() ||
                        System.currentTimeMillis() - ShellAct.checkAppUpdateLastTime > ShellAct.checkAppUpdateInterval) {

                    // The check is skipped in a restricted environment or with an empty update
                    // key. The timestamp still advances, so the skip is not retried until the
                    // interval passes.
                    if (!EnvChecker.INSTANCE.isRestricted(ShellAct.this) && AppConfig.INSTANCE.getUpdateKey().length() > 0) {
                        UpdateManager.INSTANCE.checkUpdate(ShellAct.this, false, false);
                    }
                    ShellAct.checkAppUpdateLastTime = System.currentTimeMillis();
                }
                // The task re-posts itself every time, which keeps the chain alive until
                // stopUpdateChecks removes it.
                ShellAct.this.getHandler().postDelayed(this, checkAppUpdateInterval);
            }
        };
        // The callback reads the crack info and posts the dialog only for the Prompt or Force
        // level. A null info or any other level shows nothing.
        this.checkAppCrackTask = CrackChecker.INSTANCE.createCheckTask(getHandler(), () -> {
            ShellAct shellAct = ShellAct.this;
            Observable.create(emitter -> {
                CrackInfo crackInfo = CrackChecker.INSTANCE.getCrackInfo(false);
                if (ArraysKt.contains(new CrackLevel[]{CrackLevel.Prompt, CrackLevel.Force}, crackInfo != null ? crackInfo.getLevel() : null)) {
                    shellAct.postCrackDialog();
                }
            }).subscribe();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPause() {
        // Checks stop before super.onPause. The saved time marks when the activity left the
        // foreground, and onResume measures the time away from it.
        stopUpdateChecks();
        super.onPause();
        PrivacyStore.INSTANCE.setLastActiveTime(System.currentTimeMillis());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onResume() {
        super.onResume();
        startUpdateChecks();
        PrivacyStore privacyStore = PrivacyStore.INSTANCE;
        // The old time is read before it is overwritten with now, so the gap measures the time
        // since the last pause or resume.
        long lastActiveTime = privacyStore.getLastActiveTime();
        long currentTimeMillis = System.currentTimeMillis();
        privacyStore.setLastActiveTime(currentTimeMillis);
        if (!(this instanceof SplashAct)) {
            AppConfig.AdsConfig adsConfig = AppConfig.INSTANCE.getAdsConfig();
            // Every condition must hold. For example, with a 30000 ms interval, a 45000 ms gap
            // shows the ad and a 20000 ms gap does not.
            if (adsConfig != null && adsConfig.isSplashResumeOn() && DeviceState.isSupported() && !EnvChecker.INSTANCE.isRestricted(this) && !privacyStore.isResumeAdSkipped() && privacyStore.isPrivacyAgreed() && privacyStore.isResumeAdAllowed() && currentTimeMillis - lastActiveTime > privacyStore.getResumeAdInterval()) {
                showSplashAd();
            } else {
                // Clearing the skip flag here means a skip set elsewhere suppresses just one
                // resume ad.
                privacyStore.setResumeAdSkipped(false);
            }
        }
    }

    private final void showSplashAd() {
        // Loads the SplashResume slot. AdsListener gets the same reference, so when the slot view
        // arrives it reads the controller that load returned.
        SplashLoader.Loader request = new SplashLoader.Loader(this, SplashSlot.SplashResume.getSlotId(), null, null, null, null, false, false);
        Ref.ObjectRef<AdController> adRef = new Ref.ObjectRef<>();
        adRef.element = request.load(new AdsListener(adRef, this));
        AdController adController = adRef.element;
        // without a showing ad the splash screen opens right away
        if (adController == null || !adController.isAdShowing()) {
            startSplashAct(this, adRef.element);
        }
    }

    public static final void openSplashWithAd(ShellAct act, AdController adController) {
        // AdsListener uses this static entry because startSplashAct is private.
        startSplashAct(act, adController);
    }

    private static final void startSplashAct(ShellAct act, AdController adController) {
        // The controller may be null when stored. SplashAct gets shouldJump false, and a fade
        // transition replaces the default animation.
        ObjectCache.getInstance().put("adsShower", adController);
        Intent intent = new Intent(act, SplashAct.class);
        intent.putExtra("shouldJump", false);
        act.startActivity(intent);
        act.overridePendingTransition(R.anim.fade_in_main, R.anim.fade_out_main);
    }

}
