/*
 * Runs one request off the calling thread. It marks the request as begun on the owner, fetches a
 * Bundle for the task key and parameters, and posts the result to the owner's response handler.
 */
package app.payment.handlers;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Bundle 获取任务
 * <p>异步执行请求，并将结果发送给处理器</p>
 */
public final class BundleFetchTask implements Runnable {
    public final TransactionController owner;
    public final String taskKey;
    public final HashMap params;

    public BundleFetchTask(TransactionController owner, String taskKey, HashMap params) {
        this.owner = owner;
        this.taskKey = taskKey;
        this.params = params;
    }

    @Override
    public final void run() {
        TransactionController.beginRequest(this.owner);
        Bundle localBundle = this.owner.requestBundle(this.taskKey, this.params);
        // The message uses what code 0 and carries the Bundle in obj, which is null when
        // requestBundle returns null, so the receiver has to handle a missing Bundle.
        TransactionController.getResponseHandler(this.owner).sendMessage(TransactionController.getResponseHandler(this.owner).obtainMessage(0, localBundle == null ? null : localBundle));
    }
}
