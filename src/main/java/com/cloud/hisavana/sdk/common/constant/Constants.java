/*
 * Collects the SDK's shared constants: preference and config key strings, style and action
 * identifiers, server hosts and API paths, timeouts, and groups of int codes held in nested
 * interfaces, whose fields are implicitly public static final. Nothing here holds logic. Other
 * code compares against these values, so changing one changes behaviour wherever it is read or was
 * stored. Int codes restart in each group, so a bare number such as 2 only has meaning together
 * with the interface it came from. A few static fields are not final and can be reassigned at run
 * time.
 */
package com.cloud.hisavana.sdk.common.constant;

/**
 * AdNet常量类
 */
public class Constants {

    public interface Config {
        String SENSITIVE_KEYWORDS = "sensitive_keywords";
    }


    /**
     * 图片加载类型  ram or  disk
     */
    public interface ImageLoadType {
        /**
         * The values are 1 and 3, not consecutive, so callers must compare against these names
         * rather than assume a range.
         */
        int IMAGE_RAM_INCLUDED = 1;
        int IMAGE_DISK_INCLUDED = 3;
    }

    /**
     * IS_DEBUG:记的SP中本地保存的key
     */
    public static final String IS_DEBUG = "IS_DEBUG";

    /**
     * OFFLINE_AD_STATUS 离线 ad对象状态
     */
    public interface OfflineAdStatus {

        // 过期了
        int AD_EXPIRED = 1;

        // 未释放   正在展示
        int AD_NOT_RELEASE = 2;

        // 展示次数满了
        int AD_DISPLAY_TIMES_REACHED = 3;

        // 素材未下载
        int AD_MATERIAL_NOT_DOWNLOADED = 4;

        // 异常状态
        int AD_EXCEPTION = 5;

        // 正常状态
        int AD_NORMAL = 0;
    }

    /**
     * AD_SOURCE : OfflineAd/NetWorkAd标志
     */
    public static String AD_SOURCE = "0";

    /**
     * TORNETRA_REQUEST_URL  : 服务端请求地址
     */
    public static final String TORNETRA_REQUEST_URL = "tornetraRequestUrl";
    /**
     * CLOUD_CONTROL_VERSION : 云控版本号
     */
    public static final String CLOUD_CONTROL_VERSION = "cloudControlVersion";

    /**
     * CLOUD_CONTROL_TORNETRA_VERSION : 离线云控版本号
     */
    public static final String CLOUD_CONTROL_TORNETRA_VERSION = "cloudControlOfflineVersion";

    /**
     * TORNETRA_CLOUD_CONTROL_VERSION : 本次云控版本号
     */
    public static final String TORNETRA_CLOUD_CONTROL_VERSION = "tornetraCurrentCloudControlVersion";


    /**
     * REQUEST_CONFIG_TIME : 记录发起云控请求的时间
     */
    public static final String REQUEST_CONFIG_TIME = "requestConfigTime";


    /**
     * REQUEST_HEADER_DEFAULT_AD_2 : 表示不能支持dpl
     */
    public static final String REQUEST_HEADER_DEFAULT_AD_2 = "2";

    /**
     * CONTENT_CLOUD_CONFIG : 云控配置
     */
    public static final String CONTENT_CLOUD_CONFIG = "CloudConfig";
    /**
     * CONTENT_ADS_DATA : 广告数据
     */
    public static final String CONTENT_ADS_DATA = "AdsData";

    /**
     * 主分支工作线程线程池名字
     */
    public static final String WORK_THREAD_NAME = "h_work_thread";

    /**
     * JAVASCRIPT_INTERFACE : js的交互类
     */
    public static final String JAVASCRIPT_INTERFACE = "VideoLoadInterface";

    /**
     * 拼接的统一表示
     */
    public static final String TORNETRA_IDENTIFICATION = "hisa-";
    /**
     * These five suffixes and the two SMS strings below are static but not final, so any code can
     * overwrite them and every later reader sees the new value; each suffix begins with an
     * underscore.
     */
    public static String ACTION_INTERSTITIAL_CLICK = "_click";
    public static String ACTION_INTERSTITIAL_CLOSE = "_close";
    public static String ACTION_INTERSTITIAL_PREIMP = "_pre_imp";
    public static String ACTION_INTERSTITIAL_ERROR = "_error";
    public static String ACTION_INTERSTITIAL_SHOW = "_show";

    /**
     * "smsto:" is the Android URI scheme prefix for composing a text message, and "sms_body" is
     * the conventional intent extra that carries its text.
     */
    public static String SMSTO = "smsto:";
    public static String SMS_BODY = "sms_body";

    /**
     * SHOW_REPORT_TIME_TYPE : 上报曝光上报时间类型
     */
    public interface SHOW_REPORT_TIME_TYPE {
        /**
         * The codes are 1, 2 and 3, written in hex; 0 is not used in this group.
         */
        int TYPE_SHOW = 0x0001;
        int TYPE_UP_TO_STANDARD = 0x0002;
        int TYPE_LEAVE = 0x0003;
    }

    /**
     * CLICK_CONTENT_TYPE : 点击类型
     */
    public interface CLICK_CONTENT_TYPE {
        /**
         * These values overlap CALLED_URL_TYPE: 1 and 2 name the same links in both groups, but 3
         * is CLICK_CLOSE here and CLICKURLS there, so the two groups must not be mixed.
         */
        int CLICK_GPLINK = 0x0001;
        int CLICK_PSLINK = 0x0002;
        int CLICK_CLOSE = 0x0003;
    }

    /**
     * AdSeatType : 广告位类型
     */
    public interface AdSeatType {
        String TYPE_HOT_APPS = "Hotapps";
        String TYPE_LOCK_SCREEN = "LockScreen";
        String TYPE_FEEDS = "Feeds";
    }

    /**
     * RequestType : 请求类型
     */
    public interface RequestType {
        /**
         * The values are 1, 6, 5 and 7, declared out of numeric order with 2 to 4 unused, so a new
         * code must avoid the numbers already taken rather than take the next position.
         */
        int REQUEST_MEDIA_LOAD = 0x0001;
        int REQUEST_NET_CHANGE = 0x0006;
        int REQUEST_COLD = 0x0005;
        int REQUEST_AD_RETURN = 0x0007;
    }

    /**
     * TriggerNetState : 网络类型
     */
    public interface TriggerNetState {
        /**
         * TRIGGER_NET is 0, so an int field left at Java's default value reads as the with-network
         * case.
         */
        int TRIGGER_NET = 0x0000;
        int TRIGGER_NO_NET = 0x0001;
    }

    /**
     * FillingResult : 广告填充结果类型
     */
    public interface FillingResult {
        /**
         * Success is 1 and failure is 2, so an unset int of 0 matches neither.
         */
        int FILL_SUCCESS = 0x0001;
        int FILL_FAIL = 0x0002;
    }

    /**
     * TRIGGER_TYPE : 请求类型
     */
    public interface TriggerType {
        /**
         * Cold start, network change and ad return are 1, 2 and 3 here but 5, 6 and 7 in
         * RequestType, so a trigger value cannot stand in for a request type without mapping.
         */
        int TRIGGER_COLD = 0x0001;
        int TRIGGER_NET_CHANGE = 0x0002;
        int TRIGGER_AD_RETURN = 0x0003;
    }

    /**
     * FillingSource : 广告填充来源
     */
    public interface FillingSource {
        /**
         * The sources run from 1 to 3; 0 is left unused.
         */
        int REQUEST_AD = 0x0001;
        int ONLINE_CACHE_AD = 0x0002;
        int OFFLINE_CACHE_AD = 0x0003;
    }


    /**
     * 超时
     */
    public interface HTTP_TIME_OUT {
        /**
         * 15 * 1000 evaluates to 15000; AdPSServerRequest passes TIMEOUT_IN_MILLIONS and then
         * READ_TIMEOUT_IN_MILLIONS to HttpRequest, so the two can be tuned separately even though
         * both are 15000.
         */
        int READ_TIMEOUT_IN_MILLIONS = 15 * 1000;
        int TIMEOUT_IN_MILLIONS = 15 * 1000;
    }

    /**
     * The enum Currency.
     */
    public enum CURRENCY {
        /**
         * Declaration order fixes ordinal(): RMB is 0 and USD is 1, so reordering or inserting
         * constants changes any value derived from the ordinal.
         */
        RMB, USD
    }

    /**
     * INTERSTITIAL_APP_ID : Interstitial ad id
     */
    public final static String INTERSTITIAL_APP_ID = "interstitial_app_id";

    /**
     * INTERSTITIAL_MATERIAL_STYLE_I1101 : interstitial  IMAGE_ONLY
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_I1101 = "I1101";

    /**
     * INTERSTITIAL_MATERIAL_STYLE_I1102 : interstitial  IMAGE_GIF
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_I1102 = "I1102";

    /**
     * INTERSTITIAL_MATERIAL_STYLE_I1103 : interstitial  VAST
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_I1103 = "I1103";

    /**
     * INTERSTITIAL_MATERIAL_STYLE_I1106 : interstitial  IMAGE_ONLY带自渲染标识
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_I1106 = "I1106";
    /**
     * INTERSTITIAL_MATERIAL_STYLE_I1107 : interstitial  FullScreen
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_I1107 = "I1107";

    /**
     * INTERSTITIAL_MATERIAL_STYLE_FA14 : interstitial  H5 FA14
     */
    public final static String INTERSTITIAL_MATERIAL_STYLE_FA14 = "FA14";

    /**
     * TEMPLATE_L91601 : 模板 L91601
     */
    public final static String TEMPLATE_L91601 = "L91601";

    /**
     * BANNER_MATERIAL_STYLE_B20301 : Banner   自渲染
     */
    public final static String BANNER_MATERIAL_STYLE_B20301 = "B20301";

    /**
     * BANNER_MATERIAL_STYLE_B20304 : Banner   cpm横幅信息流
     */
    public final static String BANNER_MATERIAL_STYLE_B20304 = "B20304";

    /**
     * BANNER_MATERIAL_STYLE_B20302 : Banner   cpm对联信息流
     */
    public final static String BANNER_MATERIAL_STYLE_B20302 = "B20302";

    /**
     * BANNER_MATERIAL_STYLE_B20303 : Banner   cpm对联信息流
     */
    public final static String BANNER_MATERIAL_STYLE_B20303 = "B20303";

    /**
     * BANNER_MATERIAL_STYLE_B3201 : Banner   H5广告
     */
    public final static String BANNER_MATERIAL_STYLE_B3201 = "B3201";

    /**
     * The ratios are kept as text, so any numeric use needs a split on the colon; "20:3" gives
     * about 6.67 and "3:2" gives 1.5.
     */
    public interface BANNER_SCALE {
        String BANNER_SCALE_203 = "20:3";
        String BANNER_SCALE_32 = "3:2";
    }


    /**
     * CLICK_TYPE_IMG: 广告点击进入落地页方式
     */
    public interface clickType {
        int CLICK_IMG = 1;
        int CLICK_INSTALL = 2;
    }


    /**
     * ADX_CHOICE/DEFULT_BG :  广告标选标识
     */
    public interface ImageTag {
        String ADX_CHOICE = "adxAdChoice";
        /**
         * "#000000" is a hex RGB colour string for black, in the form Android's Color.parseColor
         * accepts.
         */
        String DEFULT_BG = "#000000";
        String IMAGE_WEBVIEW = "image_webview";
    }

    /**
     * 广告初始化状态
     */
    public interface InitType {

        /**
         * NOT_INIT uses -1 to stay apart from the mode values 0 and 1; DEBUG is 0, which equals
         * Java's default int.
         */
        int NOT_INIT = -1;
        int DEBUG = 0;
        int RELEASE = 1;
    }

    /**
     * The constant CALLED_URL_TYPE.
     */
    public interface CALLED_URL_TYPE {
        int GPLINK = 1;
        int PSLINK = 2;
        int CLICKURLS = 3;
    }

    /**
     * The constant IS_ADM_AD_TYPE.
     */
    public interface IS_ADM_AD {
        /**
         * This group and IS_PSLINK_AD both use 1 for the negative case and 2 for the positive one,
         * leaving 0 free.
         */
        int NO_ADM_AD = 1 ;
        int ADM_AD = 2 ;
    }

    /**
     * The constant IS_PSLINK_AD_TYPE.
     */
    public interface IS_PSLINK_AD {
        int NO_IS_PSLINK_AD = 1 ;
        int IS_PSLINK_AD = 2 ;
    }

    /**
     * The constant INSTALL_APK_STATUS.
     */
    public interface INSTALL_APK_STATUS {
        /**
         * ERROR_SITUATION is negative, so it cannot collide with the positive status codes 1 to 3.
         */
        int ERROR_SITUATION = -1 ;
        int NON_DOWNLOAD_AD = 1 ;
        int DOWNLOAD_APP_INSTALLED = 2 ;
        int DOWNLOAD_APP_NOT_INSTALLED = 3 ;
    }

    /**
     * The constant AD_PS_TYPE.
     */
    public interface AD_PS_TYPE {
        /**
         * The values run from 1 to 7 without gaps, so a new outcome would take 8.
         */
        int NO_PS_AD  = 1 ;
        int PS_NOT_INSTALL  = 2 ;
        int PS_NOT_GPLINK  = 3 ;
        int PS_RECOMMEND_ITEM_IIST_LESS   = 4 ;
        int PS_MATERIAL_DOWNLOAD_FAIL = 5;
        int PS_MATERIAL_DOWNLOAD_SUCCESS = 6;
        int PS_MATERIAL_NOT_RETURN = 7;
    }
    /**
     * HTTP 地址
     */
    public interface HOST {
        String ADN_PRE_SERVER_IMPRESSSION = "api.pre.tracking.example";
        String ADN_PS_RELEASE_SERVER_ADDRESS =
                "https://coins-api.appstore.example";
        String ADN_PS_UAT_SERVER_ADDRESS =
                "https://uat-loan.appstore.example";

        String ADN_RELEASE_SERVER_IMPRESSSION = "api.tracking.example";
        String ADN_RELEASE_SERVER_ADDRESS = "https://api.adplatform.example";

        String AD_CLOSE_H5_URL_RELEASE =
                "https://minproject.feedback.example/close-report/index.html";
        String AD_CLOSE_H5_URL_TEST =
                "https://minproject.test.feedback.example/close-report/index.html";

        String ADN_MOCK_SERVER_ADDRESS =
                "http://mock-tmc.mockserver.example/mock/61810a476f76570a70b2098d";

        String ADN_FAT_SERVER_IMPRESSSION = "api.fat1.tracking.example";
        String ADN_FAT_SERVER_ADDRESS = "http://api.fat1.adplatform.example";


        String ADN_TEST_SERVER_IMPRESSSION = "api.test.tracking.example";
        String ADN_TEST_SERVER_ADDRESS = "http://api.test.adplatform.example";

        String ADN_DEV_SERVER_ADDRESS = "https://api-fat0101.tracking.example";

        String SUMBIT_FORM_DEV_HOST = "https://api.test.tracking.example";
        String SUMBIT_FORM_FAT_HOST = "https://api.fat1.tracking.example";
        String SUMBIT_FORM_RELEASE_HOST = "https://api.tracking.example";


        /**
         * API, FORM_URL, PS_API and CONFIG_API each start with a slash, so appending one to an
         * address above, which has no trailing slash, gives a full URL; the + pieces form a single
         * constant expression.
         */
        String API =
                "/adplat/trafficdispatch/v1/consumer-not-login"
                        + "/addispatch/query/getAdData";
        String FORM_URL = "/tracking/clue/consumer-not-login/clue/cmd/submitClue";
        String PS_API =  "/coins/loan/getRecommendItemIist" ;

        String CONFIG_API =
                "/adplatform/traffic-dispatch/v1/consumer-not-login"
                        + "/cloudcontrol/query/getCloudControlDataOffline";
    }

    /**
     * 业务返回码
     */
    public interface ResponseCode {
        int BUSINESS_SUCCESS_CODE = 0;
    }

    /**
     * 媒介Mime类型
     */
    public interface MIME {
        // 图片类型
        int IMG = 1;
        // gif类型
        int GIF = 2;
        // 视频类型
        int VIDEO = 3;
    }


    /**
     * 广告类型
     */
    public interface AdType {
        int NATIVE = 0x0001;
        int BANNER = 0x0002;
        int INTERSTITIAL = 0x0003;

        int SPLASH_NATIVE = 0x0004;

    }

    public static final long NO_CACHE_EXPIRA_TIME = 1L;

    public static final int DOWNLOAD_IMG_ERROR_CATCH_CODE = 101;

    /**
     * 默认双击间隔时间
     */
    public static final long DEFAULT_DOUBLE_CLICK_INTERVAL_TIME = 1000L;

    // 一天的毫秒数
    public static final long DAY_TIME_MS = 1000L * 60L * 60L * 24L;

    /**
     * Available is 0 and failure is -1, so the available case equals Java's default int value.
     */
    public interface AdStatus {

        int AD_IS_AVAILABLE = 0;

        int AD_IS_FAILED = -1;

    }

    /**
     * CACHE is 0 and NET is 1, so a LoadType field that was never set reads as CACHE.
     */
    public interface LoadType {
        int CACHE = 0;
        int NET = 1;
    }

    /**
     * The constant PALM_STORE_PACKAGE.
     */
    public static final String PALM_STORE_PACKAGE = "com.transsnet.store";

    /**
     * The constant GP_DEEPLINK.
     */
    public static final String GP_DEEPLINK = "play.google.com";

    public static final String SERVICES_TIME_DIFFERENCE_VALUE = "services_time_difference_value";

    /**
     * 版本号
     */
    public static final String PREF_NEW_CLOUD_CONTROL_VERSION = "new_config_ver";
    /**
     * 版本号离线存储
     */
    public static final String PREF_NEW_TORNETRA_CLOUD_CONTROL_VERSION = "new_tornetra_ver";

    /**
     * This field is not final, so code can change the size at run time; it starts at 9, and no
     * unit is given here.
     */
    public static int adChoiceViewSize = 9;

}
