/*
 * Full record of one enquiry: product name, picture, method and class ids, expected quantity and
 * unit, dimensions, material, delivery and deadline terms, factory area and qualifications,
 * contact mobile, attachment, price and view counts, status, confidentiality, and when it was
 * added and last changed. Class ids live in one string, dimensions are floats and times are
 * strings. IsConfidential is an int rather than a boolean, and this class gives no meaning to its
 * values.
 */
package cn.zaltalia.app.entity.enquiry;

/**
 * The deadline is held both as a date string and as a day count, and nothing here keeps the two
 * consistent.
 */
public class EnquiryItemInfo {

    /**
     * 询价ID
     */
    public int InquiryID;

    /**
     * 账号ID
     */
    public int AccountID;

    /**
     * 询价编号
     */
    public String InquiryNo;

    /**
     * 商家ID
     */
    public int BusinessID;

    /**
     * 产品名称
     */
    public String ProductName;

    /**
     * 产品图片
     */
    public String ProductPic;

    /**
     * 工艺方法
     */
    public String ProcessMethod;

    /**
     * 产品类别ID
     */
    public String ProductClassIDs;

    /**
     * 预期数量
     */
    public int ExpectQuantity;

    /**
     * 预期数量单位
     */
    public String ExpectUnit;

    /**
     * 产品长度
     */
    public float Length;

    /**
     * 产品宽度
     */
    public float Width;

    /**
     * 产品高度
     */
    public float Height;

    /**
     * 材料要求
     */
    public String MaterialRequirements;

    /**
     * 材料单位
     */
    public String MaterialUnit;

    /**
     * 预期交货天数
     */
    public int ExpectDeliveryDay;

    /**
     * 交货要求
     */
    public String DeliveryRequest;

    /**
     * 交货期限日期
     */
    public String DeadlineDate;

    /**
     * 交货期限天数
     */
    public int DeadlineDay;

    /**
     * 工厂区域
     */
    public int FactoryAreaID;

    /**
     * 工厂资质要求
     */
    public String FactoryQualifications;

    /**
     * 联系手机号码
     */
    public String Mobile;

    /**
     * 工艺要求
     */
    public String TechnologyRequirements;

    /**
     * 产品附件
     */
    public String ProductFile;

    /**
     * 价格数量
     */
    public int PriceCount;

    /**
     * 浏览量
     */
    public int ViewCount;

    /**
     * 留言
     */
    public String Memo;

    /**
     * 询价状态
     */
    public int InquiryStatus;

    /**
     * 是否保密
     */
    public int IsConfidential;

    /**
     * 添加日期
     */
    public String AddTime;

    /**
     * 修改账号ID
     */
    public int UpdateAccountID;

    /**
     * 修改时间
     */
    public String UpdateTime;
}
