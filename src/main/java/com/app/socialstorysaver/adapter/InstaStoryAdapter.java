/*
 * Shows a list of Instagram story items as cards in a RecyclerView and holds download and share
 * handlers for each card, though each holder hides both buttons when it is created. Each
 * ViewHolder loads the item's image with Glide and marks video items with an icon. It shows a done
 * marker when a matching .jpg or .mp4 already sits in the app's Story folder on public external
 * storage. Downloads go through DownloadManager into that same folder under that same name, which
 * is why the check in setData finds them later. Clicks on a whole card go to the optional
 * ItemListener.
 */
package com.app.socialstorysaver.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.model.InstagramStoryModel;
import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class InstaStoryAdapter extends RecyclerView.Adapter<InstaStoryAdapter.ViewHolder> {

    private static final String TAG = "InstaStoryAdapter";
    /**
     * Reference to the caller's list, read by position in onBindViewHolder and sized by
     * getItemCount. Changes to it reach the screen only after a notify call on the adapter.
     */
    private List<InstagramStoryModel> myItems;
    /**
     * May be null, either from the constructor or from setListener; ViewHolder.onClick checks it
     * before use.
     */
    private ItemListener myListener;
     /**
      * Activity used for Glide, string resources, system services and starting the share chooser.
      */
     Activity context;


    public interface ItemListener {

        void onItemClick(InstagramStoryModel item, int position);
    }

    public InstaStoryAdapter(Activity context,List<InstagramStoryModel> myItems, ItemListener listener) {
        this.myItems = myItems;
        myListener = listener;
        this.context=context;
    }

    public void setListener(ItemListener myListener) {
        this.myListener = myListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false because RecyclerView adds the row itself; the parent is passed so
        // the row root's layout params apply.
        View view = layoutInflater.inflate(R.layout.raw_insta_story_view, parent, false);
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
     * Non-static inner class, so its handlers can reach the adapter's context, myListener and
     * download methods.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements
            View.OnClickListener {
        public InstagramStoryModel item;
        @BindView(R.id.iv_story)
        ImageView ivStory;
        @BindView(R.id.iv_video)
        ImageView ivVideo;
        @BindView(R.id.linear_done)
        LinearLayout linearDone;
        @BindView(R.id.linear_save)
        LinearLayout linearSave;
        @BindView(R.id.linear_share)
        LinearLayout linearShare;
        @BindView(R.id.frame_image_view)
        FrameLayout frameImageView;
        @BindView(R.id.card_view)
        CardView cardView;
        public ViewHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the generated binding; this must run before the
            // lines below touch linearSave or linearShare.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);


            // Both buttons start hidden, so their handlers below only run if something makes them
            // visible again.
            linearSave.setVisibility(View.GONE);
            linearShare.setVisibility(View.GONE);

            // Reads the holder's current item at click time, so after a rebind the click acts on
            // the newly bound story.
            linearSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.e(TAG, "onClick:===--- "+item.getVideourl() );
                    // An empty video URL marks a still image, and isEmpty needs a non-null string
                    // here. A video is saved as .mp4 and an image as .jpg, both named by
                    // getImagename.
                    if (!item.getVideourl().isEmpty()) {
                        file_download_video(item.getVideourl(),item.getImagename(),linearDone);
                    }else
                        {
                            file_download(item.getImageurl(),item.getImagename(),linearDone);
                    }
                }
            });

            linearShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if(!item.getVideourl().isEmpty()) {
                       shareBitmap(item.getVideourl(), context);
                   }else{
                       shareBitmap(item.getImageurl(), context);
                   }
                }
            });


        }


        /**
         * Runs on every bind, including reuse of a recycled holder. That is why each visibility is
         * set in both branches instead of being left over from the previous item.
         */
        public void setData(InstagramStoryModel item) {
            this.item = item;
            // The image URL is loaded even for video items, giving the card a still picture while
            // ivVideo flags it as a video.
            Glide.with(context).load(item.getImageurl()).into(ivStory);
            if (!item.getVideourl().isEmpty()) {
                ivVideo.setVisibility(View.VISIBLE);
            }else{
                ivVideo.setVisibility(View.GONE);
            }

            // These are the same folder and names the downloads use. For imagename "abc" the paths
            // are "<app name>/Story/abc.jpg" and ".../abc.mp4" under public external storage, and
            // either one existing marks the card as saved.
            File imageFile = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story" + File.separator + item.getImagename() + ".jpg");
            File videoFile = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story" + File.separator + item.getImagename() + ".mp4");

            if (imageFile.exists() || videoFile.exists()) {
                linearDone.setVisibility(View.VISIBLE);

            } else {
                linearDone.setVisibility(View.GONE);

            }
        }

        @Override
        public void onClick(View view) {
            if (myListener != null) {
                // getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the row's
                // position is unsettled, for example just after removal; the listener receives
                // that value as is.
                myListener.onItemClick(item, getAdapterPosition());
            }
        }

    }

    /**
     * Turns the path into a content URI through the FileProvider registered under this authority,
     * then builds a chooser whose text adds the app name and store link. Any exception is caught
     * and only printed, including getUriForFile rejecting a path outside the provider's configured
     * folders.
     */
    private void shareBitmap(String path, Activity activity) {
        try {
            Log.e(TAG, "shareBitmap:--- "+path );
            File pictureFile = new File(path);

            Uri photoURI = FileProvider.getUriForFile(activity,
                    "com.app.socialstorysaver.provider",
                    pictureFile);
            Intent intent = ShareCompat.IntentBuilder.from(activity)
                    .setType("image/png")
                    .setStream(photoURI)
                    .setText(activity.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    .setChooserTitle("Share vai")
                    .createChooserIntent();

            // Starting the chooser only when an activity resolves it avoids
            // ActivityNotFoundException.
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the local file at the model's image path into the Story folder under getImagename,
     * asks the media scanner to index it and shows the done marker. When the target already exists
     * it only shows a toast, so an existing file is never overwritten.
     */
    public void saveImageToExternal(InstagramStoryModel model, Activity activity, LinearLayout linearDone) {

        File dirfile = Environment.getExternalStoragePublicDirectory(activity.getString(R.string.app_name) + "/Story");
        // mkdirs also creates missing parent folders. Its result is ignored, so a failure surfaces
        // as an IOException from createNewFile below.
        if (!dirfile.exists()) {
            dirfile.mkdirs();

        }


        File myFile = Environment.getExternalStoragePublicDirectory(activity.getString(R.string.app_name) + "/Story" + File.separator + model.getImagename());
        if (!myFile.exists()) {
            try {
                myFile.createNewFile();
                copyFile(new File(model.getImageurl()), myFile);

                notifyMediaStoreScanner(myFile, activity);
                linearDone.setVisibility(View.VISIBLE);

                Toast.makeText(activity, "Saved successfully!", Toast.LENGTH_SHORT).show();

            } catch (IOException e) {
                // A failed copy leaves no file behind, so a later save can try again.
                myFile.delete();
                Log.e(TAG, "saveImageToExternal: "+e.getMessage());
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Image already saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A missing source throws FileNotFoundException. The whole source is copied in one transferFrom
     * call starting at offset 0.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            throw new FileNotFoundException(sourceFile.getPath());
        }

        // FileOutputStream opens the destination for writing from the start, and the copy then
        // writes at offset 0.
        FileChannel source = new FileInputStream(sourceFile).getChannel();
        FileChannel destination = new FileOutputStream(destFile).getChannel();
        if (source != null) {
            destination.transferFrom(source, 0, source.size());
        }
        if (source != null) {
            source.close();
        }
        destination.close();

    }

    /**
     * Broadcasts a scan request for the file so gallery apps list the new media.
     */
    public final void notifyMediaStoreScanner(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        intent.setData(contentUri);
        activity.sendBroadcast(intent);
    }

    /**
     * Queues an image download to "<app name>/Story/<filename>.jpg" on public external storage.
     * The done marker and its zoom animation appear as soon as the request is queued, not when the
     * download finishes.
     */
    public void file_download(String url,String filename,LinearLayout linearDone) {

        File dir = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File imagesave=Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story" + File.separator + filename + ".jpg");
        Log.e(TAG, "file_download:======>>>>> " + imagesave.exists() + "--->" + imagesave   +"---->>"+ context.getResources().getString(R.string.app_name) + "/Story/"+File.separator);

        // Uses the same path check as setData, so once the .jpg exists, further taps queue nothing
        // and only show a toast.
        if (!imagesave.exists()) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // OR-ing the two flags allows both Wi-Fi and mobile data. Roaming is excluded, so the
            // download waits while the device roams.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(filename + ".jpg")
                    .setDescription("Downloading")
                    .setDestinationInExternalPublicDir(context.getResources().getString(R.string.app_name) + "/Story" + File.separator, filename + ".jpg");

            // VISIBILITY_VISIBLE keeps a system notification up while the download runs.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
            dm.enqueue(request);
            linearDone.setVisibility(View.VISIBLE);
            // repeat(0) plays the 800 ms zoom-in a single time.
            YoYo.with(Techniques.ZoomIn)
                    .duration(800)
                    .repeat(0)
                    .playOn(linearDone);
        } else {
            Toast toast = Toast.makeText(context, "Image already saved", Toast.LENGTH_SHORT);
            toast.show();
        }
    }


    /**
     * Same flow as file_download, but with an .mp4 name and a video-specific toast when the file
     * already exists.
     */
    public void file_download_video(String url,String filename,LinearLayout linearDone) {

        File dir = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        File videosave = Environment.getExternalStoragePublicDirectory(context.getString(R.string.app_name) + "/Story" + File.separator + filename + ".mp4");

        if (!videosave.exists()) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(filename + ".mp4")
                    .setDescription("Downloading")
                    .setDestinationInExternalPublicDir(context.getResources().getString(R.string.app_name) + "/Story" + File.separator, filename + ".mp4");

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
            dm.enqueue(request);
            linearDone.setVisibility(View.VISIBLE);
            YoYo.with(Techniques.ZoomIn)
                    .duration(800)
                    .repeat(0)
                    .playOn(linearDone);
        } else {
            Toast toast = Toast.makeText(context, "Video already saved", Toast.LENGTH_SHORT);
            toast.show();
        }


    }
}
