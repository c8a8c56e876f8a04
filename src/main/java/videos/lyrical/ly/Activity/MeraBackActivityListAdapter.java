/*
 * Turns two parallel string lists, icon URLs and names, into grid cells, reusing each recycled
 * cell's views through a ViewHolder and loading each icon with Glide.
 */
package videos.lyrical.ly.Activity;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import videos.lyrical.ly.R;

public class MeraBackActivityListAdapter extends BaseAdapter {

	private LayoutInflater infalter;
	String TAG = "ListAdapter";
	int width;
	private Activity mContext;


	ArrayList<String> iconArray = new ArrayList<>();
	ArrayList<String> nameArray = new ArrayList<>();

	public MeraBackActivityListAdapter(Activity c, ArrayList<String> iconArray, ArrayList<String> nameArray) {
		infalter = (LayoutInflater) c
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mContext = c;
		// Keeps references to the caller's lists, not copies, so the adapter sees later changes to
		// them.
		this.iconArray = iconArray;
		this.nameArray = nameArray;
	}

	public int getCount() {
		// The count comes from iconArray alone, so nameArray needs at least as many entries or
		// getView fails.
		return iconArray.size();
	}

	public Object getItem(int position) {
		// Returns the position itself rather than list data; getItemId does the same.
		return position;
	}

	public long getItemId(int position) {
		return position;
	}

	public View getView(int i, View convertView, ViewGroup parent) {

		DisplayMetrics displayMetrics = mContext.getResources().getDisplayMetrics();
		width = displayMetrics.widthPixels;

		ViewHolder holder;

		// A cell is inflated only when no recycled view is offered; its child views are looked up
		// once and kept in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_back_activity_list_item,parent,false);

			holder = new ViewHolder();
			holder.image = (ImageView) convertView.findViewById(R.id.imglogo);
			holder.title = (TextView) convertView.findViewById(R.id.txtname);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		holder.title.setText(nameArray.get(i));

		// Glide shows the placeholder until the icon URL loads, then crops the image to fill the
		// view and cross-fades it in.
		Glide.with(mContext)
				.load(iconArray.get(i))
				.centerCrop()
				.placeholder(R.mipmap.lgg)
				.crossFade()

				.into(holder.image);

		System.gc();
		return convertView;
	}

	public class ViewHolder {
		ImageView image;
		TextView title, des;
	}
}
