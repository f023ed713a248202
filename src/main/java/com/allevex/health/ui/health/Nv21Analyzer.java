/*
 * Estimates how red a camera frame is. sumRed walks an NV21 buffer, which holds a full-size Y
 * plane followed by V/U pairs shared by each 2x2 pixel block, and converts every pixel to RGB in
 * fixed point. It then adds up each pixel's red byte, and averageRed divides that total by the
 * pixel count.
 */
package com.allevex.health.ui.health;

public abstract class Nv21Analyzer {


    /**
     * 获取帧图片红色分量的平均值
     *
     * @param data 帧的bytes数据
     * @return 平均值
     */
    public static float averageRed(byte[] data, int width, int height) {
        float res;
        if (data == null) {
            res = 0;
        } else {
            //灰度的个数
            final int size = width * height;
            // If width or height is zero, size is zero and the float division gives NaN instead of
            // throwing.
            res = sumRed(data, width, height) / size;
        }
        return res;
    }

    private static float sumRed(byte[] data, int width, int height) {
        float res;
        if (data == null) {
            res = 0;
        } else {
            int sum = 0;
            final int size = width * height;
            //i为像素计数
            int i = 0;
            for (int row = 0; row < height; row++) {
                //当前行对应的VU分量起始位置，每两行共用一行VU分量
                int uvIndex = size + (row >> 1) * width;
                int u = 0, v = 0, y;
                int b, g, r;
                //每两个像素共用一组VU分量
                for (int column = 0; column < width; column++, i++) {
                    y = (0xff & (data[i])) - 16;
                    y = y < 0 ? 0 : y;
                    if ((column & 1) == 0) {
                        v = (0xff & (data[uvIndex++])) - 128;
                        u = (0xff & (data[uvIndex++])) - 128;
                    }

                    // The coefficients are the YUV-to-RGB factors scaled by 1024, and the clamp
                    // keeps each channel within 18 bits (0..262143).
                    r = 1192 * y + 1634 * v;
                    g = 1192 * y - 833 * v - 400 * u;
                    b = 1192 * y + 2066 * u;

                    r = r < 0 ? 0 : (r > 262143 ? 262143 : r);
                    g = g < 0 ? 0 : (g > 262143 ? 262143 : g);
                    b = b < 0 ? 0 : (b > 262143 ? 262143 : b);
                    //按ARGB打包后取出红色分量
                    int rgb = 0xff000000 | ((r << 6) & 0xff0000) | ((g >> 2) & 0xff00) | ((b >> 10) & 0xff);
                    sum += (rgb >> 16) & 0xff;
                }
            }
            res = sum;
        }
        return res;
    }
}
