package ui.layout.snap;

/**
 * 为当前列表位置返回可用的滚动偏移量
 */
public interface SnapOffsetProvider {
    /**
     * @param velocity 当前滑动速度
     * @return 指定速度的最终精确滑动偏移量
     */
    float getSnapOffset(float velocity);

    /**
     * @param velocity 当前滑动速度
     * @param position 估计的最终位置
     * @return 指定速度的最终精确滑动偏移量
     */
    float getFlingOffset(float velocity, float position);
}
