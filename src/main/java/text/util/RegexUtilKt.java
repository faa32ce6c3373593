/*
 * Static regex helpers. findMatchFrom runs Matcher.find from a start index and wraps a hit in a
 * MatcherResult, or returns null when nothing matches. groupIndices turns a group's start and end
 * into an IntRange.
 */
package text.util;

import java.util.regex.Matcher;

import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.MatchResult;

public abstract class RegexUtilKt {

    /**
     * 查找从索引开始的匹配项
     *
     * @param startIndex 从给定CharSequence中的哪个索引开始匹配
     */
    public static final MatchResult findMatchFrom(final Matcher m, final int startIndex, final CharSequence input) {
        return findMatchInternal(m, startIndex, input);
    }

    /**
     * 给定组号的捕获组的索引范围
     *
     * @param group 捕获组编号
     */
    public static final IntRange groupIndices(final java.util.regex.MatchResult m, final int group) {
        return indicesOf(m, group);
    }

    private static final MatchResult findMatchInternal(final Matcher m, final int startIndex, final CharSequence input) {
        return !m.find(startIndex) ? null : new MatcherResult(m, input);
    }

    private static final IntRange indicesOf(final java.util.regex.MatchResult m, final int group) {
        // until excludes the end, so a group with start 2 and end 5 gives the range 2..4. A group
        // that did not take part gives start and end -1, which makes an empty range.
        return RangesKt.until(m.start(group), m.end(group));
    }
}
