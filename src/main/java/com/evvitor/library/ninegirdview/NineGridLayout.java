/*
 * Abstract ViewGroup that arranges up to nine thumbnails in patterns chosen by count and hands a
 * single image to the subclass. The width is split into three equal cells separated by the
 * spacing. Each refresh discards all children, sets this view's own height from the count, then
 * creates one RatioImageView per image and places it directly with layout() at absolute pixel
 * bounds. Refreshes are posted to the message queue, and the first one waits for onLayout because
 * cell size depends on the width. Subclasses supply single-image display and tap handling, and
 * every tap reports the child's index, URL and the full list.
 */
package com.evvitor.library.ninegirdview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.evvitor.library.R;
import com.evvitor.library.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.TimerTask;

/**
 * 九宫格布局
 */
public abstract class NineGridLayout extends ViewGroup {

    //默认间距
    private static final float DEFUALT_SPACING = 3f;
    //最大图片数
    private static final int MAX_COUNT = 9;

    /**
     * In pixels: taken from the spacing attribute when inflated from XML, otherwise 3.
     */
    private float mSpacing = DEFUALT_SPACING;  //图片之间的间距
    /**
     * Grid shape read by findPosition. generateChildrenLayout sets both for 4, 5 and 7 to 9
     * images, and sets only the column count for 2.
     */
    private int mRows;  //行数
    private int mColumns; //列数
    private int mSingleWidth;//单个图片的宽度
    private int mTotalWidth;//总宽度

    /**
     * Until the first onLayout has stored a width, setUrlList only stores data, and onLayout
     * performs the first refresh.
     */
    private boolean mIsFirst = true;//是否第一次加载
    protected Context mContext;//上下文
    /**
     * Private copy: setUrlList replaces its contents, so later edits to the caller's list are not
     * seen.
     */
    private List<ImageInfo> mUrlList = new ArrayList<>();

    public NineGridLayout(Context context) {
        super(context);
        init(context);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.NineGridLayout);
        mSpacing = typedArray.getDimension(R.styleable.NineGridLayout_sapcing, DEFUALT_SPACING);
        typedArray.recycle();
        init(context);
    }
    //初始化数据
    private void init(Context context) {
        mContext = context;
        // The list is still empty here, so a new layout starts GONE until setUrlList supplies
        // images.
        if (getListSize(mUrlList) == 0) {
            setVisibility(View.GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        mTotalWidth = r - l;
        // Three cells plus two gaps fill the width. For example, 300 px with 3 px spacing gives
        // (300 - 6) / 3 = 98 px per cell.
        mSingleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);

        if (mIsFirst) {
            notifyDataSetChanged();
            mIsFirst = false;
        }


    }

    public void setUrlList(List<ImageInfo> urlList) {
        // A null or empty list only hides the view; the stored images and children stay as they
        // were.
        if (getListSize(urlList) == 0) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            mUrlList.clear();
            mUrlList.addAll(urlList);
            if (!mIsFirst) {//第一次的话 onlayout中会调用notifyDataSetChanged函数
                notifyDataSetChanged();
            }

        }
    }

    //更新UI
    public void notifyDataSetChanged() {
        // TimerTask serves only as a Runnable here. post queues it on the UI thread, and each
        // queued task runs a full rebuild.
        post(new TimerTask() {
            @Override
            public void run() {
                refresh();
            }
        });
    }

    private void refresh() {

        // Every refresh rebuilds from scratch, so repeated refreshes never stack old children.
        removeAllViews();

        int length = getListSize(mUrlList);
        if (length > 0) {
            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }


        if (length == 1) {
            String url = mUrlList.get(0).getThumbnailUrl();

            RatioImageView imageView = createImageView(0, url);
            // The container first gets one cell's height. displayOneImage may then resize things,
            // for example through setOneImageLayoutParams. Its result decides whether the view
            // goes into the top-left grid cell or is added as the subclass left it.
            ViewGroup.LayoutParams layoutParams = getLayoutParams();
            layoutParams.height = (int) (mSingleWidth);
            setLayoutParams(layoutParams);
            imageView.layout(0, 0, mSingleWidth, mSingleWidth);

            boolean shouldCache = displayOneImage(imageView, url, mTotalWidth);
            if (shouldCache) {
                layoutImageView(imageView, 0, url);
            } else {
                addView(imageView);
            }
        } else {//重置view 的 mLayoutParams
            // At most MAX_COUNT images are laid out; any beyond that are not shown.
            int count = Math.min(length, MAX_COUNT);
            // The container height is set from the count before any child is created.
            layoutParams(count);
            for (int i = 0; i < count; i++) {
                String url = mUrlList.get(i).getThumbnailUrl();
                generateChildrenLayout(count, i, url);
            }
        }

    }

    //根据图片数量设置布局高度
    private void layoutParams(int length) {
        // Height by count with 98 px cells and 3 px spacing: 2 images give 98, 3 give 196, 4 or 5
        // give 199, and six or more give 300.
        int singleWidth = mSingleWidth;
        int totalHeight = singleWidth;
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        if (length == 1) {
            totalHeight = mSingleWidth;
        } else if (length == 2) {
            totalHeight = singleWidth;
        } else if (length == 3) {
            totalHeight = singleWidth * 2;
        } else if (length == 4 || length == 5) {
            totalHeight = (int) (singleWidth * 2 + mSpacing);
        } else {//6张及以上 三行高度
            totalHeight = (int) (singleWidth * 3 + mSpacing * 2);
        }

        layoutParams.height = totalHeight;
        setLayoutParams(layoutParams);
    }

    private RatioImageView createImageView(final int i, final String url) {
        RatioImageView imageView = new RatioImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickImage(i, url, mUrlList);
            }
        });

        return imageView;
    }

    private void layoutImageView(RatioImageView imageView, int pos, final String url) {
        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        // For pos 0, findPosition returns row 0 and column 0 for any grid shape, so the single
        // image lands in the top-left cell.
        int[] positon = findPosition(pos);
        int left = (int) ((singleWidth + mSpacing) * positon[1]);
        int top = (int) ((singleWidth + mSpacing) * positon[0]);
        int right = left + singleWidth;
        int bottom = top + singleWidth;

        imageView.layout(left, top, right, bottom);
        addView(imageView);
    }

    private int[] findPosition(int childNum) {
        int[] position = new int[2];
        // Row-major scan: index i ends at row i / mColumns and column i % mColumns. For example,
        // index 4 with three columns is row 1, column 1. An index outside the grid leaves {0, 0}.
        for (int row = 0; row < mRows; row++) {
            for (int column = 0; column < mColumns; column++) {
                if ((row * mColumns + column) == childNum) {
                    position[0] = row;//行
                    position[1] = column;//列
                    break;
                }
            }
        }
        return position;
    }

    //测量 动态添加view
    private void generateChildrenLayout(int length, int i, final String url) {
        int singleWidth = (int) ((mTotalWidth - mSpacing * 2) / 3);
        // Size of the large tile in the three- and six-image patterns.
        int cWidth = singleWidth * 2;  //两倍单图宽度

        int left = 0;
        int top = 0;
        int right = 0;
        int bottom = 0;

        RatioImageView iv = createImageView(i, url);

        //2张 显示2列1行
        if (length == 2) {
            mColumns = 2;
            left = (int) ((singleWidth + mSpacing) * i);
            right = left + singleWidth;
            top = 0;
            bottom = top + singleWidth;
        }
        //3张 左边一张大图,右边两张
        else if (length == 3) {
            // Three images with 98 px cells and 3 px spacing: the first tile spans 0..199 by
            // 0..196, the second 202..297 by 0..95, and the third 202..297 by 98..196.
            if (i == 0) {
                left = 0;
                top = 0;
                right = (int) (cWidth + mSpacing);
                bottom = cWidth;
            } else if (i == 1) {
                left = (int) (cWidth + mSpacing * 2);
                top = 0;
                right = (int) (singleWidth + cWidth + mSpacing);
                bottom = (int) (singleWidth - mSpacing);
            } else if (i == 2) {
                left = (int) (cWidth + mSpacing * 2);
                int temp = cWidth / 2;
                top = temp;
                right = (int) (singleWidth + cWidth + mSpacing);
                bottom = top + singleWidth;

            }
        }
        //4张显示2*2, 5张的时候 下面是2张, 7/8/9张显示3*3
        else if (length == 4 || length == 5 || length == 9 || length == 7 || length == 8) {
            // Five images use three columns over two rows; seven or eight leave the last row of
            // the 3 by 3 grid partly empty.
            if (length == 4) {
                mRows = 2;
                mColumns = 2;
            } else if (length == 5) {
                mRows = 2;
                mColumns = 3;
            } else if (length == 7 || length == 8 || length == 9) {
                mRows = 3;
                mColumns = 3;
            }
            int[] positon = findPosition(i);
            // For example, the fourth of four images with 98 px cells sits at row 1, column 1:
            // left and top are 101, right and bottom are 199.
            left = (int) ((singleWidth + mSpacing) * positon[1]);
            top = (int) ((singleWidth + mSpacing) * positon[0]);
            right = left + singleWidth;
            bottom = top + singleWidth;
        }
        //6张 左上一张大图,右边两张,下面一排三张
        else if (length == 6) {
            // Six images: a large tile plus two stacked on its right, as for three, then a bottom
            // row starting at top 199. With 98 px cells the bottom tiles span 0..98, 101..199 and
            // 202..300 horizontally, down to 297.
            if (i == 0) {
                left = 0;
                top = 0;
                right = (int) (cWidth + mSpacing);
                bottom = cWidth;

            } else if (i == 1) {
                left = (int) (cWidth + mSpacing * 2);
                top = 0;
                right = (int) (singleWidth + cWidth + mSpacing);
                bottom = (int) (singleWidth - mSpacing);

            } else if (i == 2) {
                left = (int) (cWidth + mSpacing * 2);
                int temp = cWidth / 2;
                top = temp;
                right = (int) (singleWidth + cWidth + mSpacing);
                bottom = cWidth;

            } else if (i == 3) {
                left = 0;
                top = (int) (cWidth + mSpacing);
                right = singleWidth;
                bottom = (int) (cWidth + mSpacing + singleWidth);


            } else if (i == 4) {
                left = (int) (singleWidth + mSpacing);
                top = (int) (cWidth + mSpacing);
                right = (int) (cWidth + mSpacing);
                bottom = (int) (cWidth + mSpacing + singleWidth);

            } else if (i == 5) {
                left = (int) (cWidth + mSpacing * 2);
                top = (int) (cWidth + mSpacing);
                right = (int) (cWidth + mSpacing * 2 + singleWidth);
                bottom = (int) (cWidth + mSpacing + singleWidth);
            }
        }

        iv.layout(left, top, right, bottom);
        addView(iv);
        ImageLoader.loadImage(url, iv);

    }

    /**
     * Meant for subclasses inside displayOneImage: it sizes the single child, lays it out at the
     * top-left, and makes this layout exactly that tall.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        LayoutParams params = new LayoutParams(width, height);
        imageView.setLayoutParams(params);
        imageView.layout(0,0, width, height);
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        //设置当前layout的高度
        layoutParams.height = height;
        setLayoutParams(layoutParams);
    }

    //抽象函数，显示单张大图
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    //抽象函数，实现图片点击事件
    protected abstract void onClickImage(int position, String url, List<ImageInfo> urlList);

    private int getListSize(List<ImageInfo> list) {
        // A null list counts as empty, so callers may pass null.
        return list == null || list.size() == 0 ? 0 : list.size();
    }

}
