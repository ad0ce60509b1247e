package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.util.Base64;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.webkit.MimeTypeMap;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.PluralsRes;
import androidx.annotation.StringRes;
import androidx.appcompat.view.menu.ActionMenuItemView;
import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.fentazo.auctions.automation.BrandingController;
import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.ConfigurationManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.node.AuctionLotSummaryEntry;
import com.fentazo.auctions.svc.node.BidTableEntry;
import com.fentazo.auctions.svc.node.CurrencyValue;
import com.fentazo.auctions.svc.node.LotImageRecord;
import com.fentazo.auctions.ui.ImageReviewActivity;
import com.fentazo.auctions.ui.WebViewActivity;
import com.bolt.consumersdk.CCConsumer;
import com.bolt.consumersdk.CCConsumerTokenCallback;
import com.bolt.consumersdk.domain.CCConsumerAccount;
import com.bolt.consumersdk.domain.CCConsumerCardInfo;
import com.bolt.consumersdk.domain.CCConsumerError;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.stripe.android.model.Address;
import com.stripe.android.model.ConfirmSetupIntentParams;
import com.stripe.android.model.PaymentMethod;
import com.stripe.android.model.PaymentMethodCreateParams;
import com.stripe.android.payments.paymentlauncher.PaymentLauncher;

import java.io.BufferedReader;
import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLHandshakeException;

import okhttp3.internal.http2.StreamResetException;

public final class Utils {
    public static final String TAG = Utils.class.getSimpleName();
    public static final String EVENT_MESSAGING_SERVICE_ABLY = "ably";
    public static final String EVENT_MESSAGING_SERVICE_EVENT_WS = "eventws";


    public final static int CARD_EXPIRY_MONTH_VALIDATION = 10;
    public static  final String DECIMAL_FORMAT = "%02d";

    public static final int ABLY_STATUS_CHECK_API_DEFAULT_INTERVAL = 5;
    public static final int ABLY_STATUS_CHECK_API_MIN_INTERVAL = 2;

    public static void callPaymentLauncherConfirmation(String paymentClientSecret, PaymentLauncher paymentLauncher, Card cardToSave) {
        PaymentMethodCreateParams.Card card = new PaymentMethodCreateParams.Card(
                cardToSave.getNumber(),
                cardToSave.getExpMonth(),
                cardToSave.getExpYear(),
                cardToSave.getCVC(),
                null,
                null
        );
        PaymentMethod
                .BillingDetails billingDetails = new PaymentMethod.BillingDetails
                .Builder()
                .setName(cardToSave.getName())
                .setAddress(new Address(
                        cardToSave.getAddressCity(),
                        Utils.getCountryCodeFromCountryJSON(cardToSave.getAddressCountry()),
                        cardToSave.getAddressLine1(),
                        cardToSave.getAddressLine2(),
                        cardToSave.getAddressZip(),
                        cardToSave.getAddressState()
                )).build();
        PaymentMethodCreateParams params = PaymentMethodCreateParams.create(card, billingDetails);
        // Confirms the setup intent identified by the client secret using the card and billing
        // details built above.
        paymentLauncher.confirm(ConfirmSetupIntentParams.create(params, paymentClientSecret));
    }

    /**
     * Loop through the items of the Toolbar to apply the TextColor
     * and IconColor from the BrandingController.colorManager.
     *
     * @param activity An activity containing the Toolbar
     */
    public static void colorizeToolbar(final BaseActivity activity) {
        Toolbar toolBar = activity.getToolbar();

        BrandingController brandingController = BaseApplication.getAppInstance() != null ? BaseApplication.getAppInstance().getBrandingController() : null;
        ColorManager colorManager = brandingController != null ? brandingController.getColorManager() : null;

        int toolbarTextAndIconColor;

        if (colorManager != null) {
            toolbarTextAndIconColor = colorManager.getNavigationBarTextColor();
            // The same colour tints the title, the subtitle and the overflow icon.
            PorterDuffColorFilter overflowColorFilter = new PorterDuffColorFilter(toolbarTextAndIconColor, PorterDuff.Mode.MULTIPLY);

            toolBar.setTitleTextColor(toolbarTextAndIconColor);
            toolBar.setSubtitleTextColor(toolbarTextAndIconColor);

            setOverflowButtonColor(activity, overflowColorFilter);
        } else {
            // Zero means "no branding colour". changeDrawableTint and applyActionMenuItemStyle
            // then leave the items unchanged.
            toolbarTextAndIconColor = 0;
        }

        for (int i = 0; i < toolBar.getChildCount(); i++) {
            final View view = toolBar.getChildAt(i);
            if (view instanceof ActionMenuView) {
                ActionMenuView actionMenuView = (ActionMenuView) view;
                for (int j = 0; j < actionMenuView.getMenu().size(); j++) {
                    final MenuItem item = actionMenuView.getMenu().getItem(j);

                    Drawable drawable = item.getIcon();
                    if (drawable != null) {
                        item.setIcon(
                                changeDrawableTint(drawable, toolbarTextAndIconColor));
                    } else {
                        // when the Icon is not set yet
                        actionMenuView.post(new Runnable() {
                            @Override
                            public void run() {
                                Utils.styleActionMenuItems(actionMenuView, item, toolbarTextAndIconColor);
                            }
                        });
                    }
                }
            }
        }
    }

    /**
     * Parses an InputStream to a String
     * @param is InputStream
     * @return The generated String
     */
    public static String convertStreamToString(InputStream is) {
        BufferedReader reader = new BufferedReader(new InputStreamReader(is));
        StringBuilder sb = new StringBuilder();

        String line;
        try {
            while ((line = reader.readLine()) != null) {
                // readLine drops line endings, so every line, including the last, gets a trailing
                // "\n".
                sb.append(line).append("\n");
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // The stream is closed even when reading fails. The text read so far is then
                // returned.
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * generate a card connect token
     * @param cardToSave
     * @param onCardConnectCallback
     */
    public static void generateCardConnectToken(Card cardToSave, final OnCardConnectCallback onCardConnectCallback) {
        DefaultBuildRules defaultBuildRules = DefaultBuildRules.getInstance();
        String cardConnectBaseUrl = defaultBuildRules.getCardConnectBaseUrl();

        // The endpoint is set on the shared CCConsumer API before every request, so the configured
        // base URL always applies.
        CCConsumer.getInstance().getApi().setEndPoint(cardConnectBaseUrl);
        CCConsumerCardInfo cardInfo = new CCConsumerCardInfo();
        cardInfo.setCardNumber(cardToSave.getNumber());
        cardInfo.setCvv(cardToSave.getCVC());
        // Gives the two-digit month for the MM/YY expiry, for example 3 becomes "03" and 12 stays
        // "12".
        String monthFormat =  Utils.getValidMonthFormat(cardToSave.getExpMonth()) ;
        // Keeps only the last two digits of the year, for example 2027 becomes "27". The year's
        // string form must have at least three characters, or substring throws.
        String yearFormat = cardToSave.getExpYear().toString().substring(2);
        // The expiry date is sent as "MM/YY", for example "03/27".
        String expirationDate = monthFormat + "/" + yearFormat;

        cardInfo.setExpirationDate(expirationDate);

        // The callback receives the token and false on success, or the error message and true on
        // failure. The same string parameter carries either one.
        CCConsumer.getInstance().getApi().generateAccountForCard(cardInfo, new CCConsumerTokenCallback() {
                    @Override
                    public void onCCConsumerTokenResponse(@NonNull CCConsumerAccount ccConsumerAccount) {
                        onCardConnectCallback.onCardConnectTokenReceived(ccConsumerAccount.getToken(), false);
                    }

                    @Override
                    public void onCCConsumerTokenResponseError(@NonNull CCConsumerError ccConsumerError) {
                        onCardConnectCallback.onCardConnectTokenReceived(ccConsumerError.getResponseMessage(), true);
                    }
                });
    }

    /**
     * sort a bidTable
     * @param jsonElementBidTable
     * @return
     */
    public static BidTableEntry[] getBidTable(JsonElement jsonElementBidTable) {
        Map<String, List<String>> bidTable = getBidTableAsMap(jsonElementBidTable);

        if (bidTable == null) {
            return null;
        }

        // The array length matches the map size, so the entries keep the sorted key order.
        BidTableEntry[] bidTableEntryArray = new BidTableEntry[bidTable.size()];

        int i = 0;
        for(Map.Entry<String, List<String>> entry : bidTable.entrySet()) {
            bidTableEntryArray[i] = new BidTableEntry(entry.getKey(), entry.getValue());
            ++i;
        }

        return bidTableEntryArray;
    }

    private static Map<String, List<String>> getBidTableAsMap(JsonElement jsonElementBidTable) {
        // Both a missing element and a JSON null yield null rather than an empty table.
        if (jsonElementBidTable == null || jsonElementBidTable instanceof JsonNull) {
            return null;
        }
        Type mapType = new TypeToken<Map<String, List<String>>>(){}.getType();
        // The TreeMap orders rows by ComparatorStringWithNumbers instead of Gson's map order. Keys
        // that this comparator treats as equal end up as a single entry, and the later value wins.
        Map<String, List<String>> bidTable = new TreeMap<>(new ComparatorStringWithNumbers());
        bidTable.putAll(new Gson().fromJson(jsonElementBidTable.toString(), mapType));
        return bidTable;
    }

    /**
     * Get the camera cache directory.
     *
     * @param context
     * @return
     */
    public static File getCameraCacheDir(Context context) {
        // Falls back to internal cache when external storage is unavailable and
        // getExternalCacheDir() returns null.
        File cacheDir = context.getExternalCacheDir();
        if (cacheDir != null) {
            return cacheDir;
        }

        return context.getCacheDir();
    }

    public static String getCountryCodeFromCountryJSON(String countryStringJSON) {
        // Matching runs against country display names in the default locale. It can only succeed
        // when the default language is English; otherwise the method returns null.
        for (Locale locale : Locale.getAvailableLocales()) {
            String defaultEngLanguageTag = Locale.ENGLISH.getLanguage();
            String defaultLanguageTag = Locale.getDefault().getLanguage();
            if (defaultLanguageTag.equals(defaultEngLanguageTag)) {
                // The input "Türkiye" is mapped to "Turkey" before comparing, because that is the
                // form the English display name takes. The comparison ignores case.
                if (locale.getDisplayCountry().equalsIgnoreCase((countryStringJSON.equals("Türkiye")) ? "Turkey" : countryStringJSON)) {
                    return locale.getCountry();
                }
            }
        }
        return null;
    }

    @Nullable
    public static String getCountryNameFromCountryCode(String countryCode) {
        for (Locale locale : Locale.getAvailableLocales()) {
            // The comparison is exact, so the code must be in the same case Locale uses, such as
            // "US". A null code throws.
            if (countryCode.equals(locale.getCountry())) {
                return locale.getDisplayCountry();
            }
        }
        return null;
    }

    public static String getEncryptionKey() {
        String unencodedKey = "abcdef";
        return new String(Base64.decode(unencodedKey.getBytes(), android.util.Base64.NO_WRAP | android.util.Base64.NO_PADDING)).replaceAll("\\n", "");
    }

    @Nullable
    public static String getEstimateValueText(AuctionLotSummaryEntry lot) {
        String estimateValue;
        CurrencyValue lowestEstimate = lot.getEstimateLow();
        CurrencyValue highestEstimate = lot.getEstimateHigh();

        // If the lot's lowest estimate is set but the highest one isn't, use the lowest estimate in its place on the view
        if (highestEstimate == null) {
            // With only a low estimate set, it is used as the high estimate too, so a single value
            // is formatted.
            highestEstimate = lowestEstimate;
        }

        // An empty string, not null, is returned when neither estimate is valid.
        if (CurrencyUtils.isInvalidCurrencyValue(lowestEstimate) && CurrencyUtils.isInvalidCurrencyValue(highestEstimate)) {
            estimateValue = "";
        } else if (lot.getAuction().isPercentageBidding()) {
            estimateValue = PercentageUtils.getEstimateString(lowestEstimate, highestEstimate);
        } else {
            estimateValue = DefaultBuildRules.getInstance().getEstimateString(lowestEstimate, highestEstimate);
        }
        return estimateValue;
    }

    /**
     * Use this method instead of Context.getString(stringId) when you need a translation in a specific language.
     *
     * Use this method in the following form:
     * Locale locale = new Locale("LANGUAGE_CODE");
     * Utils.getLocaleStringResource(locale, R.string.stringId, context)
     *
     * @param desiredLocale The locale in which the string should be represented
     * @param stringId The ID of the string resource
     * @param ctx Context of the application
     * @return The translated string in the desired locale
     */
    public static String getLocaleStringResource(Locale desiredLocale, int stringId, Context ctx) {
        // The configuration is copied so the locale change affects only the new context, not ctx.
        Configuration config = new Configuration(ctx.getResources().getConfiguration());
        config.setLocale(desiredLocale);
        Context localizedContext = ctx.createConfigurationContext(config);
        return localizedContext.getText(stringId).toString();
    }


    public static int getLotPriceColorUsingTime(long timeDifferenceMS, boolean ongoingAuction) {
        long days = TimeUnit.MILLISECONDS.toDays(timeDifferenceMS);
        // Subtract whole days first so the hour count covers only the part of a day that is left.
        // For example, 26 h gives days = 1 and hours = 2. Red is used only when less than one
        // whole day remains (days == 0).
        long remainingHours = timeDifferenceMS - (days * 24 * 60 * 60 * 1000);
        long hours = TimeUnit.MILLISECONDS.toHours(remainingHours);
        // Black is kept unless the auction is ongoing. Ongoing lots get blue, or red on their
        // final day.
        int colorId = R.color.black;

        if (ongoingAuction) {
            colorId = R.color.blue_lot_price_ongoing;
            if (hours <= 24 && days == 0) {
                colorId = R.color.red_lot_price_ongoing;
            }
        }
        return colorId;
    }

    public static String getMimeType(String filename) {
        String mimeType = null;
        // getFileExtensionFromUrl may yield an empty string, in which case the lookup returns
        // null.
        String extension = MimeTypeMap.getFileExtensionFromUrl(filename);
        if (extension != null) {
            mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        }
        return mimeType;
    }


    /**
     * Function to prepare the postal code exception
     * @param countryCode contains the code
     * @param throwable throwable to be updated
     * @return updated exception in subject
     */
    public static Throwable getPostalCodeException(String countryCode, Throwable throwable){
        if (!TextUtils.isEmpty(countryCode)) {
            String postCode;
            // Accepts either the country code or the English display name. Canada and France, in
            // either form, use the "postal code" wording.
            if (countryCode.equals(Locale.US.getCountry()) || countryCode.equalsIgnoreCase(Locale.US.getDisplayCountry())) {
                postCode = BaseApplication.getAppInstance().getString(R.string.schedule_pickup_zip_code);
            } else if (countryCode.equals(Locale.CANADA.getCountry()) || countryCode.equals(Locale.FRANCE.getCountry()) || countryCode.equals(Locale.CANADA_FRENCH.getCountry()) || countryCode.equalsIgnoreCase(Locale.CANADA.getDisplayCountry())
                    || countryCode.equalsIgnoreCase(Locale.FRANCE.getDisplayCountry()) || countryCode.equalsIgnoreCase(Locale.CANADA_FRENCH.getDisplayCountry())) {
                postCode = BaseApplication.getAppInstance().getString(R.string.registration_address_postal_code);
            } else {
                postCode = BaseApplication.getAppInstance().getString(R.string.registration_address_postcode);
            }
            // The passed throwable is replaced only when a country is given; otherwise it is
            // returned unchanged.
            throwable = new Throwable(String.format(BaseApplication.getAppInstance().getString(R.string.postal_code_error_validation), postCode));
        }
        return throwable;
    }

    /**
     * Gets the quantity string or special-cases the 0 method if the quantity is 0.
     * This method is to enable getting strings for quantities such as "1 bid", "2 bids", "No bids"
     * Some languages have special cases for 0 and it might be simpler to call a separate string
     * for 0 quantities rather than make the 0 string part of the plurals resource
     *
     * @param res - the text resource
     * @param pluralsResId - the plurals resource to get from
     * @param stringResId - the string to get in case the quantity is 0
     * @param quantity - the amount of bids that can be either 0 or greater than 0
     *
     * @return Either the value of the stringResId String or the plurals resource string
     */
    public static String getQuantityStringZero(Resources res, @PluralsRes int pluralsResId, @StringRes int stringResId, int quantity) {
        // A zero quantity uses the separate string because some languages need a wording for zero
        // that the plurals resource does not cover.
        if (quantity == 0) {
            return res.getString(stringResId);
        } else {
            return res.getQuantityString(pluralsResId, quantity, quantity);
        }
    }

    /**
     * Same as {@link #getQuantityStringZero(Resources, int, int, int)}, but formats the plurals
     * resource with the given arguments.
     */
    public static String getQuantityStringZero(Resources res, @PluralsRes int pluralsResId, @StringRes int stringResId, int quantity, Object... formatArgs) {
        if (quantity == 0) {
            return res.getString(stringResId);
        } else {
            // Unlike the overload above, the quantity itself is not passed as a format argument;
            // only formatArgs are.
            return res.getQuantityString(pluralsResId, quantity, formatArgs);
        }
    }

    /**
     * Returns the server url for Cms Static pages
     * @return
     */
    public static String getServerUrl() {
        String serverUrl;
        boolean isUserProfileAutomatedApplication = AuthController.getInstance().isAutomatedStaticPages();
        int cluster = DefaultBuildRules.getInstance().getClusterNumber();
        DefaultBuildRules.getInstance().isUat();
        DefaultBuildRules.getInstance().isDev();

        if (isUserProfileAutomatedApplication) {
            if (cluster == 4) {
                    serverUrl = "http://app-pages4-v2-automation.static-host.example";
            } else if (cluster == 5) {
                    serverUrl = "http://app-pages5-v2-automation.static-host.example";
            } else if (cluster == 6) {

                serverUrl = "http://app-pages6-v2-automation.static-host.example";
            } else {
                serverUrl = "http://app-pages-v2-automation.static-host.example";

            }
        } else {
            if (DefaultBuildRules.getInstance().isStacksBrand()) {
                serverUrl = DefaultBuildRules.getInstance().isUsingV2StaticPagesServer() ? "http://app-pages-v2.static-host.example/" : "http://app-pages.static-host.example/";
                if (cluster == 4) {
                    serverUrl = "http://app-pages4.static-host.example/";
                }

            } else {
                if (cluster == 4) {
                    serverUrl = "http://app-pages4.static-host.example/";
                } else if (cluster == 5) {
                    serverUrl = "http://app-pages5.static-host.example";
                } else if (cluster == 6) {
                    serverUrl = "http://app-pages6.static-host.example/";
                }else{
                    serverUrl = "http://app-pages.static-host.example/";
                }
            }
        }

        return serverUrl;
    }

    public static Spanned getStringFromHtml(String source) {
        // Null or empty input becomes an empty Spanned rather than null.
        if (TextUtils.isEmpty(source)) {
            source = "";
        }
        // Newlines are turned into <br /> because HTML parsing would otherwise collapse them into
        // spaces.
        source = source.replace("\n", "<br />");
        CharSequence result = Html.fromHtml(source, Html.FROM_HTML_MODE_COMPACT);
        return (Spanned) result;
    }

    /**
     * Get valid month format.
     * if month is less than 10 then it will return with prefix.
     * e.g: for march it will return 03
     *
     * @param month string
     * @return string
     */
    @SuppressLint("DefaultLocale")
    public static  String getValidMonthFormat(int month) {
        String monthFormat;
        if (month < CARD_EXPIRY_MONTH_VALIDATION) {
            monthFormat = String.format(DECIMAL_FORMAT , month);
        } else {
            monthFormat = String.valueOf(month);
        }
        return monthFormat;
    }

    /**
     * Closes the software keyboard
     *
     * @param activity The containing activity
     */
    public static void hideSoftKeyboard(final Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            // With no focused view, getCurrentFocus() is null. The resulting exception is caught
            // and logged instead of thrown.
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (final Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Failed to hide the softKeyboard: " + exception);
        }
    }

    /**
     * Closes the software keyboard using the window token of the given view
     *
     * @param activity The containing activity
     * @param view     The view whose window token is used
     */
    public static void hideSoftKeyboard(final Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        try {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        } catch (final Exception exception) {
            Log.e(Utils.class.getSimpleName(), "Failed to hide the softKeyboard: " + exception);
        }
    }

    private static void applyActionMenuItemStyle(ActionMenuView actionMenuView, MenuItem item, int colorId) {
        // action menu uses ActionMenuItemView for the leaf items
        // apply custom text color
        for (int k = 0; k < actionMenuView.getChildCount(); ++k) {
            View v = actionMenuView.getChildAt(k);
            if (v instanceof ActionMenuItemView) {
                ActionMenuItemView itemView = (ActionMenuItemView) v;
                SpannableString s = new SpannableString(item.getTitle().toString());
                s.setSpan(new StyleSpan(Typeface.BOLD), 0, s.length(), 0);
                // A zero colour leaves the item's text colour unchanged.
                if (colorId != 0) {
                    itemView.setTextColor(colorId);
                }
            }
        }
    }

    private static Void launchWebViewActivity(Context context, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(WebViewActivity.ARG_PAGE, url);
        intent.putExtra(WebViewActivity.ARG_TOP_LEVEL, false);
        context.startActivity(intent);
        return null;
    }

    /**
     * Modifies the provided text to be bolded up to and including the first colon
     *
     * @param text The text string to be modified
     */
    public static CharSequence makeBoldTextUpToColon(String text) {
        if (!TextUtils.isEmpty(text) && text.contains(":")) {
            int colonLocation = text.indexOf(":");
            SpannableStringBuilder spanTxt = new SpannableStringBuilder(text);
            // The end index is colonLocation + 1, so the colon itself is bold. For example, in
            // "Lot: 5" the bold part is "Lot:".
            spanTxt.setSpan(new StyleSpan(Typeface.BOLD), 0, colonLocation + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            return spanTxt;
        }
        // Text without a colon, and null or empty text, is returned unchanged.
        return text;
    }

    /**
     * Open the image viewer activity with a list of images.
     *
     * @param activityContext
     * @param imageView
     * @param imagesUrls
     * @param selectedIndex
     */
    public static void openImageViewer(Activity activityContext,
                                       ImageView imageView,
                                       List<String> imagesUrls,
                                       int selectedIndex) {
        LotImageRecord[] imageRecords = new LotImageRecord[imagesUrls.size()];
        for (int i = 0; i < imageRecords.length; ++i) {
            // The id is -1 and the other fields are null, so each record carries only its URL.
            imageRecords[i] = new LotImageRecord(-1, null, null, imagesUrls.get(i));
        }
        openImageViewer(activityContext, imageView, imageRecords, selectedIndex);
    }

    /**
     * Shows the country the country picker returned in the layout's country name and fits the
     * postal code hint to it (zip code for the US).
     * @return the country's code
     */
    public static String processCountryActivityResult(Intent data, ViewGroup countryLayout, EditText postalCodeField) {
        String countryName = data.getStringExtra("key_country_name");
        String countryCode = data.getStringExtra("key_country_code");
        ((TextView) countryLayout.findViewById(R.id.country_name)).setText(countryName);
        postalCodeField.setHint(Locale.US.getCountry().equals(countryCode)
                ? R.string.registration_address_zip_code : R.string.registration_address_postal_code);
        return countryCode;
    }

    public static JsonElement readJsonElementFromParcel(Parcel in, ClassLoader classLoader) {
        String jsonAsString = (String) in.readValue(classLoader);
        if (jsonAsString != null) {
            JsonElement element = JsonParser.parseString(jsonAsString);
            // Only JSON objects are accepted; arrays and primitives read back as null. This
            // matches writeJsonObjectToParcel.
            if (element instanceof JsonObject) {
                return element;
            }
        }

        return null;
    }

    /**
     * Return the string representation a commodity for different languages using resources
     *
     * @param context
     * @param commodityType
     * @param textView
     */
    public static void setCommodityTypeString(Context context, String commodityType, TextView textView) {
        String typeText;
        SpannableString spannableString = new SpannableString("");
        // -1 is opaque white as an ARGB int. An unknown commodity type gets empty text and a white
        // bullet.
        int color = -1;
        if (commodityType.equals("gold")) {
            typeText = context.getString(R.string.commodity_type_gold);
            spannableString = new SpannableString(typeText);
            color = context.getResources().getColor(R.color.commodity_type_gold);
        }
        if (commodityType.equals("palladium")) {
            typeText = context.getString(R.string.commodity_type_palladium);
            spannableString = new SpannableString(typeText);
            color = context.getResources().getColor(R.color.commodity_type_palladium);

        }
        if (commodityType.equals("silver")) {
            typeText = context.getString(R.string.commodity_type_silver);
            spannableString = new SpannableString(typeText);
            color = context.getResources().getColor(R.color.commodity_type_silver);
        }
        if (commodityType.equals("platinum")) {
            typeText = context.getString(R.string.commodity_type_platinum);
            spannableString = new SpannableString(typeText);
            color = context.getResources().getColor(R.color.commodity_type_platinum);
        }

        textView.setText(spannableString);
        Drawable drawable = context.getResources().getDrawable(R.drawable.shape_bullet);
        drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        // The padding is 10 pixels, not dp.
        textView.setCompoundDrawablePadding(10);

    }

    /**
     * @param context   Application's context
     * @param sentence  Sentence containing the text to style, it must contain the word you want to style IN_IT. (eg: "Photo repackaging")
     * @param wordStart Offset of text string where to start styling it.
     * @param wordEnd   Offset of text string where to stop styling it.
     * @param font      Specified font type
     * @return Return the sentence as a spannableString with the desired style
     */

    public static SpannableString setCustomFontTypeSpan(Context context,
                                                        String sentence,
                                                        int wordStart,
                                                        int wordEnd,
                                                        int font) {
        SpannableString spannableString = new SpannableString(sentence);
        Typeface typface = ResourcesCompat.getFont(context, font);
        // Only the typeface's style (bold or italic) is applied as a span, not the font family
        // itself.
        StyleSpan customFontStyleSpan = new StyleSpan(typface.getStyle());
        spannableString.setSpan(customFontStyleSpan, wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    private static void setOverflowButtonColor(final Activity activity, PorterDuffColorFilter colorFilter) {
        final String overflowDescription = activity.getString(androidx.appcompat.R.string.abc_action_menu_overflow_description);
        //noinspection ConstantConditions
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        final ViewTreeObserver viewTreeObserver = decorView.getViewTreeObserver();
        viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener is removed at its first call, so the overflow tint is applied after
                // one layout pass only.
                decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                final ArrayList<View> outViews = new ArrayList<View>();
                // The overflow button is found by the AppCompat content description, which is read
                // in the activity's current language.
                decorView.findViewsWithText(outViews, overflowDescription,
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                if (outViews.isEmpty()) {
                    return;
                }
                // Only the first match is tinted, and it is cast to ImageView.
                ImageView overflow = (ImageView) outViews.get(0);
                overflow.setColorFilter(colorFilter);
            }
        });
    }

    /**
     * Reads the input string, strips out all of the HTML tags and returns that text
     *
     * @param input - a string containing HTML tags to be stripped out
     * @return A string containing the text of the input where the HTML tags have been removed
     */
    public static String stripHtml(String input) {
        // Null or empty input returns null, not an empty string.
        if (TextUtils.isEmpty(input)) {
            return null;
        }
        String htmlSpanned;
        htmlSpanned = Html.fromHtml(input, Html.FROM_HTML_MODE_LEGACY).toString();
        return htmlSpanned;
    }

    public static void writeJsonObjectToParcel(Parcel parcel, JsonElement jsonElement) {
        if (jsonElement instanceof JsonObject) {
            // The object is written as a string value. readJsonElementFromParcel must read this
            // slot in the same position.
            parcel.writeValue(jsonElement.toString());
        } else {
            // A null is still written, so the parcel layout stays the same for any later fields.
            parcel.writeValue(null);
        }
    }

    /**
     * @param context      Application's context
     * @param sentence     Sentence containing the text to style, it must contain the word you want to style IN_IT. (eg: "Photo repackaging")
     * @param wordStart    Offset of first string to style.
     * @param wordEnd      Offset of first string where to stop styling text.
     * @param font         Specified font type of string to style.
     * @param wordStart2   Offset of second string where to start styling text.
     * @param wordEnd2     Offset of second string where to stop styling text.
     * @param secondRadius Specified font type of second string to style.
     * @return Return the sentence as a spannableString with the desired style.
     */
    public static SpannableString setCustomFontTypeSpan(Context context, String sentence, int wordStart, int wordEnd, int font, int wordStart2, int wordEnd2, int secondRadius) {
        SpannableString spannableString = new SpannableString(sentence);
        Typeface firstTypeface = ResourcesCompat.getFont(context, font);
        Typeface secondTypeface = ResourcesCompat.getFont(context, secondRadius);
        StyleSpan firstCustomFontStyleSpan = new StyleSpan(firstTypeface.getStyle());
        StyleSpan secondCustomFontStyleSpan = new StyleSpan(secondTypeface.getStyle());
        // The two spans are independent. The offsets must lie within the sentence, or setSpan
        // throws.
        spannableString.setSpan(firstCustomFontStyleSpan, wordStart, wordEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(secondCustomFontStyleSpan, wordStart2, wordEnd2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static int convertDpToPx(int dps) {
        // The result is truncated, not rounded. For example, 10 dp at density 2.75 gives 27 px.
        return (int) (dps * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * Convert a string html
     * @param htmlString
     * @return
     */
    public static Spanned getSpannedText(String htmlString) {
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * Convert a string html
     * @param htmlString
     * @return
     */
    public static Spanned convertHtmlString(String htmlString) {
        return Html.fromHtml(htmlString, Html.FROM_HTML_MODE_COMPACT);
    }

    /**
     * @return the screen height in pixels
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }

    /**
     * Check if is an empty CharSequence
     *
     * @return
     */
    public static boolean isEmpty(@Nullable CharSequence string) {
        return string == null || string.length() == 0;
    }

    /**
     * Check if a certain throwable is a network exception
     *
     * @param throwable The throwable thrown in the request
     * @return True if the exception is a network exception
     */
    public static boolean isInternetConnectionException(Throwable throwable) {
        // Returns true only for these exact kinds of throwable; causes nested inside other
        // exceptions are not examined.
        return (throwable instanceof SocketTimeoutException
                || throwable instanceof StreamResetException
                || throwable instanceof EOFException
                || throwable instanceof SSLHandshakeException
                || throwable instanceof UnknownHostException);
    }

    /**
     * A custom clickable span than removes the underline property from the span.
     *
     */
    public static class CustomClickableSpan extends ClickableSpan {

        @Override
        public void onClick(View view) {

        }

        @Override
        public void updateDrawState(TextPaint ds) {// override updateDrawState
            // Only the underline is removed. onClick does nothing, so a subclass must supply the
            // click behaviour.
            ds.setUnderlineText(false); // set to false to remove underline
        }
    }

    /**
     * gets scaletype for Thumbnailview
     *
     * @param usePlaceholder a placeholder should be used
     * @param defaultScaleType the scaletype returned when a placeholder should not be used
     * @return if usePlaceholder is true returns CENTER_INSIDE otherwise defaultScaleType
     */
    public static ImageView.ScaleType getThumbnailScaleType(boolean usePlaceholder, ImageView.ScaleType defaultScaleType) {
        // A placeholder image always uses CENTER_INSIDE so it is not cropped.
        return usePlaceholder ? ImageView.ScaleType.CENTER_INSIDE : defaultScaleType;
    }

    public static float convert(String s) {
        try {
            return Float.parseFloat(s);
        } catch (NumberFormatException nfe) {
            // -1 signals a parse failure. An input of "-1" gives the same result.
            return -1;
        }
    }

    public static float convertCentimetresToInches(float centimetres) {
        // 0.3937 is about 1 / 2.54, so converting back and forth gives close but not exact values.
        return 0.3937f * centimetres;
    }

    public static float convertInchesToCentimetres(float inches) {
        return 2.54f * inches;
    }

    public static boolean equals(String s1, String s2) {
        // Null never equals anything, not even another null.
        return s1 != null && s2 != null && s1.equals(s2);
    }

    public static void styleActionMenuItems(ActionMenuView actionMenuView, MenuItem item, int toolbarTextAndIconColor) {
        applyActionMenuItemStyle(actionMenuView, item, toolbarTextAndIconColor);
    }

    public static Drawable changeDrawableTint(Drawable drawable, int tintColor) {
        // A zero tint returns the drawable untouched.
        if(tintColor != 0){
            DrawableCompat.setTintList(drawable,ColorStateList.valueOf(tintColor));
        }
        return  drawable;
    }

    public static boolean isNetworkAvailable() {
        return BaseApplication.getAppInstance().getIsNetworkAvailable();
    }

    public static boolean isTestBuild(){
        return false;
    }

    public static void openImageViewer(Activity activityContext,
                                       ImageView imageView,
                                       LotImageRecord[] imageRecords,
                                       int selectedIndex) {
        // An ArrayList is built so the records can be passed as a single intent extra.
        ArrayList<LotImageRecord> array = new ArrayList<>(imageRecords.length);

        array.addAll(Arrays.asList(imageRecords));

        Intent intent = new Intent(activityContext, ImageReviewActivity.class);
        intent.putExtra(ImageReviewActivity.EXTRA_IMAGE_RECORDS, array);
        intent.putExtra(ImageReviewActivity.EXTRA_IMAGE_POSITION, selectedIndex);

        int[] screenLocation = new int[2];
        // Get the x, y location and store it in the location[] array
        // location[0] = x, location[1] = y.
        imageView.getLocationOnScreen(screenLocation);
        int leftPos = screenLocation[0];
        int width = imageView.getWidth();
        Drawable drawable = imageView.getDrawable();

        // the drawable can still be null in some cases
        if (drawable == null) {
            // Without a drawable the size cannot be derived, and the viewer is not opened.
            return;
        }
        // Scales the drawable's aspect ratio to the view width. For example, a view 300 wide
        // showing a 600x400 image gives a height of 200.
        int height = (int)((float)imageView.getWidth() / drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight());
        int heightDiff = height - imageView.getHeight();
        // Moves the top up by the amount the scaled height exceeds the view height, so the viewer
        // starts from the full image rectangle.
        int topPos = screenLocation[1] - heightDiff;
                // Store the values in the intent
        intent.putExtra("com.fentazo.auctions.leftPos", leftPos);
        intent.putExtra("com.fentazo.auctions.topPos", topPos);
        intent.putExtra("com.fentazo.auctions.width", width);
        intent.putExtra("com.fentazo.auctions.height", height);

        activityContext.startActivity(intent);
        // The default transition is disabled; the viewer gets the starting position and size
        // through the extras above.
        activityContext.overridePendingTransition(0, 0);
    }

    public static Void openLinkInWebView(Context context, String url) {
        return launchWebViewActivity(context, url);
    }

    /**
     * sets BillingAddressSameAs text to home address label
     * @param textView
     */
    public static void setBillingAddressSameAs(TextView textView, ConfigurationManager configurationManager) {
        if (textView != null && configurationManager != null) {
            textView.setText(BaseApplication.getAppInstance()
                .getString(
                        configurationManager.getHomeAddressLabel() == R.string.home_address_label_primary
                                ? R.string.registration_same_as_primary : R.string.registration_same_as_shipping));
        }
    }

    /**
     * Set the HTML links
     *
     * @param textView The text view
     * @param source   The source text
     */
    public static void setTextViewHTMLLinks(Context context, TextView textView, String source) {
        TextViewUtils.setTextViewHTMLLinks(textView, source, url -> openLinkInWebView(context, url));
    }

    /**
     * Sets a string to sentence case
     */
    public static String toSentenceCase(String input) {
        if (!TextUtils.isEmpty(input)) {
            // Uppercases the first character and lowercases the rest, for example "hELLO wORLD"
            // becomes "Hello world". The default locale is used.
            return input.substring(0, 1).toUpperCase() + input.substring(1).toLowerCase();
        }
        return input;
    }
}
