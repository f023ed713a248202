/*
 * Holds fixed integer resource ids in three nested holders: Id for the pager, the two arrow
 * buttons and the indicator layout view; Layout for the indicator layout; and Drawable for the
 * arrow images, their focus and selector variants, and the dot images. Because they are static
 * final ints, the values are inlined into callers at compile time, so changing one here reaches
 * only code that is recompiled.
 */
package com.elvaren.android.imageindicator;

/**
 * Resource ids used by the image indicator.
 */
public final class ImageIndicatorResources {

    public static final class Id {
        public static final int view_pager = 2131624118;
        public static final int left_button = 2131624489;
        public static final int right_button = 2131624490;
        public static final int image_indicater_layout = 2131624491;
    }

    public static final class Layout {
        public static final int image_indicator_layout = 2130968707;
    }

    public static final class Drawable {
        public static final int image_indicator_arrow_left = 2130837833;
        public static final int image_indicator_arrow_left_focus = 2130837834;
        public static final int image_indicator_arrow_left_selector = 2130837835;
        public static final int image_indicator_arrow_right = 2130837836;
        public static final int image_indicator_arrow_right_focus = 2130837837;
        public static final int image_indicator_arrow_right_selector = 2130837838;
        public static final int image_indicator_dot = 2130837839;
        public static final int image_indicator_dot_focus = 2130837840;
    }
}
