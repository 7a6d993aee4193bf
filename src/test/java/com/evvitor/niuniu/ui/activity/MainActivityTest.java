/*
 * Tests the main screen after a real login: the tab texts and pager, the "+" menu on each page,
 * the side drawer's rows and exit, the unread badge fed by the in-memory IM server, and the update
 * offer with its download. main() registers PHONE and logs in, keeping the user id in me for the
 * IM and update tests. Drawer movement needs simulated frames, which frames() supplies by
 * advancing the looper and drawing the window in steps. The update tests call server.offerVersion
 * before logging in, so the start-up check sees the offer.
 */
package com.evvitor.niuniu.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.contact.activity.ConnectAddFriendActivity;
import com.evvitor.niuniu.contact.activity.MsgSearchActivity;
import com.evvitor.niuniu.contact.activity.UncultivatedActivity;
import com.evvitor.niuniu.dynamic.PublishDynamicActivity;
import com.evvitor.niuniu.im.activity.ConversationActivity;
import com.evvitor.niuniu.message.activity.CreateGroupChatActivity;
import com.evvitor.niuniu.message.activity.RedEnvelopesActivity;
import com.evvitor.niuniu.message.activity.ScanningActivity;
import com.evvitor.niuniu.mine.activity.TransactionRecordActivity;
import com.evvitor.niuniu.weibo.activity.CollectionActivity;
import com.evvitor.niuniu.widget.receiver.DownloadService;

import com.google.gson.JsonParser;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import io.rong.imlib.InMemoryIMServer;
import io.rong.imlib.model.Conversation.ConversationType;
import io.rong.message.TextMessage;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class MainActivityTest extends AppTestCase {

    private static final String PHONE = "13300133000";
    /**
     * Uid of PHONE's user. main() sets it, or updateDownloadsTheOfferedFile sets it directly; the
     * badge test sends messages to it.
     */
    private String me;

    private MainActivity main() throws Exception {
        me = register(PHONE, "secret1");
        return loginToMain(PHONE, "secret1");
    }

    private static void back(Activity activity) {
        // Sends both halves of a back press, as the system delivers them.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** Half a second of frames, as the system draws them: the drawer slides while it is drawn. */
    private static void frames(Activity activity) {
        // Thirty steps of 16 ms advance about 480 ms. Drawing the decor view at each step lets the
        // drawer's slide animation progress.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(new Canvas());
        }
    }

    @Test
    public void theTabTextsSwitchThePages() throws Exception {
        MainActivity main = main();
        ViewPager pages = main.findViewById(R.id.viewpager_main);
        TextView title = main.findViewById(R.id.text_title);
        click(main, R.id.txt_blog);
        // Page indexes follow the tab order: messages 0, blog 1, moments 2, me 3.
        assertEquals(1, pages.getCurrentItem());
        click(main, R.id.txt_dynamic);
        assertEquals(2, pages.getCurrentItem());
        // The title follows the page: "朋友圈" on moments and "我的" on me.
        assertEquals("朋友圈", title.getText().toString());
        click(main, R.id.txt_mine);
        assertEquals(3, pages.getCurrentItem());
        assertEquals("我的", title.getText().toString());
        click(main, R.id.ll_message);
        assertEquals(0, pages.getCurrentItem());
    }

    /** Taps "+" and then this row of the menu it shows. */
    private static void plusMenu(MainActivity main, int row) {
        // The menu opens in a popup window, so the row is found in the latest popup's content
        // view.
        click(main, R.id.img_add_right);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(row).performClick();
    }

    @Test
    public void plusOffersGroupChatAddFriendAndScanOnMessagesAndPublishingOnMoments() throws Exception {
        MainActivity main = main();
        plusMenu(main, R.id.ll_group_chat);
        waitForStarted(CreateGroupChatActivity.class);
        plusMenu(main, R.id.ll_add_friends);
        waitForStarted(ConnectAddFriendActivity.class);

        plusMenu(main, R.id.ll_scanning);
        // Scanning first asks for the camera permission alone. The result is then fed back by
        // hand, first denied and then granted.
        ShadowActivity.PermissionsRequest camera = shadowOf(main).getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CAMERA}, camera.requestedPermissions);
        main.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows a dialog with the text_power message instead of the scanner.
        TextView refused = ShadowDialog.getLatestDialog().findViewById(R.id.tv_jump_title);
        assertEquals(main.getString(R.string.text_power), refused.getText().toString());
        main.onRequestPermissionsResult(camera.requestCode, camera.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        waitForStarted(ScanningActivity.class);

        click(main, R.id.txt_dynamic);
        click(main, R.id.img_add_right);
        // On the moments page "+" skips the menu and opens publishing with PUBLISH_TYPE 1.
        assertEquals(1, waitForStarted(PublishDynamicActivity.class).getIntExtra(PublishDynamicActivity.PUBLISH_TYPE, 0));
    }

    /**
     * Taps a drawer row and returns the started intent, so callers can check its extras.
     */
    private static Intent drawerRow(MainActivity main, int row, Class<? extends Activity> screen) {
        click(main, row);
        return waitForStarted(screen);
    }

    @Test
    public void theDrawerRowsStartTheirScreensAndBackClosesTheDrawerFirst() throws Exception {
        MainActivity main = main();
        DrawerLayout drawer = main.findViewById(R.id.ll_main);
        click(main, R.id.text_add_left);
        // The frames let the drawer finish sliding open before isDrawerOpen is checked.
        frames(main);
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        // With the drawer open, back closes it and must not finish the main screen.
        back(main);
        frames(main);
        assertFalse(drawer.isDrawerOpen(Gravity.START));
        assertFalse(main.isFinishing());

        click(main, R.id.text_add_left);
        // The drawer rows pass distinct extras: "type" 0 for groups and "style" 1, 2 and 3 for the
        // three CollectionActivity lists. The defaults -1 and 0 differ from every expected value,
        // so a missing extra makes the check fail.
        assertEquals(0, drawerRow(main, R.id.text_group, UncultivatedActivity.class).getIntExtra("type", -1));
        assertEquals(1, drawerRow(main, R.id.text_collection, CollectionActivity.class).getIntExtra("style", 0));
        assertEquals(2, drawerRow(main, R.id.text_blog, CollectionActivity.class).getIntExtra("style", 0));
        assertEquals(3, drawerRow(main, R.id.text_follow, CollectionActivity.class).getIntExtra("style", 0));
        drawerRow(main, R.id.text_search, MsgSearchActivity.class);
        drawerRow(main, R.id.text_redpacket, TransactionRecordActivity.class);
        drawerRow(main, R.id.ll_icon, RedEnvelopesActivity.class);
        // This row switches the inner message pager to page 1 instead of starting a screen.
        click(main, R.id.text_top_friend);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_message)).getCurrentItem());
    }

    @Test
    public void theDrawersExitLogsOutToLoginWithoutADialog() throws Exception {
        MainActivity main = main();
        click(main, R.id.text_exit);
        Intent login = waitForStarted(LoginActivity.class);
        assertTrue(main.isFinishing());
        // The exit clears the token, and the login screen it starts shows no alert dialog.
        assertEquals("", PreferenceHelper.getTokenKey());
        launch(LoginActivity.class, login);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void theUnreadBadgeCountsOtherUsersMessagesAndHidesWhenRead() throws Exception {
        String b = register("13300133001", "secret1"), c = register("13300133002", "secret1");
        MainActivity main = main();
        // The badge is looked up inside the parent of the message tab, so it is that tab's
        // counter.
        View tab = (View) main.findViewById(R.id.ll_message).getParent();
        TextView badge = tab.findViewById(R.id.tv_unread);
        InMemoryIMServer.send(b, ConversationType.PRIVATE, me, TextMessage.obtain("from b"), null);
        InMemoryIMServer.send(c, ConversationType.PRIVATE, me, TextMessage.obtain("from c"), null);
        // One message each from b and c gives a count of 2.
        waitFor("2 unread", () -> badge.getVisibility() == View.VISIBLE && "2".equals(badge.getText().toString()));
        for (int i = 0; i < 98; i++) {
            InMemoryIMServer.send(c, ConversationType.PRIVATE, me, TextMessage.obtain("more " + i), null);
        }
        // 2 plus 98 makes 100 unread messages, shown as "99+".
        waitFor("99+ unread", () -> "99+".equals(badge.getText().toString()));

        // The first ListView in the window is the conversation list.
        ListView chats = find(main.getWindow().getDecorView(), ListView.class);
        for (int i = 0; i < chats.getCount(); i++) {
            // Opening a conversation marks it read; both must be opened before the badge hides.
            chats.performItemClick(null, i, 0);
            launch(ConversationActivity.class, waitForStarted(ConversationActivity.class));
        }
        waitFor("the hidden badge", () -> badge.getVisibility() == View.GONE);
    }

    /** Waits for the update dialog the main screen shows at start. */
    private static AlertDialog updateOffer(String version) {
        // The offer appears only after the start-up requests answer, so the test waits for it.
        waitFor("the update offer", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本号:" + version, ((TextView) offer.findViewById(R.id.tv_version_code)).getText().toString());
        return offer;
    }

    @Test
    public void aNewerVersionIsOfferedAndCancelPostponesTheCheckForThreeDays() throws Exception {
        server.offerVersion("2.0", "http://example.invalid/niuniu.apk", "新功能");
        MainActivity main = main();
        AlertDialog offer = updateOffer("2.0");
        assertEquals("新功能", ((TextView) offer.findViewById(R.id.tv_version_detail)).getText().toString());
        offer.findViewById(R.id.btn_cancel).performClick();
        assertFalse(offer.isShowing());
        // Cancelling stores a date three days ahead. Only the first ten characters, the date part,
        // are compared, so the time of day does not matter.
        assertEquals(DateUtils.getDateAfterDays(3).substring(0, 10), PreferenceHelper.getVersionTime().substring(0, 10));

        MainActivity again = launch(MainActivity.class, new Intent(main, MainActivity.class));
        // Waits for the profile text, so the new main screen's start-up has run. The latest alert
        // dialog must then still be the cancelled offer, meaning no second offer appeared.
        waitFor("the profile", () -> visibleTexts(again).contains("用户3000"));
        assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void updateDownloadsTheOfferedFile() throws Exception {
        // Content of the file offered as the update; the download must reproduce it byte for byte.
        byte[] apk = "a newer release".getBytes("UTF-8");
        me = register(PHONE, "secret1");
        // The URL the upload is served at becomes the offered download address.
        server.offerVersion("2.0", upload(me, apk), "");
        MainActivity main = loginToMain(PHONE, "secret1");
        updateOffer("2.0").findViewById(R.id.btn_download).performClick();

        // The download button starts DownloadService. The test takes its intent and runs the
        // service synchronously.
        Intent download = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        Robolectric.buildIntentService(DownloadService.class, download).create().handleIntent();
        // The saved file is in the app's external Downloads directory, named by the intent's
        // "apkName" extra.
        File file = new File(main.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), download.getStringExtra("apkName"));
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
    }

    /** Puts a file on the backend (as a profile picture) and returns the URL it is served at. */
    private String upload(String uid, byte[] data) throws Exception {
        // Sends the uid and the bytes as the "hardpic" part of a multipart profile update.
        RequestBody body = new MultipartBody.Builder().setType(MultipartBody.FORM).addFormDataPart("uid", uid)
                .addFormDataPart("hardpic", "niuniu.apk", RequestBody.create(MediaType.parse("application/octet-stream"), data)).build();
        Request request = new Request.Builder().url(server.baseUrl() + "user/user-service/login/setme").post(body).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // The answer's "data" field holds the URL; try-with-resources closes the response.
            return new JsonParser().parse(response.body().string()).getAsJsonObject().get("data").getAsString();
        }
    }
}
