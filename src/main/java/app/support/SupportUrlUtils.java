package app.support;

import android.text.SpannableString;
import android.text.style.UnderlineSpan;

import config.ConfigCache;

import customersupport.CustomerSupportConfigs;
import customersupport.CustomerSupportFlags;

/**
 * The customer support section's settings as the cached configuration gives them, and the text
 * helpers of its contact boxes.
 */
public final class SupportUrlUtils {
    /**
     * Shared instance; the class holds no fields, so one instance can serve every caller.
     */
    public static final SupportUrlUtils INSTANCE = new SupportUrlUtils();

    public static CustomerSupportFlags getCustomerSupportFlags() {
        return ConfigCache.getCustomerSupportFlags();
    }

    public static CustomerSupportConfigs getCustomerSupportConfigs() {
        return ConfigCache.getCustomerSupportConfigs();
    }

    /** Whether the customer support section is on; false while no flags are cached. */
    public static boolean isCustomerSupportEnabled() {
        CustomerSupportFlags flags = getCustomerSupportFlags();
        return flags != null && flags.getCustomerSupportSectionEnabled();
    }

    /** The help center's address (the help articles' URL), or "" while none is configured. */
    public static String getHelpCenterUrl() {
        CustomerSupportConfigs configs = getCustomerSupportConfigs();
        String url = configs == null ? null : configs.getHelpArticlesUrl();
        return url == null ? "" : url;
    }

    /**
     * Underlines what follows the first space, such as the number in "Phone: 0800 123"; a text
     * without a space is underlined whole.
     */
    public static SpannableString underlineAfterSpace(String text) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new UnderlineSpan(), text.indexOf(' ') + 1, text.length(), 0);
        return spannable;
    }
}
