package com.dialog;

public final class R {

    public static final class color {
        public static final int blue                  = 0x7f010000;
        public static final int colorAccent           = 0x7f010001;
        public static final int colorPrimary          = 0x7f010002;
        public static final int colorPrimaryDark      = 0x7f010003;
        public static final int color_dialog_content  = 0x7f010004;
        public static final int color_dialog_content_prompt= 0x7f010005;
        public static final int color_dialog_gray     = 0x7f010006;
        public static final int color_dialog_title    = 0x7f010007;
        public static final int color_type_help       = 0x7f010008;
        public static final int color_type_info       = 0x7f010009;
        public static final int color_type_success    = 0x7f01000a;
        public static final int color_type_warning    = 0x7f01000b;
        public static final int color_type_wrong      = 0x7f01000c;
        public static final int ic_launcher_background= 0x7f01000d;
        public static final int user_yinsi_content_bg = 0x7f01000e;
        public static final int user_yinsi_content_bg1= 0x7f01000f;
        public static final int user_yinsi_content_text_color= 0x7f010010;
        public static final int yinsi_button_down     = 0x7f010011;
        public static final int yinsi_button_no       = 0x7f010012;
        public static final int yinsi_button_yes      = 0x7f010013;
        public static final int yinsi_button_yes1     = 0x7f010014;
        public static final int yinsi_title_bg        = 0x7f010015;
    }
    public static final class drawable {
        public static final int ic_launcher_background= 0x7f020001;
        public static final int ic_launcher_foreground= 0x7f020002;
        public static final int sel_btn               = 0x7f020003;
        public static final int sel_btn_help          = 0x7f020004;
        public static final int sel_btn_info          = 0x7f020005;
        public static final int sel_btn_success       = 0x7f020006;
        public static final int sel_btn_warning       = 0x7f020007;
        public static final int sel_btn_wrong         = 0x7f020008;
        public static final int sel_def_gray          = 0x7f020009;
        public static final int sel_def_gray_left     = 0x7f02000a;
        public static final int sel_def_gray_right    = 0x7f02000b;
        public static final int shape_corners_bottom  = 0x7f02000c;
        public static final int shape_corners_bottom_normal= 0x7f02000d;
        public static final int shape_left_bottom     = 0x7f02000e;
        public static final int shape_left_bottom_normal= 0x7f02000f;
        public static final int shape_right_bottom    = 0x7f020010;
        public static final int shape_right_bottom_normal= 0x7f020011;
        public static final int shape_top             = 0x7f020012;
        public static final int yinsi_bg              = 0x7f020013;
        public static final int yinsi_button_down     = 0x7f020014;
        public static final int yinsi_button_no_bg    = 0x7f020015;
        public static final int yinsi_button_no_up    = 0x7f020016;
        public static final int yinsi_button_yes_bg   = 0x7f020017;
        public static final int yinsi_button_yes_up   = 0x7f020018;
    }
    public static final class id {
        public static final int btnNegative           = 0x7f030000;
        public static final int btnPositive           = 0x7f030001;
        public static final int btn_yinsi_no          = 0x7f030002;
        public static final int btn_yinsi_test        = 0x7f030003;
        public static final int divider               = 0x7f030004;
        public static final int ivContent             = 0x7f030005;
        public static final int llBkg                 = 0x7f030006;
        public static final int llBtnGroup            = 0x7f030007;
        public static final int llContent             = 0x7f030008;
        public static final int llTop                 = 0x7f030009;
        public static final int loading               = 0x7f03000a;
        public static final int logoIv                = 0x7f03000b;
        public static final int showDialog            = 0x7f03000c;
        public static final int topLayout             = 0x7f03000d;
        public static final int tvContent             = 0x7f03000e;
        public static final int tvTitle               = 0x7f03000f;
        public static final int user_yinsi_content    = 0x7f030010;
    }
    public static final class layout {
        public static final int activity_main         = 0x7f040000;
        public static final int layout_colordialog    = 0x7f040001;
        public static final int layout_promptdialog   = 0x7f040002;
        public static final int yinsi                 = 0x7f040003;
    }

    public static final class string {
        public static final int app_name              = 0x7f060000;
        public static final int copy                  = 0x7f060001;
        public static final int title                 = 0x7f060002;
        public static final int user_yinsi_content    = 0x7f060003;
    }
    public static final class style {
        public static final int AppBaseTheme          = 0x7f070000;
        public static final int AppTheme              = 0x7f070001;
        public static final int color_dialog          = 0x7f070002;
    }

    public static final class mipmap {
        public static final int ic_help               = 0x7f050000;
        public static final int ic_info               = 0x7f050001;
        public static final int ic_launcher           = 0x7f050002;
        public static final int ic_launcher_foreground= 0x7f050003;
        public static final int ic_launcher_round     = 0x7f050004;
        public static final int ic_success            = 0x7f050005;
        public static final int ic_wrong              = 0x7f050006;
        public static final int icon_warning          = 0x7f050007;
    }
}
