// Stand-in for ImageSelector 2.x's list settings (com.yuyh.library.imgsel.config.ISListConfig and its Builder).
// The stand-in's picker is the system one, single choice, without crop or its own title bar, so these settings
// are kept here but have nothing to style.
package com.yuyh.library.imgsel.config;

public class ISListConfig {
    public boolean multiSelect, needCrop, needCamera;
    public String btnText, title, allImagesText;
    public int btnTextColor, statusBarColor, backResId, titleColor, titleBgColor;
    public int aspectX, aspectY, outputX, outputY;

    public static class Builder {
        private final ISListConfig config = new ISListConfig();

        public Builder multiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder btnText(String btnText) {
            config.btnText = btnText;
            return this;
        }

        public Builder btnTextColor(int color) {
            config.btnTextColor = color;
            return this;
        }

        public Builder statusBarColor(int color) {
            config.statusBarColor = color;
            return this;
        }

        public Builder backResId(int resId) {
            config.backResId = resId;
            return this;
        }

        public Builder title(String title) {
            config.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            config.titleColor = color;
            return this;
        }

        public Builder titleBgColor(int color) {
            config.titleBgColor = color;
            return this;
        }

        public Builder allImagesText(String text) {
            config.allImagesText = text;
            return this;
        }

        public Builder needCrop(boolean needCrop) {
            config.needCrop = needCrop;
            return this;
        }

        public Builder cropSize(int aspectX, int aspectY, int outputX, int outputY) {
            config.aspectX = aspectX;
            config.aspectY = aspectY;
            config.outputX = outputX;
            config.outputY = outputY;
            return this;
        }

        public Builder needCamera(boolean needCamera) {
            config.needCamera = needCamera;
            return this;
        }

        /**
         * Hands out the one config this builder fills, so setters called after build() still
         * change it, while the library's build() makes a new ISListConfig from the builder.
         */
        public ISListConfig build() {
            return config;
        }
    }
}
