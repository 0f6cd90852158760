package com.app.model.protocol;

import com.app.model.protocol.bean.CallRecord;
import java.util.List;

/**
 * A page of the call history.
 */
public class CallRecordListP extends BaseProtocol {

    /**
     * Null until set; check it before iterating the records.
     */
    private List<CallRecord> histories;
    private String operateType;

    public List<CallRecord> getHistories() {
        return histories;
    }

    public void setHistories(List<CallRecord> histories) {
        this.histories = histories;
    }

    public String getOperateType() {
        return operateType;
    }

    public void setOperateType(String operateType) {
        this.operateType = operateType;
    }
}
