/*
 * Shows a list of Instagram users in a RecyclerView, one raw_insta_story row per user, and lets
 * the list be narrowed by a search string. The full list is kept in instaUSerFilterList while
 * instaUSerList holds what is displayed; getItemCount and onBindViewHolder read only the displayed
 * list, and the filter reads the full list and swaps in a new displayed list. Row clicks are
 * passed to the ItemListener with the model last bound to that row.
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

public class InstaUserListAdapter extends RecyclerView.Adapter<InstaUserListAdapter.ViewHolder> implements Filterable {
    private static final String TAG = "InstaUserListAdapter";
    Context context;
    /**
     * Currently displayed rows; publishResults replaces it, so after a search it can be a filtered
     * list rather than the one passed in.
     */
    private List<InstagramModel> instaUSerList;
    /**
     * Full, unfiltered list that every search runs against; both fields start as the same list
     * object.
     */
    private List<InstagramModel> instaUSerFilterList;
    private ItemListener myListener;
    ValueFilter valueFilter;

    public InstaUserListAdapter(Context context, List<InstagramModel> userList, ItemListener listener) {
        this.instaUSerList = userList;
        this.myListener = listener;
        this.context = context;
        this.instaUSerFilterList = userList;
    }

    public void setListener(ItemListener myListener) {
        this.myListener = myListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_insta_story, parent, false));
    }


    @Override
    public int getItemCount() {
        return instaUSerList.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Reads from the displayed list, so positions follow the filtered order after a search.
        InstagramModel instagramModel = instaUSerList.get(position);
        holder.setData(instagramModel);

    }


    @Override
    public Filter getFilter() {
        // Created on first request and reused, so repeated getFilter calls share one filter.
        if (valueFilter == null) {
            valueFilter = new ValueFilter();
        }
        return valueFilter;
    }

    /**
     * Inner, non-static class so setData can use the adapter's context and onClick can read
     * myListener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.iv_insta_story)
        CircleImageView ivInstaStory;
        @BindView(R.id.tv_insta_username)
        TextView tvInstaUsername;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_total_count)
        TextView tvTotalCount;
        public InstagramModel item;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The whole row is clickable, with the holder itself handling the click.
            itemView.setOnClickListener(this);
        }

        public void setData(InstagramModel instagramModel) {
            // item is kept so a later click reports the model currently shown in this row, even
            // after the holder is recycled for another position.
            this.item = instagramModel;
            tvInstaUsername.setText(instagramModel.getmName());
            tvName.setText(instagramModel.getmName());
            tvTotalCount.setText(instagramModel.getTotalCount());
            // Glide loads the image asynchronously into the circular view using the adapter's
            // context.
            Glide.with(context).load(instagramModel.getmImage()).into(ivInstaStory);
        }

        @Override
        public void onClick(View v) {
            // The listener is read at click time, so setListener also affects rows already on
            // screen; with no listener, clicks are ignored.
            if (myListener != null) {
                myListener.onItemClick(item);
            }
        }
    }


    public interface ItemListener {
        void onItemClick(InstagramModel instagramModel);
    }

    /**
     * performFiltering runs on the Filter's worker thread and only builds results; publishResults
     * runs on the UI thread and is the only place the displayed list changes.
     */
    private class ValueFilter extends Filter {

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            if (constraint != null && constraint.length() > 0) {
                List<InstagramModel> filterList = new ArrayList<>();
                for (int i = 0; i < instaUSerFilterList.size(); i++) {
                    // Case-insensitive substring match on the username: a constraint of "ab"
                    // matches "xABy", and matches keep their order from the full list.
                    if ((instaUSerFilterList.get(i).getmUsername().toUpperCase()).contains(constraint.toString().toUpperCase())) {
                        filterList.add(instaUSerFilterList.get(i));
                    }
                }
                results.count = filterList.size();
                results.values = filterList;
            } else {
                // A null or empty constraint resets the display to the full list.
                results.count = instaUSerFilterList.size();
                results.values = instaUSerFilterList;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            instaUSerList = (List<InstagramModel>) results.values;
            // Whole-list refresh, since any number of rows may have been added or removed.
            notifyDataSetChanged();
        }

    }
}
