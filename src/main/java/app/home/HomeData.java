/*
 * Holds one block of home-page configuration as read-only data: a widget name, some layout fields
 * and a payload, with inner classes for the item shapes each kind of widget carries. WidgetFactory
 * reads widgetName, and for some names the matching list, to decide how the block is shown, then
 * keeps this object as the item's data. No member here assigns a field, so every value stays null
 * or zero unless the object is filled from outside, for example by a deserializer. All inner
 * classes are non-static, so each of their instances is tied to an enclosing HomeData.
 */
package app.home;

import java.io.Serializable;
import java.util.List;

import app.response.Course;

public class HomeData implements Serializable {

    private String id;                  //数据ID
    private String title;               //组件标题
    private String top;
    private String bottom;
    private String leftRight;
    /**
     * Held as a String here, while GoodsInfo and BookItem keep sort as an int, so the two cannot
     * be compared without parsing.
     */
    private String sort;                //排序
    private String templateId;          //所属数据模板id
    private String widgetName;          //组件名称
    /**
     * WidgetFactory calls isEmpty on this list for the names adv_1 to adv_4, so for those names it
     * must be non-null, and an empty list leaves the widget type unset.
     */
    private List<AdvItem> advData;      //广告位
    /**
     * Checked the same way for the name nav: it must be non-null then, and an empty list leaves
     * the item without a widget type.
     */
    private List<NavItem> navData;      //导航模块
    private List<TabItem> tabData;      //标签组模块
    /**
     * Checked for the name pic-scroll in the same way; only a non-empty list turns the block into
     * a BANNER item.
     */
    private List<PicScrollItem> picScrollData; //轮播图组件
    /**
     * Unlike the lists above, bookData, tipsData and goodsData each hold a single object, and
     * WidgetFactory never reads them, so they may be null whatever the widget name.
     */
    private BookInfo bookData;
    private TipsData tipsData;
    private GoodsList goodsData;

    /**
     * Payload type of bookData: one goods entry paired with a list of CourseItem entries.
     */
    public class BookInfo implements Serializable {
        private GoodsInfo goodsInfo;
        private List<CourseItem> courseData;

        public GoodsInfo getGoodsInfo() {
            return goodsInfo;
        }

        public List<CourseItem> getCourseData() {
            return courseData;
        }
    }

    /**
     * Carries a title, a count and a list of BookItem entries; total is a separate field, so it
     * need not equal the size of data.
     */
    public class TipsData implements Serializable {
        private String title;
        private int total;
        private List<BookItem> data;

        public String getTitle() {
            return title;
        }

        public int getTotal() {
            return total;
        }

        public List<BookItem> getData() {
            return data;
        }
    }

    /**
     * One tab whose data is a list of lists, so a tab can hold several groups of GoodsInfo
     * entries, for example two rows of three goods each.
     */
    public class TabItem implements Serializable {
        private String name;
        /**
         * urlType is a String here and in AdvItem and GoodsList, but an int in NavItem and
         * PicScrollItem, so code shared between these types must convert it.
         */
        private String urlType;
        private String urlLink;
        private List<List<GoodsInfo>> data;

        public String getName() {
            return name;
        }

        public String getUrlType() {
            return urlType;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public List<List<GoodsInfo>> getData() {
            return data;
        }
    }

    /**
     * Unlike TabItem, this type stores urlType as an int, while goodsType stays a String.
     */
    public class NavItem implements Serializable {
        private String name;
        private String iconLink;
        private int urlType;
        private String urlLink;
        private String goodsType;

        public String getName() {
            return name;
        }

        public String getIconLink() {
            return iconLink;
        }

        public int getUrlType() {
            return urlType;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getGoodsType() {
            return goodsType;
        }
    }

    /**
     * Same link fields as NavItem, with an image in place of a name and icon.
     */
    public class PicScrollItem implements Serializable {
        private String image;
        private int urlType;
        private String urlLink;
        private String goodsType;

        public String getImage() {
            return image;
        }

        public int getUrlType() {
            return urlType;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getGoodsType() {
            return goodsType;
        }
    }

    /**
     * Same fields as PicScrollItem, except that urlType is a String here.
     */
    public class AdvItem implements Serializable {
        private String urlType;
        private String urlLink;
        private String image;
        private String goodsType;

        public String getUrlType() {
            return urlType;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public String getImage() {
            return image;
        }

        public String getGoodsType() {
            return goodsType;
        }
    }

    public class GoodsList implements Serializable {
        private String urlType;
        private String urlLink;
        /**
         * goodsType is an int here, whereas the other item types store it as a String.
         */
        private int goodsType;
        /**
         * dataNumber is kept apart from goodsList, so it need not match goodsList.size().
         */
        private int dataNumber;
        private int dataType;
        private List<GoodsInfo> goodsList;

        public String getUrlType() {
            return urlType;
        }

        public String getUrlLink() {
            return urlLink;
        }

        public int getGoodsType() {
            return goodsType;
        }

        public int getDataNumber() {
            return dataNumber;
        }

        public int getDataType() {
            return dataType;
        }

        public List<GoodsInfo> getGoodsList() {
            return goodsList;
        }
    }

    /**
     * Flat goods record used by BookInfo, TabItem and GoodsList; prices are Strings, while all
     * counts and status fields are ints.
     */
    public class GoodsInfo implements Serializable {
        private String id;                 //商品ID
        private String image;              //商品图片
        private String recImage;              //商品推荐图片
        private String name;               //商品名称
        private String description;        //商品描述
        private String price;              //商品价格
        private String vipPrice;           // 会员价
        private int vipStatus;          // 会员状态
        private int couponStatus;       // 优惠券状态
        private int status;             //商品状态
        private int type;               //商品类型
        private int freeNum;
        private int freeStatus;         //试听课状态
        private int integralStatus;     //积分状态
        private String categoryName;       //分类
        private int sort;               //排序
        private int stock;              //库存
        private int views;              //浏览量
        private int praiseQuantity;     //点赞量
        private int dealQuantity;       //成交量
        private int collectionQuantity; //收藏量
        private int commentsQuantity;   //评论量
        private int discountStatus;     //规格折扣

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public int getIntegralStatus() {
            return integralStatus;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getSort() {
            return sort;
        }

        public int getStock() {
            return stock;
        }

        public int getViews() {
            return views;
        }

        public int getPraiseQuantity() {
            return praiseQuantity;
        }

        public int getDealQuantity() {
            return dealQuantity;
        }

        public int getCollectionQuantity() {
            return collectionQuantity;
        }

        public int getCommentsQuantity() {
            return commentsQuantity;
        }

        public int getDiscountStatus() {
            return discountStatus;
        }

        public String getRecImage() {
            return recImage;
        }
    }

    /**
     * A lighter course record with display fields only; length and plays are Strings here, not
     * numbers.
     */
    public class CourseItem implements Serializable {
        private String id;                 //商品ID
        private String image;              //商品图片
        private String name;               //商品名称
        private String length;             //课程时长
        private String plays;              //播放量
        private int status;                // 课程状态
        private int showVip;               //显示VIP

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getLength() {
            return length;
        }

        public String getPlays() {
            return plays;
        }

        public int getStatus() {
            return status;
        }

        public int getShowVip() {
            return showVip;
        }
    }

    /**
     * Repeats every field of GoodsInfo and adds an int length and a list of Course objects, yet it
     * is a separate type, so a BookItem cannot be passed where a GoodsInfo is expected.
     */
    public class BookItem implements Serializable {
        private String id;                 //商品ID
        private String image;              //商品图片
        private String recImage;              //商品推荐图片
        private String name;               //商品名称
        private String description;        //商品描述
        private String price;              //商品价格
        private String vipPrice;           // 会员价
        private int vipStatus;          // 会员状态
        private int couponStatus;       // 优惠券状态
        private int status;             //商品状态
        private int type;               //商品类型
        private int freeNum;
        private int freeStatus;         //试听课状态
        private int integralStatus;     //积分状态
        private String categoryName;       //分类
        private int sort;               //排序
        private int stock;              //库存
        private int views;              //浏览量
        private int praiseQuantity;     //点赞量
        private int dealQuantity;       //成交量
        private int collectionQuantity; //收藏量
        private int commentsQuantity;   //评论量
        private int discountStatus;     //规格折扣
        private int length;   //商品时长
        /**
         * This list holds Course objects from app.response, not CourseItem as in BookInfo, so the
         * two course lists have different element types.
         */
        private List<Course> courseData;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public String getPrice() {
            return price;
        }

        public String getVipPrice() {
            return vipPrice;
        }

        public int getVipStatus() {
            return vipStatus;
        }

        public int getCouponStatus() {
            return couponStatus;
        }

        public int getStatus() {
            return status;
        }

        public int getType() {
            return type;
        }

        public int getFreeNum() {
            return freeNum;
        }

        public int getFreeStatus() {
            return freeStatus;
        }

        public int getIntegralStatus() {
            return integralStatus;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public int getSort() {
            return sort;
        }

        public int getStock() {
            return stock;
        }

        public int getViews() {
            return views;
        }

        public int getPraiseQuantity() {
            return praiseQuantity;
        }

        public int getDealQuantity() {
            return dealQuantity;
        }

        public int getCollectionQuantity() {
            return collectionQuantity;
        }

        public int getCommentsQuantity() {
            return commentsQuantity;
        }

        public int getDiscountStatus() {
            return discountStatus;
        }

        public List<Course> getCourseData() {
            return courseData;
        }

        public String getRecImage() {
            return recImage;
        }

        public int getLength() {
            return length;
        }
    }


    /**
     * The getters return the stored references, so callers share and can change the same lists.
     */
    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getTop() {
        return top;
    }

    public String getBottom() {
        return bottom;
    }

    public String getLeftRight() {
        return leftRight;
    }

    public String getSort() {
        return sort;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getWidgetName() {
        return widgetName;
    }

    public List<AdvItem> getAdvData() {
        return advData;
    }

    public List<NavItem> getNavData() {
        return navData;
    }

    public List<TabItem> getTabData() {
        return tabData;
    }

    public TipsData getTipsData() {
        return tipsData;
    }

    public BookInfo getBookData() {
        return bookData;
    }

    public List<PicScrollItem> getPicScrollData() {
        return picScrollData;
    }

    public GoodsList getGoodsData() {
        return goodsData;
    }
}
