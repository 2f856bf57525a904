/*
 * Builds Retrofit proxies for the API interfaces and caches them. Every public getter calls the
 * synchronized create, which reads the current base URL. If that URL differs from the one last
 * used, create rebuilds the shared Retrofit with Gson and RxJava adapters and empties the cache.
 * It then returns the cached proxy for the interface, or makes and stores a new one. All three
 * static fields are touched only inside create, under the class lock.
 */
package com.lannovia.hippocommune_android.model.api.service;

import android.text.TextUtils;

import com.lannovia.hippocommune_android.R;
import com.lannovia.hippocommune_android.app.PandaApp;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络服务工厂
 *
 * 所有服务共用一个Retrofit，每个服务只创建一次并缓存。服务器地址取自设置：系统属性 hippo.api.base_url，
 * 未设置时取字符串资源 api_base_url。设置改变时重新创建。
 */
public class ServiceFactory {

    private static final String BASE_URL_PROPERTY = "hippo.api.base_url";

    /**
     * Records the URL that sRetrofit was built with. Each create call compares the current setting
     * against it to notice a change.
     */
    private static String sBaseUrl;
    private static Retrofit sRetrofit;
    /**
     * Keyed by interface class, and every value is a proxy made by the current sRetrofit. The map
     * must be emptied whenever sRetrofit is replaced, or stale proxies would keep using the old
     * URL.
     */
    private static final Map<Class<?>, Object> sServices = new HashMap<>();

    /**
     * 服务器地址，以 "/" 结尾
     */
    public static String getBaseUrl() {
        // The system property is checked first on every call, so it overrides the resource. A null
        // or empty property falls back to R.string.api_base_url.
        String baseUrl = System.getProperty(BASE_URL_PROPERTY);
        if (TextUtils.isEmpty(baseUrl)) {
            baseUrl = PandaApp.getAppContext().getString(R.string.api_base_url);
        }
        return baseUrl;
    }

    /**
     * Synchronized so that concurrent first calls share one Retrofit and one proxy per interface;
     * the HashMap is not thread-safe on its own.
     */
    @SuppressWarnings("unchecked")
    private static synchronized <S> S create(Class<S> serviceClass) {
        String baseUrl = getBaseUrl();
        // Rebuilds on first use, or when the setting has changed. For example, if the property is
        // switched to another host between two calls, the second call builds a new Retrofit and
        // drops every cached proxy.
        if (sRetrofit == null || !baseUrl.equals(sBaseUrl)) {
            sBaseUrl = baseUrl;
            // Retrofit's Builder throws IllegalArgumentException for a base URL that cannot be
            // parsed or whose path does not end in "/". In that case sBaseUrl is already updated
            // but no Retrofit or service is produced.
            sRetrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            // Cached proxies point at the previous URL, so they are discarded here. Instances that
            // callers already hold keep using the old URL.
            sServices.clear();
        }
        // The unchecked cast holds because every value is stored under the class it was created
        // from.
        S service = (S) sServices.get(serviceClass);
        if (service == null) {
            service = sRetrofit.create(serviceClass);
            sServices.put(serviceClass, service);
        }
        return service;
    }

    /**
     * Each getter returns the same instance on repeated calls until the base URL changes.
     */
    public static AccountService getAccountService() {
        return create(AccountService.class);
    }

    public static AmmeterService getAmmeterService() {
        return create(AmmeterService.class);
    }

    public static BankService getBankService() {
        return create(BankService.class);
    }

    public static CertificationService getCertificationService() {
        return create(CertificationService.class);
    }

    public static CotenantService getCotenantService() {
        return create(CotenantService.class);
    }

    public static CouponsService getCouponsService() {
        return create(CouponsService.class);
    }

    public static CurrencyService getCurrencyService() {
        return create(CurrencyService.class);
    }

    public static DispersionService getDispersionService() {
        return create(DispersionService.class);
    }

    public static FunctionService getFunctionService() {
        return create(FunctionService.class);
    }

    public static GoodsService getGoodsService() {
        return create(GoodsService.class);
    }

    public static HomeService getHomeService() {
        return create(HomeService.class);
    }

    public static LaboratoryService getLaboratoryService() {
        return create(LaboratoryService.class);
    }

    public static LockService getLockService() {
        return create(LockService.class);
    }

    public static MainPageService getMainPageService() {
        return create(MainPageService.class);
    }

    public static MineService getMineService() {
        return create(MineService.class);
    }

    public static ModelService getModelService() {
        return create(ModelService.class);
    }

    public static MyLeaseService getMyLeaseService() {
        return create(MyLeaseService.class);
    }

    public static OtherService getOtherService() {
        return create(OtherService.class);
    }

    public static PandaCircleService getPandaCircleService() {
        return create(PandaCircleService.class);
    }

    public static PayService getPayService() {
        return create(PayService.class);
    }

    public static ProjectService getProjectService() {
        return create(ProjectService.class);
    }

    public static PushService getPushService() {
        return create(PushService.class);
    }

    public static RentService getRentService() {
        return create(RentService.class);
    }

    public static ReturnRentService getReturnRentService() {
        return create(ReturnRentService.class);
    }
}
