/*
 * Drives two paged red-packet lists. The record list switches between paid and received packets.
 * The detail list covers one sent packet, under a header that shows its amount and a count label.
 * Each list has a backing ArrayList that its adapter is built over. Responses clear that list on
 * page 1 and append to it on later pages, then notify the adapter and tell the Model whether more
 * can load. initAdapter must run before getReceivingStatus, and initDetailAdapter before
 * getExpenditureDetail, because the callbacks use the views and adapters those methods set.
 */
package com.evvitor.niuniu.mine.present;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.api.MineApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.mine.activity.ExpenditureActivity;
import com.evvitor.niuniu.mine.adapter.TransactionRecordAdapter;
import com.evvitor.niuniu.mine.contract.TransactionRecordContract;
import com.evvitor.niuniu.model.RedEnvelopesModel;
import com.evvitor.niuniu.model.RedPacketModel;

import com.evvitor.niuniu.widget.LoadingDialog;

import com.evvitor.niuniu.util.ActivityNavigator;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class TransactionRecordPresent extends BasePresenter<TransactionRecordContract.Model> implements BaseRecyclerAdapter.OnItemClickListener, TransactionRecordContract.Presenter {
    @Inject
    public TransactionRecordPresent(Activity activity, OkHttpClient okHttpClient, Retrofit retrofit) {
        super(activity, okHttpClient, retrofit);
        // api and dialog have no field initializers, so the values set here after super() are
        // kept; the two lists are already built by the time this body runs.
        api = retrofit.create(MineApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    TransactionRecordAdapter adapter, detailAdapter;
    List<RedPacketModel> redPacketModels = new ArrayList<>();
    List<RedPacketModel> redDetailList = new ArrayList<>();
    MineApi api;
    LoadingDialog dialog;
    /**
     * Mode of the last getReceivingStatus request, set before the response arrives, so onItemClick
     * follows the most recent request.
     */
    boolean isPay;
    RecyclerView rv_money;

    TextView text_empty_view, tv_detail_empty, tv_expenditure_number;

    @Override
    public void initAdapter(RecyclerView rv_money, TextView text_empty_view) {
        this.text_empty_view = text_empty_view;
        this.rv_money = rv_money;
        AppUtils.getInstance().setupRecyclerView(rv_money, 0, 0);
        adapter = new TransactionRecordAdapter(mActivity, redPacketModels);
        rv_money.setAdapter(adapter);
        // The adapter starts in paid mode; getReceivingStatus switches it to the requested mode
        // once a non-empty page arrives.
        adapter.isPay(true, false);
        adapter.setOnItemClickListener(this);
    }

    @Override
    public void getReceivingStatus(final boolean isPay, final int page) {
        dialog.show();
        this.isPay = isPay;
        // The endpoint name picks the list: "getmepayred" when isPay, "getmered" otherwise; page
        // is sent as a string.
        String api_name = isPay ? "getmepayred" : "getmered";
        addSubscription(api.getReceivingStatus(api_name, String.valueOf(page), PreferenceHelper.getUserId()), new RetrofitCallback<List<RedPacketModel>>(mActivity) {
            @Override
            public void onSuccess(List<RedPacketModel> list) {
                dialog.dismiss();
                if (list.size() > 0) {
                    rv_money.setVisibility(View.VISIBLE);
                    text_empty_view.setVisibility(View.GONE);

                    // Example: page 1 with 10 rows leaves 10, and page 2 with 10 more leaves 20; a
                    // later empty page leaves all 20 in place and only calls noLoadMode.
                    if (page == 1)
                        redPacketModels.clear();

                    redPacketModels.addAll(list);
                    adapter.isPay(isPay, false);

                    mModel.loadMoreComplete();
                    adapter.notifyDataSetChanged();
                } else {
                    mModel.noLoadMode();
                    // The empty view replaces the list only on page 1; an empty later page keeps
                    // the rows already shown.
                    if (page == 1) {
                        rv_money.setVisibility(View.GONE);
                        text_empty_view.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onThrowable(String error) {
                dialog.dismiss();
                // A failure ends the load-more state the same way a full page does and leaves the
                // list unchanged.
                mModel.loadMoreComplete();
            }
        });
    }

    @Override
    public void initDetailAdapter(RecyclerView rv_money, String monay) {
        AppUtils.getInstance().setupRecyclerView(rv_money, 0, 0);
        detailAdapter = new TransactionRecordAdapter(mActivity, redDetailList);
        rv_money.setAdapter(detailAdapter);
        detailAdapter.isPay(false, true);
        // The header is inflated with no parent, and its empty-label and count views are kept in
        // fields for getExpenditureDetail. The amount gets a 元 suffix, so "12.5" becomes "12.5元".
        View view = LayoutInflater.from(mActivity).inflate(R.layout.view_expenditure_head, null);
        TextView tv_expenditure_money = (TextView) view.findViewById(R.id.tv_expenditure_money);
        tv_detail_empty = (TextView) view.findViewById(R.id.tv_detail_empty);
        tv_expenditure_number = (TextView) view.findViewById(R.id.tv_expenditure_number);
        tv_expenditure_money.setText(monay + "元");
        detailAdapter.setHeaderView(view);
    }

    @Override
    public void getExpenditureDetail(final int page, String extra, final String number) {
        addSubscription(api.getMySendRedPacket(page, extra, PreferenceHelper.getUserId()), new RetrofitCallback<RedEnvelopesModel>(mActivity) {
            @Override
            public void onSuccess(RedEnvelopesModel data) {
                // The count label joins the server count and the passed number: a count of 3 and
                // "5" give "3/5". It is set even when the page is empty.
                tv_expenditure_number.setText(data.getCount() + "/" + number);
                if (data.getPay().size() > 0) {
                    tv_detail_empty.setVisibility(View.GONE);

                    if (page == 1)
                        redDetailList.clear();

                    redDetailList.addAll(data.getPay());
                    detailAdapter.notifyDataSetChanged();
                    mModel.loadMoreComplete();
                } else {
                    if (page == 1)
                        tv_detail_empty.setVisibility(View.VISIBLE);
                    mModel.noLoadMode();
                }

            }

            // This request shows no loading dialog, and a failure leaves the list and the Model's
            // paging state as they were.
            @Override
            public void onThrowable(String error) {

            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
        // Only paid records navigate; the tapped item's money, count and rid go to
        // ExpenditureActivity under "price", "count" and "redId".
        if (isPay) {
            RedPacketModel item = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putString("price", item.getMoney());
            bundle.putString("count", item.getCount());
            bundle.putString("redId", item.getRid());
            ActivityNavigator.navigate(mActivity, ExpenditureActivity.class, bundle);
        }
    }
}
