/*
 * Stand-in for the FlycoBanner page transformer that the app names by its obfuscated name
 * (com.flyco.banner.a.a.a_2; its readable name is unknown): pages shrink and fade a little as
 * they slide out, and grow back as they slide in.
 */
package com.flyco.banner.a.a;

import android.support.v4.view.ViewPager;
import android.view.View;

public class a_2 implements ViewPager.PageTransformer {
    private static final float MIN_SCALE = 0.9f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - 0.3f * offset);
    }
}
