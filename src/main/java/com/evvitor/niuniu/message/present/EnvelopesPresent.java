/*
 * Drives the red packet sending screen: checkPacket compares the locally stored balance with the
 * price and shows a confirmation popup, and confirming sends a multipart request through
 * sendPacket behind a loading dialog. A successful reply lets onSendSuccess deduct the price from
 * the stored balance and open a share popup whose actions either reach the Model or copy text.
 * setAddress and setTime open wheel pickers attached to the activity's container layout, write the
 * choices to TextViews and, for dates, report them to the Model. The activity, the Model, one
 * MineApi and one loading dialog are shared by every call.
 */
package com.evvitor.niuniu.message.present;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.ToastUtils;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.MyApplication;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.message.contract.EnvelopesContract;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.UpdateDataUtils;

import app.popup.SharePicturePopup;
import app.popup.SuccessPopup;

import com.evvitor.niuniu.widget.LoadingDialog;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class EnvelopesPresent extends BasePresenter<EnvelopesContract.Model> implements EnvelopesContract.Presenter {
    /**
     * Both picker fields are rebuilt on every setAddress or setTime call, and only the latest one
     * is kept.
     */
    private  OptionsPickerView<String> options;
    private  TimePickerView pvTime;
    /**
     * Picker labels; the entry at index i is stored as tag i+1, so reordering this array changes
     * the tag values.
     */
    String[] mString={"天猫","京东","淘宝","拼多多","苏宁","小红书","咸鱼","转转","浏览器"};
    private MineApi api;
    private LoadingDialog dialog;
    /**
     * MineApi is created once here from the injected Retrofit and reused by every send.
     */
    @Inject
    public EnvelopesPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        api = retrofit.create(MineApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    public void checkPacket(View view, String title,String num,String price,String start,String end,String canal,String canalId,String wordPath,int ENVELOPES_TYPE) {
        String  mAccount= PreferenceHelper.getSummoney();
        // A null or empty stored balance goes straight to the insufficient-balance toast.
        if(!TextUtils.isEmpty(mAccount)){
            float mMyAmount=Float.parseFloat(mAccount);
            // Both strings go through Float.parseFloat, which throws NumberFormatException on
            // non-numeric text.
            float mPrice=Float.parseFloat(price);
            // The balance must be strictly greater than the price: with a stored balance of 50, a
            // price of 50 gives the toast, while 49.9 opens the popup.
            if(mMyAmount>mPrice){
                String  content="红包口令:"+ title+"\n"+"红包个数:"+num+"\n"+"开始日期:"+start+"\n"+"结束日期:"+end;
                SuccessPopup successPopup = new SuccessPopup(mActivity);
                successPopup.showSuccess(content,price);
                successPopup.setListener(new SuccessPopup.SuccessListener() {
                    @Override
                    public void onSuccessClick(int type) {
                        // Type 1 takes no action here; any other type builds the multipart body
                        // and sends it.
                        switch (type) {
                            case 1:

                                break;
                            default:
                                // The captured form values and ENVELOPES_TYPE, converted to a
                                // string, go to UpdateDataUtils to build the parts list.
                                List<MultipartBody.Part> map = UpdateDataUtils.getInstance().sendRedPacket(mActivity,title,end,"0","0",String.valueOf(ENVELOPES_TYPE),start,price,num,"",canal,canalId,wordPath);
                                sendPacket(map,view,price,num,wordPath);
                                break;
                        }


                    }
                });


            }else{
                ToastUtils.showToast(mActivity, "余额不足，请充值");
            }
        }else{
            ToastUtils.showToast(mActivity, "余额不足，请充值");
        }

    }

    /**
     * The loading dialog is dismissed on both success and failure; on failure nothing else
     * happens, so the stored balance stays unchanged.
     */
    public void sendPacket(List<MultipartBody.Part> map,View view,String amountValue,String num,String wordPath){
        dialog.show();
        addSubscription(api.sendRedPacket(map), new RetrofitCallback<RedPacketModel>(mActivity) {
            @Override
            public void onSuccess(RedPacketModel model) {
                dialog.dismiss();
                // The reply's getCoupon value becomes the red packet id shown in the share popup.
                onSendSuccess(view,amountValue,model.getCoupon(),num,wordPath);

            }
            @Override
            public void onThrowable(String Message) {
                dialog.dismiss();
            }
        });
    }

    private void onSendSuccess(View view,String amount,String redPacketId,String num,String wordPath) {
        // The balance is deducted locally rather than reloaded: a stored 100 minus an amount of
        // 12.5 gives 87.5, saved through floatValue as "87.5". BigDecimal throws
        // NumberFormatException if either string is not numeric.
        BigDecimal mPrice=new BigDecimal(amount);
        BigDecimal  mMyAmount=new BigDecimal(PreferenceHelper.getSummoney());
        PreferenceHelper.setSummoney(String.valueOf(mMyAmount.subtract(mPrice).floatValue()));
         SharePicturePopup sharePopup = new SharePicturePopup(mActivity);
        sharePopup.showPicture(view,redPacketId,wordPath);
        sharePopup.setListener(new SharePicturePopup.ShareListener() {
            @Override
            public void OnShareClickListener(View v) {
                ((EnvelopesContract.Model) mModel).sendSuccess(v);
            }

            @Override
            public void onShareCopyClickListener(String text, PopupWindow popupWindow, boolean isSelect) {
                // The copied text fills R.string.text_copy with the nickname, the packet count and
                // the popup's text, in that order.
                String copy = String.format(mActivity.getResources().getString(R.string.text_copy), PreferenceHelper.getNickName(),num, text);
                AppUtils.copyToClipboard(mActivity, copy);
                // When isSelect is true the popup stays open and a toast confirms the copy;
                // otherwise the popup closes and the activity finishes.
                if (isSelect) {
                    ToastUtils.showToast(mActivity, "已复制");
                } else {
                    popupWindow.dismiss();
                    mActivity.finish();
                }
            }
        });
    }

    @Override
    public void setAddress(TextView tv_app_address) {
        // The array is copied into a List because setPicker takes a List.
        final List<String> list=new ArrayList<>();
        for(int i=0;i<mString.length;i++){
            list.add(mString[i]);
        }
        options=new OptionsPickerBuilder(mActivity, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置

                String  content=list.get(options1);
                tv_app_address.setText(content);
                tv_app_address.setTag(String.valueOf(options1+1));//APP来源(1：天猫，2：京东，3：淘宝，4：拼多多，5：苏宁，6：小红书，7：咸鱼，8：转转 9：浏览器)
            }
        }).setDecorView((RelativeLayout) mActivity.findViewById(R.id.container)).setOutSideCancelable(true).setContentTextSize(18).setTitleSize(20).setCancelText("取消").setSubmitText("确定").setLineSpacingMultiplier(1.6f).setSubmitColor(mActivity.getResources().getColor(R.color.color_topBarSteep)).setCancelColor(mActivity.getResources().getColor(R.color.color_topBarSteep)).setTitleBgColor(mActivity.getResources().getColor(R.color.color_f3f3f5)).setTextColorCenter(0xFF000000).isCenterLabel(true).build();
        options.setPicker(list);
        options.show();
    }
    @Override
    public void setTime(TextView tv_begin,TextView tv_end,int type) {
        Calendar nextYear=Calendar.getInstance();
        // Field 5 is Calendar.DATE, so nextYear holds the same time tomorrow, used as the end
        // picker's initial date.
        nextYear.set(5,nextYear.get(5)+1);

        pvTime=new TimePickerBuilder(mActivity, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Dates are compared after formatting to day precision, so the time of day is
                // ignored.
                SimpleDateFormat dateFormat=new SimpleDateFormat("yyyy年MM月dd日");
                String time=dateFormat.format(date);
                try {
                    if(type==1){
                        SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                        // Today is formatted and parsed back to midnight, so picking today equals
                        // currentDate and is accepted; only later days are rejected.
                        long currentDate=format.parse(format.format(new Date())).getTime();
                        long beginDate = format.parse(time).getTime();
                        if(beginDate>currentDate){
                            ToastUtils.showToast(MyApplication.application,"开始时间不能大于当前时间");
                            return;
                        }else{
                            tv_begin.setText(time);
                        }
                    }
                    if(type==2){
                        String mStartTime=tv_begin.getText().toString();
                        // An end date needs the begin text already set; otherwise the toast shows
                        // and the Model is not told.
                        if(TextUtils.isEmpty(mStartTime)){
                            ToastUtils.showToast(MyApplication.application,"请先确认开始时间");
                            return;

                        }else{
                            SimpleDateFormat format=new SimpleDateFormat("yyyy年MM月dd日");
                            Date beginData=format.parse(mStartTime);
                            Date endData = format.parse(time);
                            long beginDate =beginData.getTime();
                            long endDates = endData.getTime();
                            if(beginDate >endDates){
                                ToastUtils.showToast(MyApplication.application,"结束时间不能小于开始时间");
                                return;
                            }else if(beginDate <endDates ||beginDate==endDates ){
                                tv_end.setText(time);
                            }
                        }
                    }

                } catch (ParseException e) {
                    // A parse failure is only logged, and execution continues on to report the
                    // date to the Model.
                    e.printStackTrace();
                }
                Date selectDate=date;
                // The Model gets a yyyy-MM-dd string with the type, while the TextViews show the
                // other pattern; types other than 1 or 2 skip the TextViews but still reach the
                // Model.
                SimpleDateFormat format=new SimpleDateFormat("yyyy-MM-dd");
                String selectTime=format.format(selectDate);
                ((EnvelopesContract.Model) mModel).setSelectTime(selectTime,type);

            }
        }).setDecorView((RelativeLayout) mActivity.findViewById(R.id.container)).setType(new boolean[]{true, true, true, false, false, false}).setCancelText("取消").setSubmitText("确定").setContentTextSize(18).setTitleSize(20).setTitleText(type==1?"开始时间":"结束时间").setOutSideCancelable(true).setLineSpacingMultiplier(1.6f).isCyclic(false).setTitleColor(0xff000000).setSubmitColor(mActivity.getResources().getColor(R.color.color_topBarSteep)).setCancelColor(mActivity.getResources().getColor(R.color.color_topBarSteep)).setTitleBgColor(mActivity.getResources().getColor(R.color.color_f3f3f5)).setTextColorCenter(0xFF000000).setDate(type == 1? Calendar.getInstance():nextYear).setRangDate(DateUtils.getYearEdge(0,true), DateUtils.getYearEdge(20,false)).setBgColor(-1).setLabel("年", "月", "日", "时", "分", "秒").isCenterLabel(false).build();
        pvTime.show();

    }
}
