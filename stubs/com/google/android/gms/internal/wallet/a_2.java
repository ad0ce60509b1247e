// Stand-in for Google Pay's play-services-wallet internals (com.google.android.gms.internal.wallet),
// which no registry reachable here serves: the binder the wallet service answers a payment data
// load through. The app knows it only under this minified name.
package com.google.android.gms.internal.wallet;

import android.os.Binder;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completes the load's task with the service's answer. */
public final class a_2 extends Binder {
    private final TaskCompletionSource<Object> task;

    /** Kind 0, the only one: callbacks of a payment data load. */
    public a_2(int kind, TaskCompletionSource<Object> task) {
        this.task = task;
    }

    /** The service's answer: the payment data on success, else the failed status as an exception. */
    public void z0(Status status, Object paymentData) {
        if (status.isSuccess()) {
            task.setResult(paymentData);
        } else {
            task.setException(new ApiException(status));
        }
    }
}
