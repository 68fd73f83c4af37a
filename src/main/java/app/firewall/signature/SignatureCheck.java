/*
 * Hashes the first signing certificate the package manager reports and compares its lowercase hex
 * form with the stored digest; any failure counts as invalid.
 */
package app.firewall.signature;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;

/**
 * Whether the installed APK is signed with the app's release key: the SHA-256 of its signing
 * certificate against the release certificate's. The release key is not part of this repository, so
 * no build made here passes.
 */
public final class SignatureCheck {
    private static final String RELEASE_CERT_SHA256 = "release certificate digest (kept with the release key)";

    private SignatureCheck() {
    }

    public static boolean isValid(Context context) {
        try {
            // GET_SIGNATURES returns the certificates the package was signed with; only the first
            // one is hashed below.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
            Signature[] signatures = info.signatures;
            if (signatures == null || signatures.length == 0) {
                return false;
            }
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(signatures[0].toByteArray());
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
                // characters; the byte -1, for example, formats as ff.
                hex.append(String.format("%02x", b));
            }
            return RELEASE_CERT_SHA256.equals(hex.toString());
        } catch (Exception e) {
            return false;
        }
    }
}
