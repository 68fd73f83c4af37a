/*
 * Builds an anonymized group-portrait request for the device's OAID and passes the returned
 * portrait string to an OaidListener. requestOaidPortrait fills one shared OaidPortraitReq in
 * order: OAID and tracking flag from OaidLoader, a language tag from the default locale, and the
 * network type, then hands the token fetch to l_2.d. The sign-in callback stores the access token,
 * adds it to the request and calls sendPortraitRequest, which gives l_2.b a Runnable that sends
 * the request through portraitHandler and routes the response to handlePortraitRsp. The request
 * goes out only when tracking is not limited and a token is present.
 */
package app.oaid;

import android.content.Context;
import android.text.TextUtils;
import android.util.Pair;

import com.huawei.hms.account.sdk.AccountKitInnerApi;
import com.huawei.hms.account.sdk.callback.CloudAccountInnerCallback;
import com.huawei.hms.account.sdk.entity.SignInBackendReq;
import com.huawei.hms.account.sdk.entity.SignInOptions;
import com.huawei.hms.account.sdk.entity.SignInResult;
import com.huawei.hms.account.sdk.internal.AccountKitInnerApiHelper;
import com.huawei.hms.core.common.CoreApiClient;
import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitReq;
import com.huawei.openalliance.ad.ppskit.beans.server.OaidPortraitRsp;
import com.huawei.openalliance.ad.ppskit.handlers.k_2;
import com.huawei.openalliance.ad.ppskit.hi;
import com.huawei.openalliance.ad.ppskit.ir;
import com.huawei.openalliance.ad.ppskit.utils.bi;
import com.huawei.openalliance.ad.ppskit.utils.l_2;
import com.huawei.openalliance.adscore.R;

import java.util.Locale;
import java.util.Set;

/**
 * 匿名化群体画像工具类
 */
public class OaidPortraitRequester {

    private static final String TAG = "OaidPortraitRequester";

    /**
     * 上下文
     */
    private Context context;

    /**
     * 匿名化群体画像获取的结果监听器
     */
    private OaidListener listener;

    /**
     * 匿名化群体画像handler
     */
    private hi portraitHandler;

    /**
     * 匿名化群体画像请求对象
     */
    private OaidPortraitReq request;

    /**
     * 用户是否限制个性化广告追踪
     */
    private boolean trackLimited = true;

    /**
     * 请求AccessToken
     */
    private String accessToken;

    /**
     * 构造OaidPortraitRequester
     * @param context 上下文
     * @param listener 获取匿名化群体画像结果的监听器
     */
    public OaidPortraitRequester(Context context, OaidListener listener) {
        ir.b(TAG, "construct OaidPortraitRequester");
        // Only the application context is kept, not the Context passed in.
        this.context = context.getApplicationContext();
        this.listener = listener;
        request = new OaidPortraitReq();
        portraitHandler = k_2.a(this.context);
    }

    /**
     * 初始化oaid
     */
    private void loadOaidInfo() {
        // If OaidLoader throws, the request gets no OAID here and trackLimited keeps its default
        // of true, so sendPortraitRequest will refuse to send later.
        try {
            ir.b(TAG, "init oaid info.");
            Pair<String, Boolean> oaidInfo = OaidLoader.load(context);
            request.b(oaidInfo.first);
            trackLimited = oaidInfo.second;
        } catch (OaidLoadException e) {
            ir.d(TAG, "load oaid fail");
        }
    }

    /**
     * 初始化语言信息
     */
    private void initLanguageInfo() {
        Locale locale = Locale.getDefault();
        // Both parts are lowercased using the default locale itself; for example en_US gives
        // language "en" and country "us", so the tag becomes "en-us".
        String language = locale.getLanguage().toLowerCase(locale);
        String country = locale.getCountry().toLowerCase(locale);
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(language)) {
            builder.append(language);
        }
        // The hyphen is added whenever country is non-empty, even with no language, so a
        // country-only locale gives "-us"; a language-only locale gives just "zh".
        if (!TextUtils.isEmpty(country)) {
            builder.append("-");
            builder.append(country);
        }
        ir.b(TAG, "init language info, language: %s, country: %s.", language, country);
        request.c(builder.toString());
    }

    /**
     * 初始化网络信息
     */
    private void initNetworkInfo() {
        int netType = bi.d(context);
        ir.b(TAG, "init network info, netType: %s", netType);
        request.a(netType);
    }

    /**
     * 获取accessToken
     */
    private void initAccessToken() {
        ir.b(TAG, "init access token.");
        // The sign-in work is wrapped in a Runnable for l_2.d; everything after the token,
        // including sending the portrait request, continues from the callback set up in
        // fetchAccessToken.
        l_2.d(new Runnable() {
            @Override
            public void run() {
                fetchAccessToken();
            }
        });
    }

    /**
     * 获取accessToken
     */
    private void fetchAccessToken() {
        try {
            // The API is looked up for the "PPS" caller using the context held by CoreApiClient,
            // not this object's context.
            AccountKitInnerApi accountKitInnerApi = AccountKitInnerApiHelper
                    .getApi(CoreApiClient.getInstance().getContext(), "PPS");
            final SignInOptions signInOptions = new SignInOptions.Builder()
                    .requestAccessToken()
                    .requestCountryCode()
                    .requestUid()
                    .build();
            // Two extra scopes from string resources are added to the set from getScopes, and that
            // same signInOptions object is then passed to signInBackend.
            Set<String> scopes = signInOptions.getScopes();
            scopes.add(context.getString(R.string.hiad_account_list_scope));
            scopes.add(context.getString(R.string.hiad_device_list_scope));
            accountKitInnerApi.signInBackend(new SignInBackendReq(
                    CoreApiClient.getInstance().getAppID(),
                    CoreApiClient.getInstance().getPackageName(), signInOptions),
                    new CloudAccountInnerCallback<SignInResult>() {
                        @Override
                        public void b(int retCode, SignInResult signInResult) {
                            ir.b(TAG, "signInResult.retCode: %s.", retCode);
                            // Any positive retCode, or a result without a signed-in ID, stops here
                            // with no token stored, so no portrait request is sent.
                            if (retCode > 0 || signInResult.getSignInHuaweiId() == null) {
                                ir.b(TAG, "get accessToken failed.");
                                return;
                            }
                            ir.b(TAG, "get mAccessToken success");
                            // The token must be in the field before onAccessTokenLoaded runs,
                            // since that method and sendPortraitRequest read it from there.
                            accessToken = signInResult.getSignInHuaweiId().getAccessToken();
                            onAccessTokenLoaded();
                        }
                    });
        } catch (Throwable e) {
            // Any Throwable from looking up the API or starting sign-in ends the flow here; the
            // listener is never called.
            ir.c(TAG, "load access token error.");
        }
    }

    private void onAccessTokenLoaded() {
        ir.b(TAG, "onAccessTokenLoadSuccess");
        // Without a non-empty token and a listener, the token is not added to the request and
        // nothing is sent.
        if (!TextUtils.isEmpty(accessToken) && listener != null) {
            request.a(accessToken);
            sendPortraitRequest();
        }
    }

    /**
     * Returns false without sending when tracking is limited or the token is empty; true only
     * means the Runnable was handed to l_2.b.
     */
    private boolean sendPortraitRequest() {
        if (trackLimited) {
            ir.b(TAG, "track limited oaid fail");
            return false;
        }
        if (TextUtils.isEmpty(accessToken)) {
            ir.b(TAG, "access token is empty");
            return false;
        }
        l_2.b(new Runnable() {
            @Override
            public void run() {
                // The handler receives the request filled by the init steps plus the token; a null
                // result is dealt with in handlePortraitRsp.
                OaidPortraitRsp oaidPortraitRsp = portraitHandler.a(request);
                handlePortraitRsp(oaidPortraitRsp);
            }
        });
        return true;
    }

    /**
     * 请求匿名化群体画像
     */
    public void requestOaidPortrait() {
        // Order matters: OAID, language and network are set on the request before the token step,
        // because the send is triggered from the token callback and uses what the request holds
        // then.
        ir.b(TAG, "request oaid portrait.");
        loadOaidInfo();
        initLanguageInfo();
        initNetworkInfo();
        initAccessToken();
    }

    private void handlePortraitRsp(OaidPortraitRsp oaidPortraitRsp) {
        ir.b(TAG, "handleOaidPortraitRsp");
        // A null response ends here without calling the listener.
        if (oaidPortraitRsp == null) {
            ir.d(TAG, "requested oaid portrait is null.");
            return;
        }
        int errCode = oaidPortraitRsp.a();
        String oaidInfo;
        // Only code 200 with a non-empty portrait string reaches the listener; any other code or
        // an empty string only goes to ir.d.
        if (errCode == 200) {
            oaidInfo = oaidPortraitRsp.b();
            if (!TextUtils.isEmpty(oaidInfo) && listener != null) {
                listener.onOaidInfo(oaidInfo);
                return;
            }
            ir.d(TAG, "get empty oaid info");
        } else {
            ir.d(TAG, "requested oaid portrait fail, error code:" + errCode);
        }
    }

    /**
     * oaid信息变更监听器
     */
    public interface OaidListener {
        /**
         * oaid更新
         * @param oaidInfo oaid
         */
        void onOaidInfo(String oaidInfo);
    }
}
