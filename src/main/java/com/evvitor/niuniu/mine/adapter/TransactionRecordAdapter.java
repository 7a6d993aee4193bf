/*
 * Renders transaction rows for RedPacketModel items on top of the library's BaseRecyclerAdapter,
 * which supplies the holder and calls covert for each row. Two flags, set together through isPay,
 * choose what a row shows. Detail mode hides the icon and shows the Alipay account, the time and
 * the amount in yuan. Record mode picks an icon and label from the packet type and signs the
 * amount as expense or income. Both flags start true, so rows render in detail mode until isPay is
 * called.
 */
package com.evvitor.niuniu.mine.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.RedPacketModel;

import java.util.List;

public class TransactionRecordAdapter extends BaseRecyclerAdapter<RedPacketModel> {
    boolean isPay = true, isDetail = true;
    /**
     * These are scratch values overwritten on each covert call before display, and they carry
     * nothing from one row to the next.
     */
    String date = "", money = "", name = "";

    public TransactionRecordAdapter(Context context, List<RedPacketModel> list) {
        super(context, list, R.layout.item_transationrecord_list);
    }

    @Override
    protected void covert(RedPacketModel item, RecyclerViewHolder holder, int position) {
        super.covert(item, holder, position);
        TextView tv_record_name = (TextView) holder.getView(R.id.tv_record_name);
        TextView tv_record_date = (TextView) holder.getView(R.id.tv_record_date);
        TextView tv_record_payMoney = (TextView) holder.getView(R.id.tv_record_payMoney);
        ImageView iv_record = (ImageView) holder.getView(R.id.iv_record);
        if (isDetail) {
            iv_record.setVisibility(View.GONE);
            date = item.getTime();
            money = item.getMon() + "元";
            tv_record_name.setText(item.getAlipay());
        } else {
            // Expense rows read getMoney while income rows read getMon, so the two flows use
            // different fields of the model.
            if (isPay) {
                money = "- " + item.getMoney();
            } else {
                money = "+ " + item.getMon();
            }
            date = item.getTimes();
            // Types 0, 1 and any unknown value show the public red packet, 2 a transfer, 3 a
            // personal red packet, and 4 and 5 a group chat red packet. For example, type "3" with
            // isPay false and mon 5 shows "个人红包收入" and "+ 5".
            switch (item.getP_type()) {
                case "0":
                    iv_record.setBackgroundResource(R.drawable.icon_public);
                    name = "公共红包";
                    break;
                case "1":
                    iv_record.setBackgroundResource(R.drawable.icon_public);
                    name = "公共红包";
                    break;
                case "2":
                    iv_record.setBackgroundResource(R.drawable.icon_transfer_accounts);
                    name = "转账";
                    break;
                case "3":
                    iv_record.setBackgroundResource(R.drawable.icon_record_person);
                    name = "个人红包";
                    break;
                case "4":
                    iv_record.setBackgroundResource(R.drawable.icon_groups);
                    name = "群聊红包";
                    break;
                case "5":
                    iv_record.setBackgroundResource(R.drawable.icon_groups);
                    name = "群聊红包";
                    break;
                default:
                    iv_record.setBackgroundResource(R.drawable.icon_public);

                    name = "公共红包";
                    break;
            }
            tv_record_name.setText(name + (isPay ? "支出" : "收入"));
        }
        tv_record_date.setText(date);
        tv_record_payMoney.setText(money);
    }

    /**
     * Sets both flags at once; rows already on screen change only when they are rebound.
     */
    public void isPay(boolean isPay, boolean isDetail) {
        this.isPay = isPay;
        this.isDetail = isDetail;
    }
}
