/*
 * Holds process-wide static string lists and a key constant; because the lists are static and
 * mutable, any code that fills them shares their contents for the life of the process.
 */
package videos.lyrical.ly.util;

import java.util.ArrayList;

public class Utils {

    public static ArrayList<String> listIcon = new ArrayList<String>();
    public static ArrayList<String> listName = new ArrayList<String>();
    public static ArrayList<String> listUrl = new ArrayList<String>();

    public static ArrayList<String> listIcon_back = new ArrayList<String>();
    public static ArrayList<String> listName_back = new ArrayList<String>();
    public static ArrayList<String> listUrl_back = new ArrayList<String>();
    public static String DEVICE_ID = "DEVICE_ID";
}
