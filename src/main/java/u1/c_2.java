package u1;

import org.cocos2dx.javascript.R;

public class c_2 {

    public static int b = R.string.interstitial_ad_unit_id;
    public static int c = R.string.rewarded_ad_unit_id;
    public static int f = R.string.default_web_client_id;
}
