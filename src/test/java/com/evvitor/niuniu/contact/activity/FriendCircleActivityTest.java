/*
 * Checks the "my moments" screen opened from the photo row of the me tab. Moments are saved on the
 * backend by me, then a friend, then me again. The screen must list only mine, newest first, under
 * the "我的动态" title and my name, and leave out the friend's.
 */
package com.evvitor.niuniu.contact.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.contact.ContactTestCase;
import com.evvitor.niuniu.ui.activity.MainActivity;

import java.util.Arrays;
import java.util.List;

import okhttp3.FormBody;

import org.junit.Test;

public class FriendCircleActivityTest extends ContactTestCase {

    /**
     * Saves a moment directly on the backend; the order of saves decides which moment is newer.
     */
    private void moment(String uid, String text) throws Exception {
        post("circle/circle-service/circle/savecircle", new FormBody.Builder().add("uid", uid).add("txt", text).build());
    }

    @Test
    public void myMomentsFromTheMeTabListMineNewestFirstWithoutFriends() throws Exception {
        String me = user("13600136000", "Me");
        String zoe = user("13600136001", "Zoe");
        befriend(me, zoe);
        moment(me, "morning run");
        // A friend's moment saved between mine, to show that the screen filters by author even
        // among friends.
        moment(zoe, "at the sea");
        moment(me, "evening swim");
        MainActivity main = loginToMain("13600136000", PWD);
        click(main, R.id.txt_mine);
        click(main, R.id.rl_mine_photo);
        FriendCircleActivity mine = launch(FriendCircleActivity.class, waitForStarted(FriendCircleActivity.class));
        waitFor("my moments", () -> visibleTexts(mine).containsAll(Arrays.asList("evening swim", "morning run")));
        List<String> texts = visibleTexts(mine);
        assertTrue(texts.contains("我的动态"));
        assertTrue(texts.contains("Me"));
        // Order on screen is checked by position in the visible texts: the later save, "evening
        // swim", must come before "morning run".
        assertTrue(texts.indexOf("evening swim") < texts.indexOf("morning run"));
        assertFalse(texts.contains("at the sea"));
    }
}
