/*
 * Keeps one process-wide selection of Friends records and tells registered listeners when an entry
 * is added or removed. getInstance creates the single instance lazily, using double-checked
 * locking. Callers read or replace the selected list and report each toggle through
 * addSelectedContactModel, which updates the list before it notifies. clear drops the listeners,
 * empties the selection and resets the folder position, so a new pick can start.
 */
package com.evvitor.niuniu.widget;

import com.evvitor.niuniu.model.db.Friends;

import java.util.ArrayList;
import java.util.List;

public class ContactsPicker {
    public static final String TAG = ContactsPicker.class.getSimpleName();

    /**
     * The limit is only stored and returned here; addSelectedContactModel never compares the list
     * size against it.
     */
    private int selectLimit = 100; //最大选择数量   默认100

    private ArrayList<Friends> mSelectedImages = new ArrayList<>();     //选中的联系人集合

    private List<OnImageSelectedListener> mImageSelectedListeners;     //选中状态的监听回调

    private int mCurrentImageFolderPosition = 0;

    private static ContactsPicker mInstance;

    private ContactsPicker() {
    }

    public static ContactsPicker getInstance() {
        if (mInstance == null) {
            synchronized (ContactsPicker.class) {
                if (mInstance == null) {
                    mInstance = new ContactsPicker();
                }
            }
        }
        return mInstance;
    }


    /**
     * 获取选择上限
     */
    public int getSelectLimit() {
        return selectLimit;
    }


    /**
     * 设置选择上限
     */
    public void setSelectLimit(int selectLimit) {
        this.selectLimit = selectLimit;
    }

    /**
     * 获取当前已选中的联系人
     */
    public ArrayList<Friends> getSelectedImages() {
        // Returns the field itself, not a copy, so any change a caller makes alters the shared
        // selection.
        return mSelectedImages;
    }

    /**
     * 清空选中
     */
    public void clearSelectedImages() {
        if (mSelectedImages != null) mSelectedImages.clear();
    }

    /**
     * 清除所有
     */
    public void clear() {
        if (mImageSelectedListeners != null) {
            mImageSelectedListeners.clear();
            // Once the list is null, notifyImageSelectedChanged finds no list and notifies no one.
            mImageSelectedListeners = null;
        }
        if (mSelectedImages != null) {
            mSelectedImages.clear();
        }
        mCurrentImageFolderPosition = 0;
    }

    /**
     * 添加联系人到选中集合里
     *
     * @param position      位置
     * @param contactModel  联系人
     * @param isAdd         是否添加
     */
    public void addSelectedContactModel(int position, Friends contactModel, boolean isAdd) {
        // With isAdd false, List.remove drops only the first element that equals contactModel.
        // Nothing checks for duplicates, so adding the same contact twice stores it twice.
        if (isAdd) mSelectedImages.add(contactModel);
        else mSelectedImages.remove(contactModel);
        notifyImageSelectedChanged(position,contactModel, isAdd);
    }


    /**
     * 设置选中的联系人集合
     *
     * @param selectedImages 选中的联系人
     */
    public void setSelectedImages(ArrayList<Friends> selectedImages) {
        if (selectedImages == null) return;
        // Keeps the caller's list object itself, so later adds and removes write into that list. A
        // null argument leaves the current selection unchanged.
        mSelectedImages = selectedImages;
    }


    /**
     * 通知选中状态改变的监听者
     * @param contactModel  联系人
     *  @param isAdd 是否添加
     */
    private void notifyImageSelectedChanged(int position ,Friends contactModel, boolean isAdd) {
        if(mImageSelectedListeners != null){
            for(OnImageSelectedListener listener : mImageSelectedListeners){
                listener.onImageSelected(position,contactModel,isAdd);
            }
        }
    }

    /**
     * 选中状态的监听
     */
    public interface OnImageSelectedListener {

        void onImageSelected(int position,Friends contactModel, boolean isAdd);

    }


}
