/*
 * Lets a presenter take a view of type MModel and later drop it.
 */
package com.evvitor.niuniu.base.present;

/**
 * function : 用于管理View的绑定和解绑
 */
public interface IPresenter<T extends MModel> {

    void attachView(T view);
    void detachView();
}
