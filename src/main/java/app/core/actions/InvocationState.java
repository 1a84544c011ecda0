package app.core.actions;

/**
 * State of the SDK
 */
public enum InvocationState {

    /**
     * Building state of the SDK.
     */

    BUILDING,

    /**
     * ENABLED state of the SDK.
     */

    ENABLED,

    /**
     * Invoked state of the SDK.
     */

    INVOKED,

    /**
     * Taking Screnshot state of the SDK.
     */

    TAKING_SCREENSHOT,

    /**
     * Taking screenshot for chat state of the SDK
     */
    TAKING_SCREENSHOT_FOR_CHAT,

    /**
     * Importing image from native gallery for chat state
     */
    IMPORTING_IMAGE_FROM_GALLERY_FOR_CHAT,

    /**
     * Importing image from native gallery for bug state
     */
    IMPORTING_IMAGE_FROM_GALLERY_FOR_BUG,

    /**
     * Recording video state for bug
     */
    RECORDING_VIDEO,

    /**
     * Recording video state  for chat
     */
    RECORDING_VIDEO_FOR_CHAT,

    /**
     * DISABLED state of the SDK.
     */

    DISABLED,

    /**
     * NOT BUILT state of the SDK.
     */

    NOT_BUILT
}
