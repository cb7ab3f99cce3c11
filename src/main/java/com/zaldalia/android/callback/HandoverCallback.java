package com.zaldalia.android.callback;

/**
 * The listed codes start at 1, so 0 has no listed meaning.
 */
public interface HandoverCallback {
    /**
     * 交接的条目事件
     * @param position 1:预约，2：组队, 3:文章
     */
    void onHandoverItemClick(int position);
}
