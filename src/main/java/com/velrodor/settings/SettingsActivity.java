package com.velrodor.settings;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.UPThemeManager;
import com.velrodor.common.AppConfig;
import com.velrodor.common.AppUrls;
import com.velrodor.common.UrlRouter;
import com.velrodor.common.util.AppContextHelper;
import com.velrodor.common.util.UPRouter;
import com.velrodor.market.MarketSettings;
import com.velrodor.settings.adapter.SettingsAdapter;
import com.velrodor.settings.adapter.SettingsRunInfoAdapter;
import com.velrodor.upgrade.AppUpgradeActivity;
import com.velrodor.upgrade.UpgradeChecker;
import com.velrodor.upgrade.UpgradeInfo;
import com.velrodor.upgrade.UpgradeListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Settings: market, default home tab, skin, version check, run info, privacy policy, app permissions. */
public class SettingsActivity extends AppCompatActivity implements SettingsAdapter.OnItemClickListener,
        SettingsRunInfoAdapter.RunInfoItemClickListener {
    private static final int[] HOME_VALUES = {0, 1, 2, 3, 5};
    private static final int[] HOME_TEXTS = {R.string.settings_home_ai, R.string.main_tab_home_text,
            R.string.main_tab_hq_text, R.string.main_tab_trade_text, R.string.main_tab_mine_text};

    private RecyclerView mList;
    private SettingsAdapter mAdapter;
    private boolean mShowingRunInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settings_activity);
        mList = findViewById(R.id.settings_list);
        mList.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SettingsAdapter(Arrays.asList(0, 1, 2, 3, 7, 8, 9, 10, 11, 12), this, getLayoutInflater());
        mList.setAdapter(mAdapter);
        findViewById(R.id.settings_back).setOnClickListener(v -> onBackPressed());
    }

    @Override
    public void onBackPressed() {
        if (mShowingRunInfo) {
            mShowingRunInfo = false;
            mList.setAdapter(mAdapter);
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onItemClick(IntHolder holder) {
        switch (holder.value) {
            case 1:
                UPRouter.openMarketSetting(this, "", false);
                break;
            case 2:
                chooseDefaultHome();
                break;
            case 3:
                chooseSkin();
                break;
            case 8:
                checkVersion();
                break;
            case 9:
                mShowingRunInfo = true;
                mList.setAdapter(new SettingsRunInfoAdapter(runInfo(), this, this));
                break;
            case 11:
                UrlRouter.openWebUrl(this, AppUrls.PRIVACY_PROTOCOL_URL);
                break;
            case 12:
                startActivity(new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                        android.net.Uri.fromParts("package", getPackageName(), null)));
                break;
            default:
                break;
        }
    }

    @Override
    public void onItemClick(SettingsItem item) {
    }

    private void chooseDefaultHome() {
        String[] items = new String[HOME_TEXTS.length];
        int checked = 0;
        int current = MarketSettings.getDefaultHome(this);
        for (int i = 0; i < items.length; i++) {
            items[i] = getString(HOME_TEXTS[i]);
            if (HOME_VALUES[i] == current) checked = i;
        }
        new AlertDialog.Builder(this).setTitle(R.string.settings_home_setting)
                .setSingleChoiceItems(items, checked, (DialogInterface d, int which) -> {
                    MarketSettings.setDefaultHome(this, HOME_VALUES[which]);
                    mAdapter.notifyDataSetChanged();
                    d.dismiss();
                }).show();
    }

    private void chooseSkin() {
        String[] items = {getString(R.string.settings_white_skin), getString(R.string.settings_black_skin), getString(R.string.settings_ai_skin)};
        int mode = AppConfig.getThemeMode(this);
        int checked = mode == 0 ? 0 : mode == 1 ? 1 : 2;
        new AlertDialog.Builder(this).setTitle(R.string.settings_skin_setting)
                .setSingleChoiceItems(items, checked, (DialogInterface d, int which) -> {
                    int newMode = which == 0 ? UPThemeManager.THEME_WHITE : which == 1 ? UPThemeManager.THEME_BLACK : 2;
                    AppConfig.setThemeMode(this, newMode);
                    UPThemeManager.applyTheme(this, newMode);
                    mAdapter.notifyDataSetChanged();
                    d.dismiss();
                }).show();
    }

    private void checkVersion() {
        UpgradeChecker.checkUpgrade(this, "", new UpgradeListener() {
            @Override
            public void onUpgradeAvailable(UpgradeInfo info) {
                if (isFinishing()) return;
                mAdapter.setShowNewVersion(true);
                Intent intent = new Intent(SettingsActivity.this, AppUpgradeActivity.class);
                intent.putExtra("url", info.downloadUrl);
                intent.putExtra("title", info.title);
                intent.putExtra("desc", info.upgradeInfo);
                intent.putExtra("isForced", info.isForce);
                startActivity(intent);
            }

            @Override
            public void onLatestVersion() {
                if (!isFinishing()) Toast.makeText(SettingsActivity.this, R.string.settings_latest_version, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailed(int err) {
                if (!isFinishing()) Toast.makeText(SettingsActivity.this, R.string.settings_check_version_failed, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private List<SettingsItem> runInfo() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        List<SettingsItem> list = new ArrayList<>();
        list.add(new SettingsItem(0, getString(R.string.settings_app_run_info), null));
        list.add(new SettingsItem(1, "App", AppContextHelper.getVersionName(this)));
        list.add(new SettingsItem(1, "Channel", AppContextHelper.getChannel(this)));
        list.add(new SettingsItem(1, "Android", Build.VERSION.RELEASE + " (API " + Build.VERSION.SDK_INT + ")"));
        list.add(new SettingsItem(1, "Device", Build.MANUFACTURER + " " + Build.MODEL));
        list.add(new SettingsItem(1, "Screen", dm.widthPixels + "x" + dm.heightPixels + " @" + dm.densityDpi + "dpi"));
        return list;
    }
}
