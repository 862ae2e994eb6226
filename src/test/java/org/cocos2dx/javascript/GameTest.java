/*
 * Base for the tests. It launches AppActivity with Robolectric and collects the script calls
 * logged under the Cocos2dxJavascriptJavaBridge tag. Assertions compare those calls with strings
 * built by emit. The log and looper helpers let tests wait for work that finishes later.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

// Starts AppActivity as the host does and reads what it hands the game's script.
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {

    ActivityController<AppActivity> controller;
    AppActivity activity;

    AppActivity launch(Intent intent) {
        // setup runs create, start, postCreate, resume and visible, so tests begin with a resumed
        // activity.
        controller = Robolectric.buildActivity(AppActivity.class, intent).setup();
        activity = controller.get();
        return activity;
    }

    /**
     * Gives the exact text AppActivity logs; for example, emit("A", "x", "y") gives
     * cc.game.emit("A",'x','y'). Quotes inside params are not escaped.
     */
    static String emit(String event, String... params) {
        StringBuilder js = new StringBuilder("cc.game.emit(\"" + event + "\"");
        for (String param : params) {
            js.append(",'").append(param).append("'");
        }
        return js.append(")").toString();
    }

    /**
     * Accumulates across the whole test, so later checks index into or count the full list.
     */
    static List<String> scripts() {
        return ShadowLog.getLogsForTag("Cocos2dxJavascriptJavaBridge").stream()
                .map(log -> log.msg).collect(Collectors.toList());
    }

    static boolean logged(String text) {
        return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.contains(text));
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // For what another thread posts to the main thread.
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // At most 500 rounds of 10 ms, about five seconds, before the test fails.
        for (int i = 0; i < 500; i++) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(10);
        }
        fail("timed out");
    }

    // The notification permission is asked 1 s after launch; answer it.
    void answerPermission(boolean granted) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Codes 0 and -1 are PERMISSION_GRANTED and PERMISSION_DENIED.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{granted ? 0 : -1});
        idle();
    }
}
