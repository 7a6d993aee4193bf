/*
 * Shows a list dialog whose rows come from splitting a picture-list string, and reports a tapped
 * row to the caller. The constructor fills the item list. onCreate inflates the layout, makes the
 * window full width and then calls initViews, which wires the list adapter and the cancel button.
 * Tapping a row first calls the caller's ItemClickListener and then dismisses the dialog. The
 * inner adapter reads the dialog's activity and its color fields, so setColors must run before
 * rows are drawn for its colors to show; otherwise both colors come from colorMain.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.evvitor.library.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 照片保存弹层
 */
public class ActionSheetDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Filled once in the constructor and handed by reference to the adapter, so the list shows
     * these strings in this order.
     */
    private List<String> items; //list of dialog items
    private Button cancelButton;
    /**
     * Called from onItemClick without a null check, so it must be non-null by the time a row is
     * tapped.
     */
    private ItemClickListener listener; //callback function
    private Activity activity;
    /**
     * While false, getView reloads both colors from colorMain on every row it binds; setColors
     * sets it to true so its own colors are kept.
     */
    private boolean colorsSet = false;  //colors of dialog text are set
    private int activeColor, inactiveColor;  //dialog text colors

    public ActionSheetDialog(Activity activity, ItemClickListener listener, String piclist) {
        super(activity, R.style.transparentFrameWindowStyle);
        this.activity = activity;
        this.listener = listener;
        this.items = new ArrayList<String>();
        // Adds every piece that PicUrlUtils.splitUrls returns, so the row count equals the size of
        // that returned list.
        items.addAll(PicUrlUtils.splitUrls(piclist));
        this.setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.view_dialog_select, null);
        this.setContentView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.x = 0;
        // Sets the vertical offset to the display height in pixels with x at 0; the width fills
        // the screen and the height wraps the content.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = LayoutParams.MATCH_PARENT;
        lp.height = LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
        // Must follow setContentView, because initViews looks up dialog_list and mBtn_Cancel in
        // the inflated layout and those lookups need the content in place.
        initViews();
    }

    private void initViews() {
        DialogItemAdapter adapter = new DialogItemAdapter(items);
        ListView listView = (ListView) findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);
        cancelButton = (Button) findViewById(R.id.mBtn_Cancel);
        cancelButton.setOnClickListener(new android.view.View.OnClickListener() {

            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Dismisses the dialog for any view that registers this dialog as its click listener.
     */
    @Override
    public void onClick(View v) {
        dismiss();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        listener.onItemClick(parent, view, position, id);
        dismiss();
    }

    public interface ItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    public static class ViewHolder {
        public TextView text;
    }

    private class DialogItemAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        /**
         * A single holder field that is reused across getView calls; it points at whichever row is
         * currently being bound.
         */
        private ViewHolder holder;

        public DialogItemAdapter(List<String> imteList) {
            this.items = imteList;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A row is inflated only when no recycled view is passed in, and its holder is stored
            // as the tag; a recycled row gets its holder back from the tag without another
            // findViewById.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.text = (TextView) convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.text.setText(items.get(position));

            //set color if colors have not been previously set
            if (!colorsSet) {
                activeColor = activity.getResources().getColor(R.color.colorMain);
                inactiveColor = activity.getResources().getColor(R.color.colorMain);
            }

            //change background and text color by item position
            if (1 == items.size()) {
                holder.text.setTextColor(activeColor);
                holder.text.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.text.setTextColor(activeColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.text.setTextColor(inactiveColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.text.setTextColor(inactiveColor);
                holder.text.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }
            return convertView;
        }
    }

    /**
     * Sets the colors of the dialog text.
     *
     * @param colorActiveId The color of the top button.
     * @param colorInactiveId Color of all the other buttons.
     */
    public void setColors(int colorActiveId, int colorInactiveId) {
        activeColor = activity.getResources().getColor(colorActiveId);
        inactiveColor = activity.getResources().getColor(colorInactiveId);
        colorsSet = true;
    }
}
