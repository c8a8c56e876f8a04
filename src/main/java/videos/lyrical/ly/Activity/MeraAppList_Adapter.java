package videos.lyrical.ly.Activity;

import android.app.Activity;

import java.util.ArrayList;

/**
 * The "more apps" grid: icons and names as in MeraBackActivityListAdapter; the caller opens the urls.
 */
public class MeraAppList_Adapter extends MeraBackActivityListAdapter {

	public MeraAppList_Adapter(Activity c, ArrayList<String> urlArray, ArrayList<String> iconArray, ArrayList<String> nameArray) {
		super(c, iconArray, nameArray);
	}
}
