/*
 * Shows a list of Information items as rows with a remote icon and a title, and reports a row tap
 * to the listener given at construction. The list starts empty; setItems replaces it and announces
 * the new items as inserted from position 0. Each holder looks up its own item by its current
 * adapter position when bound, so the position argument of onBindViewHolder is not used. The icon
 * URL is ServerAddress.URL, then a fixed uploads path, then the item's image name.
 */
package com.norbebex.african100startups.presentation.main.information.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.norbebex.african100startups.R;
import com.norbebex.african100startups.model.Information;
import com.norbebex.african100startups.util.ServerAddress;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class InformationAdapter extends RecyclerView.Adapter<InformationAdapter.InformationViewHolder> {
    private List<Information> items;
    private Picasso picasso;
    private OnInformationClickListener listener;


    public InformationAdapter(Picasso picasso, OnInformationClickListener listener) {
        items = new ArrayList<>();
        this.picasso = picasso;
        this.listener = listener;
    }

    @Override
    public InformationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflated without attaching to the parent, since RecyclerView adds the row itself.
        return new InformationViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.information_item, parent, false));
    }

    @Override
    public void onBindViewHolder(InformationViewHolder holder, int position) {
        holder.bind();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItems(List<Information> items) {
        this.items = items;
        // The range covers the whole new list, e.g. three items notify positions 0 to 2.
        notifyItemRangeInserted(0, this.items.size());
    }

    class InformationViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon_img)
        ImageView iconImage;
        @BindView(R.id.title_tv)
        TextView titleTv;


        public InformationViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        void bind() {
            // The item is read from the field list at the holder's current position, not from a
            // value passed in.
            final Information information = items.get(getAdapterPosition());
            picasso.load(ServerAddress.URL + "example_app/uploads/" + information.getImage())
                    .into(iconImage);
            titleTv.setText(information.getTitle());
            // A new listener replaces the previous one on every bind, so a recycled row reports
            // only the item it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onItemClick(information);
                }
            });
        }
    }


    public interface OnInformationClickListener {
        void onItemClick(Information info);
    }
}
