/*
 * Groups unrelated helpers behind one class: static tables of attribute resource ids, two
 * Room/SQLite helpers, a coroutine resume routine, and declaration-equivalence checks for Kotlin
 * reflection descriptors. The trigger helper closes its catalog cursor before dropping anything,
 * and the query helper closes the original cursor whenever it returns an in-memory copy. The
 * resume routine prepares a state value once and then dispatches, queues on the thread's
 * unconfined event loop, or resumes inline. The equivalence methods are mutually recursive:
 * areEquivalent hands container checks to areContainingDeclarationsEquivalent, which calls
 * areEquivalent again one level up the declaration tree. Of the methods marked @Override, only
 * getCount does any work.
 */
package app.db;

import kotlin.io.CloseableKt;

import ads.AdUtils;

import kotlin.jvm.internal.Intrinsics;

import android.database.AbstractWindowedCursor;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.view.View;

import com.google.android.gms.internal.measurement.MeasurementFlagSupplier;

import dk.ClassRegistry;

import j4.ViewCallback;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import p0.CursorSource;

import kotlin.collections.builders.ListBuilder;

import kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.SourceElement;
import kotlin.reflect.jvm.internal.impl.descriptors.MemberDescriptor;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.CompletedWithCancellation;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.UndispatchedCoroutine;

import androidx.room.RoomDatabase;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import rp.ViewHolderCallback;

import kotlinx.coroutines.internal.Symbol;

import va.AnalyticsInitializerHook;
import va.AnalyticsSettings;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQuery;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Declares no instance fields, so every instance behaves the same and the instance methods depend
 * only on their arguments, static fields or external objects. The static members are used without
 * any instance.
 */
public class SharedUtils implements ViewCallback, CursorSource, ViewHolderCallback, AnalyticsInitializerHook {
    /**
     * Not final and not assigned anywhere in this class, so it starts as null and holds whatever
     * other code last stored in it.
     */
    public static ClassRegistry registry;
    /**
     * Each array holds attribute resource ids. Arrays read through obtainStyledAttributes return
     * values by position, so an entry's index here is the index used to read it, and inserting or
     * reordering entries shifts every later index.
     */
    public static final int[] scrollingBehaviorAttrs = {com.jalbedor.keyboard.R.attr.layout_scrollEffect,
            com.jalbedor.keyboard.R.attr.layout_scrollFlags, com.jalbedor.keyboard.R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = {com.jalbedor.keyboard.R.attr.backgroundColor, com.jalbedor.keyboard.R.attr.badgeGravity, com.jalbedor.keyboard.R.attr.badgeRadius, com.jalbedor.keyboard.R.attr.badgeTextColor, com.jalbedor.keyboard.R.attr.badgeWidePadding, com.jalbedor.keyboard.R.attr.badgeWithTextRadius, com.jalbedor.keyboard.R.attr.horizontalOffset, com.jalbedor.keyboard.R.attr.horizontalOffsetWithText, com.jalbedor.keyboard.R.attr.maxCharacterCount, com.jalbedor.keyboard.R.attr.number, com.jalbedor.keyboard.R.attr.verticalOffset, com.jalbedor.keyboard.R.attr.verticalOffsetWithText};
    public static final int[] navigationItemAttrs = {android.R.attr.minHeight, com.jalbedor.keyboard.R.attr.itemHorizontalTranslationEnabled};
    /**
     * The platform maxWidth, maxHeight and elevation ids take indices 0 to 2; the remaining ids
     * follow in alphabetical order of attribute name, from backgroundTint to
     * shapeAppearanceOverlay.
     */
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, com.appsflyer.R.attr.backgroundTint, com.jalbedor.keyboard.R.attr.behavior_draggable, com.jalbedor.keyboard.R.attr.behavior_expandedOffset, com.jalbedor.keyboard.R.attr.behavior_fitToContents, com.jalbedor.keyboard.R.attr.behavior_halfExpandedRatio, com.jalbedor.keyboard.R.attr.behavior_hideable, com.jalbedor.keyboard.R.attr.behavior_peekHeight, com.jalbedor.keyboard.R.attr.behavior_saveFlags, com.jalbedor.keyboard.R.attr.behavior_skipCollapsed, com.jalbedor.keyboard.R.attr.gestureInsetBottomIgnored, com.jalbedor.keyboard.R.attr.marginLeftSystemWindowInsets, com.jalbedor.keyboard.R.attr.marginRightSystemWindowInsets, com.jalbedor.keyboard.R.attr.marginTopSystemWindowInsets, com.jalbedor.keyboard.R.attr.paddingBottomSystemWindowInsets, com.jalbedor.keyboard.R.attr.paddingLeftSystemWindowInsets, com.jalbedor.keyboard.R.attr.paddingRightSystemWindowInsets, com.jalbedor.keyboard.R.attr.paddingTopSystemWindowInsets, com.jalbedor.keyboard.R.attr.shapeAppearance, com.jalbedor.keyboard.R.attr.shapeAppearanceOverlay};
    /**
     * Platform attributes lead, so text is at index 5 and checkable at index 6, before every
     * chip-specific entry; the rest run alphabetically from checkedIcon to textStartPadding.
     */
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, com.jalbedor.keyboard.R.attr.checkedIcon, com.jalbedor.keyboard.R.attr.checkedIconEnabled, com.jalbedor.keyboard.R.attr.checkedIconTint, com.jalbedor.keyboard.R.attr.checkedIconVisible, com.jalbedor.keyboard.R.attr.chipBackgroundColor, com.jalbedor.keyboard.R.attr.chipCornerRadius, com.jalbedor.keyboard.R.attr.chipEndPadding, com.jalbedor.keyboard.R.attr.chipIcon, com.jalbedor.keyboard.R.attr.chipIconEnabled, com.jalbedor.keyboard.R.attr.chipIconSize, com.jalbedor.keyboard.R.attr.chipIconTint, com.jalbedor.keyboard.R.attr.chipIconVisible, com.jalbedor.keyboard.R.attr.chipMinHeight, com.jalbedor.keyboard.R.attr.chipMinTouchTargetSize, com.jalbedor.keyboard.R.attr.chipStartPadding, com.jalbedor.keyboard.R.attr.chipStrokeColor, com.jalbedor.keyboard.R.attr.chipStrokeWidth, com.jalbedor.keyboard.R.attr.chipSurfaceColor, com.appsflyer.R.attr.closeIcon, com.jalbedor.keyboard.R.attr.closeIconEnabled, com.jalbedor.keyboard.R.attr.closeIconEndPadding, com.jalbedor.keyboard.R.attr.closeIconSize, com.jalbedor.keyboard.R.attr.closeIconStartPadding, com.jalbedor.keyboard.R.attr.closeIconTint, com.jalbedor.keyboard.R.attr.closeIconVisible, com.jalbedor.keyboard.R.attr.ensureMinTouchTargetSize, com.jalbedor.keyboard.R.attr.hideMotionSpec, com.jalbedor.keyboard.R.attr.iconEndPadding, com.jalbedor.keyboard.R.attr.iconStartPadding, com.jalbedor.keyboard.R.attr.rippleColor, com.jalbedor.keyboard.R.attr.shapeAppearance, com.jalbedor.keyboard.R.attr.shapeAppearanceOverlay, com.jalbedor.keyboard.R.attr.showMotionSpec, com.jalbedor.keyboard.R.attr.textEndPadding, com.jalbedor.keyboard.R.attr.textStartPadding};
    public static final int[] chipGroupAttrs = {com.jalbedor.keyboard.R.attr.checkedChip, com.jalbedor.keyboard.R.attr.chipSpacing, com.jalbedor.keyboard.R.attr.chipSpacingHorizontal, com.jalbedor.keyboard.R.attr.chipSpacingVertical, com.jalbedor.keyboard.R.attr.selectionRequired, com.jalbedor.keyboard.R.attr.singleLine, com.jalbedor.keyboard.R.attr.singleSelection};
    public static final int[] clockFaceAttrs = {com.jalbedor.keyboard.R.attr.clockFaceBackgroundColor, com.jalbedor.keyboard.R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {com.jalbedor.keyboard.R.attr.clockHandColor, com.jalbedor.keyboard.R.attr.materialCircleRadius, com.jalbedor.keyboard.R.attr.selectorSize};
    /**
     * Pairs with autoHideSingleAttrs: both put behavior_autoHide at index 0, and only this one
     * adds behavior_autoShrink at index 1.
     */
    public static final int[] autoHideAttrs = {com.jalbedor.keyboard.R.attr.behavior_autoHide, com.jalbedor.keyboard.R.attr.behavior_autoShrink};
    public static final int[] autoHideSingleAttrs = {com.jalbedor.keyboard.R.attr.behavior_autoHide};
    public static final int[] spacingAttrs = {com.jalbedor.keyboard.R.attr.itemSpacing, com.jalbedor.keyboard.R.attr.lineSpacing};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, com.jalbedor.keyboard.R.attr.foregroundInsidePadding};
    public static final int[] simpleItemAttrs = {android.R.attr.inputType, com.jalbedor.keyboard.R.attr.simpleItemLayout, com.jalbedor.keyboard.R.attr.simpleItems};
    /**
     * The platform background and four insets take indices 0 to 4 and checkable index 5; the rest
     * run alphabetically from backgroundTint to strokeWidth.
     */
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, com.jalbedor.keyboard.R.attr.cornerRadius, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.icon, com.jalbedor.keyboard.R.attr.iconGravity, com.jalbedor.keyboard.R.attr.iconPadding, com.jalbedor.keyboard.R.attr.iconSize, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode, com.jalbedor.keyboard.R.attr.rippleColor, com.jalbedor.keyboard.R.attr.shapeAppearance, com.jalbedor.keyboard.R.attr.shapeAppearanceOverlay, com.jalbedor.keyboard.R.attr.strokeColor, com.jalbedor.keyboard.R.attr.strokeWidth};
    public static final int[] toggleButtonAttrs = {com.jalbedor.keyboard.R.attr.checkedButton, com.jalbedor.keyboard.R.attr.selectionRequired, com.jalbedor.keyboard.R.attr.singleSelection};
    public static final int[] datePickerAttrs = {android.R.attr.windowFullscreen, com.jalbedor.keyboard.R.attr.dayInvalidStyle, com.jalbedor.keyboard.R.attr.daySelectedStyle, com.jalbedor.keyboard.R.attr.dayStyle, com.jalbedor.keyboard.R.attr.dayTodayStyle, com.jalbedor.keyboard.R.attr.nestedScrollable, com.jalbedor.keyboard.R.attr.rangeFillColor, com.jalbedor.keyboard.R.attr.yearSelectedStyle, com.jalbedor.keyboard.R.attr.yearStyle, com.jalbedor.keyboard.R.attr.yearTodayStyle};
    public static final int[] navigationRailAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, com.jalbedor.keyboard.R.attr.itemFillColor, com.jalbedor.keyboard.R.attr.itemShapeAppearance, com.jalbedor.keyboard.R.attr.itemShapeAppearanceOverlay, com.jalbedor.keyboard.R.attr.itemStrokeColor, com.jalbedor.keyboard.R.attr.itemStrokeWidth, com.jalbedor.keyboard.R.attr.itemTextColor};
    /**
     * checkableSimpleAttrs omits centerIfNoTextEnabled, so useMaterialThemeColors is at index 2
     * here but at index 1 there.
     */
    public static final int[] checkableAttrs = {com.appsflyer.R.attr.buttonTint, com.jalbedor.keyboard.R.attr.centerIfNoTextEnabled, com.jalbedor.keyboard.R.attr.useMaterialThemeColors};
    public static final int[] checkableSimpleAttrs = {com.appsflyer.R.attr.buttonTint, com.jalbedor.keyboard.R.attr.useMaterialThemeColors};
    public static final int[] shapeAttrs = {com.jalbedor.keyboard.R.attr.shapeAppearance, com.jalbedor.keyboard.R.attr.shapeAppearanceOverlay};
    /**
     * The platform lineHeight and the non-platform lineHeight are distinct ids, so each keeps its
     * own slot.
     */
    public static final int[] lineHeightAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight};
    public static final int[] textAppearanceLineAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, com.appsflyer.R.attr.lineHeight};
    public static final int[] logoAttrs = {com.jalbedor.keyboard.R.attr.logoAdjustViewBounds, com.jalbedor.keyboard.R.attr.logoScaleType, com.jalbedor.keyboard.R.attr.navigationIconTint, com.jalbedor.keyboard.R.attr.subtitleCentered, com.jalbedor.keyboard.R.attr.titleCentered};
    public static final int[] sizeAttrs = {android.R.attr.height, android.R.attr.width, android.R.attr.color, com.jalbedor.keyboard.R.attr.marginHorizontal, com.jalbedor.keyboard.R.attr.shapeAppearance};
    public static final int[] bottomNavAttrs = {com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.elevation, com.jalbedor.keyboard.R.attr.itemActiveIndicatorStyle, com.jalbedor.keyboard.R.attr.itemBackground, com.jalbedor.keyboard.R.attr.itemIconSize, com.jalbedor.keyboard.R.attr.itemIconTint, com.jalbedor.keyboard.R.attr.itemPaddingBottom, com.jalbedor.keyboard.R.attr.itemPaddingTop, com.jalbedor.keyboard.R.attr.itemRippleColor, com.jalbedor.keyboard.R.attr.itemTextAppearanceActive, com.jalbedor.keyboard.R.attr.itemTextAppearanceInactive, com.jalbedor.keyboard.R.attr.itemTextColor, com.jalbedor.keyboard.R.attr.labelVisibilityMode, com.jalbedor.keyboard.R.attr.menu};
    public static final int[] circleRadiusAttrs = {com.jalbedor.keyboard.R.attr.materialCircleRadius};
    public static final int[] overlapAttrs = {com.jalbedor.keyboard.R.attr.behavior_overlapTop};
    public static final int[] cornerAttrs = {com.jalbedor.keyboard.R.attr.cornerFamily, com.jalbedor.keyboard.R.attr.cornerFamilyBottomLeft, com.jalbedor.keyboard.R.attr.cornerFamilyBottomRight, com.jalbedor.keyboard.R.attr.cornerFamilyTopLeft, com.jalbedor.keyboard.R.attr.cornerFamilyTopRight, com.jalbedor.keyboard.R.attr.cornerSize, com.jalbedor.keyboard.R.attr.cornerSizeBottomLeft, com.jalbedor.keyboard.R.attr.cornerSizeBottomRight, com.jalbedor.keyboard.R.attr.cornerSizeTopLeft, com.jalbedor.keyboard.R.attr.cornerSizeTopRight};
    public static final int[] snackbarAttrs = {android.R.attr.maxWidth, com.jalbedor.keyboard.R.attr.actionTextColorAlpha, com.jalbedor.keyboard.R.attr.animationMode, com.jalbedor.keyboard.R.attr.backgroundOverlayColorAlpha, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode, com.appsflyer.R.attr.elevation, com.jalbedor.keyboard.R.attr.maxActionInlineWidth};
    public static final int[] tabLayoutAttrs = {com.jalbedor.keyboard.R.attr.tabBackground, com.jalbedor.keyboard.R.attr.tabContentStart, com.jalbedor.keyboard.R.attr.tabGravity, com.jalbedor.keyboard.R.attr.tabIconTint, com.jalbedor.keyboard.R.attr.tabIconTintMode, com.jalbedor.keyboard.R.attr.tabIndicator, com.jalbedor.keyboard.R.attr.tabIndicatorAnimationDuration, com.jalbedor.keyboard.R.attr.tabIndicatorAnimationMode, com.jalbedor.keyboard.R.attr.tabIndicatorColor, com.jalbedor.keyboard.R.attr.tabIndicatorFullWidth, com.jalbedor.keyboard.R.attr.tabIndicatorGravity, com.jalbedor.keyboard.R.attr.tabIndicatorHeight, com.jalbedor.keyboard.R.attr.tabInlineLabel, com.jalbedor.keyboard.R.attr.tabMaxWidth, com.jalbedor.keyboard.R.attr.tabMinWidth, com.jalbedor.keyboard.R.attr.tabMode, com.jalbedor.keyboard.R.attr.tabPadding, com.jalbedor.keyboard.R.attr.tabPaddingBottom, com.jalbedor.keyboard.R.attr.tabPaddingEnd, com.jalbedor.keyboard.R.attr.tabPaddingStart, com.jalbedor.keyboard.R.attr.tabPaddingTop, com.jalbedor.keyboard.R.attr.tabRippleColor, com.jalbedor.keyboard.R.attr.tabSelectedTextColor, com.jalbedor.keyboard.R.attr.tabTextAppearance, com.jalbedor.keyboard.R.attr.tabTextColor, com.jalbedor.keyboard.R.attr.tabUnboundedRipple};
    /**
     * The platform fontFamily at index 10 and the non-platform fontFamily at index 12 are distinct
     * ids and are read separately.
     */
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps, com.jalbedor.keyboard.R.attr.textLocale};
    public static final int[] textInputFocusAttrs = {com.jalbedor.keyboard.R.attr.textInputLayoutFocusedRectEnabled};
    /**
     * Seven platform ids, enabled through minEms, take indices 0 to 6; the box, counter, icon,
     * error, helper, hint, password, placeholder, prefix, shape and suffix attributes follow
     * alphabetically.
     */
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, com.jalbedor.keyboard.R.attr.boxBackgroundColor, com.jalbedor.keyboard.R.attr.boxBackgroundMode, com.jalbedor.keyboard.R.attr.boxCollapsedPaddingTop, com.jalbedor.keyboard.R.attr.boxCornerRadiusBottomEnd, com.jalbedor.keyboard.R.attr.boxCornerRadiusBottomStart, com.jalbedor.keyboard.R.attr.boxCornerRadiusTopEnd, com.jalbedor.keyboard.R.attr.boxCornerRadiusTopStart, com.jalbedor.keyboard.R.attr.boxStrokeColor, com.jalbedor.keyboard.R.attr.boxStrokeErrorColor, com.jalbedor.keyboard.R.attr.boxStrokeWidth, com.jalbedor.keyboard.R.attr.boxStrokeWidthFocused, com.jalbedor.keyboard.R.attr.counterEnabled, com.jalbedor.keyboard.R.attr.counterMaxLength, com.jalbedor.keyboard.R.attr.counterOverflowTextAppearance, com.jalbedor.keyboard.R.attr.counterOverflowTextColor, com.jalbedor.keyboard.R.attr.counterTextAppearance, com.jalbedor.keyboard.R.attr.counterTextColor, com.jalbedor.keyboard.R.attr.endIconCheckable, com.jalbedor.keyboard.R.attr.endIconContentDescription, com.jalbedor.keyboard.R.attr.endIconDrawable, com.jalbedor.keyboard.R.attr.endIconMode, com.jalbedor.keyboard.R.attr.endIconTint, com.jalbedor.keyboard.R.attr.endIconTintMode, com.jalbedor.keyboard.R.attr.errorContentDescription, com.jalbedor.keyboard.R.attr.errorEnabled, com.jalbedor.keyboard.R.attr.errorIconDrawable, com.jalbedor.keyboard.R.attr.errorIconTint, com.jalbedor.keyboard.R.attr.errorIconTintMode, com.jalbedor.keyboard.R.attr.errorTextAppearance, com.jalbedor.keyboard.R.attr.errorTextColor, com.jalbedor.keyboard.R.attr.expandedHintEnabled, com.jalbedor.keyboard.R.attr.helperText, com.jalbedor.keyboard.R.attr.helperTextEnabled, com.jalbedor.keyboard.R.attr.helperTextTextAppearance, com.jalbedor.keyboard.R.attr.helperTextTextColor, com.jalbedor.keyboard.R.attr.hintAnimationEnabled, com.jalbedor.keyboard.R.attr.hintEnabled, com.jalbedor.keyboard.R.attr.hintTextAppearance, com.jalbedor.keyboard.R.attr.hintTextColor, com.jalbedor.keyboard.R.attr.passwordToggleContentDescription, com.jalbedor.keyboard.R.attr.passwordToggleDrawable, com.jalbedor.keyboard.R.attr.passwordToggleEnabled, com.jalbedor.keyboard.R.attr.passwordToggleTint, com.jalbedor.keyboard.R.attr.passwordToggleTintMode, com.jalbedor.keyboard.R.attr.placeholderText, com.jalbedor.keyboard.R.attr.placeholderTextAppearance, com.jalbedor.keyboard.R.attr.placeholderTextColor, com.jalbedor.keyboard.R.attr.prefixText, com.jalbedor.keyboard.R.attr.prefixTextAppearance, com.jalbedor.keyboard.R.attr.prefixTextColor, com.jalbedor.keyboard.R.attr.shapeAppearance, com.jalbedor.keyboard.R.attr.shapeAppearanceOverlay, com.jalbedor.keyboard.R.attr.startIconCheckable, com.jalbedor.keyboard.R.attr.startIconContentDescription, com.jalbedor.keyboard.R.attr.startIconDrawable, com.jalbedor.keyboard.R.attr.startIconTint, com.jalbedor.keyboard.R.attr.startIconTintMode, com.jalbedor.keyboard.R.attr.suffixText, com.jalbedor.keyboard.R.attr.suffixTextAppearance, com.jalbedor.keyboard.R.attr.suffixTextColor};
    public static final int[] materialThemeAttrs = {android.R.attr.textAppearance, com.jalbedor.keyboard.R.attr.enforceMaterialTheme, com.jalbedor.keyboard.R.attr.enforceTextAppearance};
    public static final int[] toolbarAttrs = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit, com.appsflyer.R.attr.backgroundStacked, com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions, com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight, com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation, com.appsflyer.R.attr.customNavigationLayout, com.appsflyer.R.attr.displayOptions, com.appsflyer.R.attr.divider, com.appsflyer.R.attr.elevation, com.appsflyer.R.attr.height, com.appsflyer.R.attr.hideOnContentScroll, com.appsflyer.R.attr.homeAsUpIndicator, com.appsflyer.R.attr.homeLayout, com.appsflyer.R.attr.icon, com.appsflyer.R.attr.indeterminateProgressStyle, com.appsflyer.R.attr.itemPadding, com.appsflyer.R.attr.logo, com.appsflyer.R.attr.navigationMode, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.progressBarPadding, com.appsflyer.R.attr.progressBarStyle, com.appsflyer.R.attr.subtitle, com.appsflyer.R.attr.subtitleTextStyle, com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleTextStyle};
    /**
     * A single entry, so its value is always at index 0.
     */
    public static final int[] layoutGravityAttrs = {android.R.attr.layout_gravity};
    public static final int[] minWidthAttrs = {android.R.attr.minWidth};
    public static final int[] toolbarSubAttrs = {com.appsflyer.R.attr.background, com.appsflyer.R.attr.backgroundSplit, com.appsflyer.R.attr.closeItemLayout, com.appsflyer.R.attr.height, com.appsflyer.R.attr.subtitleTextStyle, com.appsflyer.R.attr.titleTextStyle};
    public static final int[] alertDialogAttrs = {android.R.attr.layout, com.appsflyer.R.attr.buttonIconDimen, com.appsflyer.R.attr.buttonPanelSideLayout, com.appsflyer.R.attr.listItemLayout, com.appsflyer.R.attr.listLayout, com.appsflyer.R.attr.multiChoiceItemLayout, com.appsflyer.R.attr.showTitle, com.appsflyer.R.attr.singleChoiceItemLayout};
    public static final int[] imageViewAttrs = {android.R.attr.src, com.appsflyer.R.attr.srcCompat, com.appsflyer.R.attr.tint, com.appsflyer.R.attr.tintMode};
    public static final int[] seekBarAttrs = {android.R.attr.thumb, com.appsflyer.R.attr.tickMark, com.appsflyer.R.attr.tickMarkTint, com.appsflyer.R.attr.tickMarkTintMode};
    public static final int[] textViewDrawableAttrs = {android.R.attr.textAppearance, android.R.attr.drawableTop, android.R.attr.drawableBottom, android.R.attr.drawableLeft, android.R.attr.drawableRight, android.R.attr.drawableStart, android.R.attr.drawableEnd};
    public static final int[] textViewAttrs = {android.R.attr.textAppearance, com.appsflyer.R.attr.autoSizeMaxTextSize, com.appsflyer.R.attr.autoSizeMinTextSize, com.appsflyer.R.attr.autoSizePresetSizes, com.appsflyer.R.attr.autoSizeStepGranularity, com.appsflyer.R.attr.autoSizeTextType, com.jalbedor.keyboard.R.attr.drawableBottomCompat, com.jalbedor.keyboard.R.attr.drawableEndCompat, com.jalbedor.keyboard.R.attr.drawableLeftCompat, com.jalbedor.keyboard.R.attr.drawableRightCompat, com.jalbedor.keyboard.R.attr.drawableStartCompat, com.jalbedor.keyboard.R.attr.drawableTint, com.jalbedor.keyboard.R.attr.drawableTintMode, com.jalbedor.keyboard.R.attr.drawableTopCompat, com.jalbedor.keyboard.R.attr.emojiCompatEnabled, com.appsflyer.R.attr.firstBaselineToTopHeight, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.lastBaselineToBottomHeight, com.appsflyer.R.attr.lineHeight, com.appsflyer.R.attr.textAllCaps, com.jalbedor.keyboard.R.attr.textLocale};
    /**
     * The two platform window attributes take indices 0 and 1; every later index depends on all
     * entries before it, so this long list is the most sensitive to edits.
     */
    public static final int[] themeAttrs = {android.R.attr.windowIsFloating, android.R.attr.windowAnimationStyle, com.appsflyer.R.attr.actionBarDivider, com.appsflyer.R.attr.actionBarItemBackground, com.appsflyer.R.attr.actionBarPopupTheme, com.appsflyer.R.attr.actionBarSize, com.appsflyer.R.attr.actionBarSplitStyle, com.appsflyer.R.attr.actionBarStyle, com.appsflyer.R.attr.actionBarTabBarStyle, com.appsflyer.R.attr.actionBarTabStyle, com.appsflyer.R.attr.actionBarTabTextStyle, com.appsflyer.R.attr.actionBarTheme, com.appsflyer.R.attr.actionBarWidgetTheme, com.appsflyer.R.attr.actionButtonStyle, com.appsflyer.R.attr.actionDropDownStyle, com.appsflyer.R.attr.actionMenuTextAppearance, com.appsflyer.R.attr.actionMenuTextColor, com.appsflyer.R.attr.actionModeBackground, com.appsflyer.R.attr.actionModeCloseButtonStyle, com.jalbedor.keyboard.R.attr.actionModeCloseContentDescription, com.appsflyer.R.attr.actionModeCloseDrawable, com.appsflyer.R.attr.actionModeCopyDrawable, com.appsflyer.R.attr.actionModeCutDrawable, com.appsflyer.R.attr.actionModeFindDrawable, com.appsflyer.R.attr.actionModePasteDrawable, com.appsflyer.R.attr.actionModePopupWindowStyle, com.appsflyer.R.attr.actionModeSelectAllDrawable, com.appsflyer.R.attr.actionModeShareDrawable, com.appsflyer.R.attr.actionModeSplitBackground, com.appsflyer.R.attr.actionModeStyle, com.jalbedor.keyboard.R.attr.actionModeTheme, com.appsflyer.R.attr.actionModeWebSearchDrawable, com.appsflyer.R.attr.actionOverflowButtonStyle, com.appsflyer.R.attr.actionOverflowMenuStyle, com.appsflyer.R.attr.activityChooserViewStyle, com.appsflyer.R.attr.alertDialogButtonGroupStyle, com.appsflyer.R.attr.alertDialogCenterButtons, com.appsflyer.R.attr.alertDialogStyle, com.appsflyer.R.attr.alertDialogTheme, com.appsflyer.R.attr.autoCompleteTextViewStyle, com.appsflyer.R.attr.borderlessButtonStyle, com.appsflyer.R.attr.buttonBarButtonStyle, com.appsflyer.R.attr.buttonBarNegativeButtonStyle, com.appsflyer.R.attr.buttonBarNeutralButtonStyle, com.appsflyer.R.attr.buttonBarPositiveButtonStyle, com.appsflyer.R.attr.buttonBarStyle, com.appsflyer.R.attr.buttonStyle, com.appsflyer.R.attr.buttonStyleSmall, com.appsflyer.R.attr.checkboxStyle, com.appsflyer.R.attr.checkedTextViewStyle, com.appsflyer.R.attr.colorAccent, com.appsflyer.R.attr.colorBackgroundFloating, com.appsflyer.R.attr.colorButtonNormal, com.appsflyer.R.attr.colorControlActivated, com.appsflyer.R.attr.colorControlHighlight, com.appsflyer.R.attr.colorControlNormal, com.appsflyer.R.attr.colorError, com.appsflyer.R.attr.colorPrimary, com.appsflyer.R.attr.colorPrimaryDark, com.appsflyer.R.attr.colorSwitchThumbNormal, com.appsflyer.R.attr.controlBackground, com.appsflyer.R.attr.dialogCornerRadius, com.appsflyer.R.attr.dialogPreferredPadding, com.appsflyer.R.attr.dialogTheme, com.appsflyer.R.attr.dividerHorizontal, com.appsflyer.R.attr.dividerVertical, com.appsflyer.R.attr.dropDownListViewStyle, com.appsflyer.R.attr.dropdownListPreferredItemHeight, com.appsflyer.R.attr.editTextBackground, com.appsflyer.R.attr.editTextColor, com.appsflyer.R.attr.editTextStyle, com.appsflyer.R.attr.homeAsUpIndicator, com.appsflyer.R.attr.imageButtonStyle, com.appsflyer.R.attr.listChoiceBackgroundIndicator, com.jalbedor.keyboard.R.attr.listChoiceIndicatorMultipleAnimated, com.jalbedor.keyboard.R.attr.listChoiceIndicatorSingleAnimated, com.appsflyer.R.attr.listDividerAlertDialog, com.appsflyer.R.attr.listMenuViewStyle, com.appsflyer.R.attr.listPopupWindowStyle, com.appsflyer.R.attr.listPreferredItemHeight, com.appsflyer.R.attr.listPreferredItemHeightLarge, com.appsflyer.R.attr.listPreferredItemHeightSmall, com.jalbedor.keyboard.R.attr.listPreferredItemPaddingEnd, com.appsflyer.R.attr.listPreferredItemPaddingLeft, com.appsflyer.R.attr.listPreferredItemPaddingRight, com.jalbedor.keyboard.R.attr.listPreferredItemPaddingStart, com.appsflyer.R.attr.panelBackground, com.appsflyer.R.attr.panelMenuListTheme, com.appsflyer.R.attr.panelMenuListWidth, com.appsflyer.R.attr.popupMenuStyle, com.appsflyer.R.attr.popupWindowStyle, com.appsflyer.R.attr.radioButtonStyle, com.appsflyer.R.attr.ratingBarStyle, com.appsflyer.R.attr.ratingBarStyleIndicator, com.appsflyer.R.attr.ratingBarStyleSmall, com.appsflyer.R.attr.searchViewStyle, com.appsflyer.R.attr.seekBarStyle, com.appsflyer.R.attr.selectableItemBackground, com.appsflyer.R.attr.selectableItemBackgroundBorderless, com.appsflyer.R.attr.spinnerDropDownItemStyle, com.appsflyer.R.attr.spinnerStyle, com.appsflyer.R.attr.switchStyle, com.appsflyer.R.attr.textAppearanceLargePopupMenu, com.appsflyer.R.attr.textAppearanceListItem, com.appsflyer.R.attr.textAppearanceListItemSecondary, com.appsflyer.R.attr.textAppearanceListItemSmall, com.appsflyer.R.attr.textAppearancePopupMenuHeader, com.appsflyer.R.attr.textAppearanceSearchResultSubtitle, com.appsflyer.R.attr.textAppearanceSearchResultTitle, com.appsflyer.R.attr.textAppearanceSmallPopupMenu, com.appsflyer.R.attr.textColorAlertDialogListItem, com.appsflyer.R.attr.textColorSearchUrl, com.appsflyer.R.attr.toolbarNavigationButtonStyle, com.appsflyer.R.attr.toolbarStyle, com.appsflyer.R.attr.tooltipForegroundColor, com.appsflyer.R.attr.tooltipFrameBackground, com.appsflyer.R.attr.viewInflaterClass, com.appsflyer.R.attr.windowActionBar, com.appsflyer.R.attr.windowActionBarOverlay, com.appsflyer.R.attr.windowActionModeOverlay, com.appsflyer.R.attr.windowFixedHeightMajor, com.appsflyer.R.attr.windowFixedHeightMinor, com.appsflyer.R.attr.windowFixedWidthMajor, com.appsflyer.R.attr.windowFixedWidthMinor, com.appsflyer.R.attr.windowMinWidthMajor, com.appsflyer.R.attr.windowMinWidthMinor, com.appsflyer.R.attr.windowNoTitle};
    public static final int[] allowStackingAttrs = {com.appsflyer.R.attr.allowStacking};
    public static final int[] checkMarkAttrs = {android.R.attr.checkMark, com.jalbedor.keyboard.R.attr.checkMarkCompat, com.jalbedor.keyboard.R.attr.checkMarkTint, com.jalbedor.keyboard.R.attr.checkMarkTintMode};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, com.jalbedor.keyboard.R.attr.buttonCompat, com.appsflyer.R.attr.buttonTint, com.appsflyer.R.attr.buttonTintMode};
    public static final int[] linearLayoutAttrs = {android.R.attr.gravity, android.R.attr.orientation, android.R.attr.baselineAligned, android.R.attr.baselineAlignedChildIndex, android.R.attr.weightSum, com.appsflyer.R.attr.divider, com.appsflyer.R.attr.dividerPadding, com.appsflyer.R.attr.measureWithLargestChild, com.appsflyer.R.attr.showDividers};
    public static final int[] dropDownOffsetAttrs = {android.R.attr.dropDownHorizontalOffset, android.R.attr.dropDownVerticalOffset};
    public static final int[] menuItemViewAttrs = {android.R.attr.enabled, android.R.attr.id, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.checkableBehavior};
    /**
     * Shares several ids with menuItemViewAttrs at different positions: enabled is index 1 here
     * but index 0 there, and id is index 2 here but 1 there.
     */
    public static final int[] menuItemAttrs = {android.R.attr.icon, android.R.attr.enabled, android.R.attr.id, android.R.attr.checked, android.R.attr.visible, android.R.attr.menuCategory, android.R.attr.orderInCategory, android.R.attr.title, android.R.attr.titleCondensed, android.R.attr.alphabeticShortcut, android.R.attr.numericShortcut, android.R.attr.checkable, android.R.attr.onClick, com.appsflyer.R.attr.actionLayout, com.appsflyer.R.attr.actionProviderClass, com.appsflyer.R.attr.actionViewClass, com.appsflyer.R.attr.alphabeticModifiers, com.appsflyer.R.attr.contentDescription, com.appsflyer.R.attr.iconTint, com.appsflyer.R.attr.iconTintMode, com.appsflyer.R.attr.numericModifiers, com.appsflyer.R.attr.showAsAction, com.appsflyer.R.attr.tooltipText};
    public static final int[] navigationMenuAttrs = {android.R.attr.windowAnimationStyle, android.R.attr.itemTextAppearance, android.R.attr.horizontalDivider, android.R.attr.verticalDivider, android.R.attr.headerBackground, android.R.attr.itemBackground, android.R.attr.itemIconDisabledAlpha, com.appsflyer.R.attr.preserveIconSpacing, com.appsflyer.R.attr.subMenuArrow};
    public static final int[] popupWindowAttrs = {android.R.attr.popupBackground, android.R.attr.popupAnimationStyle, com.appsflyer.R.attr.overlapAnchor};
    public static final int[] dialogPaddingAttrs = {com.appsflyer.R.attr.paddingBottomNoButtons, com.appsflyer.R.attr.paddingTopNoTitle};
    public static final int[] searchViewAttrs = {android.R.attr.focusable, android.R.attr.maxWidth, android.R.attr.inputType, android.R.attr.imeOptions, com.appsflyer.R.attr.closeIcon, com.appsflyer.R.attr.commitIcon, com.appsflyer.R.attr.defaultQueryHint, com.appsflyer.R.attr.goIcon, com.appsflyer.R.attr.iconifiedByDefault, com.appsflyer.R.attr.layout, com.appsflyer.R.attr.queryBackground, com.appsflyer.R.attr.queryHint, com.appsflyer.R.attr.searchHintIcon, com.appsflyer.R.attr.searchIcon, com.appsflyer.R.attr.submitBackground, com.appsflyer.R.attr.suggestionRowLayout, com.appsflyer.R.attr.voiceIcon};
    public static final int[] spinnerAttrs = {android.R.attr.entries, android.R.attr.popupBackground, android.R.attr.prompt, android.R.attr.dropDownWidth, com.appsflyer.R.attr.popupTheme};
    public static final int[] switchAttrs = {android.R.attr.textOn, android.R.attr.textOff, android.R.attr.thumb, com.appsflyer.R.attr.showText, com.appsflyer.R.attr.splitTrack, com.appsflyer.R.attr.switchMinWidth, com.appsflyer.R.attr.switchPadding, com.appsflyer.R.attr.switchTextAppearance, com.appsflyer.R.attr.thumbTextPadding, com.appsflyer.R.attr.thumbTint, com.appsflyer.R.attr.thumbTintMode, com.appsflyer.R.attr.track, com.appsflyer.R.attr.trackTint, com.appsflyer.R.attr.trackTintMode};
    /**
     * Same ids in the same order as textAppearanceAttrs, so an index valid for one reads the
     * matching attribute from the other.
     */
    public static final int[] textAppearanceSecondaryAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, com.appsflyer.R.attr.fontFamily, com.appsflyer.R.attr.fontVariationSettings, com.appsflyer.R.attr.textAllCaps, com.jalbedor.keyboard.R.attr.textLocale};
    public static final int[] toolbarTitleAttrs = {android.R.attr.gravity, android.R.attr.minHeight, com.appsflyer.R.attr.buttonGravity, com.appsflyer.R.attr.collapseContentDescription, com.appsflyer.R.attr.collapseIcon, com.appsflyer.R.attr.contentInsetEnd, com.appsflyer.R.attr.contentInsetEndWithActions, com.appsflyer.R.attr.contentInsetLeft, com.appsflyer.R.attr.contentInsetRight, com.appsflyer.R.attr.contentInsetStart, com.appsflyer.R.attr.contentInsetStartWithNavigation, com.appsflyer.R.attr.logo, com.appsflyer.R.attr.logoDescription, com.appsflyer.R.attr.maxButtonHeight, com.jalbedor.keyboard.R.attr.menu, com.appsflyer.R.attr.navigationContentDescription, com.appsflyer.R.attr.navigationIcon, com.appsflyer.R.attr.popupTheme, com.appsflyer.R.attr.subtitle, com.appsflyer.R.attr.subtitleTextAppearance, com.appsflyer.R.attr.subtitleTextColor, com.appsflyer.R.attr.title, com.appsflyer.R.attr.titleMargin, com.appsflyer.R.attr.titleMarginBottom, com.appsflyer.R.attr.titleMarginEnd, com.appsflyer.R.attr.titleMarginStart, com.appsflyer.R.attr.titleMarginTop, com.appsflyer.R.attr.titleMargins, com.appsflyer.R.attr.titleTextAppearance, com.appsflyer.R.attr.titleTextColor};
    public static final int[] themeOverlayAttrs = {android.R.attr.theme, android.R.attr.focusable, com.appsflyer.R.attr.paddingEnd, com.appsflyer.R.attr.paddingStart, com.appsflyer.R.attr.theme};
    public static final int[] viewBackgroundAttrs = {android.R.attr.background, com.appsflyer.R.attr.backgroundTint, com.appsflyer.R.attr.backgroundTintMode};
    public static final int[] viewStubAttrs = {android.R.attr.id, android.R.attr.layout, android.R.attr.inflatedId};
    public static final int[] navigationDestinationAttrs = {android.R.attr.id, com.jalbedor.keyboard.R.attr.destination, com.jalbedor.keyboard.R.attr.enterAnim, com.jalbedor.keyboard.R.attr.exitAnim, com.jalbedor.keyboard.R.attr.launchSingleTop, com.jalbedor.keyboard.R.attr.popEnterAnim, com.jalbedor.keyboard.R.attr.popExitAnim, com.jalbedor.keyboard.R.attr.popUpTo, com.jalbedor.keyboard.R.attr.popUpToInclusive};
    public static final int[] navigationArgumentAttrs = {android.R.attr.name, android.R.attr.defaultValue, com.jalbedor.keyboard.R.attr.argType, com.jalbedor.keyboard.R.attr.nullable};
    public static final int[] navigationDeepLinkAttrs = {android.R.attr.autoVerify, com.jalbedor.keyboard.R.attr.action, com.jalbedor.keyboard.R.attr.mimeType, com.jalbedor.keyboard.R.attr.uri};
    public static final int[] navigationStartAttrs = {com.jalbedor.keyboard.R.attr.startDestination};
    /**
     * Unlike viewStubAttrs and navigationDestinationAttrs, id is at index 1 here, after label.
     */
    public static final int[] navigationActivityAttrs = {android.R.attr.label, android.R.attr.id};
    /**
     * Two separate shared instances; since the class holds no instance state, either one behaves
     * the same through every method shown here.
     */
    public static final SharedUtils firstInstance = new SharedUtils();
    /**
     * A distinct object from firstInstance, so an identity comparison tells them apart even though
     * their behavior matches.
     */
    public static final SharedUtils secondInstance = new SharedUtils();
    /**
     * Sentinel token compared by reference; the string passed to Symbol only labels it when
     * printed.
     */
    public static final Symbol UNDEFINED_TOKEN = new Symbol("UNDEFINED");
    /**
     * A separate Symbol object from UNDEFINED_TOKEN, so the two markers are never the same
     * reference.
     */
    public static final Symbol REUSABLE_CLAIMED_TOKEN = new Symbol("REUSABLE_CLAIMED");

    /**
     * Removes every trigger whose name begins with room_fts_content_sync_ and leaves all others.
     * It works in two passes: it first reads all trigger names from sqlite_master into a list and
     * closes that cursor, then issues one DROP per matching name, so no schema change happens
     * while the catalog cursor is open. Example: with triggers
     * room_fts_content_sync_Notes_BEFORE_UPDATE and audit_log, only the first is dropped. With no
     * triggers, the list stays empty and the method returns right after the sort without executing
     * anything.
     */
    public static final void dropFtsSyncTriggers(SupportSQLiteDatabase databaseHandle) {
        // Throws at once for a null handle, before any query runs.
        Intrinsics.checkNotNullParameter(databaseHandle, "db");
        ListBuilder arrayList = new ListBuilder();
        // Only the name column is selected, so getString(0) below reads the trigger name.
        Cursor cursor = databaseHandle.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            Cursor cursor2 = cursor;
            // Names are only collected here; dropping waits until this cursor has been closed.
            while (cursor2.moveToNext()) {
                arrayList.add(cursor2.getString(0));
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable error) {
            try {
                throw error;
            } finally {
                CloseableKt.closeFinally(cursor, error);
            }
        }
        // Normal path: closes the cursor with no pending error, before any DROP statement runs.
        CloseableKt.closeFinally(cursor, null);
        // Sorting in natural string order fixes the order in which triggers are dropped, whatever
        // order sqlite_master returned them in.
        kotlin.collections.CollectionsKt.sort(arrayList);
        Iterator iterator = arrayList.iterator();
        while (true) {
            // The cast holds because the list is a ListBuilder; the loop's only exit is the return
            // once the iterator is exhausted.
            ListBuilder.Itr it = (ListBuilder.Itr) iterator;
            if (!it.hasNext()) {
                return;
            }
            String next = (String) it.next();
            // A null name read from the catalog fails here with an exception instead of reaching
            // startsWith.
            Intrinsics.checkNotNullExpressionValue(next, "triggerName");
            // The false argument makes the prefix match case-sensitive, so a trigger named
            // ROOM_FTS_CONTENT_SYNC_X is kept.
            if (kotlin.text.StringsKt.startsWith(next, "room_fts_content_sync_", false)) {
                // IF EXISTS keeps the statement from failing when the trigger is already gone by
                // the time it runs.
                databaseHandle.execSQL("DROP TRIGGER IF EXISTS " + next);
            }
        }
    }

    /**
     * Runs a query through Room and returns a cursor the caller owns and must close. When
     * copyIfTruncated is true and the result is an AbstractWindowedCursor whose current window
     * holds fewer rows than the full result, all rows are copied into a MatrixCursor and the
     * original is closed; otherwise the original cursor is returned unchanged. Example: a count of
     * 5000 with a 1200-row window gives 1200 < 5000, so the copy runs; a count of 300 with a
     * 300-row window returns the original.
     */
    public static final Cursor queryWithWindowFix(RoomDatabase supportDatabase, SupportSQLiteQuery sqlQuery, boolean copyIfTruncated) {
        Intrinsics.checkNotNullParameter(supportDatabase, "db");
        Intrinsics.checkNotNullParameter(sqlQuery, "sqLiteQuery");
        // The null second argument passes no cancellation signal with the query.
        Cursor query = supportDatabase.query(sqlQuery, null);
        if (copyIfTruncated && (query instanceof AbstractWindowedCursor)) {
            AbstractWindowedCursor abstractWindowedCursor = (AbstractWindowedCursor) query;
            // For a SQLite-backed cursor, getCount() fills the first window as a side effect, so
            // the window row count read next reflects rows actually loaded.
            int count = abstractWindowedCursor.getCount();
            // The window holds fewer rows than the result, so copy everything into memory.
            if ((abstractWindowedCursor.hasWindow() ? abstractWindowedCursor.getWindow().getNumRows() : count) < count) {
                Intrinsics.checkNotNullParameter(query, "c");
                MatrixCursor matrixCursor;
                try {
                    // Column names carry over unchanged and the total row count serves as the
                    // initial capacity.
                    matrixCursor = new MatrixCursor(query.getColumnNames(), query.getCount());
                    MatrixCursor matrixCursor2 = matrixCursor;
                    // The cursor has not been moved since the query, so the first moveToNext lands
                    // on the first row and the loop visits each row once.
                    while (query.moveToNext()) {
                        // A fresh array per row, sized to the column count, holds that row's
                        // values.
                        Object[] row = new Object[query.getColumnCount()];
                        int columnCount = query.getColumnCount();
                        for (int i = 0; i < columnCount; i++) {
                            // Type codes follow the Cursor FIELD_TYPE constants: NULL, INTEGER,
                            // FLOAT, STRING and BLOB map to null, Long, Double, String and byte[]
                            // respectively.
                            int type = query.getType(i);
                            if (type == 0) {
                                row[i] = null;
                            } else if (type == 1) {
                                row[i] = Long.valueOf(query.getLong(i));
                            } else if (type == 2) {
                                row[i] = Double.valueOf(query.getDouble(i));
                            } else if (type == 3) {
                                row[i] = query.getString(i);
                            } else if (type != 4) {
                                // Any other type code aborts the copy; the exception goes through
                                // the catch below, which closes the source cursor before it
                                // propagates.
                                throw new IllegalStateException();
                            } else {
                                row[i] = query.getBlob(i);
                            }
                        }
                        matrixCursor2.addRow(row);
                    }
                } catch (Throwable error) {
                    try {
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(query, error);
                    }
                }
                // The source cursor is closed once it has been fully copied; only the in-memory
                // copy is returned.
                CloseableKt.closeFinally(query, null);
                return matrixCursor;
            }
        }
        // Reached when copying was not requested, the cursor is not windowed, or its window
        // already holds every row.
        return query;
    }

    /**
     * Resumes a continuation with a result. For a DispatchedContinuation it takes one of three
     * paths: hand it to its dispatcher, queue it on an unconfined event loop already running on
     * this thread, or run it inline while that loop is marked in use. The inline path first checks
     * the context's Job and resumes with its cancellation exception if the job is no longer
     * active. Any other continuation type is resumed directly, and onCancellation is not used for
     * it.
     */
    public static final void dispatchResume(Object result, Continuation continuation, Function1 onCancellation) {
        if (continuation instanceof DispatchedContinuation) {
            DispatchedContinuation continuationImpl = (DispatchedContinuation) continuation;
            // A failed result yields its exception here; a successful one yields null.
            Throwable exception = nl.Results.exceptionOrNull(result);
            boolean notCancelled = true;
            Object state;
            // Builds the state used by the deferred paths: the successful value alone, the value
            // wrapped with onCancellation in CompletedWithCancellation so the handler travels with
            // it, or a CompletedExceptionally built from the failure.
            if (exception == null) {
                if (onCancellation != null) {
                    state = new CompletedWithCancellation(result, onCancellation);
                } else {
                    state = result;
                }
            } else {
                state = new kotlinx.coroutines.CompletedExceptionally(exception, false);
            }
            Continuation continuation2 = continuationImpl.continuation;
            CoroutineContext context = continuationImpl.getContext();
            CoroutineDispatcher coroutineDispatcher = continuationImpl.dispatcher;
            // When the dispatcher reports that dispatch is needed, the continuation itself becomes
            // the task, and state and resume mode are stored on it first so the dispatched run
            // finds them there.
            if (coroutineDispatcher.isDispatchNeeded(context)) {
                continuationImpl._state = state;
                continuationImpl.resumeMode = 1;
                coroutineDispatcher.dispatch(continuationImpl.getContext(), continuationImpl);
            } else {
                // No dispatch needed: the thread-local event loop decides between queuing and
                // running now.
                EventLoop eventLoop = ThreadLocalEventLoop.INSTANCE.getEventLoop$kotlinx_coroutines_core();
                // An unconfined loop already running on this thread gets the continuation queued
                // rather than resumed, so nested resumptions run one after another from the queue
                // instead of deepening the call stack.
                if (eventLoop.isUnconfinedLoopActive()) {
                    continuationImpl._state = state;
                    continuationImpl.resumeMode = 1;
                    eventLoop.dispatchUnconfined(continuationImpl);
                } else {
                    // Marks the loop as in use; every path below pairs this with exactly one
                    // decrementUseCount, including when handleFatalException itself throws.
                    eventLoop.incrementUseCount(true);
                    try {
                        // A Job that is no longer active means the value must not reach the body:
                        // the prepared state is cancelled and the continuation is resumed with the
                        // job's cancellation exception instead.
                        Job jobHandle = continuationImpl.getContext().get(Job.Key);
                        if (jobHandle != null && !jobHandle.isActive()) {
                            CancellationException cancellation = jobHandle.getCancellationException();
                            continuationImpl.cancelCompletedResult$kotlinx_coroutines_core(state, cancellation);
                            continuationImpl.resumeWith(AdUtils.toFailure(cancellation));
                            // Clearing the flag skips the normal resume below.
                            notCancelled = false;
                        }
                        if (notCancelled) {
                            // Installs the context's thread-local elements around the resume,
                            // starting from the count or element saved on the continuation, and
                            // keeps the previous values in updateState for restoring.
                            Object savedState = continuationImpl.countOrElement;
                            CoroutineContext context2 = continuation2.getContext();
                            Object updateState = ThreadContextKt.updateThreadContext(context2, savedState);
                            UndispatchedCoroutine elementState;
                            // NO_THREAD_ELEMENTS means the context has no thread-local elements,
                            // so no UndispatchedCoroutine needs to track restoring them.
                            if (updateState != ThreadContextKt.NO_THREAD_ELEMENTS) {
                                elementState = CoroutineContextKt.updateUndispatchedCompletion(continuation2, context2, updateState);
                            } else {
                                elementState = null;
                            }
                            try {
                                // The raw result is passed here, not the prepared state; that
                                // state is only for the dispatched and queued paths.
                                continuation2.resumeWith(result);
                                Unit unit = Unit.INSTANCE;
                            } finally {
                                // Restoring sits in finally so it runs even if the resume throws;
                                // when an UndispatchedCoroutine is tracking the context, its
                                // clearThreadContext() decides whether restoring happens here.
                                if (elementState == null || elementState.clearThreadContext()) {
                                    ThreadContextKt.restoreThreadContext(context2, updateState);
                                }
                            }
                        }
                        // Drains work queued on this loop during the resume, such as continuations
                        // queued by the unconfined branch; the loop stops once
                        // processUnconfinedEvent reports it processed nothing.
                        while (eventLoop.processUnconfinedEvent()) {
                        }
                    } catch (Throwable error) {
                        // Any failure on the inline path goes to handleFatalException; if that
                        // throws too, the use count is released before the error propagates.
                        try {
                            continuationImpl.handleFatalException$kotlinx_coroutines_core(error, null);
                        } catch (Throwable nested) {
                            eventLoop.decrementUseCount(true);
                            throw nested;
                        }
                    }
                    // Normal exit, also reached after a failure that handleFatalException
                    // absorbed.
                    eventLoop.decrementUseCount(true);
                }
            }
        } else {
            // Not a DispatchedContinuation: resumed directly on the calling thread.
            continuation.resumeWith(result);
        }
    }

    /**
     * Returns the source element of the declaration a callable ultimately comes from, or null if a
     * fake override has no overridden member to follow. Non-fake members, and callables that are
     * not CallableMemberDescriptor, return their own source at once. Example: if B inherits foo
     * from A without redeclaring it, B.foo is a FAKE_OVERRIDE, the loop moves to A.foo, whose kind
     * is not FAKE_OVERRIDE, and A.foo's source is returned.
     */
    public static SourceElement unwrapFakeOverride(kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor descriptor) {
        // Follow fake overrides back to the first overridden member.
        while (descriptor instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor member = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) descriptor;
            if (member.getKind() != kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor.Kind.FAKE_OVERRIDE) {
                break;
            }
            // Only the first overridden descriptor in collection order is followed; when a fake
            // override has several, the others are ignored.
            Collection collection = member.getOverriddenDescriptors();
            Intrinsics.checkNotNullExpressionValue(collection, "overriddenDescriptors");
            descriptor = (kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) kotlin.collections.CollectionsKt.firstOrNull((Iterable) collection);
            // An empty overridden set ends the walk with null rather than a source.
            if (descriptor == null) {
                return null;
            }
        }
        return descriptor.getSource();
    }

    /**
     * Decides whether two declarations denote the same thing, choosing a rule by kind: classes by
     * type constructor, type parameters by index in equivalent containers, callables by name,
     * container and mutual overridability, packages by fully qualified name, and anything else by
     * equals. Container checks call back into this method, so a comparison climbs the declaration
     * tree until it reaches a class, a package or a callable container handled by the supplied
     * comparer.
     */
    public boolean areEquivalent(DeclarationDescriptor first, DeclarationDescriptor second, boolean compareSources, boolean checkExpect) {
        boolean result;
        if (first instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor && second instanceof kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor firstClass = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) first;
            kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor secondClass = (kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor) second;
            // Two class descriptors match when their type constructors are equal, even if the
            // descriptor objects differ.
            result = Intrinsics.areEqual(firstClass.getTypeConstructor(), secondClass.getTypeConstructor());
        } else if (first instanceof kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor && second instanceof kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) {
            // Type parameters go to areEquivalentCallables with CallableEquivalence.INSTANCE as
            // the comparer for callable containers.
            result = areEquivalentCallables((kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) first, (kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor) second, compareSources, qn.CallableEquivalence.INSTANCE);
        } else if (first instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor && second instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) {
            kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor firstCallable = (kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) first;
            kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor secondCallable = (kotlin.reflect.jvm.internal.impl.descriptors.CallableDescriptor) second;
            kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default refiner = kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner.Default.INSTANCE;
            Intrinsics.checkNotNullParameter(firstCallable, "a");
            Intrinsics.checkNotNullParameter(secondCallable, "b");
            Intrinsics.checkNotNullParameter(refiner, "kotlinTypeRefiner");
            // The same descriptor object is always equivalent and skips every check below.
            if (!Intrinsics.areEqual(firstCallable, secondCallable)) {
                // Rejects the pair when names differ; when checkExpect is set and both are members
                // with different isExpect flags; when they share a container, unless
                // compareSources is set and both unwrap to the same source; when either is local;
                // or when their containers are not equivalent. Example: two distinct descriptors
                // named foo in one class with compareSources false share a container, so the
                // result is false.
                if (!Intrinsics.areEqual(firstCallable.getName(), secondCallable.getName())
                        || checkExpect && firstCallable instanceof MemberDescriptor && secondCallable instanceof MemberDescriptor
                                && ((MemberDescriptor) firstCallable).isExpect() != ((MemberDescriptor) secondCallable).isExpect()
                        || Intrinsics.areEqual(firstCallable.getContainingDeclaration(), secondCallable.getContainingDeclaration())
                                && (!compareSources || !Intrinsics.areEqual(unwrapFakeOverride(firstCallable), unwrapFakeOverride(secondCallable)))
                        || kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(firstCallable) || kotlin.reflect.jvm.internal.impl.resolve.DescriptorUtils.isLocal(secondCallable)
                        || !areContainingDeclarationsEquivalent(firstCallable, secondCallable, qn.MemberEquivalence.INSTANCE, compareSources)) {
                    return false;
                }
                // Both callables must be overridable by each other.
                qn.EquivalenceContext context = new qn.EquivalenceContext(firstCallable, secondCallable, compareSources);
                qn.OverridingChecker checker = new qn.OverridingChecker(context, refiner, kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypePreparator.Default.INSTANCE);
                // Any result code other than 1 from either direction returns false, so one-way
                // overridability is not enough.
                if (checker.checkOverride(firstCallable, secondCallable, null, true).getResultCode() != 1
                        || checker.checkOverride(secondCallable, firstCallable, null, true).getResultCode() != 1) {
                    return false;
                }
            }
            // Reached for identical callables or for distinct ones that passed every check.
            result = true;
        } else {
            // Packages match by fully qualified name, so two fragments of one package compare
            // equal; any other pair, including mixed kinds such as a class against a function,
            // falls back to Intrinsics.areEqual.
            result = first instanceof PackageFragmentDescriptor && second instanceof PackageFragmentDescriptor
                    ? Intrinsics.areEqual(((PackageFragmentDescriptor) first).getFqName(), ((PackageFragmentDescriptor) second).getFqName())
                    : Intrinsics.areEqual(first, second);
        }
        return result;
    }

    /**
     * Compares two type parameters: the same object is equivalent; otherwise they must belong to
     * different but equivalent containers and sit at the same index. Example: T at index 0 of f
     * and T at index 0 of an equivalent f declared elsewhere match, while two distinct parameters
     * of one function never do, because equal containers make the result false.
     */
    public boolean areEquivalentCallables(kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor first, kotlin.reflect.jvm.internal.impl.descriptors.TypeParameterDescriptor second, boolean compareSources, Function2 equivalentCallables) {
        Intrinsics.checkNotNullParameter(first, "a");
        Intrinsics.checkNotNullParameter(second, "b");
        Intrinsics.checkNotNullParameter(equivalentCallables, "equivalentCallables");
        if (Intrinsics.areEqual(first, second)) {
            return true;
        }
        DeclarationDescriptor firstContainer = first.getContainingDeclaration();
        DeclarationDescriptor secondContainer = second.getContainingDeclaration();
        // The && chain stops at the first failure, so the indices are compared only after the
        // containers are found different and equivalent.
        return !Intrinsics.areEqual(firstContainer, secondContainer) && areContainingDeclarationsEquivalent(first, second, equivalentCallables, compareSources) && first.getIndex() == second.getIndex();
    }

    /**
     * Compares the declarations that contain first and second. If either container is a callable
     * member, the supplied comparer decides; otherwise the containers go back through
     * areEquivalent with checkExpect forced to true, which continues the climb one level up.
     */
    public boolean areContainingDeclarationsEquivalent(DeclarationDescriptor first, DeclarationDescriptor second, Function2 equivalentCallables, boolean compareSources) {
        DeclarationDescriptor firstContainer = first.getContainingDeclaration();
        DeclarationDescriptor secondContainer = second.getContainingDeclaration();
        if ((firstContainer instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor) || (secondContainer instanceof kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor)) {
            // The comparer's return value is cast to Boolean and unboxed, so it must return a
            // Boolean.
            return ((Boolean) equivalentCallables.invoke(firstContainer, secondContainer)).booleanValue();
        }
        return areEquivalent(firstContainer, secondContainer, compareSources, true);
    }

    /**
     * Reports a value read from the supplier's y(), boxed as an Integer; the int cast narrows it
     * if y() returns a wider type.
     */
    @Override
    public Object getCount() {
        List defaults = AnalyticsSettings.DEFAULTS;
        return Integer.valueOf((int) MeasurementFlagSupplier.INSTANCE.get().y());
    }

    /**
     * Nothing happens when a view is attached.
     */
    @Override
    public void onViewAttached(View view) {
    }

    /**
     * No work when the view starts.
     */
    @Override
    public void onViewStarted() {
    }

    /**
     * No work when the view stops; none of the three view hooks touch any state.
     */
    @Override
    public void onViewStopped() {
    }
}
