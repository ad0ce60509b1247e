/*
 * Keeps the app's branding state and saves it in shared preferences under two keys: the raw server
 * JSON and the merged branding data. The managers are built lazily: the first call to a manager
 * getter runs initBrandingController. That method loads the saved branding, parses the raw JSON
 * and copies the tenant fields onto it. It then builds the managers through init(json), which also
 * saves the data back and passes the managers on to DefaultBuildRules and BrandedAuctionConsts.
 * Two static helpers rewrite lot and artist wording in display strings.
 */
package com.fentazo.auctions.automation;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.BrandingEntry;
import com.fentazo.auctions.svc.node.TenantEntry;
import com.fentazo.auctions.util.BaseApplication;
import com.fentazo.auctions.util.DefaultBuildRules;
import com.fentazo.auctions.util.Prefs;
import com.fentazo.auctions.util.ServerDateFormat;
import com.fentazo.auctions.util.Utils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import java.util.Date;
import java.util.Locale;

public class BrandingController {

    private ColorManager mColorManager;
    private VariableManager mVariableManager;
    private ConfigurationManager mConfigurationManager;
    private IconManager mIconManager;
    private Context mContext;
    /**
     * The last branding that was loaded or applied. When it is null, isBrandingAutomationEnabled
     * returns false and both isBrandingOld overloads return true.
     */
    private BrandingResponse mBrandingResponse;

    private static final String KEY_ANDROID_JSON = "android.json";

    private static final String KEY_BRANDING_DATA = "branding.json";

    public BrandingController(Context context){
        this.mContext = context;
    }

    /**
     * Calls loadDataFile first so that mBrandingResponse holds the saved tenant fields before the
     * raw JSON is read. If no raw JSON is stored, init() replaces the managers with their
     * context-only versions.
     */
    private void initBrandingController(){
        loadDataFile();
        BrandingResponse json = getJsonFile(null);
        if(json==null){
            init();
        }else{
            // getJsonFile(null) sets no tenant fields, so they are copied from the previously
            // saved response; otherwise they would be lost when init(json) saves again.
            if(mBrandingResponse != null){
                json.setUpdatedAt(mBrandingResponse.getUpdatedAt());
                json.setBrand(mBrandingResponse.getBrand());
                json.setName(mBrandingResponse.getName());
                json.setStripeId(mBrandingResponse.getStripeId());
                json.setBraintreeId(mBrandingResponse.getBraintreeId());
                json.setWebmoduleUrl(mBrandingResponse.getWebmoduleUrl());
            }
            init(json);
        }
    }

    /**
     * Transform a general string that contains Lot into Item.
     */
    public static String transformToHybridText(String source){

        if (source == null)return null;

        // Text is changed only for real-estate hybrid builds. Each lot term is mapped to its item
        // term in a fixed order, with each resource read from the application. Replacements are
        // case-sensitive, so every casing needs its own pair.
        if (DefaultBuildRules.getInstance().isRealEstateHybrid()) {
            return source.replace(
                    BaseApplication.getAppInstance().getString(R.string.lot_lowercase),
                    BaseApplication.getAppInstance().getString(R.string.item_lowercase))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.lot_first_uppercase),
                    BaseApplication.getAppInstance().getString(R.string.item_first_uppercase))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.lot_all_uppercase),
                    BaseApplication.getAppInstance().getString(R.string.item_all_uppercase))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.lots_lowercase),
                    BaseApplication.getAppInstance().getString(R.string.items_lowercase))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.lots_all_uppercase),
                    BaseApplication.getAppInstance().getString(R.string.items_all_uppercase))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.lot_bracket_s_lowercase),
                    BaseApplication.getAppInstance().getString(R.string.item_bracket_s_lowercase));
        } else {
            return source;
        }
    }

    /**
     * Transform a general string that contains Artist into the branded singular or plural term.
     */
    public static String transformArtistText(String artistString, BrandedString brandedString) {
        // If either argument is null or the text is empty, the input is returned unchanged, so a
        // null input comes back as null.
        if (brandedString == null || TextUtils.isEmpty(artistString)) {
            return artistString;
        }

        String artistSingular = brandedString.getSingular();
        String artistPlural = brandedString.getPlural();
        Locale locale = Locale.ENGLISH;
        // The branded term is compared, ignoring case, with the English version of the resource.
        // If they match, the resource for the current locale is used instead, so the default
        // English word is still localized.
        if (brandedString.getSingular().equalsIgnoreCase(Utils.getLocaleStringResource(locale, R.string.details_artist_header,
                BaseApplication.getAppInstance().getApplicationContext()))) {
            artistSingular = BaseApplication.getAppInstance().getString(R.string.details_artist_header);
        }
        if (brandedString.getPlural().equalsIgnoreCase(Utils.getLocaleStringResource(locale, R.string.artists_lowercase,
                BaseApplication.getAppInstance().getApplicationContext()))) {
            artistPlural = BaseApplication.getAppInstance().getString(R.string.artists_lowercase);
        }

        // The plural branch is chosen when the lowercased input contains the localized plural
        // resource; otherwise only singular forms are replaced. The capitalized form is built by
        // upper-casing the first character of the branded term.
        if (artistString.toLowerCase().contains(BaseApplication.getAppInstance().getString(R.string.artists_lowercase))) {

            return artistString.replace(
                    BaseApplication.getAppInstance().getString(R.string.artists_lowercase),
                    artistPlural)
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.artists_first_uppercase),
                    artistPlural.substring(0, 1).toUpperCase() + artistPlural.substring(1))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.artists_all_uppercase),
                    artistPlural.toUpperCase());
        } else {
            return artistString.replace(
                    BaseApplication.getAppInstance().getString(R.string.artist_lowercase),
                    artistSingular)
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.artist_first_uppercase),
                    artistSingular.substring(0, 1).toUpperCase() + artistSingular.substring(1))
            .replace(
                    BaseApplication.getAppInstance().getString(R.string.artist_all_uppercase),
                    artistSingular.toUpperCase());
        }
    }

    public BrandingResponse getBrandingResponse(){
        return mBrandingResponse;
    }

    public ColorManager getColorManager(){
        // Each getter checks only its own field, but initBrandingController rebuilds all four
        // managers together.
        if(mColorManager==null)initBrandingController();
        return  mColorManager;
    }

    public ConfigurationManager getConfigurationManager() {
        if(mConfigurationManager==null)initBrandingController();
        return  mConfigurationManager;
    }

    public IconManager getIconManager(){
        if(mIconManager==null)initBrandingController();
        return  mIconManager;
    }

    /**
     * Parses the raw JSON saved by saveJsonFile; returns null when nothing is stored. A non-null
     * tenant overrides the tenant fields, and updatedAt is set only when the tenant has a branding
     * entry.
     */
    public BrandingResponse getJsonFile(TenantEntry tenant){
        String jsonString = Prefs.get(mContext).getString(KEY_ANDROID_JSON, null);
        if(TextUtils.isEmpty(jsonString)){
            return null;
        }
        Gson gson = new Gson();
        BrandingResponse response = gson.fromJson(jsonString, BrandingResponse.class);

        if(tenant!=null){
            BrandingEntry branding = tenant.getBranding();
            if (branding != null) {
                response.setUpdatedAt(branding.getUpdated_at());
            }
            response.setBrand(tenant.getBrand());
            response.setName(tenant.getName());
            response.setStripeId(tenant.getStripe_id());
            response.setBraintreeId(tenant.getBraintreeId());
            response.setWebmoduleUrl(tenant.getWebmoduleBaseUrl());
        }

        return response;
    }

    /**
     * mBrandingResponse is read without a null check, so branding must already be loaded or
     * applied.
     */
    public String getWebmoduleBaseUrl () {
        return mBrandingResponse.getWebmoduleUrl();
    }

    public VariableManager getVariableManager(){
        if(mVariableManager==null)initBrandingController();
        return  mVariableManager;
    }

    /**
     * Builds the managers from the context only; it neither changes mBrandingResponse nor saves
     * anything nor initializes DefaultBuildRules.
     */
    public void init(){
        mColorManager       = new ColorManager(mContext);
        mVariableManager     = new VariableManager(mContext);
        mConfigurationManager   = new ConfigurationManager(mContext);
        mIconManager        = new IconManager(mContext);
    }

    /**
     *
     * @param brandingSvcDate last update date of the branding on the server.
     * @return true if there is no stored branding or the server's branding is newer.
     */
    public boolean isBrandingOld(Date brandingSvcDate) {
        //If we don't have branding
        if (mBrandingResponse == null){
            return true;
        }

        // Both dates go through ServerDateFormat. The check is strictly after, so equal timestamps
        // count as current: a server date of 10:00 against a stored 10:00 returns false, and 10:01
        // returns true.
        ServerDateFormat df = new ServerDateFormat();
        Date currDate = df.parse(mBrandingResponse.getUpdatedAt());

        if (brandingSvcDate.after(currDate)) {
            return true;
        }
        return false;
    }

    /**
     * Same check as the Date overload, but it parses the server date from the entry's updated_at
     * string.
     */
    public boolean isBrandingOld(BrandingEntry brandingEntry) {

        if (mBrandingResponse == null){
            return true;
        }

        ServerDateFormat df = new ServerDateFormat();
        Date brandingSvcDate = df.parse(brandingEntry.getUpdated_at());
        Date currDate = df.parse(mBrandingResponse.getUpdatedAt());

        if (brandingSvcDate.after(currDate)) {
            return true;
        }
        return false;
    }

    /**
     * Returns false when nothing is saved. Otherwise it parses the data and applies it through
     * init(json), which also saves it again and rebuilds every manager.
     */
    public boolean loadDataFile(){
        String jsonString = Prefs.get(mContext).getString(KEY_BRANDING_DATA, null);

        if(jsonString==null){
            return false;
        }

        Gson gson = new Gson();
        mBrandingResponse = gson.fromJson(jsonString, BrandingResponse.class);
        init(mBrandingResponse);
        return true;
    }

    /**
     * Serializes the current mBrandingResponse with Gson. apply() writes asynchronously, so the
     * returned true does not confirm the write.
     */
    public boolean saveDataFile(){
        SharedPreferences.Editor editor = Prefs.get(mContext).edit();
        Gson gson = new Gson();
        editor.putString(KEY_BRANDING_DATA, gson.toJson(mBrandingResponse));
        editor.apply();
        return true;
    }

    /**
     * Saves the raw server JSON that getJsonFile and initBrandingController later read.
     */
    public void saveJsonFile(JsonObject jsonObject){
        SharedPreferences.Editor editor = Prefs.get(mContext).edit();
        editor.putString(KEY_ANDROID_JSON, jsonObject.toString());
        editor.apply();
    }

    /**
     * json must be non-null. The managers are created first, so DefaultBuildRules and
     * BrandedAuctionConsts receive the new instances. The data is saved before those singletons
     * are initialized.
     */
    public void init(BrandingResponse json){
        mBrandingResponse = json;
        mColorManager       = new ColorManager(mContext, json);
        mVariableManager     = new VariableManager(mContext, json);
        mConfigurationManager   = new ConfigurationManager(mContext, json);
        mConfigurationManager.setStripeToken(json.getStripeId());
        mConfigurationManager.setBraintreeToken(json.getBraintreeId());
        mIconManager        = new IconManager(mContext,json);
        saveDataFile();
        DefaultBuildRules.getInstance().init(mConfigurationManager, mVariableManager);
        BrandedAuctionConsts.getInstance().init(mConfigurationManager,mVariableManager);
    }

    /**
     * Automation counts as enabled only once a branding response is held, whether loaded from
     * preferences or passed to init(json).
     */
    public boolean isBrandingAutomationEnabled(){
        return mBrandingResponse != null;
    }
}
