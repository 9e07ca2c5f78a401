package com.velrodor.sdk.ctptrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPDirectionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOffsetFlagType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderPriceType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPOrderStatusType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTimeConditionType;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeType;
import com.velrodor.sdk.ctptrade.data.CommissionRateData;
import com.velrodor.sdk.ctptrade.data.InvestorPositionData;
import com.velrodor.sdk.ctptrade.data.MarginRateData;
import com.velrodor.sdk.ctptrade.data.OrderData;
import com.velrodor.sdk.ctptrade.data.RspUserLoginData;
import com.velrodor.sdk.ctptrade.data.SettlementConfirmData;
import com.velrodor.sdk.ctptrade.data.SettlementInfoData;
import com.velrodor.sdk.ctptrade.data.TradingAccountData;
import com.velrodor.sdk.ctptrade.data.UPCTPTradeSimpleOrder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

/**
 * Trade job through TradeApi against the CTP front stand-in (stubs/): login with a wrong and a right
 * password, settlement statement and confirmation, an order that fills, the position and funds it
 * leaves, a resting order that is cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class CtpTradeJobTest {
    private static final UPCTPTradeType T = UPCTPTradeType.Sim;
    private static final String BROKER = "9999";
    private static final String USER = "100002";

    private static class Box<V> implements ResponseCallback<V> {
        Response<V> response;

        @Override
        public void onResponse(Response<V> r) {
            response = r;
        }

        Response<V> await() throws InterruptedException {
            for (int i = 0; i < 1000 && response == null; i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("no answer from the trade front", response);
            return response;
        }
    }

    private Response<RspUserLoginData> login(Context c, String password) throws InterruptedException {
        Box<RspUserLoginData> box = new Box<>();
        TradeApi.queryAccount(c, T, Collections.singletonList("tcp://127.0.0.1:41205"), BROKER,
                "client_standin_1.0", "0000000000000000", "standin", USER, password, box);
        return box.await();
    }

    @Test
    public void loginConfirmOrderPositionCancel() throws Exception {
        Context c = RuntimeEnvironment.getApplication();

        Response<RspUserLoginData> bad = login(c, "wrong");
        assertEquals(3, bad.getStatus());
        Response<RspUserLoginData> ok = login(c, "222222");
        assertTrue(ok.isErrorFree() && ok.isStatusOk());
        assertEquals(USER, ok.getData().userId);

        Box<SettlementConfirmData> notYet = new Box<>();
        TradeApi.login(c, T, BROKER, USER, null, null, notYet);
        assertNull(notYet.await().getData());
        Box<List<SettlementInfoData>> statement = new Box<>();
        TradeApi.queryBankAccounts(c, T, BROKER, USER, null, null, null, statement);
        assertTrue(statement.await().getData().get(0).content.contains(USER));
        Box<SettlementConfirmData> confirm = new Box<>();
        TradeApi.insertOrder(c, T, BROKER, USER, "20260101", "08:30:00", 0, USER, "CNY", confirm);
        assertTrue(confirm.await().isStatusOk());

        // The rates the trading panel asks for (CommissionRateTask, MarginRateTask: user before broker).
        Box<List<CommissionRateData>> fee = new Box<>();
        TradeApi.queryTransfers(c, T, USER, BROKER, "m2609", "DCE", fee);
        assertEquals(1.5, fee.await().getData().get(0).openRatioByVolume, 1e-9);
        Box<List<MarginRateData>> margin = new Box<>();
        TradeApi.queryInstruments(c, T, USER, BROKER, "m2609", "DCE", margin);
        assertEquals(0.1, margin.await().getData().get(0).longMarginRatioByMoney, 1e-9);

        Box<UPCTPTradeSimpleOrder> buy = new Box<>();
        TradeApi.insertLimitOrder(c, T, BROKER, "1", USER, "m2609", "DCE", 3090, UPCTPDirectionType.Buy,
                UPCTPOffsetFlagType.Open, 2, UPCTPOrderPriceType.LimitPrice, UPCTPTimeConditionType.GFD, buy);
        assertTrue(buy.await().isStatusOk());

        Box<List<InvestorPositionData>> positions = new Box<>();
        TradeApi.querySettlements(c, T, BROKER, USER, null, null, positions);
        InvestorPositionData p = positions.await().getData().get(0);
        assertEquals(2, p.position);
        assertEquals(3085 * 10 * 2, p.positionCost, 1e-6);

        Box<TradingAccountData> funds = new Box<>();
        TradeApi.requestLogin(c, T, BROKER, USER, funds);
        TradingAccountData account = funds.await().getData();
        assertEquals(200000 - 3 - 3085 * 10 * 2 * 0.1, account.available, 1e-6);

        Box<UPCTPTradeSimpleOrder> rest = new Box<>();
        TradeApi.insertLimitOrder(c, T, BROKER, "2", USER, "m2609", "DCE", 3000, UPCTPDirectionType.Buy,
                UPCTPOffsetFlagType.Open, 1, UPCTPOrderPriceType.LimitPrice, UPCTPTimeConditionType.GFD, rest);
        rest.await();
        Box<List<OrderData>> orders = new Box<>();
        TradeApi.queryOrders(c, T, BROKER, USER, null, null, null, null, null, orders);
        OrderData pending = null;
        for (OrderData o : orders.await().getData()) {
            if (o.orderStatus == UPCTPOrderStatusType.NoTradeQueueing) pending = o;
        }
        assertNotNull(pending);
        Box<UPCTPTradeSimpleOrder> cancel = new Box<>();
        TradeApi.cancelOrder(c, T, BROKER, USER, pending.instrumentId, pending.exchangeId, pending.orderRef,
                pending.frontId, pending.sessionId, pending.orderSysId, cancel);
        assertEquals(UPCTPOrderStatusType.Canceled, cancel.await().getData().orderStatus);
    }
}
