/*
 * Builds a full-screen share sheet from the popup_share_picture layout and forwards its taps to a
 * ShareListener. The constructor inflates the layout once into an inner PopupWindow and wires four
 * click targets. showPicture shows that inner window, fills the title text and picture, and stores
 * the title for later callbacks. onClick maps each target to a listener call, so setListener must
 * run before the first tap.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.R;
import com.evvitor.library.utils.ImageLoader;

public class SharePicturePopup extends PopupWindow implements View.OnClickListener {

    TextView tv_picture_content, tv_corner_word;
    View frameSharePictureContentView;
    ImageView iv_picture_icon;
    /**
     * The window that showPicture displays and that onShareCopyClickListener receives, so the
     * listener can dismiss it.
     */
    PopupWindow sharePicturePopupWindow;
    private ShareListener listener;

    LinearLayout ll_local_icon;
    RelativeLayout rl_corner_icon;
    /**
     * Title from the last showPicture call, passed back on copy and cancel; it is null until
     * showPicture runs.
     */
    String shareTitle;

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public SharePicturePopup(Activity activity) {
        frameSharePictureContentView = LayoutInflater.from(activity).inflate(R.layout.popup_share_picture, null);
        // -1 for both sizes is MATCH_PARENT, so the window covers the whole screen.
        sharePicturePopupWindow = new PopupWindow(frameSharePictureContentView, -1, -1);
        // A transparent ColorDrawable keeps the layout's own look while giving the window a
        // background, which outside-touch dismissal relies on.
        sharePicturePopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        sharePicturePopupWindow.setFocusable(true);
        sharePicturePopupWindow.setTouchable(true);
        sharePicturePopupWindow.setOutsideTouchable(true);
        tv_picture_content = (TextView) frameSharePictureContentView.findViewById(R.id.tv_picture_content);
        tv_corner_word = (TextView) frameSharePictureContentView.findViewById(R.id.tv_corner_word);
        // The three share rows and the cancel button stay local; only their click wiring to this
        // class is kept.
        LinearLayout ll_share_pictorial = (LinearLayout) frameSharePictureContentView.findViewById(R.id.ll_share_pictorial);
        LinearLayout ll_share_copy = (LinearLayout) frameSharePictureContentView.findViewById(R.id.ll_copyUrl);
        LinearLayout ll_share_mark = (LinearLayout) frameSharePictureContentView.findViewById(R.id.ll_new_marker);
        rl_corner_icon = (RelativeLayout) frameSharePictureContentView.findViewById(R.id.rl_corner_icon);
        ll_local_icon = (LinearLayout) frameSharePictureContentView.findViewById(R.id.ll_local_icon);
        iv_picture_icon = (ImageView) frameSharePictureContentView.findViewById(R.id.iv_picture_icon);
        Button btn_picture_cancel = (Button) frameSharePictureContentView.findViewById(R.id.btn_picture_cancel);
        ll_share_pictorial.setOnClickListener(this);
        ll_share_copy.setOnClickListener(this);
        ll_share_mark.setOnClickListener(this);
        btn_picture_cancel.setOnClickListener(this);
    }


    public void showPicture(View v, String title, String pictureUrl) {
        shareTitle = title;
        // The window is shown before the text and image are set; the views belong to the already
        // inflated layout, so they update in place.
        sharePicturePopupWindow.showAtLocation(v, Gravity.FILL, 0, 0);
        // Example: title Spring shows as #Spring# in the content text and as plain Spring in the
        // corner text.
        tv_picture_content.setText("#" + title + "#");
        tv_corner_word.setText(title);
        // A null or empty URL falls back to the bundled default drawable with radius 0.
        if (TextUtils.isEmpty(pictureUrl)) {
            ImageLoader.loadRoundedImage(R.drawable.icon_picture_default, iv_picture_icon, 0);
        } else {
            ImageLoader.loadImageWithCorners(pictureUrl, iv_picture_icon, 5,true,true,false,false);
        }
    }

    @Override
    public void onClick(View v) {
        // Both share rows hand the listener a layout to render rather than the tapped row: the
        // pictorial row passes ll_local_icon and the marker row passes rl_corner_icon.
        if (v.getId() == R.id.ll_share_pictorial) {
            listener.OnShareClickListener(ll_local_icon);
        } else if (v.getId() == R.id.ll_copyUrl) {
            // Copy and cancel share one callback, with isCopy true for copy and false for cancel;
            // nothing here dismisses the window.
            listener.onShareCopyClickListener(shareTitle,sharePicturePopupWindow,true);
        } else if (v.getId() == R.id.ll_new_marker) {
            listener.OnShareClickListener(rl_corner_icon);
        } else if (v.getId() == R.id.btn_picture_cancel) {// 取消
            listener.onShareCopyClickListener(shareTitle,sharePicturePopupWindow,false);
        }
    }

    public interface ShareListener {
        void OnShareClickListener(View contentView);
        void onShareCopyClickListener(String title,PopupWindow sharePicturePopupWindow,boolean isCopy);
    }
}
