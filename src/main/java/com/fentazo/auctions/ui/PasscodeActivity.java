package com.fentazo.auctions.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.fentazo.auctions.event.LoginErrorEvent;
import com.fentazo.auctions.event.LoginSuccessEvent;
import com.fentazo.auctions.numisbalt.R;
import com.fentazo.auctions.svc.err.ClientErrorWrapper;
import com.fentazo.auctions.svc.job.user.UserLoginJob;
import com.fentazo.auctions.util.AuthController;
import com.fentazo.auctions.util.BaseActivity;
import com.fentazo.auctions.util.BaseApplication;

/**
 * The gate the splash opens on every start while remember-me is off: the stored user proves who
 * they are by signing in again with their password before the home screen opens. Without a stored
 * user there is nobody to check, and the home screen opens at once.
 */
public class PasscodeActivity extends BaseActivity implements View.OnClickListener {

    private String user;
    private EditText textPassword;
    private Button btnLogin;

    /** Set while this screen's own sign-in runs, so only its result opens the home screen. */
    private boolean signingIn;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        user = AuthController.getInstance().getUser();
        // A null or empty user skips the gate. Returning here keeps the sign-in layout from ever
        // being set.
        if (TextUtils.isEmpty(user)) {
            openHome();
            return;
        }

        // Reuses the sign-in layout. The email is fixed to the stored user, and password reset is
        // hidden.
        setContentView(R.layout.view_signin);
        TextView textEmail = (TextView) findViewById(R.id.txtEmail);
        textEmail.setText(user);
        textEmail.setEnabled(false);
        textPassword = (EditText) findViewById(R.id.txtPassword);
        textPassword.setHint(R.string.enter_password);
        textPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        findViewById(R.id.btnForgotPassword).setVisibility(View.GONE);
        btnLogin = (Button) findViewById(R.id.btnLogin);
        btnLogin.setText(R.string.btnLogin);
        btnLogin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // The flag is set before the job is queued, so this job's result is accepted. Login events
        // that arrive while it is false are ignored.
        signingIn = true;
        // Disabled so a second tap cannot queue another login job while one is running.
        btnLogin.setEnabled(false);
        UserLoginJob job = new UserLoginJob(user, textPassword.getText().toString());
        BaseApplication.getAppInstance().getJobManager().addJobInBackground(job);
    }

    public void onEventMainThread(LoginSuccessEvent event) {
        // The flag is left set because openHome finishes this screen.
        if (signingIn) {
            openHome();
        }
    }

    public void onEventMainThread(LoginErrorEvent event) {
        if (signingIn) {
            // After an error the flag is cleared and the button re-enabled, so the user can try
            // again.
            signingIn = false;
            btnLogin.setEnabled(true);
            ClientErrorWrapper.showErrorCrouton(this, event.getError());
        }
    }

    private void openHome() {
        Intent intent = new Intent(this, HomeActivity.class);
        // CLEAR_TOP drops any screens above an existing HomeActivity in the task. finish() removes
        // this gate, so back never returns to it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }
}
