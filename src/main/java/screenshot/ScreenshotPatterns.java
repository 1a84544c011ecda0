/*
 * Holds a shared regex that matches segments such as screenshot/, screenshots/ or "screenshot /".
 */
package screenshot;

import java.util.regex.Pattern;

public abstract class ScreenshotPatterns {
    public static final Pattern screenshotPattern = Pattern.compile("screenshot(s?| |$)\\/");
}
