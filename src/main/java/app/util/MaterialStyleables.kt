/*
 * Holds integer arrays of attribute resource IDs for styling widgets, mixing platform attributes
 * from android.R.attr with attributes from two other generated R classes, plus a few independent
 * helper functions. When an array is passed to Context.obtainStyledAttributes, the index of each
 * attribute's value in the returned TypedArray is its position in the array, so inserting or
 * reordering entries shifts every later index. The helpers build JVM-style member signature
 * strings, compute a packed pair of positions next to an offset, format an Int for the default
 * locale, and wrap varargs in a ParametersHolder. They share no state, and the output of
 * constructorSignatures can be spread into memberSignatures to qualify constructor descriptors
 * with an owner name.
 */
package app.util

import android.content.Context
import collections.CollectionUtils
import java.text.Format
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.LinkedHashSet
import java.util.Locale
import parameters.ParametersHolder
import ranges.Ranges
import strings.StringUtils

/**
 * Eight entries: the three platform attributes take indices 0 to 2, elevation is index 3, and
 * statusBarForeground is last at index 7.
 */
val AppBarLayout = intArrayOf(
    android.R.attr.background, android.R.attr.touchscreenBlocksFocus, android.R.attr.keyboardNavigationCluster, com.instabug.all.R.attr.elevation, com.instabug.all.R.attr.expanded, com.instabug.all.R.attr.liftOnScroll, com.priratra.beesforce.R.attr.liftOnScrollTargetViewId, com.priratra.beesforce.R.attr.statusBarForeground
)
/**
 * Holds three layout attributes, with layout_scrollFlags at index 1 between layout_scrollEffect
 * and layout_scrollInterpolator.
 */
val AppBarLayoutLayout = intArrayOf(
    com.priratra.beesforce.R.attr.layout_scrollEffect, com.instabug.all.R.attr.layout_scrollFlags, com.instabug.all.R.attr.layout_scrollInterpolator
)
/**
 * Twelve entries from a single R class; each offset and its WithText variant sit side by side, for
 * example horizontalOffset at index 6 and horizontalOffsetWithText at index 7.
 */
val BadgeDrawable = intArrayOf(
    com.priratra.beesforce.R.attr.backgroundColor, com.priratra.beesforce.R.attr.badgeGravity, com.priratra.beesforce.R.attr.badgeRadius, com.priratra.beesforce.R.attr.badgeTextColor, com.priratra.beesforce.R.attr.badgeWidePadding, com.priratra.beesforce.R.attr.badgeWithTextRadius, com.priratra.beesforce.R.attr.horizontalOffset, com.priratra.beesforce.R.attr.horizontalOffsetWithText, com.priratra.beesforce.R.attr.maxCharacterCount, com.priratra.beesforce.R.attr.number, com.priratra.beesforce.R.attr.verticalOffset, com.priratra.beesforce.R.attr.verticalOffsetWithText
)
/**
 * The platform indeterminate flag takes index 0, which pushes the other eight attributes up by
 * one, so trackThickness is index 8.
 */
val ProgressIndicator = intArrayOf(
    android.R.attr.indeterminate, com.priratra.beesforce.R.attr.hideAnimationBehavior, com.priratra.beesforce.R.attr.indicatorColor, com.priratra.beesforce.R.attr.minHideDelay, com.priratra.beesforce.R.attr.showAnimationBehavior, com.priratra.beesforce.R.attr.showDelay, com.priratra.beesforce.R.attr.trackColor, com.priratra.beesforce.R.attr.trackCornerRadius, com.priratra.beesforce.R.attr.trackThickness
)
/**
 * Pairs minHeight at index 0 with itemHorizontalTranslationEnabled at index 1.
 */
val MinHeightItemTranslation = intArrayOf(
    android.R.attr.minHeight, com.instabug.all.R.attr.itemHorizontalTranslationEnabled
)
/**
 * Twenty-two entries: the platform maxWidth, maxHeight and elevation take indices 0 to 2, the
 * behavior_ attributes run from 4 to 11, and shapeAppearance and shapeAppearanceOverlay close the
 * array at 20 and 21.
 */
val BottomSheet = intArrayOf(
    android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.instabug.all.R.attr.backgroundTint, com.priratra.beesforce.R.attr.behavior_draggable, com.priratra.beesforce.R.attr.behavior_expandedOffset, com.instabug.all.R.attr.behavior_fitToContents, com.priratra.beesforce.R.attr.behavior_halfExpandedRatio, com.instabug.all.R.attr.behavior_hideable, com.instabug.all.R.attr.behavior_peekHeight, com.priratra.beesforce.R.attr.behavior_saveFlags, com.instabug.all.R.attr.behavior_skipCollapsed, com.priratra.beesforce.R.attr.gestureInsetBottomIgnored, com.priratra.beesforce.R.attr.marginLeftSystemWindowInsets, com.priratra.beesforce.R.attr.marginRightSystemWindowInsets, com.priratra.beesforce.R.attr.marginTopSystemWindowInsets, com.priratra.beesforce.R.attr.paddingBottomSystemWindowInsets, com.priratra.beesforce.R.attr.paddingLeftSystemWindowInsets, com.priratra.beesforce.R.attr.paddingRightSystemWindowInsets, com.priratra.beesforce.R.attr.paddingTopSystemWindowInsets, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay
)
/**
 * Thirteen entries; because minWidth and minHeight come first, cardBackgroundColor is index 2 and
 * contentPaddingTop is the last, index 12.
 */
val CardView = intArrayOf(
    android.R.attr.minWidth, android.R.attr.minHeight, com.instabug.all.R.attr.cardBackgroundColor, com.instabug.all.R.attr.cardCornerRadius, com.instabug.all.R.attr.cardElevation, com.instabug.all.R.attr.cardMaxElevation, com.instabug.all.R.attr.cardPreventCornerOverlap, com.instabug.all.R.attr.cardUseCompatPadding, com.instabug.all.R.attr.contentPadding, com.instabug.all.R.attr.contentPaddingBottom, com.instabug.all.R.attr.contentPaddingLeft, com.instabug.all.R.attr.contentPaddingRight, com.instabug.all.R.attr.contentPaddingTop
)
/**
 * The seven platform text and check attributes fill indices 0 to 6, so checkedIcon, the first
 * attribute not from the platform, is index 7.
 */
val Chip = intArrayOf(
    android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.instabug.all.R.attr.checkedIcon, com.instabug.all.R.attr.checkedIconEnabled, com.priratra.beesforce.R.attr.checkedIconTint, com.instabug.all.R.attr.checkedIconVisible, com.instabug.all.R.attr.chipBackgroundColor, com.instabug.all.R.attr.chipCornerRadius, com.instabug.all.R.attr.chipEndPadding, com.instabug.all.R.attr.chipIcon, com.instabug.all.R.attr.chipIconEnabled, com.instabug.all.R.attr.chipIconSize, com.instabug.all.R.attr.chipIconTint, com.instabug.all.R.attr.chipIconVisible, com.instabug.all.R.attr.chipMinHeight, com.priratra.beesforce.R.attr.chipMinTouchTargetSize, com.instabug.all.R.attr.chipStartPadding, com.instabug.all.R.attr.chipStrokeColor, com.instabug.all.R.attr.chipStrokeWidth, com.priratra.beesforce.R.attr.chipSurfaceColor, com.instabug.all.R.attr.closeIcon, com.instabug.all.R.attr.closeIconEnabled, com.instabug.all.R.attr.closeIconEndPadding, com.instabug.all.R.attr.closeIconSize, com.instabug.all.R.attr.closeIconStartPadding, com.instabug.all.R.attr.closeIconTint, com.instabug.all.R.attr.closeIconVisible, com.priratra.beesforce.R.attr.ensureMinTouchTargetSize, com.instabug.all.R.attr.hideMotionSpec, com.instabug.all.R.attr.iconEndPadding, com.instabug.all.R.attr.iconStartPadding, com.instabug.all.R.attr.rippleColor, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay, com.instabug.all.R.attr.showMotionSpec, com.instabug.all.R.attr.textEndPadding, com.instabug.all.R.attr.textStartPadding
)
/**
 * Seven entries, from checkedChip at index 0 to singleSelection at index 6.
 */
val ChipGroup = intArrayOf(
    com.instabug.all.R.attr.checkedChip, com.instabug.all.R.attr.chipSpacing, com.instabug.all.R.attr.chipSpacingHorizontal, com.instabug.all.R.attr.chipSpacingVertical, com.priratra.beesforce.R.attr.selectionRequired, com.instabug.all.R.attr.singleLine, com.instabug.all.R.attr.singleSelection
)
val ClockFaceView = intArrayOf(
    com.priratra.beesforce.R.attr.clockFaceBackgroundColor, com.priratra.beesforce.R.attr.clockNumberTextColor
)
/**
 * materialCircleRadius is index 1 here but index 0 in CircleRadius, so the same attribute needs a
 * different index depending on which array was used.
 */
val ClockHandView = intArrayOf(
    com.priratra.beesforce.R.attr.clockHandColor, com.priratra.beesforce.R.attr.materialCircleRadius, com.priratra.beesforce.R.attr.selectorSize
)
/**
 * Twenty-four entries in alphabetical order of name, so collapsed and expanded title attributes
 * are not grouped; title is index 18 and toolbarId is last at index 23.
 */
val CollapsingToolbarLayout = intArrayOf(
    com.instabug.all.R.attr.collapsedTitleGravity, com.instabug.all.R.attr.collapsedTitleTextAppearance, com.priratra.beesforce.R.attr.collapsedTitleTextColor, com.instabug.all.R.attr.contentScrim, com.instabug.all.R.attr.expandedTitleGravity, com.instabug.all.R.attr.expandedTitleMargin, com.instabug.all.R.attr.expandedTitleMarginBottom, com.instabug.all.R.attr.expandedTitleMarginEnd, com.instabug.all.R.attr.expandedTitleMarginStart, com.instabug.all.R.attr.expandedTitleMarginTop, com.instabug.all.R.attr.expandedTitleTextAppearance, com.priratra.beesforce.R.attr.expandedTitleTextColor, com.priratra.beesforce.R.attr.extraMultilineHeightEnabled, com.priratra.beesforce.R.attr.forceApplySystemWindowInsetTop, com.priratra.beesforce.R.attr.maxLines, com.instabug.all.R.attr.scrimAnimationDuration, com.instabug.all.R.attr.scrimVisibleHeightTrigger, com.instabug.all.R.attr.statusBarScrim, com.instabug.all.R.attr.title, com.priratra.beesforce.R.attr.titleCollapseMode, com.instabug.all.R.attr.titleEnabled, com.priratra.beesforce.R.attr.titlePositionInterpolator, com.priratra.beesforce.R.attr.titleTextEllipsize, com.instabug.all.R.attr.toolbarId
)
/**
 * layout_collapseMode at index 0 and layout_collapseParallaxMultiplier at index 1.
 */
val CollapsingToolbarLayoutLayout = intArrayOf(
    com.instabug.all.R.attr.layout_collapseMode, com.instabug.all.R.attr.layout_collapseParallaxMultiplier
)
/**
 * Six entries; hideMotionSpec is index 3 and showMotionSpec index 4, between elevation and
 * shrinkMotionSpec.
 */
val FloatingActionButton = intArrayOf(
    com.priratra.beesforce.R.attr.collapsedSize, com.instabug.all.R.attr.elevation, com.priratra.beesforce.R.attr.extendMotionSpec, com.instabug.all.R.attr.hideMotionSpec, com.instabug.all.R.attr.showMotionSpec, com.priratra.beesforce.R.attr.shrinkMotionSpec
)
/**
 * behavior_autoHide is index 0 here and in the one-entry array below, so reading auto-hide works
 * the same with either; behavior_autoShrink exists only here, at index 1.
 */
val FloatingActionButtonBehavior = intArrayOf(
    com.instabug.all.R.attr.behavior_autoHide, com.priratra.beesforce.R.attr.behavior_autoShrink
)
val FloatingActionButtonBehaviorAutoHide = intArrayOf(
    com.instabug.all.R.attr.behavior_autoHide
)
/**
 * itemSpacing at index 0 and lineSpacing at index 1.
 */
val FlowLayout = intArrayOf(
    com.instabug.all.R.attr.itemSpacing, com.instabug.all.R.attr.lineSpacing
)
/**
 * The two platform foreground attributes take indices 0 and 1, and foregroundInsidePadding is
 * index 2.
 */
val ForegroundLinearLayout = intArrayOf(
    android.R.attr.foreground, android.R.attr.foregroundGravity, com.instabug.all.R.attr.foregroundInsidePadding
)
val LinearProgressIndicator = intArrayOf(
    com.priratra.beesforce.R.attr.indeterminateAnimationType, com.priratra.beesforce.R.attr.indicatorDirectionLinear
)
/**
 * inputType at index 0 and popupElevation at index 1 come from the platform; simpleItems is last
 * at index 5.
 */
val MaterialAutoCompleteTextView = intArrayOf(
    android.R.attr.inputType, android.R.attr.popupElevation, com.priratra.beesforce.R.attr.simpleItemLayout, com.priratra.beesforce.R.attr.simpleItemSelectedColor, com.priratra.beesforce.R.attr.simpleItemSelectedRippleColor, com.priratra.beesforce.R.attr.simpleItems
)
/**
 * Twenty-two entries; the platform background, four insets and checkable fill indices 0 to 5, so
 * backgroundTint is index 6 and toggleCheckedStateOnClick is index 21.
 */
val MaterialButton = intArrayOf(
    android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.instabug.all.R.attr.backgroundTint, com.instabug.all.R.attr.backgroundTintMode, com.instabug.all.R.attr.cornerRadius, com.instabug.all.R.attr.elevation, com.instabug.all.R.attr.icon, com.instabug.all.R.attr.iconGravity, com.instabug.all.R.attr.iconPadding, com.instabug.all.R.attr.iconSize, com.instabug.all.R.attr.iconTint, com.instabug.all.R.attr.iconTintMode, com.instabug.all.R.attr.rippleColor, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay, com.instabug.all.R.attr.strokeColor, com.instabug.all.R.attr.strokeWidth, com.priratra.beesforce.R.attr.toggleCheckedStateOnClick
)
/**
 * selectionRequired and singleSelection also appear in ChipGroup, but here they sit at indices 1
 * and 2 rather than 4 and 6.
 */
val MaterialButtonToggleGroup = intArrayOf(
    com.priratra.beesforce.R.attr.checkedButton, com.priratra.beesforce.R.attr.selectionRequired, com.instabug.all.R.attr.singleSelection
)
/**
 * Ten entries, starting with the platform windowFullscreen at index 0.
 */
val MaterialCalendar = intArrayOf(
    android.R.attr.windowFullscreen, com.priratra.beesforce.R.attr.dayInvalidStyle, com.priratra.beesforce.R.attr.daySelectedStyle, com.priratra.beesforce.R.attr.dayStyle, com.priratra.beesforce.R.attr.dayTodayStyle, com.priratra.beesforce.R.attr.nestedScrollable, com.priratra.beesforce.R.attr.rangeFillColor, com.priratra.beesforce.R.attr.yearSelectedStyle, com.priratra.beesforce.R.attr.yearStyle, com.priratra.beesforce.R.attr.yearTodayStyle
)
/**
 * The four platform insets are in the same order as in MaterialButton but at indices 0 to 3
 * instead of 1 to 4; itemTextColor is last at index 9.
 */
val NavigationView = intArrayOf(
    android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.priratra.beesforce.R.attr.itemFillColor, com.priratra.beesforce.R.attr.itemShapeAppearance, com.priratra.beesforce.R.attr.itemShapeAppearanceOverlay, com.priratra.beesforce.R.attr.itemStrokeColor, com.priratra.beesforce.R.attr.itemStrokeWidth, com.instabug.all.R.attr.itemTextColor
)
/**
 * Thirteen entries, with checkable at index 0 and state_dragged at index 10.
 */
val MaterialCardView = intArrayOf(
    android.R.attr.checkable, com.priratra.beesforce.R.attr.cardForegroundColor, com.instabug.all.R.attr.checkedIcon, com.priratra.beesforce.R.attr.checkedIconGravity, com.priratra.beesforce.R.attr.checkedIconMargin, com.priratra.beesforce.R.attr.checkedIconSize, com.priratra.beesforce.R.attr.checkedIconTint, com.instabug.all.R.attr.rippleColor, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay, com.priratra.beesforce.R.attr.state_dragged, com.instabug.all.R.attr.strokeColor, com.instabug.all.R.attr.strokeWidth
)
/**
 * Eleven entries led by the platform button attribute; buttonTint is index 5 and
 * useMaterialThemeColors index 10, whereas MaterialRadioButton holds the same two at 0 and 1.
 */
val MaterialCheckBox = intArrayOf(
    android.R.attr.button, com.priratra.beesforce.R.attr.buttonCompat, com.priratra.beesforce.R.attr.buttonIcon, com.priratra.beesforce.R.attr.buttonIconTint, com.priratra.beesforce.R.attr.buttonIconTintMode, com.instabug.all.R.attr.buttonTint, com.priratra.beesforce.R.attr.centerIfNoTextEnabled, com.priratra.beesforce.R.attr.checkedState, com.priratra.beesforce.R.attr.errorAccessibilityLabel, com.priratra.beesforce.R.attr.errorShown, com.priratra.beesforce.R.attr.useMaterialThemeColors
)
val MaterialRadioButton = intArrayOf(
    com.instabug.all.R.attr.buttonTint, com.priratra.beesforce.R.attr.useMaterialThemeColors
)
/**
 * These two shape attributes recur in many arrays in this file at different positions; here they
 * are indices 0 and 1.
 */
val MaterialShape = intArrayOf(
    com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay
)
/**
 * Both lineHeight entries are distinct resource IDs despite sharing a name, so each gets its own
 * slot: the platform one at index 1 and the other at index 2.
 */
val TextAppearanceLineHeight = intArrayOf(
    android.R.attr.letterSpacing, android.R.attr.lineHeight, com.instabug.all.R.attr.lineHeight
)
/**
 * Matches the array above except that index 0 holds textAppearance instead of letterSpacing.
 */
val TextAppearanceLineHeightStyle = intArrayOf(
    android.R.attr.textAppearance, android.R.attr.lineHeight, com.instabug.all.R.attr.lineHeight
)
val TimePicker = intArrayOf(
    com.priratra.beesforce.R.attr.clockIcon, com.priratra.beesforce.R.attr.keyboardIcon
)
/**
 * Five entries, ending with titleCentered at index 4.
 */
val Toolbar = intArrayOf(
    com.priratra.beesforce.R.attr.logoAdjustViewBounds, com.priratra.beesforce.R.attr.logoScaleType, com.priratra.beesforce.R.attr.navigationIconTint, com.priratra.beesforce.R.attr.subtitleCentered, com.priratra.beesforce.R.attr.titleCentered
)
/**
 * height, width and color from the platform at 0 to 2, then marginHorizontal at 3 and
 * shapeAppearance at 4.
 */
val MaterialDivider = intArrayOf(
    android.R.attr.height, android.R.attr.width, android.R.attr.color, com.priratra.beesforce.R.attr.marginHorizontal, com.priratra.beesforce.R.attr.shapeAppearance
)
/**
 * Fourteen entries, from backgroundTint at index 0 to menu at index 13; itemTextColor is index 11.
 */
val NavigationBarView = intArrayOf(
    com.instabug.all.R.attr.backgroundTint, com.instabug.all.R.attr.elevation, com.priratra.beesforce.R.attr.itemActiveIndicatorStyle, com.instabug.all.R.attr.itemBackground, com.instabug.all.R.attr.itemIconSize, com.instabug.all.R.attr.itemIconTint, com.priratra.beesforce.R.attr.itemPaddingBottom, com.priratra.beesforce.R.attr.itemPaddingTop, com.priratra.beesforce.R.attr.itemRippleColor, com.instabug.all.R.attr.itemTextAppearanceActive, com.instabug.all.R.attr.itemTextAppearanceInactive, com.instabug.all.R.attr.itemTextColor, com.instabug.all.R.attr.labelVisibilityMode, com.instabug.all.R.attr.menu
)
val CircleRadius = intArrayOf(
    com.priratra.beesforce.R.attr.materialCircleRadius
)
val OverlapTopBehavior = intArrayOf(
    com.instabug.all.R.attr.behavior_overlapTop
)
/**
 * The general cornerFamily and cornerSize sit at indices 0 and 5, each followed by its four
 * per-corner variants.
 */
val ShapeableImageView = intArrayOf(
    com.priratra.beesforce.R.attr.cornerFamily, com.priratra.beesforce.R.attr.cornerFamilyBottomLeft, com.priratra.beesforce.R.attr.cornerFamilyBottomRight, com.priratra.beesforce.R.attr.cornerFamilyTopLeft, com.priratra.beesforce.R.attr.cornerFamilyTopRight, com.priratra.beesforce.R.attr.cornerSize, com.priratra.beesforce.R.attr.cornerSizeBottomLeft, com.priratra.beesforce.R.attr.cornerSizeBottomRight, com.priratra.beesforce.R.attr.cornerSizeTopLeft, com.priratra.beesforce.R.attr.cornerSizeTopRight
)
/**
 * Both the Left/Right and Start/End padding attributes are present and mixed in name order:
 * contentPaddingEnd is index 2, Left 3, Right 4, Start 5 and Top 6.
 */
val ShapeableFrameLayout = intArrayOf(
    com.instabug.all.R.attr.contentPadding, com.instabug.all.R.attr.contentPaddingBottom, com.priratra.beesforce.R.attr.contentPaddingEnd, com.instabug.all.R.attr.contentPaddingLeft, com.instabug.all.R.attr.contentPaddingRight, com.priratra.beesforce.R.attr.contentPaddingStart, com.instabug.all.R.attr.contentPaddingTop, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay, com.instabug.all.R.attr.strokeColor, com.instabug.all.R.attr.strokeWidth
)
/**
 * Ten entries, with the platform maxWidth at index 0 and shapeAppearanceOverlay last at index 9.
 */
val Snackbar = intArrayOf(
    android.R.attr.maxWidth, com.priratra.beesforce.R.attr.actionTextColorAlpha, com.priratra.beesforce.R.attr.animationMode, com.priratra.beesforce.R.attr.backgroundOverlayColorAlpha, com.instabug.all.R.attr.backgroundTint, com.instabug.all.R.attr.backgroundTintMode, com.instabug.all.R.attr.elevation, com.instabug.all.R.attr.maxActionInlineWidth, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay
)
/**
 * Twenty-six tab attributes, from tabBackground at index 0 to tabUnboundedRipple at index 25.
 */
val TabLayout = intArrayOf(
    com.instabug.all.R.attr.tabBackground, com.instabug.all.R.attr.tabContentStart, com.instabug.all.R.attr.tabGravity, com.instabug.all.R.attr.tabIconTint, com.instabug.all.R.attr.tabIconTintMode, com.instabug.all.R.attr.tabIndicator, com.instabug.all.R.attr.tabIndicatorAnimationDuration, com.priratra.beesforce.R.attr.tabIndicatorAnimationMode, com.instabug.all.R.attr.tabIndicatorColor, com.instabug.all.R.attr.tabIndicatorFullWidth, com.instabug.all.R.attr.tabIndicatorGravity, com.instabug.all.R.attr.tabIndicatorHeight, com.instabug.all.R.attr.tabInlineLabel, com.instabug.all.R.attr.tabMaxWidth, com.instabug.all.R.attr.tabMinWidth, com.instabug.all.R.attr.tabMode, com.instabug.all.R.attr.tabPadding, com.instabug.all.R.attr.tabPaddingBottom, com.instabug.all.R.attr.tabPaddingEnd, com.instabug.all.R.attr.tabPaddingStart, com.instabug.all.R.attr.tabPaddingTop, com.instabug.all.R.attr.tabRippleColor, com.instabug.all.R.attr.tabSelectedTextColor, com.instabug.all.R.attr.tabTextAppearance, com.instabug.all.R.attr.tabTextColor, com.instabug.all.R.attr.tabUnboundedRipple
)
/**
 * Sixteen entries; the platform fontFamily is index 10 and the other fontFamily index 12, so each
 * can be read on its own.
 */
val TextAppearance = intArrayOf(
    android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.instabug.all.R.attr.fontFamily, com.instabug.all.R.attr.fontVariationSettings, com.instabug.all.R.attr.textAllCaps, com.priratra.beesforce.R.attr.textLocale
)
val TextInputLayoutFocusRect = intArrayOf(
    com.priratra.beesforce.R.attr.textInputLayoutFocusedRectEnabled
)
/**
 * Sixty-seven entries; the seven platform attributes take indices 0 to 6, with hint at 4, so
 * boxBackgroundColor is index 7 and suffixTextColor is last at index 66.
 */
val TextInputLayout = intArrayOf(
    android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.instabug.all.R.attr.boxBackgroundColor, com.instabug.all.R.attr.boxBackgroundMode, com.instabug.all.R.attr.boxCollapsedPaddingTop, com.instabug.all.R.attr.boxCornerRadiusBottomEnd, com.instabug.all.R.attr.boxCornerRadiusBottomStart, com.instabug.all.R.attr.boxCornerRadiusTopEnd, com.instabug.all.R.attr.boxCornerRadiusTopStart, com.instabug.all.R.attr.boxStrokeColor, com.priratra.beesforce.R.attr.boxStrokeErrorColor, com.instabug.all.R.attr.boxStrokeWidth, com.priratra.beesforce.R.attr.boxStrokeWidthFocused, com.instabug.all.R.attr.counterEnabled, com.instabug.all.R.attr.counterMaxLength, com.instabug.all.R.attr.counterOverflowTextAppearance, com.priratra.beesforce.R.attr.counterOverflowTextColor, com.instabug.all.R.attr.counterTextAppearance, com.priratra.beesforce.R.attr.counterTextColor, com.priratra.beesforce.R.attr.endIconCheckable, com.priratra.beesforce.R.attr.endIconContentDescription, com.priratra.beesforce.R.attr.endIconDrawable, com.priratra.beesforce.R.attr.endIconMode, com.priratra.beesforce.R.attr.endIconTint, com.priratra.beesforce.R.attr.endIconTintMode, com.priratra.beesforce.R.attr.errorContentDescription, com.instabug.all.R.attr.errorEnabled, com.priratra.beesforce.R.attr.errorIconDrawable, com.priratra.beesforce.R.attr.errorIconTint, com.priratra.beesforce.R.attr.errorIconTintMode, com.instabug.all.R.attr.errorTextAppearance, com.priratra.beesforce.R.attr.errorTextColor, com.priratra.beesforce.R.attr.expandedHintEnabled, com.instabug.all.R.attr.helperText, com.instabug.all.R.attr.helperTextEnabled, com.instabug.all.R.attr.helperTextTextAppearance, com.priratra.beesforce.R.attr.helperTextTextColor, com.instabug.all.R.attr.hintAnimationEnabled, com.instabug.all.R.attr.hintEnabled, com.instabug.all.R.attr.hintTextAppearance, com.priratra.beesforce.R.attr.hintTextColor, com.instabug.all.R.attr.passwordToggleContentDescription, com.instabug.all.R.attr.passwordToggleDrawable, com.instabug.all.R.attr.passwordToggleEnabled, com.instabug.all.R.attr.passwordToggleTint, com.instabug.all.R.attr.passwordToggleTintMode, com.priratra.beesforce.R.attr.placeholderText, com.priratra.beesforce.R.attr.placeholderTextAppearance, com.priratra.beesforce.R.attr.placeholderTextColor, com.priratra.beesforce.R.attr.prefixText, com.priratra.beesforce.R.attr.prefixTextAppearance, com.priratra.beesforce.R.attr.prefixTextColor, com.priratra.beesforce.R.attr.shapeAppearance, com.priratra.beesforce.R.attr.shapeAppearanceOverlay, com.priratra.beesforce.R.attr.startIconCheckable, com.priratra.beesforce.R.attr.startIconContentDescription, com.priratra.beesforce.R.attr.startIconDrawable, com.priratra.beesforce.R.attr.startIconTint, com.priratra.beesforce.R.attr.startIconTintMode, com.priratra.beesforce.R.attr.suffixText, com.priratra.beesforce.R.attr.suffixTextAppearance, com.priratra.beesforce.R.attr.suffixTextColor
)
/**
 * textAppearance at index 0, then enforceMaterialTheme at 1 and enforceTextAppearance at 2.
 */
val ThemeEnforcement = intArrayOf(
    android.R.attr.textAppearance, com.instabug.all.R.attr.enforceMaterialTheme, com.instabug.all.R.attr.enforceTextAppearance
)

// Builds "<init>(...)V" constructor descriptors for the given parameter descriptors.
fun constructorSignatures(vararg parameterDescriptors: String): Array<String> {
    // The capacity is set to the number of arguments so the list never grows; with no arguments
    // the result is an empty array.
    val list = ArrayList<String>(parameterDescriptors.size)
    for (descriptor in parameterDescriptors) {
        // Each argument becomes the whole parameter list of one descriptor, so
        // "Ljava/lang/String;I" gives "<init>(Ljava/lang/String;I)V"; duplicate arguments produce
        // duplicate entries.
        list.add("<init>(" + descriptor + ")V")
    }
    // The returned array keeps the order in which the descriptors were passed.
    return list.toTypedArray()
}

// Packed range next to the given offset; collapses to the offset itself when the length is 0.
fun adjacentRange(offset: Int, length: Int, before: Boolean, reversed: Boolean): Long {
    // This check comes first, so offset 0 with length 0 gives pack(0, 0) rather than falling into
    // the next branch; before and reversed are ignored.
    if (length == 0) {
        return Ranges.pack(offset, offset)
    }
    // At the start the only neighbour is position 1, so reversed is ignored and before picks the
    // order of the ends: before gives pack(1, 0), otherwise pack(0, 1).
    if (offset == 0) {
        return if (before) Ranges.pack(1, 0) else Ranges.pack(0, 1)
    }
    // At the end the only neighbour is length - 1; for length 5, before gives pack(4, 5) and
    // otherwise pack(5, 4), again ignoring reversed.
    if (offset == length) {
        return if (before) Ranges.pack(length - 1, length) else Ranges.pack(length, length - 1)
    }
    // For offset 3 and length 10 the four cases give pack(2, 3) for before, pack(4, 3) for before
    // and reversed, pack(3, 4) for after, and pack(3, 2) for after and reversed; there is no
    // bounds check, so any offset outside 0..length also ends up here.
    return if (before) {
        if (!reversed) Ranges.pack(offset - 1, offset) else Ranges.pack(offset + 1, offset)
    } else {
        if (!reversed) Ranges.pack(offset, offset + 1) else Ranges.pack(offset, offset - 1)
    }
}

// Formats the number for the default locale and swaps the grouping separator.
fun formatNumber(value: Int): String {
    // The default locale is read on every call, so a change to it affects the next call.
    val locale = Locale.getDefault()
    // NumberFormat.getInstance builds a general-purpose formatter for the locale, including its
    // grouping separator.
    val format: Format = NumberFormat.getInstance(locale)
    // Locale.language is the lowercase language code without the country, so en_US and en_GB both
    // take the first branch; for en_US, 1234567 formats as "1,234,567" before the replacement.
    return if (locale.language == "en") StringUtils.replace(format.format(value).toString(), ".", ",")
    else StringUtils.replace(format.format(value).toString(), ",", ".")
}

/**
 * Qualifies each signature with the owner name and a dot, so ("java/util/List", "size()I") gives
 * "java/util/List.size()I".
 */
fun memberSignatures(internalName: String, vararg signatures: String): LinkedHashSet<String> {
    // LinkedHashSet keeps insertion order and drops repeats, so the same signature passed twice
    // gives one entry, and no signatures give an empty set.
    val set = LinkedHashSet<String>()
    for (signature in signatures) {
        set.add(internalName + "." + signature)
    }
    return set
}

/**
 * Prefixes the slash-separated package, so name "Math" with "abs(I)I" gives
 * "java/lang/Math.abs(I)I".
 */
fun javaLangSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
    // The spread operator passes the vararg array on to memberSignatures one element at a time.
    return memberSignatures("java/lang/" + name, *signatures)
}

/**
 * Works like javaLangSignatures; "ArrayList" with the spread result of constructorSignatures("I")
 * gives "java/util/ArrayList.<init>(I)V".
 */
fun javaUtilSignatures(name: String, vararg signatures: String): LinkedHashSet<String> {
    return memberSignatures("java/util/" + name, *signatures)
}

/**
 * The arguments go to CollectionUtils.arrayToList in call order, and the Any? type allows null
 * elements among them.
 */
fun parametersOf(vararg values: Any?): ParametersHolder {
    return ParametersHolder(CollectionUtils.arrayToList(values))
}
