/*
 * Stand-in for GalleryFinal, which no registry serves: which of its functions are offered.
 */
package cn.finalteam.galleryfinal;

public class FunctionConfig {
    private final Builder builder;

    private FunctionConfig(Builder builder) {
        this.builder = builder;
    }

    public boolean isCamera() {
        return builder.camera;
    }

    public static class Builder {
        private boolean camera;
        /**
         * Edit, crop, rotate, square crop and preview are stored but never read in this stub, so
         * they change nothing, unlike GalleryFinal, whose screens offer these functions.
         */
        private boolean edit;
        private boolean crop;
        private boolean rotate;
        private boolean cropSquare;
        private boolean preview;

        public Builder setEnableCamera(boolean enable) {
            this.camera = enable;
            return this;
        }

        public Builder setEnableEdit(boolean enable) {
            this.edit = enable;
            return this;
        }

        public Builder setEnableCrop(boolean enable) {
            this.crop = enable;
            return this;
        }

        public Builder setEnableRotate(boolean enable) {
            this.rotate = enable;
            return this;
        }

        public Builder setCropSquare(boolean enable) {
            this.cropSquare = enable;
            return this;
        }

        public Builder setEnablePreview(boolean enable) {
            this.preview = enable;
            return this;
        }

        public FunctionConfig build() {
            return new FunctionConfig(this);
        }
    }
}
