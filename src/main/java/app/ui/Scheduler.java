/*
 * Lazily created singleton that defers Callback.onComplete through a new Handler on the calling
 * thread's Looper. postCallback and execute post a Runnable. sendCallbackNow and
 * sendCallbackDelayed send an empty message that ImmediateCallbackHandler or
 * DelayedCallbackHandler turns into the callback. Each method returns its Handler, so pending work
 * can be dropped with removeCallbacksAndMessages(null).
 */
package app.ui;

import android.os.Handler;

import java.util.ArrayList;

public class Scheduler {
    public static Scheduler instance;

    public interface Callback {
        void onComplete();
    }

    public Scheduler() {
        new ArrayList<>();
    }

    public static Scheduler getInstance() {
        if (instance == null) {
            instance = new Scheduler();
        }
        return instance;
    }

    public Handler postCallback(final Callback callback) {
        // new Handler() binds to the current thread's Looper and throws on a thread that has none.
        Handler mHandler = new Handler();
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onComplete();
                }
            }
        });
        return mHandler;
    }

    /**
     * Runs the callback through the calling thread's Looper, not inline.
     */
    public Handler execute(Callback callback) {
        return postCallback(callback);
    }

    public Handler sendCallbackNow(Callback callback) {
        Handler mHandler = new Handler(new ImmediateCallbackHandler(callback));
        // Even with no delay, the callback runs on a later Looper pass, after the calling code
        // returns.
        mHandler.sendEmptyMessage(0);
        return mHandler;
    }

    public Handler sendCallbackDelayed(Callback callback, long delay) {
        Handler mHandler = new Handler(new DelayedCallbackHandler(callback));
        // delay is in milliseconds; for example, 500 runs the callback about half a second later
        // on this Looper.
        mHandler.sendEmptyMessageDelayed(0, delay);
        return mHandler;
    }
}
