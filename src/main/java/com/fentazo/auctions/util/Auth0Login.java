/*
 * Builds and themes an Auth0 Lock login and sign-up widget from the Auth0 settings held by the
 * user controller. Each call to getLock reruns the whole setup, so every caller gets a freshly
 * built Lock and the lock field keeps only the latest one. A successful login passes the access
 * token to a background UserLoginJob. The terms and privacy links come from custom build rules or
 * are composed from the server URL and branding. The Context given to the constructor is used both
 * to build Lock and to create the login job.
 */
package com.fentazo.auctions.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.Log;

import androidx.fragment.app.AppHelpers;

import com.fentazo.auctions.automation.ColorManager;
import com.fentazo.auctions.automation.IconManager;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.svc.node.Auth0Entry;
import com.auth0.android.Auth0;
import com.auth0.android.lock.AuthenticationCallback;
import com.auth0.android.lock.Lock;
import com.auth0.android.lock.internal.configuration.Theme;
import com.auth0.android.lock.utils.CustomField;
import com.auth0.android.lock.utils.LockException;
import com.auth0.android.result.Credentials;

import java.util.ArrayList;
import java.util.List;

public class Auth0Login {
    private Context context;
    private Lock lock;

    private static final String U_P_AUTHENTICATION = "Username-Password-Authentication";
    private static final String MFA_CONNECTION = "mfa-connection";
    private static final String WITH_STRENGTH = "with-strength";
    private static final String WITH_AUDIENCE = "https://%s/userinfo";
    private static final String SCOPE = "openid profile email address";
    private static final String HTTPS = "demo";

    private static final String FIRST_NAME = "first_name";
    private static final String LAST_NAME = "last_name";

    public Auth0Login(Context context) {
        this.context = context;
    }

    private void authMethodSetup() {
        final Auth0Entry auth0Entry = BaseApplication.getAppInstance().getUserController().auth0Entry;
        final String auth0Domain = auth0Entry.getAuth0Domain();
        final String auth0Connection = auth0Entry.getAuth0Connection();

        BaseApplication.getAppInstance().getString(R.string.com_auth0_domain, auth0Domain);
        // Auth0
        Auth0 auth0 = new Auth0(auth0Entry.getAuth0ClientId(), auth0Domain,null);

        // DefaultClient here gets 10-second connect and read timeouts, no extra default headers
        // and logging turned on.
        auth0.setNetworkingClient(new com.auth0.android.request.DefaultClient(10, 10, new java.util.HashMap<>(), true));
        // Auth0 Lock
        Lock.Builder builder = Lock.newBuilder(auth0, new AuthenticationCallback() {
            @Override
            public void onAuthentication(Credentials credentials) {
                // Only the access token is forwarded, and the login job goes onto the job
                // manager's background queue, so this callback does not run the server login
                // itself.
                UserLoginJob userLogin = new UserLoginJob(context, credentials.getAccessToken());
                BaseApplication.getAppInstance().getJobManager().addJobInBackground(userLogin);
            }

            // Cancelling the widget schedules nothing and changes no state.
            @Override
            public void onCanceled() {
            }

            @Override
            public void onError(LockException e) {
                Log.e("Error", e.getMessage());
            }
        });

        //To set the scope
        builder.withScope(SCOPE);

        //To set the audience
        builder.withAudience(String.format(WITH_AUDIENCE, auth0Domain));

        List<CustomField> fields = new ArrayList<>();
        // Sign-up asks for first and last name as extra fields, each with the same user icon,
        // keyed by its constant and labelled by a string resource.
        fields.add(new CustomField(R.drawable.ic_user_round, 0, FIRST_NAME, R.string.first_name_label, 1));
        fields.add(new CustomField(R.drawable.ic_user_round, 0, LAST_NAME, R.string.last_name_label, 1));
        builder.withSignUpFields(fields);

        //To set the scheme
        builder.withScheme(HTTPS);

        //To set the back button appearance
        builder.closable(true);
        //To show lock button bar
        builder.useLabeledSubmitButton(true);
        //To login after signup
        builder.loginAfterSignUp(true);
        //To set the style of username field in signup form
        builder.withUsernameStyle(2);
        //To set the login form visible
        builder.allowLogIn(true);
        builder.allowSignUp(true);
        builder.allowForgotPassword(true);
        //To set field to be shown initially
        builder.initialScreen(0);
        builder.setShowTerms(true);
        // Both URLs are worked out again on every build, so branding or build-rule changes take
        // effect on the next getLock call.
        builder.setTermsURL(getTermAndCondition());
        builder.setPrivacyURL(getPrivacyPolicy());
        builder.setMustAcceptTerms(true);

        //To allow only selected auth connection
        List<String> allowedConnections = new ArrayList<>();
        // Three fixed connection names plus the one configured for this app are allowed; the
        // configured one is also made the default database connection below.
        allowedConnections.add(U_P_AUTHENTICATION);
        allowedConnections.add(MFA_CONNECTION);
        allowedConnections.add(WITH_STRENGTH);
        allowedConnections.add(auth0Connection);
        builder.allowedConnections(allowedConnections);

        builder.setDefaultDatabaseConnection(auth0Connection);
        builder.hideMainScreenTitle(true);
        // Build Lock
        lock = builder.build(context);

        // The theme is set on the Lock's options after build, taking its colours, login logo and
        // button background drawable from the branding colour and icon managers.
        ColorManager manager = AppHelpers.brandingColorManager();
        IconManager iconManager =  BaseApplication.getAppInstance().getBrandingController().getIconManager();
        StateListDrawable stateListDrawable = manager.getThemedButtonBackground(R.drawable.shape_filter_viewmode, "TYPE_COLOR_LOGIN_REGISTER_BUTTON");
        Theme lockTheme = new Theme(R.string.app_name,R.mipmap.ic_launcher,iconManager.getGraphics().getLogoLogin(),manager.getThemeColor(),manager.getThemeColor(),manager.getBtnThemeColor(),
                manager.getBtnThemePressedColor(),manager.getBtnThemeColor(),manager.getLoginBGColor(),stateListDrawable);
        lock.getOptions().withTheme(lockTheme);

    }

    @SuppressLint("StringFormatInvalid")
    private String  getPrivacyPolicy(){

        boolean isAutomated = AuthController.getInstance().isAutomatedStaticPages();
        String brandName = AuthController.getInstance().getBrandName();

        String privacyPolicyUrl = DefaultBuildRules.getInstance().customPrivacyPolicy();
        // A null or empty custom privacy URL falls back to the server URL plus a page path. With
        // automated static pages, that path string is formatted with the brand name; otherwise a
        // fixed path string is used.
        if(TextUtils.isEmpty(privacyPolicyUrl)) {
            privacyPolicyUrl = Utils.getServerUrl() + (isAutomated
                    ? String.format(BaseApplication.getAppInstance().getString(R.string.app_privacy_policy), brandName)
                    : BaseApplication.getAppInstance().getString(R.string.app_privacy));
        }
        return privacyPolicyUrl;
    }

    private String getTermAndCondition() {

        boolean isAutomated = AuthController.getInstance().isAutomatedStaticPages();
        String brandName = AuthController.getInstance().getBrandName();

        String termsAndConditionsUrl;

        String urlCustom = DefaultBuildRules.getInstance().customTermsAndConditionsUrl();
        // Unlike the privacy link, only null triggers the fallback here, so an empty custom string
        // is returned as the terms URL.
        if (urlCustom != null) {
            termsAndConditionsUrl=urlCustom;

        } else {
            termsAndConditionsUrl = Utils.getServerUrl() + (isAutomated
                    ? String.format(BaseApplication.getAppInstance().getString(R.string.app_terms_automation), brandName)
                    : BaseApplication.getAppInstance().getString(R.string.app_terms));
        }

        return termsAndConditionsUrl;
    }


    public Lock getLock() {
        // Setup runs on every call, so each call rereads the Auth0 settings and builds a new Lock.
        // The user controller's auth0Entry must already be set, since its getters are called
        // without a null check.
        authMethodSetup();
        return lock;
    }
}
