package com.dravedor.EziParts;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dravedor.EziParts.model.RetrofitFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import server.StubServer;

/**
 * Runs the app under Robolectric the way a user meets it: starts the stand-in server, points the app
 * at it, launches activities and follows the ones the app starts (handing results back), and finds,
 * taps and fills views by id. Used by the tests and by AppHost.
 */
public class AppDriver {

    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();

    public AppDriver() {
        try {
            server = StubServer.start(0);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        Constants.BASE_URL = server.baseUrl();
        Constants.CONNECTIVITY_CHECK_HOST = "127.0.0.1";
        Constants.CONNECTIVITY_CHECK_PORT = server.port();
    }

    public void stop() {
        server.stop();
    }

    public <T extends Activity> T launch(Class<T> type) {
        return launch(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    public <T extends Activity> T launch(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        stack.add(controller);
        requests.add(null);
        settle();
        return controller.get();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the app's network calls are answered and nothing more is due. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 3 && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean moved = follow();
            boolean busy = moved || client().dispatcher().runningCallsCount() > 0
                    || !shadowOf(Looper.getMainLooper()).isIdle();
            quiet = busy ? 0 : quiet + 1;
            sleep(busy ? 5 : 20);
        }
    }

    /** Lets the app's clock run (delayed posts such as the splash hand-over), settling as it goes. */
    public void waitFor(long millis) {
        for (long done = 0; done < millis; done += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            settle();
        }
    }

    /** Starts the activity the current one started, and goes back to the previous one when it finishes. */
    private boolean follow() {
        Activity top = current();
        if (top == null) {
            return false;
        }
        ShadowActivity.IntentForResult started = shadowOf(top).getNextStartedActivityForResult();
        if (started != null && started.intent.getComponent() != null && isOurs(started.intent)) {
            Class<? extends Activity> type = activityClass(started.intent);
            ActivityController<? extends Activity> previous = stack.get(stack.size() - 1);
            stack.add(Robolectric.buildActivity(type, started.intent).setup());
            requests.add(started);
            if (!previous.get().isFinishing()) {
                previous.pause().stop();
            }
            dropFinished();
            return true;
        }
        if (top.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            ShadowActivity.IntentForResult request = requests.remove(requests.size() - 1);
            done.pause().stop().destroy();
            dropFinished();
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (request != null && request.requestCode >= 0) {
                shadowOf(back.get()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            back.restart().resume();
            return true;
        }
        return false;
    }

    private void dropFinished() {
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                stack.remove(i).pause().stop().destroy();
                requests.remove(i);
            }
        }
    }

    private static boolean isOurs(Intent intent) {
        try {
            activityClass(intent);
            return true;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** The view with this id on the top dialog that shows it, else on the current activity. */
    public <V extends View> V find(int id) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            Dialog dialog = dialogs.get(i);
            if (dialog.isShowing() && dialog.getWindow() != null) {
                View view = dialog.getWindow().getDecorView().findViewById(id);
                if (view != null && view.isShown()) {
                    return cast(view);
                }
            }
        }
        View root = current().getWindow().getDecorView();
        View shown = findShown(root, id);
        return cast(shown != null ? shown : root.findViewById(id));
    }

    public <V extends View> V find(String idName) {
        return find(id(idName));
    }

    public static int id(String idName) {
        int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", "com.dravedor.EziParts");
        if (id == 0) {
            throw new IllegalArgumentException("no view id " + idName);
        }
        return id;
    }

    private static View findShown(View view, int id) {
        if (view.getId() == id && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View found = findShown(group.getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <V extends View> V cast(View view) {
        return (V) view;
    }

    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("no view " + RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id) + " on " + current());
        }
        view.performClick();
        settle();
    }

    public void click(String idName) {
        click(id(idName));
    }

    public void type(int id, String text) {
        TextView view = find(id);
        view.setText(text);
        settle();
    }

    public void type(String idName, String text) {
        type(id(idName), text);
    }

    public void back() {
        current().onBackPressed();
        settle();
    }

    /** The fragments on screen, innermost last. */
    public List<Fragment> fragments() {
        List<Fragment> shown = new ArrayList<>();
        if (current() instanceof FragmentActivity) {
            collect(((FragmentActivity) current()).getSupportFragmentManager().getFragments(), shown);
        }
        return shown;
    }

    private static void collect(List<Fragment> fragments, List<Fragment> shown) {
        for (Fragment fragment : fragments) {
            if (fragment.isVisible()) {
                shown.add(fragment);
                collect(fragment.getChildFragmentManager().getFragments(), shown);
            }
        }
    }

    /** The texts of the visible text views on the current screen and its dialogs. */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        texts(current().getWindow().getDecorView(), texts);
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && dialog.getWindow() != null) {
                texts(dialog.getWindow().getDecorView(), texts);
            }
        }
        return texts;
    }

    private static void texts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    private static OkHttpClient client() {
        try {
            Field field = RetrofitFactory.class.getDeclaredField("CLIENT");
            field.setAccessible(true);
            return (OkHttpClient) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
