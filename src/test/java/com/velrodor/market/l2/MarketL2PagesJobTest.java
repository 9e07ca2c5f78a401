package com.velrodor.market.l2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.gooao.app.android.R;
import com.velrodor.market.l2.fragment.MarketL2BaseFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * L2 pages job: each velrodor://market/l2 type opens its list with its title and column headers;
 * an unknown type opens nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class MarketL2PagesJobTest {
    private MarketL2Activity open(String query) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("velrodor://market/l2?" + query));
        MarketL2Activity activity = Robolectric.buildActivity(MarketL2Activity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void l2ListsOpen() {
        for (String type : new String[]{"tractor", "toplevel", "mainexit", "gold", "die", "up", "down"}) {
            MarketL2Activity activity = open("type=" + type);
            assertFalse(type, activity.isFinishing());
            Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.up_market_fragment_container);
            assertTrue(type, fragment instanceof MarketL2BaseFragment);
            assertEquals(type, ((MarketL2BaseFragment<?>) fragment).getFragmentTitle(activity),
                    ((TextView) activity.findViewById(R.id.up_market_activity_title)).getText().toString());
            assertTrue(type, fragment.getView() != null);
        }
        MarketL2Activity strategy = open("type=strategy&code=21&field=1&title=S1");
        assertEquals("S1", ((TextView) strategy.findViewById(R.id.up_market_activity_title)).getText().toString());
        assertTrue(open("type=nothing").isFinishing());
    }
}
