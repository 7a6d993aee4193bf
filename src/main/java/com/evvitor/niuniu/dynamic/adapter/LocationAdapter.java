/*
 * Shows a list of location entries in a RecyclerView, optionally preceded by one extra row that
 * displays a "no location" text. A single flag controls that leading row, and the item count, view
 * type and item lookup all shift positions by one while it is set, so the three must stay
 * consistent. Taps on any row go to one registered listener, which receives the current flag, the
 * adapter position and the matching model.
 */
package com.evvitor.niuniu.dynamic.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.LocationModel;

import java.util.List;

public class LocationAdapter extends RecyclerView.Adapter<LocationAdapter.locationHolder> {

    /**
     * View type for ordinary location rows, and for the optional leading "no location" row.
     */
    private static final int ITEM_TYPE_DISPLAY = 1;
    private static final int ITEM_TYPE_NODISPLAY = 0;
    private LocationAdapter.OnItemClickListener listener;
    private List<LocationModel> poiItems;
    private Context mContext;
    /**
     * When true, position 0 is the extra row and data row n maps to poiItems index n - 1; it is
     * read on every call, so changing it only shows once the RecyclerView re-reads count and
     * types.
     */
    private boolean isNoDisplay;

    /**
     * item的点击事件接口
     */
    public interface OnItemClickListener {
        void onItemClick(View view, boolean isNoDisplay, int position, LocationModel model);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public LocationAdapter(Context context, List<LocationModel> poiItems) {
        this.mContext = context;
        this.poiItems = poiItems;
    }

    @Override
    public LocationAdapter.locationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Both view types use the same layout; onBindViewHolder decides which half is visible.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_location_list, parent, false);
        LocationAdapter.locationHolder viewholder = new LocationAdapter.locationHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(final LocationAdapter.locationHolder holder, final int position) {

        // Both branches set both visibilities because a recycled holder may have last shown the
        // other kind of row.
        if (getItemViewType(position) == ITEM_TYPE_NODISPLAY) {
            holder.tv_no_location.setVisibility(View.VISIBLE);
            holder.ll_location.setVisibility(View.GONE);
        } else {
            holder.tv_no_location.setVisibility(View.GONE);
            holder.ll_location.setVisibility(View.VISIBLE);
            holder.tv_location_title.setText(getItem(position).getTitle());
            holder.tv_location_address.setText(getItem(position).getLocation());
        }

        //设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time; with the flag on, tapping
                // position 0 passes a null model and tapping position 2 passes poiItems.get(1).
                listener.onItemClick(v, isNoDisplay, position, getItem(position));
            }
        });

    }

    @Override
    public int getItemViewType(int position) {
        // Only position 0, and only while the flag is set, gets the "no location" type.
        return (isNoDisplay && position == 0) ? ITEM_TYPE_NODISPLAY : ITEM_TYPE_DISPLAY;
    }

    public LocationModel getItem(int position) {
        if (isNoDisplay) {
            // With the flag on, position 0 yields null and position 3 yields poiItems.get(2).
            return position == 0 ? null : poiItems.get(position - 1);
        } else {
            return poiItems.get(position);
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows even with the flag on; with 3 entries the count is 4 when the
        // flag is set and 3 otherwise.
        return poiItems == null ? 0 : isNoDisplay ? poiItems.size() + 1 : poiItems.size();
    }

    public void isNoDisplay(boolean b) {
        isNoDisplay = b;
    }

    /**
     * Holds the row's views, looked up once per holder so binding does not search the layout
     * again.
     */
    public class locationHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_location;
        TextView tv_location_title;
        TextView tv_location_address;
        TextView tv_no_location;

        public locationHolder(View itemView) {
            super(itemView);
            ll_location = itemView.findViewById(R.id.ll_location);
            tv_no_location = itemView.findViewById(R.id.tv_no_location);
            tv_location_title = itemView.findViewById(R.id.tv_location_title);
            tv_location_address = itemView.findViewById(R.id.tv_location_address);
        }
    }
}
