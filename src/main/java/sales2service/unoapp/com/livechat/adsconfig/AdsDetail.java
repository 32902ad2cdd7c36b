package sales2service.unoapp.com.livechat.adsconfig;

/**
 * An entry of ConstantKey.arrayListData.
 */
public class AdsDetail {
}
