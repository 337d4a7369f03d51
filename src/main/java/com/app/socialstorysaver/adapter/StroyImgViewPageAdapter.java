/*
 * Pages through stories stored as local files in a full-screen viewer, one page per
 * WhatsappStoryModel, showing a looping VideoView for type "mp4" and an image in a TouchImageView
 * otherwise. Each page has download, share and repost actions: download copies the file into a
 * folder named after the app on external storage, share offers it to any app through a
 * FileProvider content URI, and repost sends it straight to a WhatsApp package. setPrimaryItem and
 * playOnly keep video playback limited to the page on screen.
 */
package com.app.socialstorysaver.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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
import com.app.socialstorysaver.model.WhatsappStoryModel;
import com.app.socialstorysaver.ui.FullWhatsappStoryImgActivity;
import com.app.socialstorysaver.widget.TouchImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.List;

public class StroyImgViewPageAdapter extends PagerAdapter {
    private static final String TAG = "StroyImgViewPageAdapter";
    ImageView share, save;
    private LayoutInflater layoutInflater;
    public ProgressBar progressBar = null;
    private FullWhatsappStoryImgActivity context;
    private List<WhatsappStoryModel> viewpagerImgList;
    private MediaPlayer mediaPlay;
    private int position1;
    private Object shownPage;

    public StroyImgViewPageAdapter(FullWhatsappStoryImgActivity context, List<WhatsappStoryModel> viewpagerImgList, int position) {
        this.context = context;

        // The activity doubles as the Context for inflating pages, loading images with Glide and
        // starting share intents.
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.viewpagerImgList = viewpagerImgList;
        this.position1 = position;
    }

    @Override
    public int getCount() {
        return viewpagerImgList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the page's root view as its key object, so identity comparison
        // is enough; destroyItem and playOnly rely on the same equality.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final WhatsappStoryModel storyModel = viewpagerImgList.get(position);

        View view = layoutInflater.inflate(R.layout.raw_story_img, container, false);

        TouchImageView imgDisplay = view.findViewById(R.id.iv_touch_viewpager);
        final VideoView videoView = view.findViewById(R.id.videoview);
        LinearLayout linearLayoutDown = view.findViewById(R.id.linear_download);
        LinearLayout linearLayoutShare = view.findViewById(R.id.linear_share);
        LinearLayout linearLayoutRepost = view.findViewById(R.id.linear_repost);
        // The type check ignores case, so "MP4" also plays as video; any other type is loaded as
        // an image.
        if (storyModel.getType().equalsIgnoreCase("mp4")) {
            videoView.setVisibility(View.VISIBLE);
            videoView.pause();
            imgDisplay.setVisibility(View.GONE);
            // getImage holds a local file path, turned into a file URI for the player.
            videoView.setVideoURI(Uri.fromFile(new File(storyModel.getImage())));
            videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    // loop the video
                    mediaPlay = mp;
                    mp.start();
                }
            });
            // The controller gives play, pause and seek controls anchored to this page's video.
            MediaController mediaController = new MediaController(context);
            mediaController.setAnchorView(videoView);
            videoView.setMediaController(mediaController);
            // Playback starts as soon as the page is built. ViewPager also builds neighbouring
            // pages ahead of time; setPrimaryItem pauses those until they are shown.
            videoView.start();

        } else {
            videoView.pause();
            videoView.setVisibility(View.GONE);
            imgDisplay.setVisibility(View.VISIBLE);
            // Glide shows the placeholder drawable while the image loads.
            Glide.with(context).load(storyModel.getImage()).apply(new RequestOptions().placeholder(R.drawable.placeholder)).into(imgDisplay);
        }
        // Both branches save the same way: the file is copied byte for byte whatever its type.
        linearLayoutDown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storyModel.getType().equalsIgnoreCase("mp4")) {
                    saveImageToExternal(storyModel, context);
                } else {
                    saveImageToExternal(storyModel, context);
                }

            }
        });
        // Both branches call shareBitmap, which picks the MIME type from the model itself.
        linearLayoutShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (storyModel.getType().equalsIgnoreCase("mp4")) {
                    shareBitmap(storyModel, context);
                } else {
                    shareBitmap(storyModel, context);
                }

            }
        });
        linearLayoutRepost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The com.whatsapp package is tried first and given a FileProvider content URI;
                // the second package is used only if the first is missing and receives a plain
                // file URI. If neither is installed, the tap does nothing.
                if (appInstalledOrNot("com.whatsapp")) {
                    Uri mainImageURI = FileProvider.getUriForFile(context, "com.app.socialstorysaver.provider", new File(storyModel.getImage()));
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    // Repost labels images image/jpeg, whereas shareBitmap labels them image/png.
                    sendIntent.setType(storyModel.getType().equalsIgnoreCase("mp4") ? "video/mp4" : "image/jpeg");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, mainImageURI);
                    sendIntent.setPackage("com.whatsapp");
                    context.startActivity(Intent.createChooser(sendIntent, "Share Image"));
                } else if (appInstalledOrNot("com.whatsApp2Plus")) {
                    Intent sendIntent = new Intent(Intent.ACTION_SEND);
                    sendIntent.setType(storyModel.getType().equalsIgnoreCase("mp4") ? "video/mp4" : "image/jpeg");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(storyModel.getImage())));
                    sendIntent.setPackage("com.whatsApp2Plus");
                    context.startActivity(Intent.createChooser(sendIntent, "Share Image"));
                }

            }
        });
        container.addView(view);

        return view;
    }

    /**
     * The authority must match a FileProvider declared for the app and the file must lie in a path
     * it exposes; otherwise getUriForFile throws and the exception is only logged.
     */
    private void shareBitmap(WhatsappStoryModel storyModel, Activity activity) {
        try {
            Uri contentUri = FileProvider.getUriForFile(activity,
                    "com.app.socialstorysaver.provider", new File(storyModel.getImage()));
            // Besides the file, the share carries the app name and a store listing address built
            // from the package name.
            Intent shareIntent = ShareCompat.IntentBuilder.from(activity)
                    .setType(storyModel.getType().equalsIgnoreCase("mp4") ? "video/mp4" : "image/png")
                    .setStream(contentUri)
                    .setText(activity.getString(R.string.app_name) + "\n" + "https://play.google.com/store/apps/details?id=" + activity.getPackageName())
                    .setChooserTitle("Share vai")
                    .createChooserIntent();
            // The chooser is started only if some activity can handle it, so a device with no
            // share target gets no crash and no feedback.
            if (shareIntent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(shareIntent);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void saveImageToExternal(WhatsappStoryModel storyModel, Activity activity) {
        // The folder is <external storage>/<app_name>/Story; a model named "a.jpg" is saved there
        // as Story/a.jpg.
        File dirImages = Environment.getExternalStoragePublicDirectory(activity.getString(R.string.app_name) + "/Story");
        if (!dirImages.exists()) {
            dirImages.mkdirs();
        }
        File outFile = Environment.getExternalStoragePublicDirectory(activity.getString(R.string.app_name) + "/Story" + File.separator + storyModel.getName());
        // Duplicates are detected by file name alone: a second save of the same name only shows a
        // toast and never overwrites.
        if (!outFile.exists()) {
            try {
                outFile.createNewFile();
                copyFile(new File(storyModel.getImage()), outFile);
                // The broadcast asks the media scanner to index the new file so it shows up in
                // gallery apps.
                notifyMediaStoreScanner(outFile, activity);
                Toast.makeText(activity, "Saved successfully!", Toast.LENGTH_SHORT).show();
            } catch (IOException e) {
                // A failed copy leaves no file behind, so a later save can try again.
                outFile.delete();
                e.printStackTrace();
            }
        } else {
            Toast.makeText(activity, "Image already saved", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A missing source throws FileNotFoundException. Otherwise the whole source, from byte 0 to its
     * size, is transferred.
     */
    private void copyFile(File sourceFile, File destFile) throws IOException {
        if (!sourceFile.exists()) {
            throw new FileNotFoundException(sourceFile.getPath());
        }
        // Opening the output stream creates or truncates the destination before the transfer.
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
     * Only the page on screen plays: when another page is shown, its video starts and every other
     * page's video is paused.
     */
    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
        // ViewPager can call setPrimaryItem repeatedly for the same page, so playback is only
        // touched when the primary page actually changes.
        if (object != shownPage) {
            shownPage = object;
            playOnly(container, object);
        }
    }

    /**
     * Starts the video of the given page and pauses those of the container's other pages; the
     * Instagram pager uses it too.
     */
    static void playOnly(ViewGroup container, Object shown) {
        for (int i = 0; i < container.getChildCount(); i++) {
            // Every page inflates raw_story_img, so each child holds a videoview, including image
            // pages where it stays hidden.
            VideoView videoView = container.getChildAt(i).findViewById(R.id.videoview);
            if (container.getChildAt(i) == shown) {
                videoView.start();
            } else {
                videoView.pause();
            }
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view added in instantiateItem; object is that view, as isViewFromObject
        // assumes.
        container.removeView((View) object);
    }

    public final void notifyMediaStoreScanner(File file, Activity activity) {
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
    }

    /**
     * An app counts as installed when getPackageInfo finds it; NameNotFoundException means it is
     * absent.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = context.getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }
}
