/*
 * Binds BasicDatas entries into a timeline-style list where posts are grouped by day: a left date
 * column, a text or thumbnail block, and a picture count. The date-group map must be set through
 * setHashMap before the list is bound, because covert reads it for every row; the lists in that
 * map decide which row of a day shows the date column and which shows the bottom background view.
 * The thumbnail layout depends on how many picture addresses pic_meta splits into, and the date
 * labels come from the entry's date string relative to today.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.utils.DateUtils;
import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.utils.PicUrlUtils;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.DynamicBean;
import com.evvitor.niuniu.model.db.BasicDatas;

import java.util.HashMap;
import java.util.List;

/**
 * Desc: 朋友圈样式Adapter
 */
public class FriendCircleAdapter extends BaseRecyclerAdapter<BasicDatas> {


    /**
     * Maps a day string to the entries of that day, as set by setHashMap; it stays null until that
     * call.
     */
    private HashMap<String,List<BasicDatas>> map ;

    public FriendCircleAdapter(Context context, List<BasicDatas> datas) {
        super(context, datas, R.layout.item_friends_list);
    }


    @Override
    protected void covert(BasicDatas item, RecyclerViewHolder holder, int mPosition) {
        super.covert(item, holder, mPosition);

        RelativeLayout imageLayout = (RelativeLayout)holder.getView(R.id.rl_have_image);  //大图布局
        LinearLayout friendIconLayout = (LinearLayout)holder.getView(R.id.ll_friend_icon);  //存放小图片布局
        LinearLayout leftLayout = (LinearLayout)holder.getView(R.id.ll_left);    //存放左侧图片布局
        LinearLayout rightLayout = (LinearLayout)holder.getView(R.id.ll_right);  //存放右侧图片布局
        LinearLayout dateLayout = (LinearLayout)holder.getView(R.id.ll_date);  //存放日期布局

        View view = (View) holder.getView(R.id.vw_background);


        ImageView iv_friend_icon_one = (ImageView)holder.getView(R.id.iv_friend_icon_one,mPosition);    //第一张缩略图
        ImageView iv_friend_icon_two = (ImageView)holder.getView(R.id.iv_friend_icon_two,mPosition);     //第二张缩略图
        ImageView iv_friend_icon_three = (ImageView)holder.getView(R.id.iv_friend_icon_three,mPosition);    //第三张缩略图
        ImageView iv_friend_icon_four = (ImageView)holder.getView(R.id.iv_friend_icon_four,mPosition);    //第四张缩略图
        TextView tv_number = (TextView)holder.getView(R.id.tv_number);    //共几张
        TextView tv_message = (TextView)holder.getView(R.id.tv_message);    //文字内容布局
        TextView tv_today = (TextView)holder.getView(R.id.tv_today);    //今日日期
        TextView tv_month = (TextView)holder.getView(R.id.tv_month);    //月份

        TextView title = (TextView) holder.getView(R.id.tv_title);

        DynamicBean mode = item.getDynamic();

        title.setText(mode.getTxt_meta());

        tv_message.setText(mode.getTxt_meta());

        // Within one day's group, the first row shows the date column; the last row shows the
        // background view and keeps the date column invisible for alignment; middle rows hide the
        // background and keep the date column invisible. Rows whose date is not a key keep
        // whatever state those views had from their last binding.
        if (map.containsKey(item.getDate())){
            List<BasicDatas> datas = map.get(item.getDate());
            if (datas.get(0).getDate() == item.getDate()){//第一条
                dateLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.GONE);
            }else if (datas.get(datas.size()-1).getDate() == item.getDate()){//最后一条
                view.setVisibility(View.VISIBLE);
                dateLayout.setVisibility(View.INVISIBLE);
            }else {//其他
                view.setVisibility(View.GONE);
                dateLayout.setVisibility(View.INVISIBLE);
            }
        }


        // Without pictures only the text block shows; with pictures the text block is hidden and
        // thumbnails take its place.
        if(TextUtils.isEmpty(mode.getPic_meta())){
            friendIconLayout.setVisibility(View.GONE);
            imageLayout.setVisibility(View.GONE);
            tv_message.setVisibility(View.VISIBLE);
        }else {
            List<String> lists = PicUrlUtils.splitPicUrls(mode.getPic_meta());    //得到图片URL
            // The "共N张" count is hidden for a single picture, so three pictures show "共3张".
            tv_number.setVisibility(lists.size() == 1 ? View.GONE : View.VISIBLE);
            tv_number.setText("共" + lists.size() + "张");

            friendIconLayout.setVisibility(View.VISIBLE);
            imageLayout.setVisibility(View.VISIBLE);
            tv_message.setVisibility(View.GONE);
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.VISIBLE);



            // Slots are filled by count: one picture uses slot one and hides the right column; two
            // use slots one and three; three use one, three and four; any count above three shows
            // all four slots with the first four addresses and drops the rest.
            switch (lists.size()) {

                case 1:
                    iv_friend_icon_one.setVisibility(View.VISIBLE);
                    iv_friend_icon_two.setVisibility(View.GONE);
                    rightLayout.setVisibility(View.GONE);
                    leftLayout.setVisibility(View.VISIBLE);
                    ImageLoader.loadBitmapImage(lists.get(0),iv_friend_icon_one);
                    break;

                case 2:

                    iv_friend_icon_one.setVisibility(View.VISIBLE);
                    iv_friend_icon_two.setVisibility(View.GONE);
                    iv_friend_icon_three.setVisibility(View.VISIBLE);
                    iv_friend_icon_four.setVisibility(View.GONE);

                    ImageLoader.loadBitmapImage(lists.get(0),iv_friend_icon_one);
                    ImageLoader.loadBitmapImage(lists.get(1),iv_friend_icon_three);
                    break;

                case 3:

                    iv_friend_icon_one.setVisibility(View.VISIBLE);
                    iv_friend_icon_two.setVisibility(View.GONE);
                    iv_friend_icon_three.setVisibility(View.VISIBLE);
                    iv_friend_icon_four.setVisibility(View.VISIBLE);

                    ImageLoader.loadBitmapImage(lists.get(0),iv_friend_icon_one);
                    ImageLoader.loadBitmapImage(lists.get(1),iv_friend_icon_three);
                    ImageLoader.loadBitmapImage(lists.get(2),iv_friend_icon_four);
                    break;

                default:

                    iv_friend_icon_one.setVisibility(View.VISIBLE);
                    iv_friend_icon_two.setVisibility(View.VISIBLE);
                    iv_friend_icon_three.setVisibility(View.VISIBLE);
                    iv_friend_icon_four.setVisibility(View.VISIBLE);

                    ImageLoader.loadBitmapImage(lists.get(0),iv_friend_icon_one);
                    ImageLoader.loadBitmapImage(lists.get(1),iv_friend_icon_two);
                    ImageLoader.loadBitmapImage(lists.get(2),iv_friend_icon_three);
                    ImageLoader.loadBitmapImage(lists.get(3),iv_friend_icon_four);
            }


        }

        String date = item.getDate();

        if (!TextUtils.isEmpty(date)){
            // The month is the text between the first and last '-', and the day is the text after
            // the last '-'. A month part "03" shows as "3月" because the leading zero is dropped by
            // keeping only the second character, while "11" shows as "11月"; these substrings
            // expect a two-character month.
            String substring = date.substring(date.indexOf("-")+1,date.lastIndexOf("-"));//月
            String substring1 = substring.substring(0,1);//首位0
            String substring2 = substring.substring(1,2);
            String substring4 = date.substring(date.lastIndexOf("-")+1,date.length());//日
            // Yesterday shows "昨天" in place of day and month; today makes both labels invisible
            // while keeping their space; any other day shows the day number and the month.
            if (DateUtils.isSameDayOffset(date,-1)){
                tv_month.setVisibility(View.GONE);
                tv_today.setVisibility(View.VISIBLE);
                tv_today.setText("昨天");
            }else if (DateUtils.isSameDayOffset(date,0)){
                tv_month.setVisibility(View.INVISIBLE);
                tv_today.setVisibility(View.INVISIBLE);
            }else {
                tv_month.setVisibility(View.VISIBLE);
                tv_today.setVisibility(View.VISIBLE);
                tv_today.setText(substring4);
                if (substring1.equals("0")){
                    tv_month.setText(substring2+"月");
                }else {
                    tv_month.setText(substring+"月");
                }

            }

        }


    }

    /**
     * Must be called before binding; the adapter keeps the given map itself rather than a copy.
     */
    public void setHashMap(HashMap<String,List<BasicDatas>> map){
        this.map=map;
    }



}
