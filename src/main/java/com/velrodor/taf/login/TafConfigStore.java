/*
 * Holds the SDK's configuration and persisted state for one environment. The constructor first
 * reads the environment from a one-byte file, then parses a bundled XML asset for module, channel,
 * build type, server addresses and key mappings, picking each address attribute by environment.
 * Saved guid, token, channel, public IP and address cache live in a per-environment directory
 * under the app's files directory, and package data in a per-environment directory under the
 * external directory, so different environments keep separate files.
 */
package com.velrodor.taf.login;

import android.content.Context;
import android.text.TextUtils;
import android.util.Xml;

import com.velrodor.taf.util.DeviceInfo;
import com.velrodor.taf.util.FileUtil;
import com.velrodor.taf.wup.jce.JceInputStream;
import com.velrodor.taf.wup.jce.JceOutputStream;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

public final class TafConfigStore {
    private final Context context;

    private List<Address> addresses;
    private Map<String, String> mappings;
    // 0 selects the "production" addresses, 1 the "pre" ones, anything else the "test" ones.
    private final int environment;
    /**
     * Defaults that loadConfig overrides only with non-empty attributes.
     */
    private String moduleName = "sdk";
    private String channel = "";
    private String buildType = "GA";

    public TafConfigStore(Context context) {
        this.context = context;

        File file = new File(this.context.getFilesDir(), "velrodor_taf_env.dat");
        // Only the first byte matters; a missing or empty file means environment 0.
        byte[] buf = FileUtil.readFile(file, 1);
        if (buf != null && buf.length > 0) {
            // The remainder folds stored values into range, e.g. 4 gives 1; a negative byte gives
            // a negative remainder, which loadConfig handles like the test environment.
            environment = buf[0] % 3;
        } else {
            environment = 0;
        }

        // Both collections exist before loadConfig appends to them, and environment is already set
        // because loadConfig chooses the address attribute from it.
        addresses = new ArrayList<Address>(4);
        mappings = new HashMap<String, String>(1);

        loadConfig();
    }

    /**
     * Only persists the choice; environment is final, so the new value applies to stores created
     * afterwards. Choosing 0 deletes the file, which the constructor reads as 0.
     */
    public void setEnvironment(int environment) {
        File file = new File(this.context.getFilesDir(), "velrodor_taf_env.dat");
        if (environment == 0) {
            if (file.exists()) {
                file.delete();
            }
        } else {
            FileUtil.writeFile(new byte[] { (byte) environment }, file);
        }
    }

    public List<Address> getAddresses() {
        // Returns null instead of an empty list, and otherwise a copy so callers cannot alter the
        // stored list.
        if (this.addresses == null || this.addresses.isEmpty()) {
            return null;
        }
        return new ArrayList<Address>(this.addresses);
    }

    public Map<String, String> getMappings() {
        return new HashMap<String, String>(this.mappings);
    }

    public int getEnvironment() {
        return environment;
    }

    public byte[] getGuid() {
        return FileUtil.readFile(getDataFile("guid.dat"), 1024);
    }

    public byte[] getToken() {
        return FileUtil.readFile(getDataFile("token.dat"), 2048);
    }

    public String getChannel() {
        return channel;
    }

    public String getModuleName() {
        return moduleName;
    }

    /**
     * Prefers the saved channel; when it is missing or empty and the configured channel is not,
     * the configured one is returned and saved so later calls find it on disk. Bytes are decoded
     * with the platform default charset.
     */
    public String loadChannel() {
        final byte[] buf = FileUtil.readFile(getDataFile("channel.dat"), 2048);
        String value = null;
        if (buf != null) {
            try {
                value = new String(buf);
            } catch (Exception e) {
            }
        }
        if (TextUtils.isEmpty(value) && !TextUtils.isEmpty(channel)) {
            value = channel;
            saveChannel(value);
        }
        return value;
    }

    public String buildUrl() {
        // Passes both the saved channel, possibly just written by loadChannel, and the configured
        // one.
        return UrlBuilder.build(context, moduleName, buildType, loadChannel(), channel);
    }

    /**
     * Cached addresses from address.dat win; only when none decode does the XML list come back,
     * and that is the stored list itself, not a copy.
     */
    public List<Address> getAvailableAddresses() {
        List<Address> ret = loadCachedAddresses();
        if (ret == null || ret.isEmpty()) {
            return this.addresses;
        }
        return ret;
    }

    boolean saveGuid(byte[] bytes) {
        return FileUtil.writeFile(bytes, getDataFile("guid.dat"));
    }

    boolean saveToken(byte[] bytes) {
        return FileUtil.writeFile(bytes, getDataFile("token.dat"));
    }

    boolean saveChannel(String channel) {
        return FileUtil.writeFile(channel.getBytes(), getDataFile("channel.dat"));
    }

    boolean savePublicIp(String ip) {
        return FileUtil.writeFile(ip.getBytes(), getDataFile("public_ip.dat"));
    }

    /**
     * Writes the list as a Jce array at tag 0, the tag loadCachedAddresses reads back; any
     * exception yields false.
     */
    boolean saveAddresses(List<Address> addresses) {
        File file = getDataFile("address.dat");
        try {
            JceOutputStream os = new JceOutputStream();
            os.write(addresses, 0);
            return FileUtil.writeFile(os.toByteArray(), file);
        } catch (Exception e) {
        }
        return false;
    }

    /**
     * Named after the app's package and kept under the external directory, unlike the other data
     * files.
     */
    byte[] loadPackageData() {
        return FileUtil.readFile(getPackageDataFile(context.getPackageName() + ".dat"), 1024);
    }

    boolean savePackageData(final byte[] bytes) {
        return FileUtil.writeFile(bytes, getPackageDataFile(context.getPackageName() + ".dat"));
    }

    List<Address> loadCachedAddresses() {
        byte[] data = FileUtil.readFile(getDataFile("address.dat"), 1048576);
        if (data != null) {
            final List<Address> list = new ArrayList<Address>();
            // The single Address is a prototype telling readArray which element type to decode.
            list.add(new Address());
            try {
                return new JceInputStream(data).readArray(list, 0, false);
            } catch (Exception e) {
            }
        }
        // Returns null when the file reads as null or decoding throws.
        return null;
    }

    /**
     * A missing asset, malformed XML or a bad type attribute throws, is swallowed and stops
     * parsing; entries added before the failure stay.
     */
    private void loadConfig() {
        InputStream is = null;
        try {
            is = this.context.getAssets().open("velrodor_taf_config.xml");
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(is, "UTF-8");
            int eventType = parser.getEventType();
            while (eventType != XmlPullParser.END_DOCUMENT) {
                if (eventType == XmlPullParser.START_TAG) {
                    String name = parser.getName();
                    if ("taf-config".equals(name)) {
                        String module = parser.getAttributeValue(null, "module");
                        String channel = parser.getAttributeValue(null, "channel");
                        String build = parser.getAttributeValue(null, "build");
                        if (!TextUtils.isEmpty(module)) {
                            moduleName = module;
                        }
                        if (!TextUtils.isEmpty(channel)) {
                            this.channel = channel;
                        }
                        // Build values other than DB or GA are ignored and the default GA stays.
                        if (!TextUtils.isEmpty(build) && (build.equals("DB") || build.equals("GA"))) {
                            this.buildType = build;
                        }
                    } else if ("address".equals(name)) {
                        // parseInt throws when the type attribute is missing or not numeric,
                        // ending the whole parse; types of 0 or below are skipped.
                        int type = Integer.parseInt(parser.getAttributeValue(null, "type"));
                        if (type > 0) {
                            String addrName = parser.getAttributeValue(null, "name");
                            String ip = null;
                            // Only the attribute for the current environment is read; an entry
                            // lacking it is dropped.
                            if (environment == 0) {
                                ip = parser.getAttributeValue(null, "production");
                            } else if (environment == 1) {
                                ip = parser.getAttributeValue(null, "pre");
                            } else {
                                ip = parser.getAttributeValue(null, "test");
                            }
                            String servants = parser.getAttributeValue(null, "servants");
                            // Servants are split on commas, so "a,b" gives two names; a missing
                            // attribute leaves servants null, which match treats as accepting any
                            // servant.
                            String[] servantArray = TextUtils.isEmpty(servants) ? null : servants.split(",");
                            if (!TextUtils.isEmpty(ip)) {
                                Address addr = new Address();
                                addr.type = type;
                                addr.name = addrName;
                                addr.address = ip;
                                addr.servants = servantArray;
                                // Entries from the config start at priority 1 with zero failures
                                // and delay, giving weight 1.0.
                                addr.priority = 1;
                                this.addresses.add(addr);
                            }
                        }
                    } else if ("mapping".equals(name)) {
                        String key = parser.getAttributeValue(null, "from");
                        String value = parser.getAttributeValue(null, "to");
                        // Both from and to must be non-empty; a repeated from overwrites the
                        // earlier value.
                        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
                            mappings.put(key, value);
                        }
                    }
                }
                eventType = parser.next();
            }
        } catch (Exception e) {
        } finally {
            FileUtil.closeQuietly(is);
        }
    }

    /**
     * Environment 0 uses "com.velrodor.taf" and others append the number, e.g. 2 gives
     * "com.velrodor.taf_2"; the directory is created on demand before the file is returned.
     */
    private File getDataFile(String fileName) {
        File dataDir;
        if (this.environment == 0) {
            dataDir = new File(this.context.getFilesDir(), "com.velrodor.taf");
        } else {
            dataDir = new File(this.context.getFilesDir(), "com.velrodor.taf_" + this.environment);
        }
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        return new File(dataDir, fileName);
    }

    /**
     * Same naming scheme as getDataFile, but rooted in the external directory.
     */
    private File getPackageDataFile(String fileName) {
        File dataDir;
        if (this.environment == 0) {
            dataDir = new File(DeviceInfo.getExternalDir(), "com.velrodor.taf");
        } else {
            dataDir = new File(DeviceInfo.getExternalDir(), "com.velrodor.taf_" + this.environment);
        }
        if (!dataDir.exists()) {
            dataDir.mkdirs();
        }
        return new File(dataDir, fileName);
    }
}
