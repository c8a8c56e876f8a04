/*
 * Binds a list of Pojo entries to card rows: setProductList supplies the list, onBindViewHolder
 * writes each entry's name and a rainbow background colour, and tapping a row opens
 * MeraVideoloadActivity with that entry's stored URL. After starting that activity, the tap asks
 * the hosting MeraCollectorActivity to show an interstitial. The context passed in must therefore
 * be that activity, because the tap handler casts it.
 */
package videos.lyrical.ly.Adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;

import videos.lyrical.ly.Activity.MeraCollectorActivity;
import videos.lyrical.ly.Activity.MeraVideoloadActivity;
import videos.lyrical.ly.Model.Pojo;
import videos.lyrical.ly.R;

public class Adapterdetail
extends RecyclerView.Adapter<Adapterdetail.MyVholder>{
	String videoUrl;
    private LayoutInflater Inflater;
	private Context context;
	Pojo arraylistdetail;
    private ArrayList<Pojo> allarrayitem;
    InterstitialAd interstitial ;
	public Adapterdetail(Context context) {
		this.context = context;
        this.Inflater = LayoutInflater.from(context);
	}

    /**
     * Keeps the caller's list by reference and must be given a non-null list before rows are
     * bound; until it is called, getItemCount reports zero rows.
     */
    public void setProductList(ArrayList<Pojo> allarrayitem){
        this.allarrayitem = allarrayitem;
        notifyItemRangeChanged(0, allarrayitem.size());
    }

	@Override
    public MyVholder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyVholder(Inflater.inflate(R.layout.custom_row, parent,false));
    }
	 public class MyVholder extends RecyclerView.ViewHolder  {
	        TextView txt_description;
	        CardView cv;
	        public MyVholder(View itemView){
	            super(itemView);
	            cv = (CardView) itemView.findViewById(R.id.cardview);
	            txt_description = (TextView) itemView.findViewById(R.id.txt_description);
	        }
	    }
	 @Override
	    public void onBindViewHolder(MyVholder myVholder, final int i) {
				int [] androidColors = context.getResources().getIntArray(R.array.rainbow);
		        arraylistdetail = allarrayitem.get(i);
		        myVholder.txt_description.setText(arraylistdetail.getProductname());
		        // The loop body runs only when i > 0, so row 0 keeps the layout's own background;
		        // with a seven-colour array, row 9 gets colour index 9 % 7 = 2.
		        for (int j = 0; j < i; j++) {
					myVholder.cv.setBackgroundColor(androidColors[i % androidColors.length]);
				}
		        myVholder.itemView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// Reads the entry at the bound position i when the row is tapped, not when
						// it is bound, and passes its stored value as the videourl extra.
						videoUrl=allarrayitem.get(i).getStoredata();
						Intent intent = new Intent(context, MeraVideoloadActivity.class);
						intent.putExtra("videourl",videoUrl);
						Log.e("videourl",videoUrl);
						context.startActivity(intent);
						((MeraCollectorActivity)context).showAdmobInterstitial();
					}
				});
	    }

	@Override
	public int getItemCount() {
		if (allarrayitem != null) {
            return allarrayitem.size();
        } else
            return 0;
	}

}
