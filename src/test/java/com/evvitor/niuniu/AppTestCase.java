package com.evvitor.niuniu;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.ui.activity.LoginActivity;
import com.evvitor.niuniu.ui.activity.MainActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import io.rong.imkit.RongIM;
import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import okhttp3.Dispatcher;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import rx.plugins.RxJavaHooks;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/**
 * Runs the app under Robolectric against the backend stand-in on loopback: each test gets a fresh
 * server and a fresh IM stand-in, and the app's base-URL setting points at the server before the
 * application starts (Robolectric creates it lazily: here, once the setting is in place).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public abstract class AppTestCase {

    protected BackendServer server;

    /** The app's RxJava work begun on its background schedulers and not yet ended. */
    private static final AtomicInteger backgroundWork = new AtomicInteger();

    /** The screens this test opened through launch. */
    private static final List<ActivityController<?>> opened = new ArrayList<>();

    @Before
    public void startBackend() {
        RxJavaHooks.setOnScheduleAction(action -> {
            backgroundWork.incrementAndGet();
            return () -> {
                try {
                    action.call();
                } finally {
                    backgroundWork.decrementAndGet();
                }
            };
        });
        InMemoryIMServer.reset();
        server = BackendServer.start(0);
        System.setProperty("niuniu.base_url", server.baseUrl());
        RuntimeEnvironment.getApplication();
    }

    @After
    public void stopBackend() throws InterruptedException {
        // Lets the app's requests in flight answer, and their answers reach the main looper, then runs what
        // they and the last tap posted (ButterKnife re-enables taps, for every later test, from the looper),
        // and closes the screens the test opened, as leaving the app does (their code countdowns stop):
        // nothing of this test reaches the next one, whose start runs the main looper before its application.
        settle();
        for (int i = opened.size() - 1; i >= 0; i--) {
            opened.get(i).pause().stop().destroy();
        }
        opened.clear();
        settle();
        Thread.sleep(50);
        shadowOf(Looper.getMainLooper()).idle();
        System.clearProperty("niuniu.base_url");
        server.stop();
    }

    /** Lets the app's requests in flight, and the RxJava work they began, end and their answers run. */
    protected static void settle() {
        Dispatcher requests = MyApplication.getAppComponent().getOkHttpClient().dispatcher();
        waitFor("the app's requests to end", () -> requests.runningCallsCount() == 0 && backgroundWork.get() == 0);
    }

    /** Lets the main looper run (network answers arrive on it) until the condition holds. */
    protected static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 10000;
        try {
            while (System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
        fail("timed out waiting for " + what);
    }

    /** Waits for the app to start an activity of this class and returns its intent. */
    protected static Intent waitForStarted(final Class<? extends Activity> cls) {
        final Intent[] started = new Intent[1];
        waitFor(cls.getSimpleName() + " to start", () -> {
            Intent next;
            while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
                if (resolve(next).getClassName().equals(cls.getName())) {
                    started[0] = next;
                    return true;
                }
            }
            return false;
        });
        return started[0];
    }

    /** The activity the system would open for an intent, explicit or matched by the manifest's filters. */
    protected static ComponentName resolve(Intent intent) {
        return intent.getComponent() != null ? intent.getComponent()
                : intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
    }

    /** Taps a view as a user would; idling lets ButterKnife's debounce take the next tap. */
    protected static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Creates, starts and resumes the activity the app started with this intent. */
    protected static <T extends Activity> T launch(Class<T> cls, Intent intent) {
        ActivityController<T> screen = Robolectric.buildActivity(cls, intent).setup();
        opened.add(screen);
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    /** Every text a user can see on the screen, in layout order. */
    protected static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Logs in through the login screen as a user would and returns the main screen the app opened. */
    protected static MainActivity loginToMain(String phone, String password) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.text_username)).setText(phone);
        ((EditText) login.findViewById(R.id.text_password)).setText(password);
        click(login, R.id.btn_commit);
        return launch(MainActivity.class, waitForStarted(MainActivity.class));
    }

    /** Makes two users friends on the backend: a asks, b asks back. */
    protected void befriend(String a, String b) throws Exception {
        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", a).add("fid", b).build());
        post("user/user-service/friend/addfriend", new FormBody.Builder().add("uid", b).add("fid", a).build());
    }

    /** Registers an account the way the register screen does (SMS code, then sign-up); returns its user id. */
    protected String register(String phone, String password) throws Exception {
        post("user/user-service/red/message", new FormBody.Builder().add("mobile", phone).build());
        JsonObject answer = post("user/user-service/login/sign3", new FormBody.Builder()
                .add("alipay", "").add("auth_code", "").add("logintype", "test,device")
                .add("phone", phone).add("pwd", password).add("code", server.lastCode(phone)).build());
        assertNotNull(answer.toString(), answer.getAsJsonObject("data"));
        return answer.getAsJsonObject("data").get("id").getAsString();
    }

    protected JsonObject post(String path, FormBody body) throws Exception {
        Request request = new Request.Builder().url(server.baseUrl() + path).post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            return new JsonParser().parse(response.body().string()).getAsJsonObject();
        }
    }

    /** Waits for a text under root and taps it as a user would: the nearest view holding it that takes taps, or its list row. */
    protected static void clickText(View root, String text) {
        waitFor("the text " + text, () -> findText(root, text) != null);
        View view = findText(root, text);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            int position = list.getPositionForView(view);
            list.performItemClick(view, position, list.getItemIdAtPosition(position));
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a text shown anywhere on the screen (clickText on its window). */
    protected static void clickText(Activity activity, String text) {
        clickText(activity.getWindow().getDecorView(), text);
    }

    /** The first shown text view in this part of a screen that reads exactly this text, or null. */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) return null;
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = findText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /** Every text a user can see in one part of a screen (a list row, a dialog's view ...), in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    /** The newest message in that user's conversation on the IM stand-in, or null. */
    protected static MessageContent lastMessage(String userId, ConversationType type, String targetId) {
        List<Message> messages = InMemoryIMServer.getMessages(userId, type, targetId);
        return messages.isEmpty() ? null : messages.get(messages.size() - 1).getContent();
    }

    /** Opens a chat as the contact screens do (RongIM.startConversation) and returns the chat screen. */
    protected static ConversationActivity openChat(Activity from, ConversationType type, String targetId) {
        RongIM.getInstance().startConversation(from, type, targetId, "");
        return launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
    }

    /** Hands the result a finished screen set to the screen that started it for a result. */
    protected static void returnResult(Activity caller, Activity finished) {
        shadowOf(caller).receiveResult(finished.getIntent(), shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A user's balance as the backend holds it. */
    protected String balance(String uid) throws Exception {
        return post("user/user-service/login/getme", new FormBody.Builder().add("uid", uid).build())
                .getAsJsonObject("data").get("balance").getAsString();
    }

    /** The popup window the app showed last (null when none). */
    protected static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** The row of a list (RecyclerView or ListView) that holds this view. */
    protected static View rowOf(View view) {
        while (!(view.getParent() instanceof android.support.v7.widget.RecyclerView
                || view.getParent() instanceof android.widget.AbsListView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the confirm button of the app's confirm dialog (DialogManager.showJumpDialog). */
    protected static void confirmDialog() {
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btn_open).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks an item of the latest action sheet (library ActionSheetDialog) by its position, without idling. */
    protected static void pickAction(int position) {
        android.widget.ListView items = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        items.performItemClick(null, position, position);
    }

    /** Taps a tab of the main screen and returns the view of its fragment of this class. */
    protected static View tab(MainActivity main, int tabId, Class<? extends android.support.v4.app.Fragment> cls) {
        click(main, tabId);
        return tab(main, cls);
    }

    /** The view of the main screen's fragment of this class. */
    protected static View tab(MainActivity main, Class<? extends android.support.v4.app.Fragment> cls) {
        for (android.support.v4.app.Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not on the main screen");
    }

    /** The first view of this class in the tree under root (depth first), or null. */
    protected static <V extends View> V find(View root, Class<V> type) {
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            V found = find(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
