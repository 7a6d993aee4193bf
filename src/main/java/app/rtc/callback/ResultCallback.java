/*
 * Receives results as a statistics object, a plain string or a map of string pairs.
 */
package app.rtc.callback;

import java.util.HashMap;

import stats.ReportStats;

public interface ResultCallback {
    /**
     * 通话信息统计的结果回调
     *
     * @param callInfo 统计信息
     */
    void onResultInfo(ReportStats callInfo);

    void onResult(String result);

    void onResultMap(HashMap<String, String> params);
}
