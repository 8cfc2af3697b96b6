/*
 * Maps this module's layout resources to their binding classes and back. getDataBinder turns an
 * R.layout key, through layoutIdByResource, into one of the private constants 1 to 148. It then
 * checks the root view's tag against the one string accepted for that layout and constructs the
 * matching binding from the given component and view. getLayoutId works the other way, from a tag
 * string through LayoutIdLookup back to the R.layout key, and convertBrIdToString reads names from
 * BrIdLookup. The three tables are filled once in static initializers and only read after that,
 * and collectDependencies lists two further mappers.
 */
package com.alveren.sprout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alveren.sprout.databinding.AddBabyBindingImpl;
import com.alveren.sprout.databinding.AddBankCardBindingImpl;
import com.alveren.sprout.databinding.AddEditAddressBindingImpl;
import com.alveren.sprout.databinding.AddrItemBindingImpl;
import com.alveren.sprout.databinding.AddressListBindingImpl;
import com.alveren.sprout.databinding.AgdCommentBindingImpl;
import com.alveren.sprout.databinding.AgdCommentItemBindingImpl;
import com.alveren.sprout.databinding.AgdCourseBindingImpl;
import com.alveren.sprout.databinding.AgdCourseItemBindingImpl;
import com.alveren.sprout.databinding.AgdDesBindingImpl;
import com.alveren.sprout.databinding.AllCategoryGoodsItemBindingImpl;
import com.alveren.sprout.databinding.AllCategoryItemBindingImpl;
import com.alveren.sprout.databinding.AllCategoryListBindingImpl;
import com.alveren.sprout.databinding.AllKnowledgeCourseDiaBindingImpl;
import com.alveren.sprout.databinding.ApGoodsItemBindingImpl;
import com.alveren.sprout.databinding.ApPlayListItemBindingImpl;
import com.alveren.sprout.databinding.ApplyRefundBindingImpl;
import com.alveren.sprout.databinding.AudioCommentBaseInfoBindingImpl;
import com.alveren.sprout.databinding.AudioCommentBindingImpl;
import com.alveren.sprout.databinding.AudioCommentEmptyBindingImpl;
import com.alveren.sprout.databinding.AudioCommentItemBindingImpl;
import com.alveren.sprout.databinding.AudioGoodsDetailBindingImpl;
import com.alveren.sprout.databinding.AudioPlayBindingImpl;
import com.alveren.sprout.databinding.AudioPlayCourseItemBindingImpl;
import com.alveren.sprout.databinding.BankCardItemBindingImpl;
import com.alveren.sprout.databinding.BankListBindingImpl;
import com.alveren.sprout.databinding.BeansItemBindingImpl;
import com.alveren.sprout.databinding.BeansListBindingImpl;
import com.alveren.sprout.databinding.BillItemBindingImpl;
import com.alveren.sprout.databinding.BuyDialogBindingImpl;
import com.alveren.sprout.databinding.CashDesDialogBindingImpl;
import com.alveren.sprout.databinding.CashDesItemBindingImpl;
import com.alveren.sprout.databinding.CheckPayTypeDiaBindingImpl;
import com.alveren.sprout.databinding.ChooseAgeDiaBindingImpl;
import com.alveren.sprout.databinding.ChooseItemBindingImpl;
import com.alveren.sprout.databinding.ChooseItemDiaBindingImpl;
import com.alveren.sprout.databinding.CommentItemBindingImpl;
import com.alveren.sprout.databinding.ConfirmDiaBindingImpl;
import com.alveren.sprout.databinding.ConfirmOrderBindingImpl;
import com.alveren.sprout.databinding.CustomerServiceBindingImpl;
import com.alveren.sprout.databinding.DownLoadChapterBindingImpl;
import com.alveren.sprout.databinding.DownLoadChapterItemBindingImpl;
import com.alveren.sprout.databinding.DownLoadCourseItemBindingImpl;
import com.alveren.sprout.databinding.ExpressItemBindingImpl;
import com.alveren.sprout.databinding.FeedBackBindingImpl;
import com.alveren.sprout.databinding.GoodsDetailBannerBindingImpl;
import com.alveren.sprout.databinding.GoodsDetailBaseBindingImpl;
import com.alveren.sprout.databinding.GoodsDetailBindingImpl;
import com.alveren.sprout.databinding.GoodsDetailDesItemBindingImpl;
import com.alveren.sprout.databinding.GoodsItemBindingImpl;
import com.alveren.sprout.databinding.GoodsListFragmentBindingImpl;
import com.alveren.sprout.databinding.GoodsNormalItemBindingImpl;
import com.alveren.sprout.databinding.GoodsServiceDiaBindingImpl;
import com.alveren.sprout.databinding.HomeWeightBindingImpl;
import com.alveren.sprout.databinding.HzYsBindingImpl;
import com.alveren.sprout.databinding.InputExpressBindingImpl;
import com.alveren.sprout.databinding.KnowLedgePlayBindingImpl;
import com.alveren.sprout.databinding.KnowledgeCourseItemBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeCategoryBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeCategoryItemBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeEmptyItemBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeItemBindingImpl;
import com.alveren.sprout.databinding.LittleKnowledgeTotalItemBindingImpl;
import com.alveren.sprout.databinding.LocalAudioPlayBindingImpl;
import com.alveren.sprout.databinding.LocalPbPlayBindingImpl;
import com.alveren.sprout.databinding.LoginBindingImpl;
import com.alveren.sprout.databinding.MainBindingImpl;
import com.alveren.sprout.databinding.MallOrderBindingImpl;
import com.alveren.sprout.databinding.MallOrderDetailBindingImpl;
import com.alveren.sprout.databinding.MallOrderItemBindingImpl;
import com.alveren.sprout.databinding.MallOrderListBindingImpl;
import com.alveren.sprout.databinding.MediaFileChooseImageBindingImpl;
import com.alveren.sprout.databinding.MediaFileLocalImageBindingImpl;
import com.alveren.sprout.databinding.MediaFileNetImageBindingImpl;
import com.alveren.sprout.databinding.MyBeansCategoryBindingImpl;
import com.alveren.sprout.databinding.MyBookshelfBindingImpl;
import com.alveren.sprout.databinding.MyBookshelfItemBindingImpl;
import com.alveren.sprout.databinding.MyCashBindingImpl;
import com.alveren.sprout.databinding.MyDownLoadBindingImpl;
import com.alveren.sprout.databinding.MyDownloadFragmentBindingImpl;
import com.alveren.sprout.databinding.MyHistoryFragmentBindingImpl;
import com.alveren.sprout.databinding.MyHistoryItemBindingImpl;
import com.alveren.sprout.databinding.MyHistoryRecordBindingImpl;
import com.alveren.sprout.databinding.MyListBindingImpl;
import com.alveren.sprout.databinding.MyOrderBindingImpl;
import com.alveren.sprout.databinding.MyOrderCategoryBindingImpl;
import com.alveren.sprout.databinding.MySubscribeBindingImpl;
import com.alveren.sprout.databinding.OrderExpressBindingImpl;
import com.alveren.sprout.databinding.OtherPlayBindingImpl;
import com.alveren.sprout.databinding.ParentBindingImpl;
import com.alveren.sprout.databinding.PaySuccessBindingImpl;
import com.alveren.sprout.databinding.PbImageItemBindingImpl;
import com.alveren.sprout.databinding.PbPlayBindingImpl;
import com.alveren.sprout.databinding.PbRecommendItemBindingImpl;
import com.alveren.sprout.databinding.PermissionPromptDiaBindingImpl;
import com.alveren.sprout.databinding.PictureBookOrderBindingImpl;
import com.alveren.sprout.databinding.PictureBookOrderItemBindingImpl;
import com.alveren.sprout.databinding.RefundBindingImpl;
import com.alveren.sprout.databinding.RefundDetailBindingImpl;
import com.alveren.sprout.databinding.RefundTypeItemBindingImpl;
import com.alveren.sprout.databinding.SearchBindingImpl;
import com.alveren.sprout.databinding.SearchGoodsItemBindingImpl;
import com.alveren.sprout.databinding.SearchResBindingImpl;
import com.alveren.sprout.databinding.SearchResFragmentBindingImpl;
import com.alveren.sprout.databinding.SearchResItemBindingImpl;
import com.alveren.sprout.databinding.SelfTabItemBindingImpl;
import com.alveren.sprout.databinding.SettingBindingImpl;
import com.alveren.sprout.databinding.ShoppingMallBindingImpl;
import com.alveren.sprout.databinding.ShowWxImageBindingImpl;
import com.alveren.sprout.databinding.SignCardItemBindingImpl;
import com.alveren.sprout.databinding.SignHomeBindingImpl;
import com.alveren.sprout.databinding.SignTaskItemBindingImpl;
import com.alveren.sprout.databinding.SingleCategoryListBindingImpl;
import com.alveren.sprout.databinding.StoryOrderBindingImpl;
import com.alveren.sprout.databinding.StoryOrderItemBindingImpl;
import com.alveren.sprout.databinding.TabItemBindingImpl;
import com.alveren.sprout.databinding.TabWeightItemBindingImpl;
import com.alveren.sprout.databinding.TestBindingImpl;
import com.alveren.sprout.databinding.TestImageItemBindingImpl;
import com.alveren.sprout.databinding.TipDialogBindingImpl;
import com.alveren.sprout.databinding.VipCardItemBindingImpl;
import com.alveren.sprout.databinding.VipCenterBindingImpl;
import com.alveren.sprout.databinding.VipCheckDiaBindingImpl;
import com.alveren.sprout.databinding.VipExchangeDiaBindingImpl;
import com.alveren.sprout.databinding.VipHistoryBindingImpl;
import com.alveren.sprout.databinding.VipHistoryItemBindingImpl;
import com.alveren.sprout.databinding.VipPermissionItemBindingImpl;
import com.alveren.sprout.databinding.WebBindingImpl;
import com.alveren.sprout.databinding.WeightAdFourBindingImpl;
import com.alveren.sprout.databinding.WeightAdOneBindingImpl;
import com.alveren.sprout.databinding.WeightAdThreeBindingImpl;
import com.alveren.sprout.databinding.WeightAdTwoBindingImpl;
import com.alveren.sprout.databinding.WeightBannerBindingImpl;
import com.alveren.sprout.databinding.WeightBannerImageBindingImpl;
import com.alveren.sprout.databinding.WeightBottomBindingImpl;
import com.alveren.sprout.databinding.WeightGoodsBindingImpl;
import com.alveren.sprout.databinding.WeightGoodsOneItemBindingImpl;
import com.alveren.sprout.databinding.WeightNavBindingImpl;
import com.alveren.sprout.databinding.WeightNavItemBindingImpl;
import com.alveren.sprout.databinding.WeightTabBindingImpl;
import com.alveren.sprout.databinding.WeightTipsBindingImpl;
import com.alveren.sprout.databinding.WeightTipsItemBindingImpl;
import com.alveren.sprout.databinding.WeightTopBindingImpl;
import com.alveren.sprout.databinding.WithdrawalBindingImpl;
import com.alveren.sprout.databinding.ZeroGetBookBindingImpl;
import com.alveren.sprout.databinding.ZeroGoodsItemBindingImpl;
import com.alveren.sprout.databinding.ZeroImageItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * One mapper instance can serve any number of lookups, because every table it reads is static and
 * no lookup writes to it. Adding or removing a layout means changing four places together: its
 * LAYOUT_ constant, its put into layoutIdByResource, its case in the single-view getDataBinder and
 * its tag entry in LayoutIdLookup. If only the case is missing, getDataBinder finds a positive
 * constant, matches no case and returns null. If only the put is missing, the case is never
 * reached.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Each LAYOUT_ constant is a local number for one layout, used only as the value stored in
   * layoutIdByResource and as a case label in getDataBinder. The values run from 1 to 148 with no
   * gaps, one per layout. Zero is never used because SparseIntArray.get returns 0 for a key that
   * was never put. That lets the test localizedLayoutId > 0 tell a known layout from an unknown
   * one, so any new constant must be positive and differ from all the others.
   */
  private static final int LAYOUT_ADDBABY = 1;

  private static final int LAYOUT_ADDBANKCARD = 2;

  private static final int LAYOUT_ADDEDITADDRESS = 3;

  /**
   * The numbers follow the layout names in character order, not the constant names. addr_item gets
   * 4 and address_list gets 5 because, comparing "addr_" with "addre", '_' sorts before 'e'. The
   * lookups only need each value to be positive and unique, so a new layout may take any unused
   * number without renumbering the rest.
   */
  private static final int LAYOUT_ADDRITEM = 4;

  private static final int LAYOUT_ADDRESSLIST = 5;

  private static final int LAYOUT_AGDCOMMENT = 6;

  private static final int LAYOUT_AGDCOMMENTITEM = 7;

  private static final int LAYOUT_AGDCOURSE = 8;

  private static final int LAYOUT_AGDCOURSEITEM = 9;

  private static final int LAYOUT_AGDDES = 10;

  private static final int LAYOUT_ALLCATEGORYGOODSITEM = 11;

  private static final int LAYOUT_ALLCATEGORYITEM = 12;

  private static final int LAYOUT_ALLCATEGORYLIST = 13;

  private static final int LAYOUT_ALLKNOWLEDGECOURSEDIA = 14;

  private static final int LAYOUT_APGOODSITEM = 15;

  /**
   * Once the underscores are dropped, APPLAYLISTITEM (ap_play_list_item) and APPLYREFUND
   * (apply_refund, next line) look alike. The tag strings in the switch keep the underscores and
   * are what tell these two layouts apart at run time.
   */
  private static final int LAYOUT_APPLAYLISTITEM = 16;

  private static final int LAYOUT_APPLYREFUND = 17;

  private static final int LAYOUT_AUDIOCOMMENT = 18;

  private static final int LAYOUT_AUDIOCOMMENTBASEINFO = 19;

  private static final int LAYOUT_AUDIOCOMMENTEMPTY = 20;

  private static final int LAYOUT_AUDIOCOMMENTITEM = 21;

  private static final int LAYOUT_AUDIOGOODSDETAIL = 22;

  private static final int LAYOUT_AUDIOPLAY = 23;

  private static final int LAYOUT_AUDIOPLAYCOURSEITEM = 24;

  private static final int LAYOUT_BANKCARDITEM = 25;

  private static final int LAYOUT_BANKLIST = 26;

  private static final int LAYOUT_BEANSITEM = 27;

  private static final int LAYOUT_BEANSLIST = 28;

  private static final int LAYOUT_BILLITEM = 29;

  private static final int LAYOUT_BUYDIALOG = 30;

  private static final int LAYOUT_CASHDESDIALOG = 31;

  private static final int LAYOUT_CASHDESITEM = 32;

  private static final int LAYOUT_CHECKPAYTYPEDIA = 33;

  private static final int LAYOUT_CHOOSEAGEDIA = 34;

  private static final int LAYOUT_CHOOSEITEM = 35;

  private static final int LAYOUT_CHOOSEITEMDIA = 36;

  private static final int LAYOUT_COMMENTITEM = 37;

  private static final int LAYOUT_CONFIRMDIA = 38;

  private static final int LAYOUT_CONFIRMORDER = 39;

  private static final int LAYOUT_CUSTOMERSERVICE = 40;

  private static final int LAYOUT_DOWNLOADCHAPTER = 41;

  private static final int LAYOUT_DOWNLOADCHAPTERITEM = 42;

  private static final int LAYOUT_DOWNLOADCOURSEITEM = 43;

  private static final int LAYOUT_EXPRESSITEM = 44;

  private static final int LAYOUT_FEEDBACK = 45;

  private static final int LAYOUT_GOODSDETAIL = 46;

  private static final int LAYOUT_GOODSDETAILBANNER = 47;

  private static final int LAYOUT_GOODSDETAILBASE = 48;

  private static final int LAYOUT_GOODSDETAILDESITEM = 49;

  private static final int LAYOUT_GOODSITEM = 50;

  private static final int LAYOUT_GOODSLISTFRAGMENT = 51;

  private static final int LAYOUT_GOODSNORMALITEM = 52;

  private static final int LAYOUT_GOODSSERVICEDIA = 53;

  private static final int LAYOUT_HOMEWEIGHT = 54;

  private static final int LAYOUT_HZYS = 55;

  private static final int LAYOUT_INPUTEXPRESS = 56;

  /**
   * The constant drops the inner underscore of know_ledge_play, while the resource, its tag
   * "layout/know_ledge_play_0" and KnowLedgePlayBindingImpl keep it. Searching for the resource
   * name will therefore not find this constant.
   */
  private static final int LAYOUT_KNOWLEDGEPLAY = 57;

  private static final int LAYOUT_KNOWLEDGECOURSEITEM = 58;

  private static final int LAYOUT_LITTLEKNOWLEDGE = 59;

  private static final int LAYOUT_LITTLEKNOWLEDGECATEGORY = 60;

  private static final int LAYOUT_LITTLEKNOWLEDGECATEGORYITEM = 61;

  private static final int LAYOUT_LITTLEKNOWLEDGEEMPTYITEM = 62;

  private static final int LAYOUT_LITTLEKNOWLEDGEITEM = 63;

  private static final int LAYOUT_LITTLEKNOWLEDGETOTALITEM = 64;

  private static final int LAYOUT_LOCALAUDIOPLAY = 65;

  private static final int LAYOUT_LOCALPBPLAY = 66;

  private static final int LAYOUT_LOGIN = 67;

  private static final int LAYOUT_MAIN = 68;

  private static final int LAYOUT_MALLORDER = 69;

  private static final int LAYOUT_MALLORDERDETAIL = 70;

  private static final int LAYOUT_MALLORDERITEM = 71;

  private static final int LAYOUT_MALLORDERLIST = 72;

  private static final int LAYOUT_MEDIAFILECHOOSEIMAGE = 73;

  private static final int LAYOUT_MEDIAFILELOCALIMAGE = 74;

  private static final int LAYOUT_MEDIAFILENETIMAGE = 75;

  private static final int LAYOUT_MYBEANSCATEGORY = 76;

  private static final int LAYOUT_MYBOOKSHELF = 77;

  private static final int LAYOUT_MYBOOKSHELFITEM = 78;

  private static final int LAYOUT_MYCASH = 79;

  /**
   * MYDOWNLOAD stands for my_down_load and MYDOWNLOADFRAGMENT, on the next line, stands for
   * my_download_fragment. Without underscores the two differ only by the FRAGMENT suffix, so check
   * the resource name in the static block before editing either one.
   */
  private static final int LAYOUT_MYDOWNLOAD = 80;

  private static final int LAYOUT_MYDOWNLOADFRAGMENT = 81;

  private static final int LAYOUT_MYHISTORYFRAGMENT = 82;

  private static final int LAYOUT_MYHISTORYITEM = 83;

  private static final int LAYOUT_MYHISTORYRECORD = 84;

  private static final int LAYOUT_MYLIST = 85;

  private static final int LAYOUT_MYORDER = 86;

  private static final int LAYOUT_MYORDERCATEGORY = 87;

  private static final int LAYOUT_MYSUBSCRIBE = 88;

  private static final int LAYOUT_ORDEREXPRESS = 89;

  private static final int LAYOUT_OTHERPLAY = 90;

  private static final int LAYOUT_PARENT = 91;

  private static final int LAYOUT_PAYSUCCESS = 92;

  private static final int LAYOUT_PBIMAGEITEM = 93;

  private static final int LAYOUT_PBPLAY = 94;

  private static final int LAYOUT_PBRECOMMENDITEM = 95;

  private static final int LAYOUT_PERMISSIONPROMPTDIA = 96;

  private static final int LAYOUT_PICTUREBOOKORDER = 97;

  private static final int LAYOUT_PICTUREBOOKORDERITEM = 98;

  private static final int LAYOUT_REFUND = 99;

  private static final int LAYOUT_REFUNDDETAIL = 100;

  private static final int LAYOUT_REFUNDTYPEITEM = 101;

  private static final int LAYOUT_SEARCH = 102;

  private static final int LAYOUT_SEARCHGOODSITEM = 103;

  private static final int LAYOUT_SEARCHRES = 104;

  private static final int LAYOUT_SEARCHRESFRAGMENT = 105;

  private static final int LAYOUT_SEARCHRESITEM = 106;

  private static final int LAYOUT_SELFTABITEM = 107;

  private static final int LAYOUT_SETTING = 108;

  private static final int LAYOUT_SHOPPINGMALL = 109;

  private static final int LAYOUT_SHOWWXIMAGE = 110;

  private static final int LAYOUT_SIGNCARDITEM = 111;

  private static final int LAYOUT_SIGNHOME = 112;

  private static final int LAYOUT_SIGNTASKITEM = 113;

  private static final int LAYOUT_SINGLECATEGORYLIST = 114;

  private static final int LAYOUT_STORYORDER = 115;

  private static final int LAYOUT_STORYORDERITEM = 116;

  private static final int LAYOUT_TABITEM = 117;

  private static final int LAYOUT_TABWEIGHTITEM = 118;

  private static final int LAYOUT_TEST = 119;

  private static final int LAYOUT_TESTIMAGEITEM = 120;

  private static final int LAYOUT_TIPDIALOG = 121;

  private static final int LAYOUT_VIPCARDITEM = 122;

  private static final int LAYOUT_VIPCENTER = 123;

  private static final int LAYOUT_VIPCHECKDIA = 124;

  private static final int LAYOUT_VIPEXCHANGEDIA = 125;

  private static final int LAYOUT_VIPHISTORY = 126;

  private static final int LAYOUT_VIPHISTORYITEM = 127;

  private static final int LAYOUT_VIPPERMISSIONITEM = 128;

  private static final int LAYOUT_WEB = 129;

  private static final int LAYOUT_WEIGHTADFOUR = 130;

  private static final int LAYOUT_WEIGHTADONE = 131;

  private static final int LAYOUT_WEIGHTADTHREE = 132;

  private static final int LAYOUT_WEIGHTADTWO = 133;

  private static final int LAYOUT_WEIGHTBANNER = 134;

  private static final int LAYOUT_WEIGHTBANNERIMAGE = 135;

  private static final int LAYOUT_WEIGHTBOTTOM = 136;

  private static final int LAYOUT_WEIGHTGOODS = 137;

  private static final int LAYOUT_WEIGHTGOODSONEITEM = 138;

  private static final int LAYOUT_WEIGHTNAV = 139;

  private static final int LAYOUT_WEIGHTNAVITEM = 140;

  private static final int LAYOUT_WEIGHTTAB = 141;

  private static final int LAYOUT_WEIGHTTIPS = 142;

  private static final int LAYOUT_WEIGHTTIPSITEM = 143;

  private static final int LAYOUT_WEIGHTTOP = 144;

  private static final int LAYOUT_WITHDRAWAL = 145;

  private static final int LAYOUT_ZEROGETBOOK = 146;

  private static final int LAYOUT_ZEROGOODSITEM = 147;

  /**
   * The last value, 148, equals the number of layouts this mapper resolves. It is also the initial
   * capacity given to layoutIdByResource and to LayoutIdLookup.layoutIdByTag.
   */
  private static final int LAYOUT_ZEROIMAGEITEM = 148;

  /**
   * Maps each R.layout key to its LAYOUT_ constant. SparseIntArray keeps its keys sorted and finds
   * them by binary search, so finding one of 148 entries takes at most about eight comparisons
   * (2^8 = 256 > 148), and the int key is never boxed. The capacity of 148 matches the number of
   * puts in the static block, so the backing arrays do not have to grow while the table is filled.
   * Both getDataBinder overloads read this field.
   */
  public static final SparseIntArray layoutIdByResource = new SparseIntArray(148);

  static {
    // The static block runs once, when the class is initialized, so the table is complete before
    // any instance method can read it. Each put pairs one layout key with its constant. For
    // example, the add_baby key is stored with value 1, so a later getDataBinder call with that
    // key reads 1 and reaches the LAYOUT_ADDBABY case. Putting the same key twice would overwrite
    // the first value rather than add a second entry.
    layoutIdByResource.put(R.layout.add_baby, LAYOUT_ADDBABY);
    layoutIdByResource.put(R.layout.add_bank_card, LAYOUT_ADDBANKCARD);
    layoutIdByResource.put(R.layout.add_edit_address, LAYOUT_ADDEDITADDRESS);
    // addr_item and address_list are separate layouts with adjacent values 4 and 5. Swapping the
    // two values would send each key to the other layout's case. There the tag comparison would
    // fail for every correctly tagged view and throw IllegalArgumentException.
    layoutIdByResource.put(R.layout.addr_item, LAYOUT_ADDRITEM);
    layoutIdByResource.put(R.layout.address_list, LAYOUT_ADDRESSLIST);
    layoutIdByResource.put(R.layout.agd_comment, LAYOUT_AGDCOMMENT);
    layoutIdByResource.put(R.layout.agd_comment_item, LAYOUT_AGDCOMMENTITEM);
    layoutIdByResource.put(R.layout.agd_course, LAYOUT_AGDCOURSE);
    layoutIdByResource.put(R.layout.agd_course_item, LAYOUT_AGDCOURSEITEM);
    layoutIdByResource.put(R.layout.agd_des, LAYOUT_AGDDES);
    layoutIdByResource.put(R.layout.all_category_goods_item, LAYOUT_ALLCATEGORYGOODSITEM);
    layoutIdByResource.put(R.layout.all_category_item, LAYOUT_ALLCATEGORYITEM);
    layoutIdByResource.put(R.layout.all_category_list, LAYOUT_ALLCATEGORYLIST);
    layoutIdByResource.put(R.layout.all_knowledge_course_dia, LAYOUT_ALLKNOWLEDGECOURSEDIA);
    layoutIdByResource.put(R.layout.ap_goods_item, LAYOUT_APGOODSITEM);
    layoutIdByResource.put(R.layout.ap_play_list_item, LAYOUT_APPLAYLISTITEM);
    layoutIdByResource.put(R.layout.apply_refund, LAYOUT_APPLYREFUND);
    layoutIdByResource.put(R.layout.audio_comment, LAYOUT_AUDIOCOMMENT);
    layoutIdByResource.put(R.layout.audio_comment_base_info, LAYOUT_AUDIOCOMMENTBASEINFO);
    layoutIdByResource.put(R.layout.audio_comment_empty, LAYOUT_AUDIOCOMMENTEMPTY);
    layoutIdByResource.put(R.layout.audio_comment_item, LAYOUT_AUDIOCOMMENTITEM);
    layoutIdByResource.put(R.layout.audio_goods_detail, LAYOUT_AUDIOGOODSDETAIL);
    layoutIdByResource.put(R.layout.audio_play, LAYOUT_AUDIOPLAY);
    layoutIdByResource.put(R.layout.audio_play_course_item, LAYOUT_AUDIOPLAYCOURSEITEM);
    layoutIdByResource.put(R.layout.bank_card_item, LAYOUT_BANKCARDITEM);
    layoutIdByResource.put(R.layout.bank_list, LAYOUT_BANKLIST);
    layoutIdByResource.put(R.layout.beans_item, LAYOUT_BEANSITEM);
    layoutIdByResource.put(R.layout.beans_list, LAYOUT_BEANSLIST);
    layoutIdByResource.put(R.layout.bill_item, LAYOUT_BILLITEM);
    layoutIdByResource.put(R.layout.buy_dialog, LAYOUT_BUYDIALOG);
    layoutIdByResource.put(R.layout.cash_des_dialog, LAYOUT_CASHDESDIALOG);
    layoutIdByResource.put(R.layout.cash_des_item, LAYOUT_CASHDESITEM);
    layoutIdByResource.put(R.layout.check_pay_type_dia, LAYOUT_CHECKPAYTYPEDIA);
    layoutIdByResource.put(R.layout.choose_age_dia, LAYOUT_CHOOSEAGEDIA);
    layoutIdByResource.put(R.layout.choose_item, LAYOUT_CHOOSEITEM);
    layoutIdByResource.put(R.layout.choose_item_dia, LAYOUT_CHOOSEITEMDIA);
    layoutIdByResource.put(R.layout.comment_item, LAYOUT_COMMENTITEM);
    layoutIdByResource.put(R.layout.confirm_dia, LAYOUT_CONFIRMDIA);
    layoutIdByResource.put(R.layout.confirm_order, LAYOUT_CONFIRMORDER);
    layoutIdByResource.put(R.layout.customer_service, LAYOUT_CUSTOMERSERVICE);
    layoutIdByResource.put(R.layout.down_load_chapter, LAYOUT_DOWNLOADCHAPTER);
    layoutIdByResource.put(R.layout.down_load_chapter_item, LAYOUT_DOWNLOADCHAPTERITEM);
    layoutIdByResource.put(R.layout.down_load_course_item, LAYOUT_DOWNLOADCOURSEITEM);
    layoutIdByResource.put(R.layout.express_item, LAYOUT_EXPRESSITEM);
    layoutIdByResource.put(R.layout.feed_back, LAYOUT_FEEDBACK);
    layoutIdByResource.put(R.layout.goods_detail, LAYOUT_GOODSDETAIL);
    layoutIdByResource.put(R.layout.goods_detail_banner, LAYOUT_GOODSDETAILBANNER);
    layoutIdByResource.put(R.layout.goods_detail_base, LAYOUT_GOODSDETAILBASE);
    layoutIdByResource.put(R.layout.goods_detail_des_item, LAYOUT_GOODSDETAILDESITEM);
    layoutIdByResource.put(R.layout.goods_item, LAYOUT_GOODSITEM);
    layoutIdByResource.put(R.layout.goods_list_fragment, LAYOUT_GOODSLISTFRAGMENT);
    layoutIdByResource.put(R.layout.goods_normal_item, LAYOUT_GOODSNORMALITEM);
    layoutIdByResource.put(R.layout.goods_service_dia, LAYOUT_GOODSSERVICEDIA);
    layoutIdByResource.put(R.layout.home_weight, LAYOUT_HOMEWEIGHT);
    layoutIdByResource.put(R.layout.hz_ys, LAYOUT_HZYS);
    layoutIdByResource.put(R.layout.input_express, LAYOUT_INPUTEXPRESS);
    // know_ledge_play, with its inner underscore, is paired with LAYOUT_KNOWLEDGEPLAY (57).
    // knowledge_course_item, on the next line, gets 58.
    layoutIdByResource.put(R.layout.know_ledge_play, LAYOUT_KNOWLEDGEPLAY);
    layoutIdByResource.put(R.layout.knowledge_course_item, LAYOUT_KNOWLEDGECOURSEITEM);
    layoutIdByResource.put(R.layout.little_knowledge, LAYOUT_LITTLEKNOWLEDGE);
    layoutIdByResource.put(R.layout.little_knowledge_category, LAYOUT_LITTLEKNOWLEDGECATEGORY);
    layoutIdByResource.put(R.layout.little_knowledge_category_item, LAYOUT_LITTLEKNOWLEDGECATEGORYITEM);
    layoutIdByResource.put(R.layout.little_knowledge_empty_item, LAYOUT_LITTLEKNOWLEDGEEMPTYITEM);
    layoutIdByResource.put(R.layout.little_knowledge_item, LAYOUT_LITTLEKNOWLEDGEITEM);
    layoutIdByResource.put(R.layout.little_knowledge_total_item, LAYOUT_LITTLEKNOWLEDGETOTALITEM);
    layoutIdByResource.put(R.layout.local_audio_play, LAYOUT_LOCALAUDIOPLAY);
    layoutIdByResource.put(R.layout.local_pb_play, LAYOUT_LOCALPBPLAY);
    layoutIdByResource.put(R.layout.login, LAYOUT_LOGIN);
    layoutIdByResource.put(R.layout.main, LAYOUT_MAIN);
    layoutIdByResource.put(R.layout.mall_order, LAYOUT_MALLORDER);
    layoutIdByResource.put(R.layout.mall_order_detail, LAYOUT_MALLORDERDETAIL);
    layoutIdByResource.put(R.layout.mall_order_item, LAYOUT_MALLORDERITEM);
    layoutIdByResource.put(R.layout.mall_order_list, LAYOUT_MALLORDERLIST);
    layoutIdByResource.put(R.layout.media_file_choose_image, LAYOUT_MEDIAFILECHOOSEIMAGE);
    layoutIdByResource.put(R.layout.media_file_local_image, LAYOUT_MEDIAFILELOCALIMAGE);
    layoutIdByResource.put(R.layout.media_file_net_image, LAYOUT_MEDIAFILENETIMAGE);
    layoutIdByResource.put(R.layout.my_beans_category, LAYOUT_MYBEANSCATEGORY);
    layoutIdByResource.put(R.layout.my_bookshelf, LAYOUT_MYBOOKSHELF);
    layoutIdByResource.put(R.layout.my_bookshelf_item, LAYOUT_MYBOOKSHELFITEM);
    layoutIdByResource.put(R.layout.my_cash, LAYOUT_MYCASH);
    layoutIdByResource.put(R.layout.my_down_load, LAYOUT_MYDOWNLOAD);
    layoutIdByResource.put(R.layout.my_download_fragment, LAYOUT_MYDOWNLOADFRAGMENT);
    layoutIdByResource.put(R.layout.my_history_fragment, LAYOUT_MYHISTORYFRAGMENT);
    layoutIdByResource.put(R.layout.my_history_item, LAYOUT_MYHISTORYITEM);
    layoutIdByResource.put(R.layout.my_history_record, LAYOUT_MYHISTORYRECORD);
    layoutIdByResource.put(R.layout.my_list, LAYOUT_MYLIST);
    layoutIdByResource.put(R.layout.my_order, LAYOUT_MYORDER);
    layoutIdByResource.put(R.layout.my_order_category, LAYOUT_MYORDERCATEGORY);
    layoutIdByResource.put(R.layout.my_subscribe, LAYOUT_MYSUBSCRIBE);
    layoutIdByResource.put(R.layout.order_express, LAYOUT_ORDEREXPRESS);
    layoutIdByResource.put(R.layout.other_play, LAYOUT_OTHERPLAY);
    layoutIdByResource.put(R.layout.parent, LAYOUT_PARENT);
    layoutIdByResource.put(R.layout.pay_success, LAYOUT_PAYSUCCESS);
    layoutIdByResource.put(R.layout.pb_image_item, LAYOUT_PBIMAGEITEM);
    layoutIdByResource.put(R.layout.pb_play, LAYOUT_PBPLAY);
    layoutIdByResource.put(R.layout.pb_recommend_item, LAYOUT_PBRECOMMENDITEM);
    layoutIdByResource.put(R.layout.permission_prompt_dia, LAYOUT_PERMISSIONPROMPTDIA);
    layoutIdByResource.put(R.layout.picture_book_order, LAYOUT_PICTUREBOOKORDER);
    layoutIdByResource.put(R.layout.picture_book_order_item, LAYOUT_PICTUREBOOKORDERITEM);
    layoutIdByResource.put(R.layout.refund, LAYOUT_REFUND);
    layoutIdByResource.put(R.layout.refund_detail, LAYOUT_REFUNDDETAIL);
    layoutIdByResource.put(R.layout.refund_type_item, LAYOUT_REFUNDTYPEITEM);
    layoutIdByResource.put(R.layout.search, LAYOUT_SEARCH);
    layoutIdByResource.put(R.layout.search_goods_item, LAYOUT_SEARCHGOODSITEM);
    layoutIdByResource.put(R.layout.search_res, LAYOUT_SEARCHRES);
    layoutIdByResource.put(R.layout.search_res_fragment, LAYOUT_SEARCHRESFRAGMENT);
    layoutIdByResource.put(R.layout.search_res_item, LAYOUT_SEARCHRESITEM);
    layoutIdByResource.put(R.layout.self_tab_item, LAYOUT_SELFTABITEM);
    layoutIdByResource.put(R.layout.setting, LAYOUT_SETTING);
    layoutIdByResource.put(R.layout.shopping_mall, LAYOUT_SHOPPINGMALL);
    layoutIdByResource.put(R.layout.show_wx_image, LAYOUT_SHOWWXIMAGE);
    layoutIdByResource.put(R.layout.sign_card_item, LAYOUT_SIGNCARDITEM);
    layoutIdByResource.put(R.layout.sign_home, LAYOUT_SIGNHOME);
    layoutIdByResource.put(R.layout.sign_task_item, LAYOUT_SIGNTASKITEM);
    layoutIdByResource.put(R.layout.single_category_list, LAYOUT_SINGLECATEGORYLIST);
    layoutIdByResource.put(R.layout.story_order, LAYOUT_STORYORDER);
    layoutIdByResource.put(R.layout.story_order_item, LAYOUT_STORYORDERITEM);
    layoutIdByResource.put(R.layout.tab_item, LAYOUT_TABITEM);
    layoutIdByResource.put(R.layout.tab_weight_item, LAYOUT_TABWEIGHTITEM);
    layoutIdByResource.put(R.layout.test, LAYOUT_TEST);
    layoutIdByResource.put(R.layout.test_image_item, LAYOUT_TESTIMAGEITEM);
    layoutIdByResource.put(R.layout.tip_dialog, LAYOUT_TIPDIALOG);
    layoutIdByResource.put(R.layout.vip_card_item, LAYOUT_VIPCARDITEM);
    layoutIdByResource.put(R.layout.vip_center, LAYOUT_VIPCENTER);
    layoutIdByResource.put(R.layout.vip_check_dia, LAYOUT_VIPCHECKDIA);
    layoutIdByResource.put(R.layout.vip_exchange_dia, LAYOUT_VIPEXCHANGEDIA);
    layoutIdByResource.put(R.layout.vip_history, LAYOUT_VIPHISTORY);
    layoutIdByResource.put(R.layout.vip_history_item, LAYOUT_VIPHISTORYITEM);
    layoutIdByResource.put(R.layout.vip_permission_item, LAYOUT_VIPPERMISSIONITEM);
    layoutIdByResource.put(R.layout.web, LAYOUT_WEB);
    layoutIdByResource.put(R.layout.weight_ad_four, LAYOUT_WEIGHTADFOUR);
    layoutIdByResource.put(R.layout.weight_ad_one, LAYOUT_WEIGHTADONE);
    layoutIdByResource.put(R.layout.weight_ad_three, LAYOUT_WEIGHTADTHREE);
    layoutIdByResource.put(R.layout.weight_ad_two, LAYOUT_WEIGHTADTWO);
    layoutIdByResource.put(R.layout.weight_banner, LAYOUT_WEIGHTBANNER);
    layoutIdByResource.put(R.layout.weight_banner_image, LAYOUT_WEIGHTBANNERIMAGE);
    layoutIdByResource.put(R.layout.weight_bottom, LAYOUT_WEIGHTBOTTOM);
    layoutIdByResource.put(R.layout.weight_goods, LAYOUT_WEIGHTGOODS);
    layoutIdByResource.put(R.layout.weight_goods_one_item, LAYOUT_WEIGHTGOODSONEITEM);
    layoutIdByResource.put(R.layout.weight_nav, LAYOUT_WEIGHTNAV);
    layoutIdByResource.put(R.layout.weight_nav_item, LAYOUT_WEIGHTNAVITEM);
    layoutIdByResource.put(R.layout.weight_tab, LAYOUT_WEIGHTTAB);
    layoutIdByResource.put(R.layout.weight_tips, LAYOUT_WEIGHTTIPS);
    layoutIdByResource.put(R.layout.weight_tips_item, LAYOUT_WEIGHTTIPSITEM);
    layoutIdByResource.put(R.layout.weight_top, LAYOUT_WEIGHTTOP);
    layoutIdByResource.put(R.layout.withdrawal, LAYOUT_WITHDRAWAL);
    layoutIdByResource.put(R.layout.zero_get_book, LAYOUT_ZEROGETBOOK);
    layoutIdByResource.put(R.layout.zero_goods_item, LAYOUT_ZEROGOODSITEM);
    // The final put stores 148 for zero_image_item, giving the table one entry per LAYOUT_
    // constant. Any key not put here reads back as 0 and ends in the null result of getDataBinder.
    layoutIdByResource.put(R.layout.zero_image_item, LAYOUT_ZEROIMAGEITEM);
  }

  /**
   * Builds the binding for a view tree inflated from one of this module's layouts. layoutId is the
   * R.layout key: it is turned into a LAYOUT_ constant, the root view's tag is checked, and the
   * matching binding class is constructed from component and view. Each successful call returns a
   * new binding object. The result is null when the key is not in layoutIdByResource. An exception
   * is thrown when the key is known but the tag is missing or does not match that layout.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key that was never put. A key outside the 148 entries
    // therefore gives 0 here rather than an exception.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    // Only a positive constant means this mapper owns the layout. For 0 the view is never touched,
    // not even its tag, and the method goes straight to return null, which tells the caller this
    // mapper has no binding for the key.
    if(localizedLayoutId > 0) {
      // The tag is read once and reused by whichever case runs. It is only ever compared with
      // String literals through equals, so a tag of another type, such as an Integer, is simply
      // unequal. That ends in IllegalArgumentException, not ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag fails here with a plain RuntimeException, before any
      // case is tried. For example, a root for the add_baby key whose tag was never set, or was
      // set to null, stops here rather than in the add_baby case.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch uses the small local constant, not layoutId, so its case labels are the
      // compile-time LAYOUT_ constants. Every case either returns a new binding or throws, so no
      // case falls through into the next. A positive constant that had no case would leave the
      // switch and reach return null.
      switch(localizedLayoutId) {
        // Worked trace: for the add_baby key, the table gives 1, the > 0 test passes, the tag is
        // non-null, and control lands here. If the tag is "layout/add_baby_0", the equals test
        // holds and a new AddBabyBindingImpl is returned. Any other tag reaches the throw below.
        case  LAYOUT_ADDBABY: {
          // The literal is the receiver of equals, so equals is always called on a non-null
          // String. It makes an exact, case-sensitive comparison against the whole tag.
          if ("layout/add_baby_0".equals(tag)) {
            return new AddBabyBindingImpl(component, view);
          }
          // The message names the layout and appends the tag that was found, so a tag such as
          // "layout/add_baby_1" appears word for word in the exception text.
          throw new IllegalArgumentException("The tag for add_baby is invalid. Received: " + tag);
        }
        // Each case below follows the same steps as add_baby. It compares the tag with "layout/" +
        // resource name + "_0", constructs that layout's binding on a match, and otherwise throws
        // with the name in the message. Only the exact string passes, so a tag with a different
        // case, suffix or folder prefix is rejected.
        case  LAYOUT_ADDBANKCARD: {
          if ("layout/add_bank_card_0".equals(tag)) {
            return new AddBankCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_bank_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDEDITADDRESS: {
          if ("layout/add_edit_address_0".equals(tag)) {
            return new AddEditAddressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_edit_address is invalid. Received: " + tag);
        }
        // addr_item and address_list (next case) are easy to mix up. A view inflated from
        // address_list but passed with the addr_item key reaches this case with tag
        // "layout/address_list_0" and throws. The key and the tag must name the same layout.
        case  LAYOUT_ADDRITEM: {
          if ("layout/addr_item_0".equals(tag)) {
            return new AddrItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for addr_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ADDRESSLIST: {
          if ("layout/address_list_0".equals(tag)) {
            return new AddressListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for address_list is invalid. Received: " + tag);
        }
        case  LAYOUT_AGDCOMMENT: {
          if ("layout/agd_comment_0".equals(tag)) {
            return new AgdCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agd_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_AGDCOMMENTITEM: {
          if ("layout/agd_comment_item_0".equals(tag)) {
            return new AgdCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agd_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGDCOURSE: {
          if ("layout/agd_course_0".equals(tag)) {
            return new AgdCourseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agd_course is invalid. Received: " + tag);
        }
        case  LAYOUT_AGDCOURSEITEM: {
          if ("layout/agd_course_item_0".equals(tag)) {
            return new AgdCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agd_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AGDDES: {
          if ("layout/agd_des_0".equals(tag)) {
            return new AgdDesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for agd_des is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLCATEGORYGOODSITEM: {
          if ("layout/all_category_goods_item_0".equals(tag)) {
            return new AllCategoryGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_category_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLCATEGORYITEM: {
          if ("layout/all_category_item_0".equals(tag)) {
            return new AllCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLCATEGORYLIST: {
          if ("layout/all_category_list_0".equals(tag)) {
            return new AllCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ALLKNOWLEDGECOURSEDIA: {
          if ("layout/all_knowledge_course_dia_0".equals(tag)) {
            return new AllKnowledgeCourseDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for all_knowledge_course_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_APGOODSITEM: {
          if ("layout/ap_goods_item_0".equals(tag)) {
            return new ApGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ap_goods_item is invalid. Received: " + tag);
        }
        // The tag and the binding class follow the resource name ap_play_list_item. The constant
        // APPLAYLISTITEM appears only in this label and in its table entry.
        case  LAYOUT_APPLAYLISTITEM: {
          if ("layout/ap_play_list_item_0".equals(tag)) {
            return new ApPlayListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for ap_play_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_APPLYREFUND: {
          if ("layout/apply_refund_0".equals(tag)) {
            return new ApplyRefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for apply_refund is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCOMMENT: {
          if ("layout/audio_comment_0".equals(tag)) {
            return new AudioCommentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_comment is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCOMMENTBASEINFO: {
          if ("layout/audio_comment_base_info_0".equals(tag)) {
            return new AudioCommentBaseInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_comment_base_info is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCOMMENTEMPTY: {
          if ("layout/audio_comment_empty_0".equals(tag)) {
            // The constructor receives the same component and view that were passed in, and this
            // method keeps no reference to the result. Calling it twice for one view therefore
            // builds two separate binding objects.
            return new AudioCommentEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_comment_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOCOMMENTITEM: {
          if ("layout/audio_comment_item_0".equals(tag)) {
            return new AudioCommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_comment_item is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOGOODSDETAIL: {
          if ("layout/audio_goods_detail_0".equals(tag)) {
            return new AudioGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAY: {
          if ("layout/audio_play_0".equals(tag)) {
            return new AudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_AUDIOPLAYCOURSEITEM: {
          if ("layout/audio_play_course_item_0".equals(tag)) {
            return new AudioPlayCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for audio_play_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKCARDITEM: {
          if ("layout/bank_card_item_0".equals(tag)) {
            return new BankCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BANKLIST: {
          if ("layout/bank_list_0".equals(tag)) {
            return new BankListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bank_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BEANSITEM: {
          if ("layout/beans_item_0".equals(tag)) {
            return new BeansItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beans_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BEANSLIST: {
          if ("layout/beans_list_0".equals(tag)) {
            return new BeansListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for beans_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BILLITEM: {
          if ("layout/bill_item_0".equals(tag)) {
            return new BillItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bill_item is invalid. Received: " + tag);
        }
        case  LAYOUT_BUYDIALOG: {
          if ("layout/buy_dialog_0".equals(tag)) {
            return new BuyDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for buy_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDESDIALOG: {
          if ("layout/cash_des_dialog_0".equals(tag)) {
            return new CashDesDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_des_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CASHDESITEM: {
          if ("layout/cash_des_item_0".equals(tag)) {
            return new CashDesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for cash_des_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHECKPAYTYPEDIA: {
          if ("layout/check_pay_type_dia_0".equals(tag)) {
            return new CheckPayTypeDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for check_pay_type_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEAGEDIA: {
          if ("layout/choose_age_dia_0".equals(tag)) {
            return new ChooseAgeDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_age_dia is invalid. Received: " + tag);
        }
        // If choose_item_dia's root is passed with the choose_item key, the test here fails. The
        // exception then reads "The tag for choose_item is invalid. Received:
        // layout/choose_item_dia_0", which shows both the layout the key chose and the layout the
        // view came from.
        case  LAYOUT_CHOOSEITEM: {
          if ("layout/choose_item_0".equals(tag)) {
            return new ChooseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_item is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEITEMDIA: {
          if ("layout/choose_item_dia_0".equals(tag)) {
            return new ChooseItemDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for choose_item_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMENTITEM: {
          if ("layout/comment_item_0".equals(tag)) {
            return new CommentItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for comment_item is invalid. Received: " + tag);
        }
        // confirm_dia (38) and confirm_order (39) have tags that share the prefix
        // "layout/confirm_". equals compares whole strings, so a shared prefix never lets one pass
        // for the other.
        case  LAYOUT_CONFIRMDIA: {
          if ("layout/confirm_dia_0".equals(tag)) {
            return new ConfirmDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_CONFIRMORDER: {
          if ("layout/confirm_order_0".equals(tag)) {
            return new ConfirmOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMERSERVICE: {
          if ("layout/customer_service_0".equals(tag)) {
            return new CustomerServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for customer_service is invalid. Received: " + tag);
        }
        // down_load_chapter (41), down_load_chapter_item (42) and down_load_course_item (43) each
        // have their own case. A row view passed with the chapter key throws with
        // down_load_chapter in the message, which points to the key as the part to check.
        case  LAYOUT_DOWNLOADCHAPTER: {
          if ("layout/down_load_chapter_0".equals(tag)) {
            return new DownLoadChapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_load_chapter is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADCHAPTERITEM: {
          if ("layout/down_load_chapter_item_0".equals(tag)) {
            return new DownLoadChapterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_load_chapter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DOWNLOADCOURSEITEM: {
          if ("layout/down_load_course_item_0".equals(tag)) {
            return new DownLoadCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for down_load_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_EXPRESSITEM: {
          if ("layout/express_item_0".equals(tag)) {
            return new ExpressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for express_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FEEDBACK: {
          if ("layout/feed_back_0".equals(tag)) {
            return new FeedBackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for feed_back is invalid. Received: " + tag);
        }
        // goods_detail has three longer relatives: goods_detail_banner, goods_detail_base and
        // goods_detail_des_item. Once the "_0" is counted, "layout/goods_detail_0" is not a prefix
        // of any of their tags, and the comparison is exact anyway, so each tag builds only its
        // own class.
        case  LAYOUT_GOODSDETAIL: {
          if ("layout/goods_detail_0".equals(tag)) {
            return new GoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILBANNER: {
          if ("layout/goods_detail_banner_0".equals(tag)) {
            return new GoodsDetailBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILBASE: {
          if ("layout/goods_detail_base_0".equals(tag)) {
            return new GoodsDetailBaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_base is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSDETAILDESITEM: {
          if ("layout/goods_detail_des_item_0".equals(tag)) {
            return new GoodsDetailDesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_detail_des_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSITEM: {
          if ("layout/goods_item_0".equals(tag)) {
            return new GoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSLISTFRAGMENT: {
          if ("layout/goods_list_fragment_0".equals(tag)) {
            return new GoodsListFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_list_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSNORMALITEM: {
          if ("layout/goods_normal_item_0".equals(tag)) {
            return new GoodsNormalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_normal_item is invalid. Received: " + tag);
        }
        case  LAYOUT_GOODSSERVICEDIA: {
          if ("layout/goods_service_dia_0".equals(tag)) {
            return new GoodsServiceDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for goods_service_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEWEIGHT: {
          if ("layout/home_weight_0".equals(tag)) {
            return new HomeWeightBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_weight is invalid. Received: " + tag);
        }
        case  LAYOUT_HZYS: {
          if ("layout/hz_ys_0".equals(tag)) {
            return new HzYsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for hz_ys is invalid. Received: " + tag);
        }
        case  LAYOUT_INPUTEXPRESS: {
          if ("layout/input_express_0".equals(tag)) {
            return new InputExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for input_express is invalid. Received: " + tag);
        }
        // The tag and class follow the resource spelling know_ledge_play. A view tagged
        // "layout/knowledge_play_0" is rejected here even though the constant is written
        // LAYOUT_KNOWLEDGEPLAY.
        case  LAYOUT_KNOWLEDGEPLAY: {
          if ("layout/know_ledge_play_0".equals(tag)) {
            return new KnowLedgePlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for know_ledge_play is invalid. Received: " + tag);
        }
        case  LAYOUT_KNOWLEDGECOURSEITEM: {
          if ("layout/knowledge_course_item_0".equals(tag)) {
            return new KnowledgeCourseItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for knowledge_course_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGE: {
          if ("layout/little_knowledge_0".equals(tag)) {
            return new LittleKnowledgeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGECATEGORY: {
          if ("layout/little_knowledge_category_0".equals(tag)) {
            return new LittleKnowledgeCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge_category is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGECATEGORYITEM: {
          if ("layout/little_knowledge_category_item_0".equals(tag)) {
            return new LittleKnowledgeCategoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge_category_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGEEMPTYITEM: {
          if ("layout/little_knowledge_empty_item_0".equals(tag)) {
            return new LittleKnowledgeEmptyItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge_empty_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGEITEM: {
          if ("layout/little_knowledge_item_0".equals(tag)) {
            return new LittleKnowledgeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LITTLEKNOWLEDGETOTALITEM: {
          if ("layout/little_knowledge_total_item_0".equals(tag)) {
            return new LittleKnowledgeTotalItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for little_knowledge_total_item is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALAUDIOPLAY: {
          if ("layout/local_audio_play_0".equals(tag)) {
            return new LocalAudioPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_audio_play is invalid. Received: " + tag);
        }
        case  LAYOUT_LOCALPBPLAY: {
          if ("layout/local_pb_play_0".equals(tag)) {
            return new LocalPbPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for local_pb_play is invalid. Received: " + tag);
        }
        case  LAYOUT_LOGIN: {
          if ("layout/login_0".equals(tag)) {
            return new LoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for login is invalid. Received: " + tag);
        }
        // The return type is ViewDataBinding, so a caller that needs members declared only on
        // MainBindingImpl must cast the result. The class created is fixed by constant 68 and
        // confirmed by the tag "layout/main_0".
        case  LAYOUT_MAIN: {
          if ("layout/main_0".equals(tag)) {
            return new MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for main is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDER: {
          if ("layout/mall_order_0".equals(tag)) {
            return new MallOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDERDETAIL: {
          if ("layout/mall_order_detail_0".equals(tag)) {
            return new MallOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDERITEM: {
          if ("layout/mall_order_item_0".equals(tag)) {
            return new MallOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MALLORDERLIST: {
          if ("layout/mall_order_list_0".equals(tag)) {
            return new MallOrderListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mall_order_list is invalid. Received: " + tag);
        }
        // The three media_file layouts (73 to 75) each construct a different class. The key passed
        // in decides which of the three is built, and the tag must then agree with that choice or
        // the call throws.
        case  LAYOUT_MEDIAFILECHOOSEIMAGE: {
          if ("layout/media_file_choose_image_0".equals(tag)) {
            return new MediaFileChooseImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_choose_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFILELOCALIMAGE: {
          if ("layout/media_file_local_image_0".equals(tag)) {
            return new MediaFileLocalImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_local_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MEDIAFILENETIMAGE: {
          if ("layout/media_file_net_image_0".equals(tag)) {
            return new MediaFileNetImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for media_file_net_image is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBEANSCATEGORY: {
          if ("layout/my_beans_category_0".equals(tag)) {
            return new MyBeansCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_beans_category is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKSHELF: {
          if ("layout/my_bookshelf_0".equals(tag)) {
            return new MyBookshelfBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_bookshelf is invalid. Received: " + tag);
        }
        case  LAYOUT_MYBOOKSHELFITEM: {
          if ("layout/my_bookshelf_item_0".equals(tag)) {
            return new MyBookshelfItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_bookshelf_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYCASH: {
          if ("layout/my_cash_0".equals(tag)) {
            return new MyCashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_cash is invalid. Received: " + tag);
        }
        // Accepts only "layout/my_down_load_0". A root inflated from my_download_fragment carries
        // "layout/my_download_fragment_0" and belongs to the next case, which yields
        // MyDownloadFragmentBindingImpl, not MyDownLoadBindingImpl.
        case  LAYOUT_MYDOWNLOAD: {
          if ("layout/my_down_load_0".equals(tag)) {
            return new MyDownLoadBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_down_load is invalid. Received: " + tag);
        }
        case  LAYOUT_MYDOWNLOADFRAGMENT: {
          if ("layout/my_download_fragment_0".equals(tag)) {
            return new MyDownloadFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_download_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYFRAGMENT: {
          if ("layout/my_history_fragment_0".equals(tag)) {
            return new MyHistoryFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYITEM: {
          if ("layout/my_history_item_0".equals(tag)) {
            return new MyHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_MYHISTORYRECORD: {
          if ("layout/my_history_record_0".equals(tag)) {
            return new MyHistoryRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_history_record is invalid. Received: " + tag);
        }
        // When the root's tag is not a String, for example an Integer 5, the equals test fails.
        // The message then ends with that object's string form: "The tag for my_list is invalid.
        // Received: 5".
        case  LAYOUT_MYLIST: {
          if ("layout/my_list_0".equals(tag)) {
            return new MyListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_list is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDER: {
          if ("layout/my_order_0".equals(tag)) {
            return new MyOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order is invalid. Received: " + tag);
        }
        case  LAYOUT_MYORDERCATEGORY: {
          if ("layout/my_order_category_0".equals(tag)) {
            return new MyOrderCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_order_category is invalid. Received: " + tag);
        }
        case  LAYOUT_MYSUBSCRIBE: {
          if ("layout/my_subscribe_0".equals(tag)) {
            return new MySubscribeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for my_subscribe is invalid. Received: " + tag);
        }
        case  LAYOUT_ORDEREXPRESS: {
          if ("layout/order_express_0".equals(tag)) {
            return new OrderExpressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for order_express is invalid. Received: " + tag);
        }
        case  LAYOUT_OTHERPLAY: {
          if ("layout/other_play_0".equals(tag)) {
            return new OtherPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for other_play is invalid. Received: " + tag);
        }
        case  LAYOUT_PARENT: {
          if ("layout/parent_0".equals(tag)) {
            return new ParentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for parent is invalid. Received: " + tag);
        }
        case  LAYOUT_PAYSUCCESS: {
          if ("layout/pay_success_0".equals(tag)) {
            return new PaySuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pay_success is invalid. Received: " + tag);
        }
        case  LAYOUT_PBIMAGEITEM: {
          if ("layout/pb_image_item_0".equals(tag)) {
            return new PbImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pb_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PBPLAY: {
          if ("layout/pb_play_0".equals(tag)) {
            return new PbPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pb_play is invalid. Received: " + tag);
        }
        case  LAYOUT_PBRECOMMENDITEM: {
          if ("layout/pb_recommend_item_0".equals(tag)) {
            return new PbRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pb_recommend_item is invalid. Received: " + tag);
        }
        case  LAYOUT_PERMISSIONPROMPTDIA: {
          if ("layout/permission_prompt_dia_0".equals(tag)) {
            return new PermissionPromptDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for permission_prompt_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREBOOKORDER: {
          if ("layout/picture_book_order_0".equals(tag)) {
            return new PictureBookOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_book_order is invalid. Received: " + tag);
        }
        case  LAYOUT_PICTUREBOOKORDERITEM: {
          if ("layout/picture_book_order_item_0".equals(tag)) {
            return new PictureBookOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for picture_book_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUND: {
          if ("layout/refund_0".equals(tag)) {
            return new RefundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDDETAIL: {
          if ("layout/refund_detail_0".equals(tag)) {
            return new RefundDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_REFUNDTYPEITEM: {
          if ("layout/refund_type_item_0".equals(tag)) {
            return new RefundTypeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for refund_type_item is invalid. Received: " + tag);
        }
        // search is the shortest of five search layouts: search, search_goods_item, search_res,
        // search_res_fragment and search_res_item. The key picks the case before the tag is
        // compared, so a search_res root passed with the search key throws here rather than being
        // sent to its own case.
        case  LAYOUT_SEARCH: {
          if ("layout/search_0".equals(tag)) {
            return new SearchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHGOODSITEM: {
          if ("layout/search_goods_item_0".equals(tag)) {
            return new SearchGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRES: {
          if ("layout/search_res_0".equals(tag)) {
            return new SearchResBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_res is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESFRAGMENT: {
          if ("layout/search_res_fragment_0".equals(tag)) {
            return new SearchResFragmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_res_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_SEARCHRESITEM: {
          if ("layout/search_res_item_0".equals(tag)) {
            return new SearchResItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for search_res_item is invalid. Received: " + tag);
        }
        // self_tab_item (107) and tab_item (117) end alike but are ten numbers apart, because the
        // numbering follows the whole name from its first letter. Looking for related layouts by
        // suffix will not find them next to each other.
        case  LAYOUT_SELFTABITEM: {
          if ("layout/self_tab_item_0".equals(tag)) {
            return new SelfTabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for self_tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SETTING: {
          if ("layout/setting_0".equals(tag)) {
            return new SettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for setting is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOPPINGMALL: {
          if ("layout/shopping_mall_0".equals(tag)) {
            return new ShoppingMallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for shopping_mall is invalid. Received: " + tag);
        }
        case  LAYOUT_SHOWWXIMAGE: {
          if ("layout/show_wx_image_0".equals(tag)) {
            return new ShowWxImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for show_wx_image is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNCARDITEM: {
          if ("layout/sign_card_item_0".equals(tag)) {
            return new SignCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNHOME: {
          if ("layout/sign_home_0".equals(tag)) {
            return new SignHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_home is invalid. Received: " + tag);
        }
        case  LAYOUT_SIGNTASKITEM: {
          if ("layout/sign_task_item_0".equals(tag)) {
            return new SignTaskItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sign_task_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SINGLECATEGORYLIST: {
          if ("layout/single_category_list_0".equals(tag)) {
            return new SingleCategoryListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for single_category_list is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYORDER: {
          if ("layout/story_order_0".equals(tag)) {
            return new StoryOrderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_order is invalid. Received: " + tag);
        }
        case  LAYOUT_STORYORDERITEM: {
          if ("layout/story_order_item_0".equals(tag)) {
            return new StoryOrderItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for story_order_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABITEM: {
          if ("layout/tab_item_0".equals(tag)) {
            return new TabItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TABWEIGHTITEM: {
          if ("layout/tab_weight_item_0".equals(tag)) {
            return new TabWeightItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tab_weight_item is invalid. Received: " + tag);
        }
        // To remove a layout such as test, delete its constant, its put, this case and its
        // LayoutIdLookup entry together. If the put stays but the case is deleted, getDataBinder
        // returns null for that key instead of throwing.
        case  LAYOUT_TEST: {
          if ("layout/test_0".equals(tag)) {
            return new TestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test is invalid. Received: " + tag);
        }
        case  LAYOUT_TESTIMAGEITEM: {
          if ("layout/test_image_item_0".equals(tag)) {
            return new TestImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for test_image_item is invalid. Received: " + tag);
        }
        case  LAYOUT_TIPDIALOG: {
          if ("layout/tip_dialog_0".equals(tag)) {
            return new TipDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for tip_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCARDITEM: {
          if ("layout/vip_card_item_0".equals(tag)) {
            return new VipCardItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_card_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCENTER: {
          if ("layout/vip_center_0".equals(tag)) {
            return new VipCenterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_center is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPCHECKDIA: {
          if ("layout/vip_check_dia_0".equals(tag)) {
            return new VipCheckDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_check_dia is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPEXCHANGEDIA: {
          if ("layout/vip_exchange_dia_0".equals(tag)) {
            return new VipExchangeDiaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_exchange_dia is invalid. Received: " + tag);
        }
        // vip_history and vip_history_item differ only by the _item suffix, and each has its own
        // case. A row inflated from vip_history_item cannot be bound with the vip_history key; the
        // attempt throws.
        case  LAYOUT_VIPHISTORY: {
          if ("layout/vip_history_0".equals(tag)) {
            return new VipHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_history is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPHISTORYITEM: {
          if ("layout/vip_history_item_0".equals(tag)) {
            return new VipHistoryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_history_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIPPERMISSIONITEM: {
          if ("layout/vip_permission_item_0".equals(tag)) {
            return new VipPermissionItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for vip_permission_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEB: {
          if ("layout/web_0".equals(tag)) {
            return new WebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for web is invalid. Received: " + tag);
        }
        // The four weight_ad layouts are numbered four, one, three, two (130 to 133) because the
        // names are ordered by spelling, not by the number word. Each case still accepts only its
        // own tag.
        case  LAYOUT_WEIGHTADFOUR: {
          if ("layout/weight_ad_four_0".equals(tag)) {
            return new WeightAdFourBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_ad_four is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTADONE: {
          if ("layout/weight_ad_one_0".equals(tag)) {
            return new WeightAdOneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_ad_one is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTADTHREE: {
          if ("layout/weight_ad_three_0".equals(tag)) {
            return new WeightAdThreeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_ad_three is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTADTWO: {
          if ("layout/weight_ad_two_0".equals(tag)) {
            return new WeightAdTwoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_ad_two is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTBANNER: {
          if ("layout/weight_banner_0".equals(tag)) {
            return new WeightBannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_banner is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTBANNERIMAGE: {
          if ("layout/weight_banner_image_0".equals(tag)) {
            return new WeightBannerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_banner_image is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTBOTTOM: {
          if ("layout/weight_bottom_0".equals(tag)) {
            return new WeightBottomBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_bottom is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTGOODS: {
          if ("layout/weight_goods_0".equals(tag)) {
            return new WeightGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTGOODSONEITEM: {
          if ("layout/weight_goods_one_item_0".equals(tag)) {
            return new WeightGoodsOneItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_goods_one_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTNAV: {
          if ("layout/weight_nav_0".equals(tag)) {
            return new WeightNavBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_nav is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTNAVITEM: {
          if ("layout/weight_nav_item_0".equals(tag)) {
            return new WeightNavItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_nav_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTTAB: {
          if ("layout/weight_tab_0".equals(tag)) {
            return new WeightTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTTIPS: {
          if ("layout/weight_tips_0".equals(tag)) {
            return new WeightTipsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_tips is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTTIPSITEM: {
          if ("layout/weight_tips_item_0".equals(tag)) {
            return new WeightTipsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_tips_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WEIGHTTOP: {
          if ("layout/weight_top_0".equals(tag)) {
            return new WeightTopBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for weight_top is invalid. Received: " + tag);
        }
        // A bare tag such as "withdrawal", without the "layout/" prefix and "_0" suffix, fails
        // here because the literal is the full string. getLayoutId also returns 0 for that short
        // form.
        case  LAYOUT_WITHDRAWAL: {
          if ("layout/withdrawal_0".equals(tag)) {
            return new WithdrawalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for withdrawal is invalid. Received: " + tag);
        }
        case  LAYOUT_ZEROGETBOOK: {
          if ("layout/zero_get_book_0".equals(tag)) {
            return new ZeroGetBookBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_get_book is invalid. Received: " + tag);
        }
        case  LAYOUT_ZEROGOODSITEM: {
          if ("layout/zero_goods_item_0".equals(tag)) {
            return new ZeroGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_goods_item is invalid. Received: " + tag);
        }
        // Last case, for constant 148. A zero_image_item root tagged "layout/zero_image_item_0"
        // yields ZeroImageItemBindingImpl. With this case, every one of the 148 constants has
        // exactly one case in the switch.
        case  LAYOUT_ZEROIMAGEITEM: {
          if ("layout/zero_image_item_0".equals(tag)) {
            return new ZeroImageItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for zero_image_item is invalid. Received: " + tag);
        }
      }
    }
    // Only reached when the table lookup gave 0, since every case returns or throws. Any key
    // outside the 148 puts produces null here without the view being read, so a null view does not
    // cause an exception on this path.
    return null;
  }

  /**
   * Lists the other mappers whose layouts this module may inflate. The returned list holds two
   * entries in a fixed order: the base adapters mapper, then the com.alveren.common mapper. A
   * fresh list and fresh mapper instances are created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The initial capacity of 2 matches the two adds below, so the list never has to grow.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // Covers layouts and bindings declared in the com.alveren.common module. Dropping this entry
    // would make any layout from that module unresolvable through this mapper.
    result.add(new com.alveren.common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Overload for a layout given as several root views. It returns null when views is null or
   * empty, and when the key is not in layoutIdByResource. For a known key it reads only the tag of
   * views[0] and throws RuntimeException if that tag is null; otherwise it still returns null.
   * None of the 148 layouts maps to a binding built from several roots, so this overload returns
   * no binding for any input.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // views is checked for null before views.length is read, which avoids a NullPointerException.
    // An empty array has no first view to read a tag from, so it also returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view overload: 0 for any key not put into layoutIdByResource.
    int localizedLayoutId = layoutIdByResource.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. The tags of views[1] onward are never read, so they
      // may be anything, including null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every path that does not throw ends here, whatever views or key were given.
    return null;
  }

  /**
   * Looks up the R.layout key for a root tag string, using LayoutIdLookup. It returns 0 for a null
   * tag and for any string not among the 148 entries. For example, "layout/login_0" yields the
   * login key, while "layout/login_1" or "login" yields 0. A non-zero result is always a key that
   * is also in layoutIdByResource, because both tables list the same 148 layouts.
   */
  @Override
  public int getLayoutId(String tag) {
    // HashMap.get(null) would also find nothing here, since null is never put as a key. The early
    // return gives the same 0 without initializing LayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // This is the first use of LayoutIdLookup, which runs its static block. The tag table is
    // therefore filled on the first getLayoutId call with a non-null tag, not when the outer class
    // loads.
    Integer tmpVal = LayoutIdLookup.layoutIdByTag.get(tag);
    // The map holds boxed values. The null check runs before unboxing, because unboxing the null
    // returned for a missing entry would throw NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in BrIdLookup: 0 gives "_all", 1 gives "bean" and 2
   * gives "onClickListener". Any other id, negative or above 2, gives null, because
   * SparseArray.get returns null for keys that were never put.
   */
  @Override
  public String convertBrIdToString(int id) {
    return BrIdLookup.brNameById.get(id);
  }

  /**
   * Holds the id-to-name table read by convertBrIdToString. Because it is a nested class with its
   * own static block, the table is filled the first time brNameById is used, not when the outer
   * mapper loads.
   */
  public static class BrIdLookup {
    /**
     * Capacity 3 equals the three puts below.
     */
    public static final SparseArray<String> brNameById = new SparseArray<String>(3);
    static {
      // The ids run 0, 1, 2 with no gaps, paired with "_all", "bean" and "onClickListener" in that
      // order.
      brNameById.put(0, "_all");
      brNameById.put(1, "bean");
      brNameById.put(2, "onClickListener");
    }
  }

  /**
   * Maps each tag back to its layout key, the reverse of the tag checks in getDataBinder. Each key
   * is exactly the string one case accepts, and each value is the R.layout key that leads to that
   * case through layoutIdByResource. Round trip: getLayoutId("layout/web_0") returns the web key,
   * layoutIdByResource maps that key to 129, and case LAYOUT_WEB accepts the same "layout/web_0"
   * tag.
   */
  public static class LayoutIdLookup {
    /**
     * HashMap rounds the requested capacity of 148 up to 256 and only resizes beyond 256 × 0.75 =
     * 192 entries, so the 148 puts below never cause a rehash. String keys are matched with
     * equals, the same exact comparison the cases use.
     */
    public static final HashMap<String, Integer> layoutIdByTag = new HashMap<String, Integer>(148);
    static {
      // Every key has the form "layout/" + resource name + "_0", the same literal used in the
      // matching case. A key entered here in any other form would make the two methods disagree:
      // getLayoutId would return the layout's key, but getDataBinder would then throw for a view
      // carrying that tag.
      layoutIdByTag.put("layout/add_baby_0", R.layout.add_baby);
      layoutIdByTag.put("layout/add_bank_card_0", R.layout.add_bank_card);
      layoutIdByTag.put("layout/add_edit_address_0", R.layout.add_edit_address);
      layoutIdByTag.put("layout/addr_item_0", R.layout.addr_item);
      layoutIdByTag.put("layout/address_list_0", R.layout.address_list);
      layoutIdByTag.put("layout/agd_comment_0", R.layout.agd_comment);
      layoutIdByTag.put("layout/agd_comment_item_0", R.layout.agd_comment_item);
      layoutIdByTag.put("layout/agd_course_0", R.layout.agd_course);
      layoutIdByTag.put("layout/agd_course_item_0", R.layout.agd_course_item);
      layoutIdByTag.put("layout/agd_des_0", R.layout.agd_des);
      layoutIdByTag.put("layout/all_category_goods_item_0", R.layout.all_category_goods_item);
      layoutIdByTag.put("layout/all_category_item_0", R.layout.all_category_item);
      layoutIdByTag.put("layout/all_category_list_0", R.layout.all_category_list);
      layoutIdByTag.put("layout/all_knowledge_course_dia_0", R.layout.all_knowledge_course_dia);
      layoutIdByTag.put("layout/ap_goods_item_0", R.layout.ap_goods_item);
      layoutIdByTag.put("layout/ap_play_list_item_0", R.layout.ap_play_list_item);
      layoutIdByTag.put("layout/apply_refund_0", R.layout.apply_refund);
      layoutIdByTag.put("layout/audio_comment_0", R.layout.audio_comment);
      layoutIdByTag.put("layout/audio_comment_base_info_0", R.layout.audio_comment_base_info);
      layoutIdByTag.put("layout/audio_comment_empty_0", R.layout.audio_comment_empty);
      layoutIdByTag.put("layout/audio_comment_item_0", R.layout.audio_comment_item);
      layoutIdByTag.put("layout/audio_goods_detail_0", R.layout.audio_goods_detail);
      layoutIdByTag.put("layout/audio_play_0", R.layout.audio_play);
      layoutIdByTag.put("layout/audio_play_course_item_0", R.layout.audio_play_course_item);
      layoutIdByTag.put("layout/bank_card_item_0", R.layout.bank_card_item);
      layoutIdByTag.put("layout/bank_list_0", R.layout.bank_list);
      layoutIdByTag.put("layout/beans_item_0", R.layout.beans_item);
      layoutIdByTag.put("layout/beans_list_0", R.layout.beans_list);
      layoutIdByTag.put("layout/bill_item_0", R.layout.bill_item);
      layoutIdByTag.put("layout/buy_dialog_0", R.layout.buy_dialog);
      layoutIdByTag.put("layout/cash_des_dialog_0", R.layout.cash_des_dialog);
      layoutIdByTag.put("layout/cash_des_item_0", R.layout.cash_des_item);
      layoutIdByTag.put("layout/check_pay_type_dia_0", R.layout.check_pay_type_dia);
      layoutIdByTag.put("layout/choose_age_dia_0", R.layout.choose_age_dia);
      layoutIdByTag.put("layout/choose_item_0", R.layout.choose_item);
      layoutIdByTag.put("layout/choose_item_dia_0", R.layout.choose_item_dia);
      layoutIdByTag.put("layout/comment_item_0", R.layout.comment_item);
      layoutIdByTag.put("layout/confirm_dia_0", R.layout.confirm_dia);
      layoutIdByTag.put("layout/confirm_order_0", R.layout.confirm_order);
      layoutIdByTag.put("layout/customer_service_0", R.layout.customer_service);
      layoutIdByTag.put("layout/down_load_chapter_0", R.layout.down_load_chapter);
      layoutIdByTag.put("layout/down_load_chapter_item_0", R.layout.down_load_chapter_item);
      layoutIdByTag.put("layout/down_load_course_item_0", R.layout.down_load_course_item);
      layoutIdByTag.put("layout/express_item_0", R.layout.express_item);
      layoutIdByTag.put("layout/feed_back_0", R.layout.feed_back);
      layoutIdByTag.put("layout/goods_detail_0", R.layout.goods_detail);
      layoutIdByTag.put("layout/goods_detail_banner_0", R.layout.goods_detail_banner);
      layoutIdByTag.put("layout/goods_detail_base_0", R.layout.goods_detail_base);
      layoutIdByTag.put("layout/goods_detail_des_item_0", R.layout.goods_detail_des_item);
      layoutIdByTag.put("layout/goods_item_0", R.layout.goods_item);
      layoutIdByTag.put("layout/goods_list_fragment_0", R.layout.goods_list_fragment);
      layoutIdByTag.put("layout/goods_normal_item_0", R.layout.goods_normal_item);
      layoutIdByTag.put("layout/goods_service_dia_0", R.layout.goods_service_dia);
      layoutIdByTag.put("layout/home_weight_0", R.layout.home_weight);
      layoutIdByTag.put("layout/hz_ys_0", R.layout.hz_ys);
      layoutIdByTag.put("layout/input_express_0", R.layout.input_express);
      // This key also keeps the split spelling, "layout/know_ledge_play_0", matching the case in
      // getDataBinder. A lookup with "layout/knowledge_play_0" returns 0.
      layoutIdByTag.put("layout/know_ledge_play_0", R.layout.know_ledge_play);
      layoutIdByTag.put("layout/knowledge_course_item_0", R.layout.knowledge_course_item);
      layoutIdByTag.put("layout/little_knowledge_0", R.layout.little_knowledge);
      layoutIdByTag.put("layout/little_knowledge_category_0", R.layout.little_knowledge_category);
      layoutIdByTag.put("layout/little_knowledge_category_item_0", R.layout.little_knowledge_category_item);
      layoutIdByTag.put("layout/little_knowledge_empty_item_0", R.layout.little_knowledge_empty_item);
      layoutIdByTag.put("layout/little_knowledge_item_0", R.layout.little_knowledge_item);
      layoutIdByTag.put("layout/little_knowledge_total_item_0", R.layout.little_knowledge_total_item);
      layoutIdByTag.put("layout/local_audio_play_0", R.layout.local_audio_play);
      layoutIdByTag.put("layout/local_pb_play_0", R.layout.local_pb_play);
      layoutIdByTag.put("layout/login_0", R.layout.login);
      layoutIdByTag.put("layout/main_0", R.layout.main);
      layoutIdByTag.put("layout/mall_order_0", R.layout.mall_order);
      layoutIdByTag.put("layout/mall_order_detail_0", R.layout.mall_order_detail);
      layoutIdByTag.put("layout/mall_order_item_0", R.layout.mall_order_item);
      layoutIdByTag.put("layout/mall_order_list_0", R.layout.mall_order_list);
      layoutIdByTag.put("layout/media_file_choose_image_0", R.layout.media_file_choose_image);
      layoutIdByTag.put("layout/media_file_local_image_0", R.layout.media_file_local_image);
      layoutIdByTag.put("layout/media_file_net_image_0", R.layout.media_file_net_image);
      layoutIdByTag.put("layout/my_beans_category_0", R.layout.my_beans_category);
      layoutIdByTag.put("layout/my_bookshelf_0", R.layout.my_bookshelf);
      layoutIdByTag.put("layout/my_bookshelf_item_0", R.layout.my_bookshelf_item);
      layoutIdByTag.put("layout/my_cash_0", R.layout.my_cash);
      // "layout/my_down_load_0" and "layout/my_download_fragment_0", on the next line, are
      // different keys that map to different layouts, just as the switch keeps them apart.
      layoutIdByTag.put("layout/my_down_load_0", R.layout.my_down_load);
      layoutIdByTag.put("layout/my_download_fragment_0", R.layout.my_download_fragment);
      layoutIdByTag.put("layout/my_history_fragment_0", R.layout.my_history_fragment);
      layoutIdByTag.put("layout/my_history_item_0", R.layout.my_history_item);
      layoutIdByTag.put("layout/my_history_record_0", R.layout.my_history_record);
      layoutIdByTag.put("layout/my_list_0", R.layout.my_list);
      layoutIdByTag.put("layout/my_order_0", R.layout.my_order);
      layoutIdByTag.put("layout/my_order_category_0", R.layout.my_order_category);
      layoutIdByTag.put("layout/my_subscribe_0", R.layout.my_subscribe);
      layoutIdByTag.put("layout/order_express_0", R.layout.order_express);
      layoutIdByTag.put("layout/other_play_0", R.layout.other_play);
      layoutIdByTag.put("layout/parent_0", R.layout.parent);
      layoutIdByTag.put("layout/pay_success_0", R.layout.pay_success);
      layoutIdByTag.put("layout/pb_image_item_0", R.layout.pb_image_item);
      layoutIdByTag.put("layout/pb_play_0", R.layout.pb_play);
      layoutIdByTag.put("layout/pb_recommend_item_0", R.layout.pb_recommend_item);
      layoutIdByTag.put("layout/permission_prompt_dia_0", R.layout.permission_prompt_dia);
      layoutIdByTag.put("layout/picture_book_order_0", R.layout.picture_book_order);
      layoutIdByTag.put("layout/picture_book_order_item_0", R.layout.picture_book_order_item);
      layoutIdByTag.put("layout/refund_0", R.layout.refund);
      layoutIdByTag.put("layout/refund_detail_0", R.layout.refund_detail);
      layoutIdByTag.put("layout/refund_type_item_0", R.layout.refund_type_item);
      layoutIdByTag.put("layout/search_0", R.layout.search);
      layoutIdByTag.put("layout/search_goods_item_0", R.layout.search_goods_item);
      layoutIdByTag.put("layout/search_res_0", R.layout.search_res);
      layoutIdByTag.put("layout/search_res_fragment_0", R.layout.search_res_fragment);
      layoutIdByTag.put("layout/search_res_item_0", R.layout.search_res_item);
      layoutIdByTag.put("layout/self_tab_item_0", R.layout.self_tab_item);
      layoutIdByTag.put("layout/setting_0", R.layout.setting);
      layoutIdByTag.put("layout/shopping_mall_0", R.layout.shopping_mall);
      layoutIdByTag.put("layout/show_wx_image_0", R.layout.show_wx_image);
      layoutIdByTag.put("layout/sign_card_item_0", R.layout.sign_card_item);
      layoutIdByTag.put("layout/sign_home_0", R.layout.sign_home);
      layoutIdByTag.put("layout/sign_task_item_0", R.layout.sign_task_item);
      layoutIdByTag.put("layout/single_category_list_0", R.layout.single_category_list);
      layoutIdByTag.put("layout/story_order_0", R.layout.story_order);
      layoutIdByTag.put("layout/story_order_item_0", R.layout.story_order_item);
      layoutIdByTag.put("layout/tab_item_0", R.layout.tab_item);
      layoutIdByTag.put("layout/tab_weight_item_0", R.layout.tab_weight_item);
      layoutIdByTag.put("layout/test_0", R.layout.test);
      layoutIdByTag.put("layout/test_image_item_0", R.layout.test_image_item);
      layoutIdByTag.put("layout/tip_dialog_0", R.layout.tip_dialog);
      layoutIdByTag.put("layout/vip_card_item_0", R.layout.vip_card_item);
      layoutIdByTag.put("layout/vip_center_0", R.layout.vip_center);
      layoutIdByTag.put("layout/vip_check_dia_0", R.layout.vip_check_dia);
      layoutIdByTag.put("layout/vip_exchange_dia_0", R.layout.vip_exchange_dia);
      layoutIdByTag.put("layout/vip_history_0", R.layout.vip_history);
      layoutIdByTag.put("layout/vip_history_item_0", R.layout.vip_history_item);
      layoutIdByTag.put("layout/vip_permission_item_0", R.layout.vip_permission_item);
      layoutIdByTag.put("layout/web_0", R.layout.web);
      layoutIdByTag.put("layout/weight_ad_four_0", R.layout.weight_ad_four);
      layoutIdByTag.put("layout/weight_ad_one_0", R.layout.weight_ad_one);
      layoutIdByTag.put("layout/weight_ad_three_0", R.layout.weight_ad_three);
      layoutIdByTag.put("layout/weight_ad_two_0", R.layout.weight_ad_two);
      layoutIdByTag.put("layout/weight_banner_0", R.layout.weight_banner);
      layoutIdByTag.put("layout/weight_banner_image_0", R.layout.weight_banner_image);
      layoutIdByTag.put("layout/weight_bottom_0", R.layout.weight_bottom);
      layoutIdByTag.put("layout/weight_goods_0", R.layout.weight_goods);
      layoutIdByTag.put("layout/weight_goods_one_item_0", R.layout.weight_goods_one_item);
      layoutIdByTag.put("layout/weight_nav_0", R.layout.weight_nav);
      layoutIdByTag.put("layout/weight_nav_item_0", R.layout.weight_nav_item);
      layoutIdByTag.put("layout/weight_tab_0", R.layout.weight_tab);
      layoutIdByTag.put("layout/weight_tips_0", R.layout.weight_tips);
      layoutIdByTag.put("layout/weight_tips_item_0", R.layout.weight_tips_item);
      layoutIdByTag.put("layout/weight_top_0", R.layout.weight_top);
      layoutIdByTag.put("layout/withdrawal_0", R.layout.withdrawal);
      layoutIdByTag.put("layout/zero_get_book_0", R.layout.zero_get_book);
      layoutIdByTag.put("layout/zero_goods_item_0", R.layout.zero_goods_item);
      // Last of the 148 entries, one per LAYOUT_ constant. Each layout in layoutIdByResource has
      // exactly one tag here.
      layoutIdByTag.put("layout/zero_image_item_0", R.layout.zero_image_item);
    }
  }
}
