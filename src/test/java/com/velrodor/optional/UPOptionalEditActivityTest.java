package com.velrodor.optional;

import static com.velrodor.TestSupport.await;
import static com.velrodor.TestSupport.first;
import static com.velrodor.TestSupport.idle;
import static com.velrodor.TestSupport.layout;
import static com.velrodor.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.gooao.app.android.R;
import com.velrodor.optional.adapter.UPOptionalCustomGroupAdapter;
import com.velrodor.optional.entity.UPOptionalData;
import com.velrodor.optional.util.SharedPrefsUtils;
import com.velrodor.optional.view.UPFixedColumnOptView;
import com.velrodor.sdk.market.cache.CodeCache;
import com.velrodor.sdk.market.stub.QuoteServer;
import com.velrodor.sdk.user.entity.OptionalStock;
import com.velrodor.sdk.user.entity.UPUser;
import com.velrodor.search.SearchMainActivity;
import com.velrodor.user.UserTestEnv;
import com.velrodor.user.api.OptionalStockApi;
import com.velrodor.user.api.Result;
import com.velrodor.user.api.ResultCallback;
import com.velrodor.user.api.UserApi;
import com.velrodor.user.db.UserDao;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Watchlist edit screen: lists the stocks of the group; the groups tab lists the groups; a stock
 * pinned to the top and a deleted one stay so after the screen closes, and so does a deleted holding; a logged-in user makes,
 * renames and deletes a group there, and puts a stock found by search into it; a stock moved into
 * a group and a delete made while the move is syncing both reach the watchlist page; a stock that
 * came down from the server without a name shows it there once the watchlist has shown its quote.
 */
@RunWith(RobolectricTestRunner.class)
public class UPOptionalEditActivityTest {

    @Before
    public void resetSingletons() throws Exception {
        Singletons.reset();
    }

    @Test
    public void editScreenListsStocksAndGroups() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle(60);
        ResultCallback ignore = new ResultCallback() {
            @Override
            public void onResult(int code) {
            }
        };
        OptionalStockApi.addOptionalItem(context, 1, "600000", "浦发银行", ignore);
        OptionalStockApi.addOptionalItem(context, 0, "000001", "平安银行", ignore);
        idle(60);

        Intent intent = new Intent(context, UPOptionalEditActivity.class).putExtra("tab_index", 0).putExtra("opt_group_id", 0);
        UPOptionalEditActivity activity = Robolectric.buildActivity(UPOptionalEditActivity.class, intent).setup().get();
        idle(60);
        RecyclerView list = activity.findViewById(R.id.up_market_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());

        activity.findViewById(R.id.up_optional_edit_tab_group).performClick();
        idle(60);
        assertTrue(activity.findViewById(R.id.up_optional_edit_tab_group).isSelected());
        assertTrue(((TextView) activity.findViewById(R.id.up_optional_new_group)).getText().length() > 0);
    }

    /** Clicks the shown view whose text is exactly text. */
    private static void click(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (text.contentEquals(((TextView) view).getText()) && view.isShown()) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no " + text);
    }

    @Test
    public void pinToTopAndDeleteAreSaved() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle(60);
        ResultCallback ignore = code -> { };
        for (String code : new String[]{"600000", "600036", "601318"}) {
            OptionalStockApi.addOptionalItem(context, 1, code, code, ignore);
        }
        idle(60);

        // opened from the watchlist's edit button, as the app opens it
        FragmentActivity market = OptionalMarketTabJobTest.openMarketTab().get();
        idle(60);
        market.findViewById(R.id.up_market_title_edit).performClick();
        Intent intent = shadowOf(market).getNextStartedActivity();
        ActivityController<UPOptionalEditActivity> edit = Robolectric.buildActivity(UPOptionalEditActivity.class, intent).setup();
        RecyclerView list = edit.get().findViewById(R.id.up_market_recycler_view);
        layout(list);
        // rows 601318, 600036, 600000: the last one added comes first
        list.getChildAt(2).findViewById(R.id.up_optional_edit_opt_top_btn).performClick();
        layout(list);
        assertEquals("600000", ((TextView) list.getChildAt(0).findViewById(R.id.up_market_stock_code)).getText().toString());
        list.getChildAt(2).performClick();
        edit.get().findViewById(R.id.up_optional_delete_btn).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.up_optional_delete_yes));
        idle(60);
        assertEquals(2, list.getAdapter().getItemCount());
        edit.pause().stop().destroy();
        idle(60);

        // reload everything from the database
        OptionalStockApi.deleteGroup(context, "");
        idle(60);
        List<OptionalStock> saved = OptionalStockApi.getOptionalList(context);
        assertEquals(2, saved.size());
        assertEquals("600000", saved.get(0).code);
        assertEquals("601318", saved.get(1).code);
    }

    @Test
    public void holdingDeletedStaysDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        OptionalStockApi.deleteGroup(context, "");
        idle(60);
        SharedPrefsUtils.putPref(context, "UP_OPTIONAL_DATA", "hold_datas", "1_贵州茅台_600519_a,0_平安银行_000001_b");

        Intent intent = new Intent(context, UPOptionalEditActivity.class).putExtra("tab_index", 0).putExtra("opt_group_id", -2003);
        ActivityController<UPOptionalEditActivity> edit = Robolectric.buildActivity(UPOptionalEditActivity.class, intent).setup();
        RecyclerView list = edit.get().findViewById(R.id.up_market_recycler_view);
        layout(list);
        list.getChildAt(1).performClick();
        edit.get().findViewById(R.id.up_optional_delete_btn).performClick();
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.up_optional_delete_yes));
        idle(60);
        layout(list);
        assertEquals(1, list.getChildCount());
        edit.pause().stop().destroy();
        idle(60);

        // opened again, the holdings list shows the one kept
        RecyclerView again = Robolectric.buildActivity(UPOptionalEditActivity.class, intent).setup().get().findViewById(R.id.up_market_recycler_view);
        layout(again);
        assertEquals(1, again.getChildCount());
        assertEquals("600519", ((TextView) again.getChildAt(0).findViewById(R.id.up_market_stock_code)).getText().toString());
    }

    /** Registers and logs in an account at the TAF stand-in: the group dialogs open only for a logged-in user. */
    static UserTestEnv login() throws Exception {
        UserTestEnv env = new UserTestEnv();
        AtomicReference<Result<UPUser>> user = new AtomicReference<>();
        UserApi.login(env.ctx, env.register("13900005555", "secret88"), "secret88", user::set);
        Result<UPUser> done = await(user::get);
        assertTrue("code " + done.getCode(), done.isSuccess());
        return env;
    }

    @Test
    public void moveIntoGroupAndDeleteMadeBackToBackBothSync() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = login();
        try {
            String uid = UserApi.getUser(context).uid;
            OptionalStockApi.deleteGroup(context, uid);
            ResultCallback ignore = code -> { };
            OptionalStockApi.addOptionalItem(context, 1, "600519", "贵州茅台", ignore);
            OptionalStockApi.addOptionalItem(context, 0, "000001", "平安银行", ignore);
            OptionalStockApi.fetchUserData(context, "白酒", (code, id) -> { });
            UserDao dao = UserDao.getInstance(context);
            waitFor("synced", () -> dao.getOptionals(uid).size() == 2 && dao.getUnsyncedOptionals(uid).isEmpty());

            // from the watchlist's edit screen, the stock's group button: 白酒 ticked besides 自选股
            ActivityController<FragmentActivity> tab = OptionalMarketTabJobTest.openMarketTab();
            FragmentActivity market = tab.get();
            market.findViewById(R.id.up_market_title_edit).performClick();
            ActivityController<UPOptionalEditActivity> edit = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(market).getNextStartedActivity()).setup();
            RecyclerView list = edit.get().findViewById(R.id.up_market_recycler_view);
            layout(list);
            // rows 000001, 600519: the last one added comes first
            list.getChildAt(1).findViewById(R.id.up_optional_edit_opt_edit_btn).performClick();
            Dialog pick = ShadowDialog.getLatestDialog();
            RecyclerView groups = pick.findViewById(R.id.up_optional_edit_opt_group_recycler_view);
            layout(groups);
            for (int i = 0; i < groups.getChildCount(); i++) {
                if ("白酒".contentEquals(((TextView) groups.getChildAt(i).findViewById(R.id.up_optional_edit_opt_group_dialog_item_name)).getText())) {
                    groups.getChildAt(i).performClick();
                }
            }
            pick.findViewById(R.id.up_optional_edit_opt_group_done).performClick();
            // while the move's push waits for its answer, 000001 is deleted
            Thread.sleep(300);
            list.getChildAt(0).performClick();
            edit.get().findViewById(R.id.up_optional_delete_btn).performClick();
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.up_optional_delete_yes));
            idle(60);
            waitFor("synced", () -> dao.getUnsyncedOptionals(uid).isEmpty());
            idle(60);
            edit.pause().stop().destroy();
            tab.pause().stop().restart().start().resume();
            idle(60);

            // back on the watchlist: 自选股 lists the moved stock alone, and so does the group's tab
            View root = market.findViewById(android.R.id.content);
            UPFixedColumnOptView<UPOptionalData> rows = root.findViewById(R.id.up_market_list_view);
            layout(root);
            assertEquals(1, rows.getListView().getChildCount());
            assertEquals("贵州茅台", ((TextView) rows.getListView().getChildAt(0).findViewById(R.id.up_market_name)).getText().toString());
            RadioGroup groupTabs = market.findViewById(R.id.up_optional_opt_group);
            View groupTab = groupTabs.getChildAt(groupTabs.getChildCount() - 1);
            assertEquals("白酒", ((TextView) groupTab).getText().toString());
            groupTab.performClick();
            waitFor(root, "group listed", () -> first(root, UPFixedColumnOptView.class).getListView().getChildCount() == 1);
            View moved = first(root, UPFixedColumnOptView.class).getListView().getChildAt(0);
            assertEquals("600519", ((TextView) moved.findViewById(R.id.up_market_code)).getText().toString());
        } finally {
            env.stop();
        }
    }

    @Test
    public void downloadedStockShowsItsNameOnEditScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = login();
        QuoteServer quotes = QuoteServer.start(18600);
        try {
            String uid = UserApi.getUser(context).uid;
            OptionalStockApi.deleteGroup(context, uid);
            OptionalStockApi.addOptionalItem(context, 1, "600519", "贵州茅台", code -> { });
            UserDao dao = UserDao.getInstance(context);
            waitFor("synced", () -> dao.getOptionals(uid).size() == 1 && dao.getUnsyncedOptionals(uid).isEmpty());
            // as on a new install (no rows, no version) the login's sync brings the server's row, which carries no name
            dao.deleteOptionals(uid);
            dao.saveVersion(uid, null);
            OptionalStockApi.deleteGroup(context, uid);
            waitFor("downloaded", () -> dao.getOptionals(uid).size() == 1);

            // the watchlist shows its quote, then the edit screen its name
            FragmentActivity market = OptionalMarketTabJobTest.openMarketTab().get();
            View root = market.findViewById(android.R.id.content);
            UPFixedColumnOptView<UPOptionalData> rows = root.findViewById(R.id.up_market_list_view);
            waitFor(root, "quote shown", () -> OptionalMarketTabJobTest.hasPrice(OptionalMarketTabJobTest.cell(rows, 0, "最新价")));
            idle(60);
            market.findViewById(R.id.up_market_title_edit).performClick();
            RecyclerView list = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(market).getNextStartedActivity()).setup().get()
                    .findViewById(R.id.up_market_recycler_view);
            layout(list);
            TextView name = list.getChildAt(0).findViewById(R.id.up_market_stock_name);
            assertTrue(name.isShown());
            assertEquals("贵州茅台", name.getText().toString());
        } finally {
            quotes.stop();
            env.stop();
        }
    }

    @Test
    public void groupMadeWithNoStockChangeComesBackOnNewInstall() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = login();
        try {
            String uid = UserApi.getUser(context).uid;
            OptionalStockApi.deleteGroup(context, uid);
            UserDao dao = UserDao.getInstance(context);
            waitFor("login synced", () -> !"-1".equals(dao.getVersion(uid)));
            FragmentActivity market = OptionalMarketTabJobTest.openMarketTab().get();
            idle(60);
            market.findViewById(R.id.up_optional_edit_group).performClick();
            UPOptionalEditActivity edit = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
            RecyclerView groups = edit.findViewById(R.id.up_optional_rv);
            edit.findViewById(R.id.up_optional_new_group).performClick();
            nameGroup("银行");
            waitFor("group made", () -> groups.getAdapter().getItemCount() == 1);
            waitFor("group sent", () -> dao.getUnsyncedOptionalGroups(uid).isEmpty());

            // as on a new install (no rows, no version) the login's sync brings the server's groups
            dao.deleteOptionals(uid);
            dao.saveVersion(uid, null);
            OptionalStockApi.deleteGroup(context, uid);
            waitFor("downloaded", () -> dao.getVersion(uid) != null);
            idle(60);
            View root = edit.getWindow().getDecorView();
            layout(root);
            assertEquals(1, groups.getChildCount());
            assertEquals("银行", ((TextView) groups.getChildAt(0).findViewById(R.id.up_optional_custom_opt_group_name)).getText().toString());
        } finally {
            env.stop();
        }
    }

    /** Types name into the group name dialog shown last and confirms it. */
    private static void nameGroup(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.up_optional_new_opt_group_edit_text)).setText(name);
        dialog.findViewById(R.id.up_optional_new_opt_group_confirm).performClick();
    }

    /** The view of the "added" toast the search screen shows as a popup, or null. */
    private static View toast() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View view = popup == null ? null : popup.getContentView();
        return view != null && view.findViewById(R.id.up_search_sdi_add_opt_result) != null ? view : null;
    }

    @Test
    public void groupMadeRenamedFilledFromSearchAndDeleted() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        UserTestEnv env = login();
        try {
            // the watchlist's group edit button opens the edit screen at its groups tab
            FragmentActivity market = OptionalMarketTabJobTest.openMarketTab().get();
            idle(60);
            market.findViewById(R.id.up_optional_edit_group).performClick();
            UPOptionalEditActivity edit = Robolectric.buildActivity(UPOptionalEditActivity.class, shadowOf(market).getNextStartedActivity()).setup().get();
            assertTrue(edit.findViewById(R.id.up_optional_edit_tab_group).isSelected());
            RecyclerView groups = edit.findViewById(R.id.up_optional_rv);
            UPOptionalCustomGroupAdapter adapter = (UPOptionalCustomGroupAdapter) groups.getAdapter();

            edit.findViewById(R.id.up_optional_new_group).performClick();
            nameGroup("银行");
            waitFor("group made", () -> adapter.getItemCount() == 1 && "银行".equals(adapter.getItem(0).avatarUrl));
            int groupId = adapter.getItem(0).level;
            layout(edit.getWindow().getDecorView());
            groups.getChildAt(0).findViewById(R.id.up_optional_edit_opt_group_edit).performClick();
            nameGroup("券商");
            waitFor("group renamed", () -> adapter.getItemCount() == 1 && "券商".equals(adapter.getItem(0).avatarUrl));

            // a stock added from search while logged in: its toast opens the groups dialog
            CodeCache.getInstance(context).saveEntities(Collections.singletonList(OptionalMarketTabJobTest.entity(90, "rb2610", "螺纹钢2610", "luo wen gang 2610")));
            SearchMainActivity search = Robolectric.buildActivity(SearchMainActivity.class).setup().get();
            ((EditText) search.findViewById(R.id.up_search_input)).setText("rb2610");
            RecyclerView found = search.findViewById(R.id.up_search_result_recycler_view);
            waitFor("found", () -> found.getAdapter().getItemCount() == 1);
            layout(found);
            found.getChildAt(0).findViewById(R.id.up_search_list_stock_item_add_optional).performClick();
            waitFor("toast", () -> toast() != null);
            toast().performClick();
            Dialog pick = ShadowDialog.getLatestDialog();
            RecyclerView rows = pick.findViewById(R.id.up_search_stock_opt_group_recycler_view);
            layout(rows);
            for (int i = 0; i < rows.getChildCount(); i++) {
                if ("券商".contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.up_market_opt_group_dialog_item_name)).getText())) {
                    rows.getChildAt(i).performClick();
                }
            }
            pick.findViewById(R.id.up_search_sdi_opt_group_edit_done).performClick();
            waitFor("stock in the group", () -> OptionalStockApi.hasOptionalItemWithFlag(context, 90, "rb2610", groupId));

            layout(edit.getWindow().getDecorView());
            groups.getChildAt(0).findViewById(R.id.up_optional_edit_opt_group_delete).performClick();
            click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), context.getString(R.string.up_optional_delete_yes));
            waitFor("group deleted", () -> adapter.getItemCount() == 0);
            assertFalse(OptionalStockApi.hasOptionalItemWithFlag(context, 90, "rb2610", groupId));
        } finally {
            env.stop();
        }
    }
}
