/*
 * Builds a numeric keypad panel. It inflates its own layout, fills a 12-entry label list (1 to 9,
 * point, 0, blank delete slot) and shows it in a three-column grid through KeyboardAdapter. The
 * same list object is held by both this view and the adapter, so edits such as hiding the point go
 * through one copy. show and hide slide the panel in and out with loaded animations, and tapping
 * the back layout hides it. Key taps go to whatever listener the caller registers.
 */
package com.evvitor.library.keyboard;

import android.content.Context;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import com.evvitor.library.R;

import java.util.ArrayList;
import java.util.List;

public class KeyboardMoneyView extends RelativeLayout {

    private RecyclerView recyclerView;
    private RelativeLayout backLayout;
    private List<String> datas;
    private KeyboardAdapter adapter;
    private Animation inAnimation, outAnimation;

    public KeyboardMoneyView(Context context) {
        this(context, null);
    }

    public KeyboardMoneyView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyboardMoneyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    /**
     * Order matters: the list must exist before initRecycler hands it to the adapter, and the
     * adapter must exist before setOnKeyBoardClickListener or setHidePoint is used. Every
     * constructor reaches this method, so both hold after construction.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        LayoutInflater.from(context).inflate(R.layout.layout_virtual_keyboard, this);
        backLayout = (RelativeLayout) findViewById(R.id.layoutBack);
        backLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_keyboard);
        initData();
        initRecycler();
        initAnimation();
    }

    private void initData() {
        datas = new ArrayList<>();
        // Index to label: i from 0 to 8 gives "1" to "9", 9 gives ".", 10 gives "0", and 11 gives
        // an empty label that the adapter renders as the delete key.
        for (int i = 0; i < 12; i++) {
            if (i < 9) {
                datas.add(String.valueOf(i + 1));
            } else if (i == 9) {
                datas.add(".");
            } else if (i == 10) {
                datas.add("0");
            } else {
                datas.add("");
            }
        }
    }

    private void initRecycler() {
        // Three columns over twelve entries give four rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        adapter = new KeyboardAdapter(getContext(), datas);
        recyclerView.setAdapter(adapter);
    }

    private void initAnimation() {
        inAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_in);
        outAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.push_bottom_out);
    }

    public void show() {
        startAnimation(inAnimation);
        setVisibility(VISIBLE);
    }

    public void hide() {
        // Only a visible panel animates out, so repeated calls do not replay the animation on a
        // view that is already hidden.
        if (isShowing()) {
            startAnimation(outAnimation);
            setVisibility(GONE);
        }
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public boolean isKeyboardShown() {
        return isShowing();
    }

    public void setOnKeyBoardClickListener(KeyboardAdapter.OnKeyClickListener listener) {
        adapter.setOnKeyClickListener(listener);
    }

    /**
     * Returns the live list the adapter binds from, not a copy; changes appear on screen only
     * after the adapter rebinds.
     */
    public List<String> getDatas() {
        return datas;
    }

    public RelativeLayout getRlBack() {
        return backLayout;
    }

    /**
     * Precondition: the adapter list still has at least ten entries, since the adapter overwrites
     * entry 9.
     */
    public void setHidePoint(boolean isHidePoint) {
        adapter.setHidePoint(isHidePoint);

    }
}
