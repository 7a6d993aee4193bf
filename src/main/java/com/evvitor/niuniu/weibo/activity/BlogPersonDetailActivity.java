/*
 * Shows a blog author's detail screen: a collapsing header with avatar and name, and a tabbed
 * ViewPager whose pages the injected BlogSinglePresent sets up. initData styles the system bars,
 * reads the BlogModel and list position from the launching Intent, and hands the pager, tabs and
 * parallax image to the presenter. It then adds the listeners. The AppBarLayout listener switches
 * status bar, title, back icon and scrim between the collapsed and expanded looks. The pager
 * listener turns header parallax off while a page swipe is in progress.
 */
package com.evvitor.niuniu.weibo.activity;

import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.gyf.barlibrary.ImmersionBar;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.base.BaseActivity;
import com.evvitor.niuniu.di.component.AppComponent;
import com.evvitor.niuniu.di.component.DaggerActivityComponent;
import com.evvitor.niuniu.di.module.ActivityModule;
import com.evvitor.niuniu.model.db.BlogModel;
import com.evvitor.niuniu.weibo.present.BlogSinglePresent;

public class BlogPersonDetailActivity extends BaseActivity<BlogSinglePresent> implements View.OnClickListener {
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbar_layout;
    @BindView(R.id.al_detail)
    AppBarLayout al_detail;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_parallax)
    ImageView iv_parallax;
    @BindView(R.id.iv_blog_icon)
    ImageView iv_blog_icon;
    @BindView(R.id.iv_blog_back)
    ImageView iv_blog_back;
    @BindView(R.id.text_title)
    TextView text_title;
    @BindView(R.id.tv_blog_title)
    TextView tv_blog_title;
    @BindView(R.id.view_pager)
    ViewPager view_pager;
    @BindView(R.id.tab_title)
    TabLayout tab_title;

    /**
     * Empty until initView reads the net name; the collapsed-bar title reuses it.
     */
    private String name = "";
    /**
     * Read from the Intent (default 0) but not used elsewhere in this class.
     */
    private int position = 0;
    private ImmersionBar immersionBar;
    private BlogModel blogs;

    @Override
    protected void setupActivityComponent(AppComponent appComponent, ActivityModule activityModule) {
        // Fills mPresenter through the activity's members injector; initView depends on it being
        // set.
        DaggerActivityComponent
                .builder()
                .appComponent(appComponent)
                .activityModule(activityModule)
                .build()
                .inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_blog_person_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Kept in a field because the offset listener re-inits it on every collapse change and
        // onDestroy releases it.
        immersionBar = ImmersionBar.with(mContext);
        immersionBar
            .transparentBar()
            .titleBar(toolbar)
            .navigationBarColor(R.color.colorWhite)
            .init();
        // initView must run first, so that name is set before the collapse listener can show it as
        // the title.
        initView();
        addListener();
    }
    private void initView() {
        if (getIntent()!=null){
            position = getIntent().getIntExtra("position",0);
            // Expects the "model" extra to hold a serialized BlogModel.
            blogs = (BlogModel) getIntent().getSerializableExtra("model");
            ImageLoader.loadImageWithTransform(blogs.getHardpic(),iv_blog_icon);
            // An empty or null net name becomes "", so setText never gets null.
            name = !TextUtils.isEmpty(blogs.getNetname()) ? blogs.getNetname() : "";
            tv_blog_title.setText(name);
            // The presenter builds the tab pages from the model and loads the parallax image.
            mPresenter.initView(getSupportFragmentManager(),view_pager,tab_title,blogs,iv_parallax);
        }

    }

    private void addListener() {
        al_detail.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
                    @Override
                    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                        // verticalOffset is negative while collapsing, so the abs value is
                        // compared. For example, with a scroll range of 300, an offset of -300
                        // gives collapsed, and -120 takes the expanded branch.
                        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()){
                            immersionBar.statusBarColor(R.color.color_f8f8fa).statusBarDarkFont(true,0.2f).init();
                            text_title.setText(name);
                            text_title.setVisibility(View.VISIBLE);
                            iv_blog_back.setImageResource(R.drawable.icon_back);
                            toolbar_layout.setContentScrimResource(R.color.color_f8f8fa);
                        }else {
                            // Expanded state: transparent status bar with light icons, hidden
                            // title, and the alternate back icon over the header image.
                            immersionBar.transparentStatusBar().statusBarDarkFont(false).init();
                            text_title.setVisibility(View.INVISIBLE);
                            iv_blog_back.setImageResource(R.drawable.icon_redpacket_back);
                            toolbar_layout.setContentScrimResource(R.color.transparent);
                        }
                    }
                });

        view_pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i1, float v, int i2) {
                // Assumes the first child of the collapsing layout is the header content whose
                // collapse mode is toggled.
                View contentView = toolbar_layout.getChildAt(0);
                CollapsingToolbarLayout.LayoutParams params = (CollapsingToolbarLayout.LayoutParams) contentView.getLayoutParams();
                // A non-zero offset means a swipe between pages is under way.
                if (v != 0) {
                    params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_OFF);
                }else {
                    params.setCollapseMode(CollapsingToolbarLayout.LayoutParams.COLLAPSE_MODE_PARALLAX);
                    contentView.setLayoutParams(params);
                }
            }

            @Override
            public void onPageSelected(int i) {
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy so the bar settings are released with the activity.
        immersionBar.destroy();

    }

    @Override
    @OnClick({R.id.iv_blog_back})
    public void onClick(View v){
        // Only the back icon is wired here; it is bound through the view binding's click listener.
        switch (v.getId()) {
            case R.id.iv_blog_back:
                finish();
                break;
        }
    }
}
