/*
 * Base RxJava observer for server calls. Subclasses supply onNext, subscribe and complete do
 * nothing, and any error shows a single toast using the given context or the application context.
 */
package cn.lanvilor.inputmethod.net.retrofit;

import android.content.Context;

import com.thl.commonframe.FrameApplication;

import cn.lanvilor.inputmethod.R;
import cn.lanvilor.inputmethod.utils.MyUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Observer of a server request; a request that fails toasts net_response_invalid.
 */
public abstract class BaseObserver<T> implements Observer<T> {

    private final Context context;

    /**
     * Falls back to the application context for callers that have no activity, such as
     * MyUtils.getAndSaveUserInfo.
     */
    public BaseObserver() {
        this(FrameApplication.mContext);
    }

    public BaseObserver(Context context) {
        this.context = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onError(Throwable e) {
        MyUtils.showToast(context, context.getString(R.string.net_response_invalid));
    }

    @Override
    public void onComplete() {
    }
}
