package com.garvabex.secretvideorecorderhd.activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.otaliastudios.cameraview.R;

import unnamed.AppUtils;

/**
 * Started from MainActivity on each launch until the terms are accepted. Accepting stores the flag
 * and closes the screen.
 */
public class TermsAndConditionsActivity extends AppCompatActivity implements View.OnClickListener {
    private TextView termsText;
    private Button declineButton;
    private Button acceptButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms_and_conditions);

        Toolbar toolbar = findViewById(R.id.toolbar);
        toolbar.setPopupTheme(R.style.AppTheme);
        setSupportActionBar(toolbar);
        setTitle(R.string.string_terms_and_conditions_header);

        declineButton = findViewById(R.id.declineTermsButton);
        acceptButton = findViewById(R.id.acceptTermsButton);
        termsText = findViewById(R.id.termsText);
        // The terms string holds HTML, which is rendered to styled text.
        Spanned spanned = Html.fromHtml(getString(R.string.string_terms_and_conditions));
        termsText.setText(spanned);

        declineButton.setOnClickListener(this);
        acceptButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if(viewId == R.id.acceptTermsButton) {
            // MainActivity checks this flag in onCreate, so it must be stored before the screen
            // closes.
            AppUtils.setTermsAccepted(TermsAndConditionsActivity.this, true);
            finish();
        } else if (viewId == R.id.declineTermsButton) {
            // Declining the terms asks the user to uninstall the app
            Intent intent = new Intent(Intent.ACTION_DELETE);
            intent.setData(Uri.parse("package:" + getPackageName()));
            // This screen is not finished, so cancelling the uninstall prompt returns here.
            startActivity(intent);
        }
    }
}
