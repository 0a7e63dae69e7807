/*
 * Lets each list item choose its layout resource from item and position.
 */
package com.cyvevo.refreshlayout.base;

/**
 * 功能描述：多类型条目的支持接口，每个条目应该实现了该接口获取相应布局资源的索引值
 */
public interface MultiTypeSupport<T> {

    int getLayoutId(T item, int position);
}
