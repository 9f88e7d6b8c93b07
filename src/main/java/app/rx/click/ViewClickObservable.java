package app.rx.click;

import android.os.Looper;
import android.view.View;

import app.common.text.util.StringUtils;
import app.file.io.AppUtils;

import com.jakewharton.rxbinding2.internal.Notification;

import d.a.a.b_2;
import d.a.l;
import d.a.o;

import io.reactivex.internal.functions.Functions;

/**
 * Emits one Notification.INSTANCE per click on the wrapped view, and only for subscriptions made
 * on the main thread.
 */
public final class ViewClickObservable extends l<Object> {
    public final View view;

    public ViewClickObservable(View view) {
        this.view = view;
    }

    @Override public void a(o<? super Object> observer) {
        // Subscribing off the main thread gets onSubscribe and then onError, so the listener is
        // never attached.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            observer.onSubscribe(AppUtils.toDisposable(Functions.zra));
            observer.onError(new IllegalStateException(StringUtils.newBuilder("Expected to be called on the main thread but was ")
                    .append(Thread.currentThread().getName()).toString()));
            return;
        }
        ClickListener listener = new ClickListener(view, observer);
        observer.onSubscribe(listener);
        // This replaces any click listener already set on the view.
        view.setOnClickListener(listener);
    }

    public static final class ClickListener extends b_2 implements View.OnClickListener {
        public final View view;
        public final o<? super Object> observer;

        public ClickListener(View view, o<? super Object> observer) {
            this.view = view;
            this.observer = observer;
        }

        @Override public void onClick(View v) {
            // Clicks are dropped once xra is true.
            if (!xra.get()) {
                observer.onNext(Notification.INSTANCE);
            }
        }

    }

}
