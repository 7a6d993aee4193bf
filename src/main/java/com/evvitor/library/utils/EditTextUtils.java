/*
 * Supports numeric text entry. The string checks treat null, blank text and the literal "null"
 * alike, and the number helpers round half up to two decimals. Cursor-aware insert and delete
 * methods edit an EditText from code. DecimalInputFilter limits typed input by position and by the
 * number of digits after the point, and disableSoftInput keeps the system keyboard from showing.
 * Two hit-test helpers compare a MotionEvent's coordinates with a view's bounds in its window.
 */
package com.evvitor.library.utils;

import android.app.Activity;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.math.RoundingMode;

public class EditTextUtils {

    private static EditTextUtils mInstance = null;

    public static EditTextUtils getInstance() {
        // Every call takes the class lock, so the instance is created at most once.
        synchronized (EditTextUtils.class) {
            if (mInstance == null) {
                mInstance = new EditTextUtils();
            }
            return mInstance;
        }
    }

    public static boolean isEmptyOrNull(String str) {
        return isBlank(str)
                || "null".equals(str);
    }

    public static boolean isBlank(String str) {
        if (str == null || str.trim().length() <= 0) {
            return true;
        }

        return false;
    }

    public static String formatTwoDecimals(double fValue) {
        // new BigDecimal(double) keeps the exact binary value. So 0.125, which is exact in binary,
        // becomes "0.13", but 1.005, which is stored slightly below that value, becomes "1.00".
        BigDecimal bigDecimal = new BigDecimal(fValue);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.toString();
    }

    public static Double parseDouble(String str) {
        Double d = null;
        // Empty-like input gives 0.0, but text that is not a number gives null, so callers must
        // handle a null Double.
        if (isEmptyOrNull(str)) {
            d = 0.0;
        } else {
            try {
                d = Double.valueOf(str);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return d;
    }

    public static double parseDecimal(String str) {
        if (isEmptyOrNull(str))
            return 0;
        // Unlike parseDouble, text that is not a number throws NumberFormatException here; "2.345"
        // rounds to 2.35.
        BigDecimal bigDecimal = new BigDecimal(str);
        bigDecimal = bigDecimal.setScale(2, RoundingMode.HALF_UP);
        return bigDecimal.doubleValue();
    }

    public static void disableSoftInput(Activity activity, EditText inputPriceEditText, EditText cashingPriceEditText) {
        // On API 10 and below, both fields lose their input type. On later versions the window's
        // soft input is set to always hidden, and setShowSoftInputOnFocus(false) is called on both
        // fields through reflection; any failure is printed and ignored.
        if (Build.VERSION.SDK_INT <= 10) {// 3.0以下
            inputPriceEditText.setInputType(InputType.TYPE_NULL);
            cashingPriceEditText.setInputType(InputType.TYPE_NULL);
        } else {
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus;
                setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(inputPriceEditText, false);
                setShowSoftInputOnFocus.invoke(cashingPriceEditText, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void insertText(EditText keyBoardNumber, String movement) {
        int index = keyBoardNumber.getSelectionStart();
        Editable editable = keyBoardNumber.getText();
        // Nothing is inserted once the text reaches six characters. A "." typed into empty text
        // becomes "0.". With the cursor inside the text, the input goes at the cursor: "12" with
        // the cursor at 1 plus "5" gives "152".
        if (editable.toString().length() < 6) {
            if (index < 0 || index >= editable.length()) {
                if (movement.equals(".") && TextUtils.isEmpty(keyBoardNumber.getText().toString())) {
                    editable.append("0" + movement);
                } else {
                    editable.append(movement);
                }
            } else {
                editable.insert(index, movement);
            }
        }
    }

    public void deleteLastChar(EditText keyBoardNumber) {
        if (TextUtils.isEmpty(keyBoardNumber.getText().toString())) {
            return;
        }
        int index = keyBoardNumber.getSelectionStart();
        // Removes the character before the cursor, which is not always the last character. Nothing
        // happens when the cursor is at the start.
        if (index != 0) {
            keyBoardNumber.getText().delete(index - 1, index);
        }
    }

    public static class DecimalInputFilter implements InputFilter {
        EditText editText;
        int maxLength;

        /**
         * The filter returns "" to reject the typed text and null to accept it unchanged. It keeps
         * its EditText so that it can rewrite the text directly.
         */
        public DecimalInputFilter(EditText editText, int maxLength) {
            this.editText = editText;
            this.maxLength = maxLength;
        }

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            // A "." typed at the very start of text without a point becomes "0." followed by the
            // existing text, with the cursor placed after "0.".
            if (source.toString().equals(".") && dstart == 0 && dend == 0) {
                if (dest.toString().indexOf(".") != -1) {
                    return "";
                }
                editText.setText("0" + source + dest);
                editText.setSelection(2);
            }
            // Rejects any insertion at or past position maxLength; with maxLength 6, typing at
            // position 6 is refused.
            if (dstart >= maxLength) {
                return "";
            }
            if (dest.toString().indexOf(".") != -1) {
                // Blocks a third digit after the point. In "12.34" (point at index 2, length 5),
                // typing at position 3, 4 or 5 is rejected, while typing at 2 or anywhere before
                // the point is allowed.
                if (dest.length() - dest.toString().indexOf(".") > 2 && dest.length() - dstart < 3) {
                    return "";
                }
            }
            return null;
        }
    }

    /**
     * 触摸点是否在EditText的区域外，view不是EditText时返回false
     */
    public static boolean isTouchOutsideEditText(View view, MotionEvent event) {
        if (view != null && view instanceof EditText) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];
            int bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // A point on the border counts as outside. A null view, or a view that is not an
            // EditText, is never reported as outside.
            if (event.getX() <= left || event.getX() >= right
                    || event.getY() <= top || event.getY() >= bottom) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否是在指定View的区域内
     * @param view View
     * @param event MotionEvent
     * @return true:在这个View的区域内,false:不在这个View的区域内或view为null
     */
    public static boolean isTouchInsideView(View view, MotionEvent event) {
        boolean eventFlag = true;
        if (view != null) {
            int[] leftTop = {0, 0};
            view.getLocationInWindow(leftTop);
            int left = leftTop[0], top = leftTop[1];
            int bottom = top + view.getHeight(),
                    right = left + view.getWidth();
            // The strict comparisons mean a point on the border is not inside, which matches how
            // isTouchOutsideEditText treats borders.
            if (!(event.getX() > left) || !(event.getX() < right)
                    || !(event.getY() > top) || !(event.getY() < bottom)) {
                eventFlag = false;
            }
        } else {
            eventFlag = false;
        }
        return eventFlag;
    }

}
