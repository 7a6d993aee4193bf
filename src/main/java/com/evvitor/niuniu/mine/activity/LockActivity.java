/*
 * Shows a screen whose middle horizontal picker, hs_view2, lists the strings "0" to "19".
 * setupActivityComponent injects the presenter through Dagger, and getLayoutId names the layout.
 * initData fills the list and attaches NewAdapter to the picker. The picker talks back to the
 * adapter through LocateCenterHorizontalView.ItemAdapter: getItemView hands over an item view, and
 * onViewSelected restyles a holder when the widget reports it selected or unselected.
 */
package com.evvitor.niuniu.mine.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.evvitor.library.widget.LocateCenterHorizontalView;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.ui.present.MainPresent;

import java.util.ArrayList;
import java.util.List;

public class LockActivity extends BaseActivity<MainPresent> {
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.hs_view1)
    LocateCenterHorizontalView hs_view1;
    @BindView(R.id.hs_view2)
    LocateCenterHorizontalView hs_view2;
    @BindView(R.id.hs_view3)
    LocateCenterHorizontalView hs_view3;
    /**
     * Filled once in initData and handed to NewAdapter by reference, not copied. A second initData
     * call would append another 20 entries.
     */
    private ArrayList<String> datas=new ArrayList<>();


    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Building the component and injecting this activity is what sets the presenter field, via
        // LockActivity_MembersInjector.
        DaggerActivityComponent
                .builder()
                .activityModule(activityModule)
                .appComponent(appComponent)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_password_lock;
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.M)
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        text_title.setText("密码锁");
        // i+"" turns each index into its decimal text, so 7 becomes "7" and the list ends at "19".
        for (int i=0;i<20;i++){
            datas.add(i+"");
        }
        // Horizontal and not reversed, so item "0" sits at the left edge and the indices grow to
        // the right.
        hs_view2.setLayoutManager(new LinearLayoutManager(LockActivity.this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps this same datas list, so later changes to datas show in the picker
        // once the adapter is notified.
        hs_view2.setAdapter(new NewAdapter(mContext, datas));

    }

    /**
     * Besides binding each label, the adapter meets LocateCenterHorizontalView.ItemAdapter by
     * exposing an item view and a selection hook.
     */
    public class NewAdapter extends RecyclerView.Adapter<NewAdapter.AgeViewHolder> implements LocateCenterHorizontalView.ItemAdapter {
        private Context mContext;
        private List<String> mDatas;
        /**
         * Overwritten on every onCreateViewHolder call, so it holds only the view inflated most
         * recently.
         */
        private View mView;

        public NewAdapter(Context context, List<String> datas) {
            mContext = context;
            mDatas = datas;
        }

        @Override
        public AgeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // attachToRoot is false, so inflate returns the item view itself and leaves adding it
            // to parent to the RecyclerView.
            mView = LayoutInflater.from(mContext).inflate(R.layout.item_lock_list, parent, false);
            return new AgeViewHolder(mView);
        }

        @Override
        public void onBindViewHolder(AgeViewHolder holder, int position) {
            holder.name.setText(mDatas.get(position));

        }

        @Override
        public int getItemCount() {
            // A null list yields zero items instead of throwing. Here the list is never null,
            // since initData passes datas.
            return mDatas == null ? 0 : mDatas.size();
        }

        @Override
        public View getItemView() {
            // Returns the item view inflated last, or null if no holder has been created yet.
            return mView;
        }

        public List<String> getData() {
            return mDatas;
        }

        /**
         * The selected item's text grows to 25 (setTextSize uses sp) and its background is
         * colored; the other items' text returns to 14 and their background is cleared.
         */
        @Override
        public void onViewSelected(boolean selected, int pos, RecyclerView.ViewHolder holder,int position) {
            // The cast holds because every holder this adapter creates is an AgeViewHolder.
            AgeViewHolder h = (AgeViewHolder) holder;
            if (selected) {
                h.name.setTextSize(25);
                h.rl_lock.setBackgroundColor(mContext.getResources().getColor(R.color.color_6A7D95));
            } else {
                h.name.setTextSize(14);
                h.rl_lock.setBackgroundColor(Color.TRANSPARENT);
            }
        }

        /**
         * Looks up the label and its container from item_lock_list once, so binding and selection
         * can reuse them.
         */
        class AgeViewHolder extends RecyclerView.ViewHolder {
            TextView name;
            RelativeLayout rl_lock;

            AgeViewHolder(View view) {
                super(view);
                name = (TextView) view.findViewById(R.id.tv_lock);
                rl_lock = (RelativeLayout) view.findViewById(R.id.rl_lock);

            }
        }
    }
}
