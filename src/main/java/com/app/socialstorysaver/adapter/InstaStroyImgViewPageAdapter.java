/*
 * Pages full-screen through a list of story items in a ViewPager, inflating one page per item. A
 * page with a video URL plays it in a looping VideoView with a MediaController; any other page
 * shows its image in a zoomable TouchImageView through Glide. The download button on each page
 * queues a DownloadManager request into the app's Story folder unless the target file already
 * exists; the share and repost buttons are hidden when the page is built. instantiateItem returns
 * the page view itself as the key. isViewFromObject compares that key by identity, destroyItem
 * removes it from the container, and setPrimaryItem hands the shown page to playOnly.
 */
package com.app.socialstorysaver.adapter;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.ShareCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.Toast;
import android.widget.VideoView;

import com.app.socialstorysaver.R;
import com.app.socialstorysaver.model.InstagramStoryModel;
import com.app.socialstorysaver.ui.FullInstaStoryImgActivity;
import com.app.socialstorysaver.widget.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.List;

public class InstaStroyImgViewPageAdapter extends PagerAdapter {

    private LayoutInflater layoutInflater;
    private static final String TAG = "StroyImgViewPageAdapter";
    /**
     * Item source read by position in getCount and instantiateItem, so it must not change size
     * without notifyDataSetChanged.
     */
    private List<InstagramStoryModel> viewpagerImgList = null;
    public ProgressBar progressBar = null;
    private MediaPlayer mediaPlay = null;
    ImageView share, save;
    /**
     * Typed as the full-screen activity; used as the Context for inflating, Glide, system services
     * and the share and repost intents.
     */
    private FullInstaStoryImgActivity context;
    private int position1;
    /**
     * Last page object passed to playOnly. It starts as null, so the first setPrimaryItem call
     * always passes its page on.
     */
    private Object shownPage;


    public InstaStroyImgViewPageAdapter(FullInstaStoryImgActivity context, List<InstagramStoryModel> viewpagerImgList, int position) {
        this.context = context;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewpagerImgList = viewpagerImgList;
        this.position1 = position;
    }

    @Override
    public int getCount() {

        return viewpagerImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {

        // Identity works because instantiateItem returns the inflated view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {


        final InstagramStoryModel item = viewpagerImgList.get(position);

        // attachToRoot is false; the page is added explicitly by the addView call at the end.
        View itemview = layoutInflater.inflate(R.layout.raw_story_img, container, false);
        final TouchImageView photoView = itemview.findViewById(R.id.iv_touch_viewpager);
        VideoView videoView = itemview.findViewById(R.id.videoview);
        LinearLayout linearDownload = itemview.findViewById(R.id.linear_download);
        LinearLayout linearShare = itemview.findViewById(R.id.linear_share);
        LinearLayout linearRepost = itemview.findViewById(R.id.linear_repost);
        // Repost and share start hidden, leaving download as the only action on the page.
        linearRepost.setVisibility(View.GONE);
        linearShare.setVisibility(View.GONE);


        if (!item.getVideourl().isEmpty()) {
            videoView.setVisibility(View.VISIBLE);
            photoView.setVisibility(View.GONE);
            Uri uri = Uri.parse(item.getVideourl());
            videoView.setVideoURI(uri);
            // loop playback
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    mp.start();

                }
            });

            MediaController mediaController = new MediaController(context);
            // Places the controller's playback bar relative to the video view on screen.
            mediaController.setAnchorView(videoView);
            //attach the media controller to the video view
            videoView.setMediaController(mediaController);

            // Playback is requested as soon as the page is built; setPrimaryItem pauses it on the
            // neighbouring pages that ViewPager builds ahead of time, until they are shown.
            videoView.start();
        } else {
            videoView.setVisibility(View.GONE);
            photoView.setVisibility(View.VISIBLE);
            // The placeholder drawable is shown until Glide delivers the image.
            Glide.with(context).load(item.getImageurl())
                    .apply(new RequestOptions().placeholder(R.drawable.placeholder))
                    .into(photoView);
        }
        // Chooses at click time from the item captured for this page: a video is saved as .mp4 and
        // an image as .jpg, both named by getImagename.
        linearDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getVideourl().isEmpty()) {
                    file_download_video(item.getVideourl(), item.getImagename());
                } else {
                    file_download(item.getImageurl(), item.getImagename());
                }
            }
        });
        linearShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!item.getVideourl().isEmpty()) {
                    shareBitmap(item.getVideourl(), context);
                } else {
                    shareBitmap(item.getImageurl(), context);
                }
            }
        });
        linearRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Treats the image URL as a local file path and sends it as a FileProvider content
                // URI. setPackage limits the send to WhatsApp.
                File file = new File(item.getImageurl());
                Uri photoURI = FileProvider.getUriForFile(context, "com.app.socialstorysaver.provider", file);
                Intent whatsappIntent = new Intent(Intent.ACTION_SEND);
                whatsappIntent.setType("image/jpeg");
                whatsappIntent.putExtra(Intent.EXTRA_STREAM, photoURI);
                whatsappIntent.setPackage("com.whatsapp");
                context.startActivity(Intent.createChooser(whatsappIntent, "Share Image"));
            }
        });

        container.addView(itemview);
        return itemview;


    }

    private void shareBitmap(String path, Activity activity) {
        try {

            Intent intent = ShareCompat.IntentBuilder.from(activity)
                    .setType("image/png")
                    .setStream(Uri.fromFile(new File(path)))
                    .setText(activity.getString(R.string.app_name) + "\nhttps://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    .setChooserTitle("Share vai")
                    .createChooserIntent();

            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void file_download(String url, String filename) {
        // Builds the existence-check path from the external storage root plus "<app name>/Story",
        // the folder setDestinationInExternalPublicDir writes into. An image already there is not
        // queued again, and no message is shown.
        File dir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getResources().getString(R.string.app_name) + "/Story");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File imagesave = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + context.getResources().getString(R.string.app_name) + "/Story" + File.separator, filename + ".jpg");
        if (!imagesave.exists()) {
            DownloadManager dm = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
            Uri downloadUri = Uri.parse(url);
            DownloadManager.Request request = new DownloadManager.Request(downloadUri);

            // Allows Wi-Fi and mobile data but not roaming, and keeps a notification visible while
            // the download runs.
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE)
                    .setAllowedOverRoaming(false).setTitle(filename + ".jpg")
                    .setDescription("Downloading")
                    .setDestinationInExternalPublicDir(context.getResources().getString(R.string.app_name) + "/Story" + File.separator, filename + ".jpg");

            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
            Toast.makeText(context, "Download Started", Toast.LENGTH_SHORT).show();
            dm.enqueue(request);
        }
    }

    /**
     * Same flow as file_download, with an .mp4 name; an existing file leads to no request and no
     * message.
     */
    public void file_download_video(String url, String filename) {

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
        }


    }

    /**
     * Only the page on screen plays: when another page is shown, its video starts and every other
     * page's video is paused.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can call setPrimaryItem many times for the same page, so the identity check
        // calls playOnly only when the shown page actually changes.
        if (object != shownPage) {
            shownPage = object;
            StroyImgViewPageAdapter.playOnly(container, object);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view returned by instantiateItem, so removing it undoes that
        // method's addView, and its VideoView goes with it.
        container.removeView((View) object);
    }

    /**
     * Broadcasts a media scan request for the file so gallery apps list it.
     */
    public final void notifyMediaStoreScanner(File file, Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        Uri contentUri = Uri.fromFile(file);
        intent.setData(contentUri);
        activity.sendBroadcast(intent);
    }
}
