/*
 * Validation helpers for registration forms. The postal-code methods return a normalized code, or
 * an empty string when the input is invalid. The checkbox methods return the string resource id of
 * the error message, or 0 when valid. The two setError overloads report a failure either inline on
 * a TextView or as a Crouton alert, then focus the field.
 */
package com.fentazo.auctions.util;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.fentazo.auctions.numisbalt.R;

import java.util.regex.Pattern;

public class ValidateUtil {
	
    // Regex for Canadian Postal Code
    public static final String BLOCKED_CHARACTER_SET_FOR_CANADA_ZIP_CODE = "DFIOQU";
    private static final int FIFTH_POSITION_FOR_US_ZIP_CODE = 5;
    /**
     * The first letter must be A to V, X or Y, letters and digits alternate, and an optional space
     * may follow the third character; the lookahead rejects D, F, I, O, Q or U anywhere.
     */
    private static final String REGEX_FOR_CANADA_POSTAL_CODE =
            "^(?!.*[DFIOQU])[A-VXY][0-9][A-Z] ?[0-9][A-Z][0-9]$";
    private static final String REGEX_FOR_USA_ZIP_CODE =
    	"^[0-9]{5}$";
    private static final int SEVENTH_POSITION_FOR_CANADA_ZIP_CODE = 7;
    private static final int SIXTH_POSITION_FOR_US_ZIP_CODE = 6;
    private static final int THIRD_POSITION_FOR_US_ZIP_CODE = 3;
	
    public static void setError(TextView field, String error) {
        field.setError(error);
        field.requestFocus();
	}

	public static String validateAndFormatPostalCodeForCanada(String postalCode) {
		if (!TextUtils.isEmpty(postalCode)) {
            StringBuilder sb;
            // A six- or seven-character code with no space at index 3 gets one inserted and is
            // upper-cased, so "a1b2c3" becomes "A1B 2C3" and is returned if it matches.
            if (postalCode.length() == 6 || postalCode.length() == 7) {
                sb = new StringBuilder(postalCode);
                if (!Character.toString(postalCode.charAt(THIRD_POSITION_FOR_US_ZIP_CODE)).
                    equalsIgnoreCase(" ")) {
                    sb.insert(THIRD_POSITION_FOR_US_ZIP_CODE, " ");
                    postalCode = sb.toString().toUpperCase();
                    if (Pattern.matches(REGEX_FOR_CANADA_POSTAL_CODE, postalCode)) {
                        return postalCode;
                    }
                } 
            }
            // Matching here is done on the upper-cased input, so a lowercase code that already
            // has its space is accepted.
            if (Pattern.matches(REGEX_FOR_CANADA_POSTAL_CODE, postalCode.toUpperCase())) {
                return postalCode.toUpperCase();
            }
            // Null, empty and non-matching input all yield an empty string.
            return "";
        } else {
            return "";
        }
	}

    /**
     * Validates US zip code, allows only standard U.S Domestic code
     * Doesn't allow code like '22222-2222' and '22/2222'.
     */
	public static String validateAndFormatPostalCodeForUS(String postalCode) {
	    // Only input of exactly five characters is checked, so "12345-6789" fails on length before
	    // the regex is tried.
	    if (!TextUtils.isEmpty(postalCode) && postalCode.length() == 5) {
	        if (Pattern.matches(REGEX_FOR_USA_ZIP_CODE, postalCode)) {
	        	return postalCode;
	        }
        	return "";
	    }
		return "";
	}
	
    public static int validateCheckboxes(CheckBox termsCheckbox, CheckBox ageCheckbox) {
        // Both null means there is nothing to check. Otherwise termsCheckbox must be non-null, and
        // ageCheckbox must be non-null whenever the build rules require age confirmation. Terms
        // are checked first, so an unchecked terms box is reported even if the age box is also
        // unchecked.
        if (ageCheckbox == null && termsCheckbox == null) {
            return 0;
        } else {
            if (!termsCheckbox.isChecked()) {
                return R.string.registration_confirm_terms_and_services;
            } else {
                if (DefaultBuildRules.getInstance().hasUserRegistrationAgeConfirmation()) {
                    if (!ageCheckbox.isChecked()) {
                        return R.string.registration_confirm_age;
                    }
                } else {
                    // If age confirmation is disabled don't verify it's checked state
                    return 0;
                }
            }
        }
        return 0;
    }
    
    public static int validateTermsCheckbox(CheckBox termsCheckbox) {
        if (!termsCheckbox.isChecked()) {
            return R.string.registration_confirm_terms_and_services;
        } else {
            return 0;
        }
    }


    public static boolean validateTextFieldNonEmpty(TextView textField) {
        // Trims before testing, so whitespace-only text counts as empty; any existing error on the
        // field is cleared as a side effect.
        String text = textField.getText().toString().trim();
        textField.setError(null);
        return !TextUtils.isEmpty(text);
    }

    public static void setError(Activity activity, View fieldView, String error) {
        CroutonWrapper.showAlert(activity, error);
        fieldView.requestFocus();
    }
}
