/*
 * Stand-in for GalleryFinal, which no registry serves: the colours and icons of its screens.
 */
package cn.finalteam.galleryfinal;

public class ThemeConfig {
    private final Builder builder;

    private ThemeConfig(Builder builder) {
        this.builder = builder;
    }

    public int getTitleBarTextColor() {
        return builder.titleBarTextColor;
    }

    public int getTitleBarBgColor() {
        return builder.titleBarBgColor;
    }

    public static class Builder {
        private int titleBarTextColor;
        private int titleBarBgColor;
        /**
         * The icons are stored, but no getter reads them in this stub, so they change nothing,
         * unlike GalleryFinal, whose screens draw these icons.
         */
        private int iconBack;
        private int iconCamera;
        private int iconCrop;
        private int iconRotate;
        private int iconFolderArrow;
        private int iconPreview;

        public Builder setTitleBarTextColor(int color) {
            this.titleBarTextColor = color;
            return this;
        }

        public Builder setTitleBarBgColor(int color) {
            this.titleBarBgColor = color;
            return this;
        }

        public Builder setIconBack(int resId) {
            this.iconBack = resId;
            return this;
        }

        public Builder setIconCamera(int resId) {
            this.iconCamera = resId;
            return this;
        }

        public Builder setIconCrop(int resId) {
            this.iconCrop = resId;
            return this;
        }

        public Builder setIconRotate(int resId) {
            this.iconRotate = resId;
            return this;
        }

        public Builder setIconFolderArrow(int resId) {
            this.iconFolderArrow = resId;
            return this;
        }

        public Builder setIconPreview(int resId) {
            this.iconPreview = resId;
            return this;
        }

        public ThemeConfig build() {
            return new ThemeConfig(this);
        }
    }
}
