/*
 * Strategy that maps an item's index, size and layout measurements to an int position.
 * StartPosition is a singleton that ignores every argument and returns 0.
 */
package ui.layout.snap;

public interface ItemPositionResolver {
    int resolvePosition(int index, int totalItems, int itemSize, int viewport, int containerSize, int offset);

    public static final class StartPosition implements ItemPositionResolver {
        public static final ItemPositionResolver.StartPosition INSTANCE = new ItemPositionResolver.StartPosition();

        @Override
        public int resolvePosition(int index, int totalItems, int itemSize, int viewport, int containerSize, int offset) {
            return 0;
        }

        @Override
        public String toString() {
            return "Start";
        }

        /**
         * The private constructor keeps INSTANCE the only StartPosition.
         */
        private StartPosition() {
        }
    }
}
