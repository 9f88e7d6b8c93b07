/*
 * Emits an item to RxJava subscribers on each click of a view. Subscribing on the main thread
 * installs a ClickListener that serves as both the view's click listener and the subscriber's
 * Disposable. Each subscription replaces any click listener already on the view.
 */
package app.rx.click;

import android.os.Looper;
import android.view.View;

import app.common.text.util.StringUtils;
import app.file.io.AppUtils;

import com.jakewharton.rxbinding2.internal.Notification;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.MainThreadDisposable;
import io.reactivex.internal.functions.Functions;

public final class ViewClickObservable extends Observable<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override public void subscribeActual(Observer<? super Object> observer) {
        // Off the main thread, the observer still gets onSubscribe first, as the Observable
        // contract requires, then an error naming the current thread; no listener is installed.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(AppUtils.toDisposable(Functions.EMPTY_RUNNABLE));
            observer.onError(new IllegalStateException(StringUtils.newBuilder("Expected to be called on the main thread but was ")
                    .append(Thread.currentThread().getName()).toString()));
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        observer.onSubscribe(listener);
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends MainThreadDisposable implements View.OnClickListener {
        public final View view;
        public final Observer<? super Object> observer;

        public ClickListener(View view, Observer<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            // Clicks are dropped once disposed.
            if (!isDisposed()) {
                // Every click sends the same Notification.INSTANCE object, so subscribers learn
                // only that a click happened.
                observer.onNext(Notification.INSTANCE);
            }
        }

        @Override protected void onDispose() {
            view.setOnClickListener(null);
        }
    }

}
