package com.evvitor.niuniu.weibo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evvitor.niuniu.AppTestCase;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.ui.activity.MainActivity;

import okhttp3.FormBody;

import org.junit.Test;

public class SearchBlogActivityTest extends AppTestCase {

    @Test
    public void aWordFindsItsBlogsAndNoMatchShowsTheEmptyView() throws Exception {
        register("13800000001", "secret1");
        String friend = register("13800000002", "secret1");
        for (String txt : new String[]{"cats are great", "dogs are loyal", "my cats sleep"}) {
            post("circle/circle-service/blog/saveblog", new FormBody.Builder().add("uid", friend).add("txt", txt).build());
        }
        MainActivity main = loginToMain("13800000001", "secret1");
        click(main, R.id.txt_blog);
        main.findViewById(R.id.img_add_left_right).performClick();
        SearchBlogActivity search = launch(SearchBlogActivity.class, waitForStarted(SearchBlogActivity.class));
        View screen = search.getWindow().getDecorView();
        RecyclerView list = search.findViewById(R.id.rc_list);

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("cats");
        waitFor("the cat blogs", () -> textView(screen, "cats are great") != null && textView(screen, "my cats sleep") != null);
        assertNull(textView(screen, "dogs are loyal"));
        assertEquals(View.GONE, search.findViewById(R.id.layout_empty_view).getVisibility());

        ((EditText) search.findViewById(R.id.edit_title_search)).setText("parrots");
        waitFor("the empty view", () -> search.findViewById(R.id.layout_empty_view).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
