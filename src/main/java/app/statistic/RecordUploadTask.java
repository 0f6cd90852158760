/*
 * Background job that sends statistics records: first any record saved by an earlier failed send,
 * then the records given to this task. A stored record is removed only when post returns non-null.
 * If sending the new records throws IOException, they are saved under the same preference key and
 * replace whatever is stored there. Any other Throwable in either step is swallowed, and the new
 * records count as sent unless post throws.
 */
package app.statistic;

import android.content.Context;
import android.text.TextUtils;

import request.BasePresenter;

import java.io.IOException;

import prefs.PrefsUtil;

/**
 * 记录上传任务
 *
 */
public final class RecordUploadTask implements Runnable {

    public final Context context;

    public final String records;


    public RecordUploadTask(Context context,  String records) {
        this.context = context;
        this.records = records;
    }

    @Override
    public void run() {
        // 创建 Presenter
        BasePresenter presenter = new BasePresenter();
        // 获取保存的内容
        try {
            // An error in this first step is ignored, so the new records are still sent.
            String storedRecords = PrefsUtil.getString(context, "alipay_cashier_statistic_record", null);
            if (!TextUtils.isEmpty(storedRecords)) {
                // 直接上传
                if (presenter.post(context, storedRecords) != null) { // 发送成功
                    // 清空记录
                    PrefsUtil.remove(context, "alipay_cashier_statistic_record");
                }
            }
        } catch (Throwable ignore) {
        }

        // 本次记录上传
        try {
            if (!TextUtils.isEmpty(records)) {
                // 上传
                presenter.post(context, records);
            }
        } catch (IOException e) {
            // 上传失败时保存，下次再发送
            PrefsUtil.putString(context, "alipay_cashier_statistic_record", records);
        } catch (Throwable ignore) {
        }

    }
}
