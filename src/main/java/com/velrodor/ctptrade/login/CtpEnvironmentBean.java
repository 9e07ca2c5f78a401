/*
 * Maps a JSON configuration through Gson: the root holds a trade config under the key
 * "trade-config", which holds a list of brokers, each pairing an environment name with a list of
 * server entries carrying app id, auth code, broker id and name, market, name, product info and
 * trade strings. Callers read it by walking getTradeConfig, getBroker and getServer in turn, and
 * any level is null when its key is missing from the input.
 */
package com.velrodor.ctptrade.login;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class CtpEnvironmentBean {

    /**
     * Only this field names its JSON key explicitly, since the hyphenated key cannot be a Java
     * field name. With no setter, it is filled only by reflection during deserialization.
     */
    @SerializedName("trade-config")
    private TradeConfigBean tradeConfig;

    public TradeConfigBean getTradeConfig() {
        return tradeConfig;
    }

    /**
     * Static nesting lets Gson create instances without an enclosing object.
     */
    public static class TradeConfigBean implements Serializable {
        private List<BrokerBean> broker;

        /**
         * Returns the held list itself, so changes made through it alter this bean.
         */
        public List<BrokerBean> getBroker() {
            return broker;
        }

        public void setBroker(List<BrokerBean> broker) {
            this.broker = broker;
        }

        public static class BrokerBean implements Serializable {
            /**
             * Under Gson's default naming these capitalized field names are the JSON keys, so
             * renaming a field changes which key it reads.
             */
            private String Environment;
            private List<ServerBean> Server;

            public String getEnvironment() {
                return Environment;
            }

            public List<ServerBean> getServer() {
                return Server;
            }

            public void setEnvironment(String environment) {
                Environment = environment;
            }

            public void setServer(List<ServerBean> server) {
                Server = server;
            }

            /**
             * Every field is a plain string, and no format or presence is checked here.
             */
            public static class ServerBean implements Serializable {
                private String AppId;
                private String AuthCode;
                private String BrokerID;
                private String BrokerName;
                private String Market;
                private String Name;
                private String Productinfo;
                private String Trade;

                public String getAppId() {
                    return AppId;
                }

                public String getAuthCode() {
                    return AuthCode;
                }

                public String getBrokerID() {
                    return BrokerID;
                }

                public String getBrokerName() {
                    return BrokerName;
                }

                public String getMarket() {
                    return Market;
                }

                public String getName() {
                    return Name;
                }

                public String getProductinfo() {
                    return Productinfo;
                }

                public String getTrade() {
                    return Trade;
                }

                public void setAppId(String appId) {
                    AppId = appId;
                }

                public void setAuthCode(String authCode) {
                    AuthCode = authCode;
                }

                public void setBrokerID(String brokerID) {
                    BrokerID = brokerID;
                }

                public void setBrokerName(String brokerName) {
                    BrokerName = brokerName;
                }

                public void setMarket(String market) {
                    Market = market;
                }

                public void setName(String name) {
                    Name = name;
                }

                public void setProductinfo(String productinfo) {
                    Productinfo = productinfo;
                }

                public void setTrade(String trade) {
                    Trade = trade;
                }
            }
        }
    }
}
