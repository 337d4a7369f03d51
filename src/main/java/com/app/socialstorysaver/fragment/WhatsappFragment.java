/*
 * Lists the status folder's image and video files into whatsappStoryList once the view exists and
 * shows them through WhatsappStoryAdapter. On a tap it either opens FullWhatsappStoryImgActivity
 * directly or first shows a Facebook interstitial, depending on a counter shared through Conts,
 * and the viewer receives the whole list with the tapped index.
 */
package com.app.socialstorysaver.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.WhatsappStoryAdapter;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.model.WhatsappStoryModel;
import com.app.socialstorysaver.ui.FullWhatsappStoryImgActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

/**
 * The images and videos of WhatsApp's statuses folder in a three-column grid. Tapping one opens
 * the full-screen viewer at that item.
 */
public class WhatsappFragment extends AbstractFragment {

    private static final String TAG = "WhatsappFragment";
    /**
     * Resolved under the external storage root each time the folder is scanned.
     */
    private static final String STATUSES_FOLDER = "WhatsApp/Media/.Statuses";
    /**
     * Lowercase, because getStatuses lowercases each extension before the lookup.
     */
    private static final List<String> TYPES = Arrays.asList("jpg", "jpeg", "png", "mp4");
    Unbinder unbinder;
    @BindView(R.id.rv_whatsapp_story)
    RecyclerView rvWhatsappStory;

    /**
     * Created once with the fragment and passed by reference to the adapter and, on each tap, to
     * the viewer.
     */
    List<WhatsappStoryModel> whatsappStoryList = new ArrayList<>();
    WhatsappStoryAdapter whatsappStoryAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.fragment_whatsapp, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        // The list is filled before the adapter is built, so the first display needs no notify
        // call.
        whatsappStoryList.addAll(getStatuses());
        rvWhatsappStory.setHasFixedSize(true);
        rvWhatsappStory.setLayoutManager(new GridLayoutManager(getActivity(), 3, GridLayoutManager.VERTICAL, false));
        whatsappStoryAdapter = new WhatsappStoryAdapter(getActivity(), whatsappStoryList, new WhatsappStoryAdapter.ItemListener() {
            @Override
            public void onItemClick(WhatsappStoryModel item, int position) {
                // every fourth tap shows an interstitial before opening the viewer
                Conts.WHTSAPP_ADS_COUNT++;
                // Taps 1 to 3 open the story at once; tap 4 resets the counter to 0 and goes
                // through loadAd, whose callbacks open it instead. The static counter carries over
                // between visits to this screen.
                if (Conts.WHTSAPP_ADS_COUNT == 4) {
                    Conts.WHTSAPP_ADS_COUNT = 0;
                    loadAd(position);
                } else {
                    openStory(position);
                }
            }
        });
        rvWhatsappStory.setAdapter(whatsappStoryAdapter);
    }

    /**
     * The images and videos of the statuses folder, newest first; the type is the file's extension.
     */
    private List<WhatsappStoryModel> getStatuses() {
        List<WhatsappStoryModel> statuses = new ArrayList<>();
        // listFiles gives null when the folder is missing or cannot be read, and the list then
        // stays empty.
        File[] files = new File(Environment.getExternalStorageDirectory(), STATUSES_FOLDER).listFiles();
        if (files == null) {
            return statuses;
        }
        Arrays.sort(files, new Comparator<File>() {
            @Override
            public int compare(File first, File second) {
                // Arguments are reversed, so the larger lastModified sorts first: a file at 2000
                // ms comes before one at 1000 ms.
                return Long.compare(second.lastModified(), first.lastModified());
            }
        });
        for (File file : files) {
            String name = file.getName();
            // "photo.JPG" gives "jpg"; a name without a dot gives lastIndexOf -1, so the whole
            // lowercased name becomes the type.
            String type = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
            // Directories are skipped even when their name ends in a listed extension.
            if (file.isFile() && TYPES.contains(type)) {
                // Sorting happened before filtering, so the kept items stay newest first.
                statuses.add(new WhatsappStoryModel(type, file.getAbsolutePath(), name));
            }
        }
        return statuses;
    }

    private void openStory(int position) {
        Intent intent = new Intent(getActivity(), FullWhatsappStoryImgActivity.class);
        // The adapter position of the tap indexes this same list.
        intent.putExtra("position", position);
        // The cast selects the Serializable overload of putExtra; the list itself is an ArrayList.
        intent.putExtra("imageStoryList", (Serializable) whatsappStoryList);
        startActivity(intent);
    }

    /**
     * Shows an interstitial as soon as it loads; the viewer opens once it is dismissed.
     */
    private void loadAd(final int position) {
        // A new ad object is built for every fourth tap; its unit id comes from the string
        // resources.
        final InterstitialAd interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_interstitial_ad));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The story opens only after the user closes the ad.
                openStory(position);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(TAG, "Ads onError: Intrestial Ad Error" + adError.getErrorMessage());
                // Without an ad the tapped story still opens.
                openStory(position);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Shown as soon as loading finishes, from inside the listener.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // Loading is asynchronous; the listener above decides when the viewer opens.
        interstitialAd.loadAd();
    }

    public static WhatsappFragment newInstance(int index) {
        WhatsappFragment fragment = new WhatsappFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound RecyclerView; the list and adapter fields stay set.
        unbinder.unbind();
    }
}
