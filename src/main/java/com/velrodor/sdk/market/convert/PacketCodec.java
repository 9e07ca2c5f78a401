/*
 * Frames and unframes the binary packets exchanged with the quote servers. encodePacket writes a
 * request's payload into a BasePacket, serializes it with JCE and prefixes a 4-byte length;
 * decodePacket skips that prefix and reads the BasePacket back. decodeResponse then reads the
 * return code and body from the packet's sBuffer, and the caller's request type code picks the
 * response class and proxy object that wrap them. Encoding reuses one output stream per thread,
 * clearing it before each use.
 */
package com.velrodor.sdk.market.convert;

import com.velrodor.sdk.market.dispatch.Request;
import com.velrodor.taf.protocol.HQSys.DxjlProxy.DxjlHistoryProxyObject;
import com.velrodor.taf.protocol.HQSys.HBlock2StockRsp;
import com.velrodor.taf.protocol.HQSys.HBrokerQueueRsp;
import com.velrodor.taf.protocol.HQSys.HDDERankRsp;
import com.velrodor.taf.protocol.HQSys.HDxjlRsp;
import com.velrodor.taf.protocol.HQSys.HFXDataRsp;
import com.velrodor.taf.protocol.HQSys.HFutureNameListRsp;
import com.velrodor.taf.protocol.HQSys.HHisMinBatchRsp;
import com.velrodor.taf.protocol.HQSys.HHisMinuteRsp;
import com.velrodor.taf.protocol.HQSys.HHkWarrantRsp;
import com.velrodor.taf.protocol.HQSys.HKLineDataRsp;
import com.velrodor.taf.protocol.HQSys.HMFRankSimpRsp;
import com.velrodor.taf.protocol.HQSys.HMFlowRankRsp;
import com.velrodor.taf.protocol.HQSys.HOptionBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HOptionStockRsp;
import com.velrodor.taf.protocol.HQSys.HOptionUnderlyingDictRsp;
import com.velrodor.taf.protocol.HQSys.HOrderQueueRsp;
import com.velrodor.taf.protocol.HQSys.HPriceOrderRsp;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.DetailGetCpRtProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetBrokerQueueProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetDxygConfirmExplainProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetDxygDetailProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetFutureNameProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetHGSHKWarrantProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetHOptionStockProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetHisDDEProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetHmRelationProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetHmRelationWithRtDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetIndustryBlockSortProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetMoneyTrendProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetOptionBaseInfoProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetOptionUnderlyingDictProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetSixLevelProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetStockDDEBatchProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetTotalBuyAndTotalSellProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetVixDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.GetVolumePriceProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HCheckOffReqProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetFlowLevelResProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetHisMinBatchProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetHisMinuteProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetKLineDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetRTMinDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetRecommDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetSortDataReqProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetStock2BlockProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetStockBaseInfoReqProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetStockHqProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetTenLevelProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetTickDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HGetTransDataProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HUserLoginProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.HqOptProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.MarketServerInfoProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.RQXInfoProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.RTDealerLocationPackProxyObject;
import com.velrodor.taf.protocol.HQSys.HQSysProxy.ReportUseRateProxyObject;
import com.velrodor.taf.protocol.HQSys.HQXInfoRsp;
import com.velrodor.taf.protocol.HQSys.HRTMinDataRsp;
import com.velrodor.taf.protocol.HQSys.HRegStatusRsp;
import com.velrodor.taf.protocol.HQSys.HServerInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStock2BlockRsp;
import com.velrodor.taf.protocol.HQSys.HStockAHListRsp;
import com.velrodor.taf.protocol.HQSys.HStockAHRsp;
import com.velrodor.taf.protocol.HQSys.HStockBaseInfoRsp;
import com.velrodor.taf.protocol.HQSys.HStockDDEBatchRsp;
import com.velrodor.taf.protocol.HQSys.HStockDDZRsp;
import com.velrodor.taf.protocol.HQSys.HStockHqRsp;
import com.velrodor.taf.protocol.HQSys.HTickDataRsp;
import com.velrodor.taf.protocol.HQSys.HTransDataRsp;
import com.velrodor.taf.protocol.HQSys.HType2StockRsp;
import com.velrodor.taf.protocol.HQSys.HUserLoginRsp;
import com.velrodor.taf.protocol.HQSys.HVolPriceRsp;
import com.velrodor.taf.protocol.HQSys.HWarrantHkRsp;
import com.velrodor.taf.protocol.HQSys.HYYDataRsp;
import com.velrodor.taf.protocol.HQSys.OptStockHqExRsp;
import com.velrodor.taf.protocol.HQSys.SGetDxjlByDateRsp;
import com.velrodor.taf.protocol.IndicatorSys.IndexSerialData;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.GetAllIndicatorProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.GetStockPoolPreviewProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.SerialIndicatorProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.IndicatorSysProxy.StockIndexDataProxyObject;
import com.velrodor.taf.protocol.IndicatorSys.StockIndexData;
import com.velrodor.taf.protocol.IndicatorSys.StockPoolPreviewBatchRsp;
import com.velrodor.taf.network.TafResponse;
import com.velrodor.taf.wup.BasePacket;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * 数据包编解码
 */
public final class PacketCodec {

    /**
     * Each thread lazily gets its own JceOutputStream, created with a 2 * 1024 argument on its
     * first get and kept for that thread's later encodes, so concurrent encodes on different
     * threads never write into the same buffer.
     */
    private static final ThreadLocal<JceOutputStream> bufferHolder = new ThreadLocal<JceOutputStream>() {
        @Override
        protected JceOutputStream initialValue() {
            return new JceOutputStream(2 * 1024);
        }
    };

    /**
     * Expects the layout that encodePacket produces: a 4-byte length header followed by the
     * JCE-encoded BasePacket.
     */
    public static BasePacket decodePacket(byte[] rspBuffer) {
        // Input shorter than the header throws IllegalArgumentException instead of returning null,
        // so callers handling truncated data must catch it.
        if (rspBuffer == null || rspBuffer.length < 4) {
            throw new IllegalArgumentException("bad package");
        }
        // Reading starts at offset 4, skipping the length header, and strings inside the packet
        // are decoded as UTF-8.
        JceInputStream inputStream = new JceInputStream(rspBuffer, 4);
        inputStream.setEncoding("UTF-8");
        BasePacket respPacket = new BasePacket();
        respPacket.readFrom(inputStream);
        // For iVersion 100, iRequestId is overwritten with iMessageType, so any later lookup by
        // iRequestId uses that value for such packets; other versions keep the iRequestId that was
        // read.
        if (respPacket.iVersion == 100) {
            respPacket.iRequestId = respPacket.iMessageType;
        }
        return respPacket;
    }

    /**
     * request.packet must be non-null, because the function name is read from it; the servant name
     * comes from the caller instead.
     */
    public static byte[] encodePacket(String servantName, Request request) {
        BasePacket basePacket = new BasePacket();
        // Outgoing packets from this method always carry version 1, which does not trigger the
        // version-100 remapping in decodePacket.
        basePacket.iVersion = 1;
        basePacket.iRequestId = request.reqId;
        basePacket.sServantName = servantName;
        basePacket.sFuncName = request.packet.getFuncName();

        // Clearing resets the reused buffer's position to zero, so this call's bytes start at the
        // front and nothing written by an earlier encode on this thread is included.
        JceOutputStream os = bufferHolder.get();
        ((Buffer) os.getBuffer()).clear();
        // The request payload is written at tag 1, and those bytes become sBuffer, the body nested
        // inside the outer packet.
        os.write(request.payload, 1);
        basePacket.sBuffer = os.toByteArray();

        ((Buffer) os.getBuffer()).clear();
        // The stream was cleared again before this write, so binaryData holds only the outer
        // packet, with sBuffer nested inside it.
        basePacket.writeTo(os);
        byte[] binaryData = os.toByteArray();

        // ByteBuffer defaults to big-endian, so the header is a big-endian int equal to the body
        // length plus the 4 header bytes; a 100-byte body gives a header value of 104 and a
        // 104-byte array.
        ByteBuffer buffer = ByteBuffer.allocate(4 + binaryData.length);
        buffer.putInt(4 + binaryData.length).put(binaryData);

        // The backing array is exactly the allocated 4 + body bytes, so it can be returned without
        // trimming.
        return buffer.array();
    }

    /**
     * Turns the body of a decoded packet into a TafResponse for one request type: the JCE field at
     * tag 0 is the return code and tag 2 holds the typed response.
     */
    public static TafResponse decodeResponse(BasePacket basePacket, int reqType) {
        TafResponse result = null;
        byte[] buffer = basePacket.sBuffer;
        if (buffer != null) {
            // sBuffer carries no length header, so reading starts at offset 0, unlike
            // decodePacket.
            JceInputStream input = new JceInputStream(buffer);
            int ret = 0;
            // A failure to read the return code is swallowed and leaves ret at 0, so the body is
            // still decoded.
            try {
                ret = input.readInt(0, 0, true);
            } catch (Exception e) {
                // 返回码读取失败时按0处理
            }
            Object payload = null;
            // Each code matches at most one branch, so their order in the chain does not matter.
            // The reqType passed in must match what was requested, because the body is read as the
            // class chosen here. Exceptions thrown while reading a body are not caught here and
            // reach the caller.
            if (reqType == 1) {
                // 登录
                payload = new HUserLoginProxyObject(ret, (HUserLoginRsp) input.read(new HUserLoginRsp(), 2, true, true));
            } else if (reqType == 2) {
                // 检查注册情况
                payload = new HCheckOffReqProxyObject(ret, (HRegStatusRsp) input.read(new HRegStatusRsp(), 2, true, true));
            } else if (reqType == 3) {
                // 拉取股票基础信息
                payload = new HGetStockBaseInfoReqProxyObject(ret, (HStockBaseInfoRsp) input.read(new HStockBaseInfoRsp(), 2, true, true));
            } else if (reqType == 4) {
                // Codes 4, 44 and 64 all decode HType2StockRsp; only the proxy class wrapped
                // around it tells them apart.
                payload = new HGetSortDataReqProxyObject(ret, (HType2StockRsp) input.read(new HType2StockRsp(), 2, true, true));
            } else if (reqType == 5) {
                payload = new HGetRecommDataProxyObject(ret, (HBlock2StockRsp) input.read(new HBlock2StockRsp(), 2, true, true));
            } else if (reqType == 23) {
                payload = new HGetStock2BlockProxyObject(ret, (HStock2BlockRsp) input.read(new HStock2BlockRsp(), 2, true, true));
            } else if (reqType == 13 || reqType == 6) {
                // Codes 13 and 6 share this branch and produce the same response and proxy
                // classes.
                payload = new HGetStockHqProxyObject(ret, (HStockHqRsp) input.read(new HStockHqRsp(), 2, true, true));
            } else if (reqType == 7) {
                payload = new HGetTickDataProxyObject(ret, (HTickDataRsp) input.read(new HTickDataRsp(), 2, true, true));
            } else if (reqType == 8) {
                // 拉取分笔数据
                payload = new HGetTransDataProxyObject(ret, (HTransDataRsp) input.read(new HTransDataRsp(), 2, true, true));
            } else if (reqType == 9) {
                // 拉取当日分时数据
                payload = new HGetRTMinDataProxyObject(ret, (HRTMinDataRsp) input.read(new HRTMinDataRsp(), 2, true, true));
            } else if (reqType == 10) {
                // 批量拉取历史分时数据
                payload = new HGetHisMinBatchProxyObject(ret, (HHisMinBatchRsp) input.read(new HHisMinBatchRsp(), 2, true, true));
            } else if (reqType == 11) {
                // 拉取历史分时数据
                payload = new HGetHisMinuteProxyObject(ret, (HHisMinuteRsp) input.read(new HHisMinuteRsp(), 2, true, true));
            } else if (reqType == 12) {
                // 拉取K线数据
                payload = new HGetKLineDataProxyObject(ret, (HKLineDataRsp) input.read(new HKLineDataRsp(), 2, true, true));
            } else if(reqType == 62){
                payload = new RQXInfoProxyObject(ret, (HQXInfoRsp) input.read(new HQXInfoRsp(), 2, true, true));
            }  else if (reqType == 14) {
                // 拉取资金流向排行
                payload = new HGetFlowLevelResProxyObject(ret, (HMFlowRankRsp) input.read(new HMFlowRankRsp(), 2, true, true));
            } else if (reqType == 15) {
                payload = new GetSixLevelProxyObject(ret, (HOrderQueueRsp) input.read(new HOrderQueueRsp(), 2, true, true));
            } else if (reqType == 44) {
                payload = new GetIndustryBlockSortProxyObject(ret, (HType2StockRsp) input.read(new HType2StockRsp(), 2, true, true));
            } else if (reqType == 16) {
                payload = new HGetTenLevelProxyObject(ret, (HPriceOrderRsp) input.read(new HPriceOrderRsp(), 2, true, true));
            } else if (reqType == 17) {
                // Code 17's proxy comes from the DxjlProxy package rather than HQSysProxy, though
                // its response class is an HQSys one.
                payload = new DxjlHistoryProxyObject(ret, (SGetDxjlByDateRsp) input.read(new SGetDxjlByDateRsp(), 2, true, true));
            } else if (reqType == 18) {
                payload = new GetTotalBuyAndTotalSellProxyObject(ret, (HStockDDZRsp) input.read(new HStockDDZRsp(), 2, true, true));
            } else if (reqType == 20) {
                // 拉取券商席位买卖信息
                payload = new GetBrokerQueueProxyObject(ret, (HBrokerQueueRsp) input.read(new HBrokerQueueRsp(), 2, true, true));
            } else if (reqType == 21) {
                // 获取AH股列表
                payload = new GetHmRelationProxyObject(ret, (HStockAHListRsp) input.read(new HStockAHListRsp(), 2, true, true));
            }else if(reqType == 24){
                // 获取AH股行情
                payload = new GetHmRelationWithRtDataProxyObject(ret, (HStockAHRsp) input.read(new HStockAHRsp(), 2, true, true));
            } else if (reqType == 26) {
                payload = new HqOptProxyObject(ret, (OptStockHqExRsp) input.read(new OptStockHqExRsp(), 2, true, true));
            } else if (reqType == 27) {
                payload = new GetHGSHKWarrantProxyObject(ret, (HHkWarrantRsp) input.read(new HHkWarrantRsp(), 2, true, true));
            } else if (reqType == 28) {
                payload = new DetailGetCpRtProxyObject(ret, (HMFRankSimpRsp) input.read(new HMFRankSimpRsp(), 2, true, true));
            } else if (reqType == 29) {
                payload = new GetDxygDetailProxyObject(ret, (HWarrantHkRsp) input.read(new HWarrantHkRsp(), 2, true, true));
            } else if (reqType == 39) {
                // 查询服务器信息
                payload = new MarketServerInfoProxyObject(ret, (HServerInfoRsp) input.read(new HServerInfoRsp(), 2 , true, true));
            } else if (reqType == 45) {
                payload = new RTDealerLocationPackProxyObject(ret, (HDDERankRsp) input.read(new HDDERankRsp(), 2 , true, true));
            }else if (reqType == 46){
                //获取股票dde 批量数据
                payload = new GetStockDDEBatchProxyObject(ret, (HStockDDEBatchRsp) input.read(new HStockDDEBatchRsp(), 2, true, true));
            }else if (reqType == 47) {
                // 序列指标
                payload = new SerialIndicatorProxyObject(ret, (IndexSerialData) input.read(new IndexSerialData(), 2, true ,true));
            }else if (reqType == 48) {
                // Codes 47, 48, 49 and 61 use IndicatorSys proxy classes; 47 and 48 also read
                // IndicatorSys bodies rather than HQSys responses.
                payload = new StockIndexDataProxyObject(ret, (StockIndexData) input.read(new StockIndexData(), 2, true ,true));
            }else if (reqType == 49){
                // Code 49 reads no body, and its proxy is built from the return code alone.
                payload = new GetAllIndicatorProxyObject(ret);
            }else if (reqType == 50) {
                //量价分析
                payload = new GetVolumePriceProxyObject(ret, (HVolPriceRsp) input.read(new HVolPriceRsp(), 2, true ,true));
            } else if (reqType == 52) {
                payload = new GetOptionBaseInfoProxyObject(ret, (HOptionBaseInfoRsp) input.read(new HOptionBaseInfoRsp(), 2, true, true));
            }  else if (reqType == 53) {
                //期权股列表
                payload = new GetHOptionStockProxyObject(ret, (HOptionStockRsp) input.read(new HOptionStockRsp(), 2, true, true));
            } else if (reqType == 54) {
                // 期权标的字典
                payload = new GetOptionUnderlyingDictProxyObject(ret, (HOptionUnderlyingDictRsp) input.read(new HOptionUnderlyingDictRsp(), 2, true, true));
            } else if (reqType == 55) {
                payload = new GetVixDataProxyObject(ret, (HFXDataRsp) input.read(new HFXDataRsp(), 2, true, true));
            } else if (reqType == 56) {
                payload = new GetMoneyTrendProxyObject(ret, (HYYDataRsp) input.read(new HYYDataRsp(),2 , true, true));
            } else if (reqType == 58) {
                payload = new GetDxygConfirmExplainProxyObject(ret, (HDxjlRsp) input.read(new HDxjlRsp(),2 , true, true));
            } else if (reqType == 61) {
                // 股票池批量预览
                payload = new GetStockPoolPreviewProxyObject(ret, (StockPoolPreviewBatchRsp) input.read(new StockPoolPreviewBatchRsp(), 2, true, true));
            } else if (reqType == 63){
                //获取期货名称
                payload = new GetFutureNameProxyObject(ret, (HFutureNameListRsp) input.read(new HFutureNameListRsp(), 2, true, true));
            } else if (reqType == 64){
                payload = new ReportUseRateProxyObject(ret, (HType2StockRsp) input.read(new HType2StockRsp(), 2, true, true));
            }else {
                // Any code without a branch throws, so a new request type needs a branch here
                // before its responses can be decoded.
                throw new RuntimeException("reqType mismatch, reqType=" + reqType);
            }
            // Each branch that reaches this point has built a new proxy object, so the payload
            // being wrapped is never null.
            result = TafResponse.wrap(payload, null);
        }
        // A packet whose sBuffer is null yields null rather than an exception.
        return result;
    }

}
