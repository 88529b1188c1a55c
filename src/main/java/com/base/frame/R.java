package com.base.frame;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int SpinKitViewStyle = 2130903040;
        public static final int SpinKit_Color = 2130903041;
        public static final int SpinKit_Style = 2130903042;
        public static final int arc_direction = 2130903093;
        public static final int arc_end_color = 2130903094;
        public static final int arc_height = 2130903095;
        public static final int arc_start_color = 2130903096;
        public static final int banner_default_image = 2130903125;
        public static final int delay_time = 2130903343;
        public static final int indicator_drawable_selected = 2130903522;
        public static final int indicator_drawable_unselected = 2130903523;
        public static final int indicator_height = 2130903524;
        public static final int indicator_margin = 2130903525;
        public static final int indicator_padding = 2130903526;
        public static final int indicator_width = 2130903527;
        public static final int is_auto_play = 2130903535;
        public static final int is_loop = 2130903536;
        public static final int mv_backgroundColor = 2130903749;
        public static final int mv_cornerRadius = 2130903750;
        public static final int mv_isRadiusHalfHeight = 2130903751;
        public static final int mv_isWidthHeightEqual = 2130903752;
        public static final int mv_strokeColor = 2130903753;
        public static final int mv_strokeWidth = 2130903754;
        public static final int page_left_margin = 2130903785;
        public static final int page_right_margin = 2130903786;
        public static final int scroll_time = 2130903885;
        public static final int title_background = 2130904081;
        public static final int title_height = 2130904082;
        public static final int title_textcolor = 2130904083;
        public static final int title_textsize = 2130904084;
        public static final int tl_divider_color = 2130904085;
        public static final int tl_divider_padding = 2130904086;
        public static final int tl_divider_width = 2130904087;
        public static final int tl_iconGravity = 2130904088;
        public static final int tl_iconHeight = 2130904089;
        public static final int tl_iconMargin = 2130904090;
        public static final int tl_iconVisible = 2130904091;
        public static final int tl_iconWidth = 2130904092;
        public static final int tl_indicator_anim_duration = 2130904093;
        public static final int tl_indicator_anim_enable = 2130904094;
        public static final int tl_indicator_bounce_enable = 2130904095;
        public static final int tl_indicator_color = 2130904096;
        public static final int tl_indicator_corner_radius = 2130904097;
        public static final int tl_indicator_gravity = 2130904098;
        public static final int tl_indicator_height = 2130904099;
        public static final int tl_indicator_margin_bottom = 2130904100;
        public static final int tl_indicator_margin_left = 2130904101;
        public static final int tl_indicator_margin_right = 2130904102;
        public static final int tl_indicator_margin_top = 2130904103;
        public static final int tl_indicator_style = 2130904104;
        public static final int tl_indicator_width = 2130904105;
        public static final int tl_indicator_width_equal_title = 2130904106;
        public static final int tl_tab_padding = 2130904107;
        public static final int tl_tab_space_equal = 2130904108;
        public static final int tl_tab_width = 2130904109;
        public static final int tl_textAllCaps = 2130904110;
        public static final int tl_textBold = 2130904111;
        public static final int tl_textSelectColor = 2130904112;
        public static final int tl_textUnselectColor = 2130904113;
        public static final int tl_textsize = 2130904114;
        public static final int tl_underline_color = 2130904115;
        public static final int tl_underline_gravity = 2130904116;
        public static final int tl_underline_height = 2130904117;

        private attr() {
        }
    }

    public static final class color {
        public static final int color_2b = 2131034162;
        public static final int color_98a1a8 = 2131034166;
        public static final int color_main = 2131034167;
        public static final int white = 2131034776;

        private color() {
        }
    }

    public static final class drawable {
        public static final int black_background = 2131165279;
        public static final int bottom_bar_bg = 2131165280;
        public static final int clearfill = 2131165289;
        public static final int gray_radius = 2131165295;
        public static final int ic_black_back = 2131165296;
        public static final int no_banner = 2131165335;
        public static final int toast_frame = 2131165433;
        public static final int white_radius = 2131165458;
        public static final int xy_bg_circle_red = 2131165459;

        private drawable() {
        }
    }

    public static final class id {
        public static final int BLOCK = 2131230721;
        public static final int BOTH = 2131230722;
        public static final int BOTTOM = 2131230723;
        public static final int ChasingDots = 2131230727;
        public static final int Circle = 2131230728;
        public static final int CubeGrid = 2131230729;
        public static final int DoubleBounce = 2131230730;
        public static final int FadingCircle = 2131230732;
        public static final int FoldingCube = 2131230733;
        public static final int LEFT = 2131230734;
        public static final int MultiplePulse = 2131230736;
        public static final int MultiplePulseRing = 2131230737;
        public static final int NONE = 2131230738;
        public static final int NORMAL = 2131230739;
        public static final int Pulse = 2131230741;
        public static final int PulseRing = 2131230742;
        public static final int RIGHT = 2131230743;
        public static final int RotatingCircle = 2131230744;
        public static final int RotatingPlane = 2131230745;
        public static final int SELECT = 2131230746;
        public static final int TOP = 2131230752;
        public static final int TRIANGLE = 2131230755;
        public static final int ThreeBounce = 2131230756;
        public static final int WanderingCubes = 2131230757;
        public static final int Wave = 2131230758;
        public static final int bannerArcView = 2131230828;
        public static final int bannerDefaultImage = 2131230829;
        public static final int bannerTitle = 2131230830;
        public static final int bannerViewPager = 2131230831;
        public static final int circleIndicator = 2131230888;
        public static final int down = 2131230929;
        public static final int icon = 2131230993;
        public static final int indicatorInside = 2131231008;
        public static final int my_view = 2131231114;
        public static final int numIndicator = 2131231129;
        public static final int numIndicatorInside = 2131231130;
        public static final int textnum = 2131231282;
        public static final int titleView = 2131231287;
        public static final int toast_icon = 2131231289;
        public static final int toast_text = 2131231290;
        public static final int toolbar = 2131231292;
        public static final int tv_normal_refresh_footer_status = 2131231339;
        public static final int tv_normal_refresh_header_status = 2131231340;
        public static final int up = 2131231364;

        private id() {
        }
    }

    public static final class layout {
        public static final int banner = 2131427366;
        public static final int footer_loadmore_loading = 2131427387;
        public static final int header_refresh = 2131427391;
        public static final int layout_base_top = 2131427395;
        public static final int toast_layout = 2131427492;
        public static final int xtabitem = 2131427501;

        private layout() {
        }
    }

    public static final class string {
        public static final int loading_message_tip = 2131755080;

        private string() {
        }
    }

    public static final class style {
        public static final int AppTheme_AppBarOverlay = 2131820553;
        public static final int AppTheme_Base = 2131820554;
        public static final int AppTheme_PopupOverlay = 2131820555;
        public static final int SpinKitView = 2131820916;
        public static final int SpinKitView_Large = 2131820917;
        public static final int SpinKitView_Large_Circle = 2131820918;
        public static final int coordinatorLayout_Style = 2131821578;

        private style() {
        }
    }

    public static final class styleable {
        public static final int Banner_arc_direction = 0;
        public static final int Banner_arc_end_color = 1;
        public static final int Banner_arc_height = 2;
        public static final int Banner_arc_start_color = 3;
        public static final int Banner_banner_default_image = 4;
        public static final int Banner_delay_time = 5;
        public static final int Banner_indicator_drawable_selected = 6;
        public static final int Banner_indicator_drawable_unselected = 7;
        public static final int Banner_indicator_height = 8;
        public static final int Banner_indicator_margin = 9;
        public static final int Banner_indicator_padding = 10;
        public static final int Banner_indicator_width = 11;
        public static final int Banner_is_auto_play = 12;
        public static final int Banner_is_loop = 13;
        public static final int Banner_page_left_margin = 14;
        public static final int Banner_page_right_margin = 15;
        public static final int Banner_scroll_time = 16;
        public static final int Banner_title_background = 17;
        public static final int Banner_title_height = 18;
        public static final int Banner_title_textcolor = 19;
        public static final int Banner_title_textsize = 20;
        public static final int CommonTabLayout_tl_divider_color = 0;
        public static final int CommonTabLayout_tl_divider_padding = 1;
        public static final int CommonTabLayout_tl_divider_width = 2;
        public static final int CommonTabLayout_tl_iconGravity = 3;
        public static final int CommonTabLayout_tl_iconHeight = 4;
        public static final int CommonTabLayout_tl_iconMargin = 5;
        public static final int CommonTabLayout_tl_iconVisible = 6;
        public static final int CommonTabLayout_tl_iconWidth = 7;
        public static final int CommonTabLayout_tl_indicator_anim_duration = 8;
        public static final int CommonTabLayout_tl_indicator_anim_enable = 9;
        public static final int CommonTabLayout_tl_indicator_bounce_enable = 10;
        public static final int CommonTabLayout_tl_indicator_color = 11;
        public static final int CommonTabLayout_tl_indicator_corner_radius = 12;
        public static final int CommonTabLayout_tl_indicator_gravity = 13;
        public static final int CommonTabLayout_tl_indicator_height = 14;
        public static final int CommonTabLayout_tl_indicator_margin_bottom = 15;
        public static final int CommonTabLayout_tl_indicator_margin_left = 16;
        public static final int CommonTabLayout_tl_indicator_margin_right = 17;
        public static final int CommonTabLayout_tl_indicator_margin_top = 18;
        public static final int CommonTabLayout_tl_indicator_style = 19;
        public static final int CommonTabLayout_tl_indicator_width = 20;
        public static final int CommonTabLayout_tl_tab_padding = 21;
        public static final int CommonTabLayout_tl_tab_space_equal = 22;
        public static final int CommonTabLayout_tl_tab_width = 23;
        public static final int CommonTabLayout_tl_textAllCaps = 24;
        public static final int CommonTabLayout_tl_textBold = 25;
        public static final int CommonTabLayout_tl_textSelectColor = 26;
        public static final int CommonTabLayout_tl_textUnselectColor = 27;
        public static final int CommonTabLayout_tl_textsize = 28;
        public static final int CommonTabLayout_tl_underline_color = 29;
        public static final int CommonTabLayout_tl_underline_gravity = 30;
        public static final int CommonTabLayout_tl_underline_height = 31;
        public static final int MsgView_mv_backgroundColor = 0;
        public static final int MsgView_mv_cornerRadius = 1;
        public static final int MsgView_mv_isRadiusHalfHeight = 2;
        public static final int MsgView_mv_isWidthHeightEqual = 3;
        public static final int MsgView_mv_strokeColor = 4;
        public static final int MsgView_mv_strokeWidth = 5;
        public static final int SpinKitView_SpinKit_Color = 0;
        public static final int SpinKitView_SpinKit_Style = 1;
        public static final int[] Banner;
        public static final int[] CommonTabLayout;
        public static final int[] MsgView;
        public static final int[] SpinKitView;

        static {
            Banner = new int[]{R.attr.arc_direction, R.attr.arc_end_color, R.attr.arc_height, R.attr.arc_start_color, R.attr.banner_default_image, R.attr.delay_time, R.attr.indicator_drawable_selected, R.attr.indicator_drawable_unselected, R.attr.indicator_height, R.attr.indicator_margin, R.attr.indicator_padding, R.attr.indicator_width, R.attr.is_auto_play, R.attr.is_loop, R.attr.page_left_margin, R.attr.page_right_margin, R.attr.scroll_time, R.attr.title_background, R.attr.title_height, R.attr.title_textcolor, R.attr.title_textsize};
            CommonTabLayout = new int[]{R.attr.tl_divider_color, R.attr.tl_divider_padding, R.attr.tl_divider_width, R.attr.tl_iconGravity, R.attr.tl_iconHeight, R.attr.tl_iconMargin, R.attr.tl_iconVisible, R.attr.tl_iconWidth, R.attr.tl_indicator_anim_duration, R.attr.tl_indicator_anim_enable, R.attr.tl_indicator_bounce_enable, R.attr.tl_indicator_color, R.attr.tl_indicator_corner_radius, R.attr.tl_indicator_gravity, R.attr.tl_indicator_height, R.attr.tl_indicator_margin_bottom, R.attr.tl_indicator_margin_left, R.attr.tl_indicator_margin_right, R.attr.tl_indicator_margin_top, R.attr.tl_indicator_style, R.attr.tl_indicator_width, R.attr.tl_tab_padding, R.attr.tl_tab_space_equal, R.attr.tl_tab_width, R.attr.tl_textAllCaps, R.attr.tl_textBold, R.attr.tl_textSelectColor, R.attr.tl_textUnselectColor, R.attr.tl_textsize, R.attr.tl_underline_color, R.attr.tl_underline_gravity, R.attr.tl_underline_height};
            MsgView = new int[]{R.attr.mv_backgroundColor, R.attr.mv_cornerRadius, R.attr.mv_isRadiusHalfHeight, R.attr.mv_isWidthHeightEqual, R.attr.mv_strokeColor, R.attr.mv_strokeWidth};
            SpinKitView = new int[]{R.attr.SpinKit_Color, R.attr.SpinKit_Style};
        }

        private styleable() {
        }
    }

    public static final class xml {
        public static final int network_security_config = 2131951617;

        private xml() {
        }
    }
}
