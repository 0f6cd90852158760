package com.app.model;

/**
 * The theme read from the theme package (dist/app.json): {"theme": {"themeColor": "#RRGGBB"}}.
 */
public class ThemeConfig {

    private Theme theme;

    public Theme getTheme() {
        return theme;
    }

    public void setTheme(Theme theme) {
        this.theme = theme;
    }

    public static class Theme {
        private String themeColor;

        public String getThemeColor() {
            return themeColor;
        }

        public void setThemeColor(String themeColor) {
            this.themeColor = themeColor;
        }
    }
}
