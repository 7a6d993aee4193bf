/*
 * Wraps one TextView that spans the full screen width, shows one reply's styled text and reports a
 * tap on it as the position stored beforehand. Each constructor runs init, which creates the text
 * view and adds it as the only child. Callers then chain setCurrentPosition, setTranslationContent
 * and setOnItemClickListener, each of which returns this. A tap on the text reaches onClick, which
 * passes mCurrentPosition to the listener, so the position and the listener must both be set
 * before the user can tap.
 */
package com.evvitor.niuniu.widget;

import android.content.Context;
import android.support.annotation.Nullable;
import android.text.SpannableStringBuilder;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evvitor.library.utils.ScreenUtils;
import com.evvitor.niuniu.R;

/**
 * 评论区
 */
public class CommentLayoutView extends LinearLayout implements View.OnClickListener {

    private TextView text_reply_content;
    private int mCurrentPosition;
    private OnItemClickListener onItemClickListener;

    public CommentLayoutView(Context context) {
        super(context);
        init(context);
    }

    public CommentLayoutView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public CommentLayoutView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // The field is still null when init runs from a constructor, so each view creates exactly
        // one TextView here.
        if (text_reply_content == null) {
            text_reply_content = new TextView(context);
        }
        text_reply_content.setTextSize(13);
        // The width comes from the screen, not from this layout's measured width, so the text
        // wraps at full screen width even inside a narrower parent.
        text_reply_content.setWidth(ScreenUtils.getScreenWidth(context));

        text_reply_content.setBackgroundColor(context.getResources().getColor(R.color.transparent));
        // setPadding takes raw pixels: 8 above and 8 below, with no horizontal padding.
        text_reply_content.setPadding(0, 8, 0, 8);
        text_reply_content.setOnClickListener(this);
        addView(text_reply_content);
    }

    public CommentLayoutView setCurrentPosition(int currentPosition) {
        mCurrentPosition = currentPosition;
        return this;
    }


    public CommentLayoutView setTranslationContent(SpannableStringBuilder spannableStringBuilder) {
        if (text_reply_content != null) {
            text_reply_content.setText(spannableStringBuilder);
        }
        return this;
    }

    public CommentLayoutView setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
        return this;
    }

    @Override
    public void onClick(View v) {
        onItemClickListener.onItemClick(mCurrentPosition);
    }


    public interface OnItemClickListener {
        void onItemClick(int position);
    }

}
