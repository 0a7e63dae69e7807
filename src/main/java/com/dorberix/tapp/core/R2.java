package com.dorberix.tapp.core;
import android.support.annotation.StringRes;

/**
 * Every field is a static final int with a constant initializer, so javac copies the literal into
 * each class that reads it. Editing a value here changes nothing in callers that are already
 * compiled until they are rebuilt as well. Because the fields are constants, they can also be used
 * as annotation arguments and as switch case labels, which non-final fields cannot. The class is
 * final and has no instance members, so nothing in it needs an instance.
 */
public final class R2 {
    // String resource identifiers.
    public static final class string {
        /**
         * Each value follows the Android resource ID layout 0xPPTTEEEE: a package byte, a type
         * byte, then a 16-bit entry index. For Prompt that is package 0x7f, type 0x15 and entry
         * 0x0001, and every string here shares the same 0x7f15 prefix. The top byte 0x7f keeps
         * each ID a positive int. These values must stay identical to the IDs in the resource
         * table shipped with the app. An ID that does not match yields a different string, or
         * Resources.NotFoundException when nothing sits at that index.
         */
        @StringRes
        public static final int Prompt=0x7f150001;
        /**
         * The abc_ fields run contiguously from here through abc_toolbar_collapse_description at
         * 0x7f150020 only because that prefix sorts together. The prefix has no ID range of its
         * own, and the next field, account_account, simply continues at 0x7f150021.
         */
        @StringRes
        public static final int abc_action_bar_home_description=0x7f150002;
        @StringRes
        public static final int abc_action_bar_home_description_format=0x7f150003;
        @StringRes
        public static final int abc_action_bar_home_subtitle_description_format=0x7f150004;
        @StringRes
        public static final int abc_action_bar_up_description=0x7f150005;
        @StringRes
        public static final int abc_action_menu_overflow_description=0x7f150006;
        @StringRes
        public static final int abc_action_mode_done=0x7f150007;
        @StringRes
        public static final int abc_activity_chooser_view_see_all=0x7f150008;
        @StringRes
        public static final int abc_activitychooserview_choose_application=0x7f150009;
        @StringRes
        public static final int abc_capital_off=0x7f15000a;
        @StringRes
        public static final int abc_capital_on=0x7f15000b;
        @StringRes
        public static final int abc_font_family_body_1_material=0x7f15000c;
        @StringRes
        public static final int abc_font_family_body_2_material=0x7f15000d;
        @StringRes
        public static final int abc_font_family_button_material=0x7f15000e;
        @StringRes
        public static final int abc_font_family_caption_material=0x7f15000f;
        @StringRes
        public static final int abc_font_family_display_1_material=0x7f150010;
        @StringRes
        public static final int abc_font_family_display_2_material=0x7f150011;
        @StringRes
        public static final int abc_font_family_display_3_material=0x7f150012;
        @StringRes
        public static final int abc_font_family_display_4_material=0x7f150013;
        @StringRes
        public static final int abc_font_family_headline_material=0x7f150014;
        @StringRes
        public static final int abc_font_family_menu_material=0x7f150015;
        @StringRes
        public static final int abc_font_family_subhead_material=0x7f150016;
        @StringRes
        public static final int abc_font_family_title_material=0x7f150017;
        @StringRes
        public static final int abc_search_hint=0x7f150018;
        @StringRes
        public static final int abc_searchview_description_clear=0x7f150019;
        @StringRes
        public static final int abc_searchview_description_query=0x7f15001a;
        @StringRes
        public static final int abc_searchview_description_search=0x7f15001b;
        @StringRes
        public static final int abc_searchview_description_submit=0x7f15001c;
        @StringRes
        public static final int abc_searchview_description_voice=0x7f15001d;
        @StringRes
        public static final int abc_shareactionprovider_share_with=0x7f15001e;
        @StringRes
        public static final int abc_shareactionprovider_share_with_application=0x7f15001f;
        @StringRes
        public static final int abc_toolbar_collapse_description=0x7f150020;
        /**
         * Code refers to these strings by field name, so renaming a field means changing every
         * reference to it. The names are used exactly as written, spelling included.
         */
        @StringRes
        public static final int account_account=0x7f150021;
        @StringRes
        public static final int account_account_two=0x7f150022;
        @StringRes
        public static final int account_suc=0x7f150023;
        @StringRes
        public static final int activity_description=0x7f150024;
        @StringRes
        public static final int add_line=0x7f150025;
        @StringRes
        public static final int add_my_bankcard=0x7f150026;
        @StringRes
        public static final int add_remarks=0x7f150027;
        @StringRes
        public static final int agree=0x7f150028;
        @StringRes
        public static final int agreement=0x7f150029;
        @StringRes
        public static final int alipay=0x7f15002a;
        @StringRes
        public static final int all_loads=0x7f15002b;
        @StringRes
        public static final int all_money=0x7f15002c;
        @StringRes
        public static final int all_nub=0x7f15002d;
        @StringRes
        public static final int all_putforward_nub=0x7f15002e;
        @StringRes
        public static final int all_register=0x7f15002f;
        /**
         * Worked example: 0x7f150030 has entry index 0x0030 = 48, and app_name is the 48th field
         * counting Prompt as 1. Entries rise in steps of exactly one with no gaps, which gives
         * that match.
         */
        @StringRes
        public static final int app_name=0x7f150030;
        @StringRes
        public static final int appbar_scrolling_view_behavior=0x7f150031;
        @StringRes
        public static final int assign=0x7f150032;
        @StringRes
        public static final int avoid_congestion=0x7f150033;
        @StringRes
        public static final int balance_change=0x7f150034;
        @StringRes
        public static final int bank_hint=0x7f150035;
        @StringRes
        public static final int bank_hint_company=0x7f150036;
        @StringRes
        public static final int bank_treatment=0x7f150037;
        @StringRes
        public static final int bank_unbinding_dialog_content=0x7f150038;
        @StringRes
        public static final int bank_unbinding_hint=0x7f150039;
        @StringRes
        public static final int bank_warn=0x7f15003a;
        @StringRes
        public static final int bankcard=0x7f15003b;
        @StringRes
        public static final int binding=0x7f15003c;
        @StringRes
        public static final int bottom_sheet_behavior=0x7f15003d;
        @StringRes
        public static final int bumber_visitors=0x7f15003e;
        @StringRes
        public static final int cancel=0x7f15003f;
        @StringRes
        public static final int car_long_type=0x7f150040;
        @StringRes
        public static final int card_success=0x7f150041;
        @StringRes
        public static final int character_counter_pattern=0x7f150042;
        @StringRes
        public static final int choose_car_long_type=0x7f150043;
        @StringRes
        public static final int choose_goods_type=0x7f150044;
        @StringRes
        public static final int choose_setout_adress=0x7f150045;
        @StringRes
        public static final int circle_friends=0x7f150046;
        @StringRes
        public static final int close=0x7f150047;
        @StringRes
        public static final int close_goods=0x7f150048;
        @StringRes
        public static final int closing_source_reasons=0x7f150049;
        @StringRes
        public static final int code=0x7f15004a;
        @StringRes
        public static final int collect_tickets=0x7f15004b;
        @StringRes
        public static final int collect_tickets_nub=0x7f15004c;
        @StringRes
        public static final int collect_time=0x7f15004d;
        @StringRes
        public static final int com_back=0x7f15004e;
        @StringRes
        public static final int company_name=0x7f15004f;
        @StringRes
        public static final int complete=0x7f150050;
        @StringRes
        public static final int complete_recharge=0x7f150051;
        @StringRes
        public static final int confirm_add=0x7f150052;
        @StringRes
        public static final int confirm_arrival=0x7f150053;
        @StringRes
        public static final int confirm_register=0x7f150054;
        @StringRes
        public static final int confirm_turnout=0x7f150055;
        @StringRes
        public static final int consult_map=0x7f150056;
        @StringRes
        public static final int contact_customer_service=0x7f150057;
        @StringRes
        public static final int contact_he=0x7f150058;
        @StringRes
        public static final int contacts=0x7f150059;
        @StringRes
        public static final int copyright=0x7f15005a;
        @StringRes
        public static final int cumulative_income=0x7f15005b;
        @StringRes
        public static final int customer_ervice_tell=0x7f15005c;
        @StringRes
        public static final int delete=0x7f15005d;
        @StringRes
        public static final int deliver_goods=0x7f15005e;
        @StringRes
        public static final int deliver_goods_title=0x7f15005f;
        @StringRes
        public static final int departure_record=0x7f150060;
        @StringRes
        public static final int description=0x7f150061;
        @StringRes
        public static final int destination=0x7f150062;
        @StringRes
        public static final int direct_profit=0x7f150063;
        @StringRes
        public static final int direct_register=0x7f150064;
        @StringRes
        public static final int direct_registration=0x7f150065;
        @StringRes
        public static final int direct_registration_all=0x7f150066;
        @StringRes
        public static final int distance_short=0x7f150067;
        @StringRes
        public static final int down_addres=0x7f150068;
        @StringRes
        public static final int down_department_information=0x7f150069;
        @StringRes
        public static final int edit=0x7f15006a;
        @StringRes
        public static final int edition_features=0x7f15006b;
        @StringRes
        public static final int edittext_hint=0x7f15006c;
        @StringRes
        public static final int ente_freight=0x7f15006d;
        @StringRes
        public static final int enter_bank_network=0x7f15006e;
        @StringRes
        public static final int enter_code=0x7f15006f;
        @StringRes
        public static final int enter_cost_price=0x7f150070;
        @StringRes
        public static final int enter_idcard=0x7f150071;
        @StringRes
        public static final int enter_my_bank_phone=0x7f150072;
        @StringRes
        public static final int enter_my_bankcard=0x7f150073;
        @StringRes
        public static final int enter_my_idcard=0x7f150074;
        @StringRes
        public static final int enter_name=0x7f150075;
        @StringRes
        public static final int enter_name_bankcard=0x7f150076;
        @StringRes
        public static final int enter_new_password=0x7f150077;
        @StringRes
        public static final int enter_new_password_two=0x7f150078;
        @StringRes
        public static final int enter_payeeaccount_nub=0x7f150079;
        @StringRes
        public static final int enter_payment_password=0x7f15007a;
        @StringRes
        public static final int enter_phone=0x7f15007b;
        @StringRes
        public static final int enter_phoneornub=0x7f15007c;
        @StringRes
        public static final int enter_price=0x7f15007d;
        @StringRes
        public static final int enter_recharge_price=0x7f15007e;
        @StringRes
        public static final int enter_turnout_oil_nub=0x7f15007f;
        @StringRes
        public static final int enter_user_id=0x7f150080;
        @StringRes
        public static final int enter_volume=0x7f150081;
        @StringRes
        public static final int enter_weight=0x7f150082;
        @StringRes
        public static final int enter_you_idcard=0x7f150083;
        @StringRes
        public static final int enter_you_name=0x7f150084;
        @StringRes
        public static final int enter_you_phone=0x7f150085;
        @StringRes
        public static final int enter_your_phone=0x7f150086;
        @StringRes
        public static final int enter_your_phone_nub=0x7f150087;
        @StringRes
        public static final int error_url=0x7f150088;
        @StringRes
        public static final int exit_logon=0x7f150089;
        @StringRes
        public static final int expiry_time=0x7f15008a;
        @StringRes
        public static final int find_goods=0x7f15008b;
        @StringRes
        public static final int find_newversion=0x7f15008c;
        @StringRes
        public static final int first=0x7f15008d;
        @StringRes
        public static final int forget_password=0x7f15008e;
        @StringRes
        public static final int formdate_passage_star=0x7f15008f;
        @StringRes
        public static final int formdate_passage_stop=0x7f150090;
        @StringRes
        public static final int fortune=0x7f150091;
        @StringRes
        public static final int forward=0x7f150092;
        @StringRes
        public static final int freight=0x7f150093;
        @StringRes
        public static final int goods_type=0x7f150094;
        @StringRes
        public static final int have_gone=0x7f150095;
        @StringRes
        public static final int her_register=0x7f150096;
        @StringRes
        public static final int high_hurdles=0x7f150097;
        @StringRes
        public static final int icon=0x7f150098;
        @StringRes
        public static final int immediate_binding=0x7f150099;
        @StringRes
        public static final int immediate_binding_no=0x7f15009a;
        @StringRes
        public static final int immediate_update=0x7f15009b;
        @StringRes
        public static final int import_time=0x7f15009c;
        @StringRes
        public static final int in_total=0x7f15009d;
        @StringRes
        public static final int indirect_profit=0x7f15009e;
        @StringRes
        public static final int indirect_register=0x7f15009f;
        @StringRes
        public static final int indirect_registration=0x7f1500a0;
        @StringRes
        public static final int indirect_registration_all=0x7f1500a1;
        @StringRes
        public static final int informationfee=0x7f1500a2;
        @StringRes
        public static final int informationfee_empty=0x7f1500a3;
        @StringRes
        public static final int informationfee_empty_details=0x7f1500a4;
        @StringRes
        public static final int informationfee_pay=0x7f1500a5;
        @StringRes
        public static final int inviting_wealth=0x7f1500a6;
        @StringRes
        public static final int invoice_value=0x7f1500a7;
        @StringRes
        public static final int land=0x7f1500a8;
        @StringRes
        public static final int load_failure=0x7f1500a9;
        @StringRes
        public static final int lookup_oil=0x7f1500aa;
        @StringRes
        public static final int main_add_bankcard=0x7f1500ab;
        @StringRes
        public static final int main_add_company_account=0x7f1500ac;
        @StringRes
        public static final int main_add_opening_bank=0x7f1500ad;
        @StringRes
        public static final int main_add_phone_bank=0x7f1500ae;
        @StringRes
        public static final int main_company=0x7f1500af;
        @StringRes
        public static final int main_company_account=0x7f1500b0;
        @StringRes
        public static final int main_company_address=0x7f1500b1;
        @StringRes
        public static final int main_company_city=0x7f1500b2;
        @StringRes
        public static final int main_company_name=0x7f1500b3;
        @StringRes
        public static final int main_confirm_binding=0x7f1500b4;
        @StringRes
        public static final int main_credit_code=0x7f1500b5;
        @StringRes
        public static final int main_data=0x7f1500b6;
        @StringRes
        public static final int main_enter_company_account=0x7f1500b7;
        @StringRes
        public static final int main_enter_company_name=0x7f1500b8;
        @StringRes
        public static final int main_head_pic=0x7f1500b9;
        @StringRes
        public static final int main_member_no=0x7f1500ba;
        @StringRes
        public static final int main_name=0x7f1500bb;
        @StringRes
        public static final int main_opening_bank=0x7f1500bc;
        @StringRes
        public static final int main_phone=0x7f1500bd;
        @StringRes
        public static final int main_phone_bank=0x7f1500be;
        @StringRes
        public static final int member_no=0x7f1500bf;
        @StringRes
        public static final int mileage=0x7f1500c0;
        @StringRes
        public static final int mileage_calculation=0x7f1500c1;
        /**
         * Fields are sorted by name in plain character-code order, so uppercase comes before
         * lowercase. That puts mine_Cert_Infor and the other mine_C names ahead of mine_address,
         * and Prompt at the top ahead of every lowercase name. The indices are dense and follow
         * this order, so adding or removing one name while keeping the order would move every
         * later ID by one.
         */
        @StringRes
        public static final int mine_Cert_Infor=0x7f1500c2;
        @StringRes
        public static final int mine_Certified=0x7f1500c3;
        @StringRes
        public static final int mine_Certified_failure=0x7f1500c4;
        @StringRes
        public static final int mine_Certified_ing=0x7f1500c5;
        @StringRes
        public static final int mine_Certified_success=0x7f1500c6;
        @StringRes
        public static final int mine_address=0x7f1500c7;
        @StringRes
        public static final int mine_complete=0x7f1500c8;
        @StringRes
        public static final int mine_content=0x7f1500c9;
        @StringRes
        public static final int mine_etc=0x7f1500ca;
        @StringRes
        public static final int mine_informationfee=0x7f1500cb;
        @StringRes
        public static final int mine_insurance=0x7f1500cc;
        @StringRes
        public static final int mine_new_text=0x7f1500cd;
        @StringRes
        public static final int mine_oil=0x7f1500ce;
        @StringRes
        public static final int mine_scanit=0x7f1500cf;
        @StringRes
        public static final int mine_seeting=0x7f1500d0;
        @StringRes
        public static final int mine_smallchange=0x7f1500d1;
        @StringRes
        public static final int mine_stroke=0x7f1500d2;
        @StringRes
        public static final int mine_tools=0x7f1500d3;
        @StringRes
        public static final int mine_updata=0x7f1500d4;
        @StringRes
        public static final int mine_waitingprocessing=0x7f1500d5;
        @StringRes
        public static final int mine_wallet=0x7f1500d6;
        @StringRes
        public static final int mine_waybill=0x7f1500d7;
        @StringRes
        public static final int mine_waybillall=0x7f1500d8;
        @StringRes
        public static final int month_earnings=0x7f1500d9;
        @StringRes
        public static final int more=0x7f1500da;
        @StringRes
        public static final int must_onlyone=0x7f1500db;
        @StringRes
        public static final int my_bank_phone=0x7f1500dc;
        @StringRes
        public static final int my_bankcard=0x7f1500dd;
        @StringRes
        public static final int my_earnings=0x7f1500de;
        @StringRes
        public static final int my_idcard=0x7f1500df;
        @StringRes
        public static final int my_oil=0x7f1500e0;
        @StringRes
        public static final int name_bankcard=0x7f1500e1;
        @StringRes
        public static final int name_server=0x7f1500e2;
        @StringRes
        public static final int navigation=0x7f1500e3;
        @StringRes
        public static final int new_edition=0x7f1500e4;
        @StringRes
        public static final int new_registero=0x7f1500e5;
        @StringRes
        public static final int no_binding=0x7f1500e6;
        @StringRes
        public static final int no_goods=0x7f1500e7;
        @StringRes
        public static final int no_line_snatched=0x7f1500e8;
        @StringRes
        public static final int no_message_notification=0x7f1500e9;
        @StringRes
        public static final int no_money=0x7f1500ea;
        @StringRes
        public static final int no_tie_card=0x7f1500eb;
        @StringRes
        public static final int no_transport_bill=0x7f1500ec;
        @StringRes
        public static final int not_high_speed=0x7f1500ed;
        @StringRes
        public static final int note_information=0x7f1500ee;
        @StringRes
        public static final int note_pay_type=0x7f1500ef;
        @StringRes
        public static final int notification_pagesize=0x7f1500f0;
        @StringRes
        public static final int notification_speed=0x7f1500f1;
        @StringRes
        public static final int notification_ticker=0x7f1500f2;
        @StringRes
        public static final int notification_title=0x7f1500f3;
        @StringRes
        public static final int notifyMsg=0x7f1500f4;
        @StringRes
        public static final int notifyTitle=0x7f1500f5;
        @StringRes
        public static final int now_driver_dition=0x7f1500f6;
        @StringRes
        public static final int obtain_code=0x7f1500f7;
        @StringRes
        public static final int official_addres=0x7f1500f8;
        @StringRes
        public static final int official_weixin=0x7f1500f9;
        @StringRes
        public static final int oil=0x7f1500fa;
        @StringRes
        public static final int oil_now_nub=0x7f1500fb;
        @StringRes
        public static final int oil_nub=0x7f1500fc;
        @StringRes
        public static final int oil_price=0x7f1500fd;
        @StringRes
        public static final int oil_recharge=0x7f1500fe;
        @StringRes
        public static final int oil_recharge_nub=0x7f1500ff;
        @StringRes
        public static final int open_account=0x7f150100;
        @StringRes
        public static final int other_lines=0x7f150101;
        @StringRes
        public static final int password_land=0x7f150102;
        @StringRes
        public static final int password_toggle_content_description=0x7f150103;
        @StringRes
        public static final int path_password_eye=0x7f150104;
        @StringRes
        public static final int path_password_eye_mask_strike_through=0x7f150105;
        @StringRes
        public static final int path_password_eye_mask_visible=0x7f150106;
        @StringRes
        public static final int path_password_strike_through=0x7f150107;
        @StringRes
        public static final int pay_for=0x7f150108;
        @StringRes
        public static final int pay_information=0x7f150109;
        @StringRes
        public static final int pay_mode=0x7f15010a;
        @StringRes
        public static final int pay_oil=0x7f15010b;
        @StringRes
        public static final int pay_oil_complete=0x7f15010c;
        @StringRes
        public static final int pay_oil_ticket=0x7f15010d;
        @StringRes
        public static final int payee_nub=0x7f15010e;
        @StringRes
        public static final int peers_no_visible=0x7f15010f;
        @StringRes
        public static final int picker_cancel=0x7f150110;
        @StringRes
        public static final int picker_day=0x7f150111;
        @StringRes
        public static final int picker_hour=0x7f150112;
        @StringRes
        public static final int picker_minute=0x7f150113;
        @StringRes
        public static final int picker_month=0x7f150114;
        @StringRes
        public static final int picker_sure=0x7f150115;
        @StringRes
        public static final int picker_title=0x7f150116;
        @StringRes
        public static final int picker_year=0x7f150117;
        @StringRes
        public static final int profit_all=0x7f150118;
        @StringRes
        public static final int put_forward=0x7f150119;
        @StringRes
        public static final int putforward_nub=0x7f15011a;
        @StringRes
        public static final int putforward_star=0x7f15011b;
        @StringRes
        public static final int pwd_reset=0x7f15011c;
        @StringRes
        public static final int query=0x7f15011d;
        @StringRes
        public static final int recharge=0x7f15011e;
        @StringRes
        public static final int recharge_bt=0x7f15011f;
        @StringRes
        public static final int recharge_nub=0x7f150120;
        @StringRes
        public static final int recommended_driver=0x7f150121;
        @StringRes
        public static final int recommended_sharing=0x7f150122;
        @StringRes
        public static final int register=0x7f150123;
        @StringRes
        public static final int register_agreement=0x7f150124;
        @StringRes
        public static final int registered_driver_today=0x7f150125;
        @StringRes
        public static final int regular_goods=0x7f150126;
        @StringRes
        public static final int release=0x7f150127;
        @StringRes
        public static final int release_new_goods=0x7f150128;
        @StringRes
        public static final int reload=0x7f150129;
        @StringRes
        public static final int remind_notic=0x7f15012a;
        @StringRes
        public static final int remind_selectvoice=0x7f15012b;
        @StringRes
        public static final int remind_shock=0x7f15012c;
        @StringRes
        public static final int remind_voice=0x7f15012d;
        @StringRes
        public static final int retransmission=0x7f15012e;
        @StringRes
        public static final int retry=0x7f15012f;
        @StringRes
        public static final int ringtones=0x7f150130;
        @StringRes
        public static final int robbing_line=0x7f150131;
        @StringRes
        public static final int save_modify=0x7f150132;
        @StringRes
        public static final int savings_card=0x7f150133;
        @StringRes
        public static final int sccount_balance=0x7f150134;
        @StringRes
        public static final int search_menu_title=0x7f150135;
        @StringRes
        public static final int second=0x7f150136;
        @StringRes
        public static final int select=0x7f150137;
        @StringRes
        public static final int send_more_bill=0x7f150138;
        @StringRes
        public static final int service_agreement=0x7f150139;
        @StringRes
        public static final int setout_adress=0x7f15013a;
        @StringRes
        public static final int setting=0x7f15013b;
        @StringRes
        public static final int setting_about=0x7f15013c;
        @StringRes
        public static final int setting_exit=0x7f15013d;
        @StringRes
        public static final int setting_find_pay=0x7f15013e;
        @StringRes
        public static final int setting_password=0x7f15013f;
        @StringRes
        public static final int setting_pay=0x7f150140;
        @StringRes
        public static final int setting_remind=0x7f150141;
        @StringRes
        public static final int setup_regular_goods=0x7f150142;
        @StringRes
        public static final int share_to=0x7f150143;
        @StringRes
        public static final int sharing=0x7f150144;
        @StringRes
        public static final int shipping_records=0x7f150145;
        @StringRes
        public static final int shoose_destination=0x7f150146;
        @StringRes
        public static final int short_message=0x7f150147;
        @StringRes
        public static final int small_change=0x7f150148;
        @StringRes
        public static final int sound_opened=0x7f150149;
        @StringRes
        public static final int square=0x7f15014a;
        @StringRes
        public static final int start_car=0x7f15014b;
        @StringRes
        public static final int status_bar_notification_info_overflow=0x7f15014c;
        @StringRes
        public static final int stowage_uccess=0x7f15014d;
        @StringRes
        public static final int submission=0x7f15014e;
        @StringRes
        public static final int sure=0x7f15014f;
        @StringRes
        public static final int surplus=0x7f150150;
        @StringRes
        public static final int surplus_nub=0x7f150151;
        @StringRes
        public static final int tell_phone=0x7f150152;
        @StringRes
        public static final int third=0x7f150153;
        @StringRes
        public static final int ticket_time=0x7f150154;
        @StringRes
        public static final int time_short=0x7f150155;
        @StringRes
        public static final int today_oil_price=0x7f150156;
        @StringRes
        public static final int ton=0x7f150157;
        @StringRes
        public static final int total_selection=0x7f150158;
        @StringRes
        public static final int transaction_empty_details=0x7f150159;
        @StringRes
        public static final int transaction_frequency=0x7f15015a;
        @StringRes
        public static final int transaction_man=0x7f15015b;
        @StringRes
        public static final int transaction_money=0x7f15015c;
        @StringRes
        public static final int transaction_nub=0x7f15015d;
        @StringRes
        public static final int transaction_record=0x7f15015e;
        @StringRes
        public static final int transaction_time=0x7f15015f;
        @StringRes
        public static final int transaction_tpye=0x7f150160;
        @StringRes
        public static final int transfer_amount=0x7f150161;
        @StringRes
        public static final int transfer_transfer_success=0x7f150162;
        /**
         * This is the last entry: 0x163 = 355, the number of fields from Prompt at 0x0001 down to
         * here. No field in this class has an ID of 0x7f150164 or higher.
         */
        @StringRes
        public static final int transferamount=0x7f150163;
    }
}
