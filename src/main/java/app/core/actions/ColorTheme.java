package app.core.actions;

/**
 * Instabug color themes
 */
public enum ColorTheme {
    /**
     * Light theme
     */
    InstabugColorThemeLight,
    /**
     * Dark theme
     */
    InstabugColorThemeDark
}
