/*
 * Builds and keeps a static list of trading server entries for the current trade environment, and
 * stores the selected index and a user name in private SharedPreferences. refreshServers is the
 * entry point: when TradeSettings reports an environment change it resets the saved index to 0,
 * clears the list and reloads it from the bundled XML asset; otherwise it loads only when the list
 * is empty. loadServers turns the XML into a JSON string, maps it through Gson to broker and
 * server beans and appends LoginRequest entries. selectServer then copies one entry into
 * CtpTradeUtils statics. No synchronization guards the shared static list and index.
 */
package com.velrodor.ctptrade.login;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;
import com.velrodor.common.trade.TradeSettings;
import com.velrodor.ctptrade.utils.CtpTradeUtils;
import com.velrodor.ctptrade.utils.XmlQueryReader;
import com.velrodor.sdk.ctptrade.UPCTPTradeConstant.UPCTPTradeType;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class CtpLoginUtils {
    /**
     * Entries for the active environment only. loadServers appends to this list and never clears
     * it, so refreshServers is the only place that empties it.
     */
    public static List<LoginRequest> servers = new ArrayList<>();
    /**
     * Index into servers of the selected entry. It defaults to 0 and is kept in preferences under
     * "position" by savePosition and loadPosition.
     */
    public static int position = 0;

    /**
     * Returns the entry at i with no bounds check, so an index outside 0..size-1 throws
     * IndexOutOfBoundsException.
     */
    public static LoginRequest getServer2(int i) {
        return servers.get(i);
    }

    /**
     * Records i as the position before reading the entry, so i must be a valid index into servers
     * or the get throws after the position has already changed.
     */
    public static void selectServer(int i) {
        if (servers != null) {
            setPosition(i);
            LoginRequest loginRequest = servers.get(i);
            // Each CtpTradeUtils static takes the value of the getter shown beside it. The pairing
            // follows these calls, not matching names, so keep both sides in step when changing
            // LoginRequest.
            CtpTradeUtils.serverAddress = loginRequest.getAccountNo();
            CtpTradeUtils.tradeType = loginRequest.getTradeType();
            CtpTradeUtils.tradePort = loginRequest.getPassword();
            CtpTradeUtils.appName = loginRequest.getInvestorId();
            CtpTradeUtils.appKey = loginRequest.getAppId();
            CtpTradeUtils.appSecret = loginRequest.getFrontAddress();
        }
    }

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences("up_ctptrade_account", Context.MODE_PRIVATE);
    }

    /**
     * Refreshes first so the list matches the current environment, then reads the entry at the
     * stored position. If loading produced no entries, the get throws.
     */
    public static String getCurrentServerName(Context context) {
        refreshServers(context);
        return servers.get(getPosition()).getServerName();
    }

    /**
     * Reads the asset, keeps only the /trade-config/broker/Server path, and adds one LoginRequest
     * for each Server under each broker whose environment matches the setting.
     */
    public static void loadServers(Context context) {
        boolean tradeEnvironment = TradeSettings.getTradeEnvironment(context);
        InputStream inputStream = null;
        try {
            inputStream = context.getAssets().open("up_ctp_trade_config.xml");
            String mainXml = readStreamAsString(inputStream);
            XmlQueryReader.XmlQueryBuilder builder = new XmlQueryReader.XmlQueryBuilder(mainXml);
            builder.addPath("/trade-config/broker/Server");
            String path = builder.build().toString();
            // XmlQueryReader yields JSON text, which Gson maps onto CtpEnvironmentBean to reach
            // the broker list.
            List<CtpEnvironmentBean.TradeConfigBean.BrokerBean> broker = new Gson().fromJson(path, CtpEnvironmentBean.class).getTradeConfig().getBroker();
            for (int i = 0; i < broker.size(); i++) {
                //获取每个Server地址的集合
                List<CtpEnvironmentBean.TradeConfigBean.BrokerBean.ServerBean> log = broker.get(i).getServer();
                // Environment "0" is taken only when the setting is true (Real) and "1" only when
                // it is false (Sim). Brokers with any other value are skipped. A null environment
                // throws, the catch below ends the load, and entries added before it stay in the
                // list.
                if (broker.get(i).getEnvironment().equals("0") && tradeEnvironment) {
                    //实盘
                    for (int j = 0; j < log.size(); j++) {
                        // The display name joins broker name and server name with a dash, so
                        // broker "A" and server "B" give "A-B".
                        servers.add(new LoginRequest(log.get(j).getBrokerName() + "-" + log.get(j).getName(), log.get(j).getTrade(), UPCTPTradeType.Real, log.get(j).getBrokerID(), log.get(j).getAppId(), log.get(j).getAuthCode(), log.get(j).getProductinfo()));
                    }
                } else if (broker.get(i).getEnvironment().equals("1") && !tradeEnvironment) {
                    //模拟
                    for (int j = 0; j < log.size(); j++) {
                        servers.add(new LoginRequest(log.get(j).getBrokerName() + "-" + log.get(j).getName(), log.get(j).getTrade(), UPCTPTradeType.Sim, log.get(j).getBrokerID(), log.get(j).getAppId(), log.get(j).getAuthCode(), log.get(j).getProductinfo()));
                    }
                }
            }
            // The change flag is cleared only after a full pass. After a failure it stays set, so
            // the next refreshServers clears and reloads again.
            TradeSettings.setTradeEnvironmentChangeState(context, false);
        } catch (Exception e) {
            // Any parse or IO failure is only logged, and the list keeps whatever was added before
            // the failure.
            Log.e("CtpLoginMainSiteUtils", e.toString());
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException ex) {
                    // Do nothing
                }
            }
        }
    }

    /**
     * With the change flag set, position 0 is saved before reloading so the stored index cannot
     * point past the new list. Otherwise a non-empty list is reused as is.
     */
    public static void refreshServers(Context context) {
        if (TradeSettings.getTradeEnvironmentChangeState(context)) {
            setPosition(0);
            savePosition(context);
            servers.clear();
            loadServers(context);
        } else if (servers.size() == 0) {
            loadServers(context);
        }
    }

    /**
     * Writes the current static position. apply commits to memory at once and writes to disk in
     * the background. A null context does nothing.
     */
    public static void savePosition(Context context) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("position", getPosition());
            editor.apply();
        } catch (Exception e) {
            // Do nothing
        }
    }

    public static int getPosition() {
        return position;
    }

    public static void setPosition(int i) {
        position = i;
    }

    /**
     * Stores the user string under "user". A null context or any exception leaves preferences
     * unchanged.
     */
    public static void saveUser(Context context, String user) {
        if (context == null) {
            return;
        }

        try {
            SharedPreferences prefs = getPrefs(context);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("user", user);
            editor.apply();
        } catch (Exception e) {
            // Do nothing
        }
    }

    /**
     * Returns the stored user, or "" when the context is null, nothing was saved, or reading
     * fails.
     */
    public static String getUser(Context context) {
        try {
            if (context != null) {
                SharedPreferences prefs = getPrefs(context);
                return prefs.getString("user", "");
            }
        } catch (Exception e) {
            // Do nothing
        }
        return "";
    }

    /**
     * 读取文件内容
     *
     * @param inputStream 输入流
     * @return 文件内容
     */
    public static String readStreamAsString(InputStream inputStream) {
        // Decodes with the platform default charset and appends "\n" after every line, the last
        // one included, so CRLF input comes back as LF. The stream is closed here. On an
        // IOException the text read so far is returned.
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
        StringBuilder result = new StringBuilder();
        try {
            String line = null;
            while ((line = reader.readLine()) != null) {
                result.append(line + "\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result.toString();
    }

    /**
     * Restores position from preferences, falling back to 0 when the context is null, the key is
     * absent or reading fails. It does not check the value against the size of servers.
     */
    public static void loadPosition(Context context) {
        try {
            if (context != null) {
                SharedPreferences prefs = getPrefs(context);
                position = prefs.getInt("position", 0);
            } else {
                position = 0;
            }
        } catch (Exception e) {
            position = 0;
        }
    }
}
