package com.velrodor.ctptrade.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.velrodor.common.UPBaseActivity;
import com.velrodor.common.trade.TradeSettings;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.sdk.ctptrade.TradeApi;

/**
 * Trade settings: real or simulated trading environment, option trading, position lines. Changing
 * the environment logs the account out so that the next login uses the other server list.
 */
public class UPSimulationTradeManagerActivity extends UPBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(32, 32, 32, 32);
        TextView title = new TextView(this);
        title.setText("交易设置");
        title.setTextSize(18);
        root.addView(title);
        root.addView(toggle("实盘交易（关闭为模拟交易）", TradeSettings.getTradeEnvironment(this), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TradeSettings.setTradeEnvironment(UPSimulationTradeManagerActivity.this, isChecked);
                TradeSettings.setTradeEnvironmentChangeState(UPSimulationTradeManagerActivity.this, true);
                if (TradeApi.getSessionInfo(UPSimulationTradeManagerActivity.this, CtpTradeUtils.tradeType) != null) {
                    TradeApi.setTradeMode(UPSimulationTradeManagerActivity.this, CtpTradeUtils.tradeType);
                }
                LocalBroadcastManager.getInstance(UPSimulationTradeManagerActivity.this).sendBroadcast(new Intent(CtpTradeUtils.exitAccountAction));
            }
        }));
        root.addView(toggle("期权交易", TradeSettings.isOptionOpen(this), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TradeSettings.setOptionOpen(UPSimulationTradeManagerActivity.this, isChecked);
            }
        }));
        root.addView(toggle("K线显示持仓线", TradeSettings.isPositionLinesEnabled(this), new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                TradeSettings.setPositionLinesEnabled(UPSimulationTradeManagerActivity.this, isChecked);
            }
        }));
        setContentView(root);
    }

    private View toggle(String text, boolean checked, CompoundButton.OnCheckedChangeListener listener) {
        Switch s = new Switch(this);
        s.setText(text);
        s.setChecked(checked);
        s.setPadding(0, 24, 0, 24);
        s.setOnCheckedChangeListener(listener);
        return s;
    }
}
