/*
 * Publishes a user's post to the server and, on success, broadcasts the new item over the event
 * bus and closes the screen. saveMessage shows a loading dialog, picks one of two API calls by the
 * post's type, and hands both the multipart body built by showObservable, which compresses each
 * image and adds text, location and type-specific fields. Both callbacks dismiss the dialog; only
 * success finishes the activity, so a failed request leaves the user on the form.
 */
package com.evvitor.niuniu.dynamic.present;

import android.app.Activity;

import com.evvitor.library.utils.AppUtils;
import com.evvitor.library.utils.ImageCompressor;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.niuniu.api.DynamicApi;
import com.evvitor.niuniu.app.PreferenceHelper;
import com.evvitor.niuniu.app.RetrofitCallback;
import com.evvitor.niuniu.base.present.BasePresenter;
import com.evvitor.niuniu.dynamic.contract.PublishDynamicContract;
import com.evvitor.niuniu.eventbus.DynamicEvent;
import com.evvitor.niuniu.model.BaseInfoModel;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.widget.UpdateDataUtils;
import com.evvitor.niuniu.widget.http.HttpParams;

import com.evvitor.niuniu.widget.LoadingDialog;

import io.rong.eventbus.EventBus;

import java.io.IOException;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public class PublishDynamicPresent extends BasePresenter<PublishDynamicContract.Model> implements PublishDynamicContract.Presenter {
    public LoadingDialog dialog;

    private DynamicApi api;
    /**
     * Holds the comma-joined image URLs for the type 1 success path; it is reassigned only when
     * the bean has a URL list, so otherwise the value from an earlier call, or null at first, is
     * passed on.
     */
    private String imageList;

    @Inject
    public PublishDynamicPresent(Activity mActivity, OkHttpClient mOkHttpClient, Retrofit mRetrofit) {
        super(mActivity, mOkHttpClient, mRetrofit);

        api = mRetrofit.create(DynamicApi.class);
        dialog = new LoadingDialog(mActivity);
    }

    @Override
    public void saveMessage(final DynamicBean bean, final String find, String pay) {
        dialog.show();
        // Type 1 sends find and pay and expects a BaseInfoModel carrying the new id; any other
        // type sends neither and expects a plain string response.
        if (bean.getType() == 1) {
            addSubscription(api.publishDynamic(showObservable(bean, find, pay)), new RetrofitCallback<BaseInfoModel>(mActivity) {
                @Override
                public void onSuccess(BaseInfoModel model) {
                    dialog.dismiss();
                    String cid = model.getCid();
                    if (bean.getUrlList() != null) imageList = PicUrlUtils.joinUrls(",", bean.getUrlList());

                    BasicDatas basicDatas = UpdateDataUtils.getInstance().setWeiboData(imageList, bean.getGps(), bean.getTxt_meta(), cid, "Dynamic");

                    // The event carries the BasicDatas and a null BlogModel, so listeners for
                    // AddDynamic must read getDatas.
                    EventBus.getDefault().post(new DynamicEvent("AddDynamic", null, basicDatas));
                    mActivity.finish();
                }

                @Override
                public void onThrowable(String message) {
                    dialog.dismiss();
                }
            });
        } else {
            addSubscription(api.publishWeiBo(showObservable(bean, null, null)), new RetrofitCallback<String>(mActivity) {
                @Override
                public void onSuccess(String model) {
                    dialog.dismiss();

                    // The raw string reply is combined with the submitted bean to build the
                    // BlogModel that AddWeibo listeners read through getDynamic.
                    BlogModel blogModel = UpdateDataUtils.getInstance().setBlogModel(bean, model);
                    EventBus.getDefault().post(new DynamicEvent("AddWeibo", blogModel, null));
                    mActivity.finish();
                }

                @Override
                public void onThrowable(String message) {
                    dialog.dismiss();
                }
            });
        }
    }

    private List<MultipartBody.Part> showObservable(DynamicBean bean, String find, String pay) {
        HttpParams params = new HttpParams();
        // Each image is compressed into a new file and added under the same mFile key; if one
        // throws IOException it is skipped and the rest are still sent.
        for (String url : bean.getUrlList()) {
            try {
                ImageCompressor mImageCompressor = new ImageCompressor(url, AppUtils.createImageFile(mActivity));
                params.put("mFile", mImageCompressor.compressToFile());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        params.put("uid", PreferenceHelper.getUserId());
        if (bean.getType() == 1) {
            params.put("end", bean.getTime());
            params.put("find", find);
            params.put("pay", pay);
            params.put("picmFile", bean.getPic_meta());
        } else {
            params.put("orginal", "0");
        }
        params.put("fid", bean.getFriend_id());
        params.put("txt", bean.getTxt_meta());
        params.put("gps", bean.getGps());

        return params.setMoreImgType("mFile");
    }
}
