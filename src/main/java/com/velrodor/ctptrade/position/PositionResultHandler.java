/*
 * Sorts the query answer into four outcomes. Data is parsed by the loader, which notifies its
 * stored listener. An OK but empty result calls ensurePositionList instead of clearing the list.
 * An error or a non-OK status clears the list. In every case except data, the listener, if set, is
 * called at once.
 */
package com.velrodor.ctptrade.position;

import com.velrodor.ctptrade.utils.CtpTradeHelper;
import com.velrodor.sdk.ctptrade.Response;
import com.velrodor.sdk.ctptrade.ResponseCallback;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;

import java.util.List;

/**
 * 获取结果后的处理
 */

class PositionResultHandler implements ResponseCallback<List<InvestorPositionData>> {
    final PositionQueryTask task;


    PositionResultHandler(PositionQueryTask task) {
        this.task = task;
    }

    @Override
    public void onResponse(Response<List<InvestorPositionData>> response) {

        if (response.isErrorFree()) {

            if (response.isStatusOk()) {
                if (response.getData() != null && response.getData().size() != 0) {//如果返回不为空,则处理
                    // This branch does not call the listener itself; processPosition calls the
                    // loader's stored callback after parsing.
                    task.callback.loader.processPosition(task.callback.context, response);
                } else {//为空就不处理了
                    CtpTradeHelper.ensurePositionList();
                    if (task.callback.listener != null)
                        task.callback.listener.start();
                }
            } else {
                CtpTradeHelper.clearPositionList();
                if (task.callback.listener != null)
                    task.callback.listener.start();
            }
        } else {
            CtpTradeHelper.clearPositionList();//遇到错误了的话 清除数据
            if (task.callback.listener != null)
                task.callback.listener.start();
        }
    }
}
