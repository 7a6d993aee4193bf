package com.evvitor.niuniu.base.present;

/**
 * function : 定义了一个标记模型接口
 */
public interface MModel {
}
