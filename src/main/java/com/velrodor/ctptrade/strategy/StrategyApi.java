/*
 * Builds request models for a strategy server and posts them as JSON. Each public request method
 * fills a model whose req names the calculation (posStrategy, dirStrategy, simularCalc or plCalc)
 * and fixes code 000300.SSE and exchange CFFEX. It turns the model into JSON with Gson and posts
 * it through HttpClient.enqueue to the URL from getStrategyUrl. Every answer reaches the
 * StrategyCallback, either as the body text or as an error message.
 */
package com.velrodor.ctptrade.strategy;

import android.util.Log;

import com.google.gson.Gson;
import com.velrodor.common.network.HttpClient;
import com.velrodor.ctptrade.option.model.DirStrategyRequestModel;
import com.velrodor.ctptrade.option.model.PlCalcReauestBean;
import com.velrodor.ctptrade.option.model.PosStrategyRequestModel;
import com.velrodor.ctptrade.option.model.SimularCalcRequestModel;
import com.velrodor.ctptrade.option.utils.CtpTradeOptionState;
import com.velrodor.taf.http.HttpRequest;
import com.velrodor.taf.http.HttpResponse;
import com.velrodor.taf.http.JsonBody;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StrategyApi {

    /**
     * Read again on each request: the ctp.strategy.url system property or the built-in default,
     * plus an acc query parameter holding CtpTradeOptionState.loginUser as is. A null user is
     * appended as the text null.
     */
    public static String getStrategyUrl(){
        return System.getProperty("ctp.strategy.url", "http://strategy-server.example:9090/optStrategy") + "?acc=" + CtpTradeOptionState.loginUser;
    }

    /**
     * 请求持仓策略
     * @param list 持仓列表
     * @param callback 回调
     */
    public static void requestPosStrategy(List<PlCalcReauestBean.ParamBean.ListBean> list , final StrategyCallback callback){
        // Sends only code and num for each position, so bs on the input items is dropped. posCount
        // is the list size: three positions send posCount 3, and an empty list sends posCount 0
        // with an empty list. The list must not be null.
        PosStrategyRequestModel model=new PosStrategyRequestModel();
        PosStrategyRequestModel.ParamBean param=new PosStrategyRequestModel.ParamBean();
        List<PosStrategyRequestModel.ParamBean.ListBean> mylist=new ArrayList<>();
        // Copies into new ListBean objects of the strategy model type, because the input items are
        // of the plCalc type.
        for (int i=0;i<list.size();i++){
            PosStrategyRequestModel.ParamBean.ListBean bean=new PosStrategyRequestModel.ParamBean.ListBean();
            bean.setCode(list.get(i).getCode());
            bean.setNum(list.get(i).getNum());
            mylist.add(bean);
        }

        param.setList(mylist);
        param.setPosCount(list.size());
        // Hard-coded here and in every other request method, so changing the underlying code or
        // the exchange means editing each one.
        param.setCode("000300.SSE");
        param.setExch("CFFEX");
        model.setReq("posStrategy");
        model.setParam(param);
        // Gson output is reparsed into a JSONObject because JsonBody is built from one. If that
        // parse throws, jsonObject stays null and is still passed on.
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
             jsonObject = new JSONObject(gson.toJson(model));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Each method repeats this build-and-post step with its own model; only the logging on
        // failure differs.
        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        // The URL is built at send time, so a changed loginUser shows up in the next request.
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        // An absent or zero-length body reaches onSuccess as null, so callers must
                        // accept a null result. An unsupported charset name leads to onError
                        // instead.
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        // The message is fixed text; the exception is only printed.
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {

                    // Any unsuccessful response, whatever its cause, reports this same network
                    // message.
                    callback.onError("网络已断开，请检查网络");
                }
            }
        });

    }
    /**
     * 请求方向择时模块
     * @param countday 天数
     * @param delta delta值
     * @param count 资金
     * @param vol 方向
     * @param callback 回调
     */
    public static void requestDirStrategy(int countday, double delta , double count , int vol , final StrategyCallback callback){
        // Maps arguments to fields: vol to dir, countday to days, count to money, and delta as is,
        // with month fixed at 2. For example, countday 5, delta 0.3, count 100000 and vol 1 send
        // dir 1, days 5, money 100000 and month 2.
        DirStrategyRequestModel model=new DirStrategyRequestModel();
        DirStrategyRequestModel.ParamBean param=new DirStrategyRequestModel.ParamBean();
        model.setReq("dirStrategy");
        param.setDir(vol);
        param.setCode("000300.SSE");
        param.setDays(countday);
        param.setDelta(delta);
        param.setMoney(count);
        param.setMonth(2);
        param.setExch("CFFEX");
        model.setParam(param);
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(gson.toJson(model));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {
                    // Unlike requestPosStrategy, this path logs the response error before
                    // reporting failure.
                    Log.e("net",response.getError().toString());
                    callback.onError("网络已断开，请检查网络");
                }
            }
        });

    }
    /**
     * 请求模拟计算模块
     * @param d delta值
     * @param days 数量
     * @param code code码
     * @param v bs参数
     * @param callback 回调
     */
    public static void requestSimularCalc(double d , int days , String code , int v ,final StrategyCallback callback){
        // Delegates with iv 0. In requestSimularCalcWithIv the iv offset comes before v, so
        // requestSimularCalc(0.5, 10, code, 1, cb) becomes requestSimularCalcWithIv(0.5, 10, code,
        // 0, 1, cb).
        requestSimularCalcWithIv(d,days,code,0,v,callback);
    }

    /**
     * 请求模拟计算模块
     * @param d delta值
     * @param days 数量
     * @param code code码
     * @param v bs参数
     * @param callback 回调
     * @param aditvie 波动率正负几
     */
    public static void requestSimularCalcWithIv(double d , int days , String code ,double aditvie , int v ,final StrategyCallback callback){
        // Builds a one-item list in which days is sent as the item's num and v as its bs, with
        // count 1 and adjustDays 1; aditvie goes to iv.
        SimularCalcRequestModel model=new SimularCalcRequestModel();
        SimularCalcRequestModel.ParamBean param=new SimularCalcRequestModel.ParamBean();
        SimularCalcRequestModel.ParamBean.ListBean listBean=new SimularCalcRequestModel.ParamBean.ListBean();
        List<SimularCalcRequestModel.ParamBean.ListBean> mylist=new ArrayList<>();
        // req picks the calculation on the server, and both simulation methods send simularCalc.
        model.setReq("simularCalc");
        param.setCode("000300.SSE");
        param.setExch("CFFEX");
        param.setDelta(d);
        param.setIv(aditvie);
        param.setAdjustDays(1);
        param.setCount(1);
        // The parameter named days feeds num here, not adjustDays.
        listBean.setNum(days);
        listBean.setCode(code);
        listBean.setBs(v);

        mylist.add(listBean);
        param.setList(mylist);
        model.setParam(param);
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(gson.toJson(model));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {
                    Log.e("net",response.getError().toString());
                    callback.onError("网络已断开，请检查网络");
                }
            }
        });

    }

    /**
     * Multi-position variant of the simulation. Only code and num are copied from each input item,
     * and every item gets the same bs v. count is the list size and adjustDays is 0, where the
     * single-item version sends 1.
     */
    public static void requestSimularCalcList(List<PlCalcReauestBean.ParamBean.ListBean> simpleList,double d, double iv,  int v ,final StrategyCallback callback){
        SimularCalcRequestModel model=new SimularCalcRequestModel();
        SimularCalcRequestModel.ParamBean param=new SimularCalcRequestModel.ParamBean();
        List<SimularCalcRequestModel.ParamBean.ListBean> mylist=new ArrayList<>();
        for (int i=0;i<simpleList.size();i++){
            SimularCalcRequestModel.ParamBean.ListBean bean=new SimularCalcRequestModel.ParamBean.ListBean();
            bean.setCode(simpleList.get(i).getCode());
            bean.setNum(simpleList.get(i).getNum());
            // v applies to every item; for example, v 1 with three positions sends three items,
            // each with bs 1.
            bean.setBs(v);
            mylist.add(bean);
        }
        model.setReq("simularCalc");
        param.setCode("000300.SSE");
        param.setExch("CFFEX");
        param.setDelta(d);
        param.setIv(iv);
        param.setAdjustDays(0);
        param.setCount(simpleList.size());
        param.setList(mylist);
        model.setParam(param);
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(gson.toJson(model));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {
                    Log.e("net",response.getError().toString());
                    callback.onError("网络已断开，请检查网络");
                }
            }
        });
    }

    /**
     * 请求plCalc计算
     */
    public static void requestPlCalc(String code ,int num ,int bs, final  StrategyCallback callback) {
        // One-item plCalc request with the given code, num and bs, count 1 and adjustDays 1. No
        // delta or iv is set, unlike the simulation requests.
        PlCalcReauestBean plCalcReauestBean=new PlCalcReauestBean();
        PlCalcReauestBean.ParamBean paramBean=new PlCalcReauestBean.ParamBean();
        List<PlCalcReauestBean.ParamBean.ListBean> positions=new ArrayList<>();
        PlCalcReauestBean.ParamBean.ListBean positionitem=new PlCalcReauestBean.ParamBean.ListBean();
        positionitem.setCode(code);
        positionitem.setNum(num);
        positionitem.setBs(bs);
        positions.add(positionitem);
        paramBean.setCode("000300.SSE");
        paramBean.setExch("CFFEX");
        paramBean.setCount(1);
        paramBean.setAdjustDays(1);
        paramBean.setList(positions);
        // Both plCalc methods send req plCalc and differ only in list size, count and adjustDays.
        plCalcReauestBean.setReq("plCalc");
        plCalcReauestBean.setParam(paramBean);
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(gson.toJson(plCalcReauestBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {

                    callback.onError("网络已断开，请检查网络");
                }
            }
        });
    }

    /**
     * Puts the caller's list into the model as is, so each item keeps its own bs; count is the
     * list size and adjustDays is 0. The model is serialised before this method returns, so later
     * changes to the list do not affect the request.
     */
    public static void requestPlCalcList(List<PlCalcReauestBean.ParamBean.ListBean> positions , final  StrategyCallback callback) {
        PlCalcReauestBean plCalcReauestBean=new PlCalcReauestBean();
        PlCalcReauestBean.ParamBean paramBean=new PlCalcReauestBean.ParamBean();
        paramBean.setCode("000300.SSE");
        paramBean.setExch("CFFEX");
        // Two positions send count 2, matching the list length.
        paramBean.setCount(positions.size());
        paramBean.setAdjustDays(0);
        paramBean.setList(positions);
        plCalcReauestBean.setReq("plCalc");
        plCalcReauestBean.setParam(paramBean);
        Gson gson = new Gson();
        JSONObject jsonObject=null;
        try {
            jsonObject = new JSONObject(gson.toJson(plCalcReauestBean));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        JsonBody refCodeParamsV2=new JsonBody(jsonObject);
        HttpClient.enqueue(HttpRequest.post(getStrategyUrl(),refCodeParamsV2), new HttpClient.Callback() {
            @Override
            public void onResponse(HttpResponse response) {
                if (response.isSuccessful()) {
                    byte[] data = response.getBody();
                    try {
                        final String str = data != null && data.length > 0 ? new String(data, response.charset) : null;
                        callback.onSuccess(str);
                    } catch (UnsupportedEncodingException e) {
                        callback.onError("解析失败");
                        e.printStackTrace();
                    }

                } else {

                    // As in requestPlCalc, the response error is not logged here.
                    callback.onError("网络已断开，请检查网络");
                }
            }
        });
    }

}
