/*
 * Maps resource names to integer ids, grouped by resource kind into nested classes for strings,
 * dimensions, colors, booleans and theme attributes. Each field is a static final int set from a
 * literal, so it is a compile-time constant. That lets it appear where Java demands a constant
 * expression, such as an annotation argument or a switch case label, which a value read at run
 * time could not. Nothing runs and no state changes: callers read the fields by qualified name,
 * for example R2.string.cancel or R2.color.white. Within each nested class the values share their
 * upper sixteen bits and rise by one in the order the names are listed, so no two fields in the
 * file hold the same value.
 */
package com.dorberix.tapp.core;
import android.support.annotation.StringRes;
import android.support.annotation.AttrRes;
import android.support.annotation.BoolRes;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;

/**
 * Only static nested classes live here, so nothing depends on an instance of R2. The nested class
 * name in a qualified reference is what tells apart fields that share a name. For example,
 * bank_hint is 0x7f150035 under string and 0x7f06001f under color.
 */
public final class R2 {
    // String resource identifiers.
    public static final class string {
        @StringRes
        public static final int Prompt=0x7f150001;
        /**
         * This entry takes the next value, 0x7f150002, which shows the rule for the whole class:
         * the upper sixteen bits stay 0x7f15 and the lower sixteen count up by one per entry, in
         * name order.
         */
        @StringRes
        public static final int abc_action_bar_home_description=0x7f150002;
        /**
         * A name that is a prefix of a longer one sorts first. So the plain home description at
         * 0x7f150002 is followed by this _format variant at 0x7f150003, and then by the subtitle
         * form at 0x7f150004, because "home_d" sorts before "home_s".
         */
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
        /**
         * The low digits are hexadecimal, so abc_capital_off at 0x7f15000a is the tenth string
         * entry and abc_capital_on at 0x7f15000b is the eleventh. Off comes before on because "f"
         * sorts ahead of "n".
         */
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
        /**
         * Here the hexadecimal count carries into the next digit. abc_font_family_caption_material
         * sits at 0x7f15000f and this entry continues at 0x7f150010, which is sixteen, so the step
         * of one holds across the digit change.
         */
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
         * account_account at 0x7f150021 follows abc_toolbar_collapse_description at 0x7f150020
         * with no gap. Because neighbouring values are consecutive, a field added by hand between
         * two existing ones has no free value there. Every later value in the class would have to
         * move up by one to keep the values distinct.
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
         * Since these fields are compile-time constants, Java copies their values into each class
         * that reads them, so a use of R2.string.app_name compiles to the literal 0x7f150030. If a
         * value here changes, classes compiled against the old value keep the old number until
         * they are recompiled too.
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
        /**
         * Names that read as a sequence are spread apart, because values follow the alphabet and
         * not meaning: first is 0x7f15008d, second is 0x7f150136 and third is 0x7f150153.
         * Arithmetic such as first + 1 gives forget_password at 0x7f15008e, not second.
         */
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
        /**
         * Fields that share the informationfee prefix sit next to each other only because of that
         * prefix: the bare name at 0x7f1500a2, then _empty at 0x7f1500a3, _empty_details at
         * 0x7f1500a4 and _pay at 0x7f1500a5. A shorter name always lands just before the longer
         * names that extend it.
         */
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
        /**
         * The main_ fields form one contiguous run from main_add_bankcard at 0x7f1500ab to
         * main_phone_bank at 0x7f1500be, twenty values in all. Inside the run they are still
         * ordered letter by letter, so main_add_company_account follows main_add_bankcard because
         * "c" comes after "b".
         */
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
        /**
         * member_no (0x7f1500bf) and main_member_no (0x7f1500ba) are separate fields with separate
         * values. Code that uses one cannot reach the other through the id.
         */
        @StringRes
        public static final int member_no=0x7f1500bf;
        @StringRes
        public static final int mileage=0x7f1500c0;
        @StringRes
        public static final int mileage_calculation=0x7f1500c1;
        /**
         * mine_Cert_Infor and the mine_Certified forms sort ahead of mine_address because
         * uppercase "C" has a lower character code than lowercase "a". mine_Cert_Infor comes
         * before mine_Certified because "_" (0x5f) is below "i" (0x69). The values run from
         * 0x7f1500c2 for mine_Cert_Infor to 0x7f1500c7 for mine_address.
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
        /**
         * notifyMsg follows notification_title because at the sixth letter "i" sorts before "y".
         * Camel-case and snake-case names share one ordering by character code, and notifyTitle
         * comes next at 0x7f1500f5 because "M" is below "T".
         */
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
        /**
         * oil_recharge_nub takes 0x7f1500ff and open_account takes 0x7f150100, the 256th string.
         * The position lives in the lower sixteen bits, so passing 255 entries carries into the
         * next byte while the 0x7f15 prefix stays unchanged.
         */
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
        /**
         * The picker_ fields are ordered by name, not by the order of date and time parts: cancel,
         * day, hour, minute, month, sure, title, year, from 0x7f150110 to 0x7f150117. Code that
         * steps from picker_year toward picker_minute by adding or subtracting would land on
         * unrelated entries.
         */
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
        /**
         * The transaction_ fields are adjacent from transaction_empty_details at 0x7f150159 to
         * transaction_tpye at 0x7f150160. transaction_tpye comes after transaction_time because
         * its second letter "p" sorts after "i".
         */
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
        /**
         * transfer_amount and transfer_transfer_success come before transferamount because "_"
         * (0x5f) sorts below "a" (0x61) at the ninth character. That gives 0x7f150161, 0x7f150162
         * and 0x7f150163 in that order.
         */
        @StringRes
        public static final int transfer_amount=0x7f150161;
        @StringRes
        public static final int transfer_transfer_success=0x7f150162;
        /**
         * transferamount closes the string class at 0x7f150163, which is 355 in decimal. With the
         * first value at 0x7f150001 and steps of one, the class holds 355 string ids.
         */
        @StringRes
        public static final int transferamount=0x7f150163;
    }
    /**
     * Dimension ids carry 0x7f08 in their upper sixteen bits. Unlike the other nested classes, the
     * lowest value here is 0x7f0804b8 rather than one ending in 0001. The six values still rise by
     * one from there, to 0x7f0804bd.
     */
    public static final class dimen {
        @DimenRes public static final int tooltip_margin = 0x7f0804b8;
        @DimenRes public static final int tooltip_precise_anchor_extra_offset = 0x7f0804b9;
        @DimenRes public static final int tooltip_precise_anchor_threshold = 0x7f0804ba;
        @DimenRes public static final int tooltip_vertical_padding = 0x7f0804bb;
        /**
         * tooltip_y_offset_non_touch (0x7f0804bc) precedes tooltip_y_offset_touch (0x7f0804bd)
         * because "n" sorts before "t". The pair differs by one, like all neighbours in this
         * class.
         */
        @DimenRes public static final int tooltip_y_offset_non_touch = 0x7f0804bc;
        @DimenRes public static final int tooltip_y_offset_touch = 0x7f0804bd;
    }
    /**
     * Color ids carry 0x7f06 in their upper sixteen bits and run from 0x7f060001 to 0x7f060089.
     * That span, 137 in decimal, matches the number of fields in this class.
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
        @ColorRes public static final int colorPrimary = 0x7f060031;
        @ColorRes public static final int colorText = 0x7f060032;
        /**
         * The order colorTextRed1, colorTextwhole, colorTransparent follows character codes. "R"
         * (0x52) is below "w" (0x77), and "colorTe" precedes "colorTr" because "e" is below "r".
         */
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
         * divider (0x7f060045) sorts just before divider1 (0x7f060046) because it is a prefix of
         * it. The same name divider also exists in the attr class as 0x7f040090, so it is told
         * apart only by its qualifier.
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
         * Sorting is by characters, not by numeric value, so material_grey_50 (0x7f060059) falls
         * between material_grey_300 and material_grey_600. It does not come before
         * material_grey_100, because "5" sorts after "3".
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
        /**
         * textcolor, textcolor1 and textcolor2 take 0x7f06007c, 0x7f06007d and 0x7f06007e. The
         * digit suffix orders them after the bare name, which is their shared prefix.
         */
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
         * white ends the color class at 0x7f060089. Like the other last entries, its low part
         * equals the number of fields in the class, because numbering starts at one.
         */
        @ColorRes public static final int white = 0x7f060089;
    }
    /**
     * Boolean ids carry 0x7f05 in their upper sixteen bits, and the five fields run from
     * 0x7f050001 to 0x7f050005.
     */
    public static final class bool {
        @BoolRes public static final int abc_action_bar_embed_tabs = 0x7f050001;
        @BoolRes public static final int abc_allow_stacked_button_bar = 0x7f050002;
        /**
         * abc_config_actionMenuItemAllCaps precedes abc_config_closeDialogWhenTouchOutside because
         * "a" sorts before "c". Mixed case inside a name affects order only at the character where
         * two names first differ.
         */
        @BoolRes public static final int abc_config_actionMenuItemAllCaps = 0x7f050003;
        @BoolRes public static final int abc_config_closeDialogWhenTouchOutside = 0x7f050004;
        @BoolRes public static final int abc_config_showMenuShortcutsWhenKeyboardPresent = 0x7f050005;
    }
    /**
     * Attribute ids carry 0x7f04 in their upper sixteen bits and run from 0x7f040001 to
     * 0x7f04009c, which is 156 fields.
     */
    public static final class attr {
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
         * behavior_autoHide sorts before bnbActiveColor because "e" is below "n" at the second
         * letter. The behavior_ entries stay grouped from 0x7f04003a to 0x7f04003e because they
         * share that prefix.
         */
        @AttrRes public static final int behavior_autoHide = 0x7f04003a;
        @AttrRes public static final int behavior_hideable = 0x7f04003b;
        @AttrRes public static final int behavior_overlapTop = 0x7f04003c;
        @AttrRes public static final int behavior_peekHeight = 0x7f04003d;
        @AttrRes public static final int behavior_skipCollapsed = 0x7f04003e;
        /**
         * The bnb fields form one run of eight adjacent values, from bnbActiveColor at 0x7f04003f
         * to bnbMode at 0x7f040046.
         */
        @AttrRes public static final int bnbActiveColor = 0x7f04003f;
        @AttrRes public static final int bnbAnimationDuration = 0x7f040040;
        @AttrRes public static final int bnbAutoHideEnabled = 0x7f040041;
        @AttrRes public static final int bnbBackgroundColor = 0x7f040042;
        @AttrRes public static final int bnbBackgroundStyle = 0x7f040043;
        @AttrRes public static final int bnbElevation = 0x7f040044;
        @AttrRes public static final int bnbInactiveColor = 0x7f040045;
        @AttrRes public static final int bnbMode = 0x7f040046;
        /**
         * borderColor, borderRadius and borderWidth come before borderlessButtonStyle because the
         * uppercase letters C, R and W have lower character codes than lowercase "l". Their values
         * are 0x7f040047 through 0x7f04004a.
         */
        @AttrRes public static final int borderColor = 0x7f040047;
        @AttrRes public static final int borderRadius = 0x7f040048;
        @AttrRes public static final int borderWidth = 0x7f040049;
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
        /**
         * The card fields run from cardBackgroundColor at 0x7f04005a to cardUseCompatPadding at
         * 0x7f04005f. Within the run they follow the same character-code order as the rest of the
         * class.
         */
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
         * This field named color lives inside attr and holds 0x7f040069, while R2.color is a
         * nested class. Inside attr the simple name color refers to this field. From outside,
         * R2.attr.color and R2.color.white stay unambiguous because each is fully qualified.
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
         * This attribute id 0x7f040071 is the counterpart by name of R2.color.colorPrimary at
         * 0x7f060031. Passing one where the other is expected gives a different resource kind,
         * which is what the annotations exist to flag.
         */
        @AttrRes public static final int colorPrimary = 0x7f040071;
        @AttrRes public static final int colorPrimaryDark = 0x7f040072;
        @AttrRes public static final int colorSwitchThumbNormal = 0x7f040073;
        @AttrRes public static final int commitIcon = 0x7f040074;
        /**
         * constraintSet (0x7f040075) precedes constraint_referenced_ids (0x7f040076) because "S"
         * (0x53) is below "_" (0x5f) at the eleventh character.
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
        /**
         * The contentPadding fields follow alphabetical order, Bottom, Left, Right, Top, from
         * 0x7f040080 to 0x7f040083, not a top-right-bottom-left order. Their values therefore
         * cannot be indexed by side in a fixed sequence.
         */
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
        /**
         * delete_mode_bg sits between defaultQueryHint and dialogPreferredPadding because "de" and
         * then "l" place it after "def" and before "di". Its value is 0x7f04008c.
         */
        @AttrRes public static final int delete_mode_bg = 0x7f04008c;
        @AttrRes public static final int dialogPreferredPadding = 0x7f04008d;
        @AttrRes public static final int dialogTheme = 0x7f04008e;
        @AttrRes public static final int displayOptions = 0x7f04008f;
        /**
         * This attr divider (0x7f040090) shares its name with R2.color.divider (0x7f060045). The
         * enclosing class is the only thing that separates the two at the point of use.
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
         * emptyVisibility ends the attr class at 0x7f04009c, 156 in decimal. That is one more than
         * elevation at 0x7f04009b, the entry just above it.
         */
        @AttrRes public static final int emptyVisibility = 0x7f04009c;
    }
}
