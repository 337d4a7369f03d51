/*
 * RecyclerView adapter that shows Instagram user entries (avatar, username, name) and reports row
 * taps to an ItemListener. It keeps two list references: instaUSerFilterList holds the full list
 * given to the constructor, while instaUSerList is what gets displayed and counted. The Filter
 * swaps the displayed list for the entries whose username contains the query, ignoring case. An
 * empty or null query restores the full list.
 */
package com.app.socialstorysaver.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.model.InstagramModel;
import com.bumptech.glide.Glide;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class InstaPublicUserListAdapter extends RecyclerView.Adapter<InstaPublicUserListAdapter.ViewHolder> implements Filterable {
    private static final String TAG = "InstaUserListAdapter";
    /**
     * Displayed list. It starts as the constructor's list object and is replaced by the filter's
     * result after each filtering pass.
     */
    private List<InstagramModel> instaUSerList;
    /**
     * The filter always searches this list, so each query narrows from the full list rather than
     * from the previous result.
     */
    private List<InstagramModel> instaUSerFilterList;
    private ItemListener myListener;
    Context context;
    ValueFilter valueFilter;

    public interface ItemListener {
        public void onItemClick(InstagramModel item);


    }

    public InstaPublicUserListAdapter(Context context, List<InstagramModel> instaUSerList, ItemListener listener) {
        this.instaUSerList = instaUSerList;
        this.myListener = listener;
        this.context = context;
        // Both fields point at one list at first. Changes to the caller's list show in both until
        // a filter result replaces instaUSerList.
        this.instaUSerFilterList = instaUSerList;
    }

    public void setListener(ItemListener listener) {
        this.myListener = listener;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate
                (R.layout.raw_insta_public_story, viewGroup, false);
        return new ViewHolder(view);

    }

    @Override
    public int getItemCount() {
        // Counts the displayed list, so after filtering only matched entries are shown.
        return instaUSerList.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        viewHolder.setData(instaUSerList.get(position));
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_insta_story)
        CircleImageView ivInstaStory;
        @BindView(R.id.tv_insta_username)
        TextView tvInstaUsername;
        @BindView(R.id.tv_name)
        TextView tvName;
        public InstagramModel item;


        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The holder handles its own clicks. item is set in setData, so a click reports the
            // entry last bound to this recycled row.
            itemView.setOnClickListener(this);
        }


        public void setData(InstagramModel item) {
            this.item = item;
            tvInstaUsername.setText(item.getmUsername());
            tvName.setText(item.getmName());
            // Images are loaded with the adapter's context passed to the constructor.
            Glide.with(context).load(item.getmImage()).into(ivInstaStory);
        }

        @Override
        public void onClick(View v) {
            // With no listener set, taps are ignored.
            if (myListener != null) {
                myListener.onItemClick(item);
            }
        }

    }

    @Override
    public Filter getFilter() {
        // The filter is created lazily and reused, so every call returns the same instance.
        if (valueFilter == null) {

            valueFilter = new ValueFilter();
        }

        return valueFilter;
    }

    private class ValueFilter extends Filter {
        //Invoked in a worker thread to filter the data according to the constraint.
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<InstagramModel> filterList = new ArrayList<>();
                for (int i = 0; i < instaUSerFilterList.size(); i++) {
                    // Example: with usernames "nasa" and "Natgeo", the query "na" becomes "NA" and
                    // matches both, while "geo" matches only "Natgeo".
                    if ((instaUSerFilterList.get(i).getmUsername().toUpperCase())
                            .contains(constraint.toString().toUpperCase())) {
                        filterList.add(instaUSerFilterList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // The source list itself is returned, not a copy, so the display goes back to the
                // full list.
                results.count = instaUSerFilterList.size();
                results.values = instaUSerFilterList;
            }
            return results;
        }

        //Invoked in the UI thread to publish the filtering results in the user interface.
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // performFiltering always stores a List<InstagramModel> in values, which makes this
            // cast hold. notifyDataSetChanged then rebinds every visible row.
            instaUSerList = (List<InstagramModel>) results.values;
            notifyDataSetChanged();
        }
    }

}
