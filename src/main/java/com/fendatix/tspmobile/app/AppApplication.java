/*
 * Application entry point that, only in the app's main or debug process, sets up shared state: the
 * static instance and main-thread Handler, a persistent random device ID, crash reporting to the
 * analytics SDK, the analytics SDK itself, the shared OkHttp client and the database. In any other
 * process, and before onCreate runs, the static getters return null, because the instance and
 * handler are assigned only inside initDeviceInfo. The logged-in member and an OSS token live in
 * the base class's cache. The member is also held in a field, and getMemberInfo refills that field
 * from the cache when it is empty.
 */
package com.fendatix.tspmobile.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.util.Log;

import com.fendatix.commons.api.CacheControllInterceptor;
import com.fendatix.commons.api.RetrofitFactory;
import com.fendatix.commons.api.cookies.CookieJarImpl;
import com.fendatix.commons.api.cookies.store.MemoryCookieStore;
import com.fendatix.commons.baseapp.BaseApplication;
import com.fendatix.commons.commonutils.CrashHandler;
import com.fendatix.commons.commonutils.LogUtils;
import com.fendatix.commons.commonutils.SPUtils;
import com.fendatix.commons.commonutils.StringUtil;
import com.fendatix.commons.support.ConfigurationHelper;
import com.fendatix.tspmobile.bean.MemberInfoBean;
import com.fendatix.tspmobile.bean.OssBean;
import com.fendatix.tspmobile.constants.AppConstants;
import com.fendatix.tspmobile.database.database.DatabaseHelper;
import com.fendatix.tspmobile.util.AppUtils;
import com.fendatix.tspmobile.util.SslHelper;
import com.fendatix.tspmobile.view.refresh.TextRefreshHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import io.realm.j;

import java.io.File;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class  AppApplication extends BaseApplication {

    private static final String TAG = "AppApplication";

    /**
     * AppApplication 单例
     */
    private static AppApplication instance = null;

    /**
     * Read from the package info in initDeviceInfo; it stays null if that lookup fails.
     */
    private String versionName;

    /**
     * Shared Handler on the main looper, created once and returned by getMainHandler.
     */
    private static Handler mainHandler;

    private MemberInfoBean memberInfo;

    /**
     * Cache keys under which the OSS token and the member info are stored in the base class's
     * cache.
     */
    private static String OSS_CACHE_KEY = "_user_oss_teken";
    private static String MEMBER_CACHE_KEY = "_member";

    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreater(new DefaultRefreshHeaderCreater() {
            @NonNull
            @Override
            public RefreshHeader createRefreshHeader(@NonNull Context context, @NonNull RefreshLayout layout) {
                // The static block runs once when the class loads, so every SmartRefreshLayout
                // without its own header gets a new TextRefreshHeader for its context.
                return new TextRefreshHeader(context);
            }
        });


        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @NonNull
            @Override
            public RefreshFooter createRefreshFooter(@NonNull Context context, @NonNull RefreshLayout layout) {
                layout.w(true);
                com.scwang.smartrefresh.layout.b.a footer = new com.scwang.smartrefresh.layout.b.a(context);
                // A new default footer is built for each layout, with a white background and the
                // Scale spinner style.
                footer.setBackgroundResource(android.R.color.white);
                footer.a(SpinnerStyle.Scale);
                return footer;
            }
        });
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Initialization runs only when the current process name is one of these two. Any other
        // process skips it, so instance, mainHandler, the device ID constant and the HTTP client
        // stay unset there.
        if ("com.fendatix.tspmobile".equals(AppUtils.getCurrentProcessName(this)) || "com.fendatix.debug".equals(AppUtils.getCurrentProcessName(this))) {

            //init device info
            initDeviceInfo();

            // handle crash
            initCrashHandler();

            //UMENG init
            initUmeng();

            //log init
            LogUtils.logInit(false);

            //http client init
            initHttpClient();

            initDatabase();

            Log.e("App", "init");
        }
    }

    /**
     * Only the first call sets the singleton and the main handler. It then reads versionName and
     * ensures a device ID: the first launch stores a random UUID under DEVICE_ID in shared
     * preferences, and later launches reuse it, so the ID is stable until the app's data is
     * cleared. The value is also copied to AppConstants.currentValue.
     */
    private void initDeviceInfo() {
        try {
            if (instance == null) {
                synchronized (AppApplication.class) {
                    if (instance == null) {
                        instance = this;
                    }
                }
            }
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            // If this lookup of the app's own package throws, the catch skips the rest of the try,
            // leaving versionName null and the device ID neither read nor created.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            String deviceId = SPUtils.getSharedStringData(getAppContext(), "DEVICE_ID");
            if (StringUtil.isEmpty(deviceId)) {
                deviceId = UUID.randomUUID().toString();
                SPUtils.setSharedStringData(getAppContext(), "DEVICE_ID", deviceId);
            }
            AppConstants.currentValue = deviceId;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    private void initCrashHandler() {
        // Installs postCrashReport as the handler callback, receiving the failing thread and its
        // throwable.
        CrashHandler.init(AppApplication::postCrashReport);
    }

    /**
     * The report is posted to the main looper instead of running on the crashing thread, and a new
     * Handler is made for each call.
     */
    private static void postCrashReport(Thread t, Throwable e) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(() -> reportCrashToUmeng(e, t));
    }

    /**
     * Sends the throwable to the analytics SDK and logs it together with the thread it came from.
     */
    private static void reportCrashToUmeng(Throwable e, Thread t) {
        try {
            MobclickAgent.reportError(getAppContext(), e);
            Log.e("App", "CrashException:" + t + "-->", e);
        } catch (Throwable e1) {
            // crash reporting itself must never throw
        }
    }

    /**
     * Configures the analytics SDK for a phone device with its own logging off, encryption on and
     * automatic activity duration tracking off.
     */
    private void initUmeng() {
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, "");
        UMConfigure.setLogEnabled(false);
        UMConfigure.setEncryptEnabled(true);
        MobclickAgent.openActivityDurationTrack(false);
    }

    /**
     * Builds the single OkHttpClient handed to ConfigurationHelper and sets the Retrofit base URL.
     * The client has 30-second connect and read timeouts (30 * 1000 ms), a disk response cache and
     * a cache-control network interceptor. It adds the logging and header interceptors in that
     * order, keeps cookies in memory only (lost when the process ends), and uses the socket
     * factory and trust manager from SslHelper.
     */
    private void initHttpClient() {

        SslHelper.SslConfig sslConfig = SslHelper.create(null, null, null);
        RetrofitFactory.setBaseUrl("https://api.tsp-service.example:9602/");
        File cacheDirectory = new File(getAppContext().getCacheDir(), "cache");

        // The cache is the "cache" folder under the app cache directory, capped at 100 * 1024 *
        // 1024 = 104,857,600 bytes (100 MiB).
        Cache cache = new Cache(cacheDirectory, 100 * 1024 * 1024);
        // logging OkHttp's work
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("okhttp", message);
            }
        });
        // At level NONE the logger above receives no messages; raising the level sends request and
        // response logs to Log.e under the okhttp tag.
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(30 * 1000, TimeUnit.MILLISECONDS)
                .cache(cache)
                .addNetworkInterceptor(new CacheControllInterceptor())
                .addInterceptor(loggingInterceptor)
                .addInterceptor(new HttpHeaderInterceptor())

                .cookieJar(new CookieJarImpl(new MemoryCookieStore()))
                       .hostnameVerifier(AppApplication::acceptHostname)
                .sslSocketFactory(sslConfig.sslSocketFactory, sslConfig.trustManager);
        ConfigurationHelper.setOkhttpClient(builder.build());

    }

    // verifies the host name with the platform's default verifier
    private static boolean acceptHostname(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }

    private void initDatabase() {
        j.d(DatabaseHelper.getConfig(this));
    }

    /**
     * Both accessors return the same static instance, which is null until onCreate has run in the
     * main or debug process.
     */
    public static AppApplication getAppInstance() {
        return instance;
    }

    public static AppApplication getInstance() {
        return instance;
    }

    public String getVersionName() {
        return versionName;
    }

    /**
     * Null until initDeviceInfo has run, which happens only in the main or debug process.
     */
    public static Handler getMainHandler() {
        return mainHandler;
    }

    /**
     * timestamp is an absolute expiry in epoch seconds, and the token is cached for the seconds
     * that remain. For example, expiry 5000 with now 4900 stores it for 100, while an expiry at or
     * before now stores nothing. A null or non-numeric timestamp makes parseLong throw
     * NumberFormatException.
     */
    public void cacheOssToken(OssBean object, String timestamp) {
        long time = System.currentTimeMillis() / 1000;
        long timestampInt = Long.parseLong(timestamp);
        if (timestampInt - time > 0) {
            getCache().put(OSS_CACHE_KEY, object, timestampInt - time);
        }
    }

    public void clearOssToken() {
        getCache().remove(OSS_CACHE_KEY);
    }

    /**
     * 得到oss的token
     *
     * @return Object
     */
    public Object getOssToken() {
        return getCache().getAsObject(OSS_CACHE_KEY);
    }

    /**
     * The field is set before the cache write, so the in-memory value holds even if caching
     * throws. Passing null clears both the field and the cached copy.
     */
    public void setMemberInfo(MemberInfoBean memberInfo) {
        this.memberInfo = memberInfo;
        try {
            if (memberInfo != null) {
                instance.getCache().put(MEMBER_CACHE_KEY, memberInfo);
            } else {
                instance.getCache().remove(MEMBER_CACHE_KEY);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * When the field is null it is restored from the cache, and a cached object of another type is
     * ignored, giving null. Once filled, the field is returned without reading the cache again.
     */
    public MemberInfoBean getMemberInfo() {
        if (memberInfo == null) {
            Object cacheMemberInfo = instance.getCache().getAsObject(MEMBER_CACHE_KEY);
            if (cacheMemberInfo != null) {
                if (cacheMemberInfo instanceof MemberInfoBean) {
                    memberInfo = (MemberInfoBean) cacheMemberInfo;
                }
            }
        }
        return memberInfo;
    }
}
