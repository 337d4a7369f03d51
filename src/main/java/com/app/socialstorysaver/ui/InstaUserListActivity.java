/*
 * Shows a searchable list of Instagram users and opens a story screen for the one tapped. onCreate
 * binds the views, then init sets up the search box, the RecyclerView and its adapter, and starts
 * a background fetch. An AsyncTask shows a loader, loads users off the main thread, and on return
 * appends them to the list the adapter already holds. Each change to the search text goes to the
 * adapter's filter.
 */
package com.app.socialstorysaver.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.socialstorysaver.BaseActivity;
import com.app.socialstorysaver.R;
import com.app.socialstorysaver.adapter.InstaUserListAdapter;
import com.app.socialstorysaver.insta.InstaProcess;
import com.app.socialstorysaver.model.InstagramModel;

import java.util.ArrayList;
import java.util.List;

public class InstaUserListActivity extends BaseActivity {
    @BindView(R.id.rv_insta_users)
    RecyclerView rvInstaUsers;
    @BindView(R.id.searchview)
    SearchView searchview;
    private static final String TAG = InstaUserListActivity.class.getSimpleName();
    /**
     * Backing list shared with the adapter; only onPostExecute adds to it, and it does so on the
     * main thread.
     */
    List<InstagramModel> instagramUSersList = new ArrayList<>();
    List<InstagramModel> instasearchUserList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;
    InstaUserListAdapter instaUserListAdapter;
    /**
     * Loader built once in init and shared with the task, which shows it before the fetch and
     * dismisses it afterwards.
     */
    Dialog dialog;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instagram_user_list);
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // Must exist before getInstaStory runs, because onPreExecute shows this dialog and
        // onPostExecute dismisses it.
        dialog = commonUtils.createCustomLoader(this, false);
        // Runs before the adapter exists; the text listener reads instaUserListAdapter only when
        // the query changes, not when it is registered.
        searchViewInit();
        rvInstaUsers.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this);
        rvInstaUsers.setLayoutManager(mLayoutManager);
        // The adapter holds instagramUSersList itself, not a copy. The task's onPostExecute appends
        // into it, so a notifyDataSetChanged is enough to show the results.
        instaUserListAdapter = new InstaUserListAdapter(this, instagramUSersList, new InstaUserListAdapter.ItemListener() {
            @Override
            public void onItemClick(InstagramModel model) {
                // Passes the tapped user's name and id as extras keyed "username" and "userid".
                Intent intent = new Intent(InstaUserListActivity.this, InstaStoryActivity.class);
                intent.putExtra("username", model.getmUsername());
                intent.putExtra("userid", model.getmUserid());
                startActivity(intent);
            }
        });
        rvInstaUsers.setAdapter(this.instaUserListAdapter);
        // Started last, once the adapter is attached, so results can be shown as soon as they
        // arrive.
        getInstaStory();
    }

    private void searchViewInit() {
        // Opens the search view expanded but without focus, so it is ready to type into without a
        // field being focused on entry.
        searchview.setActivated(true);
        searchview.setQueryHint("Search");
        searchview.onActionViewExpanded();
        searchview.setIconified(false);
        searchview.clearFocus();
        searchview.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submit to SearchView's default handling; filtering
                // already happens on every keystroke.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Runs on every change, including an empty string when the box is cleared;
                // Filter.filter works asynchronously and publishes its result on the main thread.
                instaUserListAdapter.getFilter().filter(newText);
                return false;
            }
        });
    }

    private void getInstaStory() {
        // Without a connection only a toast is shown, and this screen does not attempt the fetch
        // again.
        if (commonUtils.isNetworkAvailable()) {
            new getInstaUserList().execute();
        } else {
            Toast.makeText(this, getString(R.string.internet_connection_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new instance is built for each fetch, because an AsyncTask can execute only once.
     */
    private class getInstaUserList extends AsyncTask<Void, Void, List<InstagramModel>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            commonUtils.showCustomDialog(dialog, InstaUserListActivity.this);
        }

        @Override
        protected List<InstagramModel> doInBackground(Void... voids) {
            // Fetched into a list of its own; the list on screen is only changed on the main
            // thread.
            List<InstagramModel> users = new ArrayList<>();
            try {
                // Any failure is only logged. The list is returned, possibly empty, so
                // onPostExecute still runs.
                users.addAll(InstaProcess.getUserList(InstaUserListActivity.this, sharedPref));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return users;
        }

        @Override
        protected void onPostExecute(List<InstagramModel> modelList) {
            super.onPostExecute(modelList);
            commonUtils.dismissCustomDialog(dialog);
            // An empty result, whether from no users or a caught failure, leaves the list
            // unchanged and shows no message; the loader is still dismissed above.
            if (modelList.size() > 0) {
                instagramUSersList.addAll(modelList);
                if (instaUserListAdapter != null)
                    instaUserListAdapter.notifyDataSetChanged();
            }
        }
    }
}
