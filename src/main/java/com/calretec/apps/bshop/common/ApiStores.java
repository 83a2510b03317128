/*
 * Collects the server endpoint URLs the app calls, each formed by appending a relative path to
 * BASE_URL. Every field is a static final String built only from literals, so each is a
 * compile-time constant that Java copies into the classes reading it; an edit here reaches those
 * callers only after they are recompiled. Paths ending in a slash serve as prefixes onto which a
 * further segment is concatenated, while the others are used as they stand. The paths fall under
 * the account, yd, rep, wap, km and order roots.
 */
package com.calretec.apps.bshop.common;

public class ApiStores {
    public static final String BASE_URL = "https://api.example/";

    public static final String VERSION = BASE_URL + "account/app/latest/jiaand";//app版本信息接口
    /**
     * Login and logout sit under the yd root, while user info, app version and messages sit under
     * account, so the two groups differ in their first path segment.
     */
    public static final String LOGIN = BASE_URL + "yd/login";//登录
    public static final String LOGOUT = BASE_URL + "yd/logout";//退出
    public static final String USER_INFO = BASE_URL + "account/getInfo";//用户信息
    public static final String REG_CODE = BASE_URL + "yd/regcode";//注册-获取验证码
    public static final String VAL_REG_CODE = BASE_URL + "yd/valregcode";//注册-验证验证码
    public static final String REGISTER = BASE_URL + "yd/reg";//注册
    public static final String FORGET_CODE = BASE_URL + "yd/forgetcode";//忘记密码-获取验证码
    public static final String VAL_FORGET_CODE = BASE_URL + "yd/valforgetcode";//忘记密码-验证验证码
    public static final String MD_PSW = BASE_URL + "yd/customer/mdps";//忘记密码--修改密码
    public static final String MSG = BASE_URL + "account/msg/query";//系统消息
    public static final String RE_TPS = BASE_URL + "yd/retps";//重发短信
    public static final String UPDATE_AVATAR = BASE_URL + "yd/customer/updatePhoto";//我的--修改头像
    public static final String UPDATE_NICK_NAME = BASE_URL + "account/customer/updateNickName";//我的--修改昵称
    public static final String UPDATE_GENDER = BASE_URL + "account/customer/updateSex";//我的--修改性别
    public static final String UPDATE_PUSH = BASE_URL + "account/customer/updatePush";//我的--接收发送开关
    /**
     * One of three paths under the wap root, together with SHOP_MANAGE and VIP_MANAGE.
     */
    public static final String SCHOOL = BASE_URL + "wap/sxy";//商学院
    public static final String UPLOAD_FILE = BASE_URL + "yd/file/action/upload/image";//上传图片
    public static final String SHOP_MANAGE = BASE_URL + "wap/md";//门店管理
    public static final String SHOP_NUM = BASE_URL + "rep/m/store/show/num";//数据-门店-顶部数据
    public static final String SHOP_ROLE = BASE_URL + "yd/setting/role";//门店-切换店铺列表
    public static final String SHOP_NOW = BASE_URL + "yd/setting/nows";//门店-当前店铺
    public static final String SHOP_CHANGE = BASE_URL + "yd/setting/change/";//门店-切换店铺
    /**
     * The four curve endpoints differ only in their last segment, day, month, year or time, under
     * rep/m/store.
     */
    public static final String DATA_D = BASE_URL + "rep/m/store/day";//门店-数据-日曲线
    public static final String DATA_M = BASE_URL + "rep/m/store/month";//门店-数据-月曲线
    public static final String DATA_Y = BASE_URL + "rep/m/store/year";//门店-数据-年曲线
    public static final String DATA_T = BASE_URL + "rep/m/store/time";//门店-数据-时间段
    public static final String SHOP_TOTAL_AMOUNT = BASE_URL + "rep/sales/totalAmount";//门店-营业数据列表-销售数据
    public static final String SHOP_TOTAL_CRM = BASE_URL + "rep/crm/totalCrm";//门店-营业数据列表-会员数据
    /**
     * Ranks by employee (emp in the path), whereas DATA_S_S and DATA_S_C below use the store
     * segment and SHOP_TOTAL_AMOUNT uses rep/sales/totalAmount.
     */
    public static final String DATA_E_S = BASE_URL + "rep/m/sales/emp/rank";//门店-营业数据列表-销售数据
    public static final String DATA_E_C = BASE_URL + "rep/m/crm/emp/rank";//门店-营业数据列表-会员数据
    public static final String DATA_S_S = BASE_URL + "rep/m/sales/store/rank";//门店排行榜-销售数据
    public static final String DATA_S_C = BASE_URL + "rep/m/crm/store/rank";//门店排行榜-会员数据
    public static final String GOODS_CHECK = BASE_URL + "yd/mcyclecount/query";//商品盘点--列表
    public static final String GOODS_CHECK_ADD = BASE_URL + "yd/mcyclecount/add";//商品盘点--添加
    /**
     * Ends in a slash while GOODS_CHECK_DETAIL_LIST does not, so only this one takes an appended
     * path segment.
     */
    public static final String GOODS_CHECK_DETAIL = BASE_URL + "yd/mcyclecount/get/";//商品盘点--盘点详情
    public static final String GOODS_CHECK_DETAIL_LIST = BASE_URL + "yd/cycleDetail/query";//商品盘点--盘点详情列表
    public static final String GOODS_OUT_BOUND = BASE_URL + "yd/mtransfer/outbound";//商品--出库
    public static final String GOODS_IN_BOUND = BASE_URL + "yd/mtransfer/inbound";//商品--入库
    public static final String VIP_ADD = BASE_URL + "yd/mcrm/mobileAdd";//添加会员
    /**
     * Ends in a slash, so a segment such as the member ID named in its comment is joined on
     * directly.
     */
    public static final String ADDRESS_ID = BASE_URL + "yd/mcrmaddress/query/";//通过会员ID查询地址列表
    public static final String VIP_QUERY = BASE_URL + "yd/mcrm/list";//会员列表
    public static final String ARTICLE_QUERY = BASE_URL + "km/article/query";//知识管理文章-列表
    public static final String ARTICLE_GET = BASE_URL + "km/article/get/";//知识管理文章-获取
    public static final String COST_LIST = BASE_URL + "yd/cost/adjust/query";//采购调价
    public static final String COST_PRICE = BASE_URL + "yd/m/costadjust/query";//采购调价--查询商品
    public static final String VIP_MANAGE = BASE_URL + "wap/crm";//会员管理
    public static final String ARTICLE_TOP = BASE_URL + "km/article/top";//广告首图
    public static final String ARTICLE_AD = BASE_URL + "km/article/ad";//知识库消息跟购物车消息数量
    public static final String EMPLOYEE = BASE_URL + "yd/employee/list";//员工列表
    public static final String PARTNER_LIST = BASE_URL + "yd/partner/list";//供应商列表
    public static final String PARTNER_DETAIL = BASE_URL + "yd/partner/get/";//供应商详情
    public static final String LIST_QUERY = BASE_URL + "yd/sku/list/query";//商品列表
    public static final String GROUP_QUERY = BASE_URL + "yd/sku/group/query";//商品分组列表
    public static final String DETAIL_QUERY = BASE_URL + "yd/sku/list/viewsku/";//获取商品分组详情/商品详情
    public static final String GROUP_ADD = BASE_URL + "yd/sku/group/add";//添加商品/商品分组
    public static final String GROUP_DETAIL = BASE_URL + "yd/sku/group/viewsku/";//商品分组中的商品查询
    public static final String ORDER_ADD = BASE_URL + "order/morder/addSubmit";//订单提交
    /**
     * ORDER_DETAIL below holds the identical string, so both names reach the same endpoint, yet
     * each must be edited separately if the path changes.
     */
    public static final String ORDER_GET = BASE_URL + "order/morder/get/";//我的订单-订单详情
    public static final String ORDER_QUERY = BASE_URL + "order/morder/query";//我的订单查询
    public static final String ORDER_BILL = BASE_URL + "order/morder/bill/";//我的订单-快递信息
    public static final String ORDER_SKU = BASE_URL + "order/morder/sku";//确认订单
    public static final String ORDER_QUERY_DETAIL = BASE_URL + "order/morder/queryDetail";//独立门店购买订单
    public static final String ORDER_DETAIL = BASE_URL + "order/morder/get/";//购买订单详情
    public static final String STOCK = BASE_URL + "yd/minventory/query";//库存查询
    public static final String PO_RECEIPT = BASE_URL + "yd/receiptApp/detail/his/";//收货查询
    public static final String PO_OOS = BASE_URL + "yd/orderApp/replenishment";//补货提醒查询
    public static final String PO_OOS_DETAIL = BASE_URL + "yd/orderApp/replenishment/detail/";//补货提醒详情
    public static final String PO_TRANSFER = BASE_URL + "yd/transferApp/ware";//调货配货
    public static final String PO_COPY_ADD = BASE_URL + "yd/";//调货配货-复制添加
    public static final String ALLOT_DETAIL = BASE_URL + "yd/transfer/get/";//调货配货-详情
    public static final String ALLOT_QUERY = BASE_URL + "yd/transfer/query";//调货配货查询
    public static final String PO_SKU_QUERY = BASE_URL + "yd/skuApp/list/query";//查商品分组列表接口(现货订货)
    public static final String PO_SKU_DETAIL = BASE_URL + "yd/skuApp/list/detail";//查商品分组列表接口(现货订货)--详情
    public static final String PO_ADD = BASE_URL + "yd/poApp/add";//新增订货单
    public static final String PO_PAYMENT = BASE_URL + "yd/payment/query/";//获取支付方式列表（订货单提交）
    public static final String PO_QUERY = BASE_URL + "yd/poApp/query";//订货单查询列表
    public static final String PO_LOG = BASE_URL + "yd/poApp/log/";//订货单流转日志
    /**
     * PO_PRINT holds the same string as this field, so printing and detail requests go to one
     * endpoint.
     */
    public static final String PO_GET = BASE_URL + "yd/poApp/get/";//订货单详情
    public static final String PO_PRINT = BASE_URL + "yd/poApp/get/";//订货单打印
    /**
     * Cancel, delete, invalid and submit use the yd/po root with a trailing slash, while add,
     * query, update, get and log use yd/poApp; export and send are under yd/po without a slash.
     */
    public static final String PO_CANCEL = BASE_URL + "yd/po/cancel/";//订货单取消
    public static final String PO_DELETE = BASE_URL + "yd/po/delete/";//订货单删除
    public static final String PO_EXPORT = BASE_URL + "yd/po/export";//订货单导出
    public static final String PO_INVALID = BASE_URL + "yd/po/invalid/";//订货单作废
    /**
     * Uses the yd/partnerApp root, separate from PARTNER_LIST at yd/partner/list.
     */
    public static final String PO_PARTNER = BASE_URL + "yd/partnerApp/query";//主账号下所有分店的供应商列表
    public static final String PO_SUBMIT = BASE_URL + "yd/po/submit/";//订货单提交
    public static final String PO_SEND_EMAIL = BASE_URL + "yd/po/send";//订货申请发送邮件
    public static final String PO_UPDATE = BASE_URL + "yd/poApp/update";//订货申请编辑
    /**
     * Lives under yd/poApp with no trailing slash, unlike PO_PAYMENT, which takes an appended
     * segment.
     */
    public static final String PAY_TYPE = BASE_URL + "yd/poApp/payType";//枚举类--支付方式列表取值
}
