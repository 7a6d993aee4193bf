package com.evvitor.niuniu.widget.pinyin;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import net.sourceforge.pinyin4j.PinyinHelper;

import io.rong.imlib.model.MessageContent;
import io.rong.message.TextMessage;

import java.util.Locale;

/**
 * 汉字转拼音（pinyin4j），以及搜索结果中关键字高亮
 */
public class CharacterParser {

    /**
     * 关键字高亮颜色
     */
    private static final int HIGHLIGHT_COLOR = Color.parseColor("#0099FF");

    /**
     * 聊天记录中关键字前最多保留的字数，更靠后的匹配前面用省略号
     */
    private static final int RECORD_PREFIX_LENGTH = 8;

    private static CharacterParser instance;

    public static CharacterParser getInstance() {
        if (instance == null) {
            synchronized (CharacterParser.class) {
                if (instance == null) {
                    instance = new CharacterParser();
                }
            }
        }
        return instance;
    }

    /**
     * 字符的排序字母：英文字母取其大写，汉字取拼音首字母大写，其他字符为"#"
     */
    public static String getPinyin(char c) {
        if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z')) {
            return String.valueOf(Character.toUpperCase(c));
        }
        String[] pinyins = PinyinHelper.toHanyuPinyinStringArray(c);
        if (pinyins != null && pinyins.length > 0 && !TextUtils.isEmpty(pinyins[0])) {
            return pinyins[0].substring(0, 1).toUpperCase(Locale.ROOT);
        }
        return "#";
    }

    /**
     * 名称中与关键字相同的部分（不区分大小写）高亮显示
     */
    public CharSequence getColoredName(String key, String name) {
        if (name == null) {
            return "";
        }
        return highlight(name, key);
    }

    /**
     * 聊天记录文字中关键字高亮；关键字较靠后时截去前面的文字，以"..."开头
     */
    public CharSequence getColoredChattingRecord(String key, MessageContent messageContent) {
        String text = messageContent instanceof TextMessage ? ((TextMessage) messageContent).getContent() : null;
        if (text == null) {
            return "";
        }
        if (!TextUtils.isEmpty(key)) {
            int index = text.toLowerCase(Locale.ROOT).indexOf(key.toLowerCase(Locale.ROOT));
            if (index > RECORD_PREFIX_LENGTH) {
                text = "..." + text.substring(index - RECORD_PREFIX_LENGTH);
            }
        }
        return highlight(text, key);
    }

    private static CharSequence highlight(String text, String key) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        if (TextUtils.isEmpty(key)) {
            return builder;
        }
        String lowerText = text.toLowerCase(Locale.ROOT);
        String lowerKey = key.toLowerCase(Locale.ROOT);
        int index = lowerText.indexOf(lowerKey);
        while (index >= 0) {
            builder.setSpan(new ForegroundColorSpan(HIGHLIGHT_COLOR), index, index + lowerKey.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            index = lowerText.indexOf(lowerKey, index + lowerKey.length());
        }
        return builder;
    }
}
