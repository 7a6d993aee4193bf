/*
 * Full-screen activity that pages through images passed in its Intent. It reads a serialized
 * ImageInfo list and a start index, hands the list to ImagePagerAdapter and jumps to the start
 * page. It keeps a "current of total" label in step with the selected page.
 */
package com.evvitor.library.ninegirdview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.evvitor.library.R;

import java.util.List;

public class ImagePreviewActivity extends Activity {
    /**
     * Callers must put a Serializable List of ImageInfo under the first key, because the list's
     * size is read without a check. The index under the second key defaults to 0 when absent.
     */
    public final static String EXTRA_IMAGE_INFO = "IMAGE_INFO";//图片列表
    public final static String EXTRA_CURRENT_ITEM = "CURRENT_ITEM";//当前的位置

    private List<ImageInfo> imageInfos;//图片信息列表
    private int currentItem;
    private ImagePagerAdapter adapter;

    @SuppressLint("StringFormatMatches")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_preview);

        ViewPager viewPager = (ViewPager) findViewById(R.id.viewPager);
        final TextView pagerText = (TextView) findViewById(R.id.tv_pager);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        Intent intent = getIntent();
        imageInfos = (List<ImageInfo>) intent.getSerializableExtra(EXTRA_IMAGE_INFO);
        currentItem = intent.getIntExtra(EXTRA_CURRENT_ITEM, 0);

        adapter = new ImagePagerAdapter(this,imageInfos);
        viewPager.setAdapter(adapter);
        // The jump happens before the listener is added, so onPageSelected does not fire for the
        // start page. That is why the label is also set once by hand below.
        viewPager.setCurrentItem(currentItem);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                currentItem = position;

                // Passes the 1-based page number, then the total. For example, the second of five
                // images gives 2 and 5 to the "select" format string.
                pagerText.setText(String.format(getString(R.string.select),(currentItem + 1), imageInfos.size()));
            }
        });
        pagerText.setText(String.format(getString(R.string.select),(currentItem + 1), imageInfos.size()));
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
