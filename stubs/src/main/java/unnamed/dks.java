/*
 * Stand-in for Google Play services' Tasks, which are not served: a task completes once, with a
 * result or an exception, and then runs its listeners and continuations on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class dks<T> {

    private boolean complete;
    private T result;
    private Exception exception;
    private final List<Runnable> whenComplete = new ArrayList<>();

    dks() {
    }

    /** True once the task has completed with a result. */
    public synchronized boolean b() {
        return complete && exception == null;
    }

    /** The result; a failed task throws its exception wrapped, an open one throws. */
    public synchronized T c() {
        if (!complete) {
            throw new IllegalStateException("Task is not yet complete");
        }
        if (exception != null) {
            throw new RuntimeException(exception);
        }
        return result;
    }

    /** Runs the listener with the result when the task succeeds. */
    public dks<T> a(final Activity activity, final dkr<T> listener) {
        whenComplete(() -> activity.runOnUiThread(() -> {
            if (exception == null) {
                listener.a(result);
            }
        }));
        return this;
    }

    /** Runs the listener with the exception when the task fails. */
    public dks<T> a(final Activity activity, final dkq listener) {
        whenComplete(() -> activity.runOnUiThread(() -> {
            if (exception != null) {
                listener.a(exception);
            }
        }));
        return this;
    }

    /** The next task completes with what the continuation returns, or fails with what it throws. */
    @SuppressWarnings("unchecked")
    public <R> dks<R> a(final dko continuation) {
        final dkt<R> next = new dkt<>();
        whenComplete(() -> onMainThread(() -> {
            R value;
            try {
                value = (R) continuation.b(this);
            } catch (Exception e) {
                next.a(e);
                return;
            }
            next.a(value);
        }));
        return next.a();
    }

    /** The next task completes as the task the continuation returns does. */
    @SuppressWarnings("unchecked")
    public <R> dks<R> b(final dko continuation) {
        final dkt<R> next = new dkt<>();
        whenComplete(() -> onMainThread(() -> {
            final dks<R> inner;
            try {
                inner = (dks<R>) continuation.b(this);
            } catch (Exception e) {
                next.a(e);
                return;
            }
            inner.whenComplete(() -> {
                if (inner.exception == null) {
                    next.a(inner.result);
                } else {
                    next.a(inner.exception);
                }
            });
        }));
        return next.a();
    }

    /** Called by dkt. A task completes only once. */
    void complete(T result, Exception exception) {
        List<Runnable> waiting;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            this.complete = true;
            this.result = result;
            this.exception = exception;
            waiting = new ArrayList<>(whenComplete);
            whenComplete.clear();
        }
        for (Runnable r : waiting) {
            r.run();
        }
    }

    private void whenComplete(Runnable r) {
        synchronized (this) {
            if (!complete) {
                whenComplete.add(r);
                return;
            }
        }
        r.run();
    }

    private static void onMainThread(Runnable r) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            new Handler(Looper.getMainLooper()).post(r);
        }
    }
}
