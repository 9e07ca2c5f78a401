package com.velrodor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.velrodor.sdk.market.stub.QuoteServer;

import org.junit.rules.ExternalResource;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import java.util.function.Supplier;

/**
 * What the job tests share: running the main looper while the stand-ins answer, waiting for what a screen
 * shows, the quote stand-in, and a bare activity that holds the fragment under test.
 */
public final class TestSupport {
    private TestSupport() {
    }

    /** An activity with one empty container, CONTAINER, for a fragment. */
    public static class Host extends FragmentActivity {
        public static final int CONTAINER = 0x7f0f0001;

        @Override
        protected void onCreate(Bundle b) {
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar);
            super.onCreate(b);
            FrameLayout content = new FrameLayout(this);
            content.setId(CONTAINER);
            setContentView(content);
        }
    }

    /** The quote stand-in on its fixed port, for a test class (@ClassRule) or for each test (@Rule). */
    public static ExternalResource quoteServer() {
        return new ExternalResource() {
            private QuoteServer server;

            @Override
            protected void before() throws Throwable {
                server = QuoteServer.start(18600);
            }

            @Override
            protected void after() {
                server.stop();
            }
        };
    }

    /**
     * For each test (@Rule) of a class that keeps the quote stand-in: the answers still on their way when the test
     * ends are taken in while its screens live, not at the next test's start, before its application is made; then
     * the screens' windows are closed, so that an answer coming later still draws no frame there.
     */
    public static ExternalResource settle() {
        return new ExternalResource() {
            @Override
            protected void after() {
                try {
                    idle(10);
                    WindowManagerGlobal.getInstance().closeAll(null, null, null);
                    idle(1);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        };
    }

    /** Runs the main looper for rounds of 10 ms. */
    public static void idle(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** As idle, with the looper's clock moving 20 ms a round, so that delayed posts run as the screen changes. */
    public static void frames(int rounds) throws InterruptedException {
        for (int i = 0; i < rounds; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }

    /** Lays root out on a 1080 x 1920 screen. */
    public static void layout(View root) {
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /**
     * Runs the main looper, laying root out each round when given, until condition holds (15 s at most; it is
     * asked once a round); fails naming what.
     */
    public static void waitFor(View root, String what, BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 300 && !held; i++) {
            idle(5);
            if (root != null) layout(root);
            held = condition.getAsBoolean();
        }
        assertTrue(what, held);
    }

    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        waitFor(null, what, condition);
    }

    /** As waitFor, in frames (15 s at most). */
    public static void waitFrames(String what, BooleanSupplier condition) throws InterruptedException {
        boolean held = condition.getAsBoolean();
        for (int i = 0; i < 1500 && !held; i++) {
            frames(1);
            held = condition.getAsBoolean();
        }
        assertTrue(what, held);
    }

    /** Waits for an answer to arrive and returns it. */
    public static <T> T await(Supplier<T> answer) throws InterruptedException {
        waitFor("no answer", () -> answer.get() != null);
        return answer.get();
    }

    /** The first shown view of the type in view's tree, or null. */
    public static <T extends View> T first(View view, Class<T> type) {
        return type.cast(find(view, type::isInstance));
    }

    /** The first shown text view in view's tree whose text is text, or null. */
    public static TextView withText(View view, String text) {
        return (TextView) find(view, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The first shown view in view's tree that matches, depth first, or null. */
    private static View find(View view, Predicate<View> match) {
        if (match.test(view) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), match);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
