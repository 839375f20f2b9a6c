package com.calnelix.redsong;

public final class R {
    public static final class attr {
        public static final int backgroundColor=0x7f010000;
        public static final int backgroundTransparent=0x7f010002;
        public static final int textColor=0x7f010001;
    }
    public static final class drawable {
        public static final int icon=0x7f020000;
        public static final int main_bg=0x7f020001;
        public static final int splash=0x7f020002;
        public static final int tab_about=0x7f020003;
        public static final int tab_list=0x7f020004;
        public static final int tab_s_about=0x7f020005;
        public static final int tab_s_list=0x7f020006;
        public static final int tab_s_search=0x7f020007;
        public static final int tab_search=0x7f020008;
        public static final int tab_u_about=0x7f020009;
        public static final int tab_u_list=0x7f02000a;
        public static final int tab_u_search=0x7f02000b;
    }
    public static final class id {
        public static final int btnReset=0x7f060006;
        public static final int btnSearch=0x7f060007;
        public static final int editText_keywords=0x7f060004;
        public static final int line1=0x7f060001;
        public static final int line2=0x7f060003;
        public static final int line3=0x7f060005;
        public static final int myListItem=0x7f060008;
        public static final int songLyric=0x7f06000c;
        public static final int songauthor=0x7f06000b;
        public static final int songid=0x7f060009;
        public static final int songname=0x7f06000a;
        public static final int ssongauthor=0x7f06000e;
        public static final int ssonglyric=0x7f06000f;
        public static final int ssongname=0x7f06000d;
        public static final int tababout=0x7f060010;
        public static final int textView1=0x7f060002;
        public static final int tvAbout=0x7f060000;
    }
    public static final class layout {
        public static final int layoutabout=0x7f030000;
        public static final int layoutsearch=0x7f030001;
        public static final int layoutsonglist=0x7f030002;
        public static final int layoutsonglyric=0x7f030003;
        public static final int layoutsplash=0x7f030004;
        public static final int main=0x7f030005;
    }
    public static final class raw {
        public static final int redsong=0x7f040000;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int hello=0x7f050000;
        public static final int strAboutAuthor=0x7f05000d;
        public static final int strAboutEmail=0x7f05000e;
        public static final int strAboutText1=0x7f050006;
        public static final int strAboutText2=0x7f050007;
        public static final int strAboutText3=0x7f050008;
        public static final int strAboutText4=0x7f050009;
        public static final int strAboutText5=0x7f05000a;
        public static final int strAboutText6=0x7f05000b;
        public static final int strAboutText7=0x7f05000c;
        public static final int strAboutTitle=0x7f050005;
        public static final int strAboutWebAdress=0x7f05000f;
        public static final int strBtnQuery=0x7f050004;
        public static final int strBtnReset=0x7f050003;
        public static final int textView1=0x7f050002;
    }
    public static final class styleable {
        /** Attributes that can be used with a net_youmi_android_AdView.
           @see #net_youmi_android_AdView_backgroundColor
           @see #net_youmi_android_AdView_backgroundTransparent
           @see #net_youmi_android_AdView_textColor
         */
        public static final int[] net_youmi_android_AdView={
            0x7f010000, 0x7f010001, 0x7f010002
        };
        /** Offset of backgroundColor (背景颜色) in {@link #net_youmi_android_AdView}. */
        public static final int net_youmi_android_AdView_backgroundColor = 0;
        /** Offset of backgroundTransparent (背景是否透明) in {@link #net_youmi_android_AdView}. */
        public static final int net_youmi_android_AdView_backgroundTransparent = 2;
        /** Offset of textColor (文字颜色) in {@link #net_youmi_android_AdView}. */
        public static final int net_youmi_android_AdView_textColor = 1;
    };
}
