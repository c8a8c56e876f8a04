package videos.lyrical.ly.util;

public class Common {

    /**
     * The links of the last app list answer, stored by AppListJSONParser.
     */
    public static String privacyPolicy;
    /**
     * Null until an answer arrives; set even when that answer's list is refused.
     */
    public static String accountLink;
}
