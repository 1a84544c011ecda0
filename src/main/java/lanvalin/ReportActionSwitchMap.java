/*
 * Lookup table from each ReportAction ordinal to a fixed case number, so a switch keeps working if
 * the enum constants are reordered.
 */
package lanvalin;

public abstract class ReportActionSwitchMap {

    /**
     * Indexed by ordinal: SEND_BUG gives 1, TAKE_EXTRA_SCREENSHOT 2, RECORD_VIDEO 3, and NONE
     * keeps the default 0.
     */
    public static final int[] $SwitchMap$lanvalin$ReportAction;

    static {
        int[] iArr = new int[ReportAction.values().length];
        $SwitchMap$lanvalin$ReportAction = iArr;
        // Each entry has its own try, so a constant missing at run time raises NoSuchFieldError
        // and leaves only that slot at 0.
        try {
            iArr[ReportAction.SEND_BUG.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$lanvalin$ReportAction[ReportAction.TAKE_EXTRA_SCREENSHOT.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {
        }
        try {
            $SwitchMap$lanvalin$ReportAction[ReportAction.RECORD_VIDEO.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {
        }
    }
}
