/*
 * Turns each server call into an RxJava Observable through Retrofit, with Gson parsing. The
 * caller's BaseObserver is then subscribed, with the network work on the io scheduler and the
 * callbacks on the main thread. Each public method builds a fresh client through api(). Answers
 * come wrapped in BaseEntity, which callers check with MyUtils.isResponseSuccess.
 */
package cn.lanvilor.inputmethod.net;

import com.thl.commonframe.bean.UserModel;
import com.thl.framework.ConstantConfig;

import java.util.List;

import cn.lanvilor.inputmethod.bean.BaseEntity;
import cn.lanvilor.inputmethod.bean.request.CopyWriteRequestBean;
import cn.lanvilor.inputmethod.bean.response.CopyWriteTypeVo;
import cn.lanvilor.inputmethod.bean.response.CopyWriteVo;
import cn.lanvilor.inputmethod.bean.response.PageInfoVo;
import cn.lanvilor.inputmethod.helper.UpdateHelper;
import cn.lanvilor.inputmethod.net.retrofit.BaseObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app's requests to its server at ConstantConfig.BASE_URL; answers arrive on the main thread.
 */
public class MethodsRequest {

    /**
     * Paths are relative to BASE_URL, and Retrofit rejects a base URL that does not end in a
     * slash.
     */
    interface Api {
        @GET("article/types")
        Observable<BaseEntity<List<CopyWriteTypeVo>>> getCopyWriteSort();

        /**
         * Only this call sends a JSON body built from the request bean; the others are GETs with
         * at most one query parameter.
         */
        @POST("article/list")
        Observable<BaseEntity<PageInfoVo<CopyWriteVo>>> getCopyWrites(@Body CopyWriteRequestBean bean);

        @GET("user/info")
        Observable<BaseEntity<UserModel>> getUserInfo(@Query("deviceId") String deviceId);

        @GET("app/version")
        Observable<BaseEntity<UpdateHelper.VersionVo>> getVersion();
    }

    /**
     * Builds a new Retrofit instance and Api proxy on every call; no instance is kept between
     * requests.
     */
    private static Api api() {
        return new Retrofit.Builder()
                .baseUrl(ConstantConfig.BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Api.class);
    }

    private static <T> void request(Observable<T> observable, BaseObserver<T> observer) {
        // subscribeOn runs the HTTP call on an io thread, and observeOn moves onNext and onError
        // to the main thread, where observers show dialogs and toasts.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(observer);
    }

    public static void getCopyWriteSort(BaseObserver<BaseEntity<List<CopyWriteTypeVo>>> observer) {
        request(api().getCopyWriteSort(), observer);
    }

    public static void getCopyWrites(CopyWriteRequestBean bean, BaseObserver<BaseEntity<PageInfoVo<CopyWriteVo>>> observer) {
        request(api().getCopyWrites(bean), observer);
    }

    public static void getUserInfo(String deviceId, BaseObserver<BaseEntity<UserModel>> observer) {
        request(api().getUserInfo(deviceId), observer);
    }

    public static void getVersion(BaseObserver<BaseEntity<UpdateHelper.VersionVo>> observer) {
        request(api().getVersion(), observer);
    }
}
