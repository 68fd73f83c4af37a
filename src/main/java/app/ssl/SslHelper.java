/*
 * Handles TLS trust for HTTPS connections and WebView pages. trustAllCertificates installs
 * process-wide HttpsURLConnection defaults that forward every check to the platform trust manager
 * and to the hostname verifier that was the default before the call. When a WebView reports an SSL
 * error, proceedIfTrusted decides without user input by matching the presented certificate against
 * certificates bundled as raw resources, which loadCertificates parses on each call.
 * showSslErrorDialog instead lets the user choose whether to proceed or cancel.
 */
package app.ssl;

import android.app.Activity;
import android.net.http.SslCertificate;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.briletec.libapparch.AppEx;
import com.briletec.libapparch.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SslHelper {
    /**
     * Raw resource ids of the bundled certificates; each must hold one X.509 certificate that
     * CertificateFactory can parse.
     */
    private static final int[] certificateIds = {
            R.raw.global_sign_root_ca
    };

    /**
     * Affects every HttpsURLConnection created afterwards, because it replaces the static default
     * socket factory and hostname verifier.
     */
    static public void trustAllCertificates() {
        try {
            TrustManager[] trustAllCerts = new TrustManager[1];
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default trusted CAs, so the
            // wrapper below keeps the system's trust decisions.
            tmf.init((KeyStore) null);
            final X509TrustManager system = (X509TrustManager) tmf.getTrustManagers()[0];
            final HostnameVerifier systemVerifier = HttpsURLConnection.getDefaultHostnameVerifier();
            TrustManager tm = new X509TrustManager() {
                @Override
                public void checkClientTrusted(
                        X509Certificate[] chain, String authType) throws CertificateException {
                    system.checkClientTrusted(chain, authType);
                }

                @Override
                public void checkServerTrusted(
                        X509Certificate[] chain, String authType) throws CertificateException {
                    system.checkServerTrusted(chain, authType);
                }

                @Override
                public X509Certificate[] getAcceptedIssuers() {
                    return system.getAcceptedIssuers();
                }
            };
            trustAllCerts[0] = tm;
            SSLContext sc = SSLContext.getInstance("TLS");
            sc.init(null, trustAllCerts, new java.security.SecureRandom());
            HttpsURLConnection.setDefaultSSLSocketFactory(sc.getSocketFactory());
            HttpsURLConnection.setDefaultHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return systemVerifier.verify(hostname, session);
                }
            });
        } catch (Exception ignored) {

        }
    }

    /**
     * Returns the parsed certificates in certificateIds order, skipping unreadable or non-X.509
     * entries with a warning; returns an empty list if no X.509 factory exists.
     */
    private static ArrayList<SslCertificate> loadCertificates() {
        ArrayList<SslCertificate> result = new ArrayList<>();
        try {
            CertificateFactory cf = CertificateFactory.getInstance("X.509");
            for (int certId : certificateIds) {
                InputStream stream = null;
                InputStream caInput = null;
                try {
                    stream = AppEx.Companion.getContext().getResources().openRawResource(certId);
                    caInput = new BufferedInputStream(stream);
                    Certificate ca;
                    try {
                        ca = cf.generateCertificate(caInput);
                        if (ca instanceof X509Certificate) {
                            X509Certificate x509ca = (X509Certificate) ca;
                            SslCertificate peerCer = new SslCertificate(x509ca);
                            result.add(peerCer);
                        } else {
                            Log.w("TAG", "Wrong Certificate format: " + certId);
                        }
                    } catch (CertificateException e) {
                        Log.w("TAG", "Cannot read certificate: " + certId);
                    }
                } finally {
                    try {
                        if (caInput != null)
                            caInput.close();
                        if (stream != null)
                            stream.close();
                    } catch (IOException ex) {
                        ex.printStackTrace();
                    }

                }
            }

        } catch (CertificateException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * The handler must receive exactly one of proceed or cancel; the Continue, Cancel and back-key
     * paths each call one.
     */
    public static void showSslErrorDialog(Activity activity, WebView view, SslErrorHandler handler, SslError error) {
        String message = "ssl证书验证失败";
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setMessage(message);
        builder.setPositiveButton("继续",
                (dialog, which) -> handler.proceed());
        builder.setNegativeButton("取消",
                (dialog, which) -> handler.cancel());
        builder.setOnKeyListener((dialog, keyCode, event) -> {
            // Matching ACTION_UP only means one back press cancels once instead of reacting to
            // both the down and the up event.
            if (event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                handler.cancel();
                dialog.dismiss();
                return true;
            }
            return false;
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Proceeds only when the presented certificate equals a bundled one; otherwise cancels the
     * load and logs the primary error code.
     */
    public static void proceedIfTrusted(Activity activity, WebView view, SslErrorHandler handler, SslError error) {
        final SslCertificate cert = error.getCertificate();
        Bundle certBundle = SslCertificate.saveState(cert);
        ArrayList<SslCertificate> certificates = loadCertificates();
        boolean trusted = false;
        for (SslCertificate trustCert : certificates) {
            // The string comparison is a quick filter; the saved-state bundles are then compared
            // key by key for the full match.
            if (TextUtils.equals(cert.toString(), trustCert.toString())) {
                Bundle trustBundle = SslCertificate.saveState(trustCert);
                trusted = true;
                for (String key : trustBundle.keySet()) {
                    Object value1 = certBundle.get(key);
                    Object value2 = trustBundle.get(key);
                    // Byte arrays need Arrays.equals because equals on arrays compares identity,
                    // so identical encodings would never match.
                    if (value1 instanceof byte[] && value2 instanceof byte[]) {
                        trusted = Arrays.equals((byte[]) value1, (byte[]) value2);
                    } else if (value1 != null) {
                        trusted = value1.equals(value2);
                    }
                    // For example, with one bundled certificate whose text matches but whose
                    // encoded bytes differ, trusted becomes false here, the loop breaks, and the
                    // method reaches cancel.
                    if (!trusted) break;
                }
            }
            if (trusted) {
                handler.proceed();
                return;
            }
        }
        handler.cancel();
        Log.w("TAG", "SSL Error " + error.getPrimaryError());
    }
}
