/*
 * Builds the home screen. onCreate binds the views, sets up the toolbar and drawer, posts the
 * home-data request and attaches the click handlers. When the response arrives, handleResponse
 * parses it and fills the slider, best doctors, popular cities, videos, top specializations and
 * articles, then loads cities into the location spinner. The doctor and lab-test icons set
 * searchMode, and the Go button reads it after validating the location to choose which activity to
 * open. Cities and specializations each keep a full list and a first-four list, and the More/Less
 * toggles swap which one a freshly built adapter receives.
 */
package com.jalvadex.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.crashlytics.android.Crashlytics;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.TextSliderView;
import com.github.javiersantos.materialstyleddialogs.MaterialStyledDialog;
import com.github.javiersantos.materialstyleddialogs.enums.Style;
import com.google.gson.Gson;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.toptoche.searchablespinnerlibrary.SearchableSpinner;
import com.jalvadex.R;
import com.jalvadex.utils.CommonUtils;
import com.jalvadex.adapters.BestDoctorHomeRecyclerViewAdapter;
import com.jalvadex.adapters.DoctorArticlesHomeRecyclerViewAdapter;
import com.jalvadex.adapters.DrawerListAdapter;
import com.jalvadex.adapters.ExpandableGridHomeSquareBannerAdapter;
import com.jalvadex.adapters.ExpandableGridHomeTopSpecializationAdapter;
import com.jalvadex.adapters.YouTubeVideosHomeRecyclerViewAdapter;
import com.jalvadex.api.CityApi;
import com.jalvadex.classes.ApiUrls;
import com.jalvadex.classes.AppConstants;
import com.jalvadex.classes.AppPreferences;
import com.jalvadex.classes.AppUtils;
import com.jalvadex.classes.ExpandableHeightGridView;
import com.jalvadex.classes.LabelCount;
import com.jalvadex.interfaces.ResultCallback;
import com.jalvadex.models.Cities.Cities;
import com.jalvadex.models.Home.Articles_data;
import com.jalvadex.models.Home.Best_doctors_data;
import com.jalvadex.models.Home.HomeData;
import com.jalvadex.models.Home.Popular_cities_data;
import com.jalvadex.models.Home.Slider_data;
import com.jalvadex.models.Home.Top_specialization_data;
import com.jalvadex.models.Home.Video_data;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class MainActivity extends AppCompatActivity {

    /**
     * Application context set in onCreate right after binding; toasts, preferences, adapters and
     * request parameters all use it rather than the activity.
     */
    Context appContext;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindView(R.id.drawerLayout) DrawerLayout drawerLayout;
    @BindView(R.id.navList) ListView navList;
    ArrayList<LabelCount> navItems = new ArrayList<>();
    DrawerListAdapter navAdapter;
    /**
     * Not bound by ButterKnife; setupSlider looks it up by id when the slider data arrives.
     */
    SliderLayout sliderLayout;
    @BindView(R.id.menuToolBar) ImageView menuToolBar;

    /**
     * Read from ApiUrls once, when the activity object is constructed.
     */
    private String homeUrl = ApiUrls.homeDataUrl;

    /**
     * Holds every popular city from the response, in response order.
     */
    ArrayList<Popular_cities_data>allPopularCities = new ArrayList<>();
    /**
     * Holds only the first four cities; displayedCities points at this list or at
     * allPopularCities, never at a copy.
     */
    ArrayList<Popular_cities_data>shortPopularCities = new ArrayList<>();
    ArrayList<Popular_cities_data>displayedCities = new ArrayList<>();

    /**
     * Same scheme as the city lists: all entries, the first four, and a reference to whichever of
     * the two the grid shows.
     */
    ArrayList<Top_specialization_data>allSpecializations = new ArrayList<>();
    ArrayList<Top_specialization_data>shortSpecializations = new ArrayList<>();
    ArrayList<Top_specialization_data>displayedSpecializations = new ArrayList<>();
    @BindView(R.id.recyclerViewBestDoctors)
    RecyclerView recyclerViewBestDoctors;
    /**
     * Stays null until a successful response reaches showBestDoctors.
     */
    ArrayList<Best_doctors_data> bestDoctors;
    BestDoctorHomeRecyclerViewAdapter bestDoctorsAdapter;
    ExpandableGridHomeSquareBannerAdapter popularCitiesAdapter;
    ExpandableGridHomeTopSpecializationAdapter topSpecializationAdapter;
    @BindView(R.id.recyclerViewDoctorArticles)
    RecyclerView recyclerViewDoctorArticles;
    @BindView(R.id.buttonGo)
    Button buttonGo;
    @BindView(R.id.linearLayoutProgressBar)
    LinearLayout linearLayoutProgressBar;
    @BindView(R.id.imageViewDoctorSelected)
    ImageView imageViewDoctorSelected;
    @BindView(R.id.imageViewLabTestSelected)
    ImageView imageViewLabTestSelected;
    @BindView(R.id.editTextDoctorOrTestName)
    EditText editTextDoctorOrTestName;
    @BindView(R.id.spinnerLocationDropDown)
    SearchableSpinner spinnerLocationDropDown;

    /**
     * 1 means lab-test search and 0 means doctor search. The search button treats any value other
     * than 1 as a doctor search.
     */
    int searchMode = 0;
    @BindView(R.id.scrollViewOuter)
    ScrollView scrollViewOuter;
    @BindView(R.id.imageViewSearchToolBar)
    ImageView imageViewSearchToolBar;
    @BindView(R.id.linearLayoutSearchLayout)
    LinearLayout linearLayoutSearchLayout;
    @BindView(R.id.recyclerViewYoutubeVideos)
    RecyclerView recyclerViewYoutubeVideos;

    /**
     * Spinner labels appended by the city callback; index 0 is the select-city placeholder.
     */
    ArrayList<String> cityNames = new ArrayList<>();
    public static final Cities emptyCities = new Cities();
    /**
     * Replaced by the list CityApi returns, which is the same object that receives the placeholder
     * at index 0.
     */
    ArrayList<Cities> cities = new ArrayList<>();
    @BindView(R.id.imageViewUserImage)
    CircleImageView imageViewUserImage;
    @BindView(R.id.textViewUserName)
    TextView textViewUserName;
    @BindView(R.id.textViewEditProfile)
    TextView textViewEditProfile;
    @BindView(R.id.imageViewPhoneWhiteToolBar)
    ImageView imageViewPhoneWhiteToolBar;
    @BindView(R.id.imageViewVerticalDotsToolBar)
    ImageView imageViewVerticalDotsToolBar;
    ArrayList<Video_data> videos;
    YouTubeVideosHomeRecyclerViewAdapter videosAdapter;
    DoctorArticlesHomeRecyclerViewAdapter articlesAdapter;
    ArrayList<Articles_data>articles;
    @BindView(R.id.expandableHeightGridViewPopularCities)
    ExpandableHeightGridView expandableHeightGridViewPopularCities;
    @BindView(R.id.imageViewCloseIcon)
    ImageView imageViewCloseIcon;
    @BindView(R.id.linearLayoutMoreClickCities)
    LinearLayout linearLayoutMoreClickCities;
    @BindView(R.id.textViewMoreCities)
    TextView textViewMoreCities;
    @BindView(R.id.imageViewMoreCitiesArrow)
    ImageView imageViewMoreCitiesArrow;
    @BindView(R.id.imageViewMoreSpecializationArrow)
    ImageView imageViewMoreSpecializationArrow;
    @BindView(R.id.textViewMoreSpecialization)
    TextView textViewMoreSpecialization;
    @BindView(R.id.linearLayoutMoreClickSpecialization)
    LinearLayout linearLayoutMoreClickSpecialization;
    @BindView(R.id.expandableHeightGridTopSpecialization)
    ExpandableHeightGridView expandableHeightGridTopSpecialization;


    /**
     * Only the "status" key decides the branch; a response without it does nothing, so the
     * progress bar stays visible. Every section shares one try block, so an exception in any show
     * step also skips the later sections and loadLocations, and produces the generic toast plus a
     * Crashlytics report.
     */
    private void handleResponse(String response){
        try {
            JSONObject jsonObject = new JSONObject(response);
            if(jsonObject.has("status")){
                if(jsonObject.get("status").toString().equalsIgnoreCase("success")){
                    // The progress bar is hidden only on success; the old_version and error
                    // branches leave it showing.
                    linearLayoutProgressBar.setVisibility(View.GONE);

                    JSONObject dataJson = jsonObject.getJSONObject("data");

                    Gson gson = new Gson();
                    // Gson maps the "data" object onto HomeData; an array absent from the JSON
                    // would leave its getter null, and the length checks below would then throw
                    // into the catch.
                    HomeData homeData = gson.fromJson(dataJson.toString(), HomeData.class);

                    // Slides are keyed by name, so two slides named "A" keep only the later image
                    // URL. HashMap iteration order also decides the slide order, not the response
                    // order.
                    HashMap<String, String> url_maps = new HashMap<String, String>();
                    if(homeData.getSlider_data().length > 0){
                        for(Slider_data sliderData : homeData.getSlider_data()){
                            url_maps.put(sliderData.getName(), sliderData.getImage_url());
                        }
                    }

                    setupSlider(url_maps);
                    showBestDoctors(homeData.getBest_doctors_data());
                    showPopularCities(homeData.getPopular_cities_data());
                    showVideos(homeData.getVideo_data());
                    showTopSpecializations(homeData.getTop_specialization_data());
                    showArticles(homeData.getArticles_data());
                    // The city list is requested only after a successful home response, so the
                    // spinner stays empty if the home call fails.
                    loadLocations();
                }else if(jsonObject.get("status").toString().equalsIgnoreCase("old_version")){
                    // The dialog cannot be cancelled and autoDismiss is off, so pressing the
                    // button opens the store while the dialog stays up and blocks the screen.
                    new MaterialStyledDialog.Builder(this)
                            .setTitle("UPDATE REQUIRED")
                            .setDescription("Please update app from play store!!!")
                            .setCancelable(false)
                            .setStyle(Style.HEADER_WITH_TITLE)
                            .setPositiveText("GOOGLE PLAY")
                            .autoDismiss(false)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    CommonUtils.openPlayStore(appContext);
                                }
                            })
                            .show();
                }else{
                    // Any other status must carry a "message" key; without it get throws, and the
                    // catch shows the generic toast instead.
                    String message = jsonObject.get("message").toString();
                    Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
                }
            }

        } catch (Exception e) {
            Toast.makeText(appContext, "Some exceptions occur!", Toast.LENGTH_SHORT).show();
            Crashlytics.logException(e);
        }
    }

    /**
     * Each map entry becomes one TextSliderView with an empty description and Fit scaling; only
     * the image URL from the map is used.
     */
    private void setupSlider(HashMap<String, String> url_maps){
        sliderLayout = (SliderLayout)findViewById(R.id.slider);

        for(String name : url_maps.keySet()){
            TextSliderView slider = new TextSliderView(getApplicationContext());
            slider
                    .description("")
                    .image(url_maps.get(name))
                    .setScaleType(BaseSliderView.ScaleType.Fit);

            sliderLayout.addSlider(slider);
        }

        // The indicator is attached after the slides have been added.
        sliderLayout.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
    }

    private void showArticles(Articles_data[] articles_data){
        // The list is built even for an empty array; the adapter and layout managers are only set
        // when there is at least one article.
        articles = new ArrayList<>(Arrays.asList(articles_data));

        if(articles_data.length > 0){
            articlesAdapter = new DoctorArticlesHomeRecyclerViewAdapter(appContext, articles, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewDoctorArticles.setLayoutManager(layoutManager);

            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
            // This second call replaces the vertical manager set just above, so the list scrolls
            // horizontally.
            recyclerViewDoctorArticles.setLayoutManager(horizontalLayoutManager);
            recyclerViewDoctorArticles.setAdapter(articlesAdapter);
        }
    }

    private void showBestDoctors(Best_doctors_data[] best_doctors_data){
        // Same pattern as showArticles: the list always exists afterwards, but an empty array
        // leaves the RecyclerView without an adapter.
        bestDoctors= new ArrayList<>(Arrays.asList(best_doctors_data));

        if(best_doctors_data.length > 0){
            bestDoctorsAdapter= new BestDoctorHomeRecyclerViewAdapter(appContext, bestDoctors, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewBestDoctors.setLayoutManager(layoutManager);

            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
            // The horizontal manager replaces the one set on the line before, so doctors scroll
            // sideways.
            recyclerViewBestDoctors.setLayoutManager(horizontalLayoutManager);
            recyclerViewBestDoctors.setAdapter(bestDoctorsAdapter);
        }
    }

    /**
     * Each entry is copied into a new object that carries only id, title and image URL. count
     * decides the list: entries 0 to 3 go into both lists and the rest only into the full list, so
     * six cities give six in all and four in short. Nothing here clears the lists first.
     */
    private void showPopularCities(Popular_cities_data[] popular_cities_data){
        int count = 0;

        for(Popular_cities_data popularCitiesData : popular_cities_data){
            Popular_cities_data data = new Popular_cities_data();
            data.setId(popularCitiesData.getId());
            data.setTitle(popularCitiesData.getTitle());
            data.setImage_url(popularCitiesData.getImage_url());

            if(count < 4){
                allPopularCities.add(data);
                shortPopularCities.add(data);
            }else{
                allPopularCities.add(data);
            }

            count++;
        }

        if(popular_cities_data.length > 0){
            // The grid starts with the short list, so at most four cities show until More is
            // tapped; with no cities, no adapter is set at all.
            displayedCities = shortPopularCities;
            popularCitiesAdapter = new ExpandableGridHomeSquareBannerAdapter(appContext,
                    R.layout.list_item_popular_cities, displayedCities, this);
            expandableHeightGridViewPopularCities.setExpanded(true);
            expandableHeightGridViewPopularCities.setAdapter(popularCitiesAdapter);
        }
    }

    /**
     * Mirrors showPopularCities: copies id, title and image URL, and puts the first four entries
     * into both lists and any later ones only into the full list.
     */
    private void showTopSpecializations(Top_specialization_data[] top_specialization_data){
        int count = 0;

        for(Top_specialization_data topSpecializationData : top_specialization_data){
            Top_specialization_data data = new Top_specialization_data();
            data.setId(topSpecializationData.getId());
            data.setTitle(topSpecializationData.getTitle());
            data.setImage_url(topSpecializationData.getImage_url());

            if(count < 4){
                allSpecializations.add(data);
                shortSpecializations.add(data);
            }else{
                allSpecializations.add(data);
            }

            count++;
        }

        if(top_specialization_data.length > 0){
            // Starts collapsed on the short list. It reuses the popular-cities item layout but
            // with the specialization adapter.
            displayedSpecializations = shortSpecializations;
            topSpecializationAdapter = new ExpandableGridHomeTopSpecializationAdapter(appContext,
                    R.layout.list_item_popular_cities, displayedSpecializations, this);
            expandableHeightGridTopSpecialization.setExpanded(true);
            expandableHeightGridTopSpecialization.setAdapter(topSpecializationAdapter);
        }
    }

    private void showVideos(Video_data[] video_data){
        // Same pattern as the other horizontal lists: built from the array, with an adapter only
        // when the array is non-empty.
        videos = new ArrayList<>(Arrays.asList(video_data));

        if(video_data.length > 0){
            videosAdapter = new YouTubeVideosHomeRecyclerViewAdapter(appContext, videos, this);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
            recyclerViewYoutubeVideos.setLayoutManager(layoutManager);

            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(MainActivity.this, LinearLayoutManager.HORIZONTAL, false);
            // Overrides the default vertical manager set above, so videos scroll sideways.
            recyclerViewYoutubeVideos.setLayoutManager(horizontalLayoutManager);
            recyclerViewYoutubeVideos.setAdapter(videosAdapter);
        }
    }

    /**
     * The position indexes navItems, so it follows the order set up in setupNavMenu. Each label is
     * tested separately rather than with else-if; each label has one block.
     */
    private void onNavItemClick(int position) {
        // Labels are compared with ==, which works only because setupNavMenu stores the very same
        // AppConstants String references.
        if(navItems.get(position).label == AppConstants.helpLabel){
            drawerLayout.closeDrawer(GravityCompat.START);

            Intent intent = new Intent(MainActivity.this, WebViewPagesActivity.class);
            intent.putExtra("url", ApiUrls.helpPageUrl);
            intent.putExtra("page_title", "Help");
            startActivity(intent);
        }

        if(navItems.get(position).label == AppConstants.privacyPolicyLabel){
            drawerLayout.closeDrawer(GravityCompat.START);

            Intent intent = new Intent(MainActivity.this, WebViewPagesActivity.class);
            intent.putExtra("url", ApiUrls.policyPageUrl);
            intent.putExtra("page_title", "Privacy Policy");
            startActivity(intent);
        }

        if(navItems.get(position).label == AppConstants.termsLabel){
            drawerLayout.closeDrawer(GravityCompat.START);

            Intent intent = new Intent(MainActivity.this, WebViewPagesActivity.class);
            intent.putExtra("url", ApiUrls.termsPageUrl);
            intent.putExtra("page_title", "Terms & Conditions");
            startActivity(intent);
        }

        // Logout clears the session first. finishAffinity then closes the activities of this task,
        // so Back cannot return to a logged-in home screen.
        if(navItems.get(position).label == AppConstants.signOutLabel){
            drawerLayout.closeDrawer(GravityCompat.START);
            AppUtils.logout(appContext);

            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finishAffinity();
        }

        // Unlike the other entries, this one does not close the drawer, because finishAffinity
        // removes the activity anyway.
        if(navItems.get(position).label == AppConstants.signInLabel){
            Intent intent = new Intent(MainActivity.this, LoginActivity.class);
            startActivity(intent);
            finishAffinity();
        }

        // Present only in the logged-in menu, so this block can match only for signed-in users.
        if(navItems.get(position).label == AppConstants.orderHistoryLabel){
            Intent intent = new Intent(MainActivity.this, OrderHistoryActivity.class);
            startActivity(intent);
        }

        if(navItems.get(position).label == AppConstants.contactUsLabel){
            Intent intent = new Intent(MainActivity.this, ContactUsActivity.class);
            startActivity(intent);
        }

        if(navItems.get(position).label == AppConstants.earnWithUsLabel){
            Intent intent = new Intent(MainActivity.this, EarnWithUsActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Five entries are always added first. Signing in adds order history and sign out, giving
     * seven items with sign out at index 6; otherwise sign in alone is added, giving six with sign
     * in at index 5. The login state is read only here, in onCreate, so the drawer is not rebuilt
     * when that state changes while this activity lives.
     */
    private void setupNavMenu(){
        navItems.add(new LabelCount(AppConstants.helpLabel, "", "hide", R.drawable.menu_help));
        navItems.add(new LabelCount(AppConstants.privacyPolicyLabel, "", "hide", R.drawable.menu_privacy_policy));
        navItems.add(new LabelCount(AppConstants.termsLabel, "", "hide", R.drawable.menu_terms_and_conditions));
        navItems.add(new LabelCount(AppConstants.contactUsLabel, "", "hide", R.drawable.menu_call_us));
        navItems.add(new LabelCount(AppConstants.earnWithUsLabel, "", "hide", R.drawable.menu_earn_with_us));

        if(AppPreferences.isLoggedIn(appContext)){
            //Sign Out
            navItems.add(new LabelCount(AppConstants.orderHistoryLabel, "", "hide", R.drawable.menu_history));
            navItems.add(new LabelCount(AppConstants.signOutLabel, "", "hide", R.drawable.menu_logout));

            // Assumes the stored user exists whenever isLoggedIn is true; a null user here would
            // throw.
            textViewUserName.setText(AppPreferences.getUser(appContext).getUser_name());
            textViewEditProfile.setVisibility(View.VISIBLE);

            textViewEditProfile.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(MainActivity.this, EditProfileActivity.class);
                    startActivity(intent);
                }
            });
        }else{
            //Sign In
            navItems.add(new LabelCount(AppConstants.signInLabel, "", "hide", R.drawable.menu_login));

            textViewUserName.setText("Please Login");
            textViewEditProfile.setVisibility(View.GONE);
        }

        // The adapter gets the same list object that onNavItemClick indexes, so clicked positions
        // map straight onto navItems.
        navAdapter = new DrawerListAdapter(getApplicationContext(), navItems);
        navList.setAdapter(navAdapter);

        navList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                onNavItemClick(position);
            }
        });
    }

    /**
     * Form parameters come from getParams. The response listener hands the body to handleResponse.
     * Neither error path hides the progress bar or retries; a missing network shows its own
     * message and every other failure a generic one.
     */
    private void fetchHomeData(){
        StringRequest request = new StringRequest(Request.Method.POST, homeUrl,
                new Response.Listener<String>()
                {
                    @Override
                    public void onResponse(String response)
                    {
                        handleResponse(response);
                    }
                },
                new Response.ErrorListener()
                {
                    @Override
                    public void onErrorResponse(VolleyError error)
                    {
                        if (error instanceof NoConnectionError) {
                            Toast.makeText(appContext, "Internet not found!", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(appContext, "Some error occurs in get data. Please try again.", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
        ){
            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                // Sent as form fields together with the Android id; the "old_version" status
                // handled in handleResponse arrives in reply to this request.
                params.put("app_version", AppUtils.getAppVersionName(appContext));
                params.put("device_unique_id", AppUtils.getAndroidId(appContext));
                return params;
            }
        };
        //Send request
        AppUtils.sendRequest(request, this);
    }

    private void setupDoctorToggle(){
        imageViewDoctorSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Doctor mode is 0, matching the field's initial value, so the search defaults to
                // doctors before either icon is tapped.
                searchMode = 0;
                imageViewDoctorSelected.setImageDrawable(getResources().getDrawable(R.drawable.doctor_selected));
                imageViewLabTestSelected.setImageDrawable(getResources().getDrawable(R.drawable.lab_not_selected));
            }
        });
    }

    private void setupLabTestToggle(){
        imageViewLabTestSelected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Lab-test mode is the only value the search button checks explicitly.
                searchMode = 1;
                imageViewDoctorSelected.setImageDrawable(getResources().getDrawable(R.drawable.doctor_not_selected));
                imageViewLabTestSelected.setImageDrawable(getResources().getDrawable(R.drawable.lab_selected));
            }
        });
    }

    /**
     * Nothing happens unless validateLocation passes, which also guarantees getSelectedItem is
     * non-null below. The search term may be empty. The chosen location name goes to preferences
     * before the next activity starts.
     */
    private void setupSearchButton(){
        buttonGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(validateLocation()){
                    if(searchMode == 1){
                        Intent intent = new Intent(MainActivity.this, LabTestActivity.class);
                        intent.putExtra("search_term", editTextDoctorOrTestName.getText().toString());
                        AppPreferences.saveLocationName(appContext, spinnerLocationDropDown.getSelectedItem().toString());
                        startActivity(intent);
                    }else{
                        Intent intent = new Intent(MainActivity.this, DoctorsActivity.class);
                        intent.putExtra("search_term", editTextDoctorOrTestName.getText().toString());
                        AppPreferences.saveLocationName(appContext, spinnerLocationDropDown.getSelectedItem().toString());
                        startActivity(intent);
                    }
                }
            }
        });
    }

    private void setupCloseDrawerIcon(){
        imageViewCloseIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawerLayout.closeDrawer(GravityCompat.START);
            }
        });
    }

    /**
     * showMessage and showCities are extra methods on the anonymous callback, reachable only
     * through onError and onSuccess.
     */
    private void loadLocations(){
        CityApi.getCities(this, new ResultCallback<ArrayList<Cities>, String>() {
            @Override
            public void onError(String error) {
                showMessage(error);
            }

            public void showMessage(String message) {
                Toast.makeText(appContext, message, Toast.LENGTH_SHORT).show();
            }

            public void showCities(ArrayList<Cities> cityList) {
                // cities and cityList are the same object, so the placeholder inserted next also
                // becomes the first element of cities.
                cities = cityList;
                Cities label = new Cities();
                label.setName(AppConstants.selectCityLabel);
                cityList.add(0, label);

                for(Cities city : cityList){
                    cityNames.add(city.getName());
                    // Runs once per city with the same full list each time, so what ends up stored
                    // is the whole list, placeholder included.
                    AppPreferences.saveCities(appContext, cities);
                }

                // Passes 0, the placeholder's index, so the spinner opens on the select-city
                // label.
                CommonUtils.setSpinnerItems(MainActivity.this, cityNames, spinnerLocationDropDown, 0);
            }

            @Override
            public void onSuccess(ArrayList<Cities> data) {
                showCities(data);
            }
        });
    }

    /**
     * The check compares the selected text against the placeholder label, ignoring case. A real
     * city sharing that name would be rejected, and so is an empty list (cities not loaded).
     */
    private boolean validateLocation(){
        boolean valid = true;

        // getSelectedItem is null while the spinner has no items, for example before the city
        // request returns or after it fails.
        if (spinnerLocationDropDown.getSelectedItem() == null || spinnerLocationDropDown.getSelectedItem().toString().equalsIgnoreCase(AppConstants.selectCityLabel)) {
            CommonUtils.showSpinnerError(spinnerLocationDropDown, "Required!");
            valid = false;
        }

        return valid;
    }

    /**
     * The toggle state lives in the label text itself: "MORE" means collapsed, so a tap expands,
     * and anything else collapses. Each tap builds a new adapter over the swapped list. Tapping
     * before data arrives gives an empty grid.
     */
    private void setupMoreCitiesToggle(){
        linearLayoutMoreClickCities.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(textViewMoreCities.getText().toString().equalsIgnoreCase("MORE")){
                    textViewMoreCities.setText("LESS");
                    imageViewMoreCitiesArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up_white));
                    // Points at the full list itself, so no entries are copied.
                    displayedCities = allPopularCities;
                    popularCitiesAdapter = new ExpandableGridHomeSquareBannerAdapter(appContext,
                            R.layout.list_item_popular_cities, displayedCities, MainActivity.this);
                    expandableHeightGridViewPopularCities.setExpanded(true);
                    expandableHeightGridViewPopularCities.setAdapter(popularCitiesAdapter);
                }else{
                    textViewMoreCities.setText("MORE");
                    imageViewMoreCitiesArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down_white));
                    displayedCities = shortPopularCities;
                    popularCitiesAdapter = new ExpandableGridHomeSquareBannerAdapter(appContext,
                            R.layout.list_item_popular_cities, displayedCities, MainActivity.this);
                    expandableHeightGridViewPopularCities.setExpanded(true);
                    expandableHeightGridViewPopularCities.setAdapter(popularCitiesAdapter);
                }
            }
        });
    }

    /**
     * Works like the cities toggle, driven by the specialization label text, but uses the
     * non-white arrow icons.
     */
    private void setupMoreSpecializationToggle(){
        linearLayoutMoreClickSpecialization.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(textViewMoreSpecialization.getText().toString().equalsIgnoreCase("MORE")){
                    textViewMoreSpecialization.setText("LESS");
                    imageViewMoreSpecializationArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_up));
                    displayedSpecializations = allSpecializations;
                    topSpecializationAdapter = new ExpandableGridHomeTopSpecializationAdapter(appContext,
                            R.layout.list_item_popular_cities, displayedSpecializations, MainActivity.this);
                    expandableHeightGridTopSpecialization.setExpanded(true);
                    expandableHeightGridTopSpecialization.setAdapter(topSpecializationAdapter);
                }else{
                    textViewMoreSpecialization.setText("MORE");
                    imageViewMoreSpecializationArrow.setImageDrawable(getResources().getDrawable(R.drawable.ic_keyboard_arrow_down));
                    displayedSpecializations = shortSpecializations;
                    topSpecializationAdapter = new ExpandableGridHomeTopSpecializationAdapter(appContext,
                            R.layout.list_item_popular_cities, displayedSpecializations, MainActivity.this);
                    expandableHeightGridTopSpecialization.setExpanded(true);
                    expandableHeightGridTopSpecialization.setAdapter(topSpecializationAdapter);
                }
            }
        });
    }

    private void setupSearchLayoutToggle(){
        imageViewSearchToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the panel clears the search text, resets the spinner to the placeholder
                // and scrolls to the top so the panel is in view; closing it only hides it.
                if(linearLayoutSearchLayout.getVisibility() == View.GONE){
                    //Reset
                    editTextDoctorOrTestName.setText("");
                    spinnerLocationDropDown.setSelection(0);
                    scrollViewOuter.scrollTo(0, 0);

                    linearLayoutSearchLayout.setVisibility(View.VISIBLE);
                }else{
                    linearLayoutSearchLayout.setVisibility(View.GONE);
                }
            }
        });
    }

    private void setupPhoneButton(){
        imageViewPhoneWhiteToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Passes the fixed support number from AppConstants to CommonUtils.
                CommonUtils.callPhone(MainActivity.this, AppConstants.supportPhone);
            }
        });
    }

    private void setupOverflowButton(){
        imageViewVerticalDotsToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showOverflowMenu();
            }
        });
    }

    private void setupMenuButton(){
        menuToolBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the drawer from this custom icon, because the toggle's own indicator is
                // disabled in onCreate.
                drawerLayout.openDrawer(Gravity.LEFT);
            }
        });
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its configured fonts to views inflated
        // by this activity.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    /**
     * Unlike the drawer, the menu resource is chosen from the login state at every opening. Items
     * are matched by title text, ignoring case, so titles in both menu resources must read exactly
     * "Sign Out", "Share App" and "Feedback". Every item returns true, marking the click handled.
     */
    public void showOverflowMenu(){
        PopupMenu popup = new PopupMenu(MainActivity.this, imageViewVerticalDotsToolBar);

        if(AppPreferences.isLoggedIn(appContext)){
            popup.getMenuInflater().inflate(R.menu.menu_home_page, popup.getMenu());
        }else{
            popup.getMenuInflater().inflate(R.menu.menu_home_page_without_login, popup.getMenu());
        }

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if(item.getTitle().toString().equalsIgnoreCase("Sign Out")){
                    AppUtils.logout(appContext);
                    Intent intent = new Intent(MainActivity.this, LoginActivity.class);
                    startActivity(intent);
                    finishAffinity();
                }

                if(item.getTitle().toString().equalsIgnoreCase("Share App")){
                    CommonUtils.shareApp(MainActivity.this);
                }

                if(item.getTitle().toString().equalsIgnoreCase("Feedback")){
                    Intent intent = new Intent(MainActivity.this, FeedbackFormActivity.class);
                    startActivity(intent);
                }
                return true;
            }
        });
        popup.show();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setContentView must run before ButterKnife.bind, and bind before any use of the bound
        // fields below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ButterKnife.bind(this);
        appContext = getApplicationContext();

        // The navigation icon is cleared and the toggle indicator disabled, so no hamburger
        // appears; the toggle is kept only as the drawer listener, and menuToolBar opens the
        // drawer.
        toolbar.setNavigationIcon(null);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ActionBarDrawerToggle drawerToggle = new ActionBarDrawerToggle(
                this,
                drawerLayout,
                toolbar,
                R.string.open_drawer_from_left,
                R.string.close_drawer_to_left
        );
        drawerLayout.setDrawerListener(drawerToggle);
        drawerToggle.setDrawerIndicatorEnabled(false);

        drawerToggle.syncState();

        // The request goes out before the views are wired, but its listener fires later, after the
        // handlers below are in place.
        fetchHomeData();
        setupNavMenu();
        setupDoctorToggle();
        setupLabTestToggle();
        setupSearchButton();

        // Letting the scroll view take focus before its children keeps the EditText from grabbing
        // the first focus when the screen opens.
        scrollViewOuter.setFocusableInTouchMode(true);
        scrollViewOuter.setDescendantFocusability(ViewGroup.FOCUS_BEFORE_DESCENDANTS);

        setupSearchLayoutToggle();
        setupMenuButton();
        setupCloseDrawerIcon();
        setupMoreCitiesToggle();
        setupMoreSpecializationToggle();
        setupOverflowButton();
        setupPhoneButton();
    }

    /**
     * Returns true without inflating anything, so the action bar shows no items; the overflow menu
     * is the custom popup.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    @Override
    protected void onStart() {
        // Runs on every start, including a return from EditProfileActivity, so a changed user name
        // appears without rebuilding the drawer.
        super.onStart();

        //To populate profile in side nav menu
        if(appContext != null){
            // When logged out getUser is expected to be null, so the "Please Login" text from
            // setupNavMenu is kept.
            if(AppPreferences.getUser(appContext) != null){
                textViewUserName.setText(AppPreferences.getUser(appContext).getUser_name());
            }
        }
    }
}
