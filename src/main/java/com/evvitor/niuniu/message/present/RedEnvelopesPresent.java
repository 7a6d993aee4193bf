/*
 * Presenter behind a red-packet screen. It builds a detail list with a header from a
 * RedPacketMessage, binds an Alipay account, checks and claims prize packets, and loads claim
 * details into the header and list. initAdapter must run before getRedPacketDetail, because
 * setData writes into the header views and adapter that initAdapter creates and reads the message
 * it stores. Requests go through the MineApi built from the injected Retrofit. Every request
 * except authAlipay shows the shared loading dialog and dismisses it on both success and failure.
 * Results reach the screen either through mModel or by writing into views the caller passes in.
 */
package com.evvitor.niuniu.message.present;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.text.style.URLSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.DialogManager;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.BaseCallback;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.im.adapter.RedpacketDetailAdapter;
import com.evvitor.niuniu.im.extend.CurrentUser;
import com.evvitor.niuniu.im.extend.RedPacketMessage;
import com.evvitor.niuniu.message.activity.AdvertisementActivity;
import com.evvitor.niuniu.message.contract.RedEnvelopesContract;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.BaseResponse;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;
import com.evvitor.niuniu.widget.SameDataUtils;
import com.evvitor.niuniu.widget.alipay.AlipayHelper;
import com.evvitor.niuniu.widget.popwindow.CommentPopupWindow;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Typed with the contract's Model, which is reached through mModel; bindPay reports its outcome
 * there.
 */
public class RedEnvelopesPresent extends BasePresenter<RedEnvelopesContract.Model> implements RedEnvelopesContract.Presenter {
    private View headView;
    private RedpacketDetailAdapter adapter;
    /**
     * Backing rows for the adapter. setData clears and refills this same list instead of replacing
     * it, so the reference handed to the adapter in initAdapter stays the one being updated.
     */
    private List<RedEnvelopesModel.AllBean> lists = new ArrayList<>();
    private LinearLayout ll_detail_money;
    private ImageView iv_detail_icon;
    private TextView tv_detail_name, tv_detail_content, tv_detail_number, tv_detail_money, tv_no_detail_content;
    private RedPacketMessage message;
    /**
     * Resolved link target of the latest claim. The delayed AdvertisementActivity launch reads it
     * when it fires.
     */
    private String url = "";
    /**
     * One loading dialog shared by every request of this presenter, so overlapping requests show
     * and dismiss the same instance.
     */
    private final LoadingDialog dialog = new LoadingDialog(mActivity);
    private MineApi api;

    @Inject
    public RedEnvelopesPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        // All network calls below use this single MineApi instance.
        api = retrofit.create(MineApi.class);
    }

    @Override
    public void initAdapter(RecyclerView recyclerView, RedPacketMessage message) {
        // Stored for setData, which later reads the packet's money and count from it.
        this.message = message;
        adapter = new RedpacketDetailAdapter(mActivity, lists);
        AppUtils.getInstance().setupRecyclerView(recyclerView, 0, 0);
        recyclerView.setAdapter(adapter);
        // The header must be inflated here before setHeaderView; otherwise headView would still be
        // null.
        initHead(message);
        adapter.setHeaderView(headView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // With at most one item, which can be just the header, nested scrolling is
                // switched off. Nothing here switches it back on once the list grows.
                if (adapter.getItemCount() <= 1) {
                    recyclerView.setNestedScrollingEnabled(false);
                }
            }
        });
    }

    private void initHead(RedPacketMessage message) {
        // The looked-up views are kept in fields so setData can fill them after the detail request
        // returns.
        headView = LayoutInflater.from(mActivity).inflate(R.layout.layout_redpacket_detail_head, null);
        ll_detail_money = (LinearLayout) headView.findViewById(R.id.ll_detail_money);
        iv_detail_icon = (ImageView) headView.findViewById(R.id.iv_detail_icon);
        tv_detail_name = (TextView) headView.findViewById(R.id.tv_detail_name);
        tv_detail_content = (TextView) headView.findViewById(R.id.tv_detail_content);
        tv_detail_number = (TextView) headView.findViewById(R.id.tv_detail_number);
        tv_detail_money = (TextView) headView.findViewById(R.id.tv_detail_money);
        tv_no_detail_content = (TextView) headView.findViewById(R.id.tv_no_detail_content);
        ImageLoader.loadRoundedImage(message.getBribery_HeardPic(), iv_detail_icon, 2);
        tv_detail_name.setText(message.getBribery_NickName());
        tv_detail_content.setText(message.getBribery_Message());
    }

    @Override
    public void bindPay(String token, String code) {
        dialog.show();
        // On success the answer's Alipay name is stored and the model gets 1. Any failure gives 2.
        addSubscription(api.oneBindPay(PreferenceHelper.getUserId(), token, code), new RetrofitCallback<BaseInfoModel>(mActivity) {
            @Override
            public void onSuccess(BaseInfoModel t) {
                dialog.dismiss();
                PreferenceHelper.setAliName(t.getAli_name());
                mModel.bindSuccess(1);
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
                mModel.bindSuccess(2);
            }
        });
    }

    @Override
    public void authAlipay(AlipayHelper alipayHelper) {
        // On success the returned string is handed to alipayHelper.bindPay. This request shows no
        // loading dialog, and the failure callback does nothing.
        addSubscription(api.authAlipay(), new RetrofitCallback<String>(mActivity) {
            @Override
            public void onSuccess(String d) {
                alipayHelper.bindPay(mActivity, d);
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    @Override
    public void getRedPacketCount(final TextView tv_envelopes_count, TextView tv_link, ImageView iv_envelopes, final String prize_msg, final String phone, final String name, final String uid) {
        dialog.show();
        addSubscription(api.getRedPacketCount(prize_msg, uid), new RetrofitCallback<RedEnvelopesModel>(mActivity) {
            @Override
            public void onSuccess(RedEnvelopesModel t) {
                dialog.dismiss();
                tv_envelopes_count.setVisibility(View.VISIBLE);
                // Only redstate "1" can lead to a claim; any other value shows
                // text_redPacket_disHave. Within it, a count of "0" shows text_redPacket_over, and
                // any other count loads the image and builds the claim popup.
                if (t.getRedstate().equals("1")) {
                    if (t.getCount().equals("0")) {
                        tv_envelopes_count.setText(mActivity.getResources().getString(R.string.text_redPacket_over));
                    } else {
                        ImageLoader.loadImage(t.getPic_url(), iv_envelopes);
                        tv_envelopes_count.setText("");
                        // The popup gets the remaining count as text. Its callback ignores the
                        // position and claims with the same arguments this method received.
                        new CommentPopupWindow(mActivity, t.getCount(), new CommentPopupWindow.moneyRecordListener() {
                            @Override
                            public void OnClickListener(int position) {
                                getRedPacket(tv_link, prize_msg, phone, name, uid);
                            }
                        });
                    }
                } else {
                    tv_envelopes_count.setText(mActivity.getResources().getString(R.string.text_redPacket_disHave));
                }
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void getRedPacket(final TextView tv_link, final String prize_msg, final String phone, final String name, final String uid) {
        dialog.show();
        // Unlike the other requests, this one is enqueued with a BaseCallback rather than passed
        // to addSubscription. The fixed "0", "0" and the stored MAC address are sent ahead of the
        // caller's values.
        api.getRedPacket("0", "0", PreferenceHelper.getMacAddress(), phone, name, prize_msg, uid).enqueue(new BaseCallback<BaseResponse<RedPacketModel>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<RedPacketModel> response) {
                dialog.dismiss();
                final RedPacketModel redPacketModel = response.data;
                // The text must be set first, because getUrls below reads the URL spans of the
                // text now in tv_link.
                tv_link.setText(redPacketModel.getUrl());
                // url is a field, so it is cleared here before this claim sets it.
                url = "";
                // For a value containing "http", url becomes the URL of the last span found, so
                // with two spans the second wins, and it stays empty if the view made no spans.
                // Any other non-empty value is used as is.
                if (!TextUtils.isEmpty(redPacketModel.getUrl())) {
                    if (redPacketModel.getUrl().contains("http") || redPacketModel.getUrl().contains("https")) {
                        for (URLSpan urlSpan : tv_link.getUrls()) {
                            url = urlSpan.getURL();
                        }
                    } else {
                        url = redPacketModel.getUrl();
                    }
                }
                // Three outcomes. No picture and no URL shows only the money notice. No picture
                // but a URL shows the notice and also calls onSkip. A picture, with or without a
                // URL, opens AdvertisementActivity one second later.
                if (TextUtils.isEmpty(redPacketModel.getPic()) && TextUtils.isEmpty(redPacketModel.getUrl())) {
                    DialogManager.getInstance().showRedPacketNotify(mActivity, redPacketModel.getMoney());
                } else if (TextUtils.isEmpty(redPacketModel.getPic()) && !TextUtils.isEmpty(redPacketModel.getUrl())) {
                    DialogManager.getInstance().showRedPacketNotify(mActivity, redPacketModel.getMoney());
                    SameDataUtils.getInstance().onSkip(mActivity, redPacketModel.getUrl(), redPacketModel.getUrlapp(), url, false);
                } else {
                    // The Runnable reads the url field when it runs, one second after posting, not
                    // when it is posted.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("model", redPacketModel);
                            bundle.putString("webUrl", url);
                            ActivityNavigator.startActivity(mActivity, AdvertisementActivity.class, bundle);
                        }
                    }, 1000);
                }
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void getRedPacketDetail(String redId, String redMember, final Conversation.ConversationType conversationType) {
        dialog.show();
        // Sends the fixed "getred" value with the packet id, member and current user id; the
        // response data goes to setData.
        api.getRedPacketDetails("getred", redId, redMember, PreferenceHelper.getUserId()).enqueue(new BaseCallback<BaseResponse<RedEnvelopesModel>>(mActivity) {
            @Override
            public void onSuccess(BaseResponse<RedEnvelopesModel> response) {
                dialog.dismiss();
                setData(response.data, conversationType);
            }

            @Override
            public void onThrowable(String message) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Relies on initAdapter having set message, adapter and the header views; conversationType
     * picks between the private and group layouts.
     */
    private void setData(RedEnvelopesModel envelopesModel, Conversation.ConversationType conversationType) {
        // In a private chat, getFstate picks one of three header states. Any other value leaves
        // the header as inflated.
        if (conversationType.equals(Conversation.ConversationType.PRIVATE)) {
            switch (envelopesModel.getFstate()) {
                case "0":
                    // State "0" shows that the packet totals the message's amount in yuan and
                    // waits for the other side to claim, and it reveals tv_no_detail_content.
                    tv_detail_number.setText("红包共" + message.getBribery_Money() + "元，等待对方领取");
                    tv_no_detail_content.setVisibility(View.VISIBLE);
                    break;
                case "1":
                    // The sender (the "senderId" extra) sees the claim list and the single amount
                    // row is hidden. The grabber sees only the amount.
                    if (CurrentUser.getUserId().equals(mActivity.getIntent().getStringExtra("senderId"))) {
                        ll_detail_money.setVisibility(View.GONE);
                        tv_detail_number.setText("1个红包共" + message.getBribery_Money() + "元");
                        lists.clear();
                        lists.addAll(envelopesModel.getAll());
                        adapter.notifyDataSetChanged();
                    } else {
                        ll_detail_money.setVisibility(View.VISIBLE);
                        tv_detail_money.setText(message.getBribery_Money());
                    }
                    break;
                case "2":
                    // State "2" shows that the packet has expired with its total, plus a note that
                    // unclaimed packets go back to the balance after expiry.
                    tv_detail_number.setText("该红包已过期。共" + message.getBribery_Money() + "元");
                    tv_no_detail_content.setText("未领取的红包过期后会退回零钱");
                    tv_no_detail_content.setVisibility(View.VISIBLE);
                    break;
            }
        } else {
            // In a group chat, count is the packet count from the message, and Integer.valueOf
            // throws on a non-numeric value. When the claim list size equals count the no_left
            // text is chosen, otherwise has_left, each in a sender or other-viewer form.
            int count = Integer.valueOf(message.getBribery_Count());
            String s;
            if (CurrentUser.getUserId().equals(mActivity.getIntent().getStringExtra("senderId"))) {
                s = envelopesModel.getAll().size() == count ? mActivity.getResources().getString(R.string.self_rp_no_left) : mActivity.getResources().getString(R.string.self_rp_has_left);
            } else {
                s = envelopesModel.getAll().size() == count ? mActivity.getResources().getString(R.string.other_rp_no_left) : mActivity.getResources().getString(R.string.other_rp_has_left);
            }
            // Sums each entry's getMon as a double. For example, "1.5" and "2.25" give 3.75; a
            // non-numeric entry makes parseDouble throw.
            double money = 0;
            for (RedEnvelopesModel.AllBean allBean : envelopesModel.getAll()) {
                money += Double.parseDouble(allBean.getMon());
            }
            // Format arguments in order are claimed count (int), packet count (int), claimed sum
            // (double) and packet total (String). The chosen string resource must use matching
            // specifiers, or String.format throws.
            tv_detail_number.setText(String.format(s, envelopesModel.getAll().size(), count, money, message.getBribery_Money()));
            lists.clear();
            lists.addAll(envelopesModel.getAll());
            adapter.notifyDataSetChanged();
        }
    }
}
