package com.app.socialstorysaver.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.InstaUserListAdapter;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.model.InstagramModel;
import com.app.socialstorysaver.ui.InstaStoryActivity;
import com.bumptech.glide.Glide;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the signed-in account's header and a three-column grid of users. The search box filters
 * the grid, and tapping a user opens InstaStoryActivity for that user.
 */
public class InstaUserListFragment extends AbstractFragment {

    private static final String TAG = "InstaUserListFragment";
    Unbinder unbinder;
    Dialog dialog;
    ImageView ivInstaUser;
    TextView tvInstaUSername;
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.rv_insta_users)
    RecyclerView rvInstaUsers;

    InstaUserListAdapter instaUserListAdapter;
    /**
     * This same list instance is handed to the adapter. The task's onPostExecute refills it on the
     * main thread, and the grid is then refreshed with notifyDataSetChanged, so replacing the list
     * object would leave the adapter on the old one.
     */
    List<InstagramModel> instagramUSersList = new ArrayList<>();
    private List<InstagramModel> currentuserListResp = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootview = inflater.inflate(R.layout.activity_instagram_user_list, container, false);
        unbinder = ButterKnife.bind(this, rootview);
        return rootview;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        init();
    }

    private void init() {
        dialog = commonUtils.createCustomLoader(getActivity(), false);
        // These views belong to the host activity's layout, not this fragment's, so they are
        // looked up through getActivity() and are not bound by ButterKnife.
        ivInstaUser = getActivity().findViewById(R.id.imageView);
        tvInstaUSername = getActivity().findViewById(R.id.tv_insta_username);
        ImageView ivRefresh = getActivity().findViewById(R.id.iv_refresh);

        searchViewInit();

        rvInstaUsers.setHasFixedSize(true);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3, RecyclerView.VERTICAL, false);
        rvInstaUsers.setLayoutManager(gridLayoutManager);
        instaUserListAdapter = new InstaUserListAdapter(getActivity(), instagramUSersList, new InstaUserListAdapter.ItemListener() {
            @Override
            public void onItemClick(final InstagramModel instagramModel) {
                // every fourth click shows an interstitial before opening the stories
                Conts.ADS_COUNT++;
                // Resetting to 0 keeps the counter within 0..3. On the fourth tap, opening the
                // story screen is left to the interstitial listener instead of being done here.
                if (Conts.ADS_COUNT == 4) {
                    Conts.ADS_COUNT = 0;
                    loadAd(instagramModel);
                } else {
                    searchview.clearFocus();
                    // The extra keys used here must stay the same as those in
                    // onInterstitialDismissed, since both paths open the same screen.
                    Intent intent = new Intent(getActivity(), InstaStoryActivity.class);
                    intent.putExtra("username", instagramModel.getmName());
                    intent.putExtra("userprofile", instagramModel.getmImage());
                    intent.putExtra("userid", instagramModel.getmUserid());
                    startActivity(intent);
                }
            }
        });
        rvInstaUsers.setAdapter(instaUserListAdapter);

        // The header is fetched only while its username view is still hidden, but the user list is
        // fetched on every init.
        getInstaUserProfile();
        getInstaStory();

        ivRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Refresh reloads only the user list, not the profile header.
                getInstaStory();
            }
        });
    }

    /**
     * Builds a new interstitial on each call and shows it as soon as it loads. The story screen
     * opens only once the ad is dismissed.
     */
    private void loadAd(final InstagramModel instagramModel) {
        final InterstitialAd interstitialAd = new InterstitialAd(getActivity(), getString(R.string.fb_interstitial_ad));
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                searchview.clearFocus();
                Intent i = new Intent(getActivity(), InstaStoryActivity.class);
                i.putExtra("username", instagramModel.getmName());
                i.putExtra("userprofile", instagramModel.getmImage());
                i.putExtra("userid", instagramModel.getmUserid());
                startActivity(i);
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e(">>>>>", "Ads onError:  Intrestial Ad Error" + adError.getErrorMessage());
                // Without an ad the tapped user's stories still open.
                onInterstitialDismissed(ad);
            }

            @Override
            public void onAdLoaded(Ad ad) {
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        interstitialAd.loadAd();
    }

    private void searchViewInit() {
        searchview.setActivated(true);
        searchview.setQueryHint("Search");
        // Expanded and not iconified keeps the text field open. The clearFocus below stops it
        // taking focus as soon as the screen appears.
        searchview.onActionViewExpanded();
        searchview.setIconified(false);
        searchview.clearFocus();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to the SearchView default, because filtering
                // already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                instaUserListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void getInstaUserProfile() {
        // GONE means the header has not been filled yet. onPostExecute makes it visible even when
        // the fetch fails or returns nothing, so later inits do not fetch it again.
        if (tvInstaUSername.getVisibility() == View.GONE) {
            if (commonUtils.isNetworkAvailable()) {
                new getInstaUserProfile().execute();
            } else {
                Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
            }
        }
    }


    private void getInstaStory() {
        if (commonUtils.isNetworkAvailable()) {
            new getInstaUserList().execute();
        } else {
            Toast.makeText(getActivity(), getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    public static InstaUserListFragment newInstance(int index) {
        InstaUserListFragment fragment = new InstaUserListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("index", index);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Loads the current account's profile off the main thread. Only the first entry is used, for
     * the header name and picture. Returns null if any exception is thrown.
     */
    private class getInstaUserProfile extends AsyncTask<Void, Void, List<InstagramModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showCustomDialog(dialog, getActivity());
        }

        @Override
        protected List<InstagramModel> doInBackground(Void... voids) {
            try {
                currentuserListResp.addAll(InstaProcess.getCurrentUserProfile(sharedPref));
                return currentuserListResp;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(List<InstagramModel> instagramModels) {
            super.onPostExecute(instagramModels);
            tvInstaUSername.setVisibility(View.VISIBLE);
            commonUtils.dismissCustomDialog(dialog);
            // A null or empty result leaves the header text and image unchanged, although the view
            // was made visible above.
            if (instagramModels == null || instagramModels.isEmpty()) {
                return;
            }
            tvInstaUSername.setText(instagramModels.get(0).getmUsername());
            // Once the fragment has left its activity there is no activity to load the image for.
            if (getActivity() != null) {
                Glide.with(getActivity()).load(instagramModels.get(0).getmImage()).into(ivInstaUser);
            }
        }
    }

    /**
     * Fetches users on a background thread into a list of its own, which then replaces the shown
     * users on the main thread. An exception is printed and an empty list is returned.
     */
    private class getInstaUserList extends AsyncTask<Void, Void, List<InstagramModel>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showCustomDialog(dialog, getActivity());
        }

        @Override
        protected List<InstagramModel> doInBackground(Void... voids) {
            List<InstagramModel> users = new ArrayList<>();
            try {
                users.addAll(InstaProcess.getUserList(getActivity(), sharedPref));
            } catch (Exception e) {
                e.printStackTrace();
            }

            return users;
        }

        @Override
        protected void onPostExecute(List<InstagramModel> instagramModels) {
            super.onPostExecute(instagramModels);

            commonUtils.dismissCustomDialog(dialog);
            // Refreshed results replace the old ones instead of being appended, and an empty
            // result clears the grid.
            instagramUSersList.clear();
            instagramUSersList.addAll(instagramModels);
            if (instaUserListAdapter != null) {
                instaUserListAdapter.notifyDataSetChanged();
            }

        }
    }


}
