/*
 * Checks that tapping a blogger's avatar in the blog tab opens that blogger's profile. The profile
 * is titled with the blogger's name, lists a text-only blog, and offers the blog and moments tabs
 * in that order.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.TextView;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;

import org.junit.Test;

public class BlogPersonDetailActivityTest extends FeedTestCase {

    @Test
    public void theBloggersAvatarOpensTheProfileWithTextOnlyBlogsAndAFriendsMoments() throws Exception {
        users(true);
        blog(friend, "words only");
        MainActivity main = login();
        click(main, R.id.txt_blog);
        waitFor("the blog", () -> findText(main.getWindow().getDecorView(), "words only") != null);
        // The avatar is looked up inside the row that holds the blog text, so the click lands on
        // that blog's author.
        rowOf(findText(main.getWindow().getDecorView(), "words only")).findViewById(R.id.iv_item_weibo).performClick();

        BlogPersonDetailActivity profile = launch(BlogPersonDetailActivity.class, waitForStarted(BlogPersonDetailActivity.class));
        View screen = profile.getWindow().getDecorView();
        // The title is the friend's display name as the test backend sets it up.
        assertEquals("用户0002", ((TextView) profile.findViewById(R.id.tv_blog_title)).getText().toString());
        // The blogs page loads after the screen opens, so the text is awaited before the tabs are
        // checked.
        waitFor("the blogs page", () -> findText(screen, "words only") != null);
        TabLayout tabs = profile.findViewById(R.id.tab_title);
        assertEquals("博客", tabs.getTabAt(0).getText().toString());
        assertEquals("动态", tabs.getTabAt(1).getText().toString());
    }
}
