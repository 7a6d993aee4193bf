/*
 * Declares an empty public class with no fields or methods.
 */
package com.evvitor.niuniu.message.activity;

public class SharePictureActivity {
}
