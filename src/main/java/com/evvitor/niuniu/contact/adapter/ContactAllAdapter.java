/*
 * Shows friends in a RecyclerView with section headers and, in choose mode, a checkbox on each
 * row. Checked state comes from the selection list held by the ContactsPicker instance, fetched
 * once in the constructor. A row shows a header when its section, as decided by sectionOf, differs
 * from the previous row's section. replace swaps one entry in place and refreshes only that row.
 */
package com.evvitor.niuniu.contact.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.evvitor.library.utils.ImageLoader;
import com.evvitor.library.widget.recyclerview.BaseRecyclerAdapter;
import com.evvitor.library.widget.recyclerview.RecyclerViewHolder;
import com.evvitor.niuniu.R;
import com.evvitor.niuniu.model.db.Friends;
import com.evvitor.niuniu.widget.ContactsPicker;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class ContactAllAdapter extends BaseRecyclerAdapter<Friends> {
    /**
     * The same list given to the base adapter; covert reads the previous entry from it to compare
     * sections.
     */
    private List<Friends> list;
    boolean isChoose;
    public HashMap<String,Integer> keyMap;
    /**
     * Taken from the picker; each checkbox shows whether this list contains the item, which
     * depends on Friends equality.
     */
    private ArrayList<Friends> contactModels;
    private ContactsPicker contactsPicker;

    public ContactAllAdapter(Context context, List<Friends> list, boolean isChoose) {
        super(context, list, R.layout.item_contact_all_rv);
        this.list=list;
        this.isChoose=isChoose;
        keyMap = new HashMap<>();
        contactsPicker=ContactsPicker.getInstance();
        contactModels = contactsPicker.getSelectedImages();
    }

    @Override
    protected void covert(Friends item, RecyclerViewHolder holder, int position) {
        super.covert(item, holder, position);
        CheckBox check = holder.getView(R.id.box_contact);
        TextView tvHeader = holder.getView(R.id.tvHeader);
        if (isChoose){
            check.setVisibility(View.VISIBLE);
            check.setChecked(contactModels.contains(item));
        }else {
            check.setVisibility(View.GONE);
        }

        tvHeader.setVisibility(View.GONE);
        // Items with empty sort letters never get a header.
        if (!TextUtils.isEmpty(item.getSortLetters())) {
            String section = sectionOf(item);
            // The header is hidden by default. It shows at position 0, or when the previous item
            // falls in a different section.
            if (position == 0){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(String.valueOf(section));
            }else if (!sectionOf(list.get(position - 1)).equals(String.valueOf(section))){
                tvHeader.setVisibility(View.VISIBLE);
                tvHeader.setText(String.valueOf(section));
            }
        }

        ImageView iv_head = holder.getView(R.id.item_contact_icon,position);
        ImageLoader.loadImageWithTransform(item.getHardpic(),iv_head);

        // The nick takes priority; the net name is shown when the nick is null or empty.
        if (TextUtils.isEmpty(item.getNick())){
            holder.setText(R.id.item_contact_all_name,item.getNetname());
        }else {
            holder.setText(R.id.item_contact_all_name,item.getNick());
        }
    }

    public void replace(int position, Friends ct) {
        // The position must be inside the list, or List.set throws; only that row is redrawn.
        list.set(position, ct);
        notifyItemChanged(position);
    }

    /** The first character of the sort letters; anything other than an ASCII letter or digit is "#". */
    private static String sectionOf(Friends friend) {
        // Needs at least one sort letter, since substring(0,1) throws on an empty string. For
        // example, "Ben" gives "B", "9x" gives "9" and "_a" gives "#".
        String first = friend.getSortLetters().substring(0,1);
        return Pattern.compile("[0-9]|[A-Z]|[a-z]").matcher(first).matches() ? first : "#";
    }
}
