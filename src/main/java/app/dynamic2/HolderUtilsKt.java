/*
 * Groups static helpers for like, follow, refresh and position updates on a DynamicDetailView, so
 * they can be called without an instance.
 */
package app.dynamic2;

// 以下方法均为空实现
public final class HolderUtilsKt {

    public static void updateLikeState(DynamicDetailView view, boolean isLike, int likeCount) {}

    public static void updateFollowState(DynamicDetailView view, boolean isFollow, int position) {}

    public static void refreshHolder(DynamicDetailView view) {}

    public static void setHolderPosition(DynamicDetailView view, int position) {}
}
