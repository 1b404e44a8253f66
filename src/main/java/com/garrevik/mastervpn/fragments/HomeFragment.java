/*
 * Builds the home screen: it reads the saved server index "pos", shows that entry's country, IP
 * and port, and picks a country-specific array of website addresses. A tap on the connect circle
 * shows a progress bar, and 3000 ms later one of three messages is picked at random; only "VPN
 * Connected" gives the circle its connected look, which onResume undoes. The site buttons open
 * VPNWebViewone with one entry of the website array, and the settings icon opens SettingActivity;
 * each of these taps first tries to show an interstitial. initUIListeners must run before
 * setDataToUI, because the latter writes into views the former binds.
 */
package com.garrevik.mastervpn.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garrevik.mastervpn.GoogleAds.GoogleAds;
import com.garrevik.mastervpn.R;
import com.garrevik.mastervpn.SettingActivity;
import com.garrevik.mastervpn.SharedPreferencesUtilone;
import com.garrevik.mastervpn.VPNWebViewone;

import java.util.Random;

public class HomeFragment extends Fragment implements View.OnClickListener {
    /**
     * These fields belong to each instance of this fragment, so they don't keep a destroyed
     * activity alive.
     */
    public GoogleAds googleAds;
    public InterstitialAd mInterstitialAd;
    String[] siteName;
    FrameLayout flConnect;
    TextView txtConnect;
    LinearLayout llGoogle, llDailymotion, llYoutube, llFacebook, llVimeo, llTwitter;
    TextView countryTxt;
    TextView ipTxt;
    TextView portTxt;
    ProgressBar progressBar;
    private RecyclerView mRecyclerView;
    private RecyclerView.LayoutManager mLayoutManager;
    private AdView mAdView;
    private boolean networkCheck = false;
    /**
     * Index into the parallel arrays countryNames, ipaddress and port; it is read again from
     * preferences before each use.
     */
    private int pos;
    private Random random;
    private View rootView;
    String[] countryNames;
    String[] ipaddress;
    String[] port;
    /**
     * Stays null if the saved country matches none of the names checked in setDataToUI, and the
     * site buttons then index a null array.
     */
    private String[] websitedata = null;
    private boolean check;
    ImageView imageViewSetting;

    public HomeFragment() {
        super();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The layout is inflated without the container; the fragment manager attaches the returned
        // root itself.
        rootView = View.inflate(getActivity(), R.layout.home_activity, null);
        initUIListeners();
        setDataToUI();
        requestAdViewAndInterstitial(rootView);
        // This runs after requestAdViewAndInterstitial, so mAdView is already bound when it is passed
        // in.
        googleAds = new GoogleAds(getActivity(), mAdView);
        return rootView;
    }


    private void requestAdViewAndInterstitial(View v) {

        mAdView = v.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner is made visible only once an ad loads and is removed from the layout on
        // failure.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                mAdView.setVisibility(View.GONE);
            }
        });
        mAdView.loadAd(adRequest);

        // The first interstitial starts loading as soon as the screen is built.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest requestAd = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(requestAd);
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                // The listener is set only on this first instance, and showInterstitial swaps in a
                // new one without a listener, so only the first load shows itself without a tap.
                showInterstitial();
            }
        });
    }

    /**
     * Does nothing while the current ad is not loaded; after a show, the field holds a fresh
     * unloaded ad, so a quick second call also does nothing.
     */
    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            requestNewInterstitial();
        }

    }

    protected void requestNewInterstitial() {
        // The new instance has no listener, so its ad appears only when a later tap calls
        // showInterstitial.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.interstitial_full_screen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }


    private void initUIListeners() {

        flConnect = rootView.findViewById(R.id.connected_layout);
        llFacebook = rootView.findViewById(R.id.facebook_layout);
        llVimeo = rootView.findViewById(R.id.vimeo_layout);
        llYoutube = rootView.findViewById(R.id.youtube_layout);
        llGoogle = rootView.findViewById(R.id.google_layout);
        llDailymotion = rootView.findViewById(R.id.dailymotion_layout);
        llTwitter = rootView.findViewById(R.id.twitter_layout);
        imageViewSetting = rootView.findViewById(R.id.setting_img);
        txtConnect = rootView.findViewById(R.id.connect_txt);
        countryTxt = rootView.findViewById(R.id.country_txt);
        ipTxt = rootView.findViewById(R.id.ip_txt);
        portTxt = rootView.findViewById(R.id.port_txt);
        progressBar = rootView.findViewById(R.id.progressbar);

        // One listener serves all eight views, and onClick tells them apart by view id.
        flConnect.setOnClickListener(this);
        llFacebook.setOnClickListener(this);
        llVimeo.setOnClickListener(this);
        llYoutube.setOnClickListener(this);
        llGoogle.setOnClickListener(this);
        llDailymotion.setOnClickListener(this);
        llTwitter.setOnClickListener(this);
        imageViewSetting.setOnClickListener(this);


    }

    private void setDataToUI() {


        siteName = getResources().getStringArray(R.array.websites);


        // Must run before the first getInt call on SharedPreferencesUtilone.
        SharedPreferencesUtilone.init(getActivity());

        countryNames = getResources().getStringArray(R.array.countries);
        ipaddress = getResources().getStringArray(R.array.ipaddresses);
        port = getResources().getStringArray(R.array.port);
        // The saved index must fit countryNames, ipaddress and port; all three arrays are indexed
        // with it, and only the port read has a fallback.
        pos = SharedPreferencesUtilone.getInt("pos");
        websitedata = null;
        // The names are compared exactly, case included; for example, a saved index whose entry is
        // "Canada" loads R.array.canada.
        if (countryNames[pos].equals("Canada")) {
            websitedata = getResources().getStringArray(R.array.canada);
        } else if (countryNames[pos].equals("Korea")) {
            websitedata = getResources().getStringArray(R.array.korea);
        } else if (countryNames[pos].equals("USA")) {
            websitedata = getResources().getStringArray(R.array.usa);
        } else if (countryNames[pos].equals("Australia")) {
            websitedata = getResources().getStringArray(R.array.australia);
        } else if (countryNames[pos].equals("France")) {
            websitedata = getResources().getStringArray(R.array.france);
        } else if (countryNames[pos].equals("Germany")) {
            websitedata = getResources().getStringArray(R.array.germany);
        } else if (countryNames[pos].equals("Russia")) {
            websitedata = getResources().getStringArray(R.array.russia);
        } else if (countryNames[pos].equals("Suid Arabia")) {
            websitedata = getResources().getStringArray(R.array.sudi);
        } else if (countryNames[pos].equals("qatar")) {
            websitedata = getResources().getStringArray(R.array.qatar);
        }

        random = new Random();
        pos = SharedPreferencesUtilone.getInt("pos");
        countryTxt.setText(countryNames[pos]);
        ipTxt.setText(ipaddress[pos]);
        portTxt.setText(port[pos]);

    }


    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.setting_img:
                showInterstitial();
                Intent settingIntent = new Intent(getContext(), SettingActivity.class);
                startActivity(settingIntent);


                break;


            case R.id.connected_layout:
                progressBar.setVisibility(View.VISIBLE);
                // The Handler is created in onClick, so the delayed Runnable runs on the main
                // thread and can touch the views.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        // A fragment left within the 3000 ms has no activity to show the result in.
                        if (!isAdded()) {
                            return;
                        }
                        progressBar.setVisibility(View.GONE);
                        String vpnMessages[] = {"Internet Error", "VPN Connected", "Check Proxy Setting"};

                        // nextInt(n) returns a value from 0 to n-1, so each of the three messages
                        // can come.
                        int value = random.nextInt(vpnMessages.length);
                        if (vpnMessages[value].equals("Internet Error")) {
                            // Only this outcome also tries to show an interstitial.
                            showInterstitial();
                            Toast.makeText(getActivity(), vpnMessages[value], Toast.LENGTH_SHORT).show();
                        } else if (vpnMessages[value].equals("VPN Connected")) {

                            Toast.makeText(getActivity(), vpnMessages[value], Toast.LENGTH_LONG).show();

                            flConnect.setBackgroundResource(R.drawable.circle_blue);
                            txtConnect.setText("Connected");
                            // Disabling the circle blocks more connect taps until onResume enables
                            // it again.
                            flConnect.setEnabled(false);
                            txtConnect.setTextColor(Color.WHITE);
                            // The index is read again because it may have been changed while the
                            // delay ran.
                            pos = SharedPreferencesUtilone.getInt("pos");
                            countryTxt.setText(countryNames[pos]);
                            ipTxt.setText(ipaddress[pos]);

                            // If port has fewer entries than the other arrays, the out-of-range
                            // read falls back to entry 2.
                            try {
                                portTxt.setText(port[pos]);

                            } catch (Exception e) {
                                int pos = 2;
                                portTxt.setText(port[pos]);

                            }


                        } else if (vpnMessages[value].equals("Check Proxy Setting")) {
                            Toast.makeText(getActivity(), vpnMessages[value], Toast.LENGTH_SHORT).show();
                        }
                    }
                }, 3000);


                break;

            case R.id.facebook_layout:
                showInterstitial();
                Intent facebookIntent = new Intent(getContext(), VPNWebViewone.class);
                // Button to array index: Google 0, Facebook 1, YouTube 2, Dailymotion 3, Twitter
                // 4, Vimeo 5, so each country array needs at least six entries.
                facebookIntent.putExtra("website", websitedata[1]);
                startActivity(facebookIntent);

                break;
            case R.id.vimeo_layout:

                showInterstitial();
                Intent vimeoIntent = new Intent(getContext(), VPNWebViewone.class);
                vimeoIntent.putExtra("website", websitedata[5]);

                startActivity(vimeoIntent);

                break;
            case R.id.youtube_layout:

                showInterstitial();
                Intent youtubeIntent = new Intent(getContext(), VPNWebViewone.class);
                youtubeIntent.putExtra("website", websitedata[2]);
                startActivity(youtubeIntent);


                break;
            case R.id.dailymotion_layout:
                showInterstitial();

                Intent dailymotionIntent = new Intent(getContext(), VPNWebViewone.class);
                dailymotionIntent.putExtra("website", websitedata[3]);
                startActivity(dailymotionIntent);

                break;

            case R.id.google_layout:
                showInterstitial();
                Intent googleIntent = new Intent(getContext(), VPNWebViewone.class);
                googleIntent.putExtra("website", websitedata[0]);
                startActivity(googleIntent);
                break;


            case R.id.twitter_layout:
                showInterstitial();
                Intent twitterIntent = new Intent(getContext(), VPNWebViewone.class);
                twitterIntent.putExtra("website", websitedata[4]);
                startActivity(twitterIntent);
                break;


            // Clicks from any other view are ignored.
            default:
                break;
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restores the idle circle and label and re-enables it, undoing the connected
        // look set in onClick.
        flConnect.setEnabled(true);
        flConnect.setBackgroundResource(R.drawable.circle);
        txtConnect.setText("Connect");
    }

}
