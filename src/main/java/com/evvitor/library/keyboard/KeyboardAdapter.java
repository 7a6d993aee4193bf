/*
 * Binds a list of key labels to a RecyclerView grid of keypad cells and reports taps by position.
 * Cell 9 is styled as the decimal-point key, cell 11 shows the delete layout instead of text, and
 * every other cell is a plain text key. A tap hands the listener the raw position plus the current
 * point-hidden flag, so the listener decides what each key means. setHidePoint rewrites entry 9 of
 * the list in place and rebinds every cell.
 */
package com.evvitor.library.keyboard;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evvitor.library.R;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.KeyViewHolder> {

    private Context context;
    /**
     * Mirrors whether entry 9 holds "" rather than "."; it is passed along with every tap.
     */
    private boolean hidePoint = false;
    private List<String> datas;
    /**
     * Must be set before the first tap, because the click handler calls it directly.
     */
    public OnKeyClickListener listener;

    public KeyboardAdapter(Context context, List<String> datas) {
        this.context = context;
        this.datas = datas;
    }

    public void setOnKeyClickListener(OnKeyClickListener listener) {
        this.listener = listener;
    }

    @Override
    public KeyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.grid_item_virtual_keyboard,null);
        KeyViewHolder holder = new KeyViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(KeyViewHolder holder, final int position) {
        if (position==9) {
            holder.textView.setText(datas.get(position));
            holder.textView.setVisibility(View.VISIBLE);
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.textView.setBackgroundColor(Color.parseColor("#e0e0e0"));
        } else if (position==11) {
            holder.textView.setBackgroundResource(R.mipmap.keyboard_delete_img);
            holder.deleteLayout.setVisibility(View.VISIBLE);
            holder.textView.setVisibility(View.INVISIBLE);
        } else {
            holder.deleteLayout.setVisibility(View.INVISIBLE);
            holder.textView.setVisibility(View.VISIBLE);
            holder.textView.setBackgroundResource(R.drawable.icon_dynamic_head_shape);
            holder.textView.setText(datas.get(position));
        }
        // A new click listener is set on every bind, so a recycled holder always reports the
        // position it was last bound to.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onKeyClick(position,hidePoint);
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    public class KeyViewHolder extends RecyclerView.ViewHolder {

        public TextView textView;
        public RelativeLayout deleteLayout;
        public KeyViewHolder(View itemView) {
            super(itemView);
            textView = (TextView) itemView.findViewById(R.id.txt_keys);
            deleteLayout = (RelativeLayout) itemView.findViewById(R.id.imgDelete);
        }
    }

    /**
     * 设置是否隐藏小数点键
     * @param isHide 是否隐藏
     */
    public void setHidePoint(boolean isHide) {
        // Precondition: the list has at least ten entries, because set(9) throws
        // IndexOutOfBoundsException otherwise. The flag is stored first, so the next tap already
        // reports the new state.
        hidePoint=isHide;
        if (isHide) {
            datas.set(9,"");
        } else {
            datas.set(9,".");
        }
        // Rebinds every cell. KeyboardMoneyView hands the adapter its own list, so the change is
        // visible there too.
        notifyDataSetChanged();
    }

    public interface OnKeyClickListener{
        void onKeyClick(int position,boolean hidePoint);
    }
}
