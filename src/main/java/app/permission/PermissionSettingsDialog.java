package app.permission;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import kotlin.Metadata;

import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AppSettingsDialog;

@Metadata(bv = {1, 0, 3}, d1 = "\0*\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\u0018\u0002\n\0\n\u0002\u0010\b\n\0\n\u0002\u0010\u000e\n\0\n\u0002\u0018\u0002\n\u0002\b\u0002\n\u0002\u0018\u0002\n\u0002\b\u0005\b\u00c6\u0002\u0018\u00002\u00020\u0001B\t\b\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ%\u0010\t\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u00022\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\t\u0010\nJ%\u0010\f\u001a\u00020\b2\u0006\u0010\u0003\u001a\u00020\u000b2\u0006\u0010\u0005\u001a\u00020\u00042\u0006\u0010\u0007\u001a\u00020\u0006\u00a2\u0006\u0004\b\f\u0010\r\u00a8\u0006\u0010", d2 = {"Ld/g/c/h/a;", "", "Landroid/app/Activity;", "context", "", "requestCode", "", "type", "Lf/k2;", "a", "(Landroid/app/Activity;ILjava/lang/String;)V", "Landroidx/fragment/app/Fragment;", "b", "(Landroidx/fragment/app/Fragment;ILjava/lang/String;)V", "<init>", "()V", "appshell_release"}, k = 1, mv = {1, 5, 1})
public final class PermissionSettingsDialog {
    @NotNull
    public static final PermissionSettingsDialog INSTANCE = new PermissionSettingsDialog();

    private PermissionSettingsDialog() {
    }

    public final void showSettingsDialog(@NotNull Activity context, int requestCode, @NotNull String type) {
        String message = "当前操作需要获取" + type + "权限，请在\"应用设置->权限管理\"中设置！";
        new AppSettingsDialog.Builder(context).setRequestCode(requestCode).setTitle("申请权限").setRationale(message).setNegativeButton("取消").setPositiveButton("设置").build().show();
    }

    public final void showSettingsDialog(@NotNull Fragment context, int requestCode, @NotNull String type) {
        String message = "当前操作需要获取" + type + "权限，请在\"应用设置->权限管理\"中设置！";
        new AppSettingsDialog.Builder(context).setRequestCode(requestCode).setTitle("申请权限").setRationale(message).setNegativeButton("取消").setPositiveButton("设置").build().show();
    }
}
