/*
 * Splits comma-joined image address strings into trimmed lists, joins lists back into one string,
 * and builds comment and reply text as SpannableStringBuilder with names coloured. Several public
 * methods are aliases forwarding to splitUrls, joinUrls or buildReplyText; the span builders share
 * appendName and nonNull, so null names or content become empty text.
 */
package com.evvitor.library.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片地址串的拆分与拼接（多张图片用","连接保存在一个字段里），以及评论/回复文字的拼接。
 */
public class PicUrlUtils {

    /** 评论中昵称的颜色（同R.color.color_6A7D95） */
    private static final int NAME_COLOR = Color.parseColor("#6A7D95");

    /**
     * 按","拆分地址串，去掉空白项；null或空串得到空列表。
     */
    public static List<String> splitUrls(String urls) {
        List<String> list = new ArrayList<>();
        if (TextUtils.isEmpty(urls)) {
            return list;
        }
        // Example: " a.jpg, ,b.jpg," gives [a.jpg, b.jpg]; blank pieces are dropped and each kept
        // piece is trimmed.
        for (String url : urls.split(",")) {
            if (!TextUtils.isEmpty(url.trim())) {
                list.add(url.trim());
            }
        }
        return list;
    }

    public static List<String> splitPicUrls(String urls) {
        return splitUrls(urls);
    }

    public static List<String> splitPics(String urls) {
        return splitUrls(urls);
    }

    public static List<String> parsePicUrls(String urls) {
        return splitUrls(urls);
    }

    public static List<String> parsePics(String urls) {
        return splitUrls(urls);
    }

    /**
     * 用separator连接各项；null列表得到空串。
     */
    public static String joinUrls(String separator, List<String> list) {
        if (list == null) {
            return "";
        }
        // An empty list also yields an empty string; the separator appears only between items.
        return TextUtils.join(separator, list);
    }

    public static String joinWithSeparator(String separator, List<String> list) {
        return joinUrls(separator, list);
    }

    public static String join(String separator, List<String> list) {
        return joinUrls(separator, list);
    }

    /**
     * 普通评论："昵称：内容"，昵称着色。
     */
    public static SpannableStringBuilder buildCommentSpan(String name, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, name);
        // Example: name Tom and content hi give "Tom：hi" with only Tom coloured; the colon is the
        // full-width one.
        return builder.append("：").append(nonNull(content));
    }

    /**
     * 回复评论："昵称回复被回复人：内容"，两个昵称着色。
     */
    public static SpannableStringBuilder buildReplySpan(String name, String replyName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        appendName(builder, name);
        builder.append("回复");
        appendName(builder, replyName);
        return builder.append("：").append(nonNull(content));
    }

    /**
     * 有被回复人时为"回复被回复人：内容"（被回复人着色），否则只有内容。
     */
    public static SpannableStringBuilder buildReplyText(String replyName, String content) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        // Without a replied-to name the "回复" prefix and colon are left out, so only the content
        // remains.
        if (!TextUtils.isEmpty(replyName)) {
            builder.append("回复");
            appendName(builder, replyName);
            builder.append("：");
        }
        return builder.append(nonNull(content));
    }

    public static SpannableStringBuilder formatReply(String replyName, String content) {
        return buildReplyText(replyName, content);
    }

    private static void appendName(SpannableStringBuilder builder, String name) {
        // The span covers exactly the text appended here; SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // appended afterwards, such as the colon, out of the colour.
        int start = builder.length();
        builder.append(nonNull(name));
        builder.setSpan(new ForegroundColorSpan(NAME_COLOR), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    private static String nonNull(String s) {
        return s == null ? "" : s;
    }
}
