/*
 * Shows a searchable list of Instagram users and opens a story screen for the one chosen. Once the
 * view is bound, init checks a login flag in SharedPref: if it is unset, only a text view is
 * shown; otherwise the list and the search field are set up. Each change to the search text starts
 * a GetUserList task. The task runs InstaProcess.searchUser in the background, then on the main
 * thread replaces the contents of instasearchUserList, the same list the adapter displays, and
 * refreshes the adapter.
 */
package com.app.socialstorysaver.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.app.socialstorysaver.AbstractFragment;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.InstaPublicUserListAdapter;
import com.app.socialstorysaver.common.Conts;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.model.InstagramModel;
import com.app.socialstorysaver.ui.InstaStoryActivity;

import java.util.ArrayList;
import java.util.List;

public class InstaPublicsearchFragment extends AbstractFragment {

    private static final String TAG = "InstaPublicsearchFragme";
    @BindView(R.id.searchview)
    SearchView searchview;
    @BindView(R.id.tv_insta)
    TextView tvInsta;
    @BindView(R.id.rv_insta_public_search)
    RecyclerView rvInstaPublicSearch;

    InstaPublicUserListAdapter instaUserListAdapter;
    Dialog dialog;
    Unbinder unbinder;
    private LinearLayoutManager mLayoutManager;
    /**
     * The adapter is given this very list object, so the list must be changed in place and never
     * reassigned, or the adapter would keep showing the old one.
     */
    List<InstagramModel> instasearchUserList = new ArrayList<>();
    String username_search = "";

    public InstaPublicsearchFragment() {

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_insta_publicsearch, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Resets two static counters shared through Conts each time this view is created.
        Conts.WHTSAPP_ADS_COUNT = 0;
        Conts.ADS_COUNT = 0;
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // init runs here rather than in onCreateView so that it follows super.onViewCreated; the
        // bound view fields are already set by then.
        init();
    }

    private void bindStoryAdapter() {
        // Tells RecyclerView that changes to its content do not change its own size.
        rvInstaPublicSearch.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(getActivity());
        rvInstaPublicSearch.setLayoutManager(mLayoutManager);
        instaUserListAdapter = new InstaPublicUserListAdapter(getActivity(), instasearchUserList, new InstaPublicUserListAdapter.ItemListener() {
            @Override
            public void onItemClick(InstagramModel instagramModel) {
                // The clicked row's username and user id are passed as extras to
                // InstaStoryActivity.
                Intent intent = new Intent(getActivity(), InstaStoryActivity.class);
                intent.putExtra("username", instagramModel.getmUsername());
                intent.putExtra("userid", instagramModel.getmUserid());
                startActivity(intent);
            }
        });
        rvInstaPublicSearch.setAdapter(instaUserListAdapter);
    }

    private void init() {
        // The loader dialog is created once here and reused by every search task to show and
        // dismiss.
        dialog = commonUtils.createCustomLoader(getActivity(), false);

        // iv_refresh is looked up in the activity's layout, not in this fragment's view.
        ImageView iv_refresh = getActivity().findViewById(R.id.iv_refresh);
        iv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        // The adapter and the search listener are only set up in the logged-in branch. Search
        // tasks start only from that listener, so instaUserListAdapter always exists when
        // onPostExecute uses it.
        if (!sharedPref.getBoolean(Conts.IS_INSTA_LOGIN)) {
            tvInsta.setVisibility(View.VISIBLE);
            rvInstaPublicSearch.setVisibility(View.GONE);
            searchview.setVisibility(View.GONE);
        } else {
            tvInsta.setVisibility(View.GONE);
            rvInstaPublicSearch.setVisibility(View.VISIBLE);
            searchview.setVisibility(View.VISIBLE);
            bindStoryAdapter();
            searchViewInit();
        }
    }

    private void searchViewInit() {
        searchview.setActivated(true);
        searchview.setQueryHint("Search");
        // Expanding the view and leaving the iconified state keep the field open; clearFocus then
        // removes focus, so the field starts expanded but unfocused.
        searchview.onActionViewExpanded();
        searchview.setIconified(false);
        searchview.clearFocus();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning true marks the submit as handled, so SearchView takes no default
                // action; results come from text changes instead.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                username_search = newText;
                // A new task starts on every change, including the empty string after the field is
                // cleared, and each task keeps its own copy of the query.
                new GetUserList(username_search).execute();
                return false;
            }
        });
    }

    public static InstaPublicsearchFragment newInstance(int index) {
        InstaPublicsearchFragment fragment = new InstaPublicsearchFragment();
        Bundle args = new Bundle();
        args.putInt("index", index);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind clears the bound view fields; a second call would throw, so it must run only once
        // per view.
        unbinder.unbind();
    }

    /**
     * Runs a search for the query off the main thread, showing the loader during the call.
     */
    private class GetUserList extends AsyncTask<Boolean, String, List<InstagramModel>> {

        String query = "";

        private GetUserList(String query) {
            this.query = query;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // This runs on the main thread before doInBackground, so the loader is visible for the
            // whole search.
            commonUtils.showCustomDialog(dialog, getActivity());

        }

        @Override
        protected List<InstagramModel> doInBackground(final Boolean... params) {
            // The search fills a list of its own; the list on screen is only changed on the main
            // thread. If searchUser throws, an empty list is returned.
            List<InstagramModel> users = new ArrayList<>();
            try {
                users.addAll(InstaProcess.searchUser(query));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            return users;
        }

        @Override
        protected void onPostExecute(List<InstagramModel> users) {
            commonUtils.dismissCustomDialog(dialog);
            // The results replace the shown rows, and an empty result clears them.
            instasearchUserList.clear();
            instasearchUserList.addAll(users);
            instaUserListAdapter.notifyDataSetChanged();
        }
    }


}
