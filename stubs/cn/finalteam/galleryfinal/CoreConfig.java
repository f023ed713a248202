/*
 * Stand-in for GalleryFinal, which no registry serves: what GalleryFinal.init is given.
 */
package cn.finalteam.galleryfinal;

import android.content.Context;

public class CoreConfig {
    private final Builder builder;

    private CoreConfig(Builder builder) {
        this.builder = builder;
    }

    public Context getContext() {
        return builder.context;
    }

    public ImageLoader getImageLoader() {
        return builder.imageLoader;
    }

    public ThemeConfig getThemeConfig() {
        return builder.themeConfig;
    }

    public FunctionConfig getFunctionConfig() {
        return builder.functionConfig;
    }

    public static class Builder {
        private final Context context;
        private final ImageLoader imageLoader;
        private final ThemeConfig themeConfig;
        private FunctionConfig functionConfig;

        public Builder(Context context, ImageLoader imageLoader, ThemeConfig themeConfig) {
            this.context = context.getApplicationContext();
            this.imageLoader = imageLoader;
            this.themeConfig = themeConfig;
        }

        public Builder setFunctionConfig(FunctionConfig functionConfig) {
            this.functionConfig = functionConfig;
            return this;
        }

        public CoreConfig build() {
            return new CoreConfig(this);
        }
    }
}
