/*
 * Turns any Throwable into a user-facing title and message, then shows them through a
 * CroutonWrapper alert, a dialog or a toast. The constructor picks both strings once from the
 * throwable's type. Each static show method builds a fresh wrapper and hands its strings to the
 * UI. ServerException subclasses supply their own text; other errors fall into fixed categories,
 * with a raw exception message used only as a last resort.
 */
package com.fentazo.auctions.svc.err;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.provider.Settings;
import android.text.TextUtils;
import android.widget.Toast;

import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.util.CroutonWrapper;
import com.fentazo.auctions.util.Utils;
import com.google.gson.JsonParseException;

import java.io.IOException;

import javax.net.ssl.SSLHandshakeException;

public class ClientErrorWrapper {

    private String mErrorTitle;
    private String mErrorMessage;
    
    public ClientErrorWrapper(Context context, Throwable throwable) {
        Resources res = context.getResources();
        // Checked first because ServerException extends IOException; placed later, the IOException
        // branch would catch it and hide the subclass's own text.
        if(throwable instanceof ServerException) {
            ServerException e = (ServerException)throwable;
            mErrorTitle = e.getUserErrorTitle(res);
            mErrorMessage = e.getUserErrorMessage(res);
        }
        else {
            // SSLHandshakeException is itself an IOException, so it must precede the IOException
            // branch. When automatic network time is off (AUTO_TIME not 1, and 0 if unset), the
            // message points at that setting rather than the server.
            if (throwable instanceof SSLHandshakeException) {
                mErrorTitle = res.getString(R.string.error_title_unknown);
                if (Settings.Global.getInt(context.getContentResolver(), Settings.Global.AUTO_TIME, 0) == 1) {
                    mErrorMessage = res.getString(R.string.error_serverIOException);
                } else {
                    mErrorMessage = res.getString(R.string.enable_network_provided_time);
                }
            } else if (throwable instanceof IOException) {
                mErrorTitle = res.getString(R.string.error_title_serverIOException);
                mErrorMessage = res.getString(R.string.error_serverIOException);
            } else if(throwable instanceof JsonParseException) {
            	mErrorTitle = res.getString(R.string.error_title_unknown);
                mErrorMessage = res.getString(R.string.error_unknown);
            } else if (throwable instanceof UserAuthError) {
                 mErrorTitle = res.getString(R.string.error_title_unknown);
                 mErrorMessage = res.getString(R.string.error_exception_userauth);
            } else {
                // Last resort: a non-empty message is shown verbatim, e.g. an
                // IllegalStateException("Bid too low") shows "Bid too low" under the unknown-error
                // title.
                if(!TextUtils.isEmpty(throwable.getMessage())) {
                    mErrorTitle = res.getString(R.string.error_title_unknown);
            	    mErrorMessage = throwable.getMessage();
                }
                else {
                    mErrorTitle = res.getString(R.string.error_title_unknown);
                    mErrorMessage = res.getString(R.string.error_unknown);
                }
            }
        } 
    }
    
    public String getUserErrorMessage() {
        return mErrorMessage;
    }
    
    public String getUserErrorTitle() {
        return mErrorTitle;
    }
    
    public static void showErrorCrouton(Activity context, Throwable throwable) {
        ClientErrorWrapper errWrapper = new ClientErrorWrapper(context, throwable);
        
        // Only the message is shown, and unlike the dialog and toast it gets no HTML conversion.
        CroutonWrapper.showAlert(context, errWrapper.getUserErrorMessage());
    }
   
    public static Dialog showErrorDialog(Context context, Throwable throwable) {
        return showErrorDialog(context, throwable, "", null);
    }
    
    public static Dialog showErrorDialog(Context context, String title, Throwable throwable) {
        return showErrorDialog(context, throwable, title, null);
    }
    
    public static Dialog showErrorDialog(Context context, Throwable throwable, String title, DialogInterface.OnClickListener listener) {
        ClientErrorWrapper errWrapper = new ClientErrorWrapper(context, throwable);

        // A null or empty title argument falls back to the wrapper's title, which for a
        // ServerException may itself be empty.
        if(TextUtils.isEmpty(title)) {
            title = errWrapper.getUserErrorTitle();
        }

        // Not cancelable, so back presses and outside taps do not dismiss it; the OK button does,
        // calling the listener first if one was given.
        Dialog dialog = new AlertDialog.Builder(context)
            .setTitle(Utils.getStringFromHtml(title))
            .setMessage(Utils.getStringFromHtml(errWrapper.getUserErrorMessage()))
            .setNeutralButton(R.string.btnOK, listener)
            .setCancelable(false)
            .create();
        
        dialog.show();
        return dialog;
    }

    public static void showErrorToast(Context context, Throwable throwable) {
        ClientErrorWrapper errWrapper = new ClientErrorWrapper(context, throwable);

        Toast.makeText(context, Utils.getStringFromHtml(errWrapper.getUserErrorMessage()), Toast.LENGTH_SHORT).show();
    }
   
}
