/*
 * Shows a full-screen payment confirmation dialog from the dialog_success layout and reports the
 * tapped control to a SuccessListener as an int code. The constructor inflates the layout into an
 * inner PopupWindow and wires the confirm, cancel and close controls. showSuccess displays the
 * window and fills the title and amount. The paid flag decides whether confirm dismisses before it
 * reports.
 */
package app.popup;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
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

/**
 * 红包 成功弹框
 */

public class SuccessPopup extends PopupWindow implements View.OnClickListener {
    Activity act;
    TextView tvSuccessTop, tvSuccessTitle;
    TextView tvSuccessDetail;
    View frameSuccessPopupView;
    Button btnSureSuccess;
    ImageView ivCloseSuccess;
    PopupWindow successPopupWindow;

    private SuccessListener listener;
    Button btnCancelSuccess;
    LinearLayout llLine;
    /**
     * Selects the confirm code: true reports 2 and leaves the window open, while false dismisses
     * and reports 3. It defaults to false.
     */
    boolean paid;

    public void setListener(SuccessListener listener) {
        this.listener = listener;
    }

    public SuccessPopup(Activity activity) {
        act = activity;
        frameSuccessPopupView = LayoutInflater.from(act).inflate(R.layout.dialog_success, null);
        successPopupWindow = new PopupWindow(frameSuccessPopupView, -1, -1);
        successPopupWindow.setBackgroundDrawable(new ColorDrawable(0));
        successPopupWindow.setFocusable(true);
        successPopupWindow.setTouchable(true);
        // Unlike the share popup, this dialog does not dismiss on outside taps.
        successPopupWindow.setOutsideTouchable(false);
        RelativeLayout rlSuccessBg = (RelativeLayout) frameSuccessPopupView.findViewById(R.id.rl_envelopes_success);
        llLine = (LinearLayout) frameSuccessPopupView.findViewById(R.id.ll_line);
        tvSuccessTitle = (TextView) frameSuccessPopupView.findViewById(R.id.tv_success_title);
        tvSuccessTop = (TextView) frameSuccessPopupView.findViewById(R.id.tv_success_top);
        tvSuccessDetail = (TextView) frameSuccessPopupView.findViewById(R.id.tv_success_detail);
        btnSureSuccess = (Button) frameSuccessPopupView.findViewById(R.id.btn_success_sure);
        btnCancelSuccess = (Button) frameSuccessPopupView.findViewById(R.id.btn_success_cancel);
        ivCloseSuccess = (ImageView) frameSuccessPopupView.findViewById(R.id.iv_close_success);
        btnSureSuccess.setOnClickListener(this);
        ivCloseSuccess.setOnClickListener(this);
        btnCancelSuccess.setOnClickListener(this);
    }

    public void showSuccess(String text, String amount) {
        // The window is anchored to the activity's decor view, so the activity window must already
        // be attached.
        successPopupWindow.showAtLocation(act.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Switches to the two-button form: the close icon is hidden and the cancel button and
        // divider are shown.
        ivCloseSuccess.setVisibility(View.GONE);
        btnCancelSuccess.setVisibility(View.VISIBLE);
        llLine.setVisibility(View.VISIBLE);
        // The amount is joined to the currency text unformatted; for example, 12.50 displays as
        // 12.50元.
        tvSuccessDetail.setText(amount + "元");
        tvSuccessTop.setText("确认支付");
        tvSuccessTitle.setText(text);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_success_sure) {
            if (!paid)
                successPopupWindow.dismiss();
            // Dismissal comes before the callback only when unpaid; when paid is set, the window
            // stays up for the listener to handle.
            listener.onSuccessClick(paid ? 2 : 3);
        } else if (v.getId() == R.id.iv_close_success || v.getId() == R.id.btn_success_cancel) {
            // The close icon and the cancel button both dismiss first and then report code 1.
            successPopupWindow.dismiss();
            listener.onSuccessClick(1);
        }
    }

    /**
     * 点击状态 回调
     */
    public interface SuccessListener {
        void onSuccessClick(int successType);//1关闭 2、3确认
    }
}
