package com.seldalio.ff2010paid;

public final class R {
    public static final class array {
        public static final int PLAYER_DATA=0x7f060000;
        public static final int STAT_PREV=0x7f060001;
        public static final int STAT_PROJ=0x7f060002;
    }
    public static final class attr {
    }
    public static final class color {
        public static final int Red=0x7f040014;
        public static final int chiclet_bold_d=0x7f040003;
        public static final int chiclet_bold_k=0x7f040004;
        public static final int chiclet_bold_qb=0x7f040007;
        public static final int chiclet_bold_rb=0x7f040006;
        public static final int chiclet_bold_te=0x7f040002;
        public static final int chiclet_bold_wr=0x7f040005;
        public static final int chiclet_soft_d=0x7f04000a;
        public static final int chiclet_soft_k=0x7f04000b;
        public static final int chiclet_soft_qb=0x7f04000d;
        public static final int chiclet_soft_rb=0x7f04000c;
        public static final int chiclet_soft_te=0x7f040008;
        public static final int chiclet_soft_wr=0x7f040009;
        public static final int chiclet_text_d=0x7f040010;
        public static final int chiclet_text_k=0x7f040011;
        public static final int chiclet_text_qb=0x7f040013;
        public static final int chiclet_text_rb=0x7f040012;
        public static final int chiclet_text_te=0x7f04000e;
        public static final int chiclet_text_wr=0x7f04000f;
        public static final int header_gray=0x7f040000;
        public static final int header_white=0x7f040001;
    }
    public static final class drawable {
        public static final int back_d=0x7f020000;
        public static final int back_k=0x7f020001;
        public static final int back_nonplayer=0x7f020002;
        public static final int back_qb=0x7f020003;
        public static final int back_rb=0x7f020004;
        public static final int back_te=0x7f020005;
        public static final int back_undrafted=0x7f020006;
        public static final int back_wr=0x7f020007;
        public static final int chiclet_button_d=0x7f020008;
        public static final int chiclet_button_k=0x7f020009;
        public static final int chiclet_button_qb=0x7f02000a;
        public static final int chiclet_button_rb=0x7f02000b;
        public static final int chiclet_button_te=0x7f02000c;
        public static final int chiclet_button_wr=0x7f02000d;
        public static final int favorite=0x7f02000e;
        public static final int gavel=0x7f02000f;
        public static final int helmet=0x7f020010;
        public static final int icon=0x7f020011;
        public static final int iconold=0x7f020012;
        public static final int player=0x7f020013;
        public static final int star=0x7f020014;
    }
    public static final class id {
        public static final int PlayerView=0x7f080002;
        public static final int RowWrapper=0x7f080001;
        public static final int header_bar=0x7f080009;
        public static final int header_bar_stat1_label=0x7f08000c;
        public static final int header_bar_stat1_val1=0x7f08000d;
        public static final int header_bar_stat1_val2=0x7f08000e;
        public static final int header_bar_stat2_label=0x7f08000f;
        public static final int header_bar_stat2_val1=0x7f080010;
        public static final int header_bar_stat2_val2=0x7f080011;
        public static final int header_bar_stat3_label=0x7f080012;
        public static final int header_bar_stat3_val1=0x7f080013;
        public static final int header_bar_stat3_val2=0x7f080014;
        public static final int header_bar_stat4_label=0x7f080015;
        public static final int header_bar_stat4_val1=0x7f080016;
        public static final int header_bar_stat4_val2=0x7f080017;
        public static final int header_bar_stat5_label=0x7f080018;
        public static final int header_bar_stat5_val1=0x7f080019;
        public static final int header_bar_stat5_val2=0x7f08001a;
        public static final int header_bar_stat6_label=0x7f08001b;
        public static final int header_bar_stat6_val1=0x7f08001c;
        public static final int header_bar_stat6_val2=0x7f08001d;
        public static final int header_bar_stat7_label=0x7f08001e;
        public static final int header_bar_stat7_val1=0x7f08001f;
        public static final int header_bar_stat7_val2=0x7f080020;
        public static final int header_bar_statrow1_label=0x7f08000a;
        public static final int header_bar_statrow2_label=0x7f08000b;
        public static final int itmtxt=0x7f080000;
        public static final int listview=0x7f080008;
        public static final int maintext=0x7f080005;
        public static final int menu_filter_dst=0x7f080028;
        public static final int menu_filter_k=0x7f080027;
        public static final int menu_filter_pos=0x7f080022;
        public static final int menu_filter_qb=0x7f080023;
        public static final int menu_filter_rb=0x7f080024;
        public static final int menu_filter_te=0x7f080026;
        public static final int menu_filter_wr=0x7f080025;
        public static final int menu_help=0x7f080031;
        public static final int menu_mock_picks=0x7f08002c;
        public static final int menu_myqueue=0x7f08002a;
        public static final int menu_myteam=0x7f080029;
        public static final int menu_reset_draft=0x7f08002f;
        public static final int menu_reset_rankings=0x7f080030;
        public static final int menu_show_Stats=0x7f08002d;
        public static final int menu_sort_by_priority=0x7f080021;
        public static final int menu_toggle_show_drafted=0x7f08002e;
        public static final int player_cancel=0x7f080036;
        public static final int player_mock_auction=0x7f080035;
        public static final int player_nominate=0x7f080033;
        public static final int player_record_auction=0x7f080034;
        public static final int player_rerank=0x7f080032;
        public static final int pos_button=0x7f080003;
        public static final int pos_buttonlabel=0x7f080004;
        public static final int search_name=0x7f08002b;
        public static final int status_icon=0x7f080007;
        public static final int status_iconlabel=0x7f080006;
    }
    public static final class layout {
        public static final int list_item=0x7f030000;
        public static final int listrow=0x7f030001;
        public static final int main=0x7f030002;
        public static final int statbar=0x7f030003;
    }
    public static final class menu {
        public static final int main_menu=0x7f070000;
        public static final int player_menu=0x7f070001;
    }
    public static final class string {
        public static final int app_name=0x7f050001;
        public static final int app_version=0x7f050002;
        public static final int hello=0x7f050000;
    }
}
