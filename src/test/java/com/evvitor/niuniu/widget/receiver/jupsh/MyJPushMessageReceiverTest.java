/*
 * Checks how pushed custom messages and an app-wide signal reach the moments and blogs tabs of the
 * main screen. push builds the nested JSON the receiver is fed and hands it to
 * JPushInterface.sendCustomMessage. The tests then watch each tab's unread header through header
 * and read the stored notices from DataBaseHelper. Both tests call loginWithFeedTabs first,
 * because it fills the main, moments and blogs fields that the checks use.
 */
package com.evvitor.niuniu.widget.receiver.jupsh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.dynamic.fragment.DynamicFragment;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.db.DataBaseHelper;
import com.evvitor.niuniu.ui.activity.MainActivity;
import com.evvitor.niuniu.weibo.fragment.WeiboSonFragment;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.receiver.BroadcastManager;
import com.google.gson.JsonObject;

import java.util.Arrays;

import cn.jpush.android.api.JPushInterface;
import io.rong.eventbus.EventBus;
import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MyJPushMessageReceiverTest extends AppTestCase {

    private static final String PHONE = "13800138000";

    /** Pushes a custom message to the user's device as the backend does: extra {kind: BaseResponse JSON}. */
    private static void push(String to, String kind, String state, String cid, String text) {
        JsonObject notice = new JsonObject();
        notice.addProperty("cid", cid);
        // Only uid, cid, txt and state vary between calls; fid, nick and types are fixed.
        notice.addProperty("fid", "10002");
        notice.addProperty("nick", "小王");
        notice.addProperty("txt", text);
        notice.addProperty("types", "comment");
        notice.addProperty("uid", to);
        JsonObject response = new JsonObject();
        response.addProperty("state", state);
        response.add("data", notice);
        JsonObject extra = new JsonObject();
        // The response goes in as its toString, so the value under kind is a string holding JSON,
        // not a nested object. The assertTrue fails the test when sendCustomMessage returns false.
        extra.addProperty(kind, response.toString());
        assertTrue(JPushInterface.sendCustomMessage(to, "", text, extra.toString()));
    }

    /** The unread header of a feed tab: its count text, or null while hidden. */
    private static String header(View tab) {
        View head = tab.findViewById(R.id.ll_dynamic_head);
        // A missing head view counts as hidden, so null covers both no header at all and a header
        // that is not VISIBLE.
        return head == null || head.getVisibility() != View.VISIBLE ? null
                : ((TextView) tab.findViewById(R.id.text_dynamic_msg_count)).getText().toString();
    }

    private MainActivity main;
    /**
     * Set by loginWithFeedTabs; the two views are what tab returns for each feed fragment, and
     * they are kept so the checks can find each tab's header and empty view.
     */
    private View moments, blogs;

    /** Registers and logs in; returns the user id, with the main screen and its moments and blogs tabs at hand. */
    private String loginWithFeedTabs() throws Exception {
        String me = register(PHONE, "secret1");
        main = loginToMain(PHONE, "secret1");
        moments = tab(main, R.id.txt_dynamic, DynamicFragment.class);
        blogs = tab(main, R.id.txt_blog, WeiboSonFragment.class);
        return me;
    }

    /**
     * The state 0 circle message with cid 2 is sent between two others and leaves no trace: the
     * moments header keeps its single message, and unreadDynamic keeps one row. Circle notices are
     * stored under unreadDynamic and blogs notices under unreadBlog.
     */
    @Test
    public void circleAndBlogsMessagesAreStoredAndShownInTheirTabsHeaderButStateZeroIsDropped() throws Exception {
        String me = loginWithFeedTabs();

        push(me, "circle", "1", "1", "赞一个");
        waitFor("the moments header", () -> "1条新消息".equals(header(moments)));
        assertEquals("赞一个", DataBaseHelper.getInstance().getPushDynamicList("unreadDynamic").get(0).getTxt());

        push(me, "circle", "0", "2", "不该到");
        push(me, "blogs", "1", "3", "好文");
        waitFor("the blogs header", () -> "1条新消息".equals(header(blogs)));
        assertEquals("好文", DataBaseHelper.getInstance().getPushDynamicList("unreadBlog").get(0).getTxt());
        assertEquals("1条新消息", header(moments));
        assertEquals(1, DataBaseHelper.getInstance().getPushDynamicList("unreadDynamic").size());
    }

    /**
     * Both feeds are first seen empty. Then a moment and a blog are saved directly on the server,
     * and the update_contact broadcast makes both tabs show them. Afterwards an AddDynamic event
     * carrying the text and cid of a newly saved moment is enough for it to appear.
     */
    @Test
    public void updateContactReloadsTheFeedsAndDynamicEventsReachTheMomentsTab() throws Exception {
        String me = loginWithFeedTabs();
        waitFor("both feeds loaded empty", () -> moments.findViewById(R.id.layout_empty_view).getVisibility() == View.VISIBLE
                && blogs.findViewById(R.id.layout_empty_view).getVisibility() == View.VISIBLE);
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", me).add("txt", "新动态").build());
        post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", me).add("txt", "新博客").build());
        BroadcastManager.getInstance(RuntimeEnvironment.getApplication()).sendBroadcast("update_contact");
        waitFor("both feeds reloaded", () -> visibleTexts(main).containsAll(Arrays.asList("新动态", "新博客")));

        // The cid comes from the server's answer, so the event refers to a moment that really
        // exists.
        String cid = post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", me).add("txt", "刚发布").build())
                .getAsJsonObject("data").get("cid").getAsString();
        EventBus.getDefault().post(new DynamicEvent("AddDynamic", null,
                UpdateDataUtils.getInstance().setWeiboData("", "", "刚发布", cid, "Dynamic")));
        waitFor("the published moment", () -> visibleTexts(main).contains("刚发布"));
    }
}
