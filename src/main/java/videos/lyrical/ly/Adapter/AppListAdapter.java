/*
 * Shows a list of AppList entries as cards, each with a name and an icon loaded by Glide. Tapping
 * a card opens that entry's URL through an ACTION_VIEW intent. The list is supplied once in the
 * constructor and kept by reference, so later changes to it only appear after the usual notify
 * calls.
 */
package videos.lyrical.ly.Adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import videos.lyrical.ly.Model.AppList;
import videos.lyrical.ly.R;

public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppListViewHolder> {
    View view;
    ArrayList<AppList> appLists = new ArrayList<>();
    Context context;
    LayoutInflater layoutInflater;

    public AppListAdapter(Context context, ArrayList<AppList> appLists) {
        this.context = context;
        this.appLists = appLists;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public AppListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view field only holds the most recently inflated row; each holder keeps its own
        // reference to its row.
        view = layoutInflater.inflate(R.layout.layout_back_activity_list_item, parent, false);
        return new AppListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AppListViewHolder holder, int position) {
        holder.txtAppName.setText(appLists.get(position).getAppName());
        // Loads the icon URL as a bitmap scaled with fitCenter, showing the lgg mipmap until the
        // load finishes.
        Glide.with(context).load(appLists.get(position).getAppImage()).asBitmap().fitCenter().placeholder(R.mipmap.lgg).into(holder.ivApp);
    }

    @Override
    public int getItemCount() {
        // There is no null check here, so the list passed to the constructor must not be null.
        return appLists.size();
    }

    class AppListViewHolder extends RecyclerView.ViewHolder {
        CardView cvApp;
        TextView txtAppName;
        ImageView ivApp;

        public AppListViewHolder(View itemView) {
            super(itemView);
            txtAppName = (TextView) itemView.findViewById(R.id.txtname);
            ivApp = (ImageView) itemView.findViewById(R.id.imglogo);
            cvApp = (CardView) itemView.findViewById(R.id.cardview);
            cvApp.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        // getAdapterPosition is read at tap time, so the URL matches the row's
                        // current position after recycling; if no installed app can handle the
                        // URL, the catch shows a toast instead.
                        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(appLists.get(getAdapterPosition()).getAppUrl())));
                    } catch (ActivityNotFoundException anfe) {
                        Toast.makeText(context, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                }
            });
        }
    }
}
