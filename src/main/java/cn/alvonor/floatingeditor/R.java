package cn.alvonor.floatingeditor;

public final class R {
    private R() {
    }

    public static final class anim {
        public static final int no_change_default = 2130772001;
        public static final int push_bottom_in = 2130772014;
        public static final int push_bottom_out = 2130772015;

        private anim() {
        }
    }

    public static final class id {
        public static final int et_write = 2131230954;
        public static final int tv_cancel = 2131231314;
        public static final int tv_send = 2131231347;
        public static final int tv_title = 2131231352;

        private id() {
        }
    }

    public static final class layout {
        public static final int view_component_write = 2131427500;

        private layout() {
        }
    }

    public static final class string {
        public static final int view_component_button_cancel = 2131755255;
        public static final int view_component_button_send = 2131755256;
        public static final int view_component_limit_max_warn = 2131755257;

        private string() {
        }
    }

    public static final class style {
        public static final int NoTitleDialogTheme = 2131820845;
        public static final int view_component_bottom_animation = 2131821591;

        private style() {
        }
    }
}
