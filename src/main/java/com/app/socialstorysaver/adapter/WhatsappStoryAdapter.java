/*
 * Shows WhatsappStoryModel items in a RecyclerView using the story cell layout; each holder binds
 * its views, loads the item's image with Glide and reports taps to the listener with the adapter
 * position. The list is held by reference, so the caller's later changes appear after a notify
 * call.
 */
package com.app.socialstorysaver.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.model.WhatsappStoryModel;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * Recycler adapter for WhatsApp status cells: a thumbnail, and a video marker for videos.
 */
public class WhatsappStoryAdapter extends RecyclerView.Adapter<WhatsappStoryAdapter.ViewHolder> {

    private List<WhatsappStoryModel> myItems;
    private ItemListener myListener;
    /**
     * Used as Glide's lifecycle owner, so image loads follow this activity.
     */
    Activity context;

    public interface ItemListener {

        void onItemClick(WhatsappStoryModel item, int position);
    }

    public WhatsappStoryAdapter(Activity context, List<WhatsappStoryModel> myItems, ItemListener listener) {
        this.myItems = myItems;
        myListener = listener;
        this.context = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the cell itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.raw_insta_story_view, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return myItems.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        viewHolder.setData(myItems.get(position));
    }

    /**
     * Inner rather than static, so it can reach context and myListener of its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public WhatsappStoryModel item;
        @BindView(R.id.iv_story)
        ImageView ivStory;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.linear_save)
        LinearLayout linearSave;
        @BindView(R.id.linear_share)
        LinearLayout linearShare;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
            // Saving and sharing are done from the viewer.
            linearSave.setVisibility(View.GONE);
            linearShare.setVisibility(View.GONE);
        }

        public void setData(WhatsappStoryModel item) {
            // Kept so a click reports the item this holder shows now, not the one it was first
            // bound to.
            this.item = item;
            // Glide takes a frame of a video file as its thumbnail.
            Glide.with(context).load(item.getImage()).into(ivStory);
            // Only the type "mp4", in any case, shows the video marker; WhatsappFragment derives
            // the type from the lowercased extension.
            ivVideo.setVisibility(item.getType().equalsIgnoreCase("mp4") ? View.VISIBLE : View.GONE);
        }

        @Override
        public void onClick(View view) {
            if (myListener != null) {
                // With a null listener a tap does nothing.
                myListener.onItemClick(item, getAdapterPosition());
            }
        }
    }
}
