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
import androidx.recyclerview.widget.RecyclerView;

import com.dravedor.EziParts.model.RetrofitFactory;
import com.dravedor.EziParts.model.SharedPrefModel;
import com.dravedor.EziParts.view.splash.SplashActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.database.FirebaseDatabase;
import com.hbb20.CountryCodePicker;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URLEncoder;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.OkHttpClient;
import org.chat21.android.core.ChatManager;
import server.StubServer;

/**
 * Runs the app under Robolectric the way a user meets it: starts the stand-in server, points the app
 * at it, launches activities and follows the ones the app starts (handing results back), and finds,
 * taps and fills views by id. Used by the tests (as a rule that stops the app after each test) and by
 * AppHost.
 */
public class AppDriver extends ExternalResource {

    /**
     * One server for the whole test run, emptied for each driver: the app's repositories are
     * singletons that keep the base URL they were first built with.
     */
    private static StubServer shared;
    private static int port;
    public final StubServer server;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<ShadowActivity.IntentForResult> requests = new ArrayList<>();
    /** Screens sent to the background (stopped) by the one started over them. */
    private final java.util.Set<Activity> stopped = new java.util.HashSet<>();

    public AppDriver() {
        try {
            if (shared == null) {
                shared = StubServer.start(port);
                port = shared.port();
            }
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        server = shared;
        server.reset();
        // A device gives every app a native library folder; Fresco.initialize (supplier home) needs one.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir = System.getProperty("java.io.tmpdir");
        Constants.BASE_URL = server.baseUrl();
        Constants.CONNECTIVITY_CHECK_HOST = "127.0.0.1";
        Constants.CONNECTIVITY_CHECK_PORT = server.port();
    }

    /** Makes the server unreachable; the next driver starts it again on the same port. */
    public void unplug() {
        server.stop();
        shared = null;
    }

    @Override
    protected void after() {
        stop();
    }

    /** Closes every screen and forgets the signed-in chat and Firebase users and the chat data. */
    public void stop() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> controller = stack.get(i);
            close(controller);
        }
        stack.clear();
        requests.clear();
        shadowOf(Looper.getMainLooper()).idle();
        FirebaseDatabase.getInstance().getReference().setValue(null);
        clearStatic(FirebaseAuth.getInstance(), FirebaseAuth.class, "currentUser");
        clearStatic(null, ChatManager.class, "instance");
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void clearStatic(Object owner, Class<?> type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            field.set(owner, null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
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

    /** Launches the app from SplashActivity and lets it run its 2-second hand-over. */
    public void start() {
        launch(SplashActivity.class);
        waitFor(2500);
    }

    /** Starts the app with this account signed in (see signIn). */
    public void start(String token, boolean supplier) {
        signIn(token, supplier);
        start();
    }

    public Activity current() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the main looper until the app's network calls are answered and nothing more is due. */
    public void settle() {
        long deadline = System.currentTimeMillis() + 20_000;
        int quiet = 0;
        while (quiet < 5 && System.currentTimeMillis() < deadline) {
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
                stopped.add(previous.get());
            }
            dropFinished();
            return true;
        }
        if (top.isFinishing() && stack.size() > 1) {
            ActivityController<? extends Activity> done = stack.remove(stack.size() - 1);
            ShadowActivity.IntentForResult request = requests.remove(requests.size() - 1);
            close(done);
            dropFinished();
            ActivityController<? extends Activity> back = stack.get(stack.size() - 1);
            if (request != null && request.requestCode >= 0) {
                shadowOf(back.get()).receiveResult(request.intent, shadowOf(done.get()).getResultCode(), shadowOf(done.get()).getResultIntent());
            }
            stopped.remove(back.get());
            back.restart().resume();
            return true;
        }
        return false;
    }

    /** Ends a screen as Android does: pause and stop it unless it is stopped already, then destroy. */
    private void close(ActivityController<? extends Activity> controller) {
        if (controller.get().isDestroyed()) {
            return;
        }
        if (!stopped.remove(controller.get())) {
            controller.pause().stop();
        }
        controller.destroy();
    }

    private void dropFinished() {
        for (int i = stack.size() - 2; i >= 0; i--) {
            if (stack.get(i).get().isFinishing()) {
                close(stack.remove(i));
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

    /** Recreates the current screen, as Android does when the device is rotated. */
    public void recreate() {
        stack.get(stack.size() - 1).recreate();
        settle();
    }

    /** Sends the current screen to the background and brings it back, as leaving the app and returning does. */
    public void leaveAndReturn() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        controller.pause().stop();
        settle();
        controller.restart().resume();
        settle();
    }

    /** Whether a fragment of this type is on screen. */
    public boolean shows(Class<?> screen) {
        return fragments().stream().anyMatch(screen::isInstance);
    }

    /** Whether the view with this id is on screen. */
    public boolean visible(int id) {
        View view = find(id);
        return view != null && view.isShown();
    }

    /** The list laid out 1000 pixels wide and up to 4000 tall, so that its rows have holders. */
    public static RecyclerView laidOut(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 4000);
        return list;
    }

    /** The row at this position of the list with this id. */
    public RecyclerView.ViewHolder row(int listId, int position) {
        RecyclerView.ViewHolder holder = laidOut(find(listId)).findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder;
    }

    /** The text of one view in each row of a shown list; none when the list is hidden. */
    public static List<String> rowTexts(RecyclerView list, int viewId) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; list.isShown() && i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(viewId)).getText().toString());
        }
        return texts;
    }

    /** The texts in the rows of the list with this id. */
    public List<String> rowTexts(int listId) {
        RecyclerView list = laidOut(find(listId));
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts(list.getChildAt(i), texts);
        }
        return texts;
    }

    /** Scrolls the list with this id to its last row, as a user does to load the next page. */
    public RecyclerView scrollToEnd(int listId) {
        RecyclerView list = find(listId);
        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor(1000);
        return list;
    }

    /** Taps the row at this position of the list with this id. */
    public void tapRow(int listId, int position) {
        row(listId, position).itemView.performClick();
        settle();
    }

    /** Taps the view with this id in the row at this position. */
    public void clickIn(int listId, int position, int viewId) {
        row(listId, position).itemView.findViewById(viewId).performClick();
        settle();
    }

    /** Taps the view with this id in the row of the list that shows the text. */
    public void clickInRow(int listId, String text, int id) {
        for (View v = withText(find(listId), text); v != null; v = (View) v.getParent()) {
            if (v.getParent() instanceof RecyclerView) {
                v.findViewById(id).performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** The 6-digit code that the Firebase Auth stand-in logged last, which must be for this phone. */
    public static String sentCode(String phone) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(PhoneAuthProvider.LOG_TAG);
        if (logs.isEmpty()) {
            throw new AssertionError("no code sent");
        }
        String last = logs.get(logs.size() - 1).msg;
        if (!last.startsWith("verification code for " + phone + ": ")) {
            throw new AssertionError(last);
        }
        return last.substring(last.length() - 6);
    }

    /** From the app's start: the slider's log-in button, an Australian number, Continue. */
    public void enterPhone(String phone) {
        start();
        click(R.id.slider_login_button);
        ((CountryCodePicker) find(R.id.country_code_spinner)).setCountryForPhoneCode(61);
        type(R.id.phone_email_text, phone);
        click(R.id.continue_button);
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

    /**
     * Calls the stand-in server as the app does (a form POST, or a GET with the pairs as query) and
     * returns its JSON answer.
     */
    public JsonObject call(String method, String path, String token, String... pairs) {
        StringBuilder form = new StringBuilder();
        for (int i = 0; i < pairs.length; i += 2) {
            form.append(form.length() == 0 ? "" : "&").append(URLEncoder.encode(pairs[i], StandardCharsets.UTF_8))
                    .append('=').append(URLEncoder.encode(pairs[i + 1], StandardCharsets.UTF_8));
        }
        boolean get = method.equals("GET");
        HttpRequest.Builder request = HttpRequest.newBuilder(URI.create(server.baseUrl() + path + (get && form.length() > 0 ? "?" + form : "")))
                .method(method, get ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(form.toString()))
                .header("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try {
            String body = HttpClient.newHttpClient().send(request.build(), HttpResponse.BodyHandlers.ofString()).body();
            return new JsonParser().parse(body).getAsJsonObject();
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Registers a buyer account through the server's register endpoint; returns its token. */
    public String buyer(String name, String phone) {
        JsonObject answer = call("POST", "register", null, "name", name, "email", phone + "@example.com", "password", "secret1",
                "phone", phone, "country_code", "61", "country_id", "1", "city_id", "1");
        return answer.getAsJsonObject("results").get("token").getAsString();
    }

    /**
     * Registers a buyer and makes it a supplier of the given makes (sent, as the app's make picker
     * does, as the ids of their models); returns its token.
     */
    public String supplier(String company, String phone, int... makeIds) {
        String token = buyer(company + " owner", phone);
        List<String> pairs = new ArrayList<>(List.of("company_name", company, "company_phone", phone, "country_code", "61",
                "country_id", "1", "city_id", "1", "address", "1 Main St", "building", "1", "address_details", "Ground floor",
                "lat", "-33.86", "lng", "151.2"));
        for (com.google.gson.JsonElement make : server.store.data.getAsJsonArray("makes")) {
            for (int id : makeIds) {
                if (make.getAsJsonObject().get("id").getAsInt() == id) {
                    for (com.google.gson.JsonElement model : make.getAsJsonObject().getAsJsonArray("models")) {
                        pairs.add("manufacturers[]");
                        pairs.add(model.getAsJsonObject().get("id").getAsString());
                    }
                }
            }
        }
        call("POST", "supplier/register", token, pairs.toArray(new String[0]));
        return token;
    }

    /** Saves what the app's log-in saves, so the next launch opens that account's home. */
    public void signIn(String token, boolean supplier) {
        SharedPrefModel prefs = SharedPrefModel.getInstance();
        prefs.saveTokenToShared("lang", "en");
        prefs.saveTokenToShared("token_key", "Bearer " + token);
        prefs.saveTokenToShared("type", supplier ? "1" : "0");
        prefs.saveTokenToShared("account_type", supplier ? "1" : "0");
        prefs.saveTokenToShared("isGuest", "0");
    }

    /**
     * A buyer's parts request (make, model, year 2015 in country 1; the named parts, used wanted)
     * made and sent through the server's endpoints to every supplier of the make; returns its id.
     */
    public int request(String buyerToken, int makeId, int modelId, String... partNames) {
        JsonObject json = new JsonObject();
        json.addProperty("make_id", makeId);
        json.addProperty("model_id", modelId);
        json.addProperty("year_id", 2015);
        json.addProperty("country_id", 1);
        com.google.gson.JsonArray names = new com.google.gson.JsonArray();
        com.google.gson.JsonArray used = new com.google.gson.JsonArray();
        for (String name : partNames) {
            names.add(name);
            used.add("1");
        }
        json.add("part_name", names);
        json.add("used", used);
        HttpRequest post = HttpRequest.newBuilder(URI.create(server.baseUrl() + "buyer/requests/add"))
                .POST(HttpRequest.BodyPublishers.ofString(json.toString())).header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + buyerToken).build();
        try {
            String body = HttpClient.newHttpClient().send(post, HttpResponse.BodyHandlers.ofString()).body();
            int id = new JsonParser().parse(body).getAsJsonObject().getAsJsonObject("results").get("id").getAsInt();
            call("POST", "buyer/requests/send", buyerToken, "request_id", String.valueOf(id));
            return id;
        } catch (java.io.IOException | InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A used car (Toyota Camry 2012) that the supplier lists with the catalogue's parts 1 to the given number. */
    public void usedCar(String supplierToken, int parts) {
        List<String> pairs = new ArrayList<>(List.of("condition", "2", "makes[]", "1", "models[]", "2", "years[]", "2012"));
        for (int part = 1; part <= parts; part++) {
            pairs.add("parts[]");
            pairs.add(String.valueOf(part));
        }
        call("POST", "supplier/parts/add", supplierToken, pairs.toArray(new String[0]));
    }

    /**
     * Closes every screen but keeps the chat data, as when another user's device takes over: the
     * next launch signs its own user in to Firebase and the chat.
     */
    public void closeAll() {
        for (int i = stack.size() - 1; i >= 0; i--) {
            close(stack.get(i));
        }
        stack.clear();
        requests.clear();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the shown text (on the top dialog that shows it, else the screen), or its nearest clickable parent (a list row). */
    public void clickText(String text) {
        List<View> roots = new ArrayList<>();
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (dialogs.get(i).isShowing() && dialogs.get(i).getWindow() != null) {
                roots.add(dialogs.get(i).getWindow().getDecorView());
            }
        }
        roots.add(current().getWindow().getDecorView());
        for (View root : roots) {
            View view = withText(root, text);
            while (view != null && !view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            if (view != null) {
                view.performClick();
                settle();
                return;
            }
        }
        throw new AssertionError("no text " + text + " on " + current());
    }

    /** The first shown text view under root whose text is this, or null. */
    public static View withText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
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
