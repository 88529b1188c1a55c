package com.ralrinix.carzu;

public final class R {
    private R() {}

    public static final class anim {
        private anim() {}

        public static final int anims_right_left = 0x7f01000c;
    }

    public static final class attr {
        private attr() {}

        public static final int isCyclic = 0x7f0301ea;
        public static final int isEnable = 0x7f0301eb;
        public static final int itemNumber = 0x7f0301fb;
        public static final int lineColor = 0x7f03025d;
        public static final int lineHeight = 0x7f03025e;
        public static final int noEmpty = 0x7f0302d4;
        public static final int normalTextColor = 0x7f0302d5;
        public static final int normalTextSize = 0x7f0302d6;
        public static final int selectedTextColor = 0x7f030354;
        public static final int selectedTextSize = 0x7f030355;
        public static final int unitHeight = 0x7f030464;
    }

    public static final class color {
        private color() {}

        public static final int bgColor = 0x7f050021;
        public static final int colorAccent = 0x7f05002f;
        public static final int colorPrimary = 0x7f050030;
        public static final int colorPrimaryDark = 0x7f050031;
        public static final int color_33 = 0x7f050033;
        public static final int color_41 = 0x7f050034;
        public static final int color_66 = 0x7f050035;
        public static final int color_main = 0x7f050037;
        public static final int line_color = 0x7f050068;
        public static final int white = 0x7f050298;
    }

    public static final class dimen {
        private dimen() {}

        public static final int dp_1 = 0x7f060092;
        public static final int dp_10 = 0x7f060093;
        public static final int dp_12 = 0x7f060094;
        public static final int dp_15 = 0x7f060095;
        public static final int dp_5 = 0x7f060096;
        public static final int dp_8 = 0x7f060097;
        public static final int sp_17 = 0x7f060238;
    }

    public static final class drawable {
        private drawable() {}

        public static final int bg_red_top_bot = 0x7f070057;
        public static final int bg_write = 0x7f070058;
        public static final int bg_write_line = 0x7f070059;
        public static final int bg_write_line_five = 0x7f07005a;
        public static final int bg_write_ten = 0x7f07005b;
        public static final int bg_zi = 0x7f07005c;
        public static final int bg_zi_frame = 0x7f07005d;
        public static final int bg_zi_yuan = 0x7f07005e;
        public static final int round_bottom_bg = 0x7f0700f4;
        public static final int round_top_bg = 0x7f0700f5;
        public static final int round_white_bg = 0x7f0700f6;
    }

    public static final class id {
        private id() {}

        public static final int banner = 0x7f08006b;
        public static final int bt_cancel = 0x7f080079;
        public static final int bt_card_f = 0x7f08007a;
        public static final int bt_card_z = 0x7f08007b;
        public static final int bt_code = 0x7f08007c;
        public static final int bt_day_one = 0x7f08007d;
        public static final int bt_day_two = 0x7f08007e;
        public static final int bt_huan_car = 0x7f08007f;
        public static final int bt_jie_car = 0x7f080080;
        public static final int bt_mo_one = 0x7f080081;
        public static final int bt_mo_two = 0x7f080082;
        public static final int bt_no_open = 0x7f080083;
        public static final int bt_open = 0x7f080084;
        public static final int bt_sarch = 0x7f080085;
        public static final int bt_save = 0x7f080086;
        public static final int bt_sure = 0x7f080087;
        public static final int bt_tiao_kuan = 0x7f080088;
        public static final int bt_xu_car = 0x7f080089;
        public static final int bt_year_one = 0x7f08008a;
        public static final int bt_year_two = 0x7f08008b;
        public static final int bt_zu = 0x7f08008c;
        public static final int bt_zu_car = 0x7f08008d;
        public static final int btn_forgot = 0x7f080092;
        public static final int btn_register = 0x7f080093;
        public static final int cancel_btn = 0x7f080096;
        public static final int et_code = 0x7f0800e2;
        public static final int et_email = 0x7f0800e3;
        public static final int et_idcard = 0x7f0800e4;
        public static final int et_mobile = 0x7f0800e5;
        public static final int et_name = 0x7f0800e6;
        public static final int et_phone = 0x7f0800e7;
        public static final int et_pwd = 0x7f0800e8;
        public static final int et_pwd_sure = 0x7f0800e9;
        public static final int iv_back = 0x7f08012e;
        public static final int iv_car = 0x7f08012f;
        public static final int iv_gif = 0x7f080131;
        public static final int iv_head = 0x7f080132;
        public static final int iv_no_data = 0x7f080133;
        public static final int iv_pic = 0x7f080135;
        public static final int iv_top = 0x7f080137;
        public static final int line = 0x7f080143;
        public static final int mBottomTabView = 0x7f08014b;
        public static final int mWebView = 0x7f08014c;
        public static final int mWheelView = 0x7f08014d;
        public static final int mWheelView1 = 0x7f08014e;
        public static final int photograph_btn = 0x7f0801ab;
        public static final int recycle = 0x7f0801bf;
        public static final int recycle_top = 0x7f0801c0;
        public static final int select_photo_btn = 0x7f0801e6;
        public static final int statusBar = 0x7f080208;
        public static final int tv1 = 0x7f08024a;
        public static final int tv_bao = 0x7f080251;
        public static final int tv_car_name = 0x7f080253;
        public static final int tv_card_f = 0x7f080254;
        public static final int tv_card_z = 0x7f080255;
        public static final int tv_city = 0x7f080256;
        public static final int tv_day_one = 0x7f080259;
        public static final int tv_day_two = 0x7f08025a;
        public static final int tv_dec = 0x7f08025b;
        public static final int tv_end = 0x7f08025e;
        public static final int tv_mo_one = 0x7f080264;
        public static final int tv_mo_two = 0x7f080265;
        public static final int tv_mobile = 0x7f080266;
        public static final int tv_no_data = 0x7f08026a;
        public static final int tv_num = 0x7f08026d;
        public static final int tv_order_num = 0x7f08026e;
        public static final int tv_pql = 0x7f08026f;
        public static final int tv_price = 0x7f080270;
        public static final int tv_recode = 0x7f080271;
        public static final int tv_sheng = 0x7f080274;
        public static final int tv_start = 0x7f080276;
        public static final int tv_status = 0x7f080277;
        public static final int tv_title = 0x7f080278;
        public static final int tv_user_name = 0x7f080279;
        public static final int tv_year_one = 0x7f08027a;
        public static final int tv_year_two = 0x7f08027b;
        public static final int tv_zu_day = 0x7f08027c;
        public static final int tv_zu_jin = 0x7f08027d;
        public static final int view_line = 0x7f08028e;
    }

    public static final class layout {
        private layout() {}

        public static final int activity_car_huan = 0x7f0b001c;
        public static final int activity_car_sure_order = 0x7f0b001d;
        public static final int activity_car_tou_bao = 0x7f0b001e;
        public static final int activity_carss_info = 0x7f0b001f;
        public static final int activity_find_pwd = 0x7f0b0020;
        public static final int activity_login = 0x7f0b0021;
        public static final int activity_main = 0x7f0b0022;
        public static final int activity_register = 0x7f0b0023;
        public static final int activity_tiaokuan = 0x7f0b0024;
        public static final int activity_web = 0x7f0b0025;
        public static final int dialog_area_roll = 0x7f0b0037;
        public static final int dialog_loading_tow = 0x7f0b0038;
        public static final int dialog_photo = 0x7f0b0039;
        public static final int dialog_string_view = 0x7f0b003a;
        public static final int fragment_home = 0x7f0b003c;
        public static final int fragment_me = 0x7f0b003d;
        public static final int fragment_order = 0x7f0b003e;
        public static final int item_home_list = 0x7f0b0040;
        public static final int item_order = 0x7f0b0041;
        public static final int item_pro_type = 0x7f0b0042;
        public static final int layout_me_user_info = 0x7f0b0044;
    }

    public static final class mipmap {
        private mipmap() {}

        public static final int ic_code = 0x7f0d0000;
        public static final int ic_down = 0x7f0d0001;
        public static final int ic_email = 0x7f0d0002;
        public static final int ic_head = 0x7f0d0003;
        public static final int ic_home_top = 0x7f0d0004;
        public static final int ic_launcher = 0x7f0d0005;
        public static final int ic_me_bao = 0x7f0d0006;
        public static final int ic_me_dizhi = 0x7f0d0007;
        public static final int ic_me_email = 0x7f0d0008;
        public static final int ic_me_tell = 0x7f0d0009;
        public static final int ic_me_user = 0x7f0d000a;
        public static final int ic_me_zeche = 0x7f0d000b;
        public static final int ic_mobile = 0x7f0d000c;
        public static final int ic_no_data = 0x7f0d000d;
        public static final int ic_pwd = 0x7f0d000e;
        public static final int ic_search = 0x7f0d000f;
        public static final int ic_tab_home = 0x7f0d0010;
        public static final int ic_tab_home_fa = 0x7f0d0011;
        public static final int ic_tab_me = 0x7f0d0012;
        public static final int ic_tab_me_f = 0x7f0d0013;
        public static final int ic_tab_order = 0x7f0d0014;
        public static final int ic_tab_order_f = 0x7f0d0015;
        public static final int ic_time = 0x7f0d0016;
        public static final int ic_user = 0x7f0d0017;
        public static final int loading = 0x7f0d0018;
    }

    public static final class string {
        private string() {}

        public static final int app_name = 0x7f10001d;
        public static final int cancle = 0x7f100021;
        public static final int car_huan_car = 0x7f100022;
        public static final int car_info = 0x7f100023;
        public static final int car_sure_order = 0x7f100024;
        public static final int car_tou_bao = 0x7f100025;
        public static final int code_sucess = 0x7f10002b;
        public static final int find_pwd = 0x7f100031;
        public static final int getCode = 0x7f100032;
        public static final int home = 0x7f100034;
        public static final int input_code = 0x7f100036;
        public static final int input_email = 0x7f100037;
        public static final int input_head = 0x7f100038;
        public static final int input_hint_car = 0x7f100039;
        public static final int input_mobile = 0x7f10003a;
        public static final int input_name = 0x7f10003b;
        public static final int input_pwd = 0x7f10003c;
        public static final int input_pwd1 = 0x7f10003d;
        public static final int login_sucess = 0x7f100049;
        public static final int me = 0x7f100077;
        public static final int me_info = 0x7f100078;
        public static final int no_data = 0x7f10009d;
        public static final int order = 0x7f10009e;
        public static final int pay = 0x7f1000a4;
        public static final int pwd_error = 0x7f1000e2;
        public static final int reg_zl = 0x7f1000e3;
        public static final int register_sucess = 0x7f1000e4;
        public static final int registrar = 0x7f1000e5;
        public static final int start_end_error = 0x7f1000e7;
        public static final int sure = 0x7f1000e9;
        public static final int tiao_kuan_info = 0x7f1000ea;
        public static final int tiaokuan = 0x7f1000eb;
        public static final int update_info = 0x7f1000f5;
        public static final int upload_sucess = 0x7f1000f6;
        public static final int xiu_sucess = 0x7f1000fa;
    }

    public static final class style {
        private style() {}

        public static final int AppTheme = 0x7f110008;
        public static final int AppTheme_Base = 0x7f11000a;
        public static final int dialogStyle = 0x7f11040b;
        public static final int ll_mm = 0x7f11040c;
        public static final int ll_v = 0x7f11040d;
        public static final int myDialogStyle = 0x7f11040e;
    }

    public static final class styleable {
        private styleable() {}

        public static final int[] WheelView = {
            0x7f0301ea, 0x7f0301eb, 0x7f0301fb, 0x7f03025d, 0x7f03025e, 0x7f0302d4, 0x7f0302d5, 0x7f0302d6, 0x7f030354, 0x7f030355,
            0x7f030464
        };
        public static final int WheelView_isCyclic = 0;
        public static final int WheelView_isEnable = 1;
        public static final int WheelView_itemNumber = 2;
        public static final int WheelView_lineColor = 3;
        public static final int WheelView_lineHeight = 4;
        public static final int WheelView_noEmpty = 5;
        public static final int WheelView_normalTextColor = 6;
        public static final int WheelView_normalTextSize = 7;
        public static final int WheelView_selectedTextColor = 8;
        public static final int WheelView_selectedTextSize = 9;
        public static final int WheelView_unitHeight = 10;
    }
}
