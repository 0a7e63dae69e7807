package com.dorberix.tapp.core;

import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Nested resource-ID holder classes for dimensions, colors, booleans and attributes.
 */
public final class R2 {
    /**
     * Dimension resource IDs. All six share the upper half 0x7f08 and run contiguously from
     * 0x7f0804b8 to 0x7f0804bd. An added entry must take an unused low half in that type, because
     * two names with the same ID would resolve to the same resource.
     */
    public static final class dimen {
        /**
         * Every field in this file is a static final int initialised with a literal. That makes it
         * a compile-time constant, which Java inlines into each class that reads it. If a value
         * changes here, every dependent class must be recompiled, or it keeps the old number.
         */
        @DimenRes public static final int tooltip_margin = 0x7f0804b8;
        @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f0804b9;
        @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f0804ba;
        @DimenRes public static final int tooltip_vertical_padding = 0x7f0804bb;
        @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f0804bc;
        @DimenRes public static final int tooltip_y_offset_touch = 0x7f0804bd;
    }
    /**
     * Color resource IDs, all with the upper half 0x7f06. They count up by one from 0x7f060001 to
     * 0x7f060089 in plain ASCII name order, so uppercase sorts before lowercase and digits before
     * letters. A new name slots in alphabetically and shifts the IDs of every name after it.
     */
    public static final class color {
        @ColorRes public static final int abc_background_cache_hint_selector_material_dark = 0x7f060001;
        @ColorRes public static final int abc_background_cache_hint_selector_material_light = 0x7f060002;
        @ColorRes public static final int abc_btn_colored_borderless_text_material = 0x7f060003;
        @ColorRes public static final int abc_btn_colored_text_material = 0x7f060004;
        @ColorRes public static final int abc_color_highlight_material = 0x7f060005;
        @ColorRes public static final int abc_hint_foreground_material_dark = 0x7f060006;
        @ColorRes public static final int abc_hint_foreground_material_light = 0x7f060007;
        @ColorRes public static final int abc_input_method_navigation_guard = 0x7f060008;
        @ColorRes public static final int abc_primary_text_disable_only_material_dark = 0x7f060009;
        @ColorRes public static final int abc_primary_text_disable_only_material_light = 0x7f06000a;
        @ColorRes public static final int abc_primary_text_material_dark = 0x7f06000b;
        @ColorRes public static final int abc_primary_text_material_light = 0x7f06000c;
        @ColorRes public static final int abc_search_url_text = 0x7f06000d;
        @ColorRes public static final int abc_search_url_text_normal = 0x7f06000e;
        @ColorRes public static final int abc_search_url_text_pressed = 0x7f06000f;
        @ColorRes public static final int abc_search_url_text_selected = 0x7f060010;
        @ColorRes public static final int abc_secondary_text_material_dark = 0x7f060011;
        @ColorRes public static final int abc_secondary_text_material_light = 0x7f060012;
        @ColorRes public static final int abc_tint_btn_checkable = 0x7f060013;
        @ColorRes public static final int abc_tint_default = 0x7f060014;
        @ColorRes public static final int abc_tint_edittext = 0x7f060015;
        @ColorRes public static final int abc_tint_seek_thumb = 0x7f060016;
        @ColorRes public static final int abc_tint_spinner = 0x7f060017;
        @ColorRes public static final int abc_tint_switch_track = 0x7f060018;
        @ColorRes public static final int accent_material_dark = 0x7f060019;
        @ColorRes public static final int accent_material_light = 0x7f06001a;
        @ColorRes public static final int background_floating_material_dark = 0x7f06001b;
        @ColorRes public static final int background_floating_material_light = 0x7f06001c;
        @ColorRes public static final int background_material_dark = 0x7f06001d;
        @ColorRes public static final int background_material_light = 0x7f06001e;
        @ColorRes public static final int bank_hint = 0x7f06001f;
        @ColorRes public static final int bg_select = 0x7f060020;
        @ColorRes public static final int bg_user_someone = 0x7f060021;
        @ColorRes public static final int bgcolor = 0x7f060022;
        @ColorRes public static final int bright_foreground_disabled_material_dark = 0x7f060023;
        @ColorRes public static final int bright_foreground_disabled_material_light = 0x7f060024;
        @ColorRes public static final int bright_foreground_inverse_material_dark = 0x7f060025;
        @ColorRes public static final int bright_foreground_inverse_material_light = 0x7f060026;
        @ColorRes public static final int bright_foreground_material_dark = 0x7f060027;
        @ColorRes public static final int bright_foreground_material_light = 0x7f060028;
        @ColorRes public static final int btn_bgcolor = 0x7f060029;
        @ColorRes public static final int button_material_dark = 0x7f06002a;
        @ColorRes public static final int button_material_light = 0x7f06002b;
        @ColorRes public static final int cardview_dark_background = 0x7f06002c;
        @ColorRes public static final int cardview_light_background = 0x7f06002d;
        @ColorRes public static final int cardview_shadow_end_color = 0x7f06002e;
        @ColorRes public static final int cardview_shadow_start_color = 0x7f06002f;
        @ColorRes public static final int cash_register = 0x7f060030;
        /**
         * The same name exists in attr with a different ID: color.colorPrimary is 0x7f060031 and
         * attr.colorPrimary is 0x7f040071. Always qualify it with the nested class, because
         * passing the attr ID where a color ID is wanted compiles without error.
         */
        @ColorRes public static final int colorPrimary = 0x7f060031;
        @ColorRes public static final int colorText = 0x7f060032;
        @ColorRes public static final int colorTextRed1 = 0x7f060033;
        @ColorRes public static final int colorTextwhole = 0x7f060034;
        @ColorRes public static final int colorTransparent = 0x7f060035;
        @ColorRes public static final int design_bottom_navigation_shadow_color = 0x7f060036;
        @ColorRes public static final int design_error = 0x7f060037;
        @ColorRes public static final int design_fab_shadow_end_color = 0x7f060038;
        @ColorRes public static final int design_fab_shadow_mid_color = 0x7f060039;
        @ColorRes public static final int design_fab_shadow_start_color = 0x7f06003a;
        @ColorRes public static final int design_fab_stroke_end_inner_color = 0x7f06003b;
        @ColorRes public static final int design_fab_stroke_end_outer_color = 0x7f06003c;
        @ColorRes public static final int design_fab_stroke_top_inner_color = 0x7f06003d;
        @ColorRes public static final int design_fab_stroke_top_outer_color = 0x7f06003e;
        @ColorRes public static final int design_snackbar_background_color = 0x7f06003f;
        @ColorRes public static final int design_tint_password_toggle = 0x7f060040;
        @ColorRes public static final int dim_foreground_disabled_material_dark = 0x7f060041;
        @ColorRes public static final int dim_foreground_disabled_material_light = 0x7f060042;
        @ColorRes public static final int dim_foreground_material_dark = 0x7f060043;
        @ColorRes public static final int dim_foreground_material_light = 0x7f060044;
        /**
         * The name divider also appears in attr, at 0x7f040090. The two IDs differ in their upper
         * half, 0x7f06 against 0x7f04, so a mixed-up reference points at a different resource
         * kind.
         */
        @ColorRes public static final int divider = 0x7f060045;
        @ColorRes public static final int divider1 = 0x7f060046;
        @ColorRes public static final int edcolor = 0x7f060047;
        @ColorRes public static final int error_color_material = 0x7f060048;
        @ColorRes public static final int foreground_material_dark = 0x7f060049;
        @ColorRes public static final int foreground_material_light = 0x7f06004a;
        @ColorRes public static final int highlighted_text_material_dark = 0x7f06004b;
        @ColorRes public static final int highlighted_text_material_light = 0x7f06004c;
        @ColorRes public static final int hinttextcolor = 0x7f06004d;
        @ColorRes public static final int ic_default_bg_color = 0x7f06004e;
        @ColorRes public static final int iol_recharge = 0x7f06004f;
        @ColorRes public static final int line = 0x7f060050;
        @ColorRes public static final int line_vertical = 0x7f060051;
        @ColorRes public static final int material_blue_grey_800 = 0x7f060052;
        @ColorRes public static final int material_blue_grey_900 = 0x7f060053;
        @ColorRes public static final int material_blue_grey_950 = 0x7f060054;
        @ColorRes public static final int material_deep_teal_200 = 0x7f060055;
        @ColorRes public static final int material_deep_teal_500 = 0x7f060056;
        @ColorRes public static final int material_grey_100 = 0x7f060057;
        @ColorRes public static final int material_grey_300 = 0x7f060058;
        /**
         * Under plain string ordering, material_grey_50 falls between _300 and _600 because "5"
         * sorts after "3". That is why its ID, 0x7f060059, is not in numeric step with the shade
         * numbers.
         */
        @ColorRes public static final int material_grey_50 = 0x7f060059;
        @ColorRes public static final int material_grey_600 = 0x7f06005a;
        @ColorRes public static final int material_grey_800 = 0x7f06005b;
        @ColorRes public static final int material_grey_850 = 0x7f06005c;
        @ColorRes public static final int material_grey_900 = 0x7f06005d;
        @ColorRes public static final int notification_action_color_filter = 0x7f06005e;
        @ColorRes public static final int notification_icon_bg_color = 0x7f06005f;
        @ColorRes public static final int notification_material_background_media_default_color = 0x7f060060;
        @ColorRes public static final int oil_red = 0x7f060061;
        @ColorRes public static final int origin = 0x7f060062;
        @ColorRes public static final int pay_bg = 0x7f060063;
        @ColorRes public static final int phonecolor = 0x7f060064;
        @ColorRes public static final int primary_dark_material_dark = 0x7f060065;
        @ColorRes public static final int primary_dark_material_light = 0x7f060066;
        @ColorRes public static final int primary_material_dark = 0x7f060067;
        @ColorRes public static final int primary_material_light = 0x7f060068;
        @ColorRes public static final int primary_text_default_material_dark = 0x7f060069;
        @ColorRes public static final int primary_text_default_material_light = 0x7f06006a;
        @ColorRes public static final int primary_text_disabled_material_dark = 0x7f06006b;
        @ColorRes public static final int primary_text_disabled_material_light = 0x7f06006c;
        @ColorRes public static final int recharge_blue = 0x7f06006d;
        @ColorRes public static final int ripple_material_dark = 0x7f06006e;
        @ColorRes public static final int ripple_material_light = 0x7f06006f;
        @ColorRes public static final int secondary_text_default_material_dark = 0x7f060070;
        @ColorRes public static final int secondary_text_default_material_light = 0x7f060071;
        @ColorRes public static final int secondary_text_disabled_material_dark = 0x7f060072;
        @ColorRes public static final int secondary_text_disabled_material_light = 0x7f060073;
        @ColorRes public static final int stroke = 0x7f060074;
        @ColorRes public static final int switch_thumb_disabled_material_dark = 0x7f060075;
        @ColorRes public static final int switch_thumb_disabled_material_light = 0x7f060076;
        @ColorRes public static final int switch_thumb_material_dark = 0x7f060077;
        @ColorRes public static final int switch_thumb_material_light = 0x7f060078;
        @ColorRes public static final int switch_thumb_normal_material_dark = 0x7f060079;
        @ColorRes public static final int switch_thumb_normal_material_light = 0x7f06007a;
        @ColorRes public static final int text_prompt = 0x7f06007b;
        @ColorRes public static final int textcolor = 0x7f06007c;
        @ColorRes public static final int textcolor1 = 0x7f06007d;
        @ColorRes public static final int textcolor2 = 0x7f06007e;
        @ColorRes public static final int theme = 0x7f06007f;
        @ColorRes public static final int theme_black_7f = 0x7f060080;
        @ColorRes public static final int timepicker_dialog_bg = 0x7f060081;
        @ColorRes public static final int timepicker_line = 0x7f060082;
        @ColorRes public static final int timepicker_toolbar_bg = 0x7f060083;
        @ColorRes public static final int timetimepicker_default_text_color = 0x7f060084;
        @ColorRes public static final int tooltip_background_dark = 0x7f060085;
        @ColorRes public static final int tooltip_background_light = 0x7f060086;
        @ColorRes public static final int transparent = 0x7f060087;
        @ColorRes public static final int underline_indicator_bg = 0x7f060088;
        /**
         * Last color entry, 0x7f060089. Counting from 0x7f060001, that gives 137 color IDs in this
         * class.
         */
        @ColorRes public static final int white = 0x7f060089;
    }
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050002;
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
    }
    /**
     * Attribute IDs, all with the upper half 0x7f04. They run contiguously from 0x7f040001 to
     * 0x7f04009c, which gives 156 entries, and follow the same ASCII name order as the color
     * class.
     */
    public static final class attr {
        /**
         * These are attribute IDs, not values. A caller that needs a concrete color, dimension or
         * style must resolve the ID against a theme or a styled attribute set first. Passing one
         * straight to a resource getter that expects a color or dimen ID would name a different
         * resource kind.
         */
        @AttrRes public static final int actionBarDivider = 0x7f040001;
        @AttrRes public static final int actionBarItemBackground = 0x7f040002;
        @AttrRes public static final int actionBarPopupTheme = 0x7f040003;
        @AttrRes public static final int actionBarSize = 0x7f040004;
        @AttrRes public static final int actionBarSplitStyle = 0x7f040005;
        @AttrRes public static final int actionBarStyle = 0x7f040006;
        @AttrRes public static final int actionBarTabBarStyle = 0x7f040007;
        @AttrRes public static final int actionBarTabStyle = 0x7f040008;
        @AttrRes public static final int actionBarTabTextStyle = 0x7f040009;
        @AttrRes public static final int actionBarTheme = 0x7f04000a;
        @AttrRes public static final int actionBarWidgetTheme = 0x7f04000b;
        @AttrRes public static final int actionButtonStyle = 0x7f04000c;
        @AttrRes public static final int actionDropDownStyle = 0x7f04000d;
        @AttrRes public static final int actionLayout = 0x7f04000e;
        @AttrRes public static final int actionMenuTextAppearance = 0x7f04000f;
        @AttrRes public static final int actionMenuTextColor = 0x7f040010;
        @AttrRes public static final int actionModeBackground = 0x7f040011;
        @AttrRes public static final int actionModeCloseButtonStyle = 0x7f040012;
        @AttrRes public static final int actionModeCloseDrawable = 0x7f040013;
        @AttrRes public static final int actionModeCopyDrawable = 0x7f040014;
        @AttrRes public static final int actionModeCutDrawable = 0x7f040015;
        @AttrRes public static final int actionModeFindDrawable = 0x7f040016;
        @AttrRes public static final int actionModePasteDrawable = 0x7f040017;
        @AttrRes public static final int actionModePopupWindowStyle = 0x7f040018;
        @AttrRes public static final int actionModeSelectAllDrawable = 0x7f040019;
        @AttrRes public static final int actionModeShareDrawable = 0x7f04001a;
        @AttrRes public static final int actionModeSplitBackground = 0x7f04001b;
        @AttrRes public static final int actionModeStyle = 0x7f04001c;
        @AttrRes public static final int actionModeWebSearchDrawable = 0x7f04001d;
        @AttrRes public static final int actionOverflowButtonStyle = 0x7f04001e;
        @AttrRes public static final int actionOverflowMenuStyle = 0x7f04001f;
        @AttrRes public static final int actionProviderClass = 0x7f040020;
        @AttrRes public static final int actionViewClass = 0x7f040021;
        @AttrRes public static final int activityChooserViewStyle = 0x7f040022;
        @AttrRes public static final int alertDialogButtonGroupStyle = 0x7f040023;
        @AttrRes public static final int alertDialogCenterButtons = 0x7f040024;
        @AttrRes public static final int alertDialogStyle = 0x7f040025;
        @AttrRes public static final int alertDialogTheme = 0x7f040026;
        @AttrRes public static final int allowStacking = 0x7f040027;
        @AttrRes public static final int alpha = 0x7f040028;
        @AttrRes public static final int alphabeticModifiers = 0x7f040029;
        @AttrRes public static final int arrowHeadLength = 0x7f04002a;
        @AttrRes public static final int arrowShaftLength = 0x7f04002b;
        @AttrRes public static final int autoCompleteTextViewStyle = 0x7f04002c;
        @AttrRes public static final int autoSizeMaxTextSize = 0x7f04002d;
        @AttrRes public static final int autoSizeMinTextSize = 0x7f04002e;
        @AttrRes public static final int autoSizePresetSizes = 0x7f04002f;
        @AttrRes public static final int autoSizeStepGranularity = 0x7f040030;
        @AttrRes public static final int autoSizeTextType = 0x7f040031;
        @AttrRes public static final int background = 0x7f040032;
        @AttrRes public static final int backgroundSplit = 0x7f040033;
        @AttrRes public static final int backgroundStacked = 0x7f040034;
        @AttrRes public static final int backgroundTint = 0x7f040035;
        @AttrRes public static final int backgroundTintMode = 0x7f040036;
        @AttrRes public static final int barLength = 0x7f040037;
        @AttrRes public static final int barrierAllowsGoneWidgets = 0x7f040038;
        @AttrRes public static final int barrierDirection = 0x7f040039;
        /**
         * The names behavior_autoHide to behavior_skipCollapsed keep their underscore as it
         * stands. Each one sorts before bnbActiveColor because "e" is less than "n" at the second
         * character.
         */
        @AttrRes public static final int behavior_autoHide = 0x7f04003a;
        @AttrRes public static final int behavior_hideable = 0x7f04003b;
        @AttrRes public static final int behavior_overlapTop = 0x7f04003c;
        @AttrRes public static final int behavior_peekHeight = 0x7f04003d;
        @AttrRes public static final int behavior_skipCollapsed = 0x7f04003e;
        @AttrRes public static final int bnbActiveColor = 0x7f04003f;
        @AttrRes public static final int bnbAnimationDuration = 0x7f040040;
        @AttrRes public static final int bnbAutoHideEnabled = 0x7f040041;
        @AttrRes public static final int bnbBackgroundColor = 0x7f040042;
        @AttrRes public static final int bnbBackgroundStyle = 0x7f040043;
        @AttrRes public static final int bnbElevation = 0x7f040044;
        @AttrRes public static final int bnbInactiveColor = 0x7f040045;
        @AttrRes public static final int bnbMode = 0x7f040046;
        @AttrRes public static final int borderColor = 0x7f040047;
        @AttrRes public static final int borderRadius = 0x7f040048;
        @AttrRes public static final int borderWidth = 0x7f040049;
        /**
         * borderlessButtonStyle comes after borderWidth because uppercase "W" (0x57) sorts before
         * lowercase "l" (0x6c). This is why the IDs 0x7f040049 and 0x7f04004a appear in that
         * order.
         */
        @AttrRes public static final int borderlessButtonStyle = 0x7f04004a;
        @AttrRes public static final int bottomSheetDialogTheme = 0x7f04004b;
        @AttrRes public static final int bottomSheetStyle = 0x7f04004c;
        @AttrRes public static final int btnTextSize = 0x7f04004d;
        @AttrRes public static final int btnWidth = 0x7f04004e;
        @AttrRes public static final int buttonBarButtonStyle = 0x7f04004f;
        @AttrRes public static final int buttonBarNegativeButtonStyle = 0x7f040050;
        @AttrRes public static final int buttonBarNeutralButtonStyle = 0x7f040051;
        @AttrRes public static final int buttonBarPositiveButtonStyle = 0x7f040052;
        @AttrRes public static final int buttonBarStyle = 0x7f040053;
        @AttrRes public static final int buttonGravity = 0x7f040054;
        @AttrRes public static final int buttonPanelSideLayout = 0x7f040055;
        @AttrRes public static final int buttonStyle = 0x7f040056;
        @AttrRes public static final int buttonStyleSmall = 0x7f040057;
        @AttrRes public static final int buttonTint = 0x7f040058;
        @AttrRes public static final int buttonTintMode = 0x7f040059;
        @AttrRes public static final int cardBackgroundColor = 0x7f04005a;
        @AttrRes public static final int cardCornerRadius = 0x7f04005b;
        @AttrRes public static final int cardElevation = 0x7f04005c;
        @AttrRes public static final int cardMaxElevation = 0x7f04005d;
        @AttrRes public static final int cardPreventCornerOverlap = 0x7f04005e;
        @AttrRes public static final int cardUseCompatPadding = 0x7f04005f;
        @AttrRes public static final int chainUseRtl = 0x7f040060;
        @AttrRes public static final int checkboxStyle = 0x7f040061;
        @AttrRes public static final int checkedTextViewStyle = 0x7f040062;
        @AttrRes public static final int closeIcon = 0x7f040063;
        @AttrRes public static final int closeItemLayout = 0x7f040064;
        @AttrRes public static final int collapseContentDescription = 0x7f040065;
        @AttrRes public static final int collapseIcon = 0x7f040066;
        @AttrRes public static final int collapsedTitleGravity = 0x7f040067;
        @AttrRes public static final int collapsedTitleTextAppearance = 0x7f040068;
        /**
         * An attr named color lives in the same outer class as the nested class color. Inside R2,
         * the plain name color refers to the nested class, so this field must be written
         * attr.color.
         */
        @AttrRes public static final int color = 0x7f040069;
        @AttrRes public static final int colorAccent = 0x7f04006a;
        @AttrRes public static final int colorBackgroundFloating = 0x7f04006b;
        @AttrRes public static final int colorButtonNormal = 0x7f04006c;
        @AttrRes public static final int colorControlActivated = 0x7f04006d;
        @AttrRes public static final int colorControlHighlight = 0x7f04006e;
        @AttrRes public static final int colorControlNormal = 0x7f04006f;
        @AttrRes public static final int colorError = 0x7f040070;
        /**
         * Same name as color.colorPrimary at 0x7f060031. This one is 0x7f040071, so any use must
         * state which nested class it means.
         */
        @AttrRes public static final int colorPrimary = 0x7f040071;
        @AttrRes public static final int colorPrimaryDark = 0x7f040072;
        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040073;
        @AttrRes public static final int commitIcon = 0x7f040074;
        /**
         * constraintSet sorts before constraint_referenced_ids because "S" (0x53) is less than "_"
         * (0x5f). That places them at 0x7f040075 and 0x7f040076.
         */
        @AttrRes public static final int constraintSet = 0x7f040075;
        @AttrRes public static final int constraint_referenced_ids = 0x7f040076;
        @AttrRes public static final int content = 0x7f040077;
        @AttrRes public static final int contentDescription = 0x7f040078;
        @AttrRes public static final int contentInsetEnd = 0x7f040079;
        @AttrRes public static final int contentInsetEndWithActions = 0x7f04007a;
        @AttrRes public static final int contentInsetLeft = 0x7f04007b;
        @AttrRes public static final int contentInsetRight = 0x7f04007c;
        @AttrRes public static final int contentInsetStart = 0x7f04007d;
        @AttrRes public static final int contentInsetStartWithNavigation = 0x7f04007e;
        @AttrRes public static final int contentPadding = 0x7f04007f;
        @AttrRes public static final int contentPaddingBottom = 0x7f040080;
        @AttrRes public static final int contentPaddingLeft = 0x7f040081;
        @AttrRes public static final int contentPaddingRight = 0x7f040082;
        @AttrRes public static final int contentPaddingTop = 0x7f040083;
        @AttrRes public static final int contentScrim = 0x7f040084;
        @AttrRes public static final int controlBackground = 0x7f040085;
        @AttrRes public static final int counterEnabled = 0x7f040086;
        @AttrRes public static final int counterMaxLength = 0x7f040087;
        @AttrRes public static final int counterOverflowTextAppearance = 0x7f040088;
        @AttrRes public static final int counterTextAppearance = 0x7f040089;
        @AttrRes public static final int customNavigationLayout = 0x7f04008a;
        @AttrRes public static final int defaultQueryHint = 0x7f04008b;
        @AttrRes public static final int delete_mode_bg = 0x7f04008c;
        @AttrRes public static final int dialogPreferredPadding = 0x7f04008d;
        @AttrRes public static final int dialogTheme = 0x7f04008e;
        @AttrRes public static final int displayOptions = 0x7f04008f;
        /**
         * Same name as color.divider at 0x7f060045. This one is 0x7f040090, so the ID type must
         * match what the receiving API expects.
         */
        @AttrRes public static final int divider = 0x7f040090;
        @AttrRes public static final int dividerHorizontal = 0x7f040091;
        @AttrRes public static final int dividerPadding = 0x7f040092;
        @AttrRes public static final int dividerVertical = 0x7f040093;
        @AttrRes public static final int drawableSize = 0x7f040094;
        @AttrRes public static final int drawerArrowStyle = 0x7f040095;
        @AttrRes public static final int dropDownListViewStyle = 0x7f040096;
        @AttrRes public static final int dropdownListPreferredItemHeight = 0x7f040097;
        @AttrRes public static final int editTextBackground = 0x7f040098;
        @AttrRes public static final int editTextColor = 0x7f040099;
        @AttrRes public static final int editTextStyle = 0x7f04009a;
        @AttrRes public static final int elevation = 0x7f04009b;
        /**
         * Last attr entry, 0x7f04009c. Since these constants are inlined into callers, any
         * renumbering here needs a full rebuild of every module that reads R2.attr.
         */
        @AttrRes public static final int emptyVisibility = 0x7f04009c;
    }
}
