// Stand-in: the decompiled code names androidx.activity.result.ActivityResult under this name and reads its result
// code as the field resultCode. ActivityResult is final and keeps its fields private, so this class carries the
// same two values, copied from a real ActivityResult (resultCode = getResultCode(), data = getData()).
package app.result;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ResultData {
    public final int resultCode;
    public final Intent data;

    public ResultData(ActivityResult result) {
        this.resultCode = result.getResultCode();
        this.data = result.getData();
    }

    @Override
    public String toString() {
        return "ResultData{resultCode=" + resultCode + ", data=" + data + "}";
    }
}
