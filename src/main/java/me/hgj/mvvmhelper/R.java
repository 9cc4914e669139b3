package me.hgj.mvvmhelper;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ic_back = 2131231014;
        public static final int ic_gif = 2131231051;
        public static final int ic_base_empty = 2131231016;
        public static final int ic_base_error = 2131231017;
        public static final int ic_avatar_default = 2131231013;
        public static final int ic_cover = 2131231040;
        public static final int load_empty = 2131231113;
        public static final int load_error = 2131231114;

        private drawable() {
        }
    }

    public static final class string {
        public static final int tips_copy_permisson = 2131886605;
        public static final int srl_header_update_first = 2131886591;
        public static final int helper_loading_tip = 2131886271;
        public static final int helper_loading_net_empty = 2131886269;
        public static final int pls_re_login = 2131886452;
        public static final int helper_loading_empty_tip = 2131886267;
        public static final int helper_loading_net_error = 2131886270;
        public static final int helper_loading_error_tip = 2131886268;

        private string() {
        }
    }

    public static final class raw {
        public static final int loading = 2131820544;

        private raw() {
        }
    }

    public static final class layout {
        public static final int layout_base_error = 2131558549;
        public static final int layout_loading_view = 2131558555;
        public static final int activity_base = 2131558428;
        public static final int layout_base_loading = 2131558550;
        public static final int layout_base_empty_data = 2131558548;
        public static final int layout_loading_view_gif = 2131558556;

        private layout() {
        }
    }

    public static final class id {

        public static final int baseRootView = 2131361901;
        public static final int baseContentView = 2131361900;

        public static final int state_empty_tip = 2131362554;

        public static final int state_error_tip = 2131362556;
        public static final int state_empty_img = 2131362553;

        public static final int lavLoading = 2131362220;

        public static final int ivGif = 2131362162;

        public static final int loading_tips = 2131362274;
        public static final int state_error_img = 2131362555;

        public static final int state_loading_tip = 2131362558;

        public static final int state_loading_progress = 2131362557;

        public static final int selected = 2131362507;
        public static final int pressed = 2131362406;
        public static final int none = 2131362361;
        public static final int bottom = 2131361907;
        public static final int right = 2131362450;
        public static final int left = 2131362243;
        public static final int top = 2131362625;

        private id() {
        }
    }

    public static final class style {
        public static final int loadingDialogTheme = 2131952804;
        public static final int commonDialogTheme = 2131952802;

        private style() {
        }
    }

    public static final class dimen {
        public static final int helper_dp_14 = 2131165474;
        public static final int helper_dp_13 = 2131165473;
        public static final int helper_dp_12 = 2131165472;
        public static final int helper_dp_64 = 2131165477;
        public static final int helper_dp_24 = 2131165475;
        public static final int helper_dp_0 = 2131165471;
        public static final int helper_dp_4 = 2131165476;
        public static final int helper_dp_80 = 2131165478;

        private dimen() {
        }
    }

    public static final class color {
        public static final int helperColorBlackGray6 = 2131099790;
        public static final int helperColorBlack80 = 2131099788;
        public static final int helperColorWhite = 2131099791;
        public static final int helperColorBlack = 2131099787;
        public static final int config_color_separator = 2131099727;
        public static final int helperColorBlackGray3 = 2131099789;
        public static final int default_shadowback_color = 2131099731;
        public static final int default_shadow_color = 2131099730;

        private color() {
        }
    }

    public static final class attr {

        public static final int hl_shadowSymmetry = 2130969450;

        public static final int hl_layoutBackground_clickFalse = 2130969439;

        public static final int hl_shadowHiddenBottom = 2130969443;
        public static final int hl_shadowLimit = 2130969447;

        public static final int hl_shadowOffsetX = 2130969448;
        public static final int hl_cornerRadius_leftBottom = 2130969434;
        public static final int hl_layoutBackground = 2130969438;
        public static final int hl_strokeWith = 2130969454;

        public static final int hl_cornerRadius = 2130969433;
        public static final int hl_shadowHiddenTop = 2130969446;
        public static final int hl_shadowColor = 2130969441;
        public static final int hl_strokeColor_true = 2130969453;

        public static final int hl_shadowOffsetY = 2130969449;
        public static final int hl_cornerRadius_rightBottom = 2130969436;
        public static final int hl_strokeColor = 2130969452;

        public static final int hl_shadowHidden = 2130969442;
        public static final int hl_shadowHiddenRight = 2130969445;
        public static final int hl_cornerRadius_leftTop = 2130969435;

        public static final int ui_alpha_disabled = 2130970298;
        public static final int hl_cornerRadius_rightTop = 2130969437;
        public static final int hl_shapeMode = 2130969451;
        public static final int ui_alpha_pressed = 2130970299;

        public static final int ui_showBorderOnlyBeforeL = 2130970331;
        public static final int ui_bottomDividerColor = 2130970302;
        public static final int hl_layoutBackground_true = 2130969440;
        public static final int ui_leftDividerColor = 2130970310;

        public static final int ui_topDividerInsetLeft = 2130970334;
        public static final int clickable = 2130969087;

        public static final int ui_outerNormalColor = 2130970314;

        public static final int ui_rightDividerColor = 2130970325;
        public static final int ui_outlineInsetTop = 2130970319;
        public static final int ui_topDividerHeight = 2130970333;
        public static final int hl_shadowHiddenLeft = 2130969444;
        public static final int ui_outlineInsetLeft = 2130970317;

        public static final int ui_hideRadiusSide = 2130970308;
        public static final int ui_isRadiusAdjustBounds = 2130970309;
        public static final int ui_radiusBottomLeft = 2130970321;

        public static final int ui_topDividerInsetRight = 2130970335;
        public static final int ui_bottomDividerInsetRight = 2130970305;

        public static final int ui_outlineExcludePadding = 2130970315;
        public static final int ui_general_shadow_elevation = 2130970307;

        public static final int ui_outlineInsetRight = 2130970318;
        public static final int ui_topDividerColor = 2130970332;
        public static final int ui_outlineInsetBottom = 2130970316;
        public static final int ui_radius = 2130970320;

        public static final int ui_rightDividerInsetBottom = 2130970326;

        public static final int ui_rightDividerInsetTop = 2130970327;
        public static final int ui_leftDividerInsetTop = 2130970312;

        public static final int ui_rightDividerWidth = 2130970328;
        public static final int ui_borderWidth = 2130970301;
        public static final int ui_leftDividerInsetBottom = 2130970311;
        public static final int ui_leftDividerWidth = 2130970313;

        public static final int ui_borderColor = 2130970300;
        public static final int ui_general_shadow_alpha = 2130970306;
        public static final int ui_bottomDividerHeight = 2130970303;

        public static final int ui_radiusTopRight = 2130970324;
        public static final int ui_bottomDividerInsetLeft = 2130970304;
        public static final int ui_shadowElevation = 2130970330;

        public static final int ui_shadowAlpha = 2130970329;
        public static final int ui_useThemeGeneralShadowElevation = 2130970336;

        public static final int ui_radiusBottomRight = 2130970322;

        public static final int ui_radiusTopLeft = 2130970323;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int ShadowLayout_clickable = 0;
        public static final int ShadowLayout_hl_cornerRadius = 1;
        public static final int ShadowLayout_hl_cornerRadius_leftBottom = 2;
        public static final int ShadowLayout_hl_cornerRadius_leftTop = 3;
        public static final int ShadowLayout_hl_cornerRadius_rightBottom = 4;
        public static final int ShadowLayout_hl_cornerRadius_rightTop = 5;
        public static final int ShadowLayout_hl_layoutBackground = 6;
        public static final int ShadowLayout_hl_layoutBackground_clickFalse = 7;
        public static final int ShadowLayout_hl_layoutBackground_true = 8;
        public static final int ShadowLayout_hl_shadowColor = 9;
        public static final int ShadowLayout_hl_shadowHidden = 10;
        public static final int ShadowLayout_hl_shadowHiddenBottom = 11;
        public static final int ShadowLayout_hl_shadowHiddenLeft = 12;
        public static final int ShadowLayout_hl_shadowHiddenRight = 13;
        public static final int ShadowLayout_hl_shadowHiddenTop = 14;
        public static final int ShadowLayout_hl_shadowLimit = 15;
        public static final int ShadowLayout_hl_shadowOffsetX = 16;
        public static final int ShadowLayout_hl_shadowOffsetY = 17;
        public static final int ShadowLayout_hl_shadowSymmetry = 18;
        public static final int ShadowLayout_hl_shapeMode = 19;
        public static final int ShadowLayout_hl_strokeColor = 20;
        public static final int ShadowLayout_hl_strokeColor_true = 21;
        public static final int ShadowLayout_hl_strokeWith = 22;
        public static final int UIConstraintLayout_android_shadowColor = 0;
        public static final int UIConstraintLayout_ui_borderColor = 1;
        public static final int UIConstraintLayout_ui_borderWidth = 2;
        public static final int UIConstraintLayout_ui_bottomDividerColor = 3;
        public static final int UIConstraintLayout_ui_bottomDividerHeight = 4;
        public static final int UIConstraintLayout_ui_bottomDividerInsetLeft = 5;
        public static final int UIConstraintLayout_ui_bottomDividerInsetRight = 6;
        public static final int UIConstraintLayout_ui_hideRadiusSide = 7;
        public static final int UIConstraintLayout_ui_leftDividerColor = 8;
        public static final int UIConstraintLayout_ui_leftDividerInsetBottom = 9;
        public static final int UIConstraintLayout_ui_leftDividerInsetTop = 10;
        public static final int UIConstraintLayout_ui_leftDividerWidth = 11;
        public static final int UIConstraintLayout_ui_outerNormalColor = 12;
        public static final int UIConstraintLayout_ui_outlineExcludePadding = 13;
        public static final int UIConstraintLayout_ui_outlineInsetBottom = 14;
        public static final int UIConstraintLayout_ui_outlineInsetLeft = 15;
        public static final int UIConstraintLayout_ui_outlineInsetRight = 16;
        public static final int UIConstraintLayout_ui_outlineInsetTop = 17;
        public static final int UIConstraintLayout_ui_radius = 18;
        public static final int UIConstraintLayout_ui_rightDividerColor = 19;
        public static final int UIConstraintLayout_ui_rightDividerInsetBottom = 20;
        public static final int UIConstraintLayout_ui_rightDividerInsetTop = 21;
        public static final int UIConstraintLayout_ui_rightDividerWidth = 22;
        public static final int UIConstraintLayout_ui_shadowAlpha = 23;
        public static final int UIConstraintLayout_ui_shadowElevation = 24;
        public static final int UIConstraintLayout_ui_showBorderOnlyBeforeL = 25;
        public static final int UIConstraintLayout_ui_topDividerColor = 26;
        public static final int UIConstraintLayout_ui_topDividerHeight = 27;
        public static final int UIConstraintLayout_ui_topDividerInsetLeft = 28;
        public static final int UIConstraintLayout_ui_topDividerInsetRight = 29;
        public static final int UIConstraintLayout_ui_useThemeGeneralShadowElevation = 30;
        public static final int UIFrameLayout_android_shadowColor = 0;
        public static final int UIFrameLayout_ui_borderColor = 1;
        public static final int UIFrameLayout_ui_borderWidth = 2;
        public static final int UIFrameLayout_ui_bottomDividerColor = 3;
        public static final int UIFrameLayout_ui_bottomDividerHeight = 4;
        public static final int UIFrameLayout_ui_bottomDividerInsetLeft = 5;
        public static final int UIFrameLayout_ui_bottomDividerInsetRight = 6;
        public static final int UIFrameLayout_ui_hideRadiusSide = 7;
        public static final int UIFrameLayout_ui_leftDividerColor = 8;
        public static final int UIFrameLayout_ui_leftDividerInsetBottom = 9;
        public static final int UIFrameLayout_ui_leftDividerInsetTop = 10;
        public static final int UIFrameLayout_ui_leftDividerWidth = 11;
        public static final int UIFrameLayout_ui_outerNormalColor = 12;
        public static final int UIFrameLayout_ui_outlineExcludePadding = 13;
        public static final int UIFrameLayout_ui_outlineInsetBottom = 14;
        public static final int UIFrameLayout_ui_outlineInsetLeft = 15;
        public static final int UIFrameLayout_ui_outlineInsetRight = 16;
        public static final int UIFrameLayout_ui_outlineInsetTop = 17;
        public static final int UIFrameLayout_ui_radius = 18;
        public static final int UIFrameLayout_ui_rightDividerColor = 19;
        public static final int UIFrameLayout_ui_rightDividerInsetBottom = 20;
        public static final int UIFrameLayout_ui_rightDividerInsetTop = 21;
        public static final int UIFrameLayout_ui_rightDividerWidth = 22;
        public static final int UIFrameLayout_ui_shadowAlpha = 23;
        public static final int UIFrameLayout_ui_shadowElevation = 24;
        public static final int UIFrameLayout_ui_showBorderOnlyBeforeL = 25;
        public static final int UIFrameLayout_ui_topDividerColor = 26;
        public static final int UIFrameLayout_ui_topDividerHeight = 27;
        public static final int UIFrameLayout_ui_topDividerInsetLeft = 28;
        public static final int UIFrameLayout_ui_topDividerInsetRight = 29;
        public static final int UIFrameLayout_ui_useThemeGeneralShadowElevation = 30;
        public static final int UIImageView_android_shadowColor = 0;
        public static final int UIImageView_ui_borderColor = 1;
        public static final int UIImageView_ui_borderWidth = 2;
        public static final int UIImageView_ui_bottomDividerColor = 3;
        public static final int UIImageView_ui_bottomDividerHeight = 4;
        public static final int UIImageView_ui_bottomDividerInsetLeft = 5;
        public static final int UIImageView_ui_bottomDividerInsetRight = 6;
        public static final int UIImageView_ui_hideRadiusSide = 7;
        public static final int UIImageView_ui_leftDividerColor = 8;
        public static final int UIImageView_ui_leftDividerInsetBottom = 9;
        public static final int UIImageView_ui_leftDividerInsetTop = 10;
        public static final int UIImageView_ui_leftDividerWidth = 11;
        public static final int UIImageView_ui_outerNormalColor = 12;
        public static final int UIImageView_ui_outlineExcludePadding = 13;
        public static final int UIImageView_ui_outlineInsetBottom = 14;
        public static final int UIImageView_ui_outlineInsetLeft = 15;
        public static final int UIImageView_ui_outlineInsetRight = 16;
        public static final int UIImageView_ui_outlineInsetTop = 17;
        public static final int UIImageView_ui_radius = 18;
        public static final int UIImageView_ui_rightDividerColor = 19;
        public static final int UIImageView_ui_rightDividerInsetBottom = 20;
        public static final int UIImageView_ui_rightDividerInsetTop = 21;
        public static final int UIImageView_ui_rightDividerWidth = 22;
        public static final int UIImageView_ui_shadowAlpha = 23;
        public static final int UIImageView_ui_shadowElevation = 24;
        public static final int UIImageView_ui_showBorderOnlyBeforeL = 25;
        public static final int UIImageView_ui_topDividerColor = 26;
        public static final int UIImageView_ui_topDividerHeight = 27;
        public static final int UIImageView_ui_topDividerInsetLeft = 28;
        public static final int UIImageView_ui_topDividerInsetRight = 29;
        public static final int UIImageView_ui_useThemeGeneralShadowElevation = 30;
        public static final int UILayout_android_maxHeight = 1;
        public static final int UILayout_android_maxWidth = 0;
        public static final int UILayout_android_minHeight = 3;
        public static final int UILayout_android_minWidth = 2;
        public static final int UILayout_android_shadowColor = 4;
        public static final int UILayout_ui_borderColor = 5;
        public static final int UILayout_ui_borderWidth = 6;
        public static final int UILayout_ui_bottomDividerColor = 7;
        public static final int UILayout_ui_bottomDividerHeight = 8;
        public static final int UILayout_ui_bottomDividerInsetLeft = 9;
        public static final int UILayout_ui_bottomDividerInsetRight = 10;
        public static final int UILayout_ui_hideRadiusSide = 11;
        public static final int UILayout_ui_leftDividerColor = 12;
        public static final int UILayout_ui_leftDividerInsetBottom = 13;
        public static final int UILayout_ui_leftDividerInsetTop = 14;
        public static final int UILayout_ui_leftDividerWidth = 15;
        public static final int UILayout_ui_outerNormalColor = 16;
        public static final int UILayout_ui_outlineExcludePadding = 17;
        public static final int UILayout_ui_outlineInsetBottom = 18;
        public static final int UILayout_ui_outlineInsetLeft = 19;
        public static final int UILayout_ui_outlineInsetRight = 20;
        public static final int UILayout_ui_outlineInsetTop = 21;
        public static final int UILayout_ui_radius = 22;
        public static final int UILayout_ui_rightDividerColor = 23;
        public static final int UILayout_ui_rightDividerInsetBottom = 24;
        public static final int UILayout_ui_rightDividerInsetTop = 25;
        public static final int UILayout_ui_rightDividerWidth = 26;
        public static final int UILayout_ui_shadowAlpha = 27;
        public static final int UILayout_ui_shadowElevation = 28;
        public static final int UILayout_ui_showBorderOnlyBeforeL = 29;
        public static final int UILayout_ui_topDividerColor = 30;
        public static final int UILayout_ui_topDividerHeight = 31;
        public static final int UILayout_ui_topDividerInsetLeft = 32;
        public static final int UILayout_ui_topDividerInsetRight = 33;
        public static final int UILayout_ui_useThemeGeneralShadowElevation = 34;
        public static final int UILinearLayout_android_shadowColor = 0;
        public static final int UILinearLayout_ui_borderColor = 1;
        public static final int UILinearLayout_ui_borderWidth = 2;
        public static final int UILinearLayout_ui_bottomDividerColor = 3;
        public static final int UILinearLayout_ui_bottomDividerHeight = 4;
        public static final int UILinearLayout_ui_bottomDividerInsetLeft = 5;
        public static final int UILinearLayout_ui_bottomDividerInsetRight = 6;
        public static final int UILinearLayout_ui_hideRadiusSide = 7;
        public static final int UILinearLayout_ui_leftDividerColor = 8;
        public static final int UILinearLayout_ui_leftDividerInsetBottom = 9;
        public static final int UILinearLayout_ui_leftDividerInsetTop = 10;
        public static final int UILinearLayout_ui_leftDividerWidth = 11;
        public static final int UILinearLayout_ui_outerNormalColor = 12;
        public static final int UILinearLayout_ui_outlineExcludePadding = 13;
        public static final int UILinearLayout_ui_outlineInsetBottom = 14;
        public static final int UILinearLayout_ui_outlineInsetLeft = 15;
        public static final int UILinearLayout_ui_outlineInsetRight = 16;
        public static final int UILinearLayout_ui_outlineInsetTop = 17;
        public static final int UILinearLayout_ui_radius = 18;
        public static final int UILinearLayout_ui_rightDividerColor = 19;
        public static final int UILinearLayout_ui_rightDividerInsetBottom = 20;
        public static final int UILinearLayout_ui_rightDividerInsetTop = 21;
        public static final int UILinearLayout_ui_rightDividerWidth = 22;
        public static final int UILinearLayout_ui_shadowAlpha = 23;
        public static final int UILinearLayout_ui_shadowElevation = 24;
        public static final int UILinearLayout_ui_showBorderOnlyBeforeL = 25;
        public static final int UILinearLayout_ui_topDividerColor = 26;
        public static final int UILinearLayout_ui_topDividerHeight = 27;
        public static final int UILinearLayout_ui_topDividerInsetLeft = 28;
        public static final int UILinearLayout_ui_topDividerInsetRight = 29;
        public static final int UILinearLayout_ui_useThemeGeneralShadowElevation = 30;
        public static final int UITextView_android_shadowColor = 0;
        public static final int UITextView_ui_borderColor = 1;
        public static final int UITextView_ui_borderWidth = 2;
        public static final int UITextView_ui_bottomDividerColor = 3;
        public static final int UITextView_ui_bottomDividerHeight = 4;
        public static final int UITextView_ui_bottomDividerInsetLeft = 5;
        public static final int UITextView_ui_bottomDividerInsetRight = 6;
        public static final int UITextView_ui_hideRadiusSide = 7;
        public static final int UITextView_ui_leftDividerColor = 8;
        public static final int UITextView_ui_leftDividerInsetBottom = 9;
        public static final int UITextView_ui_leftDividerInsetTop = 10;
        public static final int UITextView_ui_leftDividerWidth = 11;
        public static final int UITextView_ui_outerNormalColor = 12;
        public static final int UITextView_ui_outlineExcludePadding = 13;
        public static final int UITextView_ui_outlineInsetBottom = 14;
        public static final int UITextView_ui_outlineInsetLeft = 15;
        public static final int UITextView_ui_outlineInsetRight = 16;
        public static final int UITextView_ui_outlineInsetTop = 17;
        public static final int UITextView_ui_radius = 18;
        public static final int UITextView_ui_rightDividerColor = 19;
        public static final int UITextView_ui_rightDividerInsetBottom = 20;
        public static final int UITextView_ui_rightDividerInsetTop = 21;
        public static final int UITextView_ui_rightDividerWidth = 22;
        public static final int UITextView_ui_shadowAlpha = 23;
        public static final int UITextView_ui_shadowElevation = 24;
        public static final int UITextView_ui_showBorderOnlyBeforeL = 25;
        public static final int UITextView_ui_topDividerColor = 26;
        public static final int UITextView_ui_topDividerHeight = 27;
        public static final int UITextView_ui_topDividerInsetLeft = 28;
        public static final int UITextView_ui_topDividerInsetRight = 29;
        public static final int UITextView_ui_useThemeGeneralShadowElevation = 30;
        public static final int[] ShadowLayout = new int[]{R.attr.clickable, R.attr.hl_cornerRadius, R.attr.hl_cornerRadius_leftBottom, R.attr.hl_cornerRadius_leftTop, R.attr.hl_cornerRadius_rightBottom, R.attr.hl_cornerRadius_rightTop, R.attr.hl_layoutBackground, R.attr.hl_layoutBackground_clickFalse, R.attr.hl_layoutBackground_true, R.attr.hl_shadowColor, R.attr.hl_shadowHidden, R.attr.hl_shadowHiddenBottom, R.attr.hl_shadowHiddenLeft, R.attr.hl_shadowHiddenRight, R.attr.hl_shadowHiddenTop, R.attr.hl_shadowLimit, R.attr.hl_shadowOffsetX, R.attr.hl_shadowOffsetY, R.attr.hl_shadowSymmetry, R.attr.hl_shapeMode, R.attr.hl_strokeColor, R.attr.hl_strokeColor_true, R.attr.hl_strokeWith};
        public static final int[] UIConstraintLayout = new int[]{android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};
        public static final int[] UIFrameLayout = new int[]{android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};
        public static final int[] UIImageView = new int[]{android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};
        public static final int[] UILayout = new int[]{android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.minWidth, android.R.attr.minHeight, android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};
        public static final int[] UILinearLayout = new int[]{android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};
        public static final int[] UITextView = new int[]{android.R.attr.shadowColor, R.attr.ui_borderColor, R.attr.ui_borderWidth, R.attr.ui_bottomDividerColor, R.attr.ui_bottomDividerHeight, R.attr.ui_bottomDividerInsetLeft, R.attr.ui_bottomDividerInsetRight, R.attr.ui_hideRadiusSide, R.attr.ui_leftDividerColor, R.attr.ui_leftDividerInsetBottom, R.attr.ui_leftDividerInsetTop, R.attr.ui_leftDividerWidth, R.attr.ui_outerNormalColor, R.attr.ui_outlineExcludePadding, R.attr.ui_outlineInsetBottom, R.attr.ui_outlineInsetLeft, R.attr.ui_outlineInsetRight, R.attr.ui_outlineInsetTop, R.attr.ui_radius, R.attr.ui_rightDividerColor, R.attr.ui_rightDividerInsetBottom, R.attr.ui_rightDividerInsetTop, R.attr.ui_rightDividerWidth, R.attr.ui_shadowAlpha, R.attr.ui_shadowElevation, R.attr.ui_showBorderOnlyBeforeL, R.attr.ui_topDividerColor, R.attr.ui_topDividerHeight, R.attr.ui_topDividerInsetLeft, R.attr.ui_topDividerInsetRight, R.attr.ui_useThemeGeneralShadowElevation};

        private styleable() {
        }
    }

}
