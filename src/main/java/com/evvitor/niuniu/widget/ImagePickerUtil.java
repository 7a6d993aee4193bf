/*
 * Lets the user choose between taking a photo and picking one from the gallery, then opens the
 * ImagePicker grid screen with crop sizes that depend on what the picture is for. showDialog shows
 * a two-item action sheet and passes the tapped index to intentActivity. intentActivity fills the
 * size fields from the type string and starts ImageGridActivity for a result. The size fields live
 * on the shared instance, so a type other than the two handled keeps the sizes from the previous
 * call, which are all zero before any call.
 */
package com.evvitor.niuniu.widget;

import android.app.Activity;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.AdapterView;

import com.evvitor.library.utils.ActionSheetDialog;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.ui.ImageGridActivity;

/**
 * 图片选择工具
 * <p>
 * focusWidth 裁剪框宽
 * focusHeight 裁剪框高
 * outPutX 输出宽
 * outPutY 输出高
 */
public class ImagePickerUtil {
    static ImagePickerUtil instance = null;
    int outPutX, outPutY;
    int focusWidth, focusHeight;

    public static ImagePickerUtil getInstance() {
        if (instance == null) {
            synchronized (ImagePickerUtil.class) {
                if (instance == null) {
                    instance = new ImagePickerUtil();
                }
            }
        }
        return instance;

    }


    /**
     * The values go to the library's global ImagePicker instance, so they hold for every later
     * pick until they are set again. Rectangle saving is always switched on.
     */
    public static void initImageMorePicker(boolean isMore, boolean isCrop, int focusWidth, int focusHeight, int outPutX, int outPutY) {
        ImagePicker cameraUtils = ImagePicker.getInstance();
        cameraUtils.setMultiMode(isMore);//多选
        cameraUtils.setSaveRectangle(true); //保存
        cameraUtils.setCrop(isCrop);//裁剪
        cameraUtils.setFocusWidth(focusWidth);//专注宽度
        cameraUtils.setFocusHeight(focusHeight);//专注高度
        cameraUtils.setOutPutX(outPutX);//输出宽度
        cameraUtils.setOutPutY(outPutY);//输出高度
    }

    public void showDialog(Activity context, String type, boolean isCrop) {
        ActionSheetDialog dialog = new ActionSheetDialog(context, new ActionSheetDialog.ItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                intentActivity(context, type, isCrop, position);
            }
        }, "拍照,相册");
        // The sheet is shown only while the activity is not finishing, because showing a dialog on
        // a finishing activity can fail.
        if (!context.isFinishing()) {
            dialog.show();
        }

    }

    public void intentActivity(Activity activity, String type, boolean isCrop, int position) {
        Intent intent = new Intent(activity, ImageGridActivity.class);
        ImagePicker.getInstance().setType(type);
        switch (type) {
            case "text_dynamic":
                //动态header
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // Both output width and focus width follow the display width in pixels. On a
                // 1080-pixel-wide screen, for example, the focus area is 1080 by 800 and the
                // output is 1080 by 520.
                activity.getWindow().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                outPutX = displayMetrics.widthPixels;//输出宽度
                outPutY = 520;//输出高度
                focusWidth = displayMetrics.widthPixels;//默认专注宽度
                focusHeight = 800;//默认专注高度
                break;
            case "text_head":
                //头像
                focusWidth = 880;//默认专注宽度
                focusHeight = 880;//默认专注高度
                outPutX = 340;//输出宽度
                outPutY = 340;//输出高度
                break;
        }

        // Index 0 is the first sheet item, taking a photo. That path sends the TAKE extra with
        // request code 107 and skips initImageMorePicker, so it uses whatever ImagePicker settings
        // were applied earlier. Any other index forces a single selection, applies the sizes
        // computed above and uses request code 100.
        if (position == 0) {
            intent.putExtra("TAKE", true);
            //跳转到图片选择界面
            activity.startActivityForResult(intent, 107);
        } else {
            ImagePicker.getInstance().setSelectLimit(1);
            initImageMorePicker(false, isCrop, focusWidth, focusHeight, outPutX, outPutY);
            activity.startActivityForResult(intent, 100);
        }
    }
}
