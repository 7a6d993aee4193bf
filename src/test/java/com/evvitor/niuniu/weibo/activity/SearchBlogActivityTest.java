/*
 * Checks the blog search. Typing a word shows only the blogs whose text contains it and hides the
 * empty view. A word with no match empties the list and shows the empty view. Only the text change
 * is made, with no submit tap, and the results are awaited.
 */
package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.FeedTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;

import org.junit.Test;

public class SearchBlogActivityTest extends FeedTestCase {

    @Test
    public void aWordFindsItsBlogsAndNoMatchShowsTheEmptyView() throws Exception {
        users(false);
        for (String txt : new String[]{"cats are great", "dogs are loyal", "my cats sleep"}) {
            blog(friend, txt);
        }
        MainActivity main = login();
        click(main, R.id.txt_blog);
        // The search screen is opened from an icon on the blog tab's screen.
        main.findViewById(R.id.img_add_left_right).performClick();
        SearchBlogActivity search = launch(SearchBlogActivity.class, waitForStarted(SearchBlogActivity.class));
        View screen = search.getWindow().getDecorView();
        RecyclerView list = search.findViewById(R.id.rc_list);

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("cats");
        // Both matching blogs must show: the word starts one text and sits in the middle of the
        // other.
        waitFor("the cat blogs", () -> findText(screen, "cats are great") != null && findText(screen, "my cats sleep") != null);
        assertNull(findText(screen, "dogs are loyal"));
        assertEquals(View.GONE, search.findViewById(R.id.layout_empty_view).getVisibility());

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("parrots");
        waitFor("the empty view", () -> search.findViewById(R.id.layout_empty_view).getVisibility() == View.VISIBLE);
        // An adapter count of zero shows the earlier matches were removed, not just covered by the
        // empty view.
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
